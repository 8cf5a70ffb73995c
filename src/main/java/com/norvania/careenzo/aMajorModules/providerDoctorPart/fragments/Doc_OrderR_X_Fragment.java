/*
 * Displays the order prescription layout as a static screen; no views are looked up and no
 * listeners or data sources are attached.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class Doc_OrderR_X_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doc__order_r__x_, container, false);
    }
}
