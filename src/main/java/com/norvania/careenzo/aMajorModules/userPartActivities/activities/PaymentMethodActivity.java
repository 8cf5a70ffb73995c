/*
 * Shows the payment method screen, giving the top bar a visible back arrow and the heading
 * "Payment Method". Back taps call onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class PaymentMethodActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private Spinner monthSpinner, yearSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Payment Method");

    }

    /**
     * Binds only the two top bar views. onCreate then makes them visible and attaches the click
     * listener.
     */
    private void findIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        heading = findViewById(R.id.tv_tb_topbarHeading);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tb_backarrow) {
            onBackPressed();
        }
    }
}
