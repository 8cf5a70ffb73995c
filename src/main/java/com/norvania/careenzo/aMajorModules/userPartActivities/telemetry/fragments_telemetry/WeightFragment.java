/*
 * Shows a weight detail screen with a toolbar, a list of elements and a button that scrolls to the
 * list's end. The toolbar analysis icon pushes WeightAnalysisFragment into the shared
 * frag_container with a back-stack entry, so back returns here. The back arrow and scroll button
 * both go to this fragment's onClick, which dispatches on view id. Rows come from an
 * OximetryElementsAdapter built with no data.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.telemetryAdapter.OximetryElementsAdapter;

public class WeightFragment extends Fragment implements View.OnClickListener {

    private TextView heading;
    private ImageView back_arrow;
    private ImageView img_analysis;

    private NestedScrollView nestedScrollView;
    private ImageView scrollButton;
    private RecyclerView recyclerViewWeightElements;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weight, container, false);
        heading = view.findViewById(R.id.toolbar_text);
        back_arrow = view.findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        img_analysis = view.findViewById(R.id.analysis_img_toolbar);
        // Made visible before its listener is attached, giving the toolbar a route to the analysis
        // screen.
        img_analysis.setVisibility(View.VISIBLE);

        img_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new WeightAnalysisFragment());
            }
        });
        heading.setText("Weight");

        scrollButton = view.findViewById(R.id.scrooltoPosition);
        scrollButton.setOnClickListener(this);

        recyclerViewWeightElements = view.findViewById(R.id.rv_weigth_elements);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        // Constructed with no arguments, so its rows come entirely from its own code.
        OximetryElementsAdapter adapterElements = new OximetryElementsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewWeightElements.setLayoutManager(linearLayoutManager);
        recyclerViewWeightElements.setAdapter(adapterElements);


        return view;
    }


    private void getfragment(Fragment fragment) {

        // Needs the fragment to be attached; getActivity() returns null otherwise and this line
        // would throw.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, fragment);
        // With a null name, back pops the entry in order rather than by name, returning to this
        // screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered above reach here; others fall through and do nothing.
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
        // Handler() binds to the calling thread's looper, the main thread for a click, and post
        // defers the scroll until already queued work such as pending layout has run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Targets the list's bottom edge in its parent's coordinates; NestedScrollView
                // clamps to its maximum range, so a target past the end stops at the end.
                nestedScrollView.scrollTo(0, recyclerViewWeightElements.getBottom());
            }
        });

    }
}
