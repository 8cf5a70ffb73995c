/*
 * Shows the medication reminder screen, with a back arrow, a plus button and an image that opens
 * Reminder. findIds wires all three to onClick, which goes back on the arrow and starts Reminder
 * on the image.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class MedicationReminder extends AppCompatActivity implements View.OnClickListener {
    private ImageView btn_plus,backarrow,abanatus;
    private TextView medicationReminder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        medicationReminder.setVisibility(View.VISIBLE);
    }

    private void findIds() {
        btn_plus=findViewById(R.id.btn_plus);
        // No case in onClick matches btn_plus, so taps on it do nothing.
        btn_plus.setOnClickListener(this);
        medicationReminder=findViewById(R.id.tv_tb_medicationreminder);
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        abanatus=findViewById(R.id.iv_abanatus);
        abanatus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The break keeps this case from falling into the back-arrow case, which would call
            // onBackPressed right after starting Reminder.
            case R.id.iv_abanatus:
                startActivity(new Intent(MedicationReminder.this, Reminder.class));
                break;
            case R.id.iv_tb_backarrow:onBackPressed();
        }
    }
}
