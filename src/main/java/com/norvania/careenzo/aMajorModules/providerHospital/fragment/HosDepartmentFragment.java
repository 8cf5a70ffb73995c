/*
 * Shows a fixed list of eleven hospital department names in a vertical list. The names are built
 * inside onCreateView and passed with the activity to DepartmentAdapter, and nothing is loaded
 * from the network or from storage.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.DepartmentAdapter;

public class HosDepartmentFragment extends Fragment {

    RecyclerView departmetnRv;

    public HosDepartmentFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hos_department, container, false);
        // This array is the only source of department names; to add or rename a department, edit
        // an entry here.
        String[] departmentNames = {"Accident and emergency (A&E)", "Anaesthetics", "Cardiology",
                "Critical Care", "Diagnostic imaging", "Discharge lounge",
                "Ear nose and throat(ENT)", "Elderly services department", "Gastroenterology",
                        "General surgery", "Gynaecology"};
        departmetnRv = view.findViewById(R.id.department_rv);
        DepartmentAdapter departmentAdapter = new DepartmentAdapter(getActivity(), departmentNames);
        departmetnRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        departmetnRv.setAdapter(departmentAdapter);
        return view;
    }
}
