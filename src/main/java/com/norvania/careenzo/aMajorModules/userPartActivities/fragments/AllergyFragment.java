/*
 * Shows the static allergy layout, with no data loading or event handling of its own; the empty
 * constructor lets the framework recreate the fragment.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class AllergyFragment extends Fragment {

    public AllergyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_allergy, container, false);
    }
}
