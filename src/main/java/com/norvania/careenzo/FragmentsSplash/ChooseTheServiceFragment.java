/*
 * Provides the first onboarding page by inflating the choose-the-service layout and returning it
 * to the fragment host; the same layout is also listed first in the splash pager's layouts array.
 */
package com.norvania.careenzo.FragmentsSplash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class ChooseTheServiceFragment extends Fragment {

    private MyAvailabilityFragment myAvailabilityFragment;

    public ChooseTheServiceFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_the_service, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only defers to the base class; no views are looked up or wired on this page.
        super.onViewCreated(view, savedInstanceState);
    }
}
