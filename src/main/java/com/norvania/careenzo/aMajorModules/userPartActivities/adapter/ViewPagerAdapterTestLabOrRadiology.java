package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.LabTestCategoriesFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.RadiologyCategoriesFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the test category pages in the order of the screen's tabs: Lab Test, Radiology Test.
 */
public class ViewPagerAdapterTestLabOrRadiology extends TabPagerAdapter {
    public ViewPagerAdapterTestLabOrRadiology(FragmentManager fm, int tabs) {
        super(fm, tabs, LabTestCategoriesFragment.class, RadiologyCategoriesFragment.class);
    }
}
