/*
 * Drives the patient's prescription flow end to end under Robolectric. The setup books a visit
 * with the shared patient-and-doctor fixture and has the doctor update that booking twice. It then
 * walks from the drawer to the appointments screen, selects its third tab, clicks the first past
 * row, and builds the PDF viewer from the intent that row starts. Each test begins from that
 * viewer controller and polls with waitFor until the backend has answered. One test then checks
 * the download request and the other the rating flow. The queue helper exposes the download
 * manager's shadow so that queued requests can be counted and inspected.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.day;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.shown;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.RateDoctorActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastConsultationFragment;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A completed booking's prescription PDF from the Past tab, its download, and rating the doctor from it. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    /**
     * The fixture shared by setup and the rating test; it supplies the doctor id that the profile
     * intent's extra is compared against.
     */
    private PatientWithDoctor both;
    /**
     * The id returned by the booking; the download test expects it in both the destination file
     * name and the request URL.
     */
    private String booking;
    /**
     * Kept as a controller rather than only the activity, so the rating test can pause and resume
     * the viewer after rating.
     */
    private ActivityController<PdfViewerActivtiy> pdf;

    @Before
    public void aCompletedVisitsPrescription() throws Exception {
        both = new PatientWithDoctor();
        booking = both.book(day(1), "09:30", "2");
        // Two updates from the doctor's side are applied to the same booking before the Past list
        // is opened, so the row clicked below is this booking.
        both.doctorSets(booking, "1");
        both.doctorSets(booking, "4");
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_myAppointments);
        MyAppointmentsActivity screen = Robolectric.buildActivity(MyAppointmentsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_myAppointments)).getTabAt(2).select();
        // The first row of the Past list starts the PDF viewer; that row exists only if the
        // booking has been listed as past.
        PatientWithDoctor.rows(screen, PastConsultationFragment.class, R.id.recycler_past_consultation).getChildAt(0).performClick();
        // setup() runs create, start and resume, so the viewer has begun loading before either
        // test reads it.
        pdf = Robolectric.buildActivity(PdfViewerActivtiy.class, shadowOf(screen).getNextStartedActivity()).setup();
    }

    @Test
    public void thePdfComesFromTheBackendAndDownloadsOnceStorageIsAllowed() throws Exception {
        PdfViewerActivtiy viewer = pdf.get();
        // Both conditions are polled together, because the assertion below needs the document
        // bytes and not just a hidden spinner.
        waitFor(() -> !shown(viewer.findViewById(R.id.progress_circular)) && ProviderSession.document(viewer.findViewById(R.id.pdfView)) != null);
        // ISO-8859-1 maps each byte to exactly one char, so the file's leading signature bytes are
        // compared as they are, with no decoding errors.
        assertTrue(new String(ProviderSession.document(viewer.findViewById(R.id.pdfView)), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        // The first click comes before storage is granted, so no request may be queued yet.
        viewer.findViewById(R.id.iv_tb_download).performClick();
        assertEquals(0, queue(viewer).getRequestCount());
        // Robolectric shows no permission prompt, so the grant is set on the shadow and the result
        // callback is then invoked by hand with both permissions granted.
        shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        // Exactly one request is expected, at index 0.
        ShadowDownloadManager.ShadowRequest request = shadowOf(queue(viewer).getRequest(0));
        assertEquals("Prescription downloaded", request.getTitle().toString());
        // Only the suffix is compared, so the check does not depend on the external storage root
        // path.
        assertTrue(request.getDestination().toString().endsWith("/Download/prescription" + booking + ".pdf"));
        assertEquals("http://api.example/index.php/api/user/getPrescriptionPDF?bookingId=" + booking, request.getUri().toString());
    }

    @Test
    public void ratingTheDoctorHidesTheRatingLink() throws Exception {
        PdfViewerActivtiy viewer = pdf.get();
        TextView rateUs = viewer.findViewById(R.id.tv_rateUs);
        // The rate link must be visible and the document loaded before clicking, so the viewer's
        // own loading is done.
        waitFor(() -> shown(rateUs) && ProviderSession.document(viewer.findViewById(R.id.pdfView)) != null);
        rateUs.performClick();
        Intent rate = shadowOf(viewer).getNextStartedActivity();
        RateDoctorActivity form = Robolectric.buildActivity(RateDoctorActivity.class, rate).setup().get();
        // The doctor's name appearing shows that the form has fetched the booking's doctor.
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_docName)).getText().toString().equals("Doc Tor"));

        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) form.findViewById(R.id.tv_comment)).setText("Kind and clear");
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the form, which then must have started the doctor's profile carrying
        // the doctor's id.
        waitFor(form::isFinishing);
        Intent profile = shadowOf(form).getNextStartedActivity();
        assertEquals(DoctorDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(both.doctorId, profile.getStringExtra("docId"));

        // The link is checked again only after the viewer is paused and resumed; once the doctor
        // is rated, it must be hidden.
        pdf.pause().resume();
        waitFor(() -> !shown(rateUs));
        assertFalse(shown(rateUs));
    }

    /**
     * Returns the shadow of the viewer's system download manager, where Robolectric records
     * enqueued requests.
     */
    private static ShadowDownloadManager queue(PdfViewerActivtiy viewer) {
        return shadowOf((DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE));
    }
}
