/*
 * Lets a doctor view and edit their online, offline and emergency fees. onCreate fills the fields
 * from the profile kept in App.getSharedPre(). The edit icon enables the fields and shows the
 * submit button. Submit checks the input and sends it through AppointmentVm.updateFeeResults. When
 * that reports success, the fields are disabled again and doctorDetails fetches the doctor's
 * details again, overwriting the stored profile so the screen later starts from the saved fees.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.Map;

public class MyFeesActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText onlineFee, offlineFee, emerFee;
    private ImageView backArrow, editIcon;
    private TextView heading;
    private Button btn_submit;
    /**
     * offlineStr starts at "0" because for clinic type "3" the offline field is never read, so
     * updateFee sends "0". onlineStr and emerStr stay null until submit.
     */
    String onlineStr, offlineStr = "0", emerStr;
    private AppointmentVm appointmentVm;
    private Activity activity = MyFeesActivity.this;
    /**
     * Read once when the activity is constructed; doctorDetails reads the id from the stored
     * profile again instead of using this field.
     */
    private String docId = App.getSharedPre().getProfileModel().getDetails().getId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fees);

        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        // Must run before the prefill below, since the EditText fields are null until findIds
        // assigns them.
        findIds();

        // Clinic type "3" has no offline fee
        if (App.getSharedPre().getProfileModel().getDetails().getClinicType().equalsIgnoreCase("3")) {
            findViewById(R.id.card_offlineFee).setVisibility(View.GONE);
        }

        // A field is prefilled only when its stored value is non-empty, so an empty charge leaves
        // the field's layout default.
        if (!App.getSharedPre().getProfileModel().getDetails().getOnlineCharges().equalsIgnoreCase(""))
            onlineFee.setText(App.getSharedPre().getProfileModel().getDetails().getOnlineCharges());

        if (!App.getSharedPre().getProfileModel().getDetails().getOfflineCharges().equalsIgnoreCase(""))
            offlineFee.setText(App.getSharedPre().getProfileModel().getDetails().getOfflineCharges());

        if (!App.getSharedPre().getProfileModel().getDetails().getEmergencyFee().equalsIgnoreCase(""))
            emerFee.setText(App.getSharedPre().getProfileModel().getDetails().getEmergencyFee());
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        editIcon = findViewById(R.id.iv_edit_doc);
        editIcon.setVisibility(View.VISIBLE);
        editIcon.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("My Fees");

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        onlineFee = findViewById(R.id.et_onlineFee);
        offlineFee = findViewById(R.id.et_offlineFee);

        emerFee = findViewById(R.id.et_emergencyFee);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            // Enters edit mode: swaps the edit icon for the submit button and enables all three
            // fee fields.
            case R.id.iv_edit_doc:
                editIcon.setVisibility(View.GONE);
                btn_submit.setVisibility(View.VISIBLE);

                onlineFee.setEnabled(true);
                offlineFee.setEnabled(true);
                emerFee.setEnabled(true);

                break;
            case R.id.btn_submit:
                onlineStr = onlineFee.getText().toString();

                emerStr = emerFee.getText().toString();
                // An empty emergency fee is optional and is sent as "0"; for example, blank
                // emergency plus online "500" submits "500" and "0".
                if (emerStr.isEmpty()) {
                    emerStr = "0";
                }

                // Online fee is always required. The offline fee is required only when the clinic
                // type is not "3"; otherwise offlineStr keeps its earlier value.
                if (onlineStr.isEmpty()) {
                    onlineFee.setError("Please enter fee");
                } else if (!App.getSharedPre().getProfileModel().getDetails().getClinicType().equalsIgnoreCase("3")) {
                    offlineStr = offlineFee.getText().toString();
                    if (offlineStr.isEmpty()) {
                        offlineFee.setError("Please enter fee");
                    } else
                        updateFee();
                } else
                    updateFee();
                break;
        }
    }

    private void updateFee() {
        // Each submit registers another observer on the returned LiveData, tied to this activity's
        // lifecycle.
        appointmentVm.updateFeeResults(activity, docId, onlineStr, offlineStr, emerStr).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // Only "1" counts as success and returns the screen to read-only mode; the server
                // message is toasted in every case.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    editIcon.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);

                    onlineFee.setEnabled(false);
                    offlineFee.setEnabled(false);
                    emerFee.setEnabled(false);
                    // Refresh the stored profile with the new fees
                    doctorDetails();
                }
                Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void doctorDetails() {
        // On success the fetched RegisterPojo replaces the stored profile; on failure the old
        // profile, with the old fees, remains.
        appointmentVm.docDetailsResult(activity, App.getSharedPre().getProfileModel().getDetails().getId()).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo responseDetails) {

                if (responseDetails.getSuccess().equalsIgnoreCase("1")) {
                    App.getSharedPre().setProfileData(responseDetails);
                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
