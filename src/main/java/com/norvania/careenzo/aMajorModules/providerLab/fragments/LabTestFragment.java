/*
 * Lists the lab's tests with search. findIds collects this fragment's views plus toolbar views
 * owned by the host activity: the search icon, close icon, search field, back arrow and progress
 * bar. Every change to the search text, and closing the search, calls getLabTest with labId, "1"
 * and the current text. getLabTest detaches from the previous LiveData before observing a new one,
 * so only the latest query can fill the list. The text watcher is removed in onDestroyView because
 * the search field belongs to the activity and outlives this fragment's view.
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

public class LabTestFragment extends Fragment implements View.OnClickListener {
    FloatingActionButton addTestFoatingBtn;
    private List<LabTestPojo.Detail> list = new ArrayList<>();
    private RecyclerView myTestsRv;
    private ImageView myTestsBackPress, searcIcon, closeSearch;
    private RelativeLayout topbar;
    private View view;
    private TextView response0;
    private ProgressBar progressBar;
    private EditText searchField;
    private TabLayout tabLayout;
    private MyTestsAdapter myTestsAdapter;
    private LabVm labVm;
    /**
     * Read when the fragment is constructed, so the stored profile must exist by then.
     */
    private String labId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Empty when the field is empty or the search has been closed; otherwise the field's full
     * text.
     */
    private String search = "";
    private TextWatcher searchWatcher;
    /**
     * Holds the LiveData currently observed, so the next query can detach from it first.
     */
    private LiveData<LabTestPojo> labTestLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_my_tests, container, false);
        labVm = ViewModelProviders.of(this).get(LabVm.class);
        // findIds must come first, since getLabTest's observer and the watcher below use the
        // fields it sets.
        findIds(view);
        getLabTest();

        // Stored in a field so onDestroyView can remove exactly this watcher from the activity's
        // field.
        searchField.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches store the text and refetch, so each keystroke sends a new query.
                // Typing "ab" queries "a" and then "ab", and only the "ab" observer stays
                // attached.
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

    @Override
    public void onDestroyView() {
        // Removed before super, because the field lives in the activity. Left attached, later
        // typing would call getLabTest on a fragment whose view is gone.
        searchField.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    private void findIds(View view) {
        addTestFoatingBtn = view.findViewById(R.id.add_test_floating_btn);
        addTestFoatingBtn.setOnClickListener(this);
        myTestsRv = view.findViewById(R.id.my_tests_rv);
        response0 = view.findViewById(R.id.tv_response0);
        topbar = view.findViewById(R.id.topbar);
        // The fragment's own top bar is hidden here, and hidden again in onResume, because the
        // activity's toolbar is used instead.
        topbar.setVisibility(View.GONE);
        // Looked up in the activity, so the activity layout must contain these ids. The progress
        // bar is hidden when a response arrives.
        progressBar = getActivity().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        searcIcon = (ImageView) getActivity().findViewById(R.id.iv_tb_searchicon);
        searcIcon.setOnClickListener(this);
        searcIcon.setVisibility(View.VISIBLE);
        closeSearch = (ImageView) getActivity().findViewById(R.id.iv_tb_searchGreenIcon);
        closeSearch.setOnClickListener(this);
        searchField = getActivity().findViewById(R.id.et_searchFeild);
        // Only toggled by the search buttons here; no listener is set on it in this fragment.
        myTestsBackPress= getActivity().findViewById(R.id.iv_tb_backarrow);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Opening search shows and enables the field and the close icon, and hides the search
            // icon and back arrow.
            case R.id.iv_tb_searchicon:
                searchField.setVisibility(View.VISIBLE);
                closeSearch.setVisibility(View.VISIBLE);
                searcIcon.setVisibility(View.GONE);
               myTestsBackPress.setVisibility(View.GONE);
                searchField.setEnabled(true);

                break;

            // Closing search reverses the opening steps, resets the query to empty and reloads the
            // unfiltered list.
            case R.id.iv_tb_searchGreenIcon:

                searchField.setVisibility(View.GONE);
                closeSearch.setVisibility(View.GONE);
                searcIcon.setVisibility(View.VISIBLE);
                myTestsBackPress.setVisibility(View.VISIBLE);
                searchField.setEnabled(false);
                search = "";
                getLabTest();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-hidden on every resume, so the fragment's top bar stays hidden when returning to the
        // screen.
        topbar.setVisibility(View.GONE);
    }

    private void getLabTest() {
        if (labTestLiveData != null) {
            // removeObservers(this) drops only this fragment's observers on the old LiveData. A
            // slower earlier response then cannot overwrite the results of a newer query.
            labTestLiveData.removeObservers(this);
        }
        labTestLiveData = labVm.labTestResults(getActivity(), labId, "1", search);
        labTestLiveData.observe(this, new Observer<LabTestPojo>() {
            @Override
            public void onChanged(LabTestPojo labAllTestPojo) {

                // Only success "1" replaces the list and rebuilds the adapter. On any other value
                // the progress bar is hidden and the empty-state text is shown.
                if (labAllTestPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = labAllTestPojo.getDetails();
                    progressBar.setVisibility(View.GONE);
                    response0.setVisibility(View.GONE);
                    myTestsRv.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built for each successful response.
                    myTestsAdapter = new MyTestsAdapter(getContext(), list);
                    myTestsRv.setLayoutManager(new LinearLayoutManager(getContext()));
                    myTestsRv.setAdapter(myTestsAdapter);
                } else {
                    progressBar.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                    myTestsRv.setVisibility(View.GONE);
                }

            }
        });
    }
}
