/*
 * Lists the pharmacy's patients and opens a screen of that patient's orders when one is tapped.
 * onCreateView gets a view model scoped to this fragment, finds the RecyclerView and starts the
 * fetch. The result callback builds the adapter with the click handler and attaches it.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.activities.PatientWiseLabOrdersActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PPatientAdapter;
import com.norvania.careenzo.pojoClasses.GetPharmacyPatientPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;

public class PPatientFragment extends Fragment {
    RecyclerView patientRv;
    ImageView patientBackPress;
    private PPatientAdapter pPatientAdapter;
    private PharmaciesVm pharmaciesVm;
    /**
     * Read once when the fragment object is constructed, so the stored profile must exist before
     * this fragment is created.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppatient, container, false);

        pharmaciesVm=ViewModelProviders.of(this).get(PharmaciesVm.class);

        patientRv = view.findViewById(R.id.patient_rv);

        getpatients();
        return view;
    }

    /**
     * When success is "1", builds the adapter over the returned details and attaches it with a
     * vertical layout. Any other value leaves the list empty and shows no message.
     */
    private void getpatients() {
        pharmaciesVm.getPharPatients(getActivity(),userId).observe(this, new Observer<GetPharmacyPatientPojo>() {
            @Override
            public void onChanged(GetPharmacyPatientPojo getPharmacyPatientPojo) {
                if (getPharmacyPatientPojo.getSuccess().equalsIgnoreCase("1"))
                {
                    // The click callback uses the lab module's patient adapter interface. It
                    // starts the lab module's patient-wise orders activity with check set to "p",
                    // plus the tapped patient's id and name.
                    pPatientAdapter=new PPatientAdapter(getActivity(), getPharmacyPatientPojo.getDetails(), new com.norvania.careenzo.aMajorModules.providerLab.adapters.PatientAdapter.Select() {
                        @Override
                        public void onClick(String patID, String patName) {
                            Intent intent=new Intent(getContext(), PatientWiseLabOrdersActivity.class);
                            intent.putExtra("patId",patID);
                            intent.putExtra("check","p");
                            intent.putExtra("name",patName);
                            startActivity(intent);
                        }

                    });
                    patientRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    patientRv.setAdapter(pPatientAdapter);
                }
            }
        });

    }
}
