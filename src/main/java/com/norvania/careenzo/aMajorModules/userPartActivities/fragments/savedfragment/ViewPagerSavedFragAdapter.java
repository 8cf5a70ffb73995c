package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the Saved pages in the order of the screen's tabs: Doctor, Health Blogs.
 */
public class ViewPagerSavedFragAdapter extends TabPagerAdapter {
    public ViewPagerSavedFragAdapter(FragmentManager fm, int tabs) {
        super(fm, tabs, DoctorFragUnderSavedFrag.class, HealthBlogFragment.class);
    }
}
