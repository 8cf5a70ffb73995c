/*
 * The constructor must run before home(), cardiologists() or next(), because it resets the
 * backend, stores the patient's profile and fakes the location those screens read. The static
 * helpers walk the patient from MainActivity to the doctor list. next() takes started intents off
 * the application's shared queue, so each helper consumes the starts it waits for.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.squareup.picasso.PicassoProvider;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the patient-side doctor tests share: a cardiologist (fees 300 online, 500 office, 200 emergency;
 * a morning schedule tomorrow for both visits) and a logged-in patient near the clinic, set up through
 * the app's ViewModels; the patient's way from MainActivity's home tab to the cardiologists' list; a
 * bounded wait on the main looper.
 */
final class DoctorPatientFixture {

    /**
     * 86,400,000 ms is 24 hours, formatted in the default time zone: the date one day ahead of
     * now.
     */
    static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));

    /**
     * A plain activity used only as the context for the ViewModel calls, not as a screen under
     * test.
     */
    final Activity host;
    final String doctorId;
    final String patientId;

    DoctorPatientFixture(boolean emergencyOn, String wallet) throws Exception {
        // Resets first, so the doctor and patient signed up below are the only users.
        TestBackend.fresh();
        // Registers Picasso's content provider, from which Picasso takes its context, before any
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        await(new AppointmentVm().updateFeeResults(host, doctorId, "300", "500", "200"));
        // The device string matches CallNowTest's DOCTOR_DEVICE, and emergencyOn maps to "1" or
        // "0".
        await(new DoctorVm().setEmergencyStatusResults(host, doctorId, emergencyOn ? "1" : "0", "doc@mail.example-device"));
        // A single shift date, TOMORROW.
        JSONArray dates = new JSONArray().put(new JSONObject().put("shiftDate", TOMORROW));
        await(new DoctorVm().addAvailabiltyResults(host, doctorId, "1", "09:00", "12:00", "00:30", "0",
                null, null, null, "0", null, null, null, dates, "1", "1"));
        // Stores the patient's sign-up reply as the app's profile, so screens run as this patient.
        // The id is then read back from that stored profile.
        App.getSharedPre().setProfileData(TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", ""));
        patientId = App.getSharedPre().getProfileModel().getDetails().getId();
        // "0" skips the top-up, and any other value is added to the wallet; for example, "50"
        // leaves the patient short of the 200 emergency fee.
        if (!wallet.equals("0")) {
            await(new RegisterVm().addMoneyInWalletResults(host, patientId, "user", wallet));
        }
        // Grants fine location and sets a last known GPS fix, so code reading the location through
        // LocationManager gets these coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.71);
        here.setLongitude(76.71);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** MainActivity's home tab, its specialities shown. */
    static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_specialities);
        // Waits for an adapter and at least one laid-out child before returning, since the
        // specialities load after setup.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return main;
    }

    /** Home tab → Cardiologist (the second speciality) → its doctors listed. */
    static AppointmentsViewerActivity cardiologists() throws InterruptedException {
        MainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.rv_specialities)).getChildAt(1).performClick();
        AppointmentsViewerActivity list = next(AppointmentsViewerActivity.class);
        RecyclerView doctors = list.findViewById(R.id.rv_appointments);
        waitFor(() -> doctors.getAdapter() != null && doctors.getChildCount() > 0);
        return list;
    }

    /** Builds the next screen of that class that the app started, skipping the others it started before. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Polls for at most 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reads from the application's shadow, so starts from any activity count, and each
            // call removes one intent.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) {
                // Nothing started yet: sleep 10 ms, then idle the looper and look again.
                Thread.sleep(10);
            } else if (screen.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, started).setup().get();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // Fails with "not shown in time" when TestBackend.idleUntil, called with Duration.ZERO,
        // returns false.
        assertTrue("not shown in time", TestBackend.idleUntil(shown, Duration.ZERO));
    }
}
