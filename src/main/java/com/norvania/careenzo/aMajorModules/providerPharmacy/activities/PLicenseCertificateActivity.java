/*
 * Displays the pharmacy license certificate layout; its only interaction is the back icon, which
 * onClick routes to onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class PLicenseCertificateActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView licenseCertificateBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plicense_certificate);

        licenseCertificateBack = findViewById(R.id.license_certificate_back);

        // The activity itself is the listener, so onClick must have a case for this view's id.
        licenseCertificateBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.license_certificate_back:
                onBackPressed();
                break;
        }
    }
}
