/*
 * Lists the lab tests or the radiology tests for one category and lets the user search them and
 * open one. The category id and type come from the app-wide singleton model: type "1" calls
 * getLabTests and any other value calls getRadiologyTests. Every edit in the search field, and the
 * closing search icon, calls the same loader again with the current search text. Each loader
 * records the query it sent and ignores any response whose query no longer matches search, so only
 * the latest search fills the list. Tapping a row stores the test id and type in the singleton and
 * opens TestShowingActivity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterLabTestCategoryWise;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterRadiologyTestCategoryWise;
import com.norvania.careenzo.pojoClasses.GetLabTestPojo;
import com.norvania.careenzo.pojoClasses.GetRadioLogyTestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.LabUserVm;

import java.util.ArrayList;
import java.util.List;

public class LabTestsBySuperAdminActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow, filter, searchIcon, searchgreen;
    private TextView heading, response0;
    private LabUserVm labUserVm;
    /**
     * Both values are read once in onCreate. type must be non-null, because it is compared with
     * equalsIgnoreCase on every reload.
     */
    private String categoryId, type;
    private EditText searchField;
    private LinearLayout filtersearch;
    private Activity activity;
    private RecyclerView labTestRecyclerView;
    private List<GetLabTestPojo.Detail> list;
    private AdapterLabTestCategoryWise adapterLabTestCategoryWise;
    private List<GetRadioLogyTestPojo.Detail> radiologyList;
    private AdapterRadiologyTestCategoryWise adapterRadiologyTestCategoryWise;
    /**
     * Holds the current search text, shared by the text watcher, the click handler and the
     * stale-response checks in both loaders.
     */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_tests_by_super_admin);
        activity = this;
        list = new ArrayList<>();
        radiologyList = new ArrayList<>();
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        categoryId = App.getSingleTonModel().getCategoryId();
        type = App.getSingleTonModel().getType();
        findIDs();
        // The first load runs with search still "", so the request carries an empty query.
        if (type.equalsIgnoreCase("1")) {
            getLabTests();
        } else {
            getRadiologyTests();
        }

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches reload the list; the only difference is that empty text resets
                // search to "".
                if (s.toString().isEmpty()) {
                    search = "";
                    // Closes any progress indicator that is showing before the next request is
                    // sent.
                    CommonUtils.dismissProgress();
                    if (type.equalsIgnoreCase("1")) {
                        getLabTests();
                    } else {
                        getRadiologyTests();
                    }

                } else {
                    // Takes the text from the field itself, which holds the same content as s.
                    search = searchField.getText().toString();
                    CommonUtils.dismissProgress();
                    if (type.equalsIgnoreCase("1")) {
                        getLabTests();
                    } else {
                        getRadiologyTests();
                    }
                }

            }
        });

    }

    private void findIDs() {
        labTestRecyclerView = findViewById(R.id.rv_labTest);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Test");
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        filtersearch = findViewById(R.id.ll_tb_filter_search);
        filtersearch.setVisibility(View.VISIBLE);
        response0 = findViewById(R.id.tv_response0);
        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filter = findViewById(R.id.iv_tb_filter);
        filter.setOnClickListener(this);
        filter.setVisibility(View.GONE);
        searchField = findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Test");
        searchgreen = findViewById(R.id.iv_tb_searchGreenIcon);
        searchgreen.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The filter icon is hidden in findIDs, so its case only applies if the icon is made
        // visible again.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_filter:
                Toast.makeText(activity, "Not Working yet", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_tb_searchiCon:
                // Shows and enables the search field, gives it focus and asks for the soft
                // keyboard to open.
                searchField.setEnabled(true);
                searchField.setVisibility(View.VISIBLE);
                searchgreen.setVisibility(View.VISIBLE);
                searchField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.iv_tb_searchGreenIcon:
                // Resets search to "" and hides the field, then reloads the full list. The text in
                // the field is not cleared.
                search = "";
                searchField.setVisibility(View.GONE);
                searchgreen.setVisibility(View.GONE);
                searchField.setEnabled(false);

                if (type.equalsIgnoreCase("1")) {
                    getLabTests();
                } else {
                    getRadiologyTests();
                }
                break;

        }
    }

    private void getLabTests() {
        // Captures the query sent with this request so its response can be checked against the
        // latest search.
        final String query = search;
        labUserVm.getLabTestResults(activity, categoryId, query).observe(this, new Observer<GetLabTestPojo>() {
            @Override
            public void onChanged(GetLabTestPojo getLabTestPojo) {
                // Drops stale responses. For example, typing "a" then "ab" sends two requests; if
                // the "a" response arrives after search has become "ab", it returns here and the
                // "ab" results stay.
                if (!query.equals(search)) return;
                if (getLabTestPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = getLabTestPojo.getDetails();
                    // The adapter passes back the test id and its lab test type, and both are
                    // stored before the detail screen opens.
                    adapterLabTestCategoryWise = new AdapterLabTestCategoryWise(activity, list, new AdapterLabTestCategoryWise.Select() {
                        @Override
                        public void onClick(String id, String labTestType) {
                            App.getSingleTonModel().setTestId(id);
                            App.getSingleTonModel().setTestTypeP(labTestType);
                            startActivity(new Intent(activity, TestShowingActivity.class));
                        }
                    });
                    labTestRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                    // A fresh layout manager and adapter are installed on every successful
                    // response.
                    labTestRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    labTestRecyclerView.setAdapter(adapterLabTestCategoryWise);
                } else {
                    // Any non-"1" response hides the list and shows the response0 view instead.
                    labTestRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void getRadiologyTests() {
        // Uses the same capture-and-compare check as getLabTests, so stale radiology responses are
        // also ignored.
        final String query = search;
        labUserVm.getRadiologyTestResults(activity, categoryId, query).observe(this, new Observer<GetRadioLogyTestPojo>() {
            @Override
            public void onChanged(GetRadioLogyTestPojo getRadioLogyTestPojo) {
                if (!query.equals(search)) return;
                if (getRadioLogyTestPojo.getSuccess().equalsIgnoreCase("1")) {
                    radiologyList = getRadioLogyTestPojo.getDetails();
                    adapterRadiologyTestCategoryWise = new AdapterRadiologyTestCategoryWise(activity, radiologyList, new AdapterRadiologyTestCategoryWise.Select() {
                        @Override
                        public void onClick(String id) {
                            App.getSingleTonModel().setTestId(id);
                            // Radiology selections always store test type "3" instead of a type
                            // supplied by the adapter.
                            App.getSingleTonModel().setTestTypeP("3");
                            startActivity(new Intent(activity, TestShowingActivity.class));
                        }
                    });
                    labTestRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                    labTestRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    labTestRecyclerView.setAdapter(adapterRadiologyTestCategoryWise);

                } else {
                    // Shares the RecyclerView and response0 view with the lab list, so whichever
                    // loader answers last decides what is shown.
                    labTestRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }
            }
        });
    }
}
