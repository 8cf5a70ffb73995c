/*
 * Maps the four medication reminder tabs to their fragment classes through TabPagerAdapter. The
 * period pager in the adapter package has the same class name, so an import must pick the right
 * package.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.AddMedsForReminderFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.PerformanceReminderFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.TakeOrSkipMedsFragments;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.WeeklyScheduleFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the medication reminder pages in the order of the screen's tabs: Add Meds, Schedule, Reminder, Performance.
 */
public class ViewPagerReminder extends TabPagerAdapter {
    public ViewPagerReminder(FragmentManager fm, int tabs) {
        // Page order is 0 Add Meds, 1 Schedule, 2 Reminder, 3 Performance.
        super(fm, tabs, AddMedsForReminderFragment.class, WeeklyScheduleFragment.class, TakeOrSkipMedsFragments.class, PerformanceReminderFragment.class);
    }
}
