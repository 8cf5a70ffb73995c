/*
 * Maps the five appointment history tabs to their fragment classes through TabPagerAdapter,
 * together with the tab count the screen passes in.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.CancelledAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.ConsultedAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.Missedfragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.RejectedFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the appointment history pages in the order of the screen's tabs: All, Cancelled, Consulted, Missed, Rejected.
 */
public class ViewPagerAppointmentsHistoryAdapter extends TabPagerAdapter {
    public ViewPagerAppointmentsHistoryAdapter(FragmentManager fm, int tabs) {
        // Page index follows argument order: 0 All, 1 Cancelled, 2 Consulted, 3 Missed, 4
        // Rejected. The tab layout must list the tabs in the same order.
        super(fm, tabs, AllAppointmentHistoryFragment.class, CancelledAppointmentHistoryFragment.class, ConsultedAppointmentHistoryFragment.class, Missedfragment.class, RejectedFragment.class);
    }
}
