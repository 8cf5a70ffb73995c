/*
 * Shows the signed-in user's missed appointments, fetched through AppointmentVm with the user id
 * from the saved profile. Tapping a row saves its position in the App singleton model and opens
 * RefundPatientActivity with the booking id. On return, onResume reads a refund status from that
 * model; if it is "1", it updates only that row, then clears the position and status. That model
 * is the only state passed between this list and the refund screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.Intent;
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
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.RefundPatientActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterMissedAppointment;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.ArrayList;
import java.util.List;

public class Missedfragment extends Fragment {
    private String userId;
    private RecyclerView recyclerViewMissedAppointment;
    private TextView response0;
    private List<UserAppointmentHistoryPojo.Detail> list = new ArrayList<>();
    private AdapterMissedAppointment adapterMissedAppointment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_missedfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findIds(view);
        // The id must be read before missedAppointments(), whose request sends it.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        missedAppointments();
    }

    private void findIds(View view) {
        recyclerViewMissedAppointment = view.findViewById(R.id.rv_missed_appointment);
        response0 = view.findViewById(R.id.tv_response0);
    }

    private void missedAppointments() {
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // Observed with the view's lifecycle, so updates stop once the view is destroyed.
        appointmentVm.missedResults(getActivity(), userId).observe(getViewLifecycleOwner(), new Observer<UserAppointmentHistoryPojo>() {
            @Override
            public void onChanged(UserAppointmentHistoryPojo userAppointmentHistoryPojo) {
                // A success value other than "1" is treated as an empty result.
                if (userAppointmentHistoryPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = userAppointmentHistoryPojo.getDetails();
                    adapterMissedAppointment = new AdapterMissedAppointment(getContext(), list, new AdapterMissedAppointment.Select() {
                        @Override
                        public void onCLick(String bookingId, int pos) {
                            // The tapped position is kept in the singleton so onResume can find
                            // the row to update after the refund screen closes.
                            App.getSingleTonModel().setRefundPositiion(pos);
                            startActivity(new Intent(getActivity(), RefundPatientActivity.class).putExtra("bookingId", bookingId));
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerViewMissedAppointment.setLayoutManager(linearLayoutManager);
                    recyclerViewMissedAppointment.setAdapter(adapterMissedAppointment);
                } else {
                    // No data: hide the list and show the empty message.
                    recyclerViewMissedAppointment.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the update when no list has loaded yet, for example on the first
        // resume. If the status reads "1" and the saved position is 2, list.get(2) receives status
        // "1" and only row 2 is redrawn.
        if (adapterMissedAppointment != null && App.getSingleTonModel().getRefundtatus().equalsIgnoreCase("1")) {
            list.get(App.getSingleTonModel().getRefundPositiion()).setRefundStatus(App.getSingleTonModel().getRefundtatus());
            adapterMissedAppointment.notifyItemChanged(App.getSingleTonModel().getRefundPositiion());
        }
        // Reset after every resume so a later return from another screen does not reapply an old
        // position or status.
        App.getSingleTonModel().setRefundPositiion(-1);
        App.getSingleTonModel().setRefundtatus("");
    }
}
