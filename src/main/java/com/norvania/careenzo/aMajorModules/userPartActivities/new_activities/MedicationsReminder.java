/*
 * Shows the medications reminder screen. The plus button starts CreateReminder and the toolbar
 * back arrow goes back; both clicks reach onClick, which dispatches by view id.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class MedicationsReminder extends AppCompatActivity implements View.OnClickListener {
    private ImageView btnplus, backarrow;
    private TextView medicationreminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medications_reminder);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        // Set here rather than in findIds, which must run first so that backarrow is not null.
        backarrow.setOnClickListener(this);
        medicationreminder.setVisibility(View.VISIBLE);

    }

    private void findIds() {
        btnplus = findViewById(R.id.bttn_plus);
        btnplus.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        medicationreminder = findViewById(R.id.tv_tb_medicationreminder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bttn_plus:
                startActivity(new Intent(MedicationsReminder.this, CreateReminder.class));
                // Without this break, a plus tap would also fall through to onBackPressed.
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
        }
    }
}
