/*
 * Lab hub screen that shows the toolbar title and back arrow and sends each of three tappable rows
 * to its own screen: lab results, test selection and lab orders requested by doctors. Views are
 * bound and given this activity as their click listener in FindIds, and one switch on the view id
 * handles every click.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class LabHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout results, requestlabtest, requestedLab;
    private ImageView backarrow;
    private TextView labs;
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_home);
        // Kept as a field so the Intents built inside onClick can use the activity as their
        // context.
        activity = this;

        FindIds();

        labs.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
    }

    private void FindIds() {
        labs = findViewById(R.id.tv_tb_labs);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        results = findViewById(R.id.ll_labs_results);
        results.setOnClickListener(this);
        requestlabtest = findViewById(R.id.ll_requestedlabtest);
        requestlabtest.setOnClickListener(this);
        requestedLab = findViewById(R.id.ll_labOrdersByDoctors);
        requestedLab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view whose id matches no case does nothing.
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.ll_labs_results:
                startActivity(new Intent(activity, LabResultsActivity.class));
                break;
            case R.id.ll_requestedlabtest:
                startActivity(new Intent(activity, TestSelectActivity.class));


                break;

            case R.id.ll_labOrdersByDoctors:
                startActivity(new Intent(activity, RequestedLabOrdersByDoctorsActivity.class));

                break;
        }
    }
}
