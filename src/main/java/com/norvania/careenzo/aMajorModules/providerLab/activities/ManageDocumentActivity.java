/*
 * Document menu: tapping the license card opens LicenseCertificateActivity on top of this screen,
 * and the back arrow runs the default back handling. This screen is not finished when the
 * certificate opens, so Back from the certificate returns here.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.google.android.material.card.MaterialCardView;

public class ManageDocumentActivity extends AppCompatActivity implements View.OnClickListener {

    MaterialCardView manageDocumentLicenseCv  ;
    ImageView manageDocumentsBackImg ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_document);

        manageDocumentLicenseCv = findViewById(R.id.manage_documents_licencse_cv);
        manageDocumentLicenseCv.setOnClickListener(this);

        manageDocumentsBackImg = findViewById(R.id.manage_Documents_back_img);
        manageDocumentsBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.manage_documents_licencse_cv:
                // No extras are put on the intent, so the certificate screen receives no data from
                // this one.
                startActivity(new Intent(ManageDocumentActivity.this,LicenseCertificateActivity.class));
                break;
            case R.id.manage_Documents_back_img:
                onBackPressed();
                break;
        }
    }
}
