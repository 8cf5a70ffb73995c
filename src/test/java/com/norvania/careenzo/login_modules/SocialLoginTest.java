/*
 * Robolectric tests of Google and Facebook sign-in from LoginWithDifferentMenthodsActivity, with
 * the signed-in account set by static setDeviceAccount calls on GoogleSignIn and FacebookSdk.
 * signIn clicks a sign-in row, builds the activity that click starts for result and passes its
 * result back. The test then waits on the started screen, the stored profile or a toast. An
 * unknown Google account ends on a prefilled RegisterActivity and a known Facebook account goes
 * home. A missing account, or a user account used from the provider side, is refused.
 */
package com.norvania.careenzo.login_modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.norvania.careenzo.R;
import com.norvania.careenzo.RegisterActivity;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** S5: Google and Facebook sign-in through the stand-ins with an account the host hands them. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOutOfTheDevice() {
        // The device accounts are static settings, so they are cleared after each test to keep one
        // test's account out of the next.
        GoogleSignIn.setDeviceAccount(null);
        FacebookSdk.setDeviceAccount(null, null, null, null);
    }

    @Test
    public void unknownGoogleAccountSignsUpThroughTheFilledInForm() throws Exception {
        TestBackend.fresh();
        // The backend is fresh, so this Google id has no account and sign-in leads to
        // registration.
        GoogleSignIn.setDeviceAccount(new GoogleSignInAccount("g-41", "Gina Mail", "gina@mail.example", null));
        Activity methods = methodsScreen(R.id.bt_loginwithuser);

        signIn(methods, R.id.rl_gmailLogin);
        // peekNextStartedActivity leaves the start queued, so the wait does not consume the
        // RegisterActivity intent taken next.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent registerIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());
        Activity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        // The form arrives with the account's name and e-mail filled in; gender, phone and date of
        // birth are entered by hand.
        assertEquals("Gina Mail", ((EditText) register.findViewById(R.id.et_userName)).getText().toString());
        assertEquals("gina@mail.example", ((EditText) register.findViewById(R.id.et_email)).getText().toString());
        register.findViewById(R.id.btn_female).performClick();
        ((EditText) register.findViewById(R.id.et_phoneNumberField)).setText("9876512345");
        ((EditText) register.findViewById(R.id.et_dob)).setText("1992-04-01");
        register.findViewById(R.id.bt_register).performClick();
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Gina Mail", App.getSharedPre().getProfileModel().getDetails().getUsername());
        // Checking the Google id afterwards succeeds with "1", showing the registration stored
        // that social id.
        RegisterPojo known = TestBackend.await(new RegisterVm().chackSocialId(register, "g-41", "1", "", "x", "Android"));
        assertEquals("1", known.getSuccess());
    }

    @Test
    public void knownFacebookAccountGoesHome() throws Exception {
        TestBackend.fresh();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers the Facebook id fb-7 through RegisterVm first and keeps the id the backend
        // assigned, so the later sign-in with the same id counts as a known account.
        String id = TestBackend.await(new RegisterVm().facebookLoginResults(host, "1", "fay@mail.example", "Fay Book", "fb-7",
                "android", "", "fay-device", "English", "facebook", "", "Female", "91", "", "", "", "", "", "0", "",
                "9876500007", "", "", "", "1990-02-02")).getDetails().getId();
        FacebookSdk.setDeviceAccount("fb-7", "Fay Book", "fay@mail.example", null);
        Activity methods = methodsScreen(R.id.bt_loginwithuser);

        signIn(methods, R.id.rl_faceBookLogin);
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored profile is the account registered above, matched by its id.
        assertEquals(id, App.getSharedPre().getProfileModel().getDetails().getId());
    }

    @Test
    public void noAccountOrAnotherRoleIsRefused() throws Exception {
        TestBackend.fresh();
        Activity methods = methodsScreen(R.id.bt_loginwithprovider);
        // No device account is set yet: Google sign-in ends with "Something went wrong" and
        // Facebook with "Cancel", both read right after signIn's idle without a wait.
        signIn(methods, R.id.rl_gmailLogin);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        signIn(methods, R.id.rl_faceBookLogin);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers fb-7 with the same call as the user test, then signs in with it from the
        // provider side.
        TestBackend.await(new RegisterVm().facebookLoginResults(host, "1", "fay@mail.example", "Fay Book", "fb-7",
                "android", "", "fay-device", "English", "facebook", "", "Female", "91", "", "", "", "", "", "0", "",
                "9876500007", "", "", "", "1990-02-02"));
        FacebookSdk.setDeviceAccount("fb-7", "Fay Book", "fay@mail.example", null);
        signIn(methods, R.id.rl_faceBookLogin);
        // showedToast searches every toast shown, so the wait ends once the refusal has appeared
        // at any point; the next line checks that it is also the latest.
        waitUntil(() -> ShadowToast.showedToast("This account is registered for another role"));
        assertEquals("This account is registered for another role", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getSharedPre().contains());
        // No profile was stored and no screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Activity methodsScreen(int choice) {
        Activity start = Robolectric.buildActivity(UserorProviderActivity.class).setup().get();
        start.findViewById(choice).performClick();
        // The methods screen is built from the intent the chosen user or provider button started,
        // so the choice travels in that intent.
        return Robolectric.buildActivity(LoginWithDifferentMenthodsActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    /** Clicks the sign-in row, runs the stand-in sign-in screen it starts and hands its result back. */
    private void signIn(Activity methods, int row) throws ClassNotFoundException {
        methods.findViewById(row).performClick();
        // The sign-in screen is started for result; the same start is also queued with the
        // application and is taken off there.
        ShadowActivity.IntentForResult started = shadowOf(methods).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        // Only create() runs and the result is read straight after, so the sign-in activity must
        // set its result during onCreate.
        Activity signIn = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).create().get();
        shadowOf(methods).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // Runs the main-looper work posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
