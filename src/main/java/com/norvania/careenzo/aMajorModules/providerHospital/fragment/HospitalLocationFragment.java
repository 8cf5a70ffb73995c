/*
 * Inflates the fragment_location layout and returns it as is; no views are looked up and no data,
 * listeners or state are attached here.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class HospitalLocationFragment extends Fragment {

    public HospitalLocationFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        return view;
    }
}
