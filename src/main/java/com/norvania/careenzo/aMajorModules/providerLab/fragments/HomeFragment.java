/*
 * Lab home screen for orders. onCreateView obtains LabVm, wires the incoming and completed toggle
 * buttons, then observes labAllOrdersResults for the logged-in user's id. A success of "1" fills
 * homeRecyclerView through a new HomeAdapter and hides the empty-state text. Any other value shows
 * that text instead. The buttons only swap colors and which of the two RecyclerViews is visible.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.HomeAdapter;
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabVm;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {

    RecyclerView homeRecyclerView, homeRecycleViewCo;
    Button incomingOrderBtn, completedOrderBtn;
    private LabVm labVm;
    private ImageView profilePic,homeBackPress;
    /**
     * Read when the fragment object is constructed, so the profile must already be stored in
     * shared preferences. A null profile throws during construction.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Replaced by the response's details on each successful emission.
     */
    private List<LabAllOrdersPojo.Detail> list = new ArrayList<>();

    private TextView response0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // ViewModelProviders.of(this) scopes LabVm to this fragment, so it survives configuration
        // changes while the fragment lives.
        labVm = ViewModelProviders.of(this).get(LabVm.class);
        // findIds must run before getLabOrders, because the observer touches response0 and
        // homeRecyclerView.
        findIds(v);
        getLabOrders();
        return v;
    }

    private void findIds(View v) {
        homeRecyclerView = (RecyclerView) v.findViewById(R.id.home_rv);
        homeRecycleViewCo = (RecyclerView) v.findViewById(R.id.home_rv_co);
        incomingOrderBtn = (Button) v.findViewById(R.id.incoming_order_btn);
        incomingOrderBtn.setOnClickListener(this);
        completedOrderBtn = (Button) v.findViewById(R.id.completed_order_btn);
        completedOrderBtn.setOnClickListener(this);
        response0 = (TextView) v.findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Incoming: blue button with white text, completed button inverted. The incoming list
            // is shown and the completed list hidden.
            case R.id.incoming_order_btn:
                incomingOrderBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                incomingOrderBtn.setTextColor(getResources().getColor(R.color.white));
                completedOrderBtn.setBackgroundColor(getResources().getColor(R.color.white));
                completedOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                homeRecycleViewCo.setVisibility(View.GONE);
                homeRecyclerView.setVisibility(View.VISIBLE);
                break;
            // Mirror of the incoming case: the completed button becomes blue with white text, and
            // home_rv_co replaces home_rv.
            case R.id.completed_order_btn:
                incomingOrderBtn.setBackgroundColor(getResources().getColor(R.color.white));
                incomingOrderBtn.setTextColor(getResources().getColor(R.color.blue));
                completedOrderBtn.setBackgroundColor(getResources().getColor(R.color.blue));
                completedOrderBtn.setTextColor(getResources().getColor(R.color.white));
                homeRecycleViewCo.setVisibility(View.VISIBLE);
                homeRecyclerView.setVisibility(View.GONE);
                break;

        }
    }

    private void getLabOrders() {
        // The fragment is the lifecycle owner, so onChanged runs only while the fragment is at
        // least started and stops when it is destroyed.
        labVm.labAllOrdersResults(getActivity(), userId).observe(this, new Observer<LabAllOrdersPojo>() {
            @Override
            public void onChanged(LabAllOrdersPojo labAllOrdersPojo) {
                // Success is compared case-insensitively with "1". A null success value throws.
                if (labAllOrdersPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = labAllOrdersPojo.getDetails();
                    response0.setVisibility(View.GONE);
                    homeRecyclerView.setVisibility(View.VISIBLE);
                    // Each successful emission builds a new adapter and layout manager instead of
                    // updating the existing one.
                    HomeAdapter homeAdapter = new HomeAdapter(getActivity(), list);
                    homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    homeRecyclerView.setAdapter(homeAdapter);
                } else {
                    // On a failed response the list is hidden and the empty-state text shown. The
                    // previous list field is left as it was.
                    response0.setVisibility(View.VISIBLE);
                    homeRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
