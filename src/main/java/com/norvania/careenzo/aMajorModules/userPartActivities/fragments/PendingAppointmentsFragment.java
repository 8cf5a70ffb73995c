/*
 * Lists the signed-in user's pending appointments and lets the user cancel one after a
 * confirmation dialog. The status field is shared by both requests: it holds "1" while listing and
 * "3" while a cancellation is sent. A row tap sets "3" and opens reject; confirm calls
 * bookingDesicion. On success bookingDesicion resets status to "1" and reloads the list, and
 * onResume does the same each time the fragment resumes.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterUserUpcomingAppointments;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class PendingAppointmentsFragment extends Fragment {

    private RecyclerView upcomingRecyclerView;
    private String userId;
    private AdapterUserUpcomingAppointments adapterUserUpcomingAppointments;
    private String bookingId;
    /**
     * Must be "1" whenever pendingAppointments runs and "3" when bookingDesicion runs. The code
     * keeps this by resetting it before each reload.
     */
    private String status = "1";
    private String type = "";
    private List<DocPendindAppointmentPojo.Detail> list = new ArrayList<>();
    private TextView response0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_appointments, container, false);
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds(view);
        pendingAppointments();

        return view;
    }


    private void findIds(View view) {
        upcomingRecyclerView = view.findViewById(R.id.rv_upcomingAppointments);
        response0 = view.findViewById(R.id.tv_response0);

    }

    private void pendingAppointments() {
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // Sends the current status with the user id. A success flag other than "1" shows the
        // empty-state text instead of the list.
        appointmentVm.pendingResults(getActivity(), userId, status).observe(this, new Observer<DocPendindAppointmentPojo>() {
            @Override
            public void onChanged(DocPendindAppointmentPojo docPendindAppointmentPojo) {
                if (docPendindAppointmentPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = docPendindAppointmentPojo.getDetails();
                    adapterUserUpcomingAppointments = new AdapterUserUpcomingAppointments(getActivity(), list, new AdapterUserUpcomingAppointments.click() {
                        @Override
                        public void onClick(DocPendindAppointmentPojo.Detail data, int position) {
                            bookingId = data.getId();
                            // status is changed before the dialog opens. If the user backs out of
                            // the dialog, it stays "3" until the next successful decision or
                            // onResume.
                            status = "3";
                            reject();
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    upcomingRecyclerView.setLayoutManager(linearLayoutManager);
                    upcomingRecyclerView.setAdapter(adapterUserUpcomingAppointments);
                    // Both views are toggled in each branch, so the list can go from filled to
                    // empty and back after a cancellation.
                    upcomingRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                } else {
                    upcomingRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void reject() {
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.prompt_cancel_appointment, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(getContext()).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view1);
        dailogbox.setCanceledOnTouchOutside(false);
        view1.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only started here; its result arrives later in the observer,
                // after the dialog has already closed.
                bookingDesicion();
                dailogbox.dismiss();
            }
        });
        view1.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();

            }
        });


        dailogbox.show();
    }

    private void bookingDesicion() {
        DoctorVm doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        doctorVm.acceptRejectResults(getActivity(), bookingId, status).observe(this, new Observer<AcceptRejectRequestPojo>() {
            @Override
            public void onChanged(AcceptRejectRequestPojo acceptRejectRequestPojo) {
                if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                    // status is reset before reloading so the list request uses the listing value
                    // rather than the cancellation value.
                    status = "1";
                    pendingAppointments();
                    Toast.makeText(getActivity(), acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets status and reloads. On first display this runs after onCreateView has
        // already called pendingAppointments.
        status = "1";
        pendingAppointments();
    }
}
