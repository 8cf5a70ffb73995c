/*
 * Supplies the My Meds pager's pages: it creates a CurrentMedsFragment for position 0 and reports
 * the tab count given at construction as the page count.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerAdapterMyMeds extends FragmentStatePagerAdapter {
    int tabs;
    public ViewPagerAdapterMyMeds(FragmentManager fm, int tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            // Any position other than 0 returns null.
            case 0: return new CurrentMedsFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabs;
    }
}
