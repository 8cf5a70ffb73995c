package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.pojoClasses.BookingAppoinmentPojo;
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

/**
 * A signed-up doctor and patient (the patient's profile saved as after login), and the bookings
 * between them made through the app's ViewModels as the patient and the doctor would make them.
 */
final class PatientWithDoctor {

    final Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    final String doctorId;
    final String patientId;

    PatientWithDoctor() throws Exception {
        TestBackend.fresh();
        Robolectric.setupContentProvider(PicassoProvider.class);
        doctorId = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        App.getSharedPre().setProfileData(TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", ""));
        patientId = App.getSharedPre().getProfileModel().getDetails().getId();
        await(new RegisterVm().addMoneyInWalletResults(host, patientId, "user", "5000"));
    }

    /** "yyyy-MM-dd" of today plus the days given. */
    static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86_400_000L));
    }

    /** The doctor opens the day for office and online visits; the patient books it from the wallet (type 1 office, 2 online). */
    String book(String date, String time, String type) throws Exception {
        JSONArray dates = new JSONArray().put(new JSONObject().put("shiftDate", date));
        await(new DoctorVm().addAvailabiltyResults(host, doctorId, "1", "00:00", "23:30", "00:30", "0",
                null, null, null, "0", null, null, null, dates, "1", "1"));
        BookingAppoinmentPojo booking = await(new AppointmentVm().appointmentResults(host, patientId, doctorId, date, time,
                type, "Headache", "1", "", "300", "wallet", "00:30", "0", "2"));
        assertEquals(booking.getMessage(), "1", booking.getSuccess());
        return booking.getDetails().getId();
    }

    /** The doctor moves the booking: "1" accept, "2" reject, "4" done. */
    void doctorSets(String bookingId, String status) throws Exception {
        assertEquals("1", await(new DoctorVm().acceptRejectResults(host, bookingId, status)).getSuccess());
    }

    /** MainActivity as the app opens it for a saved patient, with its drawer's row tapped. */
    static MainActivity fromDrawer(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        main.findViewById(row).performClick();
        return main;
    }

    /** The list that a tab page of the screen shows, once it holds rows. */
    static RecyclerView rows(FragmentActivity screen, Class<?> page, int listId) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(listId);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        assertTrue("not shown in time", TestBackend.idleUntil(done, Duration.ZERO));
    }
}
