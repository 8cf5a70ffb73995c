/*
 * Lets the user choose how health records are shared through two switches, "share all" and
 * "consulted only", and keeps the server's copy in step. onCreate reads the user id and attaches
 * the switch listeners in shareAll; onResume then loads the saved settings each time the screen
 * becomes visible. Every switch change sends both string flags through changeHealthRecordsData. A
 * failed save shows a message and reloads the saved settings so the switches revert. Listeners
 * compare each switch against its string flag and ignore changes that match the stored value.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.ShareHealthPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.suke.widget.SwitchButton;

public class HealthRecordsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView heading;
    private SwitchButton shareAllSB, shareConsultedSB;
    private RelativeLayout selectDoctorsRelativeLayout;
    private Activity activity;
    private String userId;
    /**
     * Both start at "0" until a switch changes or the saved settings load. Every request sends both values, not just the one
     * that changed.
     */
    private String shareAllStr = "0";
    private String shareConsultedStr = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_records);
        activity = HealthRecordsActivity.this;
        userId= App.getSharedPre().getProfileModel().getDetails().getId();
        findIds();
        // Listeners are attached here, before onResume loads the saved values, so the loaded
        // values pass through the listeners' guards.
        shareAll();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Share Health Records");
        shareAllSB = findViewById(R.id.sb_shareAll);
        shareAllSB.setOnClickListener(this);
        shareConsultedSB = findViewById(R.id.sb_shareConsulted);
        shareConsultedSB.setOnClickListener(this);
        selectDoctorsRelativeLayout = findViewById(R.id.rl_selectDoctors);
        selectDoctorsRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.rl_selectDoctors:
                Intent intent = new Intent(activity, SelectParticularDoctorsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void shareAll() {
        shareAllSB.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Returns when the switch already matches the stored flag. For example,
                // gettingOldSetting sets shareAllStr to "1" before calling setChecked(true), so
                // that update sends no request.
                if (shareAllStr.equals(isChecked ? "1" : "0")) {
                    return;
                }
                if (isChecked) {
                    shareAllStr = "1";
                    // Turning share-all on also turns consulted on. The flag is set before
                    // setChecked so the consulted listener, if notified, sees "1" and returns, and
                    // a single request carries "1","1".
                    shareConsultedStr = "1";
                    shareConsultedSB.setChecked(true);
                    changeHealthRecordsData();
                } else {
                    // Turning share-all off leaves the consulted switch unchanged, so a request
                    // such as "0","1" is sent.
                    shareAllStr = "0";
                    changeHealthRecordsData();
                }
            }
        });
        shareConsultedSB.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same guard for the consulted switch. Turning it off while share-all is on sends
                // "1","0" and leaves share-all on.
                if (shareConsultedStr.equals(isChecked ? "1" : "0")) {
                    return;
                }
                if (isChecked) {
                    shareConsultedStr = "1";
                    changeHealthRecordsData();
                } else {
                    shareConsultedStr = "0";
                    changeHealthRecordsData();
                }
            }
        });
    }

    private void gettingOldSetting() {
        // Each call registers a new observer, including every onResume and every failed save.
        ViewModelProviders.of(this).get(UserSettingVm.class).healthRecordsResults(activity, userId).observe(this, new Observer<ShareHealthPojo>() {
            @Override
            public void onChanged(ShareHealthPojo shareHealthPojo) {
                if (shareHealthPojo.getSuccess().equalsIgnoreCase("1")) {
                    // Each flag is set before its setChecked call for the same reason as in the
                    // listeners: the guard then sees a match and no save request is sent.
                    if (shareHealthPojo.getDetails().getConsultedOnly().equalsIgnoreCase("1")) {
                        shareConsultedStr = "1";
                        shareConsultedSB.setChecked(true);

                    } else {
                        shareConsultedStr = "0";
                        shareConsultedSB.setChecked(false);
                    }
                    if (shareHealthPojo.getDetails().getShareAll().equalsIgnoreCase("1")) {
                        shareAllStr = "1";
                        shareAllSB.setChecked(true);
                    } else {
                        shareAllStr = "0";
                        shareAllSB.setChecked(false);
                    }
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        gettingOldSetting();
    }

    private void changeHealthRecordsData() {
        ViewModelProviders.of(this).get(UserSettingVm.class).changeResults(activity, userId, shareAllStr, shareConsultedStr).observe(this, new Observer<ShareHealthPojo>() {
            @Override
            public void onChanged(ShareHealthPojo shareHealthPojo) {
                // Only failures are acted on; a success leaves the switches as the user set them,
                // and a reload puts back the server's values.
                if (!shareHealthPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, "Could not save settings", Toast.LENGTH_SHORT).show();
                    gettingOldSetting();
                }
            }
        });
    }
}
