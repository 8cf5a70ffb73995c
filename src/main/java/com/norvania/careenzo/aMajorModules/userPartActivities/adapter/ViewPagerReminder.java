package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.reminderFragments.LifeTimeFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.reminderFragments.MonthFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.reminderFragments.WeekFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the reminder period pages in the order of the screen's tabs: Week, Month, Lifetime.
 */
public class ViewPagerReminder extends TabPagerAdapter {
    public ViewPagerReminder(FragmentManager fm, int tabs) {
        super(fm, tabs, WeekFragment.class, MonthFragment.class, LifeTimeFragment.class);
    }
}
