/*
 * Shows visit history in a vertical list. The layout is inflated in onCreateView, and the
 * RecyclerView is found and given a LinearLayoutManager and a new AdapterDocVisitHistory in
 * onViewCreated, which runs once the inflated view exists.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDocVisitHistory;

public class Doc_VisitHistoryFragment extends Fragment {

    private RecyclerView recyclerViewVisitHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc__visit_history, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findIds(view);
        // A fresh adapter, built with no arguments, is attached every time the view is created, so
        // a recreated view gets its own list setup.
        AdapterDocVisitHistory adapterDocVisitHistory = new AdapterDocVisitHistory();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewVisitHistory.setLayoutManager(layoutManager);
        recyclerViewVisitHistory.setAdapter(adapterDocVisitHistory);
    }

    private void findIds(View view) {
        recyclerViewVisitHistory = view.findViewById(R.id.rv_visitHistory);
    }
}
