/*
 * Lists the signed-in user's rejected appointments. Once the view exists, onViewCreated finds the
 * list and the empty-state text, reads the user id from the stored profile, and asks AppointmentVm
 * for rejected results. A success fills the RecyclerView through AdapterRejectedAppointments. Any
 * other response hides the list and shows the response0 text.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterRejectedAppointments;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;

public class RejectedFragment extends Fragment {

    private RecyclerView recyclerViewRejectedAppointments;
    private String userId;
    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();
    private AdapterRejectedAppointments adapterRejectedAppointments;
    private TextView response0;
    public RejectedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; view lookups and loading wait for onViewCreated, so they run
        // against a view that is fully created.
        View view = inflater.inflate(R.layout.fragment_rejceted, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findIds(view);
        // Read from the profile saved in shared preferences, so a profile must be stored before
        // this screen opens.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        rejectedAppointments();
    }

    private void findIds(View view) {
        recyclerViewRejectedAppointments = view.findViewById(R.id.rv_rejectedAppointment);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void rejectedAppointments() {
        // The view model is scoped to this fragment and fetched each time rejectedAppointments
        // runs.
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // Observing with the view's lifecycle owner stops updates once the fragment's view is
        // destroyed, even if the fragment itself survives.
        appointmentVm.rejectedResults(getActivity(), userId).observe(getViewLifecycleOwner(), new Observer<UserAppointmentHistoryPojo>() {
            @Override
            public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {
                // Success means the response flag equals "1", ignoring case.
                if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = userAppointmentHistoryPojo.getDetails();
                    // The adapter receives the response's detail list directly.
                    adapterRejectedAppointments = new AdapterRejectedAppointments(getActivity(), list);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyclerViewRejectedAppointments.setLayoutManager(manager);
                    recyclerViewRejectedAppointments.setAdapter(adapterRejectedAppointments);
                } else {
                    // The list is hidden and the empty-state text shown; nothing on the success
                    // path sets response0 back to hidden.
                    recyclerViewRejectedAppointments.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
