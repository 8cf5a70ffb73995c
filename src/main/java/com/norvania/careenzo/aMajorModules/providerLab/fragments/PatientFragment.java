/*
 * Lists the lab's patients. onCreateView observes getLabPatientsResults for the logged-in user's
 * id. On success "1" it attaches a PatientAdapter whose Select callback opens
 * PatientWiseLabOrdersActivity with the tapped patient's id, the name and a check extra of "l". On
 * any other success value nothing is changed, so the list keeps whatever adapter it had, or none.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.activities.PatientWiseLabOrdersActivity;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.PatientAdapter;
import com.norvania.careenzo.pojoClasses.LabPatientsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabVm;

public class PatientFragment extends Fragment {

    RecyclerView patientRv;
    ImageView patientBackPress;
    private PatientAdapter patientAdapter;
    private LabVm labVm;
    /**
     * Read at fragment construction, so the stored profile must already exist.
     */
    private String userId= App.getSharedPre().getProfileModel().getDetails().getId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient, container, false);
        labVm=ViewModelProviders.of(this).get(LabVm.class);
        // findIds must run before getpatients, because the observer sets patientRv's adapter.
        findIds(v);
        getpatients();
        return v;
    }

    private void findIds(View v) {
        patientRv = (RecyclerView) v.findViewById(R.id.patient_rv);

    }

    private void getpatients() {

        // The fragment is the lifecycle owner, so results are delivered only while it is started.
        // A null success value throws in the check below.
        labVm.getLabPatientsResults(getActivity(),userId).observe(this, new Observer<LabPatientsPojo>() {
            @Override
            public void onChanged(LabPatientsPojo labPatientsPojo) {
                if (labPatientsPojo.getSuccess().equalsIgnoreCase("1")){
                    patientAdapter = new PatientAdapter(getActivity(),labPatientsPojo.getDetails(), new PatientAdapter.Select() {
                        @Override
                        public void onClick(String id,String name) {
                            Intent intent = new Intent(getContext(), PatientWiseLabOrdersActivity.class);
                            intent.putExtra("patId",id);
                            intent.putExtra("check","l");
                            intent.putExtra("name",name);
                            startActivity(intent);
                        }
                    });
                    // Each successful response replaces the layout manager and the adapter rather
                    // than updating them.
                    patientRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    patientRv.setAdapter(patientAdapter);
                }
            }
        });
    }
}
