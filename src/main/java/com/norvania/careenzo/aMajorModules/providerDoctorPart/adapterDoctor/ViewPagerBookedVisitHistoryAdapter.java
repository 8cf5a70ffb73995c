package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.BookedAppointmentsDoctorFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.HistoryDoctorAppointmentsFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the booked visit pages in the order of the screen's tabs: Upcoming, Past.
 */
public class ViewPagerBookedVisitHistoryAdapter extends TabPagerAdapter {
    public ViewPagerBookedVisitHistoryAdapter(FragmentManager fm, int tabs) {
        super(fm, tabs, BookedAppointmentsDoctorFragment.class, HistoryDoctorAppointmentsFragment.class);
    }
}
