/*
 * Checks the patient's settings screens under Robolectric against a test backend. The areas
 * covered are profile editing with an image, adding family members from settings and from booking,
 * the online-fee guard, the push switch, and the help and invite rows. Each test starts from a
 * patient signed up through PatientScreens on a plain host activity. Screens are opened with
 * PatientScreens helpers, and results are confirmed either on screen or by querying the backend
 * directly through view models with await. settingsTab and page are local helpers: one selects the
 * settings tab, the other reads the URL a row's web screen loads.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.crop;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.follow;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.idle;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.open;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitForText;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.suke.widget.SwitchButton;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile, family members, push notifications, and the help pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileSettingsTest {

    /**
     * A bare activity used as the Context for view-model calls made straight from the tests,
     * outside any screen.
     */
    private final AppCompatActivity host = PatientScreens.host();
    /**
     * The signed-up patient, whose id the tests pass to backend queries.
     */
    private RegisterPojo patient;

    @Before
    public void signedUpPatient() throws Exception {
        patient = PatientScreens.patient(host);
    }

    /**
     * Clicks the bottom-bar settings item and drains the main looper so the settings rows exist
     * before callers look them up. It returns the same activity so calls can be chained.
     */
    private static MainActivity settingsTab(MainActivity main) {
        main.findViewById(R.id.ll_bnb_setting_gray).performClick();
        idle();
        return main;
    }

    @Test
    public void editedProfileIsSavedAndShownInTheDrawer() throws Exception {
        // The controller is kept so the home screen can be paused and resumed before the drawer is
        // checked.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ProfileEditActivity profile = open(home.get(), R.id.iv_sideImage, ProfileEditActivity.class);
        // Editing starts from the toolbar's edit icon before the fields are filled.
        profile.findViewById(R.id.iv_tb_editicon).performClick();
        ((EditText) profile.findViewById(R.id.et_nameedit)).setText("Patricia Ient");
        ((EditText) profile.findViewById(R.id.tv_email)).setText("patricia@mail.example");
        ((EditText) profile.findViewById(R.id.tv_address)).setText("5 Hill Street");
        // The image picker is opened and PatientScreens.crop is then run on the screen, so the
        // save carries an image; the stored image URL is checked below.
        profile.findViewById(R.id.iv_addImage).performClick();
        crop(profile);
        profile.findViewById(R.id.save_details_btn).performClick();
        // Polls the profile held in shared preferences, since the save completes asynchronously.
        waitUntil("saved", () -> "Patricia Ient".equals(App.getSharedPre().getProfileModel().getDetails().getUsername()));

        RegisterPojo.Detail saved = App.getSharedPre().getProfileModel().getDetails();
        assertEquals("patricia@mail.example", saved.getEmail());
        assertEquals("5 Hill Street", saved.getAddress());
        // The image value is the failure message, so a wrong URL appears in the report.
        assertTrue(saved.getImage(), saved.getImage().startsWith("http://media.example/uploads/"));
        // The drawer name is read only after the home screen resumes, so the test expects the new
        // name to appear on resume.
        home.pause().resume();
        assertEquals("Patricia Ient", ((TextView) home.get().findViewById(R.id.tv_userNameNavigation)).getText().toString());
    }

    @Test
    public void familyMemberNeedsARelationThenIsAddedAndListed() throws Exception {
        AddFamilyMemberActivity family = open(settingsTab(PatientScreens.home()), R.id.rl_set_family, AddFamilyMemberActivity.class);
        ((EditText) family.findViewById(R.id.et_userName)).setText("Mary Ient");
        ((EditText) family.findViewById(R.id.et_phoneNumberField)).setText("9876511111");
        // A name and phone with no relation chosen is rejected with a toast.
        family.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Relation", ShadowToast.getTextOfLatestToast());

        ((Spinner) family.findViewById(R.id.spinner_relationshipSpinner)).setSelection(1);
        // Drains the looper after the spinner selection is set, so it is applied before the next
        // submit; index 1 is later stored as the relation "Mother".
        idle();
        ((EditText) family.findViewById(R.id.et_userName)).setText("");
        // With a relation but an empty name, the name field gets an error.
        family.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("Field Required", ((EditText) family.findViewById(R.id.et_userName)).getError().toString());
        // The empty family list confirms that neither rejected submit reached the backend.
        assertTrue(await(new UserSettingVm().getFamilyMembersReults(host, patient.getDetails().getId())).getDetails().isEmpty());

        ((EditText) family.findViewById(R.id.et_userName)).setText("Mary Ient");
        family.findViewById(R.id.btn_submit).performClick();
        // The success toast marks the add as done before the backend is queried.
        waitUntil("added", () -> ShadowToast.showedToast("Family member added"));
        GetFamilyMembersPojo members = await(new UserSettingVm().getFamilyMembersReults(host, patient.getDetails().getId()));
        assertEquals("Mother", members.getDetails().get(0).getRelation());
        // Only the end of the stored phone is compared, so anything placed before the entered
        // digits does not fail the test; the phone is the failure message.
        assertTrue(members.getDetails().get(0).getPhone(), members.getDetails().get(0).getPhone().endsWith("9876511111"));

        // A new family screen opened from settings must list the member loaded from the backend.
        AddFamilyMemberActivity again = open(settingsTab(PatientScreens.home()), R.id.rl_set_family, AddFamilyMemberActivity.class);
        waitForText(again, "Mary Ient");
    }

    @Test
    public void memberAddedWhileBookingIsChosenOnTheBookingScreen() throws Exception {
        // A doctor account is signed up so its id can be passed as the booking screen's docId
        // extra.
        String doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        ActivityController<BookAppointmentsActivity> booking = Robolectric.buildActivity(BookAppointmentsActivity.class,
                new Intent(host, BookAppointmentsActivity.class).putExtra("docId", doctorId).putExtra("onlineFee", "300")
                        .putExtra("offlineFee", "200")).setup();
        ((android.widget.RadioButton) booking.get().findViewById(R.id.rb_familyMember)).setChecked(true);
        // With the family-member option checked, the add-member button opens the same family
        // screen from the booking screen.
        AddFamilyMemberActivity family = open(booking.get(), R.id.btn_addMember, AddFamilyMemberActivity.class);
        ((EditText) family.findViewById(R.id.et_userName)).setText("Mary Ient");
        ((Spinner) family.findViewById(R.id.spinner_relationshipSpinner)).setSelection(1);
        idle();
        family.findViewById(R.id.btn_submit).performClick();
        // The family screen must finish itself after the add, returning to booking.
        waitUntil("back to booking", family::isFinishing);

        // The member spinner is read only after booking is paused and resumed, as happens when the
        // family screen closes.
        booking.pause().resume();
        Spinner members = booking.get().findViewById(R.id.spinner_familyMembers);
        // The new member must be selected, shown as the name followed by the relation in
        // parentheses.
        waitUntil("member chosen", () -> "Mary Ient (Mother)".equals(String.valueOf(members.getSelectedItem())));
    }

    @Test
    public void aDoctorWithoutAnOnlineFeeIsNotBookedOnline() throws Exception {
        String doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        // onlineFee is passed as an empty string while offlineFee has a value.
        ActivityController<BookAppointmentsActivity> booking = Robolectric.buildActivity(BookAppointmentsActivity.class,
                new Intent(host, BookAppointmentsActivity.class).putExtra("docId", doctorId).putExtra("onlineFee", "")
                        .putExtra("offlineFee", "200")).setup();
        // Choosing online consultation then only shows a toast.
        booking.get().findViewById(R.id.btn_onlineConsult).performClick();
        assertEquals("Consultation fee not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingPushNotificationsOffStopsThePushes() throws Exception {
        NotificationsActivity notifications = open(settingsTab(PatientScreens.home()), R.id.rl_set_notification, NotificationsActivity.class);
        SwitchButton push = notifications.findViewById(R.id.sb_pushNotification);
        // Waits until the switch shows the stored setting, which is on for a new patient.
        waitUntil("setting shown", push::isChecked);
        // The switch's animation ends and re-posts the setting shown; that request must be answered first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil("setting re-posted", TestBackend::nothingFetching);
        push.toggle(false);
        // The backend's stored status reaching "0" marks the switch-off as saved.
        // InterruptedException is rethrown as an AssertionError because the supplier cannot throw
        // checked exceptions.
        waitUntil("saved", () -> {
            try {
                return "0".equals(await(new UserSettingVm().getPushNotiResults(host, patient.getDetails().getId(), "1"))
                        .getDetails().getNotificationStatus());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        // A doctor adds a diagnosis for the patient; with pushes off, the backend must hold no
        // push for the patient's device key.
        String doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        await(new PhrInformationVm().addDiagnosisResults(host, patient.getDetails().getId(), doctorId, "2", "", "", "", "", "", ""));
        assertTrue(Backend.current().pushesFor("pat@mail.example-device").isEmpty());
    }

    @Test
    public void helpTermsAndFaqOpenTheirPagesAndInviteOpensTheStore() {
        MainActivity main = settingsTab(PatientScreens.home());
        // Each help row must open the web screen with its own page.
        assertEquals("http://careportal.example/about.html", page(main, R.id.rl_set_help));
        assertEquals("http://careportal.example/Termscondition.html", page(main, R.id.rl_set_termsofserviceconsent));
        assertEquals("http://careportal.example/Faqs.html", page(main, R.id.rl_faq));

        // Invite must start a VIEW intent for the store page of this app's own package name.
        main.findViewById(R.id.rl_set_invite_friends).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invite.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), invite.getData().toString());
    }

    /** The page that the row's WebViewMainActivity loads. */
    private static String page(MainActivity main, int rowId) {
        // Clicks the row and builds the web screen it started, then reads the last URL its WebView
        // shadow recorded.
        main.findViewById(rowId).performClick();
        WebViewMainActivity web = follow(main, WebViewMainActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView_main)).getLastLoadedUrl();
        // The URL must be non-empty before it is trimmed and returned for comparison.
        assertFalse(url.isEmpty());
        return url.trim();
    }
}
