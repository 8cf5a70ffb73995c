/*
 * Shows the progress notes layout with an add button that opens the add-progress-notes screen, and
 * hides that button when the stored profile's user type is an empty string.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddProgressNotesActivity;
import com.norvania.careenzo.utils.App;

public class Doc_ProgressNotesFragment extends Fragment implements View.OnClickListener {

    private ImageView addbtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
     View   view= inflater.inflate(R.layout.fragment_doc__progress_notes, container, false);
     findIds(view);
        if ((App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
            addbtn.setVisibility(View.GONE);
        }
       return view;
    }

    private void findIds(View view) {
        // The button id in this layout is iv_plus_medication too, and onClick compares against the
        // same id, so the two must change together.
        addbtn=view.findViewById(R.id.iv_plus_medication);
        addbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.iv_plus_medication){
            // No extras are passed; the new activity receives nothing from this fragment.
            startActivity(new Intent(getActivity(), AddProgressNotesActivity.class));
        }
    }
}
