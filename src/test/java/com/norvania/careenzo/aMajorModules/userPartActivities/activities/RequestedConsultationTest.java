/*
 * Opens the requested-consultation screen from the drawer after building the shared
 * patient-and-doctor fixture. It then checks that screen's chat, call and video entry points under
 * Robolectric. The chat test counts adapter items before and after each send. The call test
 * confirms each dialog and hangs up through a helper that builds whichever activity was started.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Requested consultation from the drawer: the chat appends typed messages; call and video open and hang up. */
@RunWith(RobolectricTestRunner.class)
public class RequestedConsultationTest {

    /**
     * Rebuilt before each test from the intent that the drawer item starts.
     */
    private RequestedConsultationActivity screen;

    @Before
    public void fromTheDrawer() throws Exception {
        // The fixture is created only for what its construction sets up; the instance is not kept.
        new PatientWithDoctor();
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_requested_consultation);
        screen = Robolectric.buildActivity(RequestedConsultationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theChatAppendsWhatIsTypedAndSkipsAnEmptyMessage() {
        screen.findViewById(R.id.ll_chattIcon).performClick();
        ChattingActivity chat = Robolectric.buildActivity(ChattingActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView messages = chat.findViewById(R.id.rv_chatting);
        EditText box = chat.findViewById(R.id.et_msgbox);

        // An empty send must add nothing, so the list keeps the single item it has before anything
        // is typed.
        chat.findViewById(R.id.bt_sendbtn).performClick();
        assertEquals(1, messages.getAdapter().getItemCount());
        box.setText("I have a headache");
        chat.findViewById(R.id.bt_sendbtn).performClick();
        // Drains the main looper so the adapter change reaches the list before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.getAdapter().getItemCount());
        // The typed message must be the second row, at index 1.
        assertEquals("I have a headache", ((TextView) messages.getChildAt(1).findViewById(R.id.tv_sender)).getText().toString());
        // Sending must also clear the box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void theCallAndVideoScreensOpenAfterAskingAndHangUp() {
        screen.findViewById(R.id.ll_callicon).performClick();
        hangUp(CallDoctorActivity.class, R.id.ll_redbtn);
        screen.findViewById(R.id.ll_videochat).performClick();
        hangUp(VideoCallDoctorActivity.class, R.id.iv_red);
    }

    private void hangUp(Class<? extends Activity> call, int redButton) {
        // Each call option first shows a confirm dialog, and its yes button starts the call screen
        // that is then built.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_dialog_req).performClick();
        Activity open = Robolectric.buildActivity(call, shadowOf(screen).getNextStartedActivity()).setup().get();
        open.findViewById(redButton).performClick();
        // The red button must finish the call screen.
        assertTrue(open.isFinishing());
    }
}
