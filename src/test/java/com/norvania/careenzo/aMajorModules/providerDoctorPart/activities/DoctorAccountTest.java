/*
 * Drives the doctor's account screens on a DoctorFixture: payments and withdrawal with bank
 * details, the push notification switch, profile editing and the web pages behind settings rows.
 * Each test taps through the real activities, waits with until() for replies from the backend, and
 * then checks the stored result through the view models (bank details, wallet, push status) or
 * shared preferences.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.shows;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorSettingsTest.openSetting;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.pojoClasses.GetbankDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.suke.widget.SwitchButton;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Profile, push setting, bank details and withdrawal, and the about, FAQ and terms pages. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAccountTest {

    @Test
    public void withdrawingEarningsAsksForBankDetailsFirst() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // Two online bookings on today's date, each paid 300 from the patient's wallet, so the
        // payments screen should show 600.
        for (String time : new String[] {"22:30", "23:00"}) {
            await(new DoctorVm().acceptRejectResults(f.host, f.accepted(day(0), time, "2"), "4"));
        }
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_doc_MyPayment).performClick();
        Activity payments = next(main);
        shows(payments, "600");

        payments.findViewById(R.id.btn_withdraw).performClick();
        // No bank details exist yet, so withdrawing must first ask for them.
        until(() -> ShadowToast.showedToast("Please Add your bank detail first"));
        // Confirming the dialog opens the bank form, which next builds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Activity bank = next(payments);
        ((EditText) bank.findViewById(R.id.tv_holderName)).setText("Doc Tor");
        ((EditText) bank.findViewById(R.id.tv_bankName)).setText("City Bank");
        ((EditText) bank.findViewById(R.id.tv_branchName)).setText("Main road");
        ((EditText) bank.findViewById(R.id.tv_accountNum)).setText("12345678");
        ((EditText) bank.findViewById(R.id.tv_accountNumRe)).setText("12345679");
        ((EditText) bank.findViewById(R.id.tv_ifscCode)).setText("CITY0001");
        ((EditText) bank.findViewById(R.id.tv_emailEt)).setText("doc@mail.example");
        ((Spinner) bank.findViewById(R.id.spinnerAccountTYpe)).setSelection(1);
        // Runs the spinner's selection callback before submit reads it.
        shadowOf(Looper.getMainLooper()).idle();
        bank.findViewById(R.id.btn_submit).performClick();
        // The repeated account number differs in its last digit, so submit must refuse it with
        // this error.
        assertEquals("Account no. mismatch", ((EditText) bank.findViewById(R.id.tv_accountNumRe)).getError().toString());
        ((EditText) bank.findViewById(R.id.tv_accountNumRe)).setText("12345678");
        bank.findViewById(R.id.btn_submit).performClick();
        // The form disables its fields after a successful save, which marks that the reply has
        // arrived.
        until(() -> !bank.findViewById(R.id.tv_holderName).isEnabled());
        // Spinner position 1 is expected to be stored as "Saving Account".
        assertEquals("CITY0001 Saving Account", bankOf(f).getIfsc() + " " + bankOf(f).getAccType());

        payments.findViewById(R.id.btn_withdraw).performClick();
        // Waits for the amount dialog itself, since the latest dialog may still be the earlier
        // bank confirmation.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_amount) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString().equals("Withdraw Money"));
        Dialog withdraw = ShadowDialog.getLatestDialog();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText(".");
        withdraw.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please enter amount", ((EditText) withdraw.findViewById(R.id.et_amount)).getError().toString());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("700");
        withdraw.findViewById(R.id.btn_yes).performClick();
        assertEquals("Amount should be equal or less then 600.0", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("550");
        // Withdrawing 550 of the 600 leaves 50, which is checked both on screen and in the backend
        // wallet.
        withdraw.findViewById(R.id.btn_yes).performClick();
        until(() -> ((TextView) payments.findViewById(R.id.tv_balance)).getText().toString().equals("50"));
        assertEquals("50", await(new RegisterVm().walletBalResults(f.host, f.doctorId, "doctor")).get("walletAmount"));
    }

    @Test
    public void turningPushNotificationsOff() throws Exception {
        DoctorFixture f = new DoctorFixture();
        Activity push = openSetting(R.id.rl_notification);
        SwitchButton toggle = push.findViewById(R.id.sb_pushNotification);
        // Push notifications start switched on for a new doctor.
        until(toggle::isChecked);
        // The switch's animation ends and re-posts the setting shown; that request must be answered first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until(TestBackend::nothingFetching);

        toggle.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the toggle, the backend's status must become "0".
        until(() -> "0".equals(statusOf(f)));
    }

    @Test
    public void editingTheProfileSavesItAndKeepsIt() throws Exception {
        new DoctorFixture();
        Activity profile = openSetting(R.id.profile_rl);
        // Waits until the saved name has loaded into the field before editing it.
        until(() -> ((EditText) profile.findViewById(R.id.name_et)).getText().toString().equals("Doc Tor"));

        // The edit icon turns editing on before the fields are changed.
        profile.findViewById(R.id.iv_edit_doc).performClick();
        ((EditText) profile.findViewById(R.id.name_et)).setText("Doc Tor Junior");
        ((EditText) profile.findViewById(R.id.et_about)).setText("Heart specialist");
        profile.findViewById(R.id.save_details_btn).performClick();

        // The save is judged by the profile stored in shared preferences.
        until(() -> "Doc Tor Junior".equals(App.getSharedPre().getProfileModel().getDetails().getUsername()));
        assertEquals("Heart specialist", App.getSharedPre().getProfileModel().getDetails().getAbout());
    }

    @Test
    public void aboutFaqAndTermsOpenTheirPages() throws Exception {
        new DoctorFixture();
        // Only the about page's URL is trimmed before it is compared.
        assertEquals("http://clinic.example/about.html", page(R.id.about_rl).trim());
        assertEquals("http://clinic.example/Faqs.html", page(R.id.rlfaq));
        assertEquals("http://clinic.example/Termscondition.html", page(R.id.help_rl));
    }

    /**
     * Opens the settings row and returns the URL its WebView loaded last.
     */
    private static String page(int row) throws Exception {
        Activity web = openSetting(row);
        return shadowOf((WebView) web.findViewById(R.id.webView_main)).getLastLoadedUrl();
    }

    private static GetbankDetailsPojo.Detail bankOf(DoctorFixture f) throws InterruptedException {
        return await(new RegisterVm().getBankResults(f.host, f.doctorId, "doctor")).getDetails().get(0);
    }

    /**
     * Runs inside BooleanSupplier lambdas, which cannot throw checked exceptions, so an interrupt
     * becomes an AssertionError.
     */
    private static String statusOf(DoctorFixture f) {
        try {
            return await(new UserSettingVm().getPushNotiResults(f.host, f.doctorId, "2")).getDetails().getNotificationStatus();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
