package com.norvania.careenzo.viewModel;

import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.pojoClasses.BookingAppoinmentPojo;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's ViewModels against the backend stand-in: what one call stores, the next one reads. */
@RunWith(RobolectricTestRunner.class)
public class BookingThroughViewModelsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void bookingGoesToTheDoctorsPendingListAndAcceptingMovesItToBothUpcomingLists() throws Exception {
        TestBackend.fresh();
        RegisterVm registerVm = new RegisterVm();
        String doctorId = TestBackend.signUp(activity, "Doc Tor", "doc@mail.example", "2", "1").getDetails().getId();
        String patientId = TestBackend.signUp(activity, "Pat Ient", "pat@mail.example", "1", "").getDetails().getId();

        assertEquals("0", await(registerVm.loginResult(activity, "1", "pat@mail.example", "wrong", "pat-device", "android", "", "English", "1")).getSuccess());
        assertEquals(patientId, await(registerVm.loginResult(activity, "1", "pat@mail.example", "secret12", "pat-device", "android", "", "English", "1")).getDetails().getId());

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        JSONArray dates = new JSONArray().put(new JSONObject().put("shiftDate", tomorrow));
        Map schedule = await(new DoctorVm().addAvailabiltyResults(activity, doctorId, "1", "09:00", "12:00", "00:30", "0",
                null, null, null, "0", null, null, null, dates, "1", "1"));
        assertEquals("1", schedule.get("success"));
        await(registerVm.addMoneyInWalletResults(activity, patientId, "user", "1000"));

        AppointmentVm appointmentVm = new AppointmentVm();
        BookingAppoinmentPojo booking = await(appointmentVm.appointmentResults(activity, patientId, doctorId, tomorrow, "09:30",
                "1", "Headache", "1", "", "300", "wallet", "00:30", "0", "2"));
        assertEquals("1", booking.getSuccess());
        String bookingId = booking.getDetails().getId();

        DocPendindAppointmentPojo pending = await(appointmentVm.pendingResults(activity, doctorId, "2"));
        assertEquals(bookingId, pending.getDetails().get(0).getId());
        assertEquals("700", await(registerVm.walletBalResults(activity, patientId, "user")).get("walletAmount"));

        assertEquals("1", await(new DoctorVm().acceptRejectResults(activity, bookingId, "1")).getSuccess());
        assertEquals(bookingId, await(appointmentVm.upcomingResults(activity, patientId, "1", "")).getDetails().get(0).getId());
        assertEquals(bookingId, await(new DoctorVm().doctorUserResults(activity, doctorId, "1")).getDetails().get(0).getId());
        assertEquals("0", await(appointmentVm.pendingResults(activity, doctorId, "2")).getSuccess());
    }
}
