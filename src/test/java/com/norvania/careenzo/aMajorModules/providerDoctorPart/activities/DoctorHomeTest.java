/*
 * Robolectric tests of DoctorMainActivity's dashboard tiles and its emergency switch. Each test
 * builds a DoctorFixture to set up the backend state, shows the activity, and checks the screen
 * together with what the backend holds afterwards. The two switch tests differ only in whether
 * fees were stored and copied into the shared-preferences profile before the screen opened, which
 * decides whether the switch leads to MyFeesActivity or turns direct calling on.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.suke.widget.SwitchButton;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The doctor's home, its dashboard counts and the emergency (direct call) switch. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomeTest {

    @Test
    public void dashboardCountsRequestsOnlineAppointmentsAndSharedPatients() throws Exception {
        // The three fixture calls are expected to yield one pending request, one online
        // appointment and one shared patient, so each dashboard counter should read "1".
        DoctorFixture f = new DoctorFixture();
        f.book(day(1), "09:00", "1");
        f.accepted(day(1), "09:30", "2");
        f.share();

        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        TextView pending = main.findViewById(R.id.tv_pendingCount);
        TextView online = main.findViewById(R.id.tv_onlineCount);
        TextView messages = main.findViewById(R.id.tv_messageCount);
        // isShown needs each counter and all its ancestors to be visible, so the assertions run
        // only once the whole block of counts is on screen.
        until(() -> pending.isShown() && online.isShown() && messages.isShown());
        assertEquals("1", pending.getText().toString());
        assertEquals("1", online.getText().toString());
        assertEquals("1", messages.getText().toString());
    }

    @Test
    public void emergencySwitchWithoutAFeeOpensTheFeesScreen() throws Exception {
        // The fixture is built only for the state its constructor sets up; no fee is stored here,
        // unlike the next test.
        new DoctorFixture();
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        tap(main.findViewById(R.id.switch_button_doc));

        // getNextStartedActivity takes the latest started intent off the shadow's queue, so the
        // switch must have started exactly the fees screen.
        assertEquals(MyFeesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Please update your emergency fees to enable emergency calling", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emergencySwitchWithAFeeTurnsDirectCallingOn() throws Exception {
        DoctorFixture f = new DoctorFixture();
        // The fees go to the backend first, and the doctor's details are then fetched into the
        // shared-preferences profile, so the profile already carries them when the activity is
        // shown.
        await(new AppointmentVm().updateFeeResults(f.host, f.doctorId, "300", "200", "500"));
        App.getSharedPre().setProfileData(await(new AppointmentVm().docDetailsResult(f.host, f.doctorId)));
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        View banner = main.findViewById(R.id.tv_emergencyText);
        tap(main.findViewById(R.id.switch_button_doc));

        until(banner::isShown);
        // The switch must also have reached the backend, whose emergency status for the doctor
        // reads back as "1".
        assertEquals("1", await(new DoctorVm().getEmergencyStatusResults(f.host, f.doctorId)).get("emergency_status"));
    }

    /** A tap on the switch, which toggles it and tells the listener once its animation ends. */
    private static void tap(SwitchButton button) throws InterruptedException {
        // until is given a condition that holds from the start, so the toggle follows only
        // whatever until does before it first checks.
        until(() -> true);
        button.toggle();
        // Advancing the main looper's clock by a second runs the delayed tasks the toggle posted,
        // including the end of the animation that fires the listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
