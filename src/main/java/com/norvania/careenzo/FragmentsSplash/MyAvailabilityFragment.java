/*
 * Provides the my-availability onboarding page by inflating its layout and returning it; the page
 * has no listeners or state.
 */
package com.norvania.careenzo.FragmentsSplash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class MyAvailabilityFragment extends Fragment {



    public MyAvailabilityFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_availability, container, false);
        return view;
    }
}
