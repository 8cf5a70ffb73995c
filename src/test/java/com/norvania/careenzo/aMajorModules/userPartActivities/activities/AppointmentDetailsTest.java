/*
 * Tests the patient's handling of an appointment the doctor has rescheduled. Before each test,
 * PatientWithDoctor books day(1) at 09:00 and the doctor sets it to "1", then reschedules it to
 * day(2) at 10:00 with a reason. Each test reaches AppointmentDetailsActivity by going drawer →
 * notifications → first row. It presses accept, reject or cancel, confirms in the dialog, and
 * reads the booking's status back through AppointmentVm: "1" after accepting, "2" after rejecting,
 * "3" after cancelling.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.day;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.shown;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notifications from the drawer → the appointment's details: answer the doctor's reschedule, or cancel. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailsTest {

    private PatientWithDoctor both;
    /**
     * The booking's id, which status() uses to read the stored appointment.
     */
    private String booking;

    @Before
    public void rescheduledByTheDoctor() throws Exception {
        both = new PatientWithDoctor();
        booking = both.book(day(1), "09:00", "1");
        both.doctorSets(booking, "1");
        // The doctor's reschedule must report success "1" before any test runs, otherwise no
        // reschedule notification exists to open.
        assertEquals("1", await(new DoctorVm().rescheduleResults(both.host, booking, "6", day(2), "10:00", "Clinic closed")).getSuccess());
    }

    @Test
    public void acceptingTheNewTimeConfirmsTheAppointment() throws Exception {
        AppointmentDetailsActivity details = details();
        assertEquals("Appointment Rescheduled", text(details, R.id.tv_rescheduleType));
        // Both the old and the new time are shown as "<date> at <time>".
        assertEquals(day(1) + " at 09:00", text(details, R.id.tv_dateOrTime));
        assertEquals(day(2) + " at 10:00", text(details, R.id.tv_newDateTime));
        assertEquals("Clinic closed", text(details, R.id.tv_reasonforReschedule));
        assertTrue(shown(details.findViewById(R.id.ll_acceptReject)));

        details.findViewById(R.id.btn_accept).performClick();
        // The latest dialog is the confirmation opened by the accept button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        waitFor(details::isFinishing);
        assertEquals("Appointment updated", ShadowToast.getTextOfLatestToast());
        // Accepting sets status "1", and the finished screen has started the notifications list.
        assertEquals("1", status());
        assertEquals(NotificationsMainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectingTheNewTimeLeavesNothingToCancel() throws Exception {
        AppointmentDetailsActivity details = details();
        details.findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        waitFor(details::isFinishing);
        // Rejecting the new time sets status "2".
        assertEquals("2", status());

        // A second details screen reached the same way, now for the rejected appointment.
        AppointmentDetailsActivity again = details();
        again.findViewById(R.id.btn_cancelApt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        // Cancelling it is refused with a toast, and the status stays "2".
        waitFor(() -> ShadowToast.showedToast("This appointment can no longer be changed"));
        assertEquals("2", status());
    }

    @Test
    public void cancellingTheAppointment() throws Exception {
        AppointmentDetailsActivity details = details();
        details.findViewById(R.id.btn_cancelApt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        waitFor(details::isFinishing);
        // Cancelling the rescheduled appointment sets status "3".
        assertEquals("3", status());
    }

    /** Drawer → Notifications → the newest notification's row. */
    private AppointmentDetailsActivity details() throws Exception {
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_notifications);
        // Built from the intent MainActivity started when the drawer entry was opened.
        NotificationsMainActivity list = Robolectric.buildActivity(NotificationsMainActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_myNotifications);
        // Waits until at least one notification row exists before clicking, since the list fills
        // in after setup.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        AppointmentDetailsActivity details = Robolectric.buildActivity(AppointmentDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The doctor's name appearing is taken as the sign that the appointment has loaded into
        // the screen.
        waitFor(() -> text(details, R.id.tv_docName).equals("Doc Tor"));
        return details;
    }

    private static String text(AppointmentDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Reads the status from the backend, not from the screen.
     */
    private String status() throws Exception {
        return await(new AppointmentVm().getAppointmentResults(both.host, booking)).getDetails().getStatus();
    }
}
