/*
 * Loads the logged-in user's medicine orders through UserOrdersVm.getUserOrderResults and lists
 * them with AdapterUserOrders, or shows an empty-state layout when the reply is not a success. It
 * shares its layout with the lab orders screen and sets its own heading. Back always returns to a
 * new MainActivity.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterUserOrders;
import com.norvania.careenzo.pojoClasses.UserOrdersPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserOrdersVm;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersMedsActivity extends AppCompatActivity implements View.OnClickListener {
    private AdapterUserOrders adapterUserOrders;
    private Activity activity = this;
    private ImageView backarrow;
    private RecyclerView myOrdersRecyclerView;
    private TextView heading;
    private UserOrdersVm userOrdersVm;
    /**
     * Read from the saved profile when the object is constructed, before onCreate runs.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<UserOrdersPojo.Detail> list = new ArrayList<>();
    private LinearLayout response0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with lab orders; the heading text set in findIds is what differs.
        setContentView(R.layout.activity_my_orders_meds);
        userOrdersVm = ViewModelProviders.of(this).get(UserOrdersVm.class);
        findIds();
        // Comes after findIds so that the callback can change the views it found.
        getOrders();
    }

    private void findIds() {
        myOrdersRecyclerView = findViewById(R.id.rv_myOrders);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Medicine Orders");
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
        // Observed with this activity as owner, so updates stop when it is destroyed.
        userOrdersVm.getUserOrderResults(activity, userId).observe(this, new Observer<UserOrdersPojo>() {
            @Override
            public void onChanged(UserOrdersPojo model) {
                // Only the string "1" counts as success; otherwise the empty layout replaces the
                // list.
                if (model.getSuccess().equalsIgnoreCase("1")) {
                    response0.setVisibility(View.GONE);
                    myOrdersRecyclerView.setVisibility(View.VISIBLE);
                    list = model.getDetails();
                    // Each delivered list gets a new adapter rather than an update to the old one.
                    adapterUserOrders = new AdapterUserOrders(activity, list);
                    myOrdersRecyclerView.setAdapter(adapterUserOrders);
                } else {
                    // Empty state: the placeholder is shown and the list is hidden.
                    response0.setVisibility(View.VISIBLE);
                    myOrdersRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; then MainActivity starts and finishAffinity clears
        // this activity and the same-affinity ones beneath it.
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        finishAffinity();
    }
}
