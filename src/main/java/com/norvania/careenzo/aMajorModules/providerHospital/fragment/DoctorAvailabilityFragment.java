/*
 * Shows the logged-in hospital's doctors in a list that can be narrowed with a search field from
 * the host activity's toolbar. onCreateView reads the hospital id from the shared profile and
 * looks up the fragment's own views and the activity's views. It then asks HospitalVm for the
 * doctors and attaches a text watcher to the search field. A successful result is stored and
 * wrapped in a new adapter. Each later search hands the adapter a filtered copy of that stored
 * list, and clearing the text restores the full list.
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
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.DoctorAvailabilityAdapter;
import com.norvania.careenzo.pojoClasses.HospitalDoctorsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.HospitalVm;

import java.util.ArrayList;
import java.util.List;

public class DoctorAvailabilityFragment extends Fragment implements View.OnClickListener {

    private EditText searchField;
    /**
     * Kept in a field so onDestroyView can detach this exact instance from the activity-owned
     * search field.
     */
    private TextWatcher searchWatcher;
    private ImageView addDoctor,searchIcon,filterIcon;
    private RecyclerView doctorAvailabilityRv;
    /**
     * Null until the first successful load, so both search paths check it before use.
     */
    private DoctorAvailabilityAdapter doctorAvailabilityAdapter;
    private String hospitalId;
    /**
     * Made visible in place of the list when the load result does not report success.
     */
    private TextView response0;
    /**
     * Full, unfiltered result of the last successful load. It starts empty so filter can iterate
     * it before any result arrives.
     */
    private List<HospitalDoctorsPojo.Detail> list = new ArrayList<>();

    public DoctorAvailabilityFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_availability, container, false);
        // Has to run before getDoctors, which sends this id with the request.
        hospitalId = App.getSharedPre().getProfileModel().getDetails().getId();
        // Must precede the watcher setup below, because that code attaches to the searchField
        // resolved here.
        findIds(view);
        // Only starts observing; the list is filled later, when the observer first fires.
        getDoctors();




        // Only afterTextChanged does any work here; the other two callbacks are left empty.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last character, for example, hides and disables the field again and
                // shows every stored doctor.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    // The adapter only exists once doctors were loaded successfully
                    if (doctorAvailabilityAdapter != null) {
                        doctorAvailabilityAdapter.filterList(list);
                    }
                } else {
                    filter(s.toString());
                }
            }
        };
        // The field is owned by the activity, so this listener stays attached until onDestroyView
        // removes it.
        searchField.addTextChangedListener(searchWatcher);

        return view;
    }





    /**
     * Keeps each stored doctor whose username or speciality contains the text, ignoring case, so
     * "card" matches a speciality of "Cardiology". The stored list is never narrowed, so a shorter
     * query after a longer one searches all doctors again.
     */
    private void filter(String text) {
        List<HospitalDoctorsPojo.Detail> newList = new ArrayList<>();
        for (HospitalDoctorsPojo.Detail item :list) {
            if (item.getUsername().toLowerCase().contains(text.toLowerCase()) ||
                    item.getSpeciality().toLowerCase().contains(text.toLowerCase())) {
                newList.add(item);
            }
        }
        if (doctorAvailabilityAdapter != null) {
            doctorAvailabilityAdapter.filterList(newList);
        }
    }







    /**
     * The list, empty-text view and add icon come from this fragment's layout. The search icon,
     * filter icon and search field are looked up in the host activity, and this fragment becomes
     * the click listener of all three icons.
     */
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

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment. The LiveData is observed
     * with the fragment as lifecycle owner, so results are delivered only while it is at least
     * started.
     */
    private void getDoctors() {
        HospitalVm viewModel = ViewModelProviders.of(this).get(HospitalVm.class);
        viewModel.doctorsResults(getActivity(), hospitalId).observe(this, new Observer<HospitalDoctorsPojo>() {
            @Override
            public void onChanged(HospitalDoctorsPojo pojo) {
                // A success value of "1", compared ignoring case, replaces the stored list and
                // builds a fresh adapter. Any other value hides the list and shows response0.
                if (pojo.getSuccess().equalsIgnoreCase("1")){
                    list = pojo.getDetails();
                    doctorAvailabilityAdapter = new DoctorAvailabilityAdapter(getActivity(), list);
                    doctorAvailabilityRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    doctorAvailabilityRv.setAdapter(doctorAvailabilityAdapter);
                } else {
                    doctorAvailabilityRv.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the add and search icons have a case here.
        switch (v.getId()){
            case R.id.iv_addDoctor:
                // Sets user type "1" on the app-wide singleton before opening the registration
                // screen. The nurse and physiotherapist screens open the same activity with "6"
                // and "7".
                App.getSingletonUserType().setUserType("1");
                startActivity(new Intent(getContext(), Hos_DoctorRegisterActivity.class));
                break;
            case R.id.iv_tb_searchiCon:
                // The watcher undoes this once the field's text becomes empty.
                searchField.setVisibility(View.VISIBLE);
                searchField.setEnabled(true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The search field outlives this fragment's view, so the watcher is detached here. Otherwise a
     * recreated view would add a second watcher while the old one still reacted to typing.
     */
    @Override
    public void onDestroyView() {
        if (searchField != null && searchWatcher != null) {
            searchField.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = null;
        super.onDestroyView();
    }
}
