/*
 * Shows the clinic picture and name from the stored profile, and the Next button opens
 * LabMainActivity. When Next is tapped, this screen and the activities below it that share its
 * affinity are closed.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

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

public class LicenseActivity extends AppCompatActivity implements View.OnClickListener {

    private Button licenseNextBtn;
    private ImageView pharmacYImage;
    private TextView pharMacyName;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);

        licenseNextBtn = findViewById(R.id.license_nxt_btn) ;
        licenseNextBtn.setOnClickListener(this);

        pharmacYImage = findViewById(R.id.iv_pharmacyImage);
        pharMacyName = findViewById(R.id.tv_pharmacyName);

        // An empty clinic image string skips the load and leaves the image view as the layout
        // defines it; the string must be non-null, because equalsIgnoreCase is called on it.
        if (!App.getSharedPre().getProfileModel().getDetails().getClinicImage().equalsIgnoreCase(""))
        Glide.with(activity).load(App.getSharedPre().getProfileModel().getDetails().getClinicImage()).into(pharmacYImage);

        pharMacyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.license_back_press_img:
                onBackPressed();
                break;
            case R.id.license_nxt_btn:
                // The activity is started first and finishAffinity runs after it, so the lab main
                // screen opens and pressing Back there does not come back here.
                startActivity(new Intent(LicenseActivity.this, LabMainActivity.class));
                finishAffinity();
                break;
        }
    }
}
