/*
 * Shows a screen with the toolbar back arrow and log-in label made visible. The back arrow acts
 * like the system back action. The button opens OtpVerificationActivity without reading any input
 * or passing extras. FindIds has to run before the listeners are attached, because it fills the
 * three view fields they use.
 */
package com.norvania.careenzo.login_with_phonenumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.OtpVerificationActivity;

public class LoginNameLastNameActivity extends AppCompatActivity {
    private ImageView backarrow;
    private TextView log_in;
    private Button loginbt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_name_last_name);
        // The view fields stay null until this lookup, and the lookup depends on setContentView
        // having inflated the layout just above.
        FindIds();
        log_in.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loginbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginNameLastNameActivity.this, OtpVerificationActivity.class));
            }
        });
    }

    private void FindIds() {
        loginbt= findViewById(R.id.bt_loginphone_flname);
        backarrow=findViewById(R.id.iv_tb_backarrow);
        log_in=findViewById(R.id.tv_tb_log_in);
    }
}
