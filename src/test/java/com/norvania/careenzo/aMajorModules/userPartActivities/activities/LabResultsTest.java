/*
 * Tests the patient's lab side: orders are placed through LabUserVm at a lab registered before
 * each test, then completed on the backend with completeLabOrder. That queues an "ldone" push for
 * the patient's device, and the tests hand it to the messaging service and tap the notification it
 * posts. openNotification is package-visible and static, and HealthRecordsTest and InsuranceTest
 * call it to open their own pushes the same way. The qualifiers fix the screen size and density so
 * the result rows lay out the same in every test.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.home;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.idle;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.open;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.texts;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.norvania.careenzo.Firebase.MyFirebaseMessagingService;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.viewModel.LabUserVm;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The patient's lab test orders and the results a lab sends back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LabResultsTest {

    private final AppCompatActivity host = PatientScreens.host();
    private String patientId;
    private String labId;

    @Before
    public void patientAndLab() throws Exception {
        patientId = PatientScreens.patient(host).getDetails().getId();
        // The lab is registered as a second account beside the patient.
        labId = TestBackend.signUp(host, "Lab Owner", "lab@mail.example", "2", "2").getDetails().getId();
    }

    /** Orders one catalogue test at the lab for a lab visit, cash, as PayLabOrderActivity sends it; returns its id. */
    private String order(String testId, String testType) throws Exception {
        // The reply is a raw Map, so values come back as Object; orderId goes through toString
        // whatever type it holds.
        Map reply = await(new LabUserVm().getLabOrderResults(host, patientId, labId, testId, "1", "1", "1990-01-01", "1",
                testType, "", "", "", ""));
        assertEquals("1", reply.get("success"));
        return reply.get("orderId").toString();
    }

    @Test
    public void myLabTestOrdersListTheOrderAndItsStatus() throws Exception {
        order("1", "1");
        MyLabTestOrdersActivity orders = open(home(), R.id.ll_labTestOrders, MyLabTestOrdersActivity.class);
        // Waits for the lab's name, which appears once the orders list has loaded. The order has
        // not been completed, so its status is Pending.
        waitForText(orders, "Heart Clinic");
        assertTrue(texts(orders).contains("Pending"));
    }

    @Test
    public void theLdonePushOpensTheResultsWithTheirValuesAndPdf() throws Exception {
        // The blood test is completed with a numeric value, and the X-ray with an empty value,
        // since it is judged by its PDF report.
        String blood = order("1", "1");
        String xray = order("8", "2");
        Backend.current().completeLabOrder(blood, "13.5");
        Backend.current().completeLabOrder(xray, "");

        List<Map<String, String>> pushes = Backend.current().takePushes("pat@mail.example-device");
        // The first queued push is the completion notice.
        assertEquals("ldone", pushes.get(0).get("type"));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Only the first push is handed over, yet the screen lists both tests.
        service.onMessageReceived(new RemoteMessage("careenzo", pushes.get(0)));
        LabResultsActivity results = (LabResultsActivity) openNotification();
        // The unit is appended to the value the lab sent.
        waitForText(results, "13.5 g/dL");
        assertTrue(texts(results).contains("Haemoglobin"));
        assertTrue(texts(results).contains("Chest X-ray"));
        // Clicks the visible PDF link for the X-ray row.
        PatientScreens.shown(results.getWindow().getDecorView(), R.id.tv_viewPdfReport).performClick();
        Intent pdf = shadowOf(results).getNextStartedActivity();
        assertEquals(PdfViewerActivtiy.class.getName(), pdf.getComponent().getClassName());
        // The PDF path is built from the media host and the X-ray's order id.
        assertEquals("http://media.example/uploads/report" + xray + ".pdf", pdf.getStringExtra("pdfPath"));
        PdfViewerActivtiy report = (PdfViewerActivtiy) ProviderSession.follow(pdf);
        // The viewer fetches the document asynchronously, so it polls until the view holds bytes.
        PatientScreens.waitUntil("report", () -> ProviderSession.document(report.findViewById(R.id.pdfView)) != null);
        // ISO-8859-1 maps each byte to one character, so binary content can be checked for the
        // "%PDF" file header.
        assertTrue(new String(ProviderSession.document(report.findViewById(R.id.pdfView)), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The viewer's heading is the test's name.
        assertEquals("Chest X-ray", ((TextView) report.findViewById(R.id.tv_tb__doc_topbarHeading)).getText().toString());
    }

    @Test
    public void aTextResultIsShownAsTheLabSentIt() throws Exception {
        // A value that is not a number is still shown as sent, with the unit appended.
        Backend.current().completeLabOrder(order("1", "1"), "Positive");
        LabResultsActivity results = openResultsPush();
        waitForText(results, "Positive g/dL");
        assertTrue(texts(results).contains("Haemoglobin"));
    }

    @Test
    public void aResultOnTheEdgeOfItsRangeIsFlaggedNormal() throws Exception {
        // The value 12 sits on the edge of this test's range, and the flag must still read N.
        Backend.current().completeLabOrder(order("4", "1"), "12");
        LabResultsActivity results = openResultsPush();
        waitForText(results, "12 g/dL");
        View haemoglobin = ProviderSession.row(results.getWindow().getDecorView(), "Haemoglobin");
        assertEquals("N", ((TextView) haemoglobin.findViewById(R.id.tv_testFlag1)).getText().toString());
    }

    /** Hands the lab's first push to the app and taps the notification it posts. */
    private static LabResultsActivity openResultsPush() {
        // Takes the pushes queued for the patient's device; only the first is delivered.
        List<Map<String, String>> pushes = Backend.current().takePushes("pat@mail.example-device");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("careenzo", pushes.get(0)));
        return (LabResultsActivity) openNotification();
    }

    /** Taps the notification that the push posted: builds the screen its content intent starts. */
    static Activity openNotification() {
        // Taps the most recent notification in the shadow manager's list. Its content intent is a
        // PendingIntent, so the shadow's saved intent is what gets built.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        Intent tap = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
        Activity screen = ProviderSession.follow(tap);
        // idle runs the new screen's start-up work before the caller inspects it.
        idle();
        return screen;
    }
}
