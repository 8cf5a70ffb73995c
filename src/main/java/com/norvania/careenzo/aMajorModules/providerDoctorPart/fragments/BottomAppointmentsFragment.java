/*
 * Lists every appointment the backend returns for the logged-in doctor. After the view is created,
 * the doctor id is read from the stored profile and sent to DoctorVm, and a successful reply fills
 * the recycler view with AdapterBottomAppointments in a vertical list.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterBottomAppointments;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

import java.util.ArrayList;
import java.util.List;

public class BottomAppointmentsFragment extends Fragment {

    private String doctorId;
    private RecyclerView recyclerViewBottomAppointment;
    private AdapterBottomAppointments adapterBottomAppointments;
    private List<DoctorSideAppointmentPojo.Detail> list=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_appointments,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the request, so the recycler view exists when the reply arrives.
        findIds(view);

        // The id comes from the profile in shared preferences and is read before the request that
        // sends it.
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        docAllAppointments();
    }

    private void findIds(View view) {
        recyclerViewBottomAppointment=view.findViewById(R.id.rv_bottomAppointments);
    }

    private void docAllAppointments() {

        // The observer is tied to the fragment's lifecycle, and each successful emission builds a
        // fresh adapter from the new details.
        ViewModelProviders.of(this).get(DoctorVm.class).docAllAppointmentsResults(getActivity(),doctorId).observe(this, new Observer<DoctorSideAppointmentPojo>() {
            @Override
            public void onChanged(DoctorSideAppointmentPojo doctorSideAppointmentPojo) {
                // Only the text "1", ignoring case, counts as success; any other reply leaves the
                // list empty and shows no message.
                if(doctorSideAppointmentPojo.getSuccess().equalsIgnoreCase("1")){
                    list = doctorSideAppointmentPojo.getDetails();
                    adapterBottomAppointments=new AdapterBottomAppointments(getActivity(),list);
                    LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                    recyclerViewBottomAppointment.setLayoutManager(linearLayoutManager);
                    recyclerViewBottomAppointment.setAdapter(adapterBottomAppointments);

                }
            }
        });
    }
}
