/*
 * Lists lab test categories fetched through LabUserVm and filters them with the text typed into
 * the activity's toolbar search field. The list is first loaded in onCreateView, then reloaded
 * after every text change, and reloaded once more unfiltered when the green search icon closes the
 * search. Every response rebuilds the adapter; a non-success response shows the empty message
 * instead. Tapping a category stores its id and type in the App singleton model before opening
 * LabTestsBySuperAdminActivity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.LabTestsBySuperAdminActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterLabTestCategories;
import com.norvania.careenzo.pojoClasses.LabCategoriesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;

import java.util.ArrayList;
import java.util.List;

public class LabTestCategoriesFragment extends Fragment implements View.OnClickListener {
    private LabUserVm labUserVm;
    private RecyclerView labCategoryRecyclerView;
    private AdapterLabTestCategories adapterLabTestCategories;
    private List<LabCategoriesPojo.Detail> list = new ArrayList<>();
    private View view;
    private ProgressBar progressBar;
    /**
     * Current filter sent with every category request; set back to empty when the field is cleared
     * or the search is closed.
     */
    private String search = "";
    private TextView response0;
    private EditText searchField;
    private ImageView filter;
    private ImageView searchicon,searchgreen;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lab_test, container, false);
        // Scoped to this fragment, so the ViewModel lives as long as the fragment does.
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        findIds(view);
        // The first load happens before the text watcher is attached, so it uses the initial empty
        // filter.
        getLabCategories();
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers a request; typing "bl" sends one for "b" and another for
                // "bl". An emptied field resets the filter and reloads.
                String typed = s.toString();
                if (typed.isEmpty()) {
                    search = "";
                    getLabCategories();
                } else {
                    search = searchField.getText().toString();
                    getLabCategories();
                }
            }
        });

        return view;
    }


    private void findIds(View view) {
        labCategoryRecyclerView = view.findViewById(R.id.rv_tests);
        response0 = view.findViewById(R.id.tv_response0);
        // Toolbar views come from the host activity; the filter icon gets a listener but is hidden
        // on this screen.
        filter = getActivity().findViewById(R.id.iv_tb_filter);
        filter.setOnClickListener(this);
        filter.setVisibility(View.GONE);
        searchField = getActivity().findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Category");
        searchgreen = getActivity().findViewById(R.id.iv_tb_searchGreenIcon);
        searchgreen.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar);

    }

    private void getLabCategories() {
        // Every call observes a new LiveData bound to this fragment's lifecycle. The second
        // argument is passed as the fixed string "1".
        labUserVm.getCategoriesResults(getActivity(), "1",search).observe(this, new Observer<LabCategoriesPojo>() {
            @Override
            public void onChanged(LabCategoriesPojo labCategoriesPojo) {
                // Only a success value equal to "1" (in any case) binds the list; any other value
                // takes the empty-result branch.
                if (labCategoriesPojo.getSuccess().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    list = labCategoriesPojo.getDetails();
                    response0.setVisibility(View.GONE);
                    labCategoryRecyclerView.setVisibility(View.VISIBLE);
                    // The adapter is rebuilt from the latest details list on each successful
                    // response.
                    adapterLabTestCategories = new AdapterLabTestCategories(getContext(), list, new AdapterLabTestCategories.Select() {
                        @Override
                        public void onClick(String catId, String testType) {
                            Intent intent = new Intent(getContext(), LabTestsBySuperAdminActivity.class);
                            // Category id and type are handed over through the App singleton
                            // model, not as intent extras, and are set before the activity starts.
                            App.getSingleTonModel().setCategoryId(catId);
                            App.getSingleTonModel().setType(testType);
                            startActivity(intent);
                        }
                    });
                    LinearLayoutManager labeLayoutManager = new LinearLayoutManager(getContext());
                    labCategoryRecyclerView.setLayoutManager(labeLayoutManager);
                    labCategoryRecyclerView.setAdapter(adapterLabTestCategories);
                } else {
                    // No results: hide the list, show the empty message, and stop the spinner in
                    // this branch as well.
                    response0.setVisibility(View.VISIBLE);
                    labCategoryRecyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                }


            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb_searchGreenIcon:
                // Closing search clears the filter and hides and disables the field. Hiding does
                // not change the text, so the watcher never fires and the full list has to be
                // reloaded explicitly.
                search="";
                searchField.setVisibility(View.GONE);
                searchgreen.setVisibility(View.GONE);
                searchField.setEnabled(false);
                getLabCategories();
                break;

        }

    }
}
