/*
 * Loads the logged-in user's lab test orders through UserOrdersVm and lists them with
 * AdapterUserLabOrders, or shows an empty-state layout when the reply is not a success. It shares
 * its layout with the medicine orders screen and only changes the heading text. Leaving the screen
 * goes back to a fresh MainActivity rather than to the previous screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterUserLabOrders;
import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserOrdersVm;

import java.util.ArrayList;
import java.util.List;

public class MyLabTestOrdersActivity extends AppCompatActivity implements View.OnClickListener {
    private AdapterUserLabOrders adapterUserOrders;
    private Activity activity = this;
    private ImageView backarrow;
    private RecyclerView myOrdersRecyclerView;
    private TextView heading;
    private UserOrdersVm userOrdersVm;
    /**
     * Taken from the saved profile as the object is built, before onCreate.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<MyLabOrdersPojo.Detail> list = new ArrayList<>();
    private LinearLayout response0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The medicine orders layout is reused; findIds sets the "Lab Orders" heading that tells
        // the two screens apart.
        setContentView(R.layout.activity_my_orders_meds);
        userOrdersVm = ViewModelProviders.of(this).get(UserOrdersVm.class);
        findIds();
        // Runs after findIds because the observer shows and hides the views it finds.
        getOrders();
    }

    private void findIds() {
        myOrdersRecyclerView = findViewById(R.id.rv_myOrders);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Lab Orders");
        response0 = findViewById(R.id.ll_response0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void getOrders() {
        // The result is observed for this activity's lifetime and handled on each change.
        userOrdersVm.getMyTestOrdersResults(activity, userId).observe(this, new Observer<MyLabOrdersPojo>() {
            @Override
            public void onChanged(MyLabOrdersPojo model) {
                // Success is the string "1"; any other value shows the empty state.
                if (model.getSuccess().equalsIgnoreCase("1")) {
                    response0.setVisibility(View.GONE);
                    myOrdersRecyclerView.setVisibility(View.VISIBLE);
                    list = model.getDetails();
                    adapterUserOrders = new AdapterUserLabOrders(activity, list);
                    // A new adapter is built from each delivered list.
                    myOrdersRecyclerView.setAdapter(adapterUserOrders);
                } else {
                    // Shows the empty-state layout and hides the list.
                    response0.setVisibility(View.VISIBLE);
                    myOrdersRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started and finishAffinity closes this
        // activity and the same-affinity activities below it, so back lands on a fresh main
        // screen.
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }
}
