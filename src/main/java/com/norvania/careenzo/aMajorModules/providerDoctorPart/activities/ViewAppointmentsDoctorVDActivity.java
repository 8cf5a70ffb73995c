/*
 * Shows the signed-in doctor's appointment list and opens a patient's visit history on tap.
 * onCreate reads the doctor id from the stored profile, binds the toolbar and list views, then
 * subscribes to the DoctorVm result for that id with the fixed type and an empty name. Each
 * emitted result either rebuilds the RecyclerView adapter from its details or, when the success
 * flag is not "1", hides the list and shows the empty-response label.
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDoctorViewAppointments;
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class ViewAppointmentsDoctorVDActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView heading,response0;
    private ImageView backarrow;
    private Activity activity;
    private RecyclerView recyclerViewDoctorAppointments;
    private AdapterDoctorViewAppointments adapterDoctorViewAppointments;
    /**
     * type and name are passed unchanged to acceptedResults. doctorId is filled in onCreate before
     * the request is made.
     */
    private  String type="2", doctorId, name="";
    private List<DoctorAcceptedPojo.Detail> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_appointments_doctor);

        activity = this;
        // Must run before appointmentsPatients, which passes doctorId to the view model.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();

        // findIds must come first because the observer writes to the RecyclerView and response
        // label that it looks up.
        findIds();
        appointmentsPatients();
    }

    private void findIds(){
        heading = (TextView)findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(R.string.viewAppointmentsHead);

        backarrow = (ImageView)findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        response0 = (TextView)findViewById(R.id.tv_response0);
        recyclerViewDoctorAppointments = (RecyclerView)findViewById(R.id.rv_viewAppointments_Doctor);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }

    }

    private void appointmentsPatients(){
        DoctorVm doctorVm =  ViewModelProviders.of(this).get(DoctorVm.class);
        // The observer is tied to this activity's lifecycle, so onChanged runs only while the
        // activity is at least started, and it can run again for each new value.
        doctorVm.acceptedResults(activity,doctorId,type,name).observe(this, new Observer<DoctorAcceptedPojo>() {
            @Override
            public void onChanged(DoctorAcceptedPojo doctorAcceptedPojo) {
                // Success is the string "1", compared case-insensitively. Any other value takes
                // the else branch.
                if(doctorAcceptedPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = doctorAcceptedPojo.getDetails();
                    // A new adapter and layout manager are built on every successful emission,
                    // replacing whatever the list showed before.
                    adapterDoctorViewAppointments = new AdapterDoctorViewAppointments(activity,list, new AdapterDoctorViewAppointments.Click() {
                        @Override
                        public void onClick(DoctorAcceptedPojo.Detail detail) {
                            // The chosen patient's user id and type "2" are written to the
                            // app-wide singleton before the launch. No Intent extras are added.
                            App.getSingleTonDoctorUserModel().setUserId(detail.getUserId());
                            App.getSingleTonDoctorUserModel().setType("2");
                            startActivity(new Intent(activity, Booked_VisitHistoryActivtiy.class));
                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    recyclerViewDoctorAppointments.setLayoutManager(manager);
                    recyclerViewDoctorAppointments.setAdapter(adapterDoctorViewAppointments);
                }else{
                    recyclerViewDoctorAppointments.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }



}
