/*
 * Inflates fragment_location_lab and returns it with no further wiring, so everything on screen
 * comes from the layout.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class LocationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_location_lab, container, false);
        return v;
    }
}
