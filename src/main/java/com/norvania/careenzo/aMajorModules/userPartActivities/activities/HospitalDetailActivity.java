/*
 * Shows a hospital detail screen whose only behaviour is navigation. The back arrow returns to the
 * previous screen, and the physicians-available label opens PhysiciansAvailableActivity. findIds
 * looks up both views, shows the arrow and heading, sets the "Hospital Detail" title and makes
 * this activity their click listener.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class HospitalDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView heading, physiciansAvailable;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_detail);
        activity = HospitalDetailActivity.this;
        findIds();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Hospital Detail");
        physiciansAvailable = findViewById(R.id.tv_physiciansAvailable);
        physiciansAvailable.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.tv_physiciansAvailable:
                // Starts the next screen without extras and without finishing this one, so
                // pressing back returns here.
                startActivity(new Intent(activity, PhysiciansAvailableActivity.class));
                break;
        }
    }
}
