/*
 * Shows an incoming-call screen with the caller's picture and name and buttons to accept or reject
 * the call. When it opens, it marks the call window as open, clears the app's notifications and
 * keeps the screen on. If the launching intent's "check" extra is "1", it loads the caller's
 * details through DoctorVm. Otherwise it opens the home screen for the user's type and closes the
 * task. Accepting opens VideoChatViewActivity. Rejecting, either by button or by confirming the
 * dialog shown on Back, sends a reject request and sets check to 1 so the next back press closes
 * the screen.
 */
package com.norvania.careenzo;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.Map;

public class CallAccceptRejectActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity = this;
    private DoctorVm doctorVm;
    private ImageView iv_userImage;
    private TextView callerName;
    /**
     * Both values are read when the activity object is built, before onCreate runs, and stay fixed
     * for the life of this screen.
     */
    private String userId = App.getSingleTonModel().getUid();
    private String userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
    private String userType2;
    /**
     * The value 0 makes Back open the confirm dialog; rejectCall's reply sets it to 1 so its own
     * onBackPressed call really leaves.
     */
    private int check = 0;
    /**
     * Holds the image Glide shows while the caller's picture loads; it is chosen in onCreate
     * before userDetails can use it.
     */
    private int placeholder;
    NotificationManager notifManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_acccept_reject);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The status "1" stays set until either button clears it to "" in onClick.
        App.getSingleTonModel().setCallWindowStatus("1");
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        App.getSingleTonDoctorUserModel().setType("2");
        App.getSingleTonModel().setOutGoingCheck(false);
        clearNoti();
        findIds();

        // Only a user type of "1" reports busy status "1" to the server when the screen opens.
        if (userType.equalsIgnoreCase("1")){
            setBuzyStatus("1");
        }

        // An empty user type maps to userType2 "1" and the doctor placeholder; any other type maps
        // to userType2 "" and the user placeholder. The chosen userType2 goes to both the details
        // request and the reject request.
        if (userType.equalsIgnoreCase("")){
            userType2="1";
            placeholder=R.drawable.ic_doctor_dummy;
            iv_userImage.setImageResource(R.drawable.ic_doctor_dummy);
        }else {
            userType2="";
            placeholder=R.drawable.ic_userpicsetting;
            iv_userImage.setImageResource(R.drawable.ic_userpicsetting);
        }



        // This reads the "check" extra with getStringExtra and compares it directly, so the
        // launching intent is expected to carry it.
        if (getIntent().getStringExtra("check").equalsIgnoreCase("1")){
            userDetails();
        }else {
            if (userType.equalsIgnoreCase("")){
                // This mirrors the mapping above: an empty type goes to MainActivity and any other
                // type goes to DoctorMainActivity.
                startActivity(new Intent(activity, MainActivity.class));
            }else {
                startActivity(new Intent(activity, DoctorMainActivity.class));
            }
            // Closing every activity in this task under the new home screen leaves no call screen
            // behind it.
            finishAffinity();
        }
    }

    private void findIds() {
        findViewById(R.id.iv_callStart).setOnClickListener(this);
        findViewById(R.id.iv_callEnd).setOnClickListener(this);
        iv_userImage = findViewById(R.id.iv_userImage);
        callerName = findViewById(R.id.tv_userName);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_callEnd:
                // The stored session id is cleared before rejecting, so no stale session is kept
                // after a refused call.
                App.getSingleTonModel().setSessionIdAgora("");
                rejectCall();
                break;
            case R.id.iv_callStart:
                startActivity(new Intent(activity, VideoChatViewActivity.class));
                activity.finish();
                break;

        }
        // These steps run after either button. They drop notifications, mark the call window
        // closed and, for a ringing launch ("check" is "1"), stop the ringtone.
        clearNoti();
        App.getSingleTonModel().setCallWindowStatus("");
        if (getIntent().getStringExtra("check").equalsIgnoreCase("1")){
            CommonUtils.ringTone(activity,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearNoti();
        // Stops the ringtone again on destroy, which covers exits that bypass both buttons.
        if (getIntent().getStringExtra("check").equalsIgnoreCase("1")){
            CommonUtils.ringTone(activity, false);
        }
    }

    private void clearNoti() {
        notifManager =
                (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just the call one.
        notifManager.cancelAll();
    }

    private void unlockScreen() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    private void rejectCall() {
        // A user type of "1" reports busy status "1" again before the reject request is sent.
        if (userType.equalsIgnoreCase("1")){
            setBuzyStatus("1");
        }
        doctorVm.rejectCall(activity, userId, userType2).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // A reply other than "1" only shows a toast; the screen still closes below either
                // way.
                if (!map.get("success").toString().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // Setting check to 1 before onBackPressed makes that call reach
                // super.onBackPressed and finish, instead of reopening the dialog.
                check = 1;
                onBackPressed();
            }
        });
    }


    private void userDetails(){
        doctorVm.getUserDetailsResults(activity, userId,userType2).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                if (registerPojo.getSuccess().equalsIgnoreCase("1")){
                    // An empty image string keeps the placeholder set in onCreate, so Glide is
                    // only asked to load a real value.
                    if (!registerPojo.getDetails().getImage().equalsIgnoreCase("")){
                        Glide.with(activity).load(registerPojo.getDetails().getImage()).placeholder(placeholder).into(iv_userImage);
                    }
                    callerName.setText(registerPojo.getDetails().getUsername());
                }
            }
        });
    }

    private void setBuzyStatus(String status) {
        RegisterVm registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        // Each call sends the logged-in profile's id with the given status and observes the reply
        // on this activity's lifecycle.
        registerVm.setBusySttaus(activity,App.getSharedPre().getProfileModel().getDetails().getId(),status).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While check is 0, Back only asks for confirmation; the activity stays open until a
        // reject reply arrives.
        if (check==0){
            sureDialog();
        }else{
            super.onBackPressed();
        }

    }
    private void sureDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_mark_complete, null);
        AlertDialog dailogBox = new AlertDialog.Builder(activity).create();
        dailogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogBox.setView(view);
        // The dialog cannot be dismissed by Back or an outside tap, so the user must pick Yes or
        // No.
        dailogBox.setCancelable(false);
        dailogBox.setCanceledOnTouchOutside(false);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setText("Do you want to cancel the call?");
        Button btnyes = (Button) view.findViewById(R.id.btn_yes);
        btnyes.setText("Yes");
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes starts the reject request; the screen closes later, when its reply sets
                // check to 1 and calls onBackPressed.
                rejectCall();
                dailogBox.dismiss();
            }
        });
        Button btnno = (Button) view.findViewById(R.id.btn_editBooking);
        btnno.setText("No");
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // No puts check back to 0, so the next Back shows the dialog again.
               check = 0;
                dailogBox.dismiss();
            }
        });
        dailogBox.show();
    }

}
