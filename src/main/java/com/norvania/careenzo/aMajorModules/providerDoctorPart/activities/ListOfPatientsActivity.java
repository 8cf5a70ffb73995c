/*
 * Lists the doctor's accepted patients fetched through DoctorVm, with an optional search bar that
 * filters by name. Every search change reruns patientsList with the current name, which drops the
 * observer on the previous request before observing a new one and rebuilds the adapter from each
 * successful response. Tapping a patient stores their ids in the app singleton and opens
 * PdfViewerActivtiy with the patient's details as extras.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterPatients;
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class ListOfPatientsActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView backAroow, searchgreen, searchicon;
    private TextView heading, response0;
    private RecyclerView recyclerViewPatients;
    private List<DoctorAcceptedPojo.Detail> list = new ArrayList<>();
    private AdapterPatients adapterPatients;
    /**
     * type is never changed in this class, so every request sends an empty type; name holds the
     * current search text and is empty for the full list.
     */
    private String doctorId, type = "", name = "";
    private EditText searchField;
    private LiveData<DoctorAcceptedPojo> patientsLiveData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_patients);
        // Assigned before patientsList runs, because the observer and adapter use it as their
        // context.
        activity = ListOfPatientsActivity.this;
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds();
        patientsList();

        // Runs after every edit, so typing "Ann" sends three requests, for "A", "An" and "Ann";
        // clearing the field to empty hides the search bar and reloads the unfiltered list.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchgreen.setVisibility(View.GONE);
                    name = "";
                    patientsList();
                } else {
                    name = searchField.getText().toString();
                    patientsList();
                }

            }
        });

    }

    private void findIds() {
        backAroow = findViewById(R.id.iv_tb__doc_backarrow);
        backAroow.setVisibility(View.VISIBLE);
        backAroow.setOnClickListener(this);

        // The search icon only reveals the field and the green icon; the search itself starts on
        // the first edit.
        searchicon = findViewById(R.id.iv_tb_searchButton);
        searchicon.setVisibility(View.VISIBLE);
        searchicon.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(R.string.listOfPatienthead);
        response0 = findViewById(R.id.tv_response0);
        recyclerViewPatients = findViewById(R.id.rv_patient_doctor);

        searchField = findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Patient");
        searchgreen = findViewById(R.id.iv_tb_searchGreenIcon);
        searchgreen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_searchButton:
                searchField.setVisibility(View.VISIBLE);
                searchgreen.setVisibility(View.VISIBLE);
                break;
            // Clears name, hides the search bar and reloads the unfiltered list.
            case R.id.iv_tb_searchGreenIcon:
                name = "";
                searchField.setVisibility(View.GONE);
                searchgreen.setVisibility(View.GONE);
                patientsList();
                break;
        }
    }

    // view model for patient list
    private void patientsList() {
        // Detaches this activity from the previous request's LiveData so that only the latest
        // query's response updates the list; the field is null on the first call.
        if (patientsLiveData != null) {
            patientsLiveData.removeObservers(this);
        }
        patientsLiveData = ViewModelProviders.of(this).get(DoctorVm.class).acceptedResults(activity, doctorId, type, name);
        patientsLiveData
                .observe(this, new Observer<DoctorAcceptedPojo>() {
                    @Override
                    public void onChanged(DoctorAcceptedPojo doctorAcceptedPojo) {
                        // On success the adapter and layout manager are created anew for each
                        // response; any other success value hides the list and shows the response0
                        // text instead.
                        if (doctorAcceptedPojo.getSuccess().equalsIgnoreCase("1")) {
                            list = doctorAcceptedPojo.getDetails();
                            adapterPatients = new AdapterPatients(activity, list, new AdapterPatients.Select() {
                                @Override
                                public void onClick(String patientId, String uuid, String uId, String cimg, String salutation, String bookingId) {
                                    // The singleton keeps patientId and uId for the next screen,
                                    // while the extras carry salutation under "name" and uuid
                                    // under "doctorId", plus image, patientId and bookingId.
                                    App.getSingleTonModel().setPatientId(patientId);
                                    App.getSingleTonModel().setUid(uId);
                                    startActivity(new Intent(activity, PdfViewerActivtiy.class)
                                            .putExtra("name", salutation)
                                            .putExtra("image", cimg)
                                            .putExtra("patientId", patientId)
                                            .putExtra("doctorId", uuid)
                                            .putExtra("bookingId", bookingId));
                                }
                            });
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            recyclerViewPatients.setLayoutManager(layoutManager);
                            recyclerViewPatients.setAdapter(adapterPatients);
                            recyclerViewPatients.setVisibility(View.VISIBLE);
                            response0.setVisibility(View.GONE);
                        } else {
                            recyclerViewPatients.setVisibility(View.GONE);
                            response0.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
