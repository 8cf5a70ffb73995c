package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllergyFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.ImmunizationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastDiseaseFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.SurgicalTreatmentFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the past and family history pages in the order of the screen's tabs: Allergy, Surgical Treatment, Past Family History, Immunization.
 */
public class ViewPagerPastFamilyHistoryAdapter extends TabPagerAdapter {
    public ViewPagerPastFamilyHistoryAdapter(FragmentManager fm, int tabs) {
        super(fm, tabs, AllergyFragment.class, SurgicalTreatmentFragment.class, PastDiseaseFragment.class, ImmunizationFragment.class);
    }
}
