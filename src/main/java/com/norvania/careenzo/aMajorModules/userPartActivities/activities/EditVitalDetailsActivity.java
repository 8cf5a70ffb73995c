/*
 * Loads a patient's vital signs into an editable form and submits the edited values through
 * PhrInformationVm. onCreate picks the user id, binds the views, requests the current vitals, then
 * fills the weight-status and pain-scale spinners, whose listeners keep the selected position as a
 * string. Submit reads every text field and refuses to send while weight status is still on its
 * first entry. Otherwise it posts all values plus the two spinner positions and toasts the server
 * message either way.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.norvania.careenzo.pojoClasses.UserVitalsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;

public class EditVitalDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private EditText height, pulseRate, temprature, bpSystolic, bloodSugar, weight, respiratory, sp02, bpDiastolic, bmi, headCircumference, urine;
    private String heightStr, pulseRateStr, tempratureStr, bpSystolicStr, bloodSugarStr, weightStr, respiratoryStr, sp02Str, bpDiastolicStr, headCircumferenceStr, painScaleStr
            , urineStr, bmiStr, weightStatusStr;
    private Spinner weightStatusSpinner ,painScaleSpinner;
    private Button submit;
    private ImageView backArrow;
    private TextView heading;
    /**
     * userId is chosen once in onCreate and used for both loading and saving.
     */
    private String userType , userId;
    /**
     * Read from the stored profile's unique id and sent with every submission, whichever user id
     * is chosen.
     */
    private String uniqieId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vital_details);

        activity = this;

        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();

        uniqieId = App.getSharedPre().getProfileModel().getDetails().getUniqueId();

        // An empty user type uses the logged-in profile's id; any other type uses the patient id
        // from the App singleton.
        if(userType.equalsIgnoreCase("")){
            userId =  App.getSharedPre().getProfileModel().getDetails().getId();
        }else{
            userId =  App.getSingleTonModel().getPatientId();
        }

        findIds();

        // Only the twelve text fields are filled from the loaded vitals; both spinners start at
        // their first entry whatever values are stored.
        getVitals();

        spinners();

        painSpinner();


    }

    private void findIds() {

        height = findViewById(R.id.tv_vit_height);
        pulseRate = findViewById(R.id.tv_vit_pulseRate);
        temprature = findViewById(R.id.tv_vit_temp);
        bpSystolic = findViewById(R.id.tv_vit_bpSystolic);
        bloodSugar = findViewById(R.id.tv_vit_bloodSugar);
        weight = findViewById(R.id.tv_vit_weight);
        respiratory = findViewById(R.id.tv_vit_respiratory);
        sp02 = findViewById(R.id.tv_vit_sp02);
        bpDiastolic = findViewById(R.id.tv_vit_bpDiastolic);
        headCircumference = findViewById(R.id.tv_vit_headCircumference);
        urine = findViewById(R.id.tv_vit_urine);
        bmi = findViewById(R.id.tv_vit_bmi);
        weightStatusSpinner = findViewById(R.id.spinnerWeightStatus);
        painScaleSpinner = findViewById(R.id.spinnerPainScale);
        backArrow = findViewById(R.id.iv_tb_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Vitals");
        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);

    }

    private void spinners() {

        // A raw ArrayAdapter using the platform spinner layouts. Items are added after it is
        // attached, and the order in which they are added fixes the positions sent to the server.
        ArrayAdapter adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, android.R.id.text1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightStatusSpinner.setAdapter(adapter);
        // Positions run from 0 to 4 in this order, so choosing "Overweight" stores "3" in
        // weightStatusStr.
        adapter.add("Please select");
        adapter.add("Underweight");
        adapter.add("Normal");
        adapter.add("Overweight");
        adapter.add("Obese");
        adapter.notifyDataSetChanged();

        weightStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Fires for the initial selection as well as for user changes, so weightStatusStr
            // holds "0" once the spinner has been laid out.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                weightStatusStr = "" + position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }



    private void painSpinner() {

        ArrayAdapter adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, android.R.id.text1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        painScaleSpinner.setAdapter(adapter);

        // Adds the eleven labels "0" through "10", so each position equals its label; picking "7"
        // stores "7" in painScaleStr.
        for (int i =0 ; i<=10 ; i++) {
            adapter.add(i+"");
            adapter.notifyDataSetChanged();
        }

        painScaleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                painScaleStr = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                addVitals();
                break;

            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }

    }

    /**
     * Reads all twelve fields as raw text with no format or range checks, so empty fields are sent
     * as empty strings.
     */
    private void addVitals() {

        heightStr = height.getText().toString();
        pulseRateStr = pulseRate.getText().toString();
        tempratureStr = temprature.getText().toString();
        bpSystolicStr = bpSystolic.getText().toString();
        bloodSugarStr = bloodSugar.getText().toString();
        weightStr = weight.getText().toString();
        respiratoryStr = respiratory.getText().toString();
        sp02Str = sp02.getText().toString();
        bpDiastolicStr = bpDiastolic.getText().toString();
        headCircumferenceStr = headCircumference.getText().toString();
        urineStr = urine.getText().toString();
        bmiStr =bmi.getText().toString();

        // Position 0 is the "Please select" placeholder
        if(weightStatusStr.equalsIgnoreCase("0")){
            Toast.makeText(activity, "Please select weight status", Toast.LENGTH_SHORT).show();
        } else{

            // ViewModelProviders returns the same PhrInformationVm instance for this activity each
            // time, so getVitals and this call share one ViewModel. A new observer is attached to
            // the returned LiveData on every submit tap. The server message is toasted on success
            // and failure alike, and the screen stays open.
            ViewModelProviders.of(this).get(PhrInformationVm.class).addVitalresults(activity, userId, uniqieId, heightStr, pulseRateStr, tempratureStr
                    , bpSystolicStr, bloodSugarStr, weightStr, respiratoryStr, sp02Str, bpDiastolicStr
                    , headCircumferenceStr, urineStr, bmiStr , weightStatusStr , painScaleStr).observe(this, new Observer<UserVitalsPojo>() {
                @Override
                public void onChanged(UserVitalsPojo userVitalsPojo) {
                    if (userVitalsPojo.getSuccess().equalsIgnoreCase("1")) {

                        Toast.makeText(activity, userVitalsPojo.getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(activity, userVitalsPojo.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                }
            });

        }

    }

    private void   getVitals(){

        ViewModelProviders.of(this).get(PhrInformationVm.class).vitalDetails(activity, userId).observe(this, new Observer<UserVitalsPojo>() {
            @Override
            public void onChanged(UserVitalsPojo userVitalsPojo) {
                // Only a "1" result fills the fields; otherwise the message is toasted and the
                // fields are left untouched.
                if(userVitalsPojo.getSuccess().equalsIgnoreCase("1")){

                    height.setText(userVitalsPojo.getDetails().getHeight());
                    pulseRate.setText(userVitalsPojo.getDetails().getPulseRate());
                    temprature.setText(userVitalsPojo.getDetails().getTemperature());
                    bpSystolic.setText(userVitalsPojo.getDetails().getBpSystolic());
                    bloodSugar.setText(userVitalsPojo.getDetails().getBloodSugar());
                    weight.setText(userVitalsPojo.getDetails().getWeight());
                    respiratory.setText(userVitalsPojo.getDetails().getRespiratory());
                    sp02.setText(userVitalsPojo.getDetails().getSpoTwo());
                    bpDiastolic.setText(userVitalsPojo.getDetails().getBpDiastolic());
                    headCircumference.setText(userVitalsPojo.getDetails().getHeadCircumference());
                    urine.setText(userVitalsPojo.getDetails().getUrine());
                    bmi.setText(userVitalsPojo.getDetails().getBmi());


                }else {
                    Toast.makeText(activity, userVitalsPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

}
