/*
 * Shows the doctors linked to one patient as a list and opens a PDF viewer for the item the user
 * taps. onCreate inflates the layout, binds the views, picks the patient id from the stored
 * profile or the App singleton, then starts the request through DoctorVm. The observer either
 * builds the list adapter or reveals the empty-state text and toasts the server message.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDoctorList;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends AppCompatActivity implements View.OnClickListener  {

    private ImageView back;
    private TextView response0;
    /**
     * Set once in onCreate before getDoctorList runs, because the request is built from it.
     */
    private String patientId;

    private RecyclerView recyclerViewMedication;

    private DoctorVm doctorVm;
    private AdapterDoctorList adapterDoctorList;
    private List<GetDoctorListModel.Detail> listdoctor = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);

        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);

        findIds();

        // An empty user type makes the logged-in profile's own id the patient id. Any other type
        // takes the patient id held in the App singleton, so that value must be set before this
        // screen opens.
        if(App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")){
            patientId = App.getSharedPre().getProfileModel().getDetails().getId();
        }else {
            patientId = App.getSingleTonModel().getPatientId();
        }

        getDoctorList();

    }

    private void findIds() {

        recyclerViewMedication = findViewById(R.id.rv_medication_doc);
        response0 = findViewById(R.id.tv_response0);
        back = findViewById(R.id.iv_tb__doc_backarrow);
        back.setOnClickListener(this);
    }

    private void getDoctorList() {

       // The observer is tied to this activity's lifecycle, so callbacks stop once it is
       // destroyed. Each emission runs the body again.
       doctorVm.getDoctorListModelLiveData(this , patientId).observe(this, new Observer<GetDoctorListModel>() {
           @Override
           public void onChanged(GetDoctorListModel getMedicationModel) {
               // Only the string "1" counts as success, compared case-insensitively; any other
               // value takes the empty-state branch.
               if (getMedicationModel.getSuccess().equalsIgnoreCase("1")) {

                   listdoctor = getMedicationModel.getDetails();


                   // A new adapter and layout manager are created on every successful emission,
                   // replacing the previous list rather than merging into it. The click callback
                   // passes the booking and doctor ids as extras under the keys "bookingId" and
                   // "doctorId", and the viewer must read them by those exact names.
                   adapterDoctorList = new AdapterDoctorList(DoctorListActivity.this, listdoctor, new AdapterDoctorList.Click() {
                       @Override
                       public void onClick(String  bookingId, String  doctorId) {
                           Intent intent = new Intent(DoctorListActivity.this,  PdfViewerActivtiy.class);
                           intent.putExtra("bookingId",bookingId);
                           intent.putExtra("doctorId",doctorId);
                           startActivity(intent);
                       }
                   });
                   LinearLayoutManager layoutManager = new LinearLayoutManager(DoctorListActivity.this);
                   recyclerViewMedication.setLayoutManager(layoutManager);
                   recyclerViewMedication.setAdapter(adapterDoctorList);
               } else {
                   // The existing list is left as it was; only the empty-state text is shown and
                   // the server message toasted.
                   response0.setVisibility(View.VISIBLE);
                   Toast.makeText(DoctorListActivity.this, getMedicationModel.getMessage(), Toast.LENGTH_SHORT).show();
               }

           }
       });


    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is matched; taps on any other view registered here do nothing.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

        }
    }
}
