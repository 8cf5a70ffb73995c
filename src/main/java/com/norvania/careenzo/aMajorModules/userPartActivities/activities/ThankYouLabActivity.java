/*
 * Confirmation screen shown after a lab order is placed. It sets the toolbar text to the
 * order-placed string and gives the user two ways out. Home opens MainActivity, and "shop more"
 * opens MyLabTestOrdersActivity with the extra "check" set to "2". Each exit, including the back
 * arrow and the system back button, calls finishAffinity after starting its target. That clears
 * this screen and the activities beneath it with the same affinity, so going back cannot return
 * into the order flow.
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

public class ThankYouLabActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView payment;

    private ImageView backaroow;

    private Button homeBtn,shopMoreBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_thank_you_master_dm);

        FindIds();

        payment.setVisibility(View.VISIBLE);
        payment.setText(R.string.orderPlaced1);

        backaroow.setVisibility(View.VISIBLE);
        // Routes the toolbar arrow through the overridden onBackPressed, so it leads to
        // MainActivity rather than the previous screen.
        backaroow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_home:

                // The pressed-style swap happens just before the screen is finished, so it is
                // visible at most briefly.
                homeBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                homeBtn.setTextColor(getResources().getColor(R.color.white));

                shopMoreBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                shopMoreBtn.setTextColor(getResources().getColor(R.color.blue));

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
                break;

            case R.id.btn_shopMore:

                shopMoreBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                shopMoreBtn.setTextColor(getResources().getColor(R.color.white));

                homeBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                homeBtn.setTextColor(getResources().getColor(R.color.blue));

                // The "check" value "2" is read by MyLabTestOrdersActivity; finishAffinity
                // afterwards leaves that screen without this flow behind it.
                Intent mIntent = new Intent(this, MyLabTestOrdersActivity.class);
                mIntent.putExtra("check","2");
                startActivity(mIntent);
                finishAffinity();
                break;
        }

    }
}
