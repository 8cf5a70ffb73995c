/*
 * Checks that logging out from the patient's or the doctor's settings tab finishes the home
 * screen, opens UserorProviderActivity and leaves no saved profile, so that a fresh SplashActivity
 * then goes to SplashFragmentsViewerActivity. Each test saves a signed-up profile first, so the
 * splash routes straight to that user's home screen.
 */
package com.norvania.careenzo.aMajorModules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.norvania.careenzo.FragmentsSplash.SplashFragmentsViewerActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SplashActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.squareup.picasso.PicassoProvider;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S9: logout from the patient's and from the doctor's settings; the next start shows onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers Picasso's provider, from which Picasso takes its context, before any screen
        // loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Grants these permissions up front so screens that check them go ahead instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void patientLogsOutFromSettings() throws Exception {
        TestBackend.fresh();
        // Saving the sign-up reply as the profile data stands in for a login; without it the
        // splash would not open a home screen.
        App.getSharedPre().setProfileData(TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(),
                "Pat Ient", "pat@mail.example", "1", ""));
        Activity home = homeAfterSplash();

        home.findViewById(R.id.ll_bnb_setting_gray).performClick();
        // Runs the work the tab switch posted, so the settings views exist before the logout row
        // is looked up; otherwise findViewById returns null.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.rl_set_logout).performClick();

        assertLoggedOut(home);
    }

    @Test
    public void doctorLogsOutFromSettings() throws Exception {
        TestBackend.fresh();
        App.getSharedPre().setProfileData(TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(),
                "Doc Tor", "doc@mail.example", "2", "1"));
        Activity home = homeAfterSplash();

        // The doctor's home uses its own ids for the settings tab and the logout row.
        home.findViewById(R.id.ll_bnb_doc_setting_gray).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.logout_rl).performClick();

        assertLoggedOut(home);
    }

    /** SplashActivity with the saved profile opens the home screen of its user type. */
    private Activity homeAfterSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the paused main looper by 1.5 seconds so the splash's delayed start of the next
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Builds the activity the splash started, which is the home screen the caller taps
        // through.
        return ProviderSession.follow(shadowOf(app).getNextStartedActivity());
    }

    private void assertLoggedOut(Activity home) throws Exception {
        waitUntil(home::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Earlier starts stay queued, so they are skipped until the role-choice screen appears; if
        // the queue runs out, next is null and the check below throws, failing the test.
        while (next != null && !next.getComponent().getClassName().equals(UserorProviderActivity.class.getName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(UserorProviderActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(App.getSharedPre().contains());
        // With the profile gone, a new splash must go to onboarding rather than a home screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(SplashFragmentsViewerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The result of idleUntil is ignored here; the checks that follow in assertLoggedOut are
        // what fail the test.
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
