/*
 * Tests "Call now" against a cardiologist who takes emergency calls, using a DoctorPatientFixture
 * for setup. Depending on the wallet given to the fixture, the call either opens
 * VideoChatViewActivity directly or first shows a top-up dialog. That dialog asks for at least the
 * shortfall against the 200 emergency fee. The busy case sets the doctor's busy flag through
 * RegisterVm and advances the main looper's clock until the queued call goes through. Backend
 * state such as push messages, transaction history and wallet balance is read back to confirm each
 * outcome.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.cardiologists;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.next;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.waitFor;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorVisitTest.profile;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorVisitTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "Call now" on a doctor taking emergency calls: wallet check, top-up, busy queue, the call. */
@RunWith(RobolectricTestRunner.class)
public class CallNowTest {

    /**
     * The same device string the fixture registers with emergency status, so pushes meant for the
     * doctor are queued under it.
     */
    private static final String DOCTOR_DEVICE = "doc@mail.example-device";

    @Test
    public void callNowFromTheListRingsTheDoctorAndOpensTheCall() throws Exception {
        // A wallet of 1000 covers the 200 emergency fee, so no top-up dialog comes first.
        new DoctorPatientFixture(true, "1000");
        AppointmentsViewerActivity list = cardiologists();
        ((RecyclerView) list.findViewById(R.id.rv_appointments)).getChildAt(0).findViewById(R.id.ll_call).performClick();
        VideoChatViewActivity call = next(VideoChatViewActivity.class);
        waitFor(() -> text(call, R.id.tv_userName).equals("Doc Tor"));
        assertEquals("Calling", text(call, R.id.tv_callStatus));
        // The first push queued for the doctor's device must be the incoming-call ring.
        Map<String, String> ring = Backend.current().takePushes(DOCTOR_DEVICE).get(0);
        assertEquals("incomingCall", ring.get("type"));
    }

    @Test
    public void aShortWalletIsToppedUpThroughRazorpayBeforeTheCall() throws Exception {
        // A wallet of 50 against the 200 emergency fee.
        DoctorPatientFixture fixture = new DoctorPatientFixture(true, "50");
        DoctorDetailsActivity profile = profile();
        profile.findViewById(R.id.btn_callNow).performClick();
        Dialog topUp = shownDialog(R.id.et_amount);
        // The dialog is prefilled with the shortfall: 200 - 50 = 150.0.
        assertEquals("150.0", ((EditText) topUp.findViewById(R.id.et_amount)).getText().toString());
        ((EditText) topUp.findViewById(R.id.et_amount)).setText("250");
        topUp.findViewById(R.id.btn_yes).performClick();
        // The history must already hold a "Failed" entry before any payment result arrives.
        waitFor(() -> transactions(fixture).contains("Failed"));

        // Delivers the payment result straight to the profile screen, which must then open the
        // call.
        profile.onPaymentSuccess("pay_test1");
        next(VideoChatViewActivity.class);
        // 50 + 250 = 300 in the wallet afterwards.
        assertEquals("300", await(new RegisterVm().walletBalResults(fixture.host, fixture.patientId, "user")).get("walletAmount"));
    }

    @Test
    public void aTopUpBelowTheShortfallIsRefusedOnBothScreens() throws Exception {
        DoctorPatientFixture fixture = new DoctorPatientFixture(true, "50");
        DoctorDetailsActivity profile = profile();
        profile.findViewById(R.id.btn_callNow).performClick();
        assertRefused(shownDialog(R.id.et_amount));
        // Clears the record of shown dialogs, so the next shownDialog finds the list screen's
        // dialog and not the profile's.
        ShadowDialog.reset();
        AppointmentsViewerActivity list = cardiologists();
        ((RecyclerView) list.findViewById(R.id.rv_appointments)).getChildAt(0).findViewById(R.id.ll_call).performClick();
        assertRefused(shownDialog(R.id.et_amount));
        // An empty string means no transaction was recorded for either refused top-up.
        assertEquals("", transactions(fixture));
    }

    @Test
    public void aBusyDoctorQueuesTheCallAndItGoesThroughOnceFree() throws Exception {
        DoctorPatientFixture fixture = new DoctorPatientFixture(true, "1000");
        // Busy flag "1" before the call is placed.
        await(new RegisterVm().setBusySttaus(fixture.host, fixture.doctorId, "1"));
        AppointmentsViewerActivity list = cardiologists();
        ((RecyclerView) list.findViewById(R.id.rv_appointments)).getChildAt(0).findViewById(R.id.ll_call).performClick();
        Dialog queue = shownDialog(R.id.tv_attempt);
        // The queue dialog counts the first attempt.
        assertEquals("Attempt (1)", ((TextView) queue.findViewById(R.id.tv_attempt)).getText().toString());

        await(new RegisterVm().setBusySttaus(fixture.host, fixture.doctorId, "0"));
        // Moves the main looper's clock 31 seconds ahead, running everything posted for that span;
        // the call is expected to start only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        next(VideoChatViewActivity.class);
    }

    /** The latest dialog once it is shown and holds the view (the progress dialogs come and go). */
    private static Dialog shownDialog(int view) throws InterruptedException {
        // Re-reads the latest dialog on each poll, because progress dialogs can be the latest
        // before the wanted one appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(view) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void assertRefused(Dialog topUp) {
        EditText amount = topUp.findViewById(R.id.et_amount);
        amount.setText("100");
        topUp.findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a missing error into "null", so the equality fails instead of
        // throwing.
        assertEquals("Amount should be greater than 150.0", String.valueOf(amount.getError()));
    }

    /** The statuses of the patient's recorded transactions, joined. */
    private static String transactions(DoctorPatientFixture fixture) {
        try {
            StringBuilder out = new StringBuilder();
            // Joins the statuses with single spaces; for example, one failed entry gives "Failed"
            // and none gives "".
            for (GetTransactionHistoryPojo.Datum t : await(new AppointmentVm().getTransactionHistoryResults(fixture.host, fixture.patientId)).getData()) {
                out.append(t.getStatus()).append(' ');
            }
            return out.toString().trim();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
