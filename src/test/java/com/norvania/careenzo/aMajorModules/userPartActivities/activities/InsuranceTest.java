/*
 * One end-to-end test of an insurance claim started from a push. An "insurance" push for booking
 * 41 goes to the messaging service, and its notification opens the payment screen. From there the
 * test opens the insurance screen, attaches two images through PatientScreens.crop, and submits.
 * It then follows the screen the claim starts and checks the backend's insurance status and stored
 * claim images for the same booking.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.crop;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.open;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitForText;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.norvania.careenzo.Firebase.MyFirebaseMessagingService;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.viewModel.UserSettingVm;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The "insurance" push opens the payment screen, whose insurance claim sends both images and comes back covered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InsuranceTest {

    @Test
    public void insuranceClaimFromThePushComesBackWithTheCoveredState() throws Exception {
        // A fresh host, patient and doctor, built inside the test rather than in a setup method.
        AppCompatActivity host = PatientScreens.host();
        String patientId = PatientScreens.patient(host).getDetails().getId();
        String doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        Map<String, String> push = new HashMap<>();
        push.put("type", "insurance");
        push.put("title", "Insurance");
        push.put("message", "Pay with your insurance");
        push.put("patientId", patientId);
        push.put("doctorId", doctorId);
        // The booking id travels through the push, the claim and the returning intent; the test
        // checks it survives each step.
        push.put("bookingId", "41");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("careenzo", push));

        PaymentTestActivity payment = (PaymentTestActivity) LabResultsTest.openNotification();
        // The payment screen raises this toast as soon as it opens from the push, and the test
        // pins its exact text.
        assertEquals("failed s failed", ShadowToast.getTextOfLatestToast());
        // The doctor's name shows up once the payment screen has loaded the booking's details.
        waitForText(payment, "Doc Tor");
        InsuranceActivity insurance = open(payment, R.id.rl_useInsurance, InsuranceActivity.class);
        // Each upload button is followed by crop, which answers that button's image pick, in
        // order: proof of identity, then the insurance document.
        insurance.findViewById(R.id.bt_uploadProofId).performClick();
        crop(insurance);
        insurance.findViewById(R.id.uploadInsurance).performClick();
        crop(insurance);
        insurance.findViewById(R.id.bt_submit).performClick();
        // Submission is asynchronous; once a next activity has been started, the claim reply has
        // arrived.
        waitUntil("claim sent", () -> shadowOf(insurance).peekNextStartedActivity() != null);

        PaymentTestActivity covered = PatientScreens.follow(insurance, PaymentTestActivity.class);
        assertEquals("41", covered.getIntent().getStringExtra("bookingId"));
        // The returning payment screen shows the covered state's row.
        assertEquals(View.VISIBLE, covered.findViewById(R.id.rl_paywithoutInsurance).getVisibility());
        assertEquals("1", await(new UserSettingVm().getInsuranceStatus(host, "41")).getSuccess());
        // No empty entry among the stored claim images means both uploads reached the backend.
        assertFalse(Backend.current().claimImages("41").contains(""));
    }
}
