/*
 * Shows a fixed "Appointment Booked" heading above the booking date and time that the caller
 * passes in. The toolbar arrow, the home button and the system back key all lead into
 * onBackPressed, which is the single exit path.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

/**
 * Confirmation screen shown after an appointment is booked, with the "date" and "time" extras.
 * Every exit goes to MainActivity and clears the booking screens below it.
 */
public class PaymentThankYouBookingActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView payment, date, time;
    private ImageView backaroow;
    private Button homeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_thank_you_booking);
        FindIds();
        payment.setVisibility(View.VISIBLE);
        payment.setText("Appointment Booked");
        // If the "date" or "time" extra is missing, the value is null and TextView shows that
        // field as empty.
        date.setText(getIntent().getStringExtra("date"));
        time.setText(getIntent().getStringExtra("time"));
        backaroow.setVisibility(View.VISIBLE);
        backaroow.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before finishAffinity, so a screen is still open after the
        // task's other screens are finished.
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

    private void FindIds() {
        payment = findViewById(R.id.tv_tb_payment);
        backaroow = findViewById(R.id.iv_tb_backarrow);
        date = findViewById(R.id.tv_bookingDate);
        time = findViewById(R.id.tv_bookingTime);
        homeBtn = findViewById(R.id.btn_home);
        homeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both cases fall through to the same call, so the arrow and the home button act
            // exactly like the back key.
            case R.id.iv_tb_backarrow:
            case R.id.btn_home:
                onBackPressed();
                break;
        }
    }
}
