package com.norvania.careenzo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.modelClass.SingleTonModel;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.Locale;

import io.videocall.VideoEngine;

/**
 * Video call screen. The callers leave the session id, token, app id, duration (minutes), the
 * other user's id and the outgoing flag in the SingleTonModel. The call ends on hang-up or when
 * the duration runs out, and then opens the user's home. Its timer is App.countDownTimer, which
 * the rejectCall push cancels before opening the home screen over this one, which ends the call.
 */
public class VideoChatViewActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity = this;
    private TextView tv_callStatus, tv_userName, tv_timeLeft;
    private VideoEngine videoEngine = new VideoEngine();
    private CountDownTimer countDownTimer;
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String userType = App.getSharedPre().getProfileModel().getDetails().getUserType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FindIds();

        SingleTonModel model = App.getSingleTonModel();
        tv_callStatus.setText(model.getOutGoingCheck() ? "Calling" : "In call with");
        // The other user's id is the uid, except on a patient's own outgoing calls, which leave
        // the patient's id there or only the doctor's id in userDetail.
        String otherId = model.getUid();
        if (otherId == null || otherId.equals(userId)) {
            otherId = model.getUserDetail();
        }
        userDetails(otherId);

        videoEngine.join(model.getAgoraAppId(), model.getTokenId(), model.getSessionIdAgora(), userId);
        startTimer(model.getDuration() * 60 * 1000L);
    }

    private void FindIds() {
        tv_callStatus = findViewById(R.id.tv_callStatus);
        tv_userName = findViewById(R.id.tv_userName);
        tv_timeLeft = findViewById(R.id.tv_timeLeft);
        findViewById(R.id.iv_callEnd).setOnClickListener(this);
    }

    /**
     * A patient talks to a doctor ("1"), anyone else to a patient (""), as on the incoming-call
     * screen.
     */
    private void userDetails(String id) {
        String otherType = userType.equalsIgnoreCase("") ? "1" : "";
        ViewModelProviders.of(this).get(DoctorVm.class).getUserDetailsResults(activity, id, otherType).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                    tv_userName.setText(registerPojo.getDetails().getUsername());
                }
            }
        });
    }

    private void startTimer(long millis) {
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timeLeft.setText(String.format(Locale.ENGLISH, "%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                endCall();
            }
        };
        App.countDownTimer = countDownTimer;
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_callEnd:
                endCall();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        endCall();
    }

    private void endCall() {
        if (userType.equalsIgnoreCase("")) {
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            startActivity(new Intent(activity, DoctorMainActivity.class));
        }
        finishAffinity();
    }

    /**
     * The call needs its screen: once another screen covers it, such as the home that the
     * rejectCall push opens, the call ends.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        videoEngine.leave();
    }
}
