/*
 * Drives the app's push path under Robolectric. Each test signs up users with TestBackend, posts
 * the same form requests the app's screens send, then takes the pushes queued for a user and feeds
 * them to MyFirebaseMessagingService. The open helper checks the posted notification's title and
 * returns the Intent its tap would start. Tests then assert that screen's class, its extras or,
 * through opensShowing, text it displays. Setup before each test gives a fresh backend, a doctor,
 * a patient and a doctor shift to book into.
 */
package com.norvania.careenzo.Firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.Booked_VisitHistoryActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.PatientRequestActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LabMainActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PharmacyMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AppointmentDetailsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.AppointmentsHistoryActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.LabResultsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyAppointmentsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyLabTestOrdersActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyOrdersMedsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyPhrPatientPartActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.PaymentTestActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments.MyMedsActivity;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.retrofit.ApiClient;
import com.norvania.careenzo.utils.App;
import com.squareup.picasso.PicassoProvider;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C1: each event's push, queued by the backend stand-in for the user it concerns and delivered
 * through the Firebase stand-in, posts a notification that opens that type's screen for that role.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    /**
     * Dates in the yyyy-MM-dd form the endpoints take, fixed once when the class loads, from the
     * device clock and default time zone. TOMORROW adds 86,400,000 ms, which is 24 hours.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private Backend backend;
    private RegisterPojo doctor, patient;

    @Before
    public void doctorAndPatient() throws Exception {
        // Registers Picasso's content provider, which Robolectric does not install on its own, so
        // code the tests run can use Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        backend = TestBackend.fresh();
        doctor = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1");
        patient = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "");
        // Opens the doctor's shift from 00:00 to 23:30 on both dates. The slot "00:30", read as
        // HH:mm, is 30 minutes, so the 10:00, 11:00, 12:00 and 23:00 times used below all fall on
        // slot boundaries.
        post("addDoctorShiftTiming", "doctorId", id(doctor), "status", "1", "officeStatus", "1", "mroningShiftType", "1",
                "morningStartTime", "00:00", "morningEndTime", "23:30", "morningTimeSlot", "00:30",
                "availabilityList", "[{\"shiftDate\":\"" + TODAY + "\"},{\"shiftDate\":\"" + TOMORROW + "\"}]");
    }

    @Test
    public void aNewBookingsPushOpensTheDoctorsRequestsWithIt() throws Exception {
        // An office visit for tomorrow queues a newbooking push for the doctor. Its tap opens the
        // request list, which must show the patient's name.
        book(TOMORROW, "10:00", "1");
        Intent opened = open(doctor, "newbooking");
        assertEquals(PatientRequestActivity.class.getName(), opened.getComponent().getClassName());
        opensShowing(opened, "Pat Ient");
    }

    @Test
    public void bookingEventsOpenEachSidesScreens() throws Exception {
        // Three bookings. One is an online visit today at 23:00 that goes through accept, reminder
        // and done. One is tomorrow and gets rescheduled, and one tomorrow is refused.
        String today = book(TODAY, "23:00", "2"), later = book(TOMORROW, "10:00", "1"), refused = book(TOMORROW, "11:00", "1");
        // Reads the doctor's pushes queued so far, from the three bookings, and discards them
        // before the events below.
        backend.takePushes(device(doctor));

        // Status 1 accepts: the patient's accept push opens the appointments list.
        post("acceptRejectBookings", "bookingId", today, "status", "1");
        assertEquals(MyAppointmentsActivity.class.getName(), open(patient, "accept").getComponent().getClassName());
        // Listing the patient's upcoming appointments is what queues the reminder pushes here. The
        // patient's reminder opens the appointments list, and the doctor's opens the visit
        // history, which must name the patient.
        post("userUpcomingAppointments", "userId", id(patient), "status", "1", "type", "");
        assertEquals(MyAppointmentsActivity.class.getName(), open(patient, "reminder").getComponent().getClassName());
        Intent visits = open(doctor, "reminder");
        assertEquals(Booked_VisitHistoryActivtiy.class.getName(), visits.getComponent().getClassName());
        opensShowing(visits, "Pat Ient");

        // Status 4 completes the visit: the done push opens the PDF viewer with this booking's id
        // and the doctor's id as extras.
        post("acceptRejectBookings", "bookingId", today, "status", "4");
        Intent prescription = open(patient, "done");
        assertEquals(PdfViewerActivtiy.class.getName(), prescription.getComponent().getClassName());
        assertEquals(today, prescription.getStringExtra("bookingId"));
        assertEquals(id(doctor), prescription.getStringExtra("doctorId"));

        // The patient's reschedule push opens the details screen, which must display the reason.
        // The patient then answers with status 2, which sends the doctor a reschedule push that
        // opens the doctor's main screen.
        post("rescheduleAppointment", "bookingId", later, "date", TOMORROW, "time", "12:00", "reschedule_reason", "Surgery");
        Intent details = open(patient, "reschedule");
        assertEquals(AppointmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        opensShowing(details, "Surgery");
        post("userAcceptRejectBookings", "bookingId", later, "status", "2");
        assertEquals(DoctorMainActivity.class.getName(), open(doctor, "reschedule").getComponent().getClassName());

        // Status 2 from the doctor refuses: the patient's reject push opens the appointment
        // history.
        post("acceptRejectBookings", "bookingId", refused, "status", "2");
        assertEquals(AppointmentsHistoryActivity.class.getName(), open(patient, "reject").getComponent().getClassName());
    }

    @Test
    public void aNewerPushOfTheSameTypeOpensItsOwnBooking() throws Exception {
        // Two bookings in turn, each accepted then completed. Each round's done push must carry
        // that round's booking, so the second round must not open the first booking.
        for (String booking : new String[]{book(TOMORROW, "10:00", "1"), book(TOMORROW, "11:00", "1")}) {
            post("acceptRejectBookings", "bookingId", booking, "status", "1");
            post("acceptRejectBookings", "bookingId", booking, "status", "4");
            assertEquals(booking, open(patient, "done").getStringExtra("bookingId"));
        }
    }

    @Test
    public void orderEventsOpenThePharmacysTheLabsAndThePatientsScreens() throws Exception {
        RegisterPojo pharmacy = TestBackend.signUp(host, "Pharma", "ph@mail.example", "2", "3");
        RegisterPojo lab = TestBackend.signUp(host, "Lab", "lab@mail.example", "2", "2");
        // The cart and order posts below name medicineId 1 and orderId 1, so they rely on the
        // fresh backend giving this medicine and the first order those ids.
        post("addMedicines", "pharmacyId", id(pharmacy), "title", "Paracetamol 500", "type", "2");
        post("addToCart", "userId", id(patient), "pharmacyId", id(pharmacy), "medicineId", "1", "quantity", "1");
        post("medicineOrders", "userId", id(patient), "delivery_type", "2", "payment_type", "1");
        assertEquals(PharmacyMainActivity.class.getName(), open(pharmacy, "neworders").getComponent().getClassName());
        // Status 2 on the pharmacy order sends the patient oaccept. On the lab order below, 2
        // sends laccept and 3 sends ldone.
        post("acceptRejectPhOrders", "orderId", "1", "status", "2");
        assertEquals(MyOrdersMedsActivity.class.getName(), open(patient, "oaccept").getComponent().getClassName());

        // Unlike the medicine order, the lab order's id is read from the reply instead of being
        // assumed.
        String labOrder = post("labTestOrders", "userId", id(patient), "labId", id(lab), "testId", "1", "appointment", "1",
                "type", "1", "testType", "1", "payment_type", "1").getString("orderId");
        assertEquals(LabMainActivity.class.getName(), open(lab, "newlaborders").getComponent().getClassName());
        post("acceptRejectPhOrders", "orderId", labOrder, "status", "2");
        assertEquals(MyLabTestOrdersActivity.class.getName(), open(patient, "laccept").getComponent().getClassName());
        post("acceptRejectPhOrders", "orderId", labOrder, "status", "3");
        assertEquals(LabResultsActivity.class.getName(), open(patient, "ldone").getComponent().getClassName());
    }

    @Test
    public void recordsPrescriptionsAndInsuranceOpenThePatientsScreens() throws Exception {
        post("addDaignosisReport", "userId", id(patient), "doctorId", id(doctor), "daignosisId", "1");
        assertEquals(MyPhrPatientPartActivity.class.getName(), open(patient, "daignosisReport").getComponent().getClassName());
        // The medicine request's push opens the medication screen, which must show the medicine's
        // name.
        post("addMedicineRequest", "userId", id(patient), "doctorId", id(doctor), "medicineId", "101");
        Intent meds = open(patient, "requestMedicine");
        assertEquals(MyMedsActivity.class.getName(), meds.getComponent().getClassName());
        opensShowing(meds, "Paracetamol 500");

        String bookingId = book(TOMORROW, "10:00", "1");
        // The insurance push opens the payment screen with the booking, doctor and patient ids as
        // extras.
        post("addInsurance", "patientId", id(patient), "doctorId", id(doctor), "bookingId", bookingId);
        Intent pay = open(patient, "insurance");
        assertEquals(PaymentTestActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(bookingId, pay.getStringExtra("bookingId"));
        assertEquals(id(doctor), pay.getStringExtra("doctorId"));
        assertEquals(id(patient), pay.getStringExtra("patientId"));
    }

    @Test
    public void aPushWithoutATypeIsStillShown() {
        // A hand-made delivery with only title and message and no type, sent straight to the
        // service without the backend. A notification must still be posted with that title and
        // text.
        Intent delivery = new Intent().putExtra("title", "Hello").putExtra("message", "Hi");
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Delivers the user's queued push of this type to the app's Firebase service, with the user's
     * saved profile, and returns the screen that the notification it posts opens.
     */
    private Intent open(RegisterPojo to, String type) {
        // Scans all taken pushes and keeps the last one whose type matches: with pushes typed
        // accept, done, accept, asking for accept yields the third. Pushes of other types are
        // taken too and not used.
        Map<String, String> push = null;
        for (Map<String, String> data : backend.takePushes(device(to))) {
            push = type.equals(data.get("type")) ? data : push;
        }
        assertNotNull("no " + type + " push", push);
        // Saves this user as the signed-in profile before delivery, so the service handles the
        // push as that user.
        App.getSharedPre().setProfileData(to);
        Intent delivery = new Intent();
        // Every data field becomes a string extra, so the delivery intent carries the push's data.
        for (Map.Entry<String, String> e : push.entrySet()) {
            delivery.putExtra(e.getKey(), e.getValue());
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's title must equal the push's. The Intent returned is the first one
        // saved in its content PendingIntent, which is what a tap starts.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(push.get("title"), shown.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(shown.contentIntent).getSavedIntents()[0];
    }

    /** Opens the screen as the notification's tap would and waits until it shows the text. */
    private static void opensShowing(Intent intent, String text) throws InterruptedException {
        Activity screen = ProviderSession.follow(intent);
        waitFor(() -> shows(screen.getWindow().getDecorView(), text));
    }

    /** Books an office ("1") or online ("2") visit and returns the booking's id. */
    private String book(String date, String time, String type) throws Exception {
        // Uses fixed fields: reason Headache, fee 300, a 30-minute slot and payment type 1. The id
        // comes from the reply's details object.
        return post("userBookingAppointment", "userId", id(patient), "doctorId", id(doctor), "date", date, "time", time,
                "type", type, "reason", "Headache", "appointment_type", "1", "payableFee", "300", "timeSlot", "00:30",
                "payment_type", "1").getJSONObject("details").getString("id");
    }

    /** Posts a form to the backend as the other side's screens do, and returns its reply. */
    private static JSONObject post(String endpoint, String... keysAndValues) throws Exception {
        // Arguments alternate key then value; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(ApiClient.BASE_URL + endpoint).post(form.build()).build();
        // Sends synchronously and closes the response. Any reply whose success is not "1" fails
        // the test, with the endpoint and the whole reply in the message.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            assertEquals(endpoint + ": " + reply, "1", reply.getString("success"));
            return reply;
        }
    }

    private static String id(RegisterPojo user) {
        return user.getDetails().getId();
    }

    private static String device(RegisterPojo user) {
        return user.getDetails().getEmail() + "-device";
    }

    /**
     * Searches the view tree depth-first and returns true as soon as any TextView's text contains
     * the string, so a partial match counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        assertTrue("not shown in time", TestBackend.idleUntil(shown, Duration.ZERO));
    }
}
