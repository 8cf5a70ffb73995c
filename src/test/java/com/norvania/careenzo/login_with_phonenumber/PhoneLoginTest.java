/*
 * Robolectric tests of phone login. phoneScreen reaches LoginWithPhoneNumberActivity from the user
 * button, a number is typed and sent, and codeDialogShown waits for the alert dialog holding the
 * OTP view. The code is read through otpFor on the Backend that TestBackend.fresh returns, after
 * the request that issued it. enter types it into the dialog, and the test waits for a stored
 * profile or a toast. A short number is refused on the form, while an unknown number and a wrong
 * code are refused by the backend.
 */
package com.norvania.careenzo.login_with_phonenumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import in.aabhasjindal.otptextview.OtpTextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** S4: phone login with the one-time code that the backend stand-in keeps instead of sending it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * The tests expect the account from TestBackend.signUp to be found by this number; 9000000000
     * is used as a number with no account.
     */
    private static final String PHONE = "9876510000";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void patientEntersTheCodeAndGoesHome() throws Exception {
        // fresh returns the Backend, which is kept to read the one-time code for PHONE.
        Backend backend = TestBackend.fresh();
        String id = TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "")
                .getDetails().getId();
        AlertDialog dialog = codeDialog();
        // The code is read only after codeDialog has sent the number, since that request is what
        // issues it.
        String otp = backend.otpFor(PHONE);
        // The dialog's text names the number the code went to.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_text)).getText().toString().contains(PHONE));

        // Typing the code is the only action; no button is clicked before waiting for the stored
        // profile.
        enter(dialog, otp);
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, App.getSharedPre().getProfileModel().getDetails().getId());
    }

    @Test
    public void shortNumberWrongCodeAndUnknownNumberAreRefused() throws Exception {
        Backend backend = TestBackend.fresh();
        TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "");
        Activity phone = phoneScreen();
        EditText number = phone.findViewById(R.id.et_phoneNumberField);
        number.setText("987651");
        phone.findViewById(R.id.bt_loginphonenumber).performClick();
        // The six-digit 987651 is refused on the form, and the error is read at once with no wait.
        assertEquals("Please enter valid mobile number", number.getError().toString());

        number.setText("9000000000");
        phone.findViewById(R.id.bt_loginphonenumber).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A well-formed number without an account is refused by the backend with a toast.
        assertEquals("This phone number is not registered", ShadowToast.getTextOfLatestToast());

        number.setText(PHONE);
        phone.findViewById(R.id.bt_loginphonenumber).performClick();
        AlertDialog dialog = codeDialogShown();
        String otp = backend.otpFor(PHONE);
        // Picks a code that cannot match: 2222 if the real code is 1111, otherwise 1111; a real
        // code of 4821, for example, gets 1111.
        enter(dialog, otp.equals("1111") ? "2222" : "1111");
        // The wait ends once "Wrong OTP" has been shown; it is then checked to be the latest
        // toast, with nothing stored or started.
        waitUntil(() -> ShadowToast.showedToast("Wrong OTP"));
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getSharedPre().contains());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** UserorProviderActivity → user → phone login → the number → the code dialog. */
    private AlertDialog codeDialog() throws InterruptedException {
        Activity phone = phoneScreen();
        ((EditText) phone.findViewById(R.id.et_phoneNumberField)).setText(PHONE);
        phone.findViewById(R.id.bt_loginphonenumber).performClick();
        return codeDialogShown();
    }

    /**
     * Waits for the latest alert dialog to contain otp_view, so an earlier dialog without that
     * view is not taken.
     */
    private static AlertDialog codeDialogShown() throws InterruptedException {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.otp_view) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Each screen is built from the intent the previous click queued: the user button, then the
     * phone row on the methods screen.
     */
    private Activity phoneScreen() {
        Activity start = Robolectric.buildActivity(UserorProviderActivity.class).setup().get();
        start.findViewById(R.id.bt_loginwithuser).performClick();
        Activity methods = Robolectric.buildActivity(LoginWithDifferentMenthodsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        methods.findViewById(R.id.rl_loginwithphonenumber).performClick();
        return Robolectric.buildActivity(LoginWithPhoneNumberActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Types the whole code into the OtpTextView's first child, which the cast takes to be an
     * EditText.
     */
    private static void enter(AlertDialog dialog, String otp) {
        OtpTextView field = dialog.findViewById(R.id.otp_view);
        ((EditText) field.getChildAt(0)).setText(otp);
    }

    /**
     * Delegates to TestBackend.idleUntil with a zero Duration.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
