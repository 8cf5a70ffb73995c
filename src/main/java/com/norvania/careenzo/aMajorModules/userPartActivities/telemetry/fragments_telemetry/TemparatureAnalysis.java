/*
 * Shows a temperature analysis screen where the user picks a time span from a bottom-sheet list.
 * Tapping the days row expands the sheet; choosing an item writes its label into daystxt and
 * collapses the sheet again. The adapter callback and the days-row listener both reach the sheet
 * through the behavior field, which is assigned after the adapter is built but before any tap can
 * run. findIds must run first because every later step uses the views it looks up.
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

public class TemparatureAnalysis extends Fragment {

    TextView heading;
    ImageView back_arrow;

    private TextView daystxt;
    CoordinatorLayout relativeLayoutTop;
    /**
     * Built in onCreateView from the fixed days array and a callback; only its constructor and
     * ItemListener are used here.
     */
    private ItemAdapter mAdapter;

    private RelativeLayout daysRelative;

    View bottomSheet;
    private RecyclerView recyclerView;

    private BottomSheetBehavior behavior;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temparature_analysis, container, false);
        findIds(view);

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        heading.setText("Temperature Analysis");

        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change; the
        // list here always holds the same five labels.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Labels are shown and passed back unchanged: picking "7 Days" puts exactly the text "7
        // Days" into daystxt, and no number is parsed from it.
        String[] daysToAnalysis = {"1 day", "3 Days", "7 Days", "30 Days", "90 Days"};
        mAdapter = new ItemAdapter(daysToAnalysis, new ItemAdapter.ItemListener() {
            @Override
            public void onItemClick(String s) {
                daystxt.setText(s);
                // Collapsing returns the sheet to its peek state so the chosen span is visible.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet is a
        // CoordinatorLayout child whose layout params carry a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(bottomSheet);
        // Both callbacks are empty, so state changes and sliding trigger no extra work beyond the
        // sheet's own animation.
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
            public void onClick(View view) {
                // Expanding shows the full days list; a pick from it collapses the sheet again
                // through the adapter callback.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return view;
    }
    private void findIds(View view) {

        daystxt = view.findViewById(R.id.analysis_days);
        relativeLayoutTop = view.findViewById(R.id.coordinatorLayout);

        bottomSheet = view.findViewById(R.id.bottom_sheet);
        recyclerView = view.findViewById(R.id.recyclerViewDays);

        daysRelative = view.findViewById(R.id.weight_days);

        heading = view.findViewById(R.id.toolbar_text);
        back_arrow = view.findViewById(R.id.back_activity);
    }

    /**
     * Replaces the shared container's fragment without a back-stack entry, so back after such a
     * swap would not return to this screen.
     */
    private void getfragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, fragment);
        fragmentTransaction.commit();
    }
}
