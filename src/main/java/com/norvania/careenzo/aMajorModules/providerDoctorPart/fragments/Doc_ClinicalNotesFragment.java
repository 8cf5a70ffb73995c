/*
 * Displays a static clinical notes screen: onCreateView inflates the fragment_doc__clinical_notes
 * layout into the given container without attaching it, and the fragment loads no data and handles
 * no clicks.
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

public class Doc_ClinicalNotesFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doc__clinical_notes,container,false);
    }
}
