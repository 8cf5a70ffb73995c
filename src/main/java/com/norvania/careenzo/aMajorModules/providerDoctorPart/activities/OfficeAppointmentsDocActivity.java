/*
 * Lists the logged-in doctor's accepted office appointments and opens the visit history of a
 * chosen patient. onCreate reads the doctor id, sets up the toolbar and makes one request through
 * DoctorVm with type "1" and an empty name. The reply either fills the RecyclerView or shows the
 * empty-state text. A row click writes type "1" and the patient's user id into the shared
 * doctor-user singleton before starting Booked_VisitHistoryActivtiy.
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterOfficeAppointments;
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class OfficeAppointmentsDocActivity extends AppCompatActivity implements View.OnClickListener {
    private List<DoctorAcceptedPojo.Detail> list = new ArrayList<>();
    private Activity activity;
    private AdapterOfficeAppointments adapterOfficeAppointments;
    /**
     * type "1" and the empty name are fixed request arguments, and nothing in this class changes
     * them after creation.
     */
    private String doctorId, type = "1", name = "";
    private TextView response0, heading;
    private ImageView backarrow;
    private RecyclerView recyclerViewOfficeAppointments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_appointments_doc);
        activity = this;
        // Requires a stored profile that has details. This id identifies the doctor in the
        // appointments request.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds();
        getPatients();
    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("View Appointments");
        response0 = findViewById(R.id.tv_response0);
        recyclerViewOfficeAppointments = findViewById(R.id.rv_doc_office_appointments);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tb__doc_backarrow) {
            onBackPressed();
        }
    }

    private void getPatients() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        // The request runs once, from onCreate. On success "1" a new adapter is set on the list;
        // any other value hides the list and shows the empty-state text.
        doctorVm.acceptedResults(activity, doctorId, type,name ).observe(this, new Observer<DoctorAcceptedPojo>() {
            @Override
            public void onChanged(DoctorAcceptedPojo doctorAcceptedPojo) {
                if (doctorAcceptedPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = doctorAcceptedPojo.getDetails();
                    adapterOfficeAppointments = new AdapterOfficeAppointments(activity, list, new AdapterOfficeAppointments.Click() {
                        @Override
                        public void onClick(DoctorAcceptedPojo.Detail detail) {
                            // No Intent extras are passed. The type and user id are left in the
                            // shared singleton before the history screen starts.
                            App.getSingleTonDoctorUserModel().setType("1");
                            App.getSingleTonDoctorUserModel().setUserId(detail.getUserId());
                            startActivity(new Intent(activity,Booked_VisitHistoryActivtiy.class));
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    recyclerViewOfficeAppointments.setLayoutManager(linearLayoutManager);
                    recyclerViewOfficeAppointments.setAdapter(adapterOfficeAppointments);
                } else {
                    recyclerViewOfficeAppointments.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
