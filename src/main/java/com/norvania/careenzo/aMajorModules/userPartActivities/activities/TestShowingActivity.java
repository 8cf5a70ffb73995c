/*
 * Lists the labs that offer the test whose id and type are stored in the App singleton, with an
 * optional search filter. onCreate loads the full list through getLabsForTest with an empty
 * search. After that, each text change in the search field stores the text in the shared search
 * field and calls getLabsTest. Both loaders rebuild the RecyclerView adapter on success. Tapping a
 * lab writes its lab and test ids into the singleton and opens TestDetailsActivity, which reads
 * them back.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterBloodSerumPlasma;
import com.norvania.careenzo.pojoClasses.LabsParticularTestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;

import java.util.ArrayList;
import java.util.List;

public class TestShowingActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity = TestShowingActivity.this;

    private ImageView backarrow, searchIcon, filter, searchgreen;

    private TextView heading, response0;

    private LinearLayout filtersearch;

    private EditText searchField;


    /**
     * Shared between the text watcher, the green-icon handler and both loaders; it holds the
     * current query, with "" meaning no filter.
     */
    private String search = "";

    /**
     * Replaced by each successful response's list rather than refilled, so after a load it is the
     * same list object the new adapter was given.
     */
    private List<LabsParticularTestPojo.Detail> list = new ArrayList<>();

    private RecyclerView recyclerViewbloodSerumPlasma;

    private LabUserVm labUserVm;

    private AdapterBloodSerumPlasma adapterBloodSerumPlasma;

    private String testId,testType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_serum_plasma);

        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);

        testId = App.getSingleTonModel().getTestId();
        testType = App.getSingleTonModel().getType();



        FindIDs();

        // Only the back arrow and the filter/search container are shown at start; the filter icon
        // itself is hidden in FindIDs.
        backarrow.setVisibility(View.VISIBLE);
        filtersearch.setVisibility(View.VISIBLE);

        getLabsForTest();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Reacts after every edit. An empty field resets search to "", otherwise search takes
            // the current text; either way getLabsTest runs, so clearing the field reloads through
            // the search endpoint rather than getLabsForTest.
            @Override
            public void afterTextChanged(Editable editable) {


                if (editable.toString().isEmpty()) {
                    search = "";
                    getLabsTest();


                } else {
                    search = searchField.getText().toString();
                    getLabsTest();

                }
            }
        });

    }

    private void FindIDs() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);

        filtersearch = findViewById(R.id.ll_tb_filter_search);

        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setText("Tests");
        heading.setVisibility(View.VISIBLE);

        response0 = findViewById(R.id.tv_response0);

        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);

        filter = findViewById(R.id.iv_tb_filter);
        filter.setOnClickListener(this);
        filter.setVisibility(View.GONE);

        searchField = findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Lab");

        searchgreen = findViewById(R.id.iv_tb_searchGreenIcon);
        searchgreen.setOnClickListener(this);

        recyclerViewbloodSerumPlasma = findViewById(R.id.rv_bloodserumplasma);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:

                onBackPressed();
                break;

            case R.id.iv_tb_filter:

                Toast.makeText(activity, "Not Working yet", Toast.LENGTH_SHORT).show();
                break;

            // Clears the query, hides the field and its icon and reloads the unfiltered list
            // through getLabsForTest. The field's text is left as it is.
            case R.id.iv_tb_searchGreenIcon:
                search ="";
                searchField.setVisibility(View.GONE);
                searchgreen.setVisibility(View.GONE);

                getLabsForTest();


                break;

            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchgreen.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Loads labs for the current testId, search and testType and observes the result with this
     * activity as owner. It has no check for stale responses, unlike getLabsTest.
     */
    private void getLabsForTest() {

        labUserVm.getLabsForResults(activity, testId,search,testType).observe(TestShowingActivity.this, new Observer<LabsParticularTestPojo>() {
            @Override
            public void onChanged(LabsParticularTestPojo labsParticularTestPojo) {

                if (labsParticularTestPojo.getSuccess().equalsIgnoreCase("1")) {

                   // Empties the list object from the previous load before the field is pointed at
                   // the new response's list.
                   list.clear();

                   list = labsParticularTestPojo.getDetails();

                   response0.setVisibility(View.GONE);

                    // A new adapter and layout manager are set on every successful response rather
                    // than updating the existing adapter.
                    adapterBloodSerumPlasma = new AdapterBloodSerumPlasma(activity, list, new AdapterBloodSerumPlasma.Click() {
                        @Override
                        public void onClick(String labId, String testId) {

                            // TestDetailsActivity reads these two values in its onCreate, so they
                            // must be set before startActivity. The lambda parameter testId
                            // shadows the field, so the tapped row's id is stored.
                            App.getSingleTonModel().setTestId(testId);
                            App.getSingleTonModel().setLabId(labId);

                            startActivity(new Intent(activity, TestDetailsActivity.class));

                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(activity);

                    recyclerViewbloodSerumPlasma.setLayoutManager(manager);

                    recyclerViewbloodSerumPlasma.setAdapter(adapterBloodSerumPlasma);

                } else{
                    // On a non-"1" success flag, response0 is shown and the previous adapter, if
                    // any, stays attached.
                    response0.setVisibility(View.VISIBLE);
                    recyclerViewbloodSerumPlasma.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    private void getLabsTest() {

        // Captures the query this request was made with. Typing "a" then "ab" starts two requests;
        // if the "a" response arrives after search has become "ab", "a" does not equal "ab" and
        // that response is ignored.
        final String requested = search;
        labUserVm.getLabsResults(activity, testId,search,testType).observe(TestShowingActivity.this, new Observer<LabsParticularTestPojo>() {
            @Override
            public void onChanged(LabsParticularTestPojo labsParticularTestPojo) {

                if (!requested.equals(search)) {
                    return;
                }

                if (labsParticularTestPojo.getSuccess().equalsIgnoreCase("1")) {

                    list.clear();

                    list = labsParticularTestPojo.getDetails();

                    response0.setVisibility(View.GONE);

                    adapterBloodSerumPlasma = new AdapterBloodSerumPlasma(activity, list, new AdapterBloodSerumPlasma.Click() {
                        @Override
                        public void onClick(String labId, String testId) {

                            App.getSingleTonModel().setTestId(testId);
                            App.getSingleTonModel().setLabId(labId);

                            startActivity(new Intent(activity, TestDetailsActivity.class));

                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(activity);

                    recyclerViewbloodSerumPlasma.setLayoutManager(manager);

                    recyclerViewbloodSerumPlasma.setAdapter(adapterBloodSerumPlasma);

                } else{
                    response0.setVisibility(View.VISIBLE);
                    recyclerViewbloodSerumPlasma.setVisibility(View.VISIBLE);

                }

            }
        });
    }
}
