/*
 * Lets a doctor record an allergy against the signed-in user's id. onCreate reads that id from the
 * stored profile and then asks PhrInformationVm for the allergy list and the allergen list, each
 * of which fills a spinner. Selecting an entry in either spinner stores that entry's id in
 * allergyStr or allergenStr. Tapping Add reads the reaction text and sends it with the two ids and
 * the user id; the server's message is shown as a toast. Cancel and the back arrow close the
 * screen.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterAllergies;
import com.norvania.careenzo.pojoClasses.AddAllergiesPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;

public class AddAllergiesActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private Button addBtn, cancelBtn;
    private TextView heading;
    private Spinner allergies, allergen;
    private EditText reaction;
    private Activity activity;
    /**
     * allergyStr and allergenStr hold ids from the server lists, not the names shown in the
     * spinners.
     */
    private String allergyStr, allergenStr, reactionStr, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_allergies);
        activity = this;
        // The stored profile and its details must already exist, because this chain dereferences
        // each step without a check.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        // findIds must run first, because the observers set up next write into the spinner fields
        // it assigns.
        findIds();
        addAllergies();
        addAllergen();
    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Add Allergy");

        allergies = findViewById(R.id.spinnerAllergies);
        allergen = findViewById(R.id.spinnerAllergen);
        reaction = findViewById(R.id.et_reaction);

        addBtn = findViewById(R.id.btn_add);
        cancelBtn = findViewById(R.id.btn_cancel);
        addBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_add:
                // Both buttons restyle themselves on tap. Cancel then closes the screen.
                addBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                addBtn.setTextColor(getResources().getColor(R.color.white));
                uploadAllergy();
                break;
            case R.id.btn_cancel:
                cancelBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                cancelBtn.setTextColor(getResources().getColor(R.color.white));
                onBackPressed();
                break;
        }
    }

    private void addAllergies() {
        // ViewModelProviders.of(this) returns the same PhrInformationVm instance for this activity
        // on each call, so all three requests in this class go through one view model.
        PhrInformationVm phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
        phrInformationVm.allergiesResults(activity).observe(this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(SpecialityPojo specialityPojo) {
                // Success is the string "1", compared ignoring case; any other value shows the
                // server's message instead of filling the spinner.
                if (specialityPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int i = 0; i < specialityPojo.getDetails().size(); i++) {
                        // Each pass sets a new listener that replaces the previous one, so the
                        // spinner ends up with a single listener. It captures this response, so a
                        // spinner position maps to the same index in the details list: position 2
                        // gives details.get(2).getId().
                        allergies.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                allergyStr = specialityPojo.getDetails().get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                    // The adapter is built over the same details list the listener indexes, which
                    // keeps spinner positions and list indexes aligned.
                    AdapterAllergies adapter = new AdapterAllergies(activity, android.R.layout.simple_spinner_item, specialityPojo.getDetails());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    allergies.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, specialityPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Works the same way as addAllergies, but for the allergen spinner, and writes the selected id
     * into allergenStr.
     */
    private void addAllergen() {
        PhrInformationVm phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
        phrInformationVm.allergenResults(activity).observe(this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(SpecialityPojo specialityPojo) {
                if (specialityPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int i = 0; i < specialityPojo.getDetails().size(); i++) {
                        allergen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                allergenStr = specialityPojo.getDetails().get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                    AdapterAllergies adapter = new AdapterAllergies(activity, android.R.layout.simple_spinner_item, specialityPojo.getDetails());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    allergen.setAdapter(adapter);
                } else {
                    Toast.makeText(activity, specialityPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadAllergy() {
        // The reaction is read when Add is tapped, so an empty field is sent as an empty string.
        reactionStr = reaction.getText().toString();
        PhrInformationVm phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
        // Each tap on Add starts a new request with its own observer, so tapping twice sends the
        // allergy twice and shows two toasts.
        phrInformationVm.addAlleriesResults(activity, userId, allergyStr, allergenStr, reactionStr).observe(this, new Observer<AddAllergiesPojo>() {
            @Override
            public void onChanged(AddAllergiesPojo pojo) {
                // Both outcomes only show the server's message; the screen stays open either way.
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
