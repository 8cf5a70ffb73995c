/*
 * Maps the three My appointments tabs to their fragment classes through TabPagerAdapter, with the
 * tab count supplied by the screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastConsultationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PendingAppointmentsFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.UpcomingAppointmentsFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the My appointments pages in the order of the screen's tabs: Upcoming, Pending, Past.
 */
public class ViewPagerMyAppointmentsAdapter extends TabPagerAdapter {
    public ViewPagerMyAppointmentsAdapter(FragmentManager fm, int tabs) {
        // Argument order is page order (0 Upcoming, 1 Pending, 2 Past), so tabs and pages have to
        // be reordered together.
        super(fm, tabs, UpcomingAppointmentsFragment.class, PendingAppointmentsFragment.class, PastConsultationFragment.class);
    }
}
