/*
 * Shows a fixed set of six hospital services, each a label paired with a drawable icon, in a
 * vertical list. The Models array is built inside onCreateView and passed with the activity to
 * HosServiceAdapter, and nothing is read from the network or from storage.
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
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.HosServiceAdapter;
import com.norvania.careenzo.aMajorModules.providerHospital.models.Models;

public class HosServicesFragment extends Fragment {

    RecyclerView servicesRv;

    public HosServicesFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hos_services, container, false);
        // Each entry pairs the visible label with its icon resource; adding a service means adding
        // one more Models entry to this array.
        Models[] models = new Models[]{
                new Models("Ambulance Service", R.drawable.ic_ambulance1),
                new Models("24/7 Emergency Services", R.drawable.ic_24_hours_support1),
                new Models("Lab Tests Services", R.drawable.ic_test1),
                new Models("Pharmacy Services", R.drawable.ic_pharmacy1),
                new Models("ECG Services", R.drawable.ic_ecg_icon1),
                new Models("Radiology/X-ray Facility", R.drawable.ic_x_ray1)
        };
        servicesRv = view.findViewById(R.id.services_rv);
        HosServiceAdapter hosServiceAdapter = new HosServiceAdapter(getActivity(), models);
        servicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        servicesRv.setAdapter(hosServiceAdapter);

        return view;
    }
}
