/*
 * Shows a vertical RecyclerView of labs, backed by an AdapterLabs that is given an empty string
 * array.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterLabs;

public class LabFragment extends Fragment {

    RecyclerView recyclerViewlabs;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lab, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The RecyclerView must be found first, since the adapter and layout manager are attached
        // to it below.
        FindIds(view);
        // No category data is supplied from this fragment; the adapter receives a zero-length
        // array.
        String[] category={};
        AdapterLabs adapterLabs = new AdapterLabs(category);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewlabs.setLayoutManager(layoutManager);
        recyclerViewlabs.setAdapter(adapterLabs);
    }

    private void FindIds(View view) {

        recyclerViewlabs = view.findViewById(R.id.rv_labs);
    }
}
