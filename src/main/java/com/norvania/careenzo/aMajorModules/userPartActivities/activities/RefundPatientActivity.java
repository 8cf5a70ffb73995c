/*
 * Collects a refund reason for one booking and sends it through the appointment view model, with
 * the booking id from the launching intent and the signed-in user's id. Submit rejects an empty
 * reason and otherwise observes the returned LiveData. On success it records a refund status of
 * "1" in the shared singleton model and closes the screen. The server's message is toasted in
 * every case.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

import java.util.Map;

public class RefundPatientActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView heading;
    private ImageView backArrow;
    private EditText reasonEt;
    private String reasonStr,bookingId;
    private Activity activity = RefundPatientActivity.this;
    private AppointmentVm appointmentVm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_patient);
        // This is null if the launching intent carried no bookingId extra; the value is passed on
        // unchanged.
        bookingId = getIntent().getStringExtra("bookingId");
        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        appointmentVm= ViewModelProviders.of(this).get(AppointmentVm.class);

        findIds();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);

        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Refund");
        reasonEt = findViewById(R.id.et_reason);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_submit:
                reasonStr = reasonEt.getText().toString();
                // The text is not trimmed, so a whitespace-only reason counts as filled in.
                if (reasonStr.isEmpty()) {
                    reasonEt.setError("Field required");
                } else
                    appointmentVm.refundRequestResults(activity,bookingId,reasonStr, App.getSharedPre().getProfileModel().getDetails().getId()).observe(RefundPatientActivity.this, new Observer<Map>() {
                        @Override
                        public void onChanged(Map map) {
                            // Success is compared as text: a numeric 1 and the string "1" both
                            // match, while 1.0 would not. The response map is read for both
                            // "success" and "message".
                            if (map.get("success").toString().equalsIgnoreCase("1")){
                                // The status goes into the shared singleton before the screen
                                // closes, where other screens can read it.
                                App.getSingleTonModel().setRefundtatus("1");
                                onBackPressed();
                            }
                            // This runs on failure as well, and on success it runs after
                            // onBackPressed has been called.
                            Toast.makeText(activity,map.get("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
