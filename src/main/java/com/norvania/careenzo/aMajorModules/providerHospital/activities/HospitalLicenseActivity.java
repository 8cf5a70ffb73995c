/*
 * Shows the logged-in hospital's clinic image and name from the stored profile. The next button
 * opens HospitalMainActivity as the new base of the task.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

public class HospitalLicenseActivity extends AppCompatActivity implements View.OnClickListener {
    private Button licenseNextBtn;
    private Activity activity=this;
    private ImageView pharmacYImage;
    private TextView pharMacyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_license);
        licenseNextBtn = findViewById(R.id.license_nxt_btn);
        licenseNextBtn.setOnClickListener(this);
        pharmacYImage=findViewById(R.id.iv_pharmacyImage);
        pharMacyName=findViewById(R.id.tv_pharmacyName);
        // The image load is skipped when the stored clinic image is an empty string, and the
        // layout's default image stays.
        if(!App.getSharedPre().getProfileModel().getDetails().getClinicImage().equalsIgnoreCase(""))
            Glide.with(activity).load(App.getSharedPre().getProfileModel().getDetails().getClinicImage()).into(pharmacYImage);
        pharMacyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName()
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.license_back_press_img:
                onBackPressed();
                break;
            case R.id.license_nxt_btn:
                Intent intent = new Intent(HospitalLicenseActivity.this, HospitalMainActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, so back from
                // the main screen does not return here.
                finishAffinity();
        }
    }
}
