/*
 * Shows the logged-in user's allergy list with a button to add one. All setup happens in
 * onCreateView: the user id comes from the stored profile, views are bound, the fragment becomes
 * the add button's click listener, and PhrInformationVm is asked for the allergies. A successful
 * reply fills the recycler view, and the add button opens AddAllergiesActivity.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddAllergiesActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterPatientAllergies;
import com.norvania.careenzo.pojoClasses.GetAllergiesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;

import java.util.ArrayList;
import java.util.List;

public class Doc_AllergiesFragment extends Fragment implements View.OnClickListener {

    private ImageView addButton;
    private RecyclerView recyclerViewPatientAllergies;
    private AdapterPatientAllergies adapterPatientAllergies;
    private String userId;
    private TextView response0;
    private List<GetAllergiesPojo.Detail> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

     View view=inflater.inflate(R.layout.fragment_doc__allergies,container,false);

     // Read before getAllergies, which sends this id in the request.
     userId=App.getSharedPre().getProfileModel().getDetails().getId();
     // Must run before getAllergies so the recycler view is bound when the reply arrives.
     findIds(view);
     getAllergies();
     return view;
    }

    private void findIds(View view) {
        addButton=view.findViewById(R.id.iv_addButtonAllergies);
        // The fragment handles the click itself, and onClick tells views apart by their id.
        addButton.setOnClickListener(this);
        recyclerViewPatientAllergies=view.findViewById(R.id.rv_addAllergies);
        response0=view.findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_addButtonAllergies:
                startActivity(new Intent(getContext(), AddAllergiesActivity.class));
                break;
        }
    }

    private void getAllergies() {
        // The request is made once per created view; each emission with success "1" rebuilds the
        // adapter from the new details.
        ViewModelProviders.of(this).get(PhrInformationVm.class).allergiesResults(getActivity(),userId).observe(this, new Observer<GetAllergiesPojo>() {
            @Override
            public void onChanged(GetAllergiesPojo getAllergiesPojo) {
                // Any reply other than "1", ignoring case, leaves the list as it was and shows no
                // message.
                if(getAllergiesPojo.getSuccess().equalsIgnoreCase("1")){
                    list=getAllergiesPojo.getDetails();
                    adapterPatientAllergies=new AdapterPatientAllergies(getContext(),list);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                    recyclerViewPatientAllergies.setLayoutManager(linearLayoutManager);
                    recyclerViewPatientAllergies.setAdapter(adapterPatientAllergies);
                }
            }
        });
    }
}
