/*
 * Inflates the fragment_hos_guidelines layout and returns it unchanged; no views are looked up and
 * no data is bound, so everything shown comes from the layout itself.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class HosGuidelinesFragment extends Fragment {

    public HosGuidelinesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hos_guidelines, container, false);
        return view;
    }
}
