/*
 * Shows the payment history screen: a top bar with a back arrow and heading, above a vertical
 * RecyclerView backed by AdapterPaymentHistoryDayWise. onCreate binds the views first, then
 * attaches the layout manager and adapter. The only click handled is the back arrow, which calls
 * onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPaymentHistoryDayWise;

public class PaymentHistoryActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading;
    private RecyclerView recyclerViewPaymentHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        findIds();
        // The adapter receives only this activity as its context. No list of payments is passed
        // from here.
        AdapterPaymentHistoryDayWise adapterPaymentHistoryDayWise = new AdapterPaymentHistoryDayWise(PaymentHistoryActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewPaymentHistory.setLayoutManager(linearLayoutManager);
        recyclerViewPaymentHistory.setAdapter(adapterPaymentHistoryDayWise);
    }

    /**
     * Must run before the RecyclerView is configured in onCreate, because it assigns
     * recyclerViewPaymentHistory.
     */
    private void findIds() {
        backArrow = findViewById(R.id.iv_tb_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setText("Payment History");
        heading.setVisibility(View.VISIBLE);
        recyclerViewPaymentHistory = findViewById(R.id.rv_paymentHistory);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tb_backarrow) {
            onBackPressed();
        }
    }
}
