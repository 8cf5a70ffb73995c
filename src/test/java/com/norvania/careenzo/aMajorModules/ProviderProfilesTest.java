/*
 * Signs in as each provider type (lab, pharmacy, hospital, agency), edits its profile screen and
 * saves. Each test then checks the profile the app saved afterwards rather than the edited fields.
 * The lab also edits its company details with building and licence images, which are checked in
 * the same way. Every save goes through save(), which waits for the reply toast and reads the
 * stored profile, and each account comes from signedIn() on the fresh backend.
 */
package com.norvania.careenzo.aMajorModules;

import static com.norvania.careenzo.ProviderSession.idleUntil;
import static com.norvania.careenzo.ProviderSession.idleUntilShown;
import static com.norvania.careenzo.ProviderSession.next;
import static com.norvania.careenzo.ProviderSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMyProfile;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HosMyProfileActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.MyProfileActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PMyProfileActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each provider's profile screen, and the company details, reached from the role's home: a saved
 * edit is what the saved profile then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderProfilesTest {

    /**
     * Serves as the context for the sign-up and sign-in calls; JUnit makes a new test instance,
     * and so a new host, for each test.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Before
    public void emptyBackend() {
        // Each test signs up its own account, so the backend is reset first and one test's
        // accounts stay out of the next.
        TestBackend.fresh();
    }

    @Test
    public void labEditsItsProfileWithAPhotoAndItsCompanyDetails() throws Exception {
        // The last argument picks the provider type; the instanceof checks below confirm which
        // profile screen it leads to.
        Activity home = signedIn("lab@mail.example", "2");
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        tap(home.findViewById(R.id.my_profile_rl));
        Activity profile = next(home);
        assertTrue(profile instanceof MyProfileActivity);
        // The edit icon has to be tapped before the fields and the image picker are used.
        tap(profile.findViewById(R.id.edit_profile_fields_iv));
        tap(profile.findViewById(R.id.iv_addImage));
        // Feeds a bundled picture through the screen's crop step, so the save uploads a file; the
        // check that the saved image ends in ".png" relies on this.
        ProviderSession.crop(profile, ProviderSession.image("face.png"));
        type(profile, R.id.et_name, "Lab Keeper");
        type(profile, R.id.address_et, "Station road 5");
        RegisterPojo.Detail saved = save(profile.findViewById(R.id.save_changes_btn));
        assertEquals("Lab Keeper", saved.getUsername());
        assertEquals("Station road 5", saved.getAddress());
        assertTrue(saved.getImage(), saved.getImage().endsWith(".png"));

        // The company details open from the same home screen, not from the profile screen.
        tap(home.findViewById(R.id.my_labDetails));
        Activity details = next(home);
        assertTrue(details instanceof UpdateClinicDetailsActivity);
        tap(details.findViewById(R.id.iv_edit_doc));
        tap(details.findViewById(R.id.iv_addImage));
        ProviderSession.crop(details, ProviderSession.image("building.png"));
        tap(details.findViewById(R.id.iv_addLicenseImage));
        ProviderSession.crop(details, ProviderSession.image("licence.png"));
        type(details, R.id.et_name, "City Lab North");
        type(details, R.id.et_labAddress, "North road 7");
        type(details, R.id.about_et, "Blood tests every day");
        saved = save(details.findViewById(R.id.save_changes_btn));
        assertEquals("City Lab North", saved.getClinicName());
        assertEquals("North road 7", saved.getClinicAddress());
        assertEquals("Blood tests every day", saved.getAbout());
        assertTrue(saved.getClinicImage(), saved.getClinicImage().endsWith(".png"));
    }

    @Test
    public void pharmacyEditsItsProfile() throws Exception {
        Activity home = signedIn("pharma@mail.example", "3");
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        tap(home.findViewById(R.id.my_profile_rl));
        Activity profile = next(home);
        assertTrue(profile instanceof PMyProfileActivity);
        tap(profile.findViewById(R.id.edit_profile_fields_iv));
        type(profile, R.id.et_name, "Pharma Keeper");
        type(profile, R.id.et_pharName, "Corner Pharmacy");
        RegisterPojo.Detail saved = save(profile.findViewById(R.id.save_changes_btn));
        assertEquals("Pharma Keeper", saved.getUsername());
        assertEquals("Corner Pharmacy", saved.getClinicName());
    }

    @Test
    public void hospitalEditsItsProfile() throws Exception {
        Activity home = signedIn("hospital@mail.example", "4");
        // Hospital and agency reach their profile through the toolbar menu rather than through the
        // settings tab.
        Activity profile = profileFromMenu(home);
        assertTrue(profile instanceof HosMyProfileActivity);
        tap(profile.findViewById(R.id.edit_profile_fields_iv));
        type(profile, R.id.et_name, "Hospital Keeper");
        type(profile, R.id.et_labName, "General Hospital");
        RegisterPojo.Detail saved = save(profile.findViewById(R.id.save_changes_btn));
        assertEquals("Hospital Keeper", saved.getUsername());
        assertEquals("General Hospital", saved.getClinicName());
        // After the save, the screen must also show the new hospital name.
        idleUntilShown(profile, "General Hospital");
    }

    @Test
    public void agencyEditsItsProfileAndKeepsItsName() throws Exception {
        Activity home = signedIn("agency@mail.example", "5");
        Activity profile = profileFromMenu(home);
        assertTrue(profile instanceof AgencyMyProfile);
        tap(profile.findViewById(R.id.edit_profile_fields_iv));
        type(profile, R.id.et_name, "Agency Keeper");
        type(profile, R.id.about_et, "Care at home");
        RegisterPojo.Detail saved = save(profile.findViewById(R.id.save_changes_btn));
        assertEquals("Agency Keeper", saved.getUsername());
        assertEquals("Care at home", saved.getAbout());
        // The clinic name is never typed on this screen, so this shows that the save carries it
        // through unchanged.
        assertEquals("Heart Clinic", saved.getClinicName());
    }

    private Activity signedIn(String email, String userType) throws Exception {
        // Signs up with the given type, then signs in with the same email, and returns the home
        // screen that the app start opens.
        TestBackend.signUp(host, "Owner", email, "2", userType);
        ProviderSession.signIn(host, email, userType);
        return ProviderSession.startApp();
    }

    /** The toolbar picture opens the profile menu; "my profile" opens the profile screen. */
    private static Activity profileFromMenu(Activity home) {
        tap(home.findViewById(R.id.tv_logout));
        // The tap starts the menu activity, and next builds it from the home screen's started
        // intent.
        Activity menu = next(home);
        tap(menu.findViewById(R.id.my_profile_rl));
        return next(menu);
    }

    /**
     * Sets the text directly; the id must name an EditText on that screen, or the cast throws.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Taps save, waits for the reply and returns the profile the app then holds. */
    private static RegisterPojo.Detail save(View button) throws InterruptedException {
        // Clears earlier toasts, for example from the image pick, so the wait below reacts only to
        // this save's reply.
        ShadowToast.reset();
        tap(button);
        // Any toast ends the wait; the next check then fails with the toast's text if it does not
        // end with "updated".
        idleUntil("the save's reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("updated"));
        // Reads the profile back from shared preferences, so the assertions test what the app
        // stored.
        return App.getSharedPre().getProfileModel().getDetails();
    }
}
