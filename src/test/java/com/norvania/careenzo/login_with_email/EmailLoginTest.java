/*
 * Robolectric tests of e-mail login. emailScreen walks from UserorProviderActivity through the
 * chosen login button and the e-mail row to LoginWithEmailActivity, and login types the two fields
 * and clicks. The test then waits for App.getSharedPre() to hold a profile, or for a toast. A
 * patient goes to MainActivity, and a doctor goes to DoctorMainActivity with user type "1". Bad
 * input is caught on the form, and a wrong password is refused by the backend.
 */
package com.norvania.careenzo.login_with_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** S3: e-mail login from the user/provider choice, as a patient and as a provider (a doctor). */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void patientLogsInAndGoesHome() throws Exception {
        TestBackend.fresh();
        // Signs up the patient before the screens are built and keeps the backend id to compare
        // with the stored profile; the test expects such an account to log in with secret12.
        String id = TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "")
                .getDetails().getId();
        Activity login = emailScreen(R.id.bt_loginwithuser);

        login(login, "pat@mail.example", "secret12");
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, App.getSharedPre().getProfileModel().getDetails().getId());
    }

    @Test
    public void providerLogsInAsDoctor() throws Exception {
        TestBackend.fresh();
        // Signed up with the arguments "2" and "1" instead of the patient's "1" and "", and logged
        // in from the provider button.
        TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Doc Tor", "doc@mail.example", "2", "1");
        Activity login = emailScreen(R.id.bt_loginwithprovider);

        login(login, "doc@mail.example", "secret12");
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(DoctorMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored user type "1" goes with the route to DoctorMainActivity.
        assertEquals("1", App.getSharedPre().getProfileModel().getDetails().getUserType());
    }

    @Test
    public void screenCatchesBadInputAndShowsTheBackendsRefusal() throws Exception {
        TestBackend.fresh();
        TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "");
        Activity login = emailScreen(R.id.bt_loginwithuser);

        // Both errors appear right after the click: pat@mail fails the format check, and "short"
        // has five characters, below the minimum of eight.
        login(login, "pat@mail", "short");
        assertEquals("Please write proper Format", ((EditText) login.findViewById(R.id.et_email)).getError().toString());
        assertEquals("Minimum 8 character required", ((EditText) login.findViewById(R.id.et_password1)).getError().toString());

        // Valid input reaches the backend, so the wrong password is reported asynchronously as a
        // toast, and nothing is stored or started.
        login(login, "pat@mail.example", "wrongpass");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getSharedPre().contains());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** UserorProviderActivity → the chosen login button → LoginWithDifferentMenthodsActivity → e-mail. */
    private Activity emailScreen(int choice) {
        Activity start = Robolectric.buildActivity(UserorProviderActivity.class).setup().get();
        start.findViewById(choice).performClick();
        // The methods screen receives the intent from the chosen login button, carrying the user
        // or provider choice.
        Activity methods = Robolectric.buildActivity(LoginWithDifferentMenthodsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        methods.findViewById(R.id.rl_loginwithemail).performClick();
        // Clicking rl_loginwithemail queued the e-mail screen's intent, which is then used to
        // build it.
        Intent email = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginWithEmailActivity.class, email).setup().get();
    }

    /**
     * Types the e-mail and password and clicks the login button; callers wait themselves when the
     * outcome is asynchronous.
     */
    private static void login(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password1)).setText(password);
        login.findViewById(R.id.bt_loginemail).performClick();
    }

    /**
     * Delegates to TestBackend.idleUntil with a zero Duration.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
