/*
 * Lists the logged-in doctor's pending appointment requests fetched through AppointmentVm. Tapping
 * a row stores its position in the App singleton and opens PatientDetailActivity with the
 * booking's extras. When that screen reports a decision through the singleton flag, onResume
 * removes the stored row locally instead of refetching. Back always returns to DoctorMainActivity
 * as the only activity in the task.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterAppointmentsPending;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PatientRequestActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private LinearLayout chat,call,videocall;
    private String bookingId = "";
    private Activity activity;
    private AdapterAppointmentsPending adapterAppointmentsPending;
    /**
     * status "2" is the filter passed to pendingResults. userID is read once from the saved
     * profile in onCreate.
     */
    private String status ="2",userID;
    private Timer timer;
    private TimerTask timerTask;

    private RecyclerView pendingRecyclerView;
    private TextView response0;
    /**
     * Starts as an empty list, so onResume's size check works even before the first response
     * arrives.
     */
    private List<DocPendindAppointmentPojo.Detail> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_request);
        activity=this;
        userID = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds();
        pendingRequest();
    }
    private void findIds() {
        pendingRecyclerView = findViewById(R.id.rv_pendingRequest);
        response0 = findViewById(R.id.tv_response0);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Pending Request");
        heading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:{
                onBackPressed();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, DoctorMainActivity is started and finishAffinity closes
        // this activity and the others below it in the task.
        super.onBackPressed();
        startActivity(new Intent(activity, DoctorMainActivity.class));
        finishAffinity();
    }
    private void pendingRequest() {
        final AppointmentVm model = ViewModelProviders.of(this).get(AppointmentVm.class);
        model.pendingResults(activity,userID,status).observe(this, new Observer<DocPendindAppointmentPojo>() {
            @Override
            public void onChanged(DocPendindAppointmentPojo pojo) {

                if(pojo.getSuccess().equalsIgnoreCase("1")) {
                    // A new adapter is built from the server's list on every successful response,
                    // and this list field is shared with onResume's removal.
                    list = pojo.getDetails();
                    adapterAppointmentsPending = new AdapterAppointmentsPending(activity,list, new AdapterAppointmentsPending.Click() {
                        @Override
                        public void onClick(DocPendindAppointmentPojo.Detail list,int position) {
                            bookingId = list.getId();
                            // The position is kept as a string in the singleton; onResume parses
                            // it back with Integer.parseInt.
                            App.getSingleTonModel().setAppointmentPos(String.valueOf(position));
                            Intent intent = new Intent(activity, PatientDetailActivity.class);
                            intent.putExtra("bookingId",bookingId);
                            intent.putExtra("appointmentType",list.getAppointmentType());
                            // The family extra is only added for type "2", matching the check in
                            // PatientDetailActivity.
                            if(list.getAppointmentType().equalsIgnoreCase("2")){
                                intent.putExtra("family",list.getMname()+" ("+list.getRelation()+")");
                            }
                            startActivity(intent);


                        }
                    });
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                    pendingRecyclerView.setLayoutManager(layoutManager);
                    pendingRecyclerView.setAdapter(adapterAppointmentsPending);
                    pendingRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                }
                else {
                    // On failure the list is hidden and the empty-state text is shown.
                    pendingRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void timer(){
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                pendingRequest();
            }
        },5000,5000);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Drop the appointment that was accepted or rejected on the detail screen
        if(App.getSingleTonModel().getRemoveAppStatus().equalsIgnoreCase("1")) {
            App.getSingleTonModel().setRemoveAppStatus("");
            if(list.size()>0) {
                list.remove(Integer.parseInt(App.getSingleTonModel().getAppointmentPos()));
                adapterAppointmentsPending.notifyItemRemoved(Integer.parseInt(App.getSingleTonModel().getAppointmentPos()));
            }
            else {
                pendingRequest();
            }
        }
    }
}
