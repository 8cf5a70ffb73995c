/*
 * Shows the staff home screen: it inflates the layout, registers this activity as the click
 * listener on five tiles for orders, patients and payments, and makes the toolbar logo bar
 * visible.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class StaffMainActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout incomingOrdersLL;
    private LinearLayout pendingOrdersLL;
    private LinearLayout patientsLL;
    private LinearLayout completeOrdersLl;
    private LinearLayout paymentsLl;
    private LinearLayout qlickHealthLogo;
    private String userId;
    private Activity activity = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_main);
        findIds();
    }

    /**
     * Each tile id must exist in activity_staff_main, because the listener is set on the
     * findViewById result without a check.
     */
    private void findIds() {
        incomingOrdersLL = (LinearLayout) findViewById(R.id.ll_staffIncomingOrderrs);
        incomingOrdersLL.setOnClickListener(this);
        pendingOrdersLL = (LinearLayout) findViewById(R.id.ll_staffPendingOders);
        pendingOrdersLL.setOnClickListener(this);
        patientsLL = (LinearLayout) findViewById(R.id.ll_staffPatients);
        patientsLL.setOnClickListener(this);
        completeOrdersLl = (LinearLayout) findViewById(R.id.ll_staffCompleteOrders);
        completeOrdersLl.setOnClickListener(this);
        paymentsLl = (LinearLayout) findViewById(R.id.ll_staffPayments);
        paymentsLl.setOnClickListener(this);
        qlickHealthLogo = (LinearLayout) findViewById(R.id.ll__tb_qlickhealthtext);
        qlickHealthLogo.setVisibility(View.VISIBLE);
    }

    /**
     * Every tile click arrives here, but the switch has only a default branch, so each click
     * returns without any action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
