package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.telemetryAdapter.OximetryElementsAdapter;

/**
 * Blood pressure readings screen. A button scrolls to the end of the readings list.
 */
public class BloodPressureFragment extends Fragment implements View.OnClickListener {

    private TextView heading;
    private ImageView back_arrow;

    private NestedScrollView nestedScrollView;
    private ImageView scrollButton;
    private RecyclerView recyclerViewPressureElements;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_pressure, container, false);
        heading = view.findViewById(R.id.toolbar_text);
        back_arrow = view.findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        heading.setText("Blood Pressure");

        scrollButton = view.findViewById(R.id.scrooltoPosition);
        scrollButton.setOnClickListener(this);

        recyclerViewPressureElements = view.findViewById(R.id.rv_pressure_elements);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // The oximetry elements adapter is reused for the pressure list.
        OximetryElementsAdapter adapterElements = new OximetryElementsAdapter();
        recyclerViewPressureElements.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewPressureElements.setAdapter(adapterElements);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scrooltoPosition:
                scrollPosition();
                break;
            case R.id.back_activity:
                getActivity().onBackPressed();
                break;
        }
    }

    private void scrollPosition() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.scrollTo(0, recyclerViewPressureElements.getBottom());
            }
        });
    }
}
