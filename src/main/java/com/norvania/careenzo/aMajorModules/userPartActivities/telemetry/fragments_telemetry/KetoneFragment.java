/*
 * Shows a screen built from the same layout resource as BloodTestFragment, with none of its tab
 * logic, and wires only the toolbar back arrow.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class KetoneFragment extends Fragment implements View.OnClickListener {
    ImageView back_arrow,img_analysis;
    TextView heading;
    public KetoneFragment(){

    }

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
                // Inflate the layout for this fragment
                View v = inflater.inflate(R.layout.fragment_blood_test, container, false);
                back_arrow = v.findViewById(R.id.back_activity);
                heading = v.findViewById(R.id.toolbar_text);
                img_analysis = v.findViewById(R.id.analysis_img_toolbar);
                // The fragment itself is the listener, so onClick must match this view's id,
                // back_activity, to react.
                back_arrow.setOnClickListener(this);




                return v;
            }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow is the only view registered, so this is the only case ever reached.
            case R.id.back_activity:
                getActivity().onBackPressed();
                break;
        }

    }
}
