package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllMedsListFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.OTC_ListFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.Rx_MedsListFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the pharmacy product pages in the order of the screen's tabs: All, OTC, Rx.
 */
public class ViewPagerPharmacyProductsAdapter extends TabPagerAdapter {
    public ViewPagerPharmacyProductsAdapter(FragmentManager fm, int tabs) {
        super(fm, tabs, AllMedsListFragment.class, OTC_ListFragment.class, Rx_MedsListFragment.class);
    }
}
