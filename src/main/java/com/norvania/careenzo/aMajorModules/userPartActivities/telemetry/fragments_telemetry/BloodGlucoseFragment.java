/*
 * Inflates the readings layout, sets the toolbar heading from title() and fills the readings list
 * with an OximetryElementsAdapter in a vertical LinearLayoutManager. One click handler serves two
 * controls. The back arrow hands control back to the host activity, and the scroll button posts a
 * scroll of the outer NestedScrollView down to the list's bottom edge. title() is package-private,
 * so a subclass that changes the heading must sit in this package.
 */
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
 * Blood glucose readings screen. A button scrolls to the end of the readings list. The blood
 * pressure screen is the same with its own heading.
 */
public class BloodGlucoseFragment extends Fragment implements View.OnClickListener {

    private TextView heading;
    private ImageView back_arrow;

    private NestedScrollView nestedScrollView;
    private ImageView scrollButton;
    private RecyclerView recyclerViewElements;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_readings, container, false);
        heading = view.findViewById(R.id.toolbar_text);
        back_arrow = view.findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        // The heading comes from the overridable title(), so a subclass changes only the text and
        // reuses all of this setup.
        heading.setText(title());

        scrollButton = view.findViewById(R.id.scrooltoPosition);
        scrollButton.setOnClickListener(this);

        recyclerViewElements = view.findViewById(R.id.rv_readings);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // The oximetry elements adapter is reused for the readings list.
        OximetryElementsAdapter adapterElements = new OximetryElementsAdapter();
        recyclerViewElements.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewElements.setAdapter(adapterElements);

        return view;
    }

    String title() {
        return "Blood Glucose";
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
        // Posting the scroll to the current thread's queue delays it until pending layout work is
        // done, so getBottom gives the list's laid-out edge.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // getBottom is the list's bottom edge in its parent's coordinates. When that
                // parent is the scroll view's content, a list ending 2400 px down scrolls the
                // outer view to y 2400, which brings the last readings into view.
                nestedScrollView.scrollTo(0, recyclerViewElements.getBottom());
            }
        });
    }
}
