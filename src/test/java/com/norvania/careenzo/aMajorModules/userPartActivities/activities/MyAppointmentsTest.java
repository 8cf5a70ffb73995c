/*
 * Robolectric tests of the patient's appointments screen, opened from the drawer, with its
 * Upcoming, Pending and Past tabs. Before each test a PatientWithDoctor resets the backend, signs
 * up a doctor and a patient, and funds the wallet. Each test books through the ViewModels and, for
 * some, sets the doctor's status. It then opens the screen, takes the first row of the wanted tab,
 * and checks the call button, a cancel or the PDF opened. After a cancel the booking's status is
 * read back from the backend.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.day;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.shown;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastConsultationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PendingAppointmentsFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.UpcomingAppointmentsFragment;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.viewModel.AppointmentVm;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My appointments from the drawer: Upcoming (cancel, join the call in the slot), Pending (cancel), Past (PDF). */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {

    /**
     * Built anew before each test, so each test starts with its own backend and users.
     */
    private PatientWithDoctor both;

    @Before
    public void setUp() throws Exception {
        both = new PatientWithDoctor();
    }

    @Test
    public void anAcceptedOnlineVisitJoinsTheCallInsideItsSlot() throws Exception {
        // Booking today at the current hour and minute, as an online visit ("2"), puts now inside
        // the booking's slot.
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        both.doctorSets(both.book(day(0), now, "2"), "1");
        // Pushes sent to the doctor's device before the call is taken here, so the check after the
        // tap looks at the pushes the call itself sends.
        Backend.current().takePushes("doc@mail.example-device");
        MyAppointmentsActivity screen = myAppointments();
        View row = firstRow(screen, UpcomingAppointmentsFragment.class);
        assertTrue(shown(row.findViewById(R.id.ll_call)));

        row.findViewById(R.id.ll_call).performClick();
        // The screen starts the call screen only once the backend has answered.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(VideoChatViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Joining the call sends the doctor an "incomingCall" push.
        assertTrue(Backend.current().takePushes("doc@mail.example-device").stream()
                .anyMatch(push -> "incomingCall".equals(push.get("type"))));
    }

    @Test
    public void aVisitOutsideItsSlotHasNoCallAndAnUpcomingOneCancels() throws Exception {
        // Tomorrow at 09:30 lies outside the current time, so the accepted online visit gets no
        // call button.
        String booking = both.book(day(1), "09:30", "2");
        both.doctorSets(booking, "1");
        View row = firstRow(myAppointments(), UpcomingAppointmentsFragment.class);
        assertFalse(shown(row.findViewById(R.id.ll_call)));

        cancel(row);
        // A cancelled booking has status "3" in the backend.
        assertEquals("3", status(booking));
    }

    @Test
    public void aPendingRequestCancels() throws Exception {
        String booking = both.book(day(1), "10:00", "1");
        MyAppointmentsActivity screen = myAppointments();
        ((TabLayout) screen.findViewById(R.id.tab_myAppointments)).getTabAt(1).select();
        View row = firstRow(screen, PendingAppointmentsFragment.class);
        // A booking of type "1" is shown as an office consultation.
        assertEquals("Office cons.", ((TextView) row.findViewById(R.id.tv_consultType)).getText().toString());

        cancel(row);
        assertEquals("3", status(booking));
    }

    @Test
    public void aPastConsultationOpensItsPrescription() throws Exception {
        String booking = both.book(day(1), "11:00", "1");
        // Accepting and then setting "4" moves the booking to the Past tab.
        both.doctorSets(booking, "1");
        both.doctorSets(booking, "4");
        MyAppointmentsActivity screen = myAppointments();
        ((TabLayout) screen.findViewById(R.id.tab_myAppointments)).getTabAt(2).select();
        firstRow(screen, PastConsultationFragment.class).performClick();

        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewerActivtiy.class.getName(), pdf.getComponent().getClassName());
        // The PDF screen gets the booking and doctor ids it needs to load the prescription.
        assertEquals(booking, pdf.getStringExtra("bookingId"));
        assertEquals(both.doctorId, pdf.getStringExtra("doctorId"));
    }

    private MyAppointmentsActivity myAppointments() {
        // Tapping the drawer row only records the start intent; the appointments screen is then
        // built from it.
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_myAppointments);
        return Robolectric.buildActivity(MyAppointmentsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View firstRow(MyAppointmentsActivity screen, Class<? extends Fragment> page) throws Exception {
        // The Past page uses its own list id; Upcoming and Pending share one.
        return PatientWithDoctor.rows(screen, page,
                page == PastConsultationFragment.class ? R.id.recycler_past_consultation : R.id.rv_upcomingAppointments).getChildAt(0);
    }

    private static void cancel(View row) throws Exception {
        // A cancel must be offered on the row before it is clicked.
        assertTrue(shown(row.findViewById(R.id.btn_cancelApt)));
        row.findViewById(R.id.btn_cancelApt).performClick();
        // Cancelling asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        // The toast shows once the backend has taken the update, so status() reads the new value.
        waitFor(() -> ShadowToast.showedToast("Appointment updated"));
    }

    private String status(String booking) throws Exception {
        return await(new AppointmentVm().getAppointmentResults(both.host, booking)).getDetails().getStatus();
    }
}
