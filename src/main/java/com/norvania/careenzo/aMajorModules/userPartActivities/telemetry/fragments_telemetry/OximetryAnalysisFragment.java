/*
 * Shows an oximetry analysis screen with a period selector. Tapping the days row expands a bottom
 * sheet that lists fixed periods, and picking one writes its label into the days text and
 * collapses the sheet. The adapter's click callback and the days row listener both act on
 * behavior, the BottomSheetBehavior taken from the bottom_sheet view, so that field ties the list
 * and the row together. The toolbar back arrow defers to the host activity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class OximetryAnalysisFragment extends Fragment {

    ImageView back_arrow;
    TextView heading;

    private TextView daystxt;
    private RelativeLayout daysRelative;
    private RecyclerView recyclerView;
    private ItemAdapter mAdapter;
    private BottomSheetBehavior behavior;
    CoordinatorLayout relativeLayoutTop;
    View bottomSheet;

    private RelativeLayout toolbar;

    public OximetryAnalysisFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oximetry_analysis, container, false);
        // Must run first, because every step below reads the fields it fills.
        findIds(view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //initialize the adapter, and set it to the RecyclerView
        String[] myDataset = new String[]{"1 day", "3 Days", "7 Days", "30 Days", "90 Days"};
        // The callback reads behavior only when an item is tapped, which is after onCreateView has
        // assigned it further down, so building the adapter first is fine.
        mAdapter = new ItemAdapter(myDataset, new ItemAdapter.ItemListener() {
            @Override
            public void onItemClick(String item) {
                // The chosen label is shown as is; for example, tapping the fourth item sets the
                // text to "30 Days". It is not parsed into a number here.
                daystxt.setText(item);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        recyclerView.setAdapter(mAdapter);

        //Declare the bottomsheetBehavior
        behavior = BottomSheetBehavior.from(bottomSheet);

        //implement the bottomsheetBehavioy callback methods(onstatechanged, onslide
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        daysRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row expands the sheet; choosing an item collapses it again.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        heading.setText("Oximetry Analysis");
        return view;
    }

    /**
     * bottom_sheet must be a child of a CoordinatorLayout with a bottom-sheet behavior, or
     * BottomSheetBehavior.from throws when onCreateView calls it.
     */
    private void findIds(View v) {
        daystxt = v.findViewById(R.id.analysis_days);
        relativeLayoutTop = v.findViewById(R.id.coordinatorLayout);
        bottomSheet = v.findViewById(R.id.bottom_sheet);
        recyclerView = v.findViewById(R.id.recyclerViewDays);
        daysRelative = v.findViewById(R.id.weight_days);
        heading = v.findViewById(R.id.toolbar_text);
        back_arrow = v.findViewById(R.id.back_activity);

    }

    private void getfragment(Fragment f) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frag_container, f);
        ft.commit();
    }
}
