/*
 * Shows the logged-in doctor's schedule entries as a list and lets the doctor delete one after
 * confirming in a dialog. onCreate reads the doctor id from the saved profile, sets up the
 * toolbar, and then calls mySchedule. mySchedule observes the DoctorVm schedule request and either
 * fills the RecyclerView or shows the empty-state text. Tapping delete on a row stores that row's
 * id in idDel and opens the confirmation dialog. Confirming runs deleteSchedule with that id.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterScheduleMonths;
import com.norvania.careenzo.pojoClasses.DoctorScheduleMonthsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyScheduleDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private AdapterScheduleMonths adapterScheduleMonths;
    private Activity activity;
    private TextView response0, heading;
    private RecyclerView recyclerViewMySchedule;
    private String doctorId;
    private ImageView backArrow;
    /**
     * Id of the schedule entry picked for deletion. The row click sets it just before the dialog
     * opens and deleteSchedule reads it, so it holds only the most recent pick.
     */
    private String idDel = "";
    private List<DoctorScheduleMonthsPojo.Detail> list = new ArrayList<>();
    private List<DoctorScheduleMonthsPojo.Detail.Day> listDays = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule_details);
        activity = this;
        // Requires a stored profile that has details. This id is the doctor id sent with the
        // schedule request.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        // findIds must run before mySchedule, because the observer writes to the views that
        // findIds looks up.
        findIds();
        mySchedule();


    }

    private void findIds() {

        recyclerViewMySchedule = findViewById(R.id.rv_mySchedule);
        response0 = findViewById(R.id.tv_response0);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText(R.string.schedule1);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tb__doc_backarrow) {
            onBackPressed();
        }
    }

    private void mySchedule() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        // Only success "1" rebuilds the adapter and replaces the list. Any other value hides the
        // list and shows the empty-state text. A successful delete calls this method again to reload.
        doctorVm.doctorScheduleResults(activity, doctorId).observe(this, new Observer<DoctorScheduleMonthsPojo>() {
            @Override
            public void onChanged(DoctorScheduleMonthsPojo doctorScheduleMonthsPojo) {
                if (doctorScheduleMonthsPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = doctorScheduleMonthsPojo.getDetails();
                    // A new adapter is built on each successful reply instead of updating the old
                    // one, so the rows always match the latest reply's details.
                    adapterScheduleMonths = new AdapterScheduleMonths(activity, list, new AdapterScheduleMonths.Click() {
                        @Override
                        public void onClick(String id) {
                            // The id is kept in a field because the dialog's confirm click runs
                            // later, outside this callback.
                            idDel = id;
                            accept();
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    recyclerViewMySchedule.setLayoutManager(linearLayoutManager);
                    recyclerViewMySchedule.setAdapter(adapterScheduleMonths);
                    recyclerViewMySchedule.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                } else {
                    recyclerViewMySchedule.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    private void deleteSchedule() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        doctorVm.deleteResults(activity, idDel).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // The reply is an untyped map, and "success" and "message" are read through
                // toString, so both keys have to be present in it.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    // Reloading here drops the deleted entry from the list. The server's message
                    // is shown as a toast on both branches.
                    mySchedule();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void accept() {
        View view = LayoutInflater.from(activity).inflate(R.layout.propt_accept_booking, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        // The transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);


        // Taps outside do not dismiss the dialog, so it normally closes through one of its two
        // buttons.
        dailogbox.setCanceledOnTouchOutside(false);


        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts before the dialog is dismissed, and idDel already
                // holds the chosen row's id.
                deleteSchedule();

                dailogbox.dismiss();

            }
        });
        // This button only closes the dialog. idDel keeps its value, but nothing is deleted.
        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogbox.dismiss();
            }
        });

        dailogbox.show();
    }
}
