/*
 * Lists the logged-in hospital's physiotherapists and lets the user search them through the host
 * activity's toolbar field. onCreateView resolves the views, then reads the hospital id from the
 * shared profile, starts the request through HospitalVm and attaches a text watcher. On a
 * successful result the details become the stored list behind a new
 * AdapterPhysiotherapyAvailability. Typing passes a filtered copy of that list to the adapter, and
 * clearing the text hides the field and restores the full list. The add icon sets user type "7"
 * before opening the shared registration activity.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.fragment;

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
import com.norvania.careenzo.aMajorModules.providerHospital.activities.Hos_DoctorRegisterActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.AdapterPhysiotherapyAvailability;
import com.norvania.careenzo.pojoClasses.GetHospitalPhysiotherapistPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.HospitalVm;

import java.util.ArrayList;
import java.util.List;

public class PhysiotherapyAvailabilityFragment extends Fragment implements View.OnClickListener{


    private RecyclerView recyclerViewPhysiotherapy;
    private EditText searchField;
    private ImageView addDoctor,searchIcon, filterIcon;
    /**
     * Null until a successful result arrives; every search path checks it first.
     */
    private AdapterPhysiotherapyAvailability adapterPhysiotherapyAvailability;
    private String hospitalId;
    /**
     * Shown in place of the list whenever the load result does not report success.
     */
    private TextView response0;
    /**
     * All physiotherapists from the last successful load. Its empty initial value lets filter
     * iterate it before any result.
     */
    private List<GetHospitalPhysiotherapistPojo.Detail> list = new ArrayList<>();
    /**
     * Stored so onDestroyView can remove exactly this watcher from the activity's field.
     */
    private TextWatcher searchWatcher;

    public PhysiotherapyAvailabilityFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_physiotherapy_availability, container, false);
        // Must come before the watcher is attached below, since it supplies searchField.
        findIds(view);
        // Read before getPhsyiotherapist, which requests data for this hospital id.
        hospitalId = App.getSharedPre().getProfileModel().getDetails().getId();
        getPhsyiotherapist();


        // Only afterTextChanged does anything; the other two callbacks stay empty.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the last character, for example, hides and disables the field and lists
                // every stored physiotherapist again.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    // The adapter only exists once physiotherapists were loaded successfully
                    if (adapterPhysiotherapyAvailability != null) {
                        adapterPhysiotherapyAvailability.filterList(list);
                    }
                } else {
                    filter(s.toString());
                }
            }
        };
        // The activity owns this field, so the listener lives until onDestroyView detaches it.
        searchField.addTextChangedListener(searchWatcher);

        return view;
    }



    /**
     * Collects every stored physiotherapist whose username or speciality contains the text,
     * ignoring case; "ortho" matches "Orthopaedics". The stored list is never replaced by the
     * result, so each query searches all entries.
     */
    private void filter(String text) {
        List<GetHospitalPhysiotherapistPojo.Detail> newList = new ArrayList<>();
        for (GetHospitalPhysiotherapistPojo.Detail item :list) {
            if (item.getUsername().toLowerCase().contains(text.toLowerCase()) ||
                    item.getSpeciality().toLowerCase().contains(text.toLowerCase())) {
                newList.add(item);
            }
        }
        if (adapterPhysiotherapyAvailability != null) {
            adapterPhysiotherapyAvailability.filterList(newList);
        }
    }

    /**
     * The list, response0 and add icon come from this layout. The search icon, filter icon and
     * search field come from the host activity, and this fragment is set as the click listener of
     * all three icons.
     */
    private void findIds(View view) {
        recyclerViewPhysiotherapy = view.findViewById(R.id.rv_physiotherapyAvailability);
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
        // Only the add and search icons are matched here.
        switch (v.getId()){
            case R.id.iv_addDoctor:
                // Sets user type "7" on the app-wide singleton before starting
                // Hos_DoctorRegisterActivity; the doctor and nurse screens set "1" and "6".
                App.getSingletonUserType().setUserType("7");
                startActivity(new Intent(getContext(), Hos_DoctorRegisterActivity.class));
                break;
            case R.id.iv_tb_searchiCon:
                // The watcher hides and disables the field again when its text is cleared.
                searchField.setVisibility(View.VISIBLE);
                searchField.setEnabled(true);
                break;
        }
    }



    /**
     * ViewModelProviders.of(this) gives a view model scoped to this fragment. Observing with the
     * fragment as owner means results arrive only while it is at least started.
     */
    private void getPhsyiotherapist() {
        HospitalVm viewModel = ViewModelProviders.of(this).get(HospitalVm.class);
        viewModel.physiotherapistResults(getActivity(), hospitalId).observe(this, new Observer<GetHospitalPhysiotherapistPojo>() {
            @Override
            public void onChanged(GetHospitalPhysiotherapistPojo pojo) {
                // A success of "1", compared ignoring case, stores the details and installs a
                // fresh adapter. Anything else hides the list and shows response0.
                if (pojo.getSuccess().equalsIgnoreCase("1")){
                    list = pojo.getDetails();
                    adapterPhysiotherapyAvailability = new AdapterPhysiotherapyAvailability(getContext(), list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    recyclerViewPhysiotherapy.setLayoutManager(layoutManager);
                    recyclerViewPhysiotherapy.setAdapter(adapterPhysiotherapyAvailability);
                } else {
                    recyclerViewPhysiotherapy.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The search field outlives this view, so the watcher is removed here; otherwise a recreated
     * view would add a second watcher to the same field.
     */
    @Override
    public void onDestroyView() {
        if (searchField != null && searchWatcher != null) {
            searchField.removeTextChangedListener(searchWatcher);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
