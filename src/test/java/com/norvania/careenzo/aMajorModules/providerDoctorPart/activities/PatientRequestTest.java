/*
 * Robolectric tests of the doctor's pending requests. The flow runs from the list to
 * PatientDetailActivity for one request, and on to accepting, rejecting or the reschedule screen.
 * A test books a request through DoctorFixture and walks the screens with openRequests,
 * openFirstRequest and openReschedule. It then checks the patient's side through AppointmentVm
 * lookups: the upcoming list after accepting, the rejected list after rejecting, and the pending
 * list with status "6" after rescheduling. The reschedule tests cover both ways of choosing a new
 * time and the order in which the screen asks for reason, date and slot.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.find;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.shows;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.squareup.timessquare.CalendarCellView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pending requests, a request's details, accepting, rejecting and rescheduling it. */
@RunWith(RobolectricTestRunner.class)
public class PatientRequestTest {

    @Test
    public void acceptingARequestRemovesItAndPutsItInThePatientsUpcomingList() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // book returns the booking's id, which is later matched against the patient's lists.
        String bookingId = f.book(day(1), "09:30", "1");
        // The controller is kept, not just the activity, so the list can be taken through pause
        // and resume after the decision.
        ActivityController<PatientRequestActivity> requests = openRequests();
        Activity detail = openFirstRequest(requests.get());

