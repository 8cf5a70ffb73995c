/*
 * Shows the logged-in agency's physiotherapists with a search, and hides the add button.
 * onCreateView binds the views, reads the agency id from the stored profile and asks HomeServiceVm
 * once for the list. Some of these views are found in the host activity: the search icon, the
 * filter icon and the search field. A successful result replaces the full list and installs a new
 * AdapterPhysiotherapist. The search watcher then feeds filtered copies of that list to the
 * adapter and restores the full list when the text is cleared.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.fragments;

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
import com.norvania.careenzo.aMajorModules.providerAgecies.adapters.AdapterPhysiotherapist;
import com.norvania.careenzo.pojoClasses.PhysiotherapistHomeAgencyPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.HomeServiceVm;

import java.util.ArrayList;
import java.util.List;

public class AgencyPhysiotherapyAvailabilityFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerViewPhysiotherapy;
    private TextView response0;
    private String agencyId;
    private AdapterPhysiotherapist adapterPhysiotherapist;
    /**
     * Full result of the last successful load. filter only reads it, so the unfiltered rows can
     * always be given back to the adapter.
     */
    private List<PhysiotherapistHomeAgencyPojo.Detail> list = new ArrayList<>();
    private ImageView addDoctor;
    private ImageView searchIcon, filterIcon;
    private EditText searchField;
    private TextWatcher searchWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_physiotherapy_availability, container, false);

        findIds(view);
        addDoctor.setVisibility(View.GONE);
        agencyId = App.getSharedPre().getProfileModel().getDetails().getId();

        getPhysiotherapist();

        // The watcher is stored as it is registered so that onDestroyView can unregister it from
        // the activity-owned field.
        searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text ends the search. The field is hidden and disabled, and the
                // full list goes back to the adapter.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterPhysiotherapist != null) {
                        adapterPhysiotherapist.filterList(list);
                    }
                } else {
                    filter(s.toString());
                }
            }
        });

        return view;
    }

    /**
     * Case-insensitive substring match on username or speciality. For example, "phy" keeps a
     * username "Phyllis". The null check on the adapter covers text typed before the first
     * successful load has created it.
     */
    private void filter(String text) {
        List<PhysiotherapistHomeAgencyPojo.Detail> filteredList = new ArrayList<>();
        for (PhysiotherapistHomeAgencyPojo.Detail item : list) {
            if (item.getUsername().toLowerCase().contains(text.toLowerCase()) || item.getSpeciality().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        if (adapterPhysiotherapist != null) {
            adapterPhysiotherapist.filterList(filteredList);
        }
    }

    private void findIds(View view) {
        recyclerViewPhysiotherapy = view.findViewById(R.id.rv_physiotherapyAvailability);
        response0 = view.findViewById(R.id.tv_response0);
        addDoctor = view.findViewById(R.id.iv_addDoctor);

        // These views come from the activity, not from this fragment's layout, so findIds needs
        // the fragment to be attached to its activity.
        searchIcon = getActivity().findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filterIcon = getActivity().findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
        searchField = getActivity().findViewById(R.id.et_searchFeild);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchField.removeTextChangedListener(searchWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchField.setEnabled(true);
                break;
        }
    }

    /**
     * Observes the view model's result for this agency, with the fragment as lifecycle owner. A
     * success code "1" swaps in the new list and a new adapter. Any other code hides the list and
     * shows response0.
     */
    private void getPhysiotherapist() {
        HomeServiceVm homeServiceVm = ViewModelProviders.of(this).get(HomeServiceVm.class);
        homeServiceVm.physiotherapistResults(getActivity(), agencyId).observe(this, new Observer<PhysiotherapistHomeAgencyPojo>() {
            @Override
            public void onChanged(PhysiotherapistHomeAgencyPojo physiotherapistHomeAgencyPojo) {

                if (physiotherapistHomeAgencyPojo.getSuccess().equalsIgnoreCase("1")) {

                    list = physiotherapistHomeAgencyPojo.getDetails();

                    adapterPhysiotherapist = new AdapterPhysiotherapist(getContext(), list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerViewPhysiotherapy.setLayoutManager(linearLayoutManager);
                    recyclerViewPhysiotherapy.setAdapter(adapterPhysiotherapist);
                } else {
                    recyclerViewPhysiotherapy.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
