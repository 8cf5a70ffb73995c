/*
 * Shows a fixed patient-record screen with a back arrow and a button that opens
 * ViewMoreInformationOfPatientActivity; it loads no data and passes no extras.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class PatientRecordsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private Activity activity;
    private Button btn_viewMoreInformation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_records);
        activity = this;
        findIds();
    }
    /**
     * The back arrow is made visible here because the shared top bar layout is used by several
     * doctor screens.
     */
    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Patient Record");
        btn_viewMoreInformation = findViewById(R.id.btn_viewMoreInformation);
        btn_viewMoreInformation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:{
                onBackPressed();
                break;
            }
            case R.id.btn_viewMoreInformation:{
                // No extras are attached, so the next screen gets no patient or booking id from
                // here.
                startActivity(new Intent(activity,ViewMoreInformationOfPatientActivity.class));
                break;
            }
        }
    }
}