        decide(detail, R.id.btn_accept);
        until(detail::isFinishing);
        // Cycling the list through onPause and onResume gives it the chance to reload; the adapter
        // count is read straight afterwards and must be 0.
        requests.pause().resume();
        assertEquals(0, ((RecyclerView) requests.get().findViewById(R.id.rv_pendingRequest)).getAdapter().getItemCount());
        // The accepted booking must come first in the patient's upcoming list.
        assertEquals(bookingId, await(new AppointmentVm().upcomingResults(f.host, f.patientId, "1", "")).getDetails().get(0).getId());
    }

    @Test
    public void rejectingARequestPutsItInThePatientsRejectedList() throws Exception {
        DoctorFixture f = new DoctorFixture();
        String bookingId = f.book(day(1), "09:30", "1");
        Activity detail = openFirstRequest(openRequests().get());

        decide(detail, R.id.btn_cancel);
        until(detail::isFinishing);
        assertEquals(bookingId, await(new AppointmentVm().rejectedResults(f.host, f.patientId)).getDetails().get(0).getId());
    }

    @Test
    public void reschedulingToASlotOfTheScheduleAsksThePatient() throws Exception {
        DoctorFixture f = new DoctorFixture();
        f.book(day(1), "09:30", "1");
        // The doctor's schedule for day(2) is what supplies the second date and its slots on the
        // reschedule screen.
        f.schedule(day(2));
        Activity reschedule = openReschedule();

        reschedule.findViewById(R.id.tv_chooseFromSchedule).performClick();
        RecyclerView dates = reschedule.findViewById(R.id.rv_datesAvailable);
        // The dates adapter is set asynchronously, so its presence is checked before its count of
        // two dates.
        until(() -> dates.getAdapter() != null && dates.getAdapter().getItemCount() == 2);
        // RecyclerView creates holders only for laid-out positions; scrolling first makes position
        // 1 exist before it is looked up.
        dates.scrollToPosition(1);
        until(() -> dates.findViewHolderForAdapterPosition(1) != null);
        dates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_dateBackgroud).performClick();
        RecyclerView slots = reschedule.findViewById(R.id.rv_slotsAvailable);
        until(() -> slots.findViewHolderForAdapterPosition(2) != null);
        // The third slot of that date is the one the final assertion expects as 10:00:00.
        slots.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_dateBackgroud).performClick();
        confirm(reschedule, "Doctor away");

        // patientSees both waits for the screen to go back to the list and checks status "6".
        DocPendindAppointmentPojo.Detail moved = patientSees(f, reschedule);
        assertEquals(day(2) + " 10:00:00", moved.getDate() + " " + moved.getTime());
    }

    @Test
    public void reschedulingToAnyDateAndTimeAsksThePatient() throws Exception {
        DoctorFixture f = new DoctorFixture();
        f.book(day(1), "09:30", "1");
        Activity reschedule = openReschedule();

        reschedule.findViewById(R.id.tv_anyDate).performClick();
        // The calendar fills in after the "any date" option is tapped, so the search is repeated
        // until a selectable later day is shown.
        until(() -> laterDay(reschedule.findViewById(R.id.calendar_view)) != null);
        laterDay(reschedule.findViewById(R.id.calendar_view)).performClick();
        String date = ((TextView) reschedule.findViewById(R.id.tv_dateNew)).getText().toString();
        // The picked date is compared with today's as text and must sort after it.
        assertTrue(date.compareTo(day(0)) > 0);
        reschedule.findViewById(R.id.tv_changeTime).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.simpleTimePicker);
        ((TimePicker) picker).setHour(14);
        ((TimePicker) picker).setMinute(5);
        // The time is taken from the dialog only when its done button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();
        confirm(reschedule, "Doctor away");

        DocPendindAppointmentPojo.Detail moved = patientSees(f, reschedule);
        assertEquals(date + " 14:05:00", moved.getDate() + " " + moved.getTime());
    }

    @Test
    public void reschedulingAsksForAReasonThenADateThenASlot() throws Exception {
        DoctorFixture f = new DoctorFixture();
        f.book(day(1), "09:30", "1");
        Activity reschedule = openReschedule();
        reschedule.findViewById(R.id.tv_chooseFromSchedule).performClick();

        // With nothing chosen, each press of the button reports only the first missing item: first
        // the reason, then the date, then the slot.
        reschedule.findViewById(R.id.btn_reSchedule).performClick();
        assertEquals("Please give reason for Reschedule", ShadowToast.getTextOfLatestToast());
        ((EditText) reschedule.findViewById(R.id.et_reason_apt)).setText("Doctor away");
        reschedule.findViewById(R.id.btn_reSchedule).performClick();
        assertEquals("Please choose new date", ShadowToast.getTextOfLatestToast());
        RecyclerView dates = reschedule.findViewById(R.id.rv_datesAvailable);
        // No schedule is added in this test; the wait is for the one date row the list lays out.
        until(() -> dates.getChildCount() == 1);
        dates.getChildAt(0).findViewById(R.id.card_dateBackgroud).performClick();
        reschedule.findViewById(R.id.btn_reSchedule).performClick();
        assertEquals("Please choose time slot", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRequestsShowsTheEmptyText() throws Exception {
        new DoctorFixture();
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        // The alerts tile opens the pending list even when it is empty.
        main.findViewById(R.id.ll_doc_alerts).performClick();
        Activity requests = next(main);

        // With no requests, the empty-state text is shown and the list itself is hidden.
        until(() -> requests.findViewById(R.id.tv_response0).isShown());
        assertFalse(requests.findViewById(R.id.rv_pendingRequest).isShown());
    }

    /** Home → alerts tile → the pending list, shown with one row. */
    private static ActivityController<PatientRequestActivity> openRequests() throws Exception {
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_doc_alerts).performClick();
        // The intent is taken from the shadow and built into a new controller, so the test holds
        // the list's lifecycle.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, as a real launch would.
        ActivityController<PatientRequestActivity> requests = Robolectric.buildActivity(PatientRequestActivity.class, intent).setup();
        RecyclerView list = requests.get().findViewById(R.id.rv_pendingRequest);
        // Exactly one row is expected, since each test books a single request.
        until(() -> list.getChildCount() == 1);
        return requests;
    }

    /** A row of the list → PatientDetailActivity, once it shows the patient. */
    private static Activity openFirstRequest(PatientRequestActivity requests) throws Exception {
        ((RecyclerView) requests.findViewById(R.id.rv_pendingRequest)).getChildAt(0).performClick();
        // The name check confirms the detail screen has loaded the patient before buttons are
        // pressed.
        Activity detail = next(requests);
        shows(detail, "Pat Ient");
        return detail;
    }

    /**
     * The path goes from the pending list to the request's detail and then to the reschedule
     * screen; the patient name is checked on each screen.
     */
    private static Activity openReschedule() throws Exception {
        Activity detail = openFirstRequest(openRequests().get());
        detail.findViewById(R.id.btn_changeSchedule).performClick();
        Activity reschedule = next(detail);
        shows(reschedule, "Pat Ient");
        return reschedule;
    }

    /** Accept or reject, then confirm in the dialog. */
    private static void decide(Activity detail, int button) {
        detail.findViewById(button).performClick();
        // The decision takes effect only after the confirmation dialog's button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
    }

    private static void confirm(Activity reschedule, String reason) {
        ((EditText) reschedule.findViewById(R.id.et_reason_apt)).setText(reason);
        reschedule.findViewById(R.id.btn_reSchedule).performClick();
    }

    /** Once the screen has gone back to the pending list, the patient's own pending list holds the new time. */
    private static DocPendindAppointmentPojo.Detail patientSees(DoctorFixture f, Activity reschedule) throws Exception {
        // peekNextStartedActivity leaves the intent queued; the null check covers the time before
        // the screen starts anything.
        until(() -> PatientRequestActivity.class.getName().equals(
                shadowOf(reschedule).peekNextStartedActivity() == null ? null
                        : shadowOf(reschedule).peekNextStartedActivity().getComponent().getClassName()));
        // Status "6" on the patient's first pending entry marks the booking as rescheduled and
        // awaiting the patient.
        DocPendindAppointmentPojo.Detail moved = await(new AppointmentVm().pendingResults(f.host, f.patientId, "1")).getDetails().get(0);
        assertEquals("6", moved.getStatus());
        return moved;
    }

    /** The calendar's first shown day after today that can be picked. */
    private static View laterDay(View view) {
        // Hidden cells are skipped, so only a day the user could see is tapped.
        if (view instanceof CalendarCellView && view.isShown()) {
            CalendarCellView cell = (CalendarCellView) view;
            // Today and days outside the shown month or not selectable are passed over.
            if (cell.isCurrentMonth() && cell.isSelectable() && !cell.isToday()) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order, so the earliest matching cell in the
            // layout wins; null comes back if none qualifies yet.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = laterDay(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
