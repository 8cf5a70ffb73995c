/*
 * Shows the signed-in user's profile details read-only: FindIds binds the toolbar and text views,
 * and showData copies name, phone, email, address and gender from the profile held in
 * App.getSharedPre(). The values are read once in onCreate, so a profile saved on another screen
 * appears here only when this screen is created again. The back arrow returns to the previous
 * screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

public class ProfileSettingActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView settingprofile, userName, phoneNumber, email, address, DOB, gender, nationalId,
            maritalStatus, bloodGroup;
    private ImageView backarrow;
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);
        activity = this;
        FindIds();
        // showData must follow FindIds, since it writes into the views FindIds assigns; calling it
        // earlier would dereference unassigned fields.
        showData();
        settingprofile.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);

    }

    private void FindIds() {
        settingprofile = findViewById(R.id.tv_tb_settingprofiletxt);

        backarrow = findViewById(R.id.iv_tb_backarrow);
        // The back arrow is the only view given this listener, which is why onClick handles a
        // single id.
        backarrow.setOnClickListener(this);

        userName = findViewById(R.id.tv_settingName);
        phoneNumber = findViewById(R.id.tv_settingPhoneNumber);
        email = findViewById(R.id.tv_settingEmail);
        nationalId = findViewById(R.id.tv_setting_nationalId);
        address = findViewById(R.id.tv_settingAddress);
        DOB = findViewById(R.id.tv_settingDOB);
        gender = findViewById(R.id.tv_settingGender);
        maritalStatus = findViewById(R.id.tv_settingMaritalStatus);
        bloodGroup = findViewById(R.id.tv_settingBloodGroup);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }

    /**
     * Each getter chain re-reads the stored profile for its field; a null String passed to setText
     * shows as empty text.
     */
    private void showData() {
        userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        phoneNumber.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        email.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        address.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        gender.setText(App.getSharedPre().getProfileModel().getDetails().getGender());

    }
}
