/*
 * Provides the get-notified onboarding page by inflating its layout and returning it unchanged;
 * nothing on the page is wired to code.
 */
package com.norvania.careenzo.FragmentsSplash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class GetNotifiedFragment extends Fragment {

    public GetNotifiedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_notified, container, false);
        return view;
    }
}
