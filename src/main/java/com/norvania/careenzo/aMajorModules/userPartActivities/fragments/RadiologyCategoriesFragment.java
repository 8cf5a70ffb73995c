/*
 * Shows a searchable list of categories loaded through LabUserVm and opens a test list for the
 * category the user taps. findIds looks up the list views in the fragment's layout, and the search
 * field and green search icon in the host activity. Every text change stores the query in search
 * and fetches again, and each successful response rebuilds the adapter. A tap stores the category
 * id and type in the App singleton model, then starts LabTestsBySuperAdminActivity. The green icon
 * clears the query, hides the search controls and reloads the unfiltered list.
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

public class RadiologyCategoriesFragment extends Fragment implements View.OnClickListener {

    private RecyclerView labCategoryRecyclerView;
    private LabUserVm labUserVm;
    private View view;
    /**
     * Replaced with the details of each successful response, so it only ever holds the latest
     * result set.
     */
    private List<LabCategoriesPojo.Detail> list = new ArrayList<>();
    private AdapterLabTestCategories adapterLabTestCategories;
    private TextView response0;
    private ProgressBar progressBar;

    private ImageView searchicon, filter, searchgreen;
    private EditText searchField;
    /**
     * Sent as the query with every category request; an empty value asks for the list without a
     * filter.
     */
    private String search = "";

    public RadiologyCategoriesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lab_test, container, false);
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);

        // Must run before getLabCategories and the text watcher, because both use views that
        // findIds assigns.
        findIds(view);
        getLabCategories();
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches fetch again; clearing the field resets search to empty so the full
                // list comes back.
                if (editable.toString().isEmpty()) {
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
        // The search field and the green icon come from the activity rather than this fragment's
        // view, so the host layout must contain these ids, or setHint and setOnClickListener fail
        // on null.
        searchField = getActivity().findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Category");
        searchgreen = getActivity().findViewById(R.id.iv_tb_searchGreenIcon);
        searchgreen.setOnClickListener(this);
        progressBar = view.findViewById(R.id.progressBar);
    }

    private void getLabCategories() {
        // The second argument is always the fixed string "2", and the current query goes in as the
        // third; the observer lives as long as the fragment.
        labUserVm.getCategoriesResults(getActivity(), "2", search).observe(this, new Observer<LabCategoriesPojo>() {
            @Override
            public void onChanged(LabCategoriesPojo labCategoriesPojo) {
                // The response counts as a success only when its flag equals "1", ignoring case;
                // any other value shows the response0 view instead.
                if (labCategoriesPojo.getSuccess().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    response0.setVisibility(View.GONE);
                    labCategoryRecyclerView.setVisibility(View.VISIBLE);
                    list = labCategoriesPojo.getDetails();
                    // A new adapter and layout manager are built on each success instead of
                    // updating the old adapter.
                    adapterLabTestCategories = new AdapterLabTestCategories(getContext(), list, new AdapterLabTestCategories.Select() {
                        @Override
                        public void onClick(String catId, String testType) {
                            Intent intent = new Intent(getContext(), LabTestsBySuperAdminActivity.class);
                            // The intent has no extras, so the chosen id and type reach the next
                            // screen only through the singleton and must be set before
                            // startActivity.
                            App.getSingleTonModel().setCategoryId(catId);
                            App.getSingleTonModel().setType(testType);
                            startActivity(intent);
                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    labCategoryRecyclerView.setLayoutManager(manager);
                    labCategoryRecyclerView.setAdapter(adapterLabTestCategories);
                } else {
                    progressBar.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                    labCategoryRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_tb_searchGreenIcon) {
            // Setting search here bypasses the text watcher, so the fetch is started directly
            // below.
            search = "";
            searchField.setVisibility(View.GONE);
            searchgreen.setVisibility(View.GONE);
            searchField.setEnabled(false);
            getLabCategories();
        }
    }
}
