/*
 * Shows a license certificate layout whose only wired control is a back arrow running the default
 * back handling; ManageDocumentActivity opens this screen from its license card.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class LicenseCertificateActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView licenseCertificateBack ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_certificate);
        licenseCertificateBack = findViewById(R.id.license_certificate_back);

        licenseCertificateBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view given this listener, so it is the only case that can
        // match.
        switch (v.getId()){
            case R.id.license_certificate_back:
                onBackPressed();
                break;
        }

    }
}
