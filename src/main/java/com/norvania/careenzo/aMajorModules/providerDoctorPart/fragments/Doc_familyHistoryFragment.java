/*
 * Shows the family history list with an add button. onCreateView inflates the layout and finds
 * both views, then hides the add button when the stored user type is empty. It also sets up the
 * RecyclerView with a vertical LinearLayoutManager and a new AdapterFamilyHistory. A tap on the
 * add button opens FamilyHistoryAddActivity.
 */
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.FamilyHistoryAddActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterFamilyHistory;
import com.norvania.careenzo.utils.App;

public class Doc_familyHistoryFragment extends Fragment implements View.OnClickListener {

    private ImageView addButon;
    private RecyclerView recyclerViewFamilyHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc_family_history, container, false);
        findIds(view);
        // Decided once per view creation from the stored profile; the button keeps its listener
        // when hidden, but a hidden view can't be tapped.
        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
            addButon.setVisibility(View.GONE);
        }
        // The list is set up here in onCreateView, after findIds has filled
        // recyclerViewFamilyHistory, with an adapter built from no arguments.
        AdapterFamilyHistory familyHistory = new AdapterFamilyHistory();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewFamilyHistory.setLayoutManager(layoutManager);
        recyclerViewFamilyHistory.setAdapter(familyHistory);
        return view;
    }

    private void findIds(View view) {
        addButon = view.findViewById(R.id.iv_familyHistoryAdd);
        addButon.setOnClickListener(this);
        recyclerViewFamilyHistory = view.findViewById(R.id.rv_Doc_familyHistory);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_familyHistoryAdd) {
            startActivity(new Intent(getContext(), FamilyHistoryAddActivity.class));
        }
    }
}
