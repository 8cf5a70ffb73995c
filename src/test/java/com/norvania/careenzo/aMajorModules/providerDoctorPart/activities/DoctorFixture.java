package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.squareup.picasso.PicassoProvider;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * The doctor's side as a new doctor has it: an emptied backend, a doctor logged in (the profile the
 * app saves at login), a patient, and bookings made as the patient's screens make them.
 */
final class DoctorFixture {

    final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final Backend backend = TestBackend.fresh();
    final String doctorId;
    final String patientId;

    DoctorFixture() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        patientId = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "").getDetails().getId();
        App.getSharedPre().setProfileData(await(new RegisterVm().loginResult(host, "2", "doc@mail.example", "secret12",
                "doc@mail.example-device", "android", "1", "English", "1")));
    }

    /** yyyy-MM-dd, days from today. */
    static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86_400_000L));
    }

    /** A morning shift 09:00-12:00 of 30-minute slots, online and in the clinic, on the date. */
    void schedule(String date) throws Exception {
        schedule(date, "09:00", "12:00");
    }

    void schedule(String date, String start, String end) throws Exception {
        JSONArray dates = new JSONArray().put(new JSONObject().put("shiftDate", date));
        await(new DoctorVm().addAvailabiltyResults(host, doctorId, "1", start, end, "00:30", "0",
                null, null, null, "0", null, null, null, dates, "1", "1"));
    }

    /** The patient books (type "1" clinic, "2" online), paying from the wallet; the booking's id. */
    String book(String date, String time, String type) throws Exception {
        schedule(date);
        await(new RegisterVm().addMoneyInWalletResults(host, patientId, "user", "300"));
        return await(new AppointmentVm().appointmentResults(host, patientId, doctorId, date, time, type, "Headache", "1", "",
                "300", "wallet", "00:30", "0", "2")).getDetails().getId();
    }

    /** A booking the doctor has accepted. */
    String accepted(String date, String time, String type) throws Exception {
        String id = book(date, time, type);
        await(new DoctorVm().acceptRejectResults(host, id, "1"));
        return id;
    }

    /** The patient shares the health record with the doctor. */
    void share() throws Exception {
        await(new UserSettingVm().phrResults(host, patientId, doctorId));
    }

    /** Builds and shows the activity. */
    static <T extends Activity> T show(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Builds the activity that the screen started last, as Android would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return ProviderSession.follow(intent);
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp threads). */
    static void until(BooleanSupplier done) throws InterruptedException {
        assertTrue("the screen never showed it", TestBackend.idleUntil(done, Duration.ZERO));
    }

    /** Waits until a shown view of the screen holds the text. */
    static void shows(Activity screen, String text) throws InterruptedException {
        until(() -> find(screen.getWindow().getDecorView(), text) != null);
    }

    /** A shown TextView holding the text, or null. */
    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
