/*
 * Builds the personal health record home: a two-column grid of ten record categories fed from
 * fixed in-code arrays, plus a row that opens MyPhrPatientPartActivity. onViewCreated finds the
 * views, fills four parallel arrays and hands them to AdapterPhrHome. The only click handled is
 * the all-health-records row.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyPhrPatientPartActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.AdapterPhrHome;

public class MyPhrHomeFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerView1;
    private AdapterPhrHome adapterPhrHome;
    private RelativeLayout allHealthRecords;
    private AllHealthRecords_phr_Fragment allHealthRecords_phr_fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_myphr_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findIds(view);
        // The four arrays each hold ten entries listed in the same category order as titles; a new
        // category needs an entry in all four.
        String[] titles = {"Lab Results", "Medications", "Allergies", "Medical History", "Social History", "Vitals", "Diagnosis", "Procedures", "Immunizations", "Progress notes"};
        // Counts are fixed strings written in the code, not fetched values.
        String[] noOfLabResults = {"12", "a05", "b01", "12", "a05", "ab06", "a05", "a05", "a05", "a05"};
        int[] imageIconBigPhr = new int[]{R.drawable.ic_conical_flask, R.drawable.ic_drugs, R.drawable.ic_hold, R.drawable.ic_stethoscope, R.drawable.ic_search, R.drawable.ic_heartbeat, R.drawable.ic_first_aid_kit, R.drawable.ic_bed, R.drawable.ic_anesthesia, R.drawable.ic_notepad};
        int[] phrCircleBoundaries = new int[]{R.drawable.circle_button, R.drawable.medications_circle, R.drawable.allergies_circle, R.drawable.medical_history_circle, R.drawable.social_circle, R.drawable.circle_button, R.drawable.dignosis, R.drawable.procedures_circle, R.drawable.immunization_circle, R.drawable.medications_circle};
        allHealthRecords.setOnClickListener(this);
        adapterPhrHome = new AdapterPhrHome(getActivity(), titles, noOfLabResults, imageIconBigPhr, phrCircleBoundaries);
        // With two spans, the ten tiles form five rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView1.setLayoutManager(gridLayoutManager);
        recyclerView1.setAdapter(adapterPhrHome);

    }

    private void findIds(View view) {
        recyclerView1 = view.findViewById(R.id.recyclerview1);
        allHealthRecords = view.findViewById(R.id.rl_allHealthRecords);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_allHealthRecords:
                // The only click case opens the full health-records screen.
                startActivity(new Intent(getContext(), MyPhrPatientPartActivity.class));
                break;

        }

    }
}
