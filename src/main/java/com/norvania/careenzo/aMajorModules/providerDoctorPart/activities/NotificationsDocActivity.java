/*
 * Shows and changes the logged-in user's push-notification setting through a toggle switch,
 * sending type "2" with both the read and the write request. onCreate loads the current state with
 * getPushSettings and then attaches the switch listener. Each user flip stores "1" or "0" in
 * status and calls changePushSettings. When the server refuses a change, the switch goes back to
 * its previous position and the server's message is shown as a toast.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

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

public class NotificationsDocActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView backarrow;
    private TextView heading;
    private SwitchButton notificationSwitch;
    /**
     * status holds the value sent by the latest change, "1" for on and "0" for off. type is the
     * fixed value passed with both requests in this class.
     */
    private String status, type = "2",userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        activity = this;
        findIds();

        getPushSettings();

        notificationSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The two branches differ only in the status they store. changePushSettings reads
                // that field when it starts the request.
                if (isChecked) {
                    status = "1";
                    changePushSettings();
                } else {
                    status = "0";
                    changePushSettings();
                }
            }
        });


    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Notification");
        notificationSwitch = findViewById(R.id.sb_pushNotification);
        notificationSwitch = findViewById(R.id.sb_pushNotification);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tb_backarrow) {
            onBackPressed();
        }
    }

    private void getPushSettings() {
        UserSettingVm userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        userSettingVm.getPushNotiResults(activity, userId, type).observe(this, new Observer<PushNotiPojo>() {
            @Override
            public void onChanged(PushNotiPojo pushNotiPojo) {
                if (pushNotiPojo.getSuccess().equalsIgnoreCase("1")) {
                    // Only a details status of "1" turns the switch on. Any other value turns it
                    // off.
                    if (pushNotiPojo.getDetails().getNotificationStatus().equalsIgnoreCase("1")) {
                        notificationSwitch.setChecked(true);
                    } else {
                        notificationSwitch.setChecked(false);
                    }
                } else {
                    // After a failed read, the switch keeps its current position and only the
                    // server's message is shown.
                    Toast.makeText(activity, pushNotiPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    private void changePushSettings() {
        UserSettingVm userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        // The requested value is captured before the async request, so the rollback uses the value
        // of this change even if another flip overwrites status before the reply arrives. For
        // example, a failed switch-on ("1") sets the switch back to off.
        final boolean requestedOn = "1".equals(status);
        userSettingVm.changePushResults(activity, userId, status, type).observe(this, new Observer<PushNotiPojo>() {
            @Override
            public void onChanged(PushNotiPojo pushNotiPojo) {
                if (!pushNotiPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, pushNotiPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    // With the effect off, setChecked switches back at once and does not call the
                    // listener, so the undone change is not sent again.
                    notificationSwitch.setEnableEffect(false);
                    notificationSwitch.setChecked(!requestedOn);
                    notificationSwitch.setEnableEffect(true);
                }
            }
        });
    }

}
