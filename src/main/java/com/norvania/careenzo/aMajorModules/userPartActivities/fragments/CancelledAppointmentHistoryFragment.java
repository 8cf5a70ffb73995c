/*
 * Shows the user's cancelled appointments. onCreateView reads the user id from shared preferences,
 * looks up the list and empty-state text, then asks AppointmentVm for cancelled results. A success
 * response fills an AdapterCancelledAppointmentHsitory with the returned list; any other response
 * hides the list and shows the text. Rows get no click handling from this fragment.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterCancelledAppointmentHsitory;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;

public class CancelledAppointmentHistoryFragment extends Fragment {

    private AdapterCancelledAppointmentHsitory adapter;
    private RecyclerView recyclerView;
    private TextView response0;
    private String userId;
    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();

    public CancelledAppointmentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cancelled_appointment_history, container, false);
        // Must be set before cancelledAppointments, which passes it to the view model.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        // findIds runs before the request so the observer's writes to recyclerView and response0
        // have views to act on.
        findIds(view);
        cancelledAppointments();
        return view;
    }

    private void findIds(View view) {
        recyclerView = view.findViewById(R.id.recycler_cancelled_apt_history);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void cancelledAppointments() {
        // The fragment's view is the lifecycle owner, so the observer is removed when the view is
        // destroyed.
        ViewModelProviders.of(this).get(AppointmentVm.class).cancelledResults(getActivity(), userId)
                .observe(getViewLifecycleOwner(), new Observer<UserAppointmentHistoryPojo>() {
                    @Override
                    public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {
                         // Success means the string "1", ignoring case; any other value goes to
                         // the empty state.
                         if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")) {
                             list = userAppointmentHistoryPojo.getDetails();
                             // The adapter is built only on success, so the field stays null on
                             // the empty path.
                             adapter = new AdapterCancelledAppointmentHsitory(getActivity(), list);
                             recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                             recyclerView.setAdapter(adapter);
                        } else {
                             recyclerView.setVisibility(View.GONE);
                             response0.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
