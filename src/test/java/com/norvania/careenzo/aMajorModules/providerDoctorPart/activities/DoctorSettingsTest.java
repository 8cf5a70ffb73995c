/*
 * Robolectric tests of the screens under the doctor's Settings tab: availability, fees and
 * qualifications. Each test opens its screen through openSetting, which goes from
 * DoctorMainActivity to the Settings tab and then to one row. The test first triggers the screen's
 * checks with missing input, then fills the form. It confirms the save through the backend (slots
 * and schedule lookups) or through the profile kept in shared preferences.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.shows;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.suke.widget.SwitchButton;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings tab's screens. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSettingsTest {

    @Test
    public void availabilityForTodayWithAMorningShiftIsSavedAndListedAndDeleted() throws Exception {
        // The fixture adds no slots here, so the lookup after saving shows only what this screen
        // submitted.
        DoctorFixture f = new DoctorFixture();
        Activity schedule = openSetting(R.id.availability_rl);

        // The checks run in a fixed order: the consultation type first, then at least one shift,
        // so each failed submit shows only the first missing field.
        schedule.findViewById(R.id.btn_submitAvailability).performClick();
        assertEquals("Please select Consultation", ShadowToast.getTextOfLatestToast());
        schedule.findViewById(R.id.btn_onlineConsult).performClick();
        schedule.findViewById(R.id.btn_submitAvailability).performClick();
        assertEquals("Please select atleast one shift", ShadowToast.getTextOfLatestToast());
        ((SwitchButton) schedule.findViewById(R.id.sb_morningShift)).toggle();
        // The shift switch animates; running a second of delayed main-looper work lets its change
        // listener fire before the time picker is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        schedule.findViewById(R.id.tv_timepickerFrom).performClick();
        RecyclerView times = ShadowDialog.getLatestDialog().findViewById(R.id.rv_slotsTimw);
        // The time list in the dialog fills in asynchronously; the third row is tapped only once
        // all three rows are laid out.
        until(() -> times.getChildCount() == 3);
        times.getChildAt(2).performClick();
        ((Spinner) schedule.findViewById(R.id.spinnerTimeSlot)).setSelection(5);
        schedule.findViewById(R.id.btn_submitAvailability).performClick();

        // The screen finishes only after a successful save, so waiting for isFinishing also waits
        // for the backend call.
        until(schedule::isFinishing);
        // The first slot detail is expected to be today's, with day(0) as the date.
        GetSlotsPojo.Detail today = await(new AppointmentVm().getSlotsResults(f.host, f.doctorId)).getDetails().get(0);
        assertEquals(day(0), today.getWorkingDays());
        assertEquals("09:00:00 13:00:00 00:30:00", today.getMorningStartTime() + " " + today.getMorningEndTime() + " " + today.getMorningTimeSlot());

        // The schedule icon is still clickable on the finishing activity; next picks up the
        // details screen it starts.
        schedule.findViewById(R.id.iv_schedule).performClick();
        Activity details = next(schedule);
        RecyclerView months = details.findViewById(R.id.rv_mySchedule);
        until(() -> months.getChildCount() == 1);
        // A month row shows its day rows only once expanded through its drop-down icon.
        months.getChildAt(0).findViewById(R.id.iv_dropDwonBilling).performClick();
        RecyclerView days = months.getChildAt(0).findViewById(R.id.rv_daysSchedule);
        until(() -> days.getChildCount() == 1);
        days.getChildAt(0).findViewById(R.id.iv_deleteDay).performClick();
        // The delete takes effect only after the confirmation dialog's button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        until(() -> ShadowToast.showedToast("Schedule deleted"));
        // After the delete, the backend's schedule lookup answers with success "0".
        assertEquals("0", await(new DoctorVm().doctorScheduleResults(f.host, f.doctorId)).getSuccess());
    }

    @Test
    public void feesAreSavedAndKeptInTheProfile() throws Exception {
        new DoctorFixture();
        Activity fees = openSetting(R.id.rl_myFees);

        // The fields can be edited only after the edit icon is tapped; an empty submit then sets
        // an error on the online fee field.
        fees.findViewById(R.id.iv_edit_doc).performClick();
        fees.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter fee", ((EditText) fees.findViewById(R.id.et_onlineFee)).getError().toString());
        ((EditText) fees.findViewById(R.id.et_onlineFee)).setText("400");
        ((EditText) fees.findViewById(R.id.et_offlineFee)).setText("500");
        ((EditText) fees.findViewById(R.id.et_emergencyFee)).setText("900");
        fees.findViewById(R.id.btn_submit).performClick();

        // All three fees are saved together, so waiting for the emergency fee to reach the profile
        // is enough before the other two are checked.
        until(() -> "900".equals(App.getSharedPre().getProfileModel().getDetails().getEmergencyFee()));
        assertEquals("400", App.getSharedPre().getProfileModel().getDetails().getOnlineCharges());
        assertEquals("500", App.getSharedPre().getProfileModel().getDetails().getOfflineCharges());
    }

    @Test
    public void qualificationsCanBeEditedAndSaved() throws Exception {
        new DoctorFixture();
        Activity qualification = openSetting(R.id.rl_qualifiaction);

        assertTrue(qualification.findViewById(R.id.iv_edit_doc).isShown());
        qualification.findViewById(R.id.iv_edit_doc).performClick();
        Spinner degrees = qualification.findViewById(R.id.spinner_degree);
        // The degree list is loaded asynchronously; at least three entries are needed so that
        // position 2 exists.
        until(() -> degrees.getCount() > 2);
        // The name is read before selecting so the profile can be checked for that exact text
        // afterwards.
        String degree = degrees.getItemAtPosition(2).toString();
        degrees.setSelection(2);
        // A Spinner delivers its selection callback through the main looper, so idling makes the
        // screen see the new degree before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        qualification.findViewById(R.id.btn_submit).performClick();

        // The saved qualification is checked with contains, so the degree only has to appear
        // somewhere in the profile's qualification text.
        until(() -> App.getSharedPre().getProfileModel().getDetails().getQualification().contains(degree));
    }

    /** Home → Settings tab → a row. */
    static Activity openSetting(int row) throws Exception {
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        // The Settings content appears only after the tab is tapped, so the row is looked up only
        // once it exists.
        main.findViewById(R.id.ll_bnb_doc_setting_gray).performClick();
        until(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        // next returns the activity started by the row's click.
        return next(main);
    }
}
