/*
 * Drives the forgot-password screen end to end under Robolectric against a backend that
 * TestBackend.fresh() empties first. Each test walks the real navigation from the user/provider
 * choice to the forgot-password activity, types an address into its e-mail field and taps submit.
 * Backend replies arrive off the main thread, so the waits run the main looper through
 * TestBackend.idleUntil until the screen reacts. The known-address case signs a patient up first
 * so that the account exists; the other case relies on the empty backend.
 */
package com.norvania.careenzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.login_with_email.LoginWithEmailActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S6: forgot password, reached from the e-mail login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Its shadow records every activity started with the application context, and each
     * getNextStartedActivity call removes one of those intents, so every read consumes one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void knownEmailGetsANewPasswordAndReturnsToLogin() throws Exception {
        // The handle is kept so the stored password can be checked at the end.
        Backend backend = TestBackend.fresh();
        // Registers a patient (type "1", empty userType) so the submitted address is known; a bare
        // Activity is enough for the context that signUp passes on.
        TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "");
        Activity forgot = forgotScreen();

        submit(forgot, "pat@mail.example");
        // Finishing is the success signal; waiting for it ensures the reply has been handled
        // before the toast and the next intent are read.
        waitUntil(forgot::isFinishing);

        assertEquals("A new password has been sent to your e-mail", ShadowToast.getTextOfLatestToast());
        // forgotScreen already consumed the intents its own clicks started, so the next one is
        // whatever the forgot screen started on success.
        assertEquals(LoginWithEmailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(backend.passwordFor("pat@mail.example"));
    }

    @Test
    public void badOrUnknownEmailStaysOnTheScreen() throws Exception {
        TestBackend.fresh();
        Activity forgot = forgotScreen();

        submit(forgot, "pat@mail");
        // A malformed address is rejected on the field before any request is sent, so the error
        // can be asserted right after the click without waiting.
        assertEquals("Please write proper Format", ((EditText) forgot.findViewById(R.id.et_email)).getError().toString());

        submit(forgot, "nobody@mail.example");
        // An unknown address does need the round trip: the toast appears only after the reply has
        // been posted to the main looper.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This e-mail is not registered", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());
        // The null holds because forgotScreen took every intent its clicks produced, so any intent
        // here would have come from the failed submit.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** UserorProviderActivity → user → e-mail login → "forgot password". */
    private Activity forgotScreen() {
        // Each hop builds the next activity from the intent the previous click started, so every
        // screen gets the same extras as in the app; if a hop started nothing,
        // getNextStartedActivity returns null and the test fails on it.
        Activity start = Robolectric.buildActivity(UserorProviderActivity.class).setup().get();
        start.findViewById(R.id.bt_loginwithuser).performClick();
        Activity methods = Robolectric.buildActivity(LoginWithDifferentMenthodsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        methods.findViewById(R.id.rl_loginwithemail).performClick();
        Activity login = Robolectric.buildActivity(LoginWithEmailActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        login.findViewById(R.id.tv_forgotPass).performClick();
        return Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static void submit(Activity forgot, String email) {
        ((EditText) forgot.findViewById(R.id.et_email)).setText(email);
        forgot.findViewById(R.id.bt_submitEmail).performClick();
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Duration.ZERO keeps the looper clock still and runs only tasks that are already due.
        // idleUntil gives up after 10 s, and its result is ignored here, which leaves the
        // following assertions to fail.
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
