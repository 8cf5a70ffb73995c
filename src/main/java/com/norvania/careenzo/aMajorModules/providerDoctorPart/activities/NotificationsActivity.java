/*
 * Lists the patients who have shared their health records with the logged-in user, and opens a
 * detail screen for a chosen patient. onCreate only reads the user id and sets up the toolbar. The
 * list request is made in onResume through sharedData, so it is fetched again each time the screen
 * returns to the front. Picking a row stores the patient's id and uid in the app's shared
 * singleton model and passes the name and image as Intent extras to
 * ViewMoreInformationOfPatientActivity.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterPatientSharedPhr;
import com.norvania.careenzo.pojoClasses.SharePHRPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NotificationsActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private RecyclerView massagesRecyclerView;
    private TextView response0,heading;
    private String userID;
    private AdapterPatientSharedPhr adapterPatientSharedPhr;
    private List<SharePHRPojo.Detail> list =new ArrayList<>();
    private ImageView backarrow;
    Timer timer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications2);
        activity = this;
        // Requires a stored profile that has details. This id is the one sent with the
        // shared-records request.
        userID = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds();

    }

    private void findIds() {
        massagesRecyclerView = findViewById(R.id.rv_pendingRequest);
        response0 = findViewById(R.id.tv_response0);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(R.string.patientDeatils);
        heading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tb__doc_backarrow) {
            onBackPressed();
        }
    }
    /**
     * On success "1", a fresh adapter replaces the list and the empty-state text is hidden. Any
     * other value hides the RecyclerView and shows that text instead.
     */
    public void sharedData() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        doctorVm.sharedResults(activity, userID).observe(this, new Observer<SharePHRPojo>() {
            @Override
            public void onChanged(SharePHRPojo sharePHRPojo) {
                if (sharePHRPojo.getSuccess().equalsIgnoreCase("1"))
                {
                    list = sharePHRPojo.getDetails();
                    adapterPatientSharedPhr = new AdapterPatientSharedPhr(activity, list, new AdapterPatientSharedPhr.Select() {
                        @Override
                        public void onClick(String id , String uid, String image, String name) {
                            // The two ids travel through the shared singleton model, while the
                            // name and image go as Intent extras. All four are set before
                            // startActivity runs.
                            App.getSingleTonModel().setPatientId(id);
                            App.getSingleTonModel().setUid(uid);
                            startActivity(new Intent(activity, ViewMoreInformationOfPatientActivity.class)
                                    .putExtra("name", name)
                                    .putExtra("image", image));
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    massagesRecyclerView.setLayoutManager(linearLayoutManager);
                    massagesRecyclerView.setAdapter(adapterPatientSharedPhr);
                    massagesRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                }

                else
                {
                    massagesRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this here rather than in onCreate refreshes the list on every return to this
        // screen, for example when coming back from the patient details.
        sharedData();
    }
}
