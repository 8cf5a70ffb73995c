/*
 * Lists a doctor's past appointments of one type and opens a PDF viewer for the one chosen.
 * onViewCreated takes the type code from the App singleton and the doctor id from the stored
 * profile, binds the views, then requests the history from DoctorVm. A successful reply replaces
 * the list and builds a fresh adapter. Any other reply hides the list and shows the empty-result
 * text.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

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
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterBookedDoctorAppointment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterHistoryDoctorAppointments;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class HistoryDoctorAppointmentsFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerViewHistoryAppointments;
    private TextView response0;
    private List<DoctorSideAppointmentPojo.Detail> list = new ArrayList<>();
    private AdapterHistoryDoctorAppointments adapterHistoryDoctorAppointments;
    private String userId, doctorId, type;

    ArrayList<Integer> opponentsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_history_doctor_appointments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The type code on the App singleton ("1" for office and "2" for video, as
        // DoctorHomeFragment sets it) is read only once here, so later changes to it do not affect
        // this list.
        type = App.getSingleTonDoctorUserModel().getType();
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        findIds(view);
        docUserPast();
    }


    private void findIds(View view) {
        recyclerViewHistoryAppointments = view.findViewById(R.id.rv_historyDoctorAppointments);
        response0 = view.findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    private void docUserPast() {
        DoctorVm vm = ViewModelProviders.of(this).get(DoctorVm.class);

        // Observes with the fragment as its lifecycle owner, so updates stop once the fragment is
        // destroyed.
        vm.docUserPastResults(getActivity(), doctorId, type).observe(this, new Observer<DoctorSideAppointmentPojo>() {
            @Override
            public void onChanged(DoctorSideAppointmentPojo doctorSideAppointmentPojo) {
                if (doctorSideAppointmentPojo.getSuccess().equalsIgnoreCase("1")) {
                    // The detail list from the reply replaces the field outright, and a new
                    // adapter is built around it on each successful update.
                    list = doctorSideAppointmentPojo.getDetails();

                    // The click callback is typed as AdapterBookedDoctorAppointment.Select, so the
                    // history adapter shares the selection interface of the booked adapter.
                    adapterHistoryDoctorAppointments = new AdapterHistoryDoctorAppointments(getActivity(), list, new AdapterBookedDoctorAppointment.Select() {
                        @Override
                        public void onClick(DoctorSideAppointmentPojo.Detail detail) {
                            // The patient id is stored on the singleton and also sent as an extra,
                            // together with the doctor and booking ids of the chosen row.
                            App.getSingleTonModel().setPatientId(detail.getUserId());
                            startActivity(new Intent(getActivity(), PdfViewerActivtiy.class)
                                    .putExtra("patientId", detail.getUserId())
                                    .putExtra("doctorId", detail.getDoctorId())
                                    .putExtra("bookingId", detail.getId()));

                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    recyclerViewHistoryAppointments.setLayoutManager(manager);
                    recyclerViewHistoryAppointments.setAdapter(adapterHistoryDoctorAppointments);
                } else {
                    // Any success value other than "1" is treated as no data: the list is hidden
                    // and the empty-result text takes its place.
                    recyclerViewHistoryAppointments.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }
            }
        });
    }


}
