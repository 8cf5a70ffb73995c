/*
 * Walks the first-run flow under Robolectric, building each activity from the intent the previous
 * one started by way of next(), which also checks the target class. One test goes through splash,
 * the three onboarding pages, the health declaration with both of its links, accept, and the user
 * choice. The other test skips the pages, declines, and then takes the provider and register
 * paths. After each choice the tests check the type, userType and user detail that the choice
 * stores in the App singletons.
 */
package com.norvania.careenzo.FragmentsSplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.HealthDeclarationActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.SplashActivity;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.login_modules.RegisterWithDifferentActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import java.time.Duration;
import me.relex.circleindicator.CircleIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S2: the onboarding pages, the health declaration and its links, and the user/provider choice. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Shared by every navigation step; its shadow holds the started intents that next() consumes
     * in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nextThroughThePagesAcceptAndChooseUser() {
        // The splash runs with these permissions already granted, so the granted path is the one
        // under test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the looper clock 1.5 s so that any start the splash has posted within that time
        // runs; otherwise next() would find no intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity pages = next(SplashFragmentsViewerActivity.class);
        ViewPager pager = pages.findViewById(R.id.viewpager);
        CircleIndicator indicator = pages.findViewById(R.id.circleindiactor);
        // The indicator holds one child per page, so three children means three onboarding pages.
        assertEquals(3, indicator.getChildCount());

        // Two taps from page 0 reach page 2 (0 → 1 → 2); idle() lets the pending pager work settle
        // before the current item is read.
        pages.findViewById(R.id.tv_next).performClick();
        pages.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // A tap on the last page leaves the pager and opens the declaration.
        pages.findViewById(R.id.tv_next).performClick();

        Activity declaration = next(HealthDeclarationActivity.class);
        TextView text = declaration.findViewById(R.id.clickTV);
        // The declaration's links are ClickableSpans inside one TextView; span order is taken as
        // terms first, then privacy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Activity terms = next(WebViewMainActivity.class);
        assertEquals("http://healthapp.example/Termscondition.html",
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.webView_main)).getLastLoadedUrl());
        // The second link's screen is checked only by its webPage extra, without building another
        // WebView activity.
        links[1].onClick(text);
        assertEquals("http://healthapp.example/privacypolicy.html",
                shadowOf(app).getNextStartedActivity().getStringExtra("webPage"));

        declaration.findViewById(R.id.bt_accept).performClick();
        Activity choice = next(UserorProviderActivity.class);
        choice.findViewById(R.id.bt_loginwithuser).performClick();
        next(LoginWithDifferentMenthodsActivity.class);
        // Choosing user stores type "1", an empty userType and detail "user"; the provider choice
        // in the other test stores "2", "1" and "doctor".
        assertEquals("1", App.getSingletonUserType().getType());
        assertEquals("", App.getSingletonUserType().getUserType());
        assertEquals("user", App.getSingleTonModel().getUserDetail());
    }

    @Test
    public void skipDeclineChooseProviderOrRegister() {
        // Builds the pages screen directly, without the splash or the permissions; skip jumps
        // straight to the declaration.
        Activity pages = Robolectric.buildActivity(SplashFragmentsViewerActivity.class).setup().get();
        pages.findViewById(R.id.tv_skip).performClick();
        Activity declaration = next(HealthDeclarationActivity.class);

        declaration.findViewById(R.id.bt_decline).performClick();
        // Declining finishes the declaration but still opens the user/provider choice, which the
        // next line checks.
        assertTrue(declaration.isFinishing());
        Activity choice = next(UserorProviderActivity.class);
        choice.findViewById(R.id.bt_loginwithprovider).performClick();
        next(LoginWithDifferentMenthodsActivity.class);
        assertEquals("2", App.getSingletonUserType().getType());
        assertEquals("1", App.getSingletonUserType().getUserType());
        assertEquals("doctor", App.getSingleTonModel().getUserDetail());
        // The same choice screen is reused after the provider click; the register link's intent is
        // the next one queued.
        choice.findViewById(R.id.tv_register).performClick();
        next(RegisterWithDifferentActivity.class);
    }

    /**
     * Takes the next pending started intent, fails if it targets another class, and sets up that
     * activity with the intent so its extras reach it; if nothing was started, the intent is null
     * and the test fails.
     */
    private Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
