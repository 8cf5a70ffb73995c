/*
 * Covers the patient's health-record features: sharing records with chosen doctors, the QR code,
 * the past and family history tabs, and the PHR screen opened from a diagnosis push. Before each
 * test a patient and two doctors are registered on the test backend. Actions are driven through
 * the UI with the PatientScreens helpers open, idle, waitUntil and waitForText. Their effects are
 * then checked on the backend through DoctorVm, UserSettingVm, PhrInformationVm and
 * Backend.current(). Native graphics mode makes bitmaps hold real pixels that ZXing can read, and
 * the qualifiers fix the screen size and density for every test.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.home;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.idle;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.open;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.texts;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitForText;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvania.careenzo.Firebase.MyFirebaseMessagingService;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_DiagnosisFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_LabResultsFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_MedicationFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_VitalFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllergyFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.ImmunizationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastDiseaseFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.SurgicalTreatmentFragment;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.SharePHRPojo;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.suke.widget.SwitchButton;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sharing health records and the QR code, past and family history, and the PHR tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HealthRecordsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own host.
     */
    private final AppCompatActivity host = PatientScreens.host();
    private String patientId;
    private String doctorId;

    @Before
    public void patientAndDoctors() throws Exception {
        // The second doctor gives the selection list two rows, so the search has something to
        // narrow down from.
        patientId = PatientScreens.patient(host).getDetails().getId();
        doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        TestBackend.signUp(host, "Ann Other", "ann@mail.example", "2", "1");
    }

    /**
     * Falls back to an empty list when the success flag is not "1", so callers can assert
     * emptiness without a null check.
     */
    private List<SharePHRPojo.Detail> sharedWithDoctor() throws Exception {
        SharePHRPojo shared = await(new DoctorVm().sharedResults(host, doctorId));
        return "1".equals(shared.getSuccess()) ? shared.getDetails() : new java.util.ArrayList<>();
    }

    /**
     * Opens the settings tab on a new home screen; idle lets the tab's content attach before the
     * share row is looked up.
     */
    private static HealthRecordsActivity shareSettings() {
        MainActivity main = home();
        main.findViewById(R.id.ll_bnb_setting_gray).performClick();
        idle();
        return open(main, R.id.rl_set_share_HealthRecords, HealthRecordsActivity.class);
    }

    @Test
    public void sharingWithADoctorFoundBySearchPutsThePatientOnTheirList() throws Exception {
        HealthRecordsActivity settings = shareSettings();
        ((SwitchButton) settings.findViewById(R.id.sb_shareConsulted)).toggle(false);
        waitUntil("consulted-only saved", () -> {
            try {
                return "1".equals(await(new UserSettingVm().healthRecordsResults(host, patientId)).getDetails().getConsultedOnly());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });

        SelectParticularDoctorsActivity doctors = open(settings, R.id.rl_selectDoctors, SelectParticularDoctorsActivity.class);
        // Waiting for the other doctor's name shows the full list has loaded, so the search below
        // filters loaded rows rather than an empty list.
        waitForText(doctors, "Ann Other");
        doctors.findViewById(R.id.iv_tb_searchButton).performClick();
        ((EditText) doctors.findViewById(R.id.et_searchFeild)).setText("Doc");
        RecyclerView rows = doctors.findViewById(R.id.rv_doctors);
        // The adapter count proves the filter ran, and the child count proves the single row is
        // laid out before getChildAt(0) is used.
        waitUntil("search", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(texts(doctors).contains("Doc Tor"));
        ((SwitchButton) rows.getChildAt(0).findViewById(R.id.sb_shareWith)).toggle(false);
        doctors.findViewById(R.id.btn_sharePhr).performClick();
        waitUntil("shared", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Records shared", ShadowToast.getTextOfLatestToast());
        // The doctor's shared list now names the patient.
        assertEquals("Pat Ient", sharedWithDoctor().get(0).getUsername());
    }

    @Test
    public void anAlreadySharedDoctorSwitchedOffIsNoLongerShared() throws Exception {
        // Shares with the doctor through the backend first, so this doctor's row opens already
        // switched on.
        await(new UserSettingVm().phrResults(host, patientId, doctorId));
        SelectParticularDoctorsActivity doctors = open(shareSettings(), R.id.rl_selectDoctors, SelectParticularDoctorsActivity.class);
        RecyclerView rows = doctors.findViewById(R.id.rv_doctors);
        waitUntil("list", () -> rows.getChildCount() == 2);
        doctors.findViewById(R.id.iv_tb_searchButton).performClick();
        ((EditText) doctors.findViewById(R.id.et_searchFeild)).setText("Doc");
        waitUntil("search", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // Advances the main looper's clock by one second, so work posted with delays up to that
        // long runs before the switch is flipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ((SwitchButton) rows.getChildAt(0).findViewById(R.id.sb_shareWith)).toggle(false);
        doctors.findViewById(R.id.btn_sharePhr).performClick();
        waitUntil("unshared", () -> ShadowToast.getTextOfLatestToast() != null);
        // Switching off an already shared doctor gives a different toast from a new share, and
        // clears the doctor's shared list.
        assertEquals("Records no longer shared", ShadowToast.getTextOfLatestToast());
        assertTrue(sharedWithDoctor().isEmpty());
    }

    @Test
    public void myQrCodeEncodesThePatientsDetails() throws Exception {
        QrCodeGenerateActivity qr = open(home(), R.id.ll_displayQrCode, QrCodeGenerateActivity.class);
        // Reads the pixels the screen actually drew, not data passed to the generator.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qrCodeuser)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Copies the pixels row by row, using the width as the stride, into the array that
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is the failure message, so a mismatch shows the whole payload; the
        // labels are padded with spaces, and the match keeps that padding.
        assertTrue(text, text.contains("Name    : Pat Ient"));
        assertTrue(text, text.contains("Phone   : 9876510000"));
    }

    @Test
    public void pastAndFamilyHistoryShowsItsFourTabs() {
        // The four fragment classes are listed in tab order.
        PastFamilyHistoryActivity history = open(home(), R.id.ll_pastFamilyHistory, PastFamilyHistoryActivity.class);
        assertTabs(history, R.id.tab_pastFamilyHistory, R.id.container_pastFamilyHistory, AllergyFragment.class,
                SurgicalTreatmentFragment.class, PastDiseaseFragment.class, ImmunizationFragment.class);
    }

    @Test
    public void theDiagnosisPushOpensThePhrTabsWithTheDoctorsEntries() throws Exception {
        // The consultation must be completed before the doctor's entries can be added for this
        // patient.
        consultationDone();
        // The second and third values are the ones the PHR screen is later expected to show.
        await(new PhrInformationVm().addVitalresults(host, patientId, "", "170", "72", "98.6", "120", "90", "70", "16",
                "97", "80", "", "", "", "", ""));
        // The diagnosis call must succeed, since its push is what opens the screen under test.
        assertEquals("1", await(new PhrInformationVm().addDiagnosisResults(host, patientId, doctorId, "2", "", "", "",
                "", "", "Review in a month")).get("success"));
        // The backend keeps pushes per device key; earlier steps may push too, so the last one is
        // taken as the diagnosis.
        List<Map<String, String>> pushes = Backend.current().takePushes("pat@mail.example-device");
        Map<String, String> diagnosis = pushes.get(pushes.size() - 1);
        // The type string is checked with the exact spelling the backend sends.
        assertEquals("daignosisReport", diagnosis.get("type"));
        // Hands the push to the app's messaging service the way Firebase would; the service posts
        // a notification, which openNotification then taps.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("careenzo", diagnosis));
        MyPhrPatientPartActivity phr = (MyPhrPatientPartActivity) LabResultsTest.openNotification();

        waitForText(phr, "170");
        assertTrue(texts(phr).contains("72"));
        assertTabs(phr, R.id.tab_UserPhr, R.id.patient_Part_contaioner, Doc_VitalFragment.class,
                Doc_LabResultsFragment.class, Doc_MedicationFragment.class, Doc_DiagnosisFragment.class);
        // Waits for the diagnosis text before walking the pages, so the doctor's data has arrived.
        waitForText(phr, "Essential hypertension");
        ViewPager pager = phr.findViewById(R.id.patient_Part_contaioner);
        // Pages 1 and 2 each list the consulted doctor. instantiateItem returns the fragment the
        // pager already holds for that position, so its view is the one on screen.
        for (int page = 1; page <= 2; page++) {
            ((TabLayout) phr.findViewById(R.id.tab_UserPhr)).getTabAt(page).select();
            idle();
            android.view.View doctors = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
            waitUntil("consulted doctor on page " + page, () -> texts(doctors).contains("Doc Tor"));
        }
    }

    /** A consultation with the doctor, done: his schedule, the patient's wallet, the booking, accepted, completed. */
    private void consultationDone() throws Exception {
        // Tomorrow is now plus 86,400,000 ms (24 hours), formatted in the device's default time
        // zone.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        // Opens the doctor's schedule from 09:00 to 12:00 in 30-minute steps for that one shift
        // date, so the 09:30 booking below falls inside it.
        await(new DoctorVm().addAvailabiltyResults(host, doctorId, "1", "09:00", "12:00", "00:30", "0", null, null, null, "0",
                null, null, null, new JSONArray().put(new JSONObject().put("shiftDate", tomorrow)), "1", "1"));
        // The 1000 credited covers the 300 fee paid from the wallet.
        await(new RegisterVm().addMoneyInWalletResults(host, patientId, "user", "1000"));
        String bookingId = await(new AppointmentVm().appointmentResults(host, patientId, doctorId, tomorrow, "09:30", "1",
                "Headache", "1", "", "300", "wallet", "00:30", "0", "2")).getDetails().getId();
        await(new DoctorVm().acceptRejectResults(host, bookingId, "1"));
        // Only the second status change is asserted, as the last step the PHR entries depend on.
        assertEquals("1", await(new DoctorVm().acceptRejectResults(host, bookingId, "4")).getSuccess());
    }

    /** Selects each tab in turn: the pager then shows that tab's page. */
    @SafeVarargs
    private static void assertTabs(AppCompatActivity screen, int tabsId, int pagerId, Class<? extends Fragment>... pages) {
        // For each tab in turn it asserts that the tab count matches the expected pages, the pager
        // moved to the same index, and the fragment there is the expected class and visible. idle
        // lets the posted page switch run before the checks.
        TabLayout tabs = screen.findViewById(tabsId);
        ViewPager pager = screen.findViewById(pagerId);
        assertEquals(pages.length, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown) && shown.isVisible());
        }
    }
}
