package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddMedicalHistoryActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterMedicalHistory;
import com.norvania.careenzo.utils.App;

/**
 * Medical history tab. It has a list backed by an adapter built without arguments and an add
 * button that opens the add screen. The button is hidden for an empty user type.
 */
public class Doc_MedicalHistoryFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerViewMedicalHistory;
    private ImageView addButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      View  view = inflater.inflate(R.layout.fragment_doc__medical_history, container, false);
      findIds(view);
      // GONE takes the button out of the layout. Its click listener, set in findIds, stays
      // attached but cannot fire.
      if ((App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
          addButton.setVisibility(View.GONE);
      }
        // No data is passed in here, so the list shows only what the adapter supplies itself.
        AdapterMedicalHistory adapterMedicalHistory = new AdapterMedicalHistory();
        LinearLayoutManager manager= new LinearLayoutManager(getContext());
        recyclerViewMedicalHistory.setLayoutManager(manager);
        recyclerViewMedicalHistory.setAdapter(adapterMedicalHistory);
        return view;
    }

    private void findIds(View view) {
        recyclerViewMedicalHistory=view.findViewById(R.id.rv_doc_medicalHistory);
        addButton=view.findViewById(R.id.iv_addMedicalHistory);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.iv_addMedicalHistory){
            Intent i1= new Intent(getContext(), AddMedicalHistoryActivity.class);
            startActivity(i1);
        }
    }
}
