/*
 * Robolectric tests that register a patient, a doctor and a hospital. Each walks from
 * UserorProviderActivity through RegisterWithDifferentActivity to RegisterActivity, then checks
 * which screen starts next, what App.getSharedPre() holds and what the backend stored.
 * registerScreen chains the three activities by passing each queued start intent to the next
 * buildActivity. fillAccount types the fields every role shares, and crop answers the image picker
 * behind a licence button. Asynchronous replies are awaited with waitUntil, while form errors are
 * asserted straight after the click.
 */
package com.norvania.careenzo.login_modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.RegisterActivity;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** S7: registration from the user/provider choice as a patient, a doctor and a hospital. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * The application whose shadow queues activity starts; getNextStartedActivity takes the oldest
     * start off that queue, so each start is read once and in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void patientRegistersAndGoesHome() throws Exception {
        TestBackend.fresh();
        // The patient form is reached through the bt_aslaboratory button; the assertions below
        // expect MainActivity and an empty user type.
        Activity register = registerScreen(R.id.bt_aslaboratory);
        fillAccount(register, "Pat Ient", "pat@mail.example", "9876512345");
        ((EditText) register.findViewById(R.id.et_dob)).setText("1990-01-01");

        // The click sends the registration off asynchronously, so the test idles until
        // App.getSharedPre().contains() turns true rather than asserting at once.
        register.findViewById(R.id.bt_register).performClick();
        waitUntil(() -> App.getSharedPre().contains());

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Pat Ient", App.getSharedPre().getProfileModel().getDetails().getUsername());
        // A patient is stored with an empty user type, whereas the hospital test expects "4".
        assertEquals("", App.getSharedPre().getProfileModel().getDetails().getUserType());
    }

    @Test
    public void doctorRegistersWithLicenceImagesForReview() throws Exception {
        TestBackend.fresh();
        // Location permissions are granted up front, so choosing the clinic option must not ask
        // for them; the assertNull after the click checks that no permission request was made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity register = registerScreen(R.id.bt_asdoctor);
        // The spinners fill asynchronously. The degree spinner needs more than one entry because
        // setSelection(1) below picks the second, and the speciality spinner needs at least one.
        waitUntil(() -> ((Spinner) register.findViewById(R.id.spinner_degree)).getCount() > 1
                && ((Spinner) register.findViewById(R.id.spinner_specialitySpinner)).getCount() > 0);
        fillAccount(register, "Doc Tor", "doc@mail.example", "9876523456");
        register.findViewById(R.id.btn_clinic).performClick();
        // Runs work the clinic click posted to the main looper before the clinic fields are typed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(register).getLastRequestedPermission());
        ((EditText) register.findViewById(R.id.et_clinicAddress)).setText("Sector 17");
        ((EditText) register.findViewById(R.id.et_clinicName)).setText("Heart Clinic");
        ((Spinner) register.findViewById(R.id.spinner_degree)).setSelection(1);
        // Idling runs the looper work the selection posts, so the chosen degree reaches the form
        // before registering.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) register.findViewById(R.id.et_licenseNumber)).setText("LIC-77");
        // Front and back licence images are each fed through crop; the failing-form test shows
        // that registering without them is refused with toasts.
        crop(register, R.id.iv_Frontadd);
        crop(register, R.id.iv_backImage);

        register.findViewById(R.id.bt_register).performClick();
        // A doctor is not logged in on success; the test waits for an alert dialog whose layout
        // contains confirmBooking, which carries the review message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirmBooking) != null);

        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) review.findViewById(R.id.tv_text)).getText().toString().contains("submitted for review"));
        // Nothing was stored locally, so the doctor account is read back below by logging in
        // through RegisterVm directly with the same e-mail and password.
        assertFalse(App.getSharedPre().contains());
        RegisterPojo doctor = TestBackend.await(new RegisterVm().loginResult(register, "2", "doc@mail.example", "secret12",
                "x", "android", "1", "English", "1"));
        // Clinic name and address come from the two fields typed earlier, and a non-empty
        // qualification reflects the degree picked at index 1.
        assertEquals("Heart Clinic", doctor.getDetails().getClinicName());
        assertEquals("Sector 17", doctor.getDetails().getClinicAddress());
        assertFalse(doctor.getDetails().getQualification().isEmpty());
    }

    @Test
    public void hospitalRegistersFromThePharmacyButton() throws Exception {
        TestBackend.fresh();
        // The hospital form is reached through the bt_aspharmacy button.
        Activity register = registerScreen(R.id.bt_aspharmacy);
        fillAccount(register, "Ann Admin", "city@mail.example", "9876534567");
        ((EditText) register.findViewById(R.id.et_regHospital)).setText("City Hospital");
        ((EditText) register.findViewById(R.id.et_regHospitalAddress)).setText("Ring road 4");

        register.findViewById(R.id.bt_register).performClick();
        waitUntil(() -> App.getSharedPre().contains());

        // A hospital account goes to HospitalMainActivity, is stored with user type "4", and keeps
        // the name typed into et_regHospital as its clinic name.
        assertEquals(HospitalMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", App.getSharedPre().getProfileModel().getDetails().getUserType());
        assertEquals("City Hospital", App.getSharedPre().getProfileModel().getDetails().getClinicName());
    }

    @Test
    public void formCatchesMissingFieldsAndTheBackendRefusesATakenEmail() throws Exception {
        TestBackend.fresh();
        TestBackend.signUp(Robolectric.buildActivity(Activity.class).get(), "Pat Ient", "pat@mail.example", "1", "");
        Activity register = registerScreen(R.id.bt_aslaboratory);
        // With the form empty, the click sets field errors that are read straight after
        // performClick, with no wait.
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("A value is required", ((EditText) register.findViewById(R.id.et_userName)).getError().toString());
        assertEquals("Field required", ((EditText) register.findViewById(R.id.et_phoneNumberField)).getError().toString());
        assertEquals("Please select gender", ((EditText) register.findViewById(R.id.et_gender)).getError().toString());
        assertEquals("Field required", ((EditText) register.findViewById(R.id.et_dob)).getError().toString());

        fillAccount(register, "Pat Two", "pat@mail.example", "9876512345");
        ((EditText) register.findViewById(R.id.et_dob)).setText("1990-01-01");
        ((EditText) register.findViewById(R.id.et_confirmPassword)).setText("secret13");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals("Password does not match", ((EditText) register.findViewById(R.id.et_confirmPassword)).getError().toString());
        ((EditText) register.findViewById(R.id.et_confirmPassword)).setText("secret12");
        // With matching passwords the form passes, and the refusal comes back asynchronously as a
        // toast.
        register.findViewById(R.id.bt_register).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This e-mail is already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getSharedPre().contains());

        // city@mail is rejected by the e-mail format check before anything is sent.
        Activity hospital = registerScreen(R.id.bt_aspharmacy);
        fillAccount(hospital, "Ann Admin", "city@mail", "9876534567");
        ((EditText) hospital.findViewById(R.id.et_regHospital)).setText("City Hospital");
        ((EditText) hospital.findViewById(R.id.et_regHospitalAddress)).setText("Ring road 4");
        // The latest dialog is recorded before the click; assertSame afterwards shows that no
        // newer dialog was opened, which the test takes to mean no request was sent.
        Dialog lastProgress = ShadowDialog.getLatestDialog();
        hospital.findViewById(R.id.bt_register).performClick();
        assertEquals("Please write proper Format", ((EditText) hospital.findViewById(R.id.et_email)).getError().toString());
        assertSame("no request sent", lastProgress, ShadowDialog.getLatestDialog());

        // The doctor form is sent with the solo option, an address and a licence number but no
        // degree and no images. Each gap is reported as a toast: showedToast finds the first two
        // among all toasts shown, and the back-image toast is the latest.
        Activity doctor = registerScreen(R.id.bt_asdoctor);
        fillAccount(doctor, "Doc Tor", "doc@mail.example", "9876523456");
        doctor.findViewById(R.id.btn_solo).performClick();
        ((EditText) doctor.findViewById(R.id.et_clinicAddress)).setText("Main road 1");
        ((EditText) doctor.findViewById(R.id.et_licenseNumber)).setText("LIC-77");
        doctor.findViewById(R.id.bt_register).performClick();
        assertTrue(ShadowToast.showedToast("Please select degree"));
        assertTrue(ShadowToast.showedToast("Please upload License Front Image"));
        assertEquals("Please upload License Back Image", ShadowToast.getTextOfLatestToast());
    }

    /** UserorProviderActivity → register → the role button → RegisterActivity. */
    private Activity registerScreen(int role) {
        Activity start = Robolectric.buildActivity(UserorProviderActivity.class).setup().get();
        start.findViewById(R.id.tv_register).performClick();
        // Clicking tv_register queued the start of the role screen; getNextStartedActivity hands
        // that intent, extras included, to buildActivity.
        Activity roles = Robolectric.buildActivity(RegisterWithDifferentActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        roles.findViewById(role).performClick();
        // The role button's intent becomes RegisterActivity's intent, so whatever the button put
        // into it reaches the form.
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Types the fields every role shares; both password fields get secret12, so the mismatch check
     * only needs to change the confirmation.
     */
    private static void fillAccount(Activity register, String name, String email, String phone) {
        ((EditText) register.findViewById(R.id.et_userName)).setText(name);
        ((EditText) register.findViewById(R.id.et_email)).setText(email);
        ((EditText) register.findViewById(R.id.et_phoneNumberField)).setText(phone);
        ((EditText) register.findViewById(R.id.et_password)).setText("secret12");
        ((EditText) register.findViewById(R.id.et_confirmPassword)).setText("secret12");
        // Gender is chosen by clicking btn_male, not typed; an empty form reports the missing
        // gender on et_gender.
        register.findViewById(R.id.btn_male).performClick();
    }

    /** Clicks an image button and answers the cropper stand-in's picker with a picture file. */
    private void crop(Activity register, int button) throws Exception {
        // The button id is part of the file name, so the front and back images are written to
        // different files.
        File picture = new File(app.getFilesDir(), "licence" + button + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The click starts the cropper activity for result; its intent is read from the register
        // activity's shadow.
        register.findViewById(button).performClick();
        ShadowActivity.IntentForResult toCropper = shadowOf(register).getNextStartedActivityForResult();
        // A start for result is also queued with the application. Taking it off there keeps later
        // getNextStartedActivity calls from returning the cropper instead of the screen a test
        // checks.
        shadowOf(app).getNextStartedActivity();
        // The activity is built from the class named in the intent and only created, which runs
        // its onCreate and with it the picker request read next.
        Activity cropper = Robolectric.buildActivity(
                Class.forName(toCropper.intent.getComponent().getClassName()).asSubclass(Activity.class), toCropper.intent)
                .create().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity();
        // Answers the picker as if the user chose the file, then hands the cropper's result code
        // and intent back to the register screen under the original request.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(register).receiveResult(toCropper.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Runs main-looper work that the result delivery posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each wait in this class goes through TestBackend.idleUntil with a zero Duration.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(done, Duration.ZERO);
    }
}
