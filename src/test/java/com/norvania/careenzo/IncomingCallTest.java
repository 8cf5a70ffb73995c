/*
 * Tests call signalling between two accounts that @Before creates on a freshly emptied backend.
 * ring() posts the call notification through DoctorVm for the caller. deliver() then replays the
 * pushes queued for the callee's device into MyFirebaseMessagingService, which starts the ringing
 * screen that ring() builds. One process plays both phones, so the side the app acts as is
 * switched by saving the other account with setProfileData before each step. Waits run the main
 * looper so that HTTP replies posted to it are processed.
 */
package com.norvania.careenzo;

import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.Firebase.MyFirebaseMessagingService;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.backend.Backend;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** C2/C3: a call rings the other side through the incomingCall push; accept joins, reject ends the caller's call. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A bare activity owned by the test and passed to the ViewModel calls, separate from the
     * screens under test.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private Backend backend;
    private RegisterPojo doctor, patient;

    @Before
    public void twoUsers() throws Exception {
        backend = TestBackend.fresh();
        // The doctor is provider type "2" with userType "1"; the patient is type "1" with an empty
        // userType. ring() addresses calls by their ids and user types.
        doctor = TestBackend.signUp(host, "Doc Tor", "doc@mail.example", "2", "1");
        patient = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "");
    }

    @Test
    public void doctorsCallRingsThePatientWhoAcceptsIntoTheCall() throws Exception {
        // The app now acts as the patient's phone, which the doctor rings.
        App.getSharedPre().setProfileData(patient);
        CallAccceptRejectActivity ringing = ring(doctor, patient, "15");
        TextView caller = ringing.findViewById(R.id.tv_userName);
        // The caller's name is filled in asynchronously, so the test waits for it.
        waitFor(() -> caller.getText().toString().equals("Doc Tor"));

        ringing.findViewById(R.id.iv_callStart).performClick();
        assertTrue(ringing.isFinishing());
        // Accepting starts the call screen from the ringing activity, so the intent is read from
        // that activity's shadow, not the application's.
        Intent call = shadowOf(ringing).getNextStartedActivity();
        VideoChatViewActivity screen = Robolectric.buildActivity(VideoChatViewActivity.class, call).setup().get();
        TextView with = screen.findViewById(R.id.tv_userName);
        waitFor(() -> with.getText().toString().equals("Doc Tor"));
        assertEquals("In call with", text(screen, R.id.tv_callStatus));
        // The call was rung for 15 minutes, so the time left reads 15:00 or, once a second has
        // passed, 14:59 or lower; the pattern allows both.
        assertTrue(text(screen, R.id.tv_timeLeft).matches("1[45]:\\d\\d"));
    }

    @Test
    public void rejectingEndsTheCallersCallAndTakesItHome() throws Exception {
        // The doctor's call screen is open when the patient's phone rings.
        App.getSharedPre().setProfileData(doctor);
        // The singleton model describes an outgoing call: whom to call, its length in minutes, and
        // that this side is the caller, which the screen shows as "Calling".
        App.getSingleTonModel().setUid(patient.getDetails().getId());
        App.getSingleTonModel().setDuration(15);
        App.getSingleTonModel().setOutGoingCheck(true);
        ActivityController<VideoChatViewActivity> call = Robolectric.buildActivity(VideoChatViewActivity.class).setup();
        TextView with = call.get().findViewById(R.id.tv_userName);
        waitFor(() -> with.getText().toString().equals("Pat Ient"));
        assertEquals("Calling", text(call.get(), R.id.tv_callStatus));

        // Switches to the patient's phone to receive the ring and reject it.
        App.getSharedPre().setProfileData(patient);
        CallAccceptRejectActivity ringing = ring(doctor, patient, "15");
        ringing.findViewById(R.id.iv_callEnd).performClick();
        waitFor(ringing::isFinishing);

        // Back as the doctor, the pushes queued for the doctor's device are delivered, and the
        // service must start the doctor's home.
        App.getSharedPre().setProfileData(doctor);
        deliver(doctor);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(DoctorMainActivity.class.getName(), home.getComponent().getClassName());
        // Once the reject has been handled, pausing and stopping the doctor's open call screen
        // leaves it finishing.
        call.pause().stop();
        assertTrue(call.get().isFinishing());
    }

    @Test
    public void theCallEndsAtItsTimeOrOnHangUp() throws Exception {
        App.getSharedPre().setProfileData(patient);
        App.getSingleTonModel().setUid(doctor.getDetails().getId());
        // A one-minute call: idling the looper clock for 61 s lets its timer run out with a second
        // to spare.
        App.getSingleTonModel().setDuration(1);
        VideoChatViewActivity timed = Robolectric.buildActivity(VideoChatViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(timed.isFinishing());
        // When the time runs out, the patient's side is sent to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(timed).getNextStartedActivity().getComponent().getClassName());

        // Built with the same singleton settings; hanging up finishes it at once, with no backend
        // wait.
        VideoChatViewActivity hungUp = Robolectric.buildActivity(VideoChatViewActivity.class).setup().get();
        hungUp.findViewById(R.id.iv_callEnd).performClick();
        assertTrue(hungUp.isFinishing());
    }

    @Test
    public void aRungDoctorSeesThePatientAndIsMarkedBusyUnderItsOwnId() throws Exception {
        App.getSharedPre().setProfileData(doctor);
        // This time the patient calls and the doctor's phone rings.
        TextView caller = ring(patient, doctor, "15").findViewById(R.id.tv_userName);
        waitFor(() -> caller.getText().toString().equals("Pat Ient"));
        String doctorId = doctor.getDetails().getId();
        Map busy = null;
        // Polls until the status reads "1", with at most 100 requests, each awaited on the looper;
        // await fails the test if a reply never arrives.
        for (int i = 0; i < 100 && (busy == null || !"1".equals(busy.get("busyStatus"))); i++) {
            busy = await(new RegisterVm().getBusySttaus(host, doctorId));
        }
        assertEquals("1", busy.get("busyStatus"));
    }

    /** The caller posts callUser as the call screens do; the callee's phone gets the push and opens the ringing screen. */
    private CallAccceptRejectActivity ring(RegisterPojo from, RegisterPojo to, String minutes) throws Exception {
        // Positional arguments: callee id and user type, a room name, an empty value, the caller's
        // id, a token and the length in minutes; a reply with success "1" means the call was
        // posted.
        Map reply = await(new DoctorVm().sendCallNotiResults(host, to.getDetails().getId(), to.getDetails().getUserType(),
                "room-1", "", from.getDetails().getId(), "token-1", minutes));
        assertEquals("1", reply.get("success"));
        // The callee sees nothing until its pushes are delivered; the service then starts the
        // ringing screen, and its intent is read from the application's shadow.
        deliver(to);
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(CallAccceptRejectActivity.class.getName(), ring.getComponent().getClassName());
        return Robolectric.buildActivity(CallAccceptRejectActivity.class, ring).setup().get();
    }

    /** Hands each push queued for the user's device to the app's Firebase service. */
    private void deliver(RegisterPojo to) {
        // Pushes are looked up by the device token that signUp registers (email + "-device"), and
        // each push's data map becomes intent extras.
        for (Map<String, String> data : backend.takePushes(to.getDetails().getEmail() + "-device")) {
            Intent push = new Intent();
            for (Map.Entry<String, String> e : data.entrySet()) {
                push.putExtra(e.getKey(), e.getValue());
            }
            // Each push gets its own service instance, created and then started with that intent.
            Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the wait in ForgotPasswordTest, a timeout here fails the test with a message.
     */
    private static void waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        assertTrue("not shown in time", TestBackend.idleUntil(shown, Duration.ZERO));
    }
}
