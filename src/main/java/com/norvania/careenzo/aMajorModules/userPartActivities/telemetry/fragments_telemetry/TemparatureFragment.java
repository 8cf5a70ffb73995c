/*
 * Shows a temperature detail screen with a toolbar, an elements list and a button that scrolls to
 * the list's end. The toolbar analysis icon pushes TemparatureAnalysis into the shared
 * frag_container with a back-stack entry, and the back arrow hands control to the activity's back
 * handling. The back arrow and scroll button share this fragment's onClick, which dispatches on
 * view id. The list is filled by an OximetryElementsAdapter built with no data passed in.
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

public class TemparatureFragment extends Fragment implements View.OnClickListener {

    TextView heading;
    ImageView back_arrow;
    ImageView img_analysis;

    private NestedScrollView nestedScrollView;
    private ImageView scrollButton;
    private RecyclerView recyclerViewTempuratureElements;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temparature, container, false);
        heading = view.findViewById(R.id.toolbar_text);
        back_arrow = view.findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        img_analysis = view.findViewById(R.id.analysis_img_toolbar);
        // Made visible before its listener is set, so the toolbar offers a route to the analysis
        // screen.
        img_analysis.setVisibility(View.VISIBLE);
        img_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getfragment(new TemparatureAnalysis());
            }
        });
        heading.setText("Temperature");

        scrollButton = view.findViewById(R.id.scrooltoPosition);
        scrollButton.setOnClickListener(this);

        recyclerViewTempuratureElements = view.findViewById(R.id.rv_temprature_elements);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        // The adapter gets no arguments, so whatever rows it shows come from its own code.
        OximetryElementsAdapter oxiElementsAdapter = new OximetryElementsAdapter();
        // A vertical LinearLayoutManager stacks element rows top to bottom, using the activity as
        // context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTempuratureElements.setLayoutManager(linearLayoutManager);
        recyclerViewTempuratureElements.setAdapter(oxiElementsAdapter);


        return view;
    }

    private void getfragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, fragment);
        // The back-stack entry makes back pop the analysis screen and return here.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered above reach this switch; any other id does nothing.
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
        // defers the scroll until work already queued, such as a pending layout, has run.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // getBottom is the list's bottom edge in its parent's coordinates;
                // NestedScrollView clamps the target to its maximum scroll range, so a list ending
                // 1200px down scrolls by at most that range.
                nestedScrollView.scrollTo(0, recyclerViewTempuratureElements.getBottom());
            }
        });

    }
}
