/*
 * Displays a static procedure screen: onCreateView inflates the fragment_doc_procdure layout into
 * the given container without attaching it, and the fragment loads no data and handles no clicks.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class DocProcdureFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doc_procdure,container,false);
    }
}
