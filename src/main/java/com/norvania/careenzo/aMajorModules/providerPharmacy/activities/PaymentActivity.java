/*
 * Shows the pharmacy payment screen. The layout is inflated, the back icon closes the activity,
 * and a vertical list is bound to a payment adapter that gets no data from this activity.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PPaymentAdapter;

public class PaymentActivity extends AppCompatActivity {
    RecyclerView paymentRv;
    ImageView paymentBackPress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        paymentRv = findViewById(R.id.payment_rv);
        paymentBackPress = findViewById(R.id.payment_back_press);

        paymentBackPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this activity, so the screen that started it comes back.
                finish();
            }
        });

        PPaymentAdapter adapter = new PPaymentAdapter();

        // A RecyclerView lays out no rows until it has a layout manager, so one is set before the
        // adapter, giving a vertical linear list.
        paymentRv.setLayoutManager(new LinearLayoutManager(PaymentActivity.this));
        paymentRv.setAdapter(adapter);
    }
}
