/*
 * Lets the signed-in user turn push notifications on or off with a single switch. onCreate reads
 * the user id from the stored profile, binds the views and asks UserSettingVm for the current
 * setting, which sets the switch once the reply arrives. Each later toggle becomes a status of "1"
 * or "0" and is sent through changePushSettings. A failed reply shows the server message and flips
 * the switch back. Both requests pass the fixed type "1".
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.PushNotiPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.suke.widget.SwitchButton;

public class NotificationsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private SwitchButton notificationSwitch ;
    private Activity activity ;
    private String userId,status;
    /**
     * Sent unchanged with every read and change request.
     */
    private String type="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Needs a stored profile with details; this id is reused for every request the screen
        // makes.
        userId= App.getSharedPre().getProfileModel().getDetails().getId();
        activity=this;
        findIds();
        getPushSettings();


        //switch click

        notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton playingSwitch, boolean isOn) {
                // On maps to "1" and off maps to "0", the same codes the read reply carries in
                // getNotificationStatus.
                if (isOn) {
                    status="1";
                    changePushSettings();
                } else {
                    status="0";
                    changePushSettings();
                }
            }
        });

    }
    //findIds
    private void findIds() {
        backarrow=findViewById(R.id.iv_tb_backarrow);
        heading=findViewById(R.id.tv_tb_topbarHeading);

        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);

        heading.setVisibility(View.VISIBLE);
        heading.setText("Notification");

        notificationSwitch=findViewById(R.id.sb_pushNotification);
        notificationSwitch=findViewById(R.id.sb_pushNotification);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }

    }
    /**
     * Gets the ViewModel scoped to this activity and observes the returned LiveData only while the
     * activity is alive.
     */
    private void getPushSettings(){
        UserSettingVm settingVm= ViewModelProviders.of(this).get(UserSettingVm.class);

        settingVm.getPushNotiResults(activity,userId,type).observe(this, new Observer<PushNotiPojo>() {
            @Override
            public void onChanged(PushNotiPojo pushNotiPojo) {
                // Only the string "1", compared ignoring case, counts as success; any other value
                // shows the server message and leaves the switch as it is.
                if (pushNotiPojo.getSuccess().equalsIgnoreCase("1")){
                    if (pushNotiPojo.getDetails().getNotificationStatus().equalsIgnoreCase("1")){
                        notificationSwitch.setChecked(true);
                    }else {
                        notificationSwitch.setChecked(false);
                    }

                }else {


                 Toast.makeText(activity,pushNotiPojo.getMessage(),Toast.LENGTH_SHORT).show();

                }


            }
        });

    }
    //changePushSettings

    private void changePushSettings(){
        UserSettingVm settingVm= ViewModelProviders.of(this).get(UserSettingVm.class);

        // Captured now because status is a field that a later toggle can overwrite before this
        // reply arrives, and the rollback must use the value this request actually sent.
        final boolean requested="1".equals(status);
        settingVm.changePushResults(activity,userId,status,type).observe(this, new Observer<PushNotiPojo>() {
            @Override
            public void onChanged(PushNotiPojo pushNotiPojo) {
                if (pushNotiPojo.getSuccess().equalsIgnoreCase("1")){


                }else {
                    Toast.makeText(activity,pushNotiPojo.getMessage(),Toast.LENGTH_SHORT).show();
                    // Without the effect the switch is set back at once, and the change is not
                    // reported as a toggle, which would send the setting again.
                    notificationSwitch.setEnableEffect(false);
                    // Sets the switch to the opposite of what was requested, so a failed request
                    // for "1" leaves it off.
                    notificationSwitch.setChecked(!requested);
                    notificationSwitch.setEnableEffect(true);
                }

            }
        });



    }

}
