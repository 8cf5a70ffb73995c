/*
 * Drives the patient app under Robolectric from the cardiologist list to a doctor's profile, then
 * on to the booking screen, and checks what the profile shows and what each booking path leaves on
 * the backend. Each test builds a fresh DoctorPatientFixture. Its boolean decides whether Call Now
 * appears on the profile, and its string is the patient's starting wallet balance, which the
 * wallet tests spend or exceed. The helpers profile, booking, chooseSlotAndReason and
 * addReportImage must run in that order, because each one waits for the screen the previous step
 * opened. Stored results are read back through the view models and the retrofit client, and
 * TestBackend.await blocks until each reply arrives.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.TOMORROW;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.cardiologists;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.next;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.retrofit.ApiInterface;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A doctor's profile, and booking an office or online visit with that doctor. */
@RunWith(RobolectricTestRunner.class)
public class DoctorVisitTest {

    /**
     * The profile shows the fixture doctor's name with the gender in parentheses, and three
     * separate fees: office 500, online 300, emergency 200.
     */
    @Test
    public void aCardOpensTheDoctorsProfileWithCallNow() throws Exception {
        // The switch is on and the wallet is empty, so only what the profile displays is under
        // test here.
        new DoctorPatientFixture(true, "0");
        DoctorDetailsActivity profile = profile();
        assertEquals("Doc Tor (Male)", text(profile, R.id.profile_name));
        assertEquals("\u20B9 500", text(profile, R.id.profile_fee_officeamount));
        assertEquals("\u20B9 300", text(profile, R.id.profile_fee_amount));
        assertEquals("\u20B9 200", text(profile, R.id.tv_emegencyFee));
        assertEquals("Cardiologist", text(profile, R.id.tv_speciality));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_callNow).getVisibility());
    }

    @Test
    public void noCallNowWhileTheEmergencySwitchIsOff() throws Exception {
        // With the switch off, the button is GONE rather than INVISIBLE, so it takes no room in
        // the layout.
        new DoctorPatientFixture(false, "0");
        assertEquals(View.GONE, profile().findViewById(R.id.btn_callNow).getVisibility());
    }

    @Test
    public void anOfficeVisitForARelativePaidFromTheWalletWithAReportImageReachesTheDoctorsPendingList() throws Exception {
        // The wallet starts at 1000 so that paying the 500 office fee leaves exactly 500, which is
        // checked after the booking.
        DoctorPatientFixture fixture = new DoctorPatientFixture(true, "1000");
        // The relative is added before the booking screen opens, so the family spinner has them
        // when it first loads.
        await(new UserSettingVm().addMemberResults(fixture.host, fixture.patientId, "Kid Ient", "98765", "Son", "2015-01-01"));
        BookAppointmentsActivity booking = booking(profile());
        addReportImage(booking);
        chooseSlotAndReason(booking);
        ((RadioButton) booking.findViewById(R.id.rb_familyMember)).setChecked(true);
        Spinner relatives = booking.findViewById(R.id.spinner_familyMembers);
        // The spinner fills from a backend reply, so the test polls until it holds three entries;
        // index 1 is the relative whose name later appears on the pending booking.
        waitFor(() -> relatives.getCount() == 3);
        relatives.setSelection(1);
        ((RadioButton) booking.findViewById(R.id.rb_walletButton)).setChecked(true);
        booking.findViewById(R.id.btn_offlineConsult).performClick();
        // The confirmation dialog appears asynchronously, and its confirm button can only be found
        // once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        PaymentThankYouBookingActivity thanks = next(PaymentThankYouBookingActivity.class);
        assertEquals(TOMORROW, text(thanks, R.id.tv_bookingDate));
        assertEquals("09:30", text(thanks, R.id.tv_bookingTime));
        // Reads the doctor's pending list straight from the backend; its first entry must carry
        // the typed reason and the relative's name, not the patient's.
        DocPendindAppointmentPojo pending = await(new AppointmentVm().pendingResults(fixture.host, fixture.doctorId, "2"));
        assertEquals("Headache", pending.getDetails().get(0).getReason());
        assertEquals("Kid Ient", pending.getDetails().get(0).getMname());
        // 1000 minus the 500 office fee gives 500.
        assertEquals("500", await(new RegisterVm().walletBalResults(fixture.host, fixture.patientId, "user")).get("walletAmount"));
        String bookingId = pending.getDetails().get(0).getId();
        // The image attached in addReportImage is stored against the new booking's id, so exactly
        // one report is listed for it.
        assertEquals(1, ApiClient.apiClient().create(ApiInterface.class).getReports(bookingId).execute().body().getDetails().size());
    }

    @Test
    public void anOnlineVisitThroughRazorpayUnpaidBooksNothing() throws Exception {
        DoctorPatientFixture fixture = new DoctorPatientFixture(true, "0");
        BookAppointmentsActivity booking = booking(profile());
        chooseSlotAndReason(booking);
        booking.findViewById(R.id.btn_onlineConsult).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        waitFor(() -> ShadowToast.showedToast("Payment Failed"));
        // The online button becomes enabled again after the failure, so the patient can try once
        // more.
        waitFor(() -> booking.findViewById(R.id.btn_onlineConsult).isEnabled());
        // A success flag of "0" from the pending query means no booking reached the doctor.
        assertEquals("0", await(new AppointmentVm().pendingResults(fixture.host, fixture.doctorId, "2")).getSuccess());
    }

    @Test
    public void aVisitWithoutADateOrBeyondTheWalletIsRefused() throws Exception {
        // The balance of 400 is below the 500 office fee.
        new DoctorPatientFixture(true, "400");
        BookAppointmentsActivity booking = booking(profile());
        // No date is chosen yet, so the online button is refused with the date message.
        booking.findViewById(R.id.btn_onlineConsult).performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        ((RadioButton) booking.findViewById(R.id.rb_walletButton)).setChecked(true);
        // Still no date, but on the office path paid from the wallet the balance check is reached
        // first, so the refusal names the fee.
        booking.findViewById(R.id.btn_offlineConsult).performClick();
        assertEquals("Amount should be greater than 500", ShadowToast.getTextOfLatestToast());
    }

    /** Home → Cardiologist → the doctor's card → DoctorDetailsActivity, its details shown. */
    static DoctorDetailsActivity profile() throws InterruptedException {
        AppointmentsViewerActivity list = cardiologists();
        ((RecyclerView) list.findViewById(R.id.rv_appointments)).getChildAt(0).performClick();
        DoctorDetailsActivity profile = next(DoctorDetailsActivity.class);
        waitFor(() -> text(profile, R.id.profile_name).startsWith("Doc Tor"));
        return profile;
    }

    /**
     * The wallet label and the date list are both filled by backend replies. Waiting for both
     * means later clicks on the first date find a child to press.
     */
    private static BookAppointmentsActivity booking(DoctorDetailsActivity profile) throws InterruptedException {
        profile.findViewById(R.id.btn_bookOfficeVisit).performClick();
        BookAppointmentsActivity booking = next(BookAppointmentsActivity.class);
        RadioButton wallet = booking.findViewById(R.id.rb_walletButton);
        RecyclerView dates = booking.findViewById(R.id.rv_datesAvailable);
        waitFor(() -> wallet.getText().toString().startsWith("Wallet Balance") && dates.getChildCount() > 0);
        return booking;
    }

    /**
     * Picks the first available date, then the second slot (index 1). The thank-you screen later
     * shows this slot as 09:30.
     */
    private static void chooseSlotAndReason(BookAppointmentsActivity booking) throws InterruptedException {
        RecyclerView dates = booking.findViewById(R.id.rv_datesAvailable);
        dates.getChildAt(0).findViewById(R.id.card_dateBackgroud).performClick();
        RecyclerView slots = booking.findViewById(R.id.rv_slotsAvailable);
        // Slots load only after a date is tapped, and index 1 needs at least two rows laid out.
        waitFor(() -> slots.getChildCount() > 1);
        slots.getChildAt(1).findViewById(R.id.card_dateBackgroud).performClick();
        ((EditText) booking.findViewById(R.id.et_reason_apt)).setText("Headache");
    }

    /** The add-image card → the cropper stand-in, which asks for an image pick that the host answers. */
    private static void addReportImage(BookAppointmentsActivity booking) throws Exception {
        booking.findViewById(R.id.card_add).performClick();
        CropImageActivity crop = next(CropImageActivity.class);
        Intent cropIntent = crop.getIntent();
        // Three bytes in a temp file are enough, since the test only counts stored reports and
        // never decodes the image.
        File report = File.createTempFile("report", ".png");
        Files.write(report.toPath(), new byte[]{1, 2, 3});
        // Answers the image pick that the cropper started, handing back the temp file's URI as if
        // the user had chosen it.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(report)));
        // Forwards whatever result code and intent the cropper set, as if it had finished, to the
        // booking screen.
        shadowOf(booking).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        RecyclerView images = booking.findViewById(R.id.rv_additionalImages);
        // The added image shows up in the adapter asynchronously; one item means exactly one
        // attachment.
        waitFor(() -> images.getAdapter().getItemCount() == 1);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
