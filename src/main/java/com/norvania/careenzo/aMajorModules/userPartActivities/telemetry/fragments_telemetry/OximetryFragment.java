/*
 * Shows an oximetry readings screen: a RecyclerView of elements inside a NestedScrollView, a
 * button that scrolls to the list's bottom edge, and a toolbar analysis icon that opens
 * OximetryAnalysisFragment in the activity's frag_container. That navigation is added to the back
 * stack, so Back returns here. findIds binds the views and registers this fragment as the click
 * listener for the scroll button, and onClick routes clicks by view id.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.telemetryAdapter.OximetryElementsAdapter;

public class OximetryFragment extends Fragment implements View.OnClickListener {

    private LinearLayout linearLayout;
    private RecyclerView recyclerViewOximetryElements;
    private NestedScrollView nestedScrollView;
    private ImageView scrollButton;
    ImageView back_arrow, img_analysis;
    TextView heading;

    public OximetryFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oximetry, container, false);

        // Must come before the adapter and listener setup, which all read the fields it sets.
        findIds(view);

        OximetryElementsAdapter oximetryElementsAdapter = new OximetryElementsAdapter();
        // A LinearLayoutManager is vertical by default, so the elements are laid out one per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


        recyclerViewOximetryElements.setLayoutManager(layoutManager);
        recyclerViewOximetryElements.setAdapter(oximetryElementsAdapter);

        img_analysis.setVisibility(View.VISIBLE);
        img_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the activity-level container rather than a child container, so this
                // whole fragment is swapped out.
                getfragment(new OximetryAnalysisFragment());
            }
        });
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        heading.setText("Oximetry");


        return view;
    }

    private void findIds(View v) {
        linearLayout = v.findViewById(R.id.linaerPass);
        nestedScrollView = v.findViewById(R.id.nestedScrollView);
        back_arrow = v.findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        heading = v.findViewById(R.id.toolbar_text);
        img_analysis = v.findViewById(R.id.analysis_img_toolbar);
        scrollButton = v.findViewById(R.id.scrooltoPosition);
        scrollButton.setOnClickListener(this);
        recyclerViewOximetryElements = v.findViewById(R.id.rv_oximetry_elements);

    }

    private void getfragment(Fragment f) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frag_container, f);
        // With a null name the entry is popped by position, which a Back press does; without this
        // line Back would not restore this fragment.
        ft.addToBackStack(null);
        ft.commit();

    }

    private void scrollPosition(){
        // Posting to the main looper defers the scroll until after pending layout, so getBottom
        // reflects the laid-out list rather than a stale or zero value.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the list's bottom coordinate within its parent. For example, a list
                // ending at 1800px scrolls to y=1800, which NestedScrollView clamps to its maximum
                // scroll range.
                nestedScrollView.scrollTo(0,recyclerViewOximetryElements.getBottom());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                getActivity().onBackPressed();
                break;
            case R.id.scrooltoPosition:
                scrollPosition();
        }
    }
}
