/*
 * Shows the doctor's qualifications and lets them be edited as a list of degree titles. The list
 * starts from the cached profile's comma-separated qualification string and is shared with
 * AdapterDegreesProfile, whose remove callback deletes entries. The edit icon sets the singleton
 * edit flag to "1", shows the submit button, and fetches degree titles into a spinner whose picks
 * add titles that are not already listed. Submit joins the list with commas and sends it; on
 * success the flag returns to "0" and the doctor's details are fetched again to refresh the cached
 * profile.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.AdapterDegreesProfile;
import com.norvania.careenzo.pojoClasses.GetDegreesPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QualificationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Initialised as the object is constructed, so it can be passed to the adapter and the view
     * models from onCreate onward.
     */
    private Activity activity = this;
    private ImageView backArrow, iv_edit_doc;
    private TextView heading;
    private Button btn_submit;
    RegisterVm registerVm;

    /**
     * Holds degree titles, not ids: it is filled from the split profile string and from spinner
     * titles, and the adapter shows this same list object.
     */
    private List<String> listIds = new ArrayList<>();
    private RecyclerView rv_degrees;
    private AdapterDegreesProfile adapterDegreesProfile;
    private CardView cardView_degrees;
    private Spinner spinner_degree;
    private ArrayAdapter<String> degreeArrayAdapter;
    private StringBuilder stringBuilder;
    private String ids;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        findIds();


        // Removes the tapped entry from the shared list and tells the adapter only that one
        // position changed.
        adapterDegreesProfile = new AdapterDegreesProfile(activity, listIds, new AdapterDegreesProfile.Select() {
            @Override
            public void onClick(int pos) {
                listIds.remove(pos);
                adapterDegreesProfile.notifyItemRemoved(pos);
            }
        });

        rv_degrees.setAdapter(adapterDegreesProfile);


        // An empty qualification string leaves the list empty. For example, "MBBS,MD" gives two
        // entries, with no trimming, so "MBBS, MD" would store " MD".
        if (!(App.getSharedPre().getProfileModel().getDetails().getQualification().equalsIgnoreCase(""))) {
            String[] degrees = App.getSharedPre().getProfileModel().getDetails().getQualification().split(",");
            for (int i = 0; i < degrees.length; i++) {
                listIds.add(degrees[i]);
            }
            // The flag is set before the adapter is notified, so the rows are rebuilt in view
            // mode.
            App.getSingleTonModel().setEditDegrees("0");
            adapterDegreesProfile.notifyDataSetChanged();
        }


    }


    private void getIds() {
        try {
            // Joins with a trailing comma and then drops the last character, e.g. [MBBS, MD]
            // builds "MBBS,MD," and then "MBBS,MD".
            stringBuilder = new StringBuilder();
            for (String id : listIds) {
                stringBuilder.append(id + ",");
            }

            int length = stringBuilder.length();
            // With an empty list the length is 0, so deleting index -1 throws; the catch clears
            // ids, shows the prompt and sends no request.
            stringBuilder.deleteCharAt(length - 1);
            ids = stringBuilder.toString();
            // Reached only after a successful join, so updateDegrees always receives a non-empty
            // ids string.
            updateDegrees();

        } catch (Exception e) {
            stringBuilder = new StringBuilder();
            ids = "";
            Toast.makeText(activity, "Please add your qualification", Toast.LENGTH_SHORT).show();

        }
    }

    private void findIds() {
        rv_degrees = findViewById(R.id.rv_degrees);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        iv_edit_doc = findViewById(R.id.iv_edit_doc);
        iv_edit_doc.setVisibility(View.VISIBLE);
        iv_edit_doc.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Qualification");
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_submit.setVisibility(View.GONE);
        cardView_degrees = findViewById(R.id.cardView_degrees);
        spinner_degree = findViewById(R.id.spinner_degree);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_edit_doc:
                edit();
                break;
            case R.id.btn_submit:
                getIds();
                break;
        }
    }

    private void edit() {
        // Enters edit mode: shows Submit and the spinner card, hides the edit icon, and sets the
        // flag to "1" before the rows are redrawn.
        btn_submit.setVisibility(View.VISIBLE);
        cardView_degrees.setVisibility(View.VISIBLE);
        iv_edit_doc.setVisibility(View.GONE);
        App.getSingleTonModel().setEditDegrees("1");
        adapterDegreesProfile.notifyDataSetChanged();
        // The degree list is requested again on every entry into edit mode.
        getDegress();

    }

    private void getDegress() {
        registerVm.getDegreesResults(activity).observe(this, new Observer<GetDegreesPojo>() {
            @Override
            public void onChanged(GetDegreesPojo getDegreesPojo) {
                if (getDegreesPojo.getSuccess().equalsIgnoreCase("1")) {
                    degreeArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
                    // The placeholder sits at index 0, so spinner index i corresponds to data item
                    // i - 1.
                    degreeArrayAdapter.add("Select Degree");
                    for (int i = 0; i < getDegreesPojo.getData().size(); i++) {
                        degreeArrayAdapter.add(getDegreesPojo.getData().get(i).getTitle());
                    }

                    spinner_degree.setAdapter(degreeArrayAdapter);
                    spinner_degree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            // Index 0 is ignored, which also covers the first selection the
                            // spinner reports once its adapter is set.
                            if (i != 0) {
                                if (listIds.size() > 0) {

                                    // Titles already in the list are skipped, e.g. choosing MD
                                    // twice adds it only once.
                                    if (!listIds.contains(getDegreesPojo.getData().get(i - 1).getTitle())) {
                                        listIds.add(getDegreesPojo.getData().get(i - 1).getTitle());
                                        adapterDegreesProfile.notifyDataSetChanged();
                                    }

                                } else {

                                    listIds.add(getDegreesPojo.getData().get(i - 1).getTitle());
                                    adapterDegreesProfile.notifyDataSetChanged();
                                }

                            }


                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });


                }
            }
        });
    }


    private void updateDegrees() {
        registerVm.updateDegreeResults(activity, App.getSharedPre().getProfileModel().getDetails().getId(), ids).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {

                // Success is judged by the string form of the "success" value being "1".
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    btn_submit.setVisibility(View.GONE);
                    cardView_degrees.setVisibility(View.GONE);
                    iv_edit_doc.setVisibility(View.VISIBLE);
                    // Returns to view mode in the same order as edit(), with the flag reset before
                    // the adapter redraws.
                    App.getSingleTonModel().setEditDegrees("0");
                    adapterDegreesProfile.notifyDataSetChanged();
                    // Refreshes the cached profile so that its qualification string matches what
                    // was just saved.
                    doctorDetails();
                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    private void doctorDetails() {
        ViewModelProviders.of(this).get(AppointmentVm.class).docDetailsResult(activity, App.getSharedPre().getProfileModel().getDetails().getId()).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo model) {
                if (model.getSuccess().equalsIgnoreCase("1")) {

                    // Replaces the cached profile that onCreate reads the qualification string
                    // from.
                    App.getSharedPre().setProfileData(model);

                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
