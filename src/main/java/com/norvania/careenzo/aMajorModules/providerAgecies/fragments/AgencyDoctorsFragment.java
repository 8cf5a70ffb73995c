/*
 * Shows the logged-in agency's doctors and lets the user search them or open the doctor
 * registration screen. onCreateView binds the views, reads the agency id from the stored profile
 * and asks HomeServiceVm for the doctors. Some of these views live in the host activity: the
 * search icon, the filter icon and the search field. onResume asks for the doctors again. A
 * successful response replaces the full list and builds a new AdapterDoctors. Typing in the search
 * field passes a filtered copy to the adapter, and clearing it hides the field and restores the
 * full list.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.RegisterDoctorHomeAgency;
import com.norvania.careenzo.aMajorModules.providerAgecies.adapters.AdapterDoctors;
import com.norvania.careenzo.pojoClasses.DoctorHomeAgencyPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.HomeServiceVm;

import java.util.ArrayList;
import java.util.List;

public class AgencyDoctorsFragment extends Fragment implements View.OnClickListener {

    private RecyclerView doctorAvailabilityRv;
    private TextView response0;
    private ImageView addDoctor, searchIcon, filterIcon;
    private String agencyId;
    private EditText searchField;
    private AdapterDoctors adapterDoctors;
    /**
     * Full, unfiltered result of the last successful load. The search reads from it but never
     * changes it, so clearing the search can bring back every row.
     */
    private List<DoctorHomeAgencyPojo.Detail> list = new ArrayList<>();
    /**
     * Kept so that onDestroyView can remove it from the activity-owned search field, which
     * outlives this fragment's view.
     */
    private TextWatcher searchWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_doctors, container, false);

        findIds(view);

        agencyId = App.getSharedPre().getProfileModel().getDetails().getId();

        doctors();

        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field ends the search. The field is hidden and disabled until the
                // search icon is tapped again, and the adapter gets the full list back.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterDoctors != null) {
                        adapterDoctors.filterList(list);
                    }
                } else if (adapterDoctors != null) {
                    filter(s.toString());
                }
            }
        };
        searchField.addTextChangedListener(searchWatcher);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field belongs to the activity. Without this, the watcher would keep calling into
        // this fragment after its view is gone.
        if (searchField != null && searchWatcher != null) {
            searchField.removeTextChangedListener(searchWatcher);
        }
    }

    /**
     * Keeps the items whose username or speciality contains the text, case ignored. For example,
     * typing "card" keeps a doctor whose speciality is "Cardiology" even if the name does not
     * match. Each call builds a new list, so the full list is left untouched.
     */
    private void filter(String text) {
        List<DoctorHomeAgencyPojo.Detail> filteredList = new ArrayList<>();
        for (DoctorHomeAgencyPojo.Detail item : list) {
            if (item.getUsername().toLowerCase().contains(text.toLowerCase()) || item.getSpeciality().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        adapterDoctors.filterList(filteredList);
    }

    private void findIds(View view) {
        doctorAvailabilityRv = view.findViewById(R.id.doctor_availability_rv);
        response0 = view.findViewById(R.id.tv_response0);
        addDoctor = view.findViewById(R.id.iv_addDoctor);
        addDoctor.setOnClickListener(this);
        searchIcon = getActivity().findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filterIcon = getActivity().findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
        searchField = getActivity().findViewById(R.id.et_searchFeild);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addDoctor:
                // Sets the shared user type to "1" before opening the registration screen.
                App.getSingletonUserType().setUserType("1");
                startActivity(new Intent(getContext(), RegisterDoctorHomeAgency.class));
                break;

            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchField.setEnabled(true);
                break;
        }
    }

    /**
     * Gets the view model scoped to this fragment and observes the result for the agency id, with
     * the fragment as lifecycle owner. On success code "1" it replaces the list, builds a fresh
     * adapter and layout manager, and shows the list. Any other code shows response0 instead. This
     * runs from both onCreateView and onResume, so it is called twice when the fragment first
     * appears.
     */
    private void doctors() {
        HomeServiceVm homeServiceVm = ViewModelProviders.of(this).get(HomeServiceVm.class);
        homeServiceVm.doctorResults(getActivity(), agencyId).observe(this, new Observer<DoctorHomeAgencyPojo>() {
            @Override
            public void onChanged(DoctorHomeAgencyPojo doctorHomeAgencyPojo) {
                if (doctorHomeAgencyPojo.getSuccess().equalsIgnoreCase("1")) {

                    list = doctorHomeAgencyPojo.getDetails();

                    adapterDoctors = new AdapterDoctors(getContext(), list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    doctorAvailabilityRv.setLayoutManager(linearLayoutManager);
                    doctorAvailabilityRv.setAdapter(adapterDoctors);
                    doctorAvailabilityRv.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                } else {
                    doctorAvailabilityRv.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        doctors();
    }
}
