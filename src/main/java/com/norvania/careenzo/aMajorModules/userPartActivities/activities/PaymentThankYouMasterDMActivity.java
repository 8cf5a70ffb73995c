/*
 * Shows the order-placed screen and sends the user onward without returning into the purchase
 * flow. Both the back arrow and system back route through onBackPressed, which opens MainActivity.
 * The two buttons restyle themselves and open either MainActivity or MyOrdersMedsActivity. Each
 * exit calls finishAffinity after startActivity, so the activities below this one in the task that
 * share its affinity are finished too.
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

public class PaymentThankYouMasterDMActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView payment;
    private ImageView backaroow;
    private Button homeBtn, shopMoreBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_thank_you_master_dm);
        FindIds();
        payment.setVisibility(View.VISIBLE);
        payment.setText(R.string.orderPlaced1);
        backaroow.setVisibility(View.VISIBLE);
        backaroow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Replaces the default back step: MainActivity is started first, then finishAffinity closes
     * this activity and those beneath it with the same affinity, so back never lands on the
     * earlier purchase screens.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PaymentThankYouMasterDMActivity.this, MainActivity.class));
        finishAffinity();

    }

    private void FindIds() {
        payment = findViewById(R.id.tv_tb_payment);
        backaroow = findViewById(R.id.iv_tb_backarrow);
        homeBtn = findViewById(R.id.btn_home);
        homeBtn.setOnClickListener(this);
        shopMoreBtn = findViewById(R.id.btn_shopMore);
        shopMoreBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each button fills itself and outlines the other before leaving, so the pair always
            // shows one highlighted choice.
            case R.id.btn_home:
                homeBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                homeBtn.setTextColor(getResources().getColor(R.color.white));
                shopMoreBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                shopMoreBtn.setTextColor(getResources().getColor(R.color.blue));
                Intent intent = new Intent(PaymentThankYouMasterDMActivity.this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
                break;
            case R.id.btn_shopMore:
                shopMoreBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                shopMoreBtn.setTextColor(getResources().getColor(R.color.white));
                homeBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                homeBtn.setTextColor(getResources().getColor(R.color.blue));
                // The extra "check" is set to "1" for MyOrdersMedsActivity to read.
                Intent intent1 =new Intent(PaymentThankYouMasterDMActivity.this,MyOrdersMedsActivity.class);
                intent1.putExtra("check","1");
                startActivity(intent1);
                finishAffinity();
                break;
        }

    }
}
