/*
 * Exercises the doctor's appointment screens on a DoctorFixture. Bookings are made through the
 * same view-model calls the patient's screens use, and the doctor's home tiles open the booked and
 * history lists. From those lists the tests follow report images, a prescription PDF and a video
 * call, and check the Appointments tab. openTile shows DoctorMainActivity, taps a tile and builds
 * the activity it started.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clinic and online appointments, their report images and PDFs; the video call; the Appointments tab. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAppointmentsTest {

    @Test
    public void clinicTileListsUpcomingAppointmentsAndTheirReportImagesOpenFullScreen() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // A clinic booking ("1") for tomorrow, so it sits in the upcoming list.
        String bookingId = f.accepted(day(1), "09:30", "1");
        // Uploads a three-byte image under the "images[]" part name as the booking's report.
        RequestBody image = RequestBody.create(MediaType.parse("image/png"), new byte[] {1, 2, 3});
        await(new AppointmentVm().addAppointmnentImagesResults(f.host, RequestBody.create(MediaType.parse("text/plain"), bookingId),
                new MultipartBody.Part[] {MultipartBody.Part.createFormData("images[]", "xray.png", image)}));

        Activity booked = openTile(R.id.ll_OfficeAppointmnents);
        shows(booked, "Clinic Apt");
        RecyclerView upcoming = booked.findViewById(R.id.rv_bookedAppointmentsDoctor);
        // Waits both for the row and for its reports button to be shown.
        until(() -> upcoming.getChildCount() == 1 && upcoming.getChildAt(0).findViewById(R.id.btn_reports).isShown());
        upcoming.getChildAt(0).findViewById(R.id.btn_reports).performClick();
        Activity reports = next(booked);
        RecyclerView images = reports.findViewById(R.id.rv_labReports);
        until(() -> images.getChildCount() == 1);
        images.getChildAt(0).performClick();

        Intent viewer = shadowOf(reports).getNextStartedActivity();
        assertEquals(FullScreenImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringArrayListExtra("URI_LIST_DATA").get(0).endsWith(".png"));
    }

    @Test
    public void aPastAppointmentOpensItsPrescriptionPdf() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // An online booking today that is then moved to status "4", which the test expects to land
        // in the history tab.
        String bookingId = f.accepted(day(0), "23:30", "2");
        await(new DoctorVm().acceptRejectResults(f.host, bookingId, "4"));

        Activity booked = openTile(R.id.ll_doc_videoConsult);
        shows(booked, "Online Apt");
        ((TabLayout) booked.findViewById(R.id.tab_booked_visitHistory)).getTabAt(1).select();
        RecyclerView past = booked.findViewById(R.id.rv_historyDoctorAppointments);
        until(() -> past.isShown() && past.getChildCount() == 1);
        past.getChildAt(0).performClick();
        Activity pdf = next(booked);

        assertEquals(bookingId, pdf.getIntent().getStringExtra("bookingId"));
        until(() -> ProviderSession.document(pdf.findViewById(R.id.pdfView)) != null);
        // ISO-8859-1 maps each byte to one character, so the start of the file can be compared
        // with the "%PDF" header.
        assertTrue(new String(ProviderSession.document(pdf.findViewById(R.id.pdfView)), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void theCallIconInsideTheSlotCallsThePatient() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // Starts the slot one minute ago, so the call icon is due; the time is split into its date
        // and time parts.
        String[] start = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - 60_000)).split(" ");
        // Opens the whole day so that a slot exists at that minute.
        f.schedule(start[0], "00:00", "23:59");
        f.accepted(start[0], start[1], "2");
        // Takes the pushes already queued from booking and accepting, so the later take holds only
        // what the call sends.
        f.backend.takePushes("pat@mail.example-device");

        Activity booked = openTile(R.id.ll_doc_videoConsult);
        RecyclerView upcoming = booked.findViewById(R.id.rv_bookedAppointmentsDoctor);
        until(() -> upcoming.getChildCount() == 1 && upcoming.getChildAt(0).findViewById(R.id.ll_call).isShown());
        upcoming.getChildAt(0).findViewById(R.id.ll_call).performClick();

        until(() -> shadowOf(booked).peekNextStartedActivity() != null);
        assertEquals(VideoChatViewActivity.class.getName(), shadowOf(booked).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> ring = f.backend.takePushes("pat@mail.example-device").stream()
                .filter(push -> "incomingCall".equals(push.get("type"))).findFirst().get();
        // 30 matches the 00:30 slot length the fixture books with.
        assertEquals("30", ring.get("sessionTiming"));
    }

    @Test
    public void noCallIconBeforeTheSlot() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // Tomorrow's slot has not started yet, so the call icon must stay hidden.
        f.accepted(day(1), "09:30", "2");
        Activity booked = openTile(R.id.ll_doc_videoConsult);
        RecyclerView upcoming = booked.findViewById(R.id.rv_bookedAppointmentsDoctor);
        until(() -> upcoming.getChildCount() == 1);
        assertFalse(upcoming.getChildAt(0).findViewById(R.id.ll_call).isShown());
    }

    @Test
    public void appointmentsTabListsEveryAppointment() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // One booking left pending and one accepted, so the tab should count 2 items.
        f.book(day(1), "09:00", "1");
        f.accepted(day(1), "10:00", "2");
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_bnb_doc_appoint_gray).performClick();

        until(() -> {
            // Looked up inside the wait, because the list exists only once the tab has been built.
            RecyclerView all = main.findViewById(R.id.rv_bottomAppointments);
            return all != null && all.getAdapter() != null && all.getAdapter().getItemCount() == 2;
        });
        shows(main, "Pat Ient");
    }

    /** Home → a tile → Booked_VisitHistoryActivtiy. */
    private static Activity openTile(int tile) throws Exception {
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(tile).performClick();
        return next(main);
    }
}
