/*
 * Lets a doctor order a lab or radiology test for the patient id held in App's singleton model.
 * The type spinner sets testCategoryType to "1" for Lab or "2" for Radiology. Each edit of the
 * test-name field fetches matching names through LabUserVm for that category and the typed text.
 * Picking a suggestion sets testId and typeLabProfileRad and then loads the labs for that test
 * into the lab spinner, whose first entry is a "Select Lab" placeholder. Add checks that a test
 * was picked, sends the order through PhrInformationVm, and closes the screen on success.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetTestListPojo;
import com.norvania.careenzo.pojoClasses.LabsParticularTestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;
import com.norvania.careenzo.viewModel.PhrInformationVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddLabResultsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backarrow;
    private Button addBtn, cancelBtn;
    private TextView heading;
    private Spinner testTypeSpinner, labsSpinner;
    private Activity activity = this;
    private AutoCompleteTextView autoComplTestName;
    private ArrayAdapter<String> testNameAdapter, labsArrayAdapter, testTypeAdapter;
    private String search, testId;
    /**
     * Starts at "1" to match the spinner's first entry, Lab, before any selection is reported.
     */
    private String testCategoryType = "1";
    /**
     * An empty labId means the placeholder or no lab is selected, and it is sent as is.
     */
    private String labId = "", patientId, commentStr, doctorId, typeLabProfileRad;
    /**
     * Holds the tests from the latest accepted response; the suggestion click handler looks up the
     * picked name here.
     */
    private List<GetTestListPojo.Detail> list = new ArrayList<>();
    /**
     * Offset by one from lab spinner positions because of the "Select Lab" placeholder at position
     * 0.
     */
    private List<LabsParticularTestPojo.Detail> labList = new ArrayList<>();
    private EditText commentsET;
    private PhrInformationVm phrInformationVm;
    private LabUserVm labUserVm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lab_results);
        // Both view models are fetched before findIds and getLabTests, which use them.
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);

        patientId = App.getSingleTonModel().getPatientId();
        doctorId = App.getSharedPre().getProfileModel().getDetails().getId();

        findIds();
        testType();

        // The first fetch runs before anything has been typed, so search is still unset.
        getLabTests(testCategoryType);

        // testType's listener checks this adapter for null, in case a type selection is reported
        // before this line has run.
        labsArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        labsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        autoComplTestName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears testId, so an order cannot go out for a name that no longer
                // matches a picked suggestion. When a suggestion is picked, the field text changes
                // first, so this runs before the click handler sets testId again.
                testId = "";
                search = s.toString();
                getLabTests(testCategoryType);
            }
        });
    }


    private void testType() {
        testTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        testTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testTypeAdapter.add("Lab");
        testTypeAdapter.add("Radiology");
        testTypeSpinner.setAdapter(testTypeAdapter);
        testTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (labsArrayAdapter != null) {
                    labsArrayAdapter.clear();
                }
                // Spinner position 0 (Lab) becomes "1" and position 1 (Radiology) becomes "2".
                testCategoryType = String.valueOf(i + 1);
                testId = "";
                // Clearing the text also fires afterTextChanged, which starts a second fetch; the
                // stale-response check in getLabTests keeps only the newest one.
                autoComplTestName.setText("");
                getLabTests(testCategoryType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Order Lab Test");

        testTypeSpinner = findViewById(R.id.spinnerTestType);
        commentsET = findViewById(R.id.tv_comments);
        autoComplTestName = findViewById(R.id.autoCompleteTestName);
        autoComplTestName.setThreshold(1);
        labsSpinner = findViewById(R.id.spinnerLabs);

        addBtn = findViewById(R.id.btn_add);
        addBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_add:
                validate();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
        }
    }

    private void getLabTests(String categoryType) {
        // Clearing the old adapter removes suggestions for the previous text or category right
        // away, before the new response arrives.
        if (testNameAdapter != null) {
            testNameAdapter.clear();
        }
        testNameAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_expandable_list_item_1,
                android.R.id.text1);
        // The adapter created for this request is captured here so that its identity can later be
        // compared with the field's current adapter.
        final ArrayAdapter<String> requestAdapter = testNameAdapter;
        labUserVm.getTestList(activity, categoryType, search).observe(this, new Observer<GetTestListPojo>() {
            @Override
            public void onChanged(GetTestListPojo pojo) {
                // Only the latest fetch fills the suggestions; older responses are ignored.
                if (requestAdapter != testNameAdapter) {
                    return;
                }
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    list.clear();
                    // The list is replaced with the response list, in which the suggestion click
                    // handler finds the picked name.
                    list = pojo.getDetails();
                    for (int i = 0; i < list.size(); i++) {
                        testNameAdapter.add(list.get(i).getTestName());
                    }
                    autoComplTestName.setThreshold(1);
                    autoComplTestName.setAdapter(testNameAdapter);
                    testNameAdapter.notifyDataSetChanged();

                    // The click handler is set again on each accepted response; it reads the list
                    // field, so it sees the latest test list.
                    autoComplTestName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // i counts the suggestions shown for the typed text, not the list;
                            // the picked name is in the field by now.
                            for (int k = 0; k < list.size(); k++) {
                                if (list.get(k).getTestName().equals(autoComplTestName.getText().toString())) {
                                    // If several tests share the typed name, the last match wins.
                                    // If none matches, i keeps the suggestion position.
                                    i = k;
                                }
                            }
                            testId = list.get(i).getTestId();
                            // Radiology ("2") always sends type "3"; for Lab, the type comes from
                            // the picked test's own entry in the response.
                            if (testCategoryType.equalsIgnoreCase("2")) {
                                typeLabProfileRad = "3";
                            } else {
                                typeLabProfileRad = list.get(i).getType();
                            }
                            getLabs(testId);
                        }
                    });
                }
            }
        });
    }

    private void getLabs(String testId) {
        // Clearing first drops the labs for a previously picked test while the new request is
        // running.
        if (labsArrayAdapter != null) {
            labsArrayAdapter.clear();
        }
        labUserVm.getLabsResults(activity, testId, "", testCategoryType).observe(this,
                new Observer<LabsParticularTestPojo>() {
                    @Override
                    public void onChanged(LabsParticularTestPojo pojo) {
                        if (pojo.getSuccess().equalsIgnoreCase("1")) {
                            // The placeholder takes position 0, so the lab at spinner position 3
                            // is labList.get(2).
                            labsArrayAdapter.add("Select Lab");
                            labList.clear();
                            labList = pojo.getDetails();
                            for (int i = 0; i < labList.size(); i++) {
                                labsArrayAdapter.add(labList.get(i).getCompanyName());
                            }
                            labsSpinner.setAdapter(labsArrayAdapter);
                            labsArrayAdapter.notifyDataSetChanged();

                            labsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (i == 0) {
                                            labId = "";
                                        } else {
                                            labId = labList.get(i-1).getLabId();
                                        }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else {
                            // On failure the spinner entry reads "No Lab found"; labId is not
                            // changed here.
                            labsArrayAdapter.add("No Lab found");
                        }
                    }
                });
    }

    private void orderByDoctor() {
        // The comment is trimmed, so text made only of spaces is sent as an empty string.
        commentStr = commentsET.getText().toString().trim();
        phrInformationVm.getOrderbyDoctorLabResults(activity, patientId, doctorId, labId, testId, commentStr, typeLabProfileRad, testCategoryType).
                observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        // The response arrives as a raw Map with "success" and "message" keys; "1"
                        // means success, which shows the message and closes the screen.
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        } else {
                            Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void validate() {
        // testId is empty until a suggestion is picked and is cleared again by any edit. The lab
        // choice is not checked here, so an empty labId is sent as is.
        if (testId.equalsIgnoreCase("")) {
            autoComplTestName.setError("Please select Test");
        } else {
            orderByDoctor();
        }
    }
}
