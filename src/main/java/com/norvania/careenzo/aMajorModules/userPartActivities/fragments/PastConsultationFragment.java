/*
 * Loads the signed-in user's past appointments through AppointmentVm and lists them with
 * AdapterPastConsultation. Tapping a row opens PdfViewerActivtiy for that booking. When the
 * response's success flag is not "1", the list is hidden and the empty-state text is shown
 * instead.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.Intent;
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
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPastConsultation;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.UserSettingVm;

import java.util.ArrayList;
import java.util.List;

public class PastConsultationFragment extends Fragment {

    private UserSettingVm userSettingVm;
    private RecyclerView recyclerView;
    private AdapterPastConsultation adapterPastConsultation;
    private String userId;
    private TextView response0;

    public PastConsultationFragment() {
        // Required empty public constructor
    }

    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_consultation, container, false);
        userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        // The user id comes from the stored profile and must be set before pastAppointments runs,
        // because the request uses it.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        recyclerView = view.findViewById(R.id.recycler_past_consultation);
        response0 = view.findViewById(R.id.tv_response0);
        pastAppointments();
        return view;

    }
    /**
     * Each call fetches a new AppointmentVm result and observes it, rebuilding the layout manager
     * and adapter whenever data arrives.
     */
    public void pastAppointments() {
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        appointmentVm.pastAppointmentsResults(getActivity(), userId).observe(this, new Observer<UserAppointmentHistoryPojo>() {
            @Override
            public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {

                if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")) {


                    // The server's list replaces the field and is handed straight to the adapter.
                    list = userAppointmentHistoryPojo.getDetails();

                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapterPastConsultation = new AdapterPastConsultation(getContext(), list, new AdapterPastConsultation.Click() {
                        @Override
                        public void onClick(String bookingId, String did,String documentPath) {
                            startActivity(new Intent(getActivity(), PdfViewerActivtiy.class)
                                    .putExtra("bookingId", bookingId)
                                    .putExtra("doctorId", did));
                        }
                    });

                    recyclerView.setAdapter(adapterPastConsultation);

                } else {
                    // The empty-state text is shown here, but no branch hides it again when a
                    // later response succeeds.
                    response0.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

    }
}
