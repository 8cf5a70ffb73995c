/*
 * Inflates the fragment_plocation layout and returns it as it is. No views are looked up, no
 * listeners are attached and nothing is loaded, so whatever this screen shows comes from the
 * layout alone.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class PLocationFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plocation, container, false);

        return view;
    }
}
