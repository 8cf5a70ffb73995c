package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.providerLab.fragments.LabTestFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.RadiologyTestFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the lab test pages in the order of the screen's tabs: Lab Test, Radiology Test.
 */
public class AdapterViewPagerTest_Radiology extends TabPagerAdapter {
    public AdapterViewPagerTest_Radiology(FragmentManager fm, int tabs) {
        super(fm, tabs, LabTestFragment.class, RadiologyTestFragment.class);
    }
}
