/*
 * Inflates the radiology layout and returns it. The fragment adds no listeners, data or state of
 * its own, so everything shown comes from that layout alone.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class Doc_RadioLogyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc__radio_logy, container, false);
        return view;
    }
}
