/*
 * Shows the payment screen: a top bar titled "Payment" with a back arrow, and a RecyclerView
 * filled by PaymentAdapter in a vertical linear layout. findIds must run before the click listener
 * is attached, since it is what binds paymentBackPress; the back arrow closes the screen through
 * onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.PaymentAdapter;

public class PaymentActivity extends AppCompatActivity {

    RecyclerView paymentRv;

    ImageView paymentBackPress;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymen_usert);
        findIds();
        paymentBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter is constructed with no arguments, so this activity passes no data to it.
        PaymentAdapter paymentAdapter = new PaymentAdapter();
        paymentRv.setLayoutManager(new LinearLayoutManager(this));
        paymentRv.setAdapter(paymentAdapter);
    }


    private void findIds() {
        paymentRv = findViewById(R.id.payment_rv);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Payment");
        heading.setVisibility(View.VISIBLE);
        paymentBackPress = findViewById(R.id.iv_tb__doc_backarrow);
        paymentBackPress.setVisibility(View.VISIBLE);
    }


}
