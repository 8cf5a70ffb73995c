package com.norvania.careenzo.aMajorModules.providerAgecies.adapters;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.providerAgecies.fragments.AgencyDoctorsFragment;
import com.norvania.careenzo.aMajorModules.providerAgecies.fragments.AgencyPhysiotherapyAvailabilityFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the agency pages in the order of the screen's tabs: Doctors, Physiotherapists.
 */
public class ViewPagerAgencyAdapter extends TabPagerAdapter {
    public ViewPagerAgencyAdapter(FragmentManager fm, int tabs) {
        super(fm, tabs, AgencyDoctorsFragment.class, AgencyPhysiotherapyAvailabilityFragment.class);
    }
}
