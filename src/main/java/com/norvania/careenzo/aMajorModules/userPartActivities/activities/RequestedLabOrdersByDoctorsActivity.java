/*
 * Lists the lab tests that doctors requested for the signed-in user and routes a tapped request
 * onward. onCreate gets the lab view model, binds the views, then observes the request results for
 * the user id. A success of "1" fills the list; any other value shows the empty-state text and
 * hides the list. A tap copies the test, type, doctor and request identifiers into the shared
 * singleton model and sets the doctor-check flag to "1". onResume clears that flag to "" each time
 * this screen comes back into view.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterLabRequests;
import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;

public class RequestedLabOrdersByDoctorsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView heading, response0;
    private ImageView backArrow;
    private AdapterLabRequests adapterLabRequests;
    private Activity activity = RequestedLabOrdersByDoctorsActivity.this;
    private RecyclerView labRequestsRecyclerView;
    private LabUserVm labUserVm;
    /**
     * This is read from the stored profile when the activity object is constructed, before
     * onCreate, so a profile must already be saved by then.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requested_lab_orders_by_doctors);
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        findIdS();
        getRequests();
    }

    private void findIdS() {
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Lab Tests");
        response0 = findViewById(R.id.tv_response0);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        labRequestsRecyclerView = findViewById(R.id.rv_requestedLabOrders);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void getRequests() {
        // The observer is bound to this activity's lifecycle. It fires only while the activity is
        // started and is removed when the activity is destroyed.
        labUserVm.getRequestResults(activity, userId).observe(this, new Observer<GetDoctorTestRequestPojo>() {
            @Override
            public void onChanged(GetDoctorTestRequestPojo getDoctorTestRequestPojo) {
                // Success is compared as text, and any value other than "1" takes the else branch.
                if (getDoctorTestRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                    // A new adapter is built for each emission and replaces the previous one on
                    // the list.
                    adapterLabRequests = new AdapterLabRequests(activity, getDoctorTestRequestPojo.getDetails(), new AdapterLabRequests.Click() {
                        @Override
                        public void onClick(String id, String idd,String type,String testTypeP,String doctoridcheck,String requestId) {
                            App.getSingleTonModel().setTestId(id);
                            App.getSingleTonModel().setTestTypeP(testTypeP);
                            App.getSingleTonModel().setType(type);
                            // The flag stays "1" until this screen resumes again, when onResume
                            // resets it.
                            App.getSingleTonModel().setDoctorIdCheck("1");
                            // The doctor id comes from the adapter's doctoridcheck argument, not
                            // from the flag set just above.
                            App.getSingleTonModel().setDoctorId(doctoridcheck);
                            App.getSingleTonModel().setRequestId(requestId);

                            // When idd is anything but "0", it is stored as the lab id and the
                            // details screen opens. "0" opens TestShowingActivity and leaves any
                            // earlier stored lab id untouched.
                            if (!idd.equalsIgnoreCase("0")){
                                App.getSingleTonModel().setLabId(idd);
                                startActivity(new Intent(activity, TestDetailsActivity.class));
                            }
                            else {
                                startActivity(new Intent(activity, TestShowingActivity.class));

                            }

                        }
                    });
                    labRequestsRecyclerView.setAdapter(adapterLabRequests);
                } else {
                    response0.setVisibility(View.VISIBLE);
                    labRequestsRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, right after onCreate, so the flag starts cleared before
        // any tap.
        App.getSingleTonModel().setDoctorIdCheck("");
    }
}
