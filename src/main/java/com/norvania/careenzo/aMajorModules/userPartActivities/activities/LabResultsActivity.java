/*
 * Loads the signed-in user's lab results from LabUserVm and shows them in a RecyclerView through
 * AdapterTestResultsDates. onCreate binds the views and sets the heading first, then starts the
 * request. The observer builds a new adapter from the response details only when the response
 * reports success.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterTestResultsDates;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;

import java.util.ArrayList;
import java.util.List;

public class LabResultsActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout high;
    private TextView heading;
    private ImageView backArrow;
    private LabUserVm labUserVm;
    private String userId;
    private Activity activity;
    private List<UserLabResultsPojo.Detail> list;
    private AdapterTestResultsDates adapterTestResultsDates;
    private RecyclerView labResultsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_results);
        activity = this;
        // Starts empty, so the list has content only after a successful response replaces it.
        list = new ArrayList<>();
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        // Runs before getLabResults so that the RecyclerView field is assigned before the observer
        // can use it.
        findIDs();
        getLabResults();

    }

    private void findIDs() {
        high = findViewById(R.id.ll_high);
        high.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(R.string.labReports1);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        labResultsRecyclerView = findViewById(R.id.rv_labReports);


    }

    @Override
    public void onClick(View view) {
        // Only the back arrow has a case here, so clicks on the other registered view do nothing.
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void getLabResults() {
        labUserVm.getUserLabResults(activity, userId).observe(this, new Observer<UserLabResultsPojo>() {
            @Override
            public void onChanged(UserLabResultsPojo userLabResultsPojo) {
                // A non-"1" success value leaves the RecyclerView as it was, with no message
                // shown.
                if (userLabResultsPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = userLabResultsPojo.getDetails();
                    // A new adapter is built on every emission instead of updating the old one's
                    // data.
                    adapterTestResultsDates =  new AdapterTestResultsDates(activity,list);
                    labResultsRecyclerView.setAdapter(adapterTestResultsDates);

                }
            }
        });
    }
}
