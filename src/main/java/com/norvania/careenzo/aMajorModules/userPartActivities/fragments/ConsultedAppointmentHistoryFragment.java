/*
 * Shows the user's past, consulted appointments and opens a PDF viewer for one of them.
 * onCreateView reads the user id, looks up the empty-state text and the list, then calls
 * pastAppointments, which observes AppointmentVm's past-appointment results while the view lives.
 * A success response builds the adapter, and clicking a row starts PdfViewerActivtiy with the
 * booking, doctor and patient ids as extras. Any other response shows the empty-state text and
 * hides the list.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterConsultedAppointmentHistory;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;

public class ConsultedAppointmentHistoryFragment extends Fragment {

    private AdapterConsultedAppointmentHistory adapterConsultedAppointmentHistory;
    private RecyclerView recyclerView;
    private TextView response0;
    private String userId;
    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();


    public ConsultedAppointmentHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_consulted_appointment_history, container, false);
        // Read before pastAppointments, which passes it to the view model.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        // Both views are looked up before the request because the observer writes to them.
        response0 = view.findViewById(R.id.tv_response0);
        recyclerView = view.findViewById(R.id.recycler_consulted_apt_history);
        pastAppointments();
        return view;
    }

    public void pastAppointments() {

        ViewModelProviders.of(this).get(AppointmentVm.class).pastAppointmentsResults(getActivity(), userId)
                .observe(getViewLifecycleOwner(), new Observer<UserAppointmentHistoryPojo>() {
                    @Override
                    public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {
                        // Success is the string "1", ignoring case; anything else takes the
                        // empty-state branch.
                        if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")){
                            list = userAppointmentHistoryPojo.getDetails();
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            adapterConsultedAppointmentHistory = new AdapterConsultedAppointmentHistory(getContext(), list, new AdapterConsultedAppointmentHistory.Select() {
                                @Override
                                public void onClick(String bookingId, String doctorId, String patientId) {
                                    // The ids travel as string extras under the keys "bookingId",
                                    // "doctorId" and "patientId", the same keys
                                    // AllAppointmentHistoryFragment uses.
                                    startActivity(new Intent(getActivity(), PdfViewerActivtiy.class)
                                            .putExtra("bookingId", bookingId)
                                            .putExtra("doctorId", doctorId)
                                            .putExtra("patientId", patientId));
                                }
                            });
                            recyclerView.setAdapter(adapterConsultedAppointmentHistory);
                        } else {
                            response0.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
