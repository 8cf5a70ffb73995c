/*
 * Tests the patient's appointment history screen, reached from the drawer, against bookings whose
 * statuses are set through PatientWithDoctor. Before each test, a booking for yesterday at 09:00
 * is made and left undecided; it is the row that lands under Missed. Tab selection and list lookup
 * go through rows, which picks the tab and then asks PatientWithDoctor.rows for that fragment's
 * RecyclerView. The refund test follows the Missed row's refund link into RefundPatientActivity
 * and checks the stored refund status.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.day;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.shown;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.CancelledAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.ConsultedAppointmentHistoryFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.Missedfragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.RejectedFragment;
import com.norvania.careenzo.viewModel.AppointmentVm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Appointment history from the drawer, its five tabs, and a refund request for a missed visit. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentHistoryTest {

    private PatientWithDoctor both;
    /**
     * Yesterday's booking, never decided by the doctor; it is the single Missed entry in both
     * tests.
     */
    private String missed;

    @Before
    public void setUp() throws Exception {
        both = new PatientWithDoctor();
        missed = both.book(day(-1), "09:00", "1");
    }

    @Test
    public void eachTabListsTheBookingsOfItsStatus() throws Exception {
        // Adds three bookings for tomorrow: 09:00 set to "3", 10:00 set to "1" and then "4", and
        // 11:00 set to "2".
        both.doctorSets(both.book(day(1), "09:00", "1"), "3");
        String consulted = both.book(day(1), "10:00", "2");
        both.doctorSets(consulted, "1");
        both.doctorSets(consulted, "4");
        both.doctorSets(both.book(day(1), "11:00", "1"), "2");

        AppointmentsHistoryActivity screen = history();
        // The All tab counts those three plus the missed booking: 4.
        assertEquals(4, rows(screen, 0, AllAppointmentHistoryFragment.class, R.id.recycler_all_apt_history).getAdapter().getItemCount());
        // Parallel arrays indexed by tab - 1. For example, tab 3 uses "Missed", Missedfragment and
        // rv_missed_appointment.
        String[] labels = {"Cancelled", "Completed", "Missed", "Rejected"};
        Class<?>[] pages = {CancelledAppointmentHistoryFragment.class, ConsultedAppointmentHistoryFragment.class,
                Missedfragment.class, RejectedFragment.class};
        int[] lists = {R.id.recycler_cancelled_apt_history, R.id.recycler_consulted_apt_history, R.id.rv_missed_appointment,
                R.id.rv_rejectedAppointment};
        for (int tab = 1; tab <= 4; tab++) {
            RecyclerView list = rows(screen, tab, pages[tab - 1], lists[tab - 1]);
            assertEquals(labels[tab - 1], 1, list.getAdapter().getItemCount());
            // The first row's cancelled_missed text must read the tab's own status word, so each
            // of the four bookings lands on exactly one tab.
            TextView label = list.getChildAt(0).findViewById(R.id.cancelled_missed);
            assertEquals(labels[tab - 1], label.getText().toString());
        }
    }

    @Test
    public void aMissedVisitTakesARefundRequestWithItsReason() throws Exception {
        AppointmentsHistoryActivity screen = history();
        // Tab 3 is Missed, and its only row is yesterday's booking.
        View refund = rows(screen, 3, Missedfragment.class, R.id.rv_missed_appointment).getChildAt(0).findViewById(R.id.tv_refund);
        assertTrue(shown(refund));
        refund.performClick();
        RefundPatientActivity form = Robolectric.buildActivity(RefundPatientActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        EditText reason = form.findViewById(R.id.et_reason);
        // Submitting with an empty reason must mark the field instead of sending anything.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Field required", reason.getError().toString());

        reason.setText("The doctor did not see me");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("Refund requested", ShadowToast.getTextOfLatestToast());
        // Refund status "1" on the first missed entry shows the request was stored.
        assertEquals("1", await(new AppointmentVm().missedResults(both.host, both.patientId)).getDetails().get(0).getRefundStatus());

        // Submitting the same form again is refused with a toast.
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.showedToast("A refund has already been requested"));
    }

    private AppointmentsHistoryActivity history() {
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_appointmentsHistory);
        // Built from the intent MainActivity started for the drawer entry.
        return Robolectric.buildActivity(AppointmentsHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView rows(AppointmentsHistoryActivity screen, int tab, Class<?> page, int listId) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tab_userAppointmentsHistory)).getTabAt(tab).select();
        // The tab is selected first; the fragment class and list id then locate that tab's list.
        return PatientWithDoctor.rows(screen, page, listId);
    }
}
