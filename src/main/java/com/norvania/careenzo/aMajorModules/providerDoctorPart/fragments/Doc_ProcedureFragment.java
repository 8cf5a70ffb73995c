/*
 * Shows a procedure list backed by an adapter built with no arguments, and opens the procedure-add
 * screen from its add button. The button is hidden when the stored profile's user type is an empty
 * string.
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.ProcedureAddActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterProcedure;
import com.norvania.careenzo.utils.App;

public class Doc_ProcedureFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerViewProcedure;
    private ImageView addButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View view=inflater.inflate(R.layout.fragment_doc__procedure, container, false);
       // Must run before the visibility check and list setup, which both use the views found here;
       // it also makes this fragment the button's click listener.
       findIds(view);
        // equalsIgnoreCase("") matches only the empty string, so any non-empty type, even
        // whitespace, leaves the button visible.
        if ((App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
            addButton.setVisibility(View.GONE);
        }
        AdapterProcedure adapterProcedure = new AdapterProcedure();
        LinearLayoutManager manager= new LinearLayoutManager(getContext());
        recyclerViewProcedure.setLayoutManager(manager);
        recyclerViewProcedure.setAdapter(adapterProcedure);
       return view;
    }

    private void findIds(View view) {
        recyclerViewProcedure=view.findViewById(R.id.rv_doc_procedureList);
        addButton=view.findViewById(R.id.iv_procedureAdd);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // This is the only id the fragment listens for; the add screen starts with no extras.
        if (id==R.id.iv_procedureAdd){
            Intent i1 = new Intent(getContext(), ProcedureAddActivity.class);
            startActivity(i1);
        }
    }
}
