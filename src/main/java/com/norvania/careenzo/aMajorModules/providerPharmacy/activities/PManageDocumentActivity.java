/*
 * Document management screen for a pharmacy. Tapping the license card opens
 * PLicenseCertificateActivity, and the back icon returns through onBackPressed; onClick dispatches
 * both by view id.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.google.android.material.card.MaterialCardView;

public class PManageDocumentActivity extends AppCompatActivity implements View.OnClickListener {
     MaterialCardView manageDocumentLicenseCv;
     ImageView manageDocumentsBackImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmanage_document);

        manageDocumentLicenseCv = findViewById(R.id.manage_documents_licencse_cv);
        manageDocumentLicenseCv.setOnClickListener(this);

        manageDocumentsBackImg = findViewById(R.id.manage_Documents_back_img);
        manageDocumentsBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Started without finishing this activity, so Back from the certificate screen returns
            // here.
            case R.id.manage_documents_licencse_cv:
                startActivity(new Intent(PManageDocumentActivity.this, PLicenseCertificateActivity.class));
                break;
            case R.id.manage_Documents_back_img:
                onBackPressed();
                break;
        }
    }
}
