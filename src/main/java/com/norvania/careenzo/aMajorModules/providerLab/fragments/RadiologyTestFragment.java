/*
 * Shows a lab's tests in a list fetched through LabVm and filters that list by text typed into the
 * host activity's toolbar search field. onCreateView inflates the layout, wires views in findIds
 * and runs a first fetch. After that, the text watcher and the search and close icons update the
 * search string and call getLabTest again. getLabTest keeps only one LiveData observed at a time,
 * and each successful response rebuilds the adapter. The watcher sits on a view owned by the
 * activity, so onDestroyView detaches it.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.MyTestsAdapter;
import com.norvania.careenzo.pojoClasses.LabTestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabVm;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RadiologyTestFragment extends Fragment implements View.OnClickListener {

    private View view;
    private RecyclerView myTestsRv;
    private MyTestsAdapter myTestsAdapter;
    private TextView response0;
    private RelativeLayout topbar;
    private LabVm labVm;
    /**
     * Read once when the fragment is constructed, so a profile must already be stored in shared
     * preferences by then.
     */
    private String labId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<LabTestPojo.Detail> list = new ArrayList<>();
    private ProgressBar progressBar;
    private ImageView searcIcon, closeSearch, myTestsBackPress;
    private EditText searchField;
    /**
     * The filter sent with every fetch, where empty means no filter; it is reset by the close icon
     * and by clearing the field.
     */
    private String search = "";
    private TabLayout tabLayout;
    FloatingActionButton addTestFoatingBtn;
    /**
     * Kept so onDestroyView can remove exactly this listener from the activity-owned search field.
     */
    private TextWatcher searchWatcher;
    /**
     * The request currently being observed; it is replaced on each fetch so older responses stop
     * reaching the UI.
     */
    private LiveData<LabTestPojo> labTestLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_my_tests, container, false);
        labVm = ViewModelProviders.of(this).get(LabVm.class);
        // Must run before getLabTest and the watcher setup, because both use views assigned here.
        findIds(view);

        getLabTest();


        searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both branches copy the text into search and refetch, so every edit triggers a
                // request, including clearing the field; typing "ab" issues one request for "a"
                // and another for "ab".
                if (s.toString().isEmpty()) {
                    search = "";
                    getLabTest();
                } else {
                    search = s.toString();
                    getLabTest();
                }

            }
        });
        return view;
    }

    private void findIds(View view) {
        myTestsRv = view.findViewById(R.id.my_tests_rv);
        response0 = view.findViewById(R.id.tv_response0);
        topbar = view.findViewById(R.id.topbar);
        // Hidden here and again in onResume, so only the activity's toolbar shows while this
        // fragment is displayed.
        topbar.setVisibility(View.GONE);

        // The search controls live in the host activity's toolbar
        progressBar = getActivity().findViewById(R.id.progress_bar);
        // These lookups go through getActivity(), so the fragment must be attached; the views
        // returned outlive this fragment's own view.
        searcIcon = getActivity().findViewById(R.id.iv_tb_searchicon);
        searcIcon.setOnClickListener(this);
        searcIcon.setVisibility(View.VISIBLE);

        closeSearch = getActivity().findViewById(R.id.iv_tb_searchGreenIcon);
        closeSearch.setOnClickListener(this);
        searchField = getActivity().findViewById(R.id.et_searchFeild);

        myTestsBackPress=getActivity().findViewById(R.id.iv_tb_backarrow);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opening search swaps the search icon and back arrow for the field and the close
            // icon; no fetch happens until the text changes.
            case R.id.iv_tb_searchicon:
                searchField.setVisibility(View.VISIBLE);
                closeSearch.setVisibility(View.VISIBLE);
                searcIcon.setVisibility(View.GONE);
                myTestsBackPress.setVisibility(View.GONE);
                searchField.setEnabled(true);
                break;
            // Closing search restores the toolbar, clears the filter and refetches the list; the
            // text already in the field is left as it is.
            case R.id.iv_tb_searchGreenIcon:
                searchField.setVisibility(View.GONE);
                closeSearch.setVisibility(View.GONE);
                searcIcon.setVisibility(View.VISIBLE);
                myTestsBackPress.setVisibility(View.VISIBLE);
                searchField.setEnabled(false);
                search = "";
                getLabTest();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        topbar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // The field belongs to the activity and outlives this view; without this removal the
        // watcher would keep calling getLabTest after the fragment's views are gone.
        searchField.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    private void getLabTest() {
        // Each call drops the observer of the previous request before observing the new one.
        if (labTestLive != null) {
            labTestLive.removeObservers(this);
        }
        // Passes the stored lab id and the current search string, which is empty when no filter is
        // set.
        labTestLive = labVm.labTestResults(getActivity(), labId, "2", search);
        labTestLive.observe(this, new Observer<LabTestPojo>() {
            @Override
            public void onChanged(LabTestPojo labTestPojo) {

                // Only a success value of "1", compared case-insensitively, shows the list; any
                // other value shows the empty-state text and hides the list.
                if (labTestPojo.getSuccess().equalsIgnoreCase("1")) {
                    // The list and adapter are replaced wholesale on each response rather than
                    // updated in place; the progress bar is hidden only on this branch.
                    list = labTestPojo.getDetails();
                    progressBar.setVisibility(View.GONE);
                    response0.setVisibility(View.GONE);
                    myTestsRv.setVisibility(View.VISIBLE);
                    myTestsAdapter = new MyTestsAdapter(getContext(), list);
                    myTestsRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    myTestsRv.setAdapter(myTestsAdapter);
                } else {
                    response0.setVisibility(View.VISIBLE);
                    myTestsRv.setVisibility(View.GONE);
                }
            }
        });
    }
}
