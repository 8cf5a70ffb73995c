/*
 * Screen built from activity_call_doctor whose only wired control, the ll_redbtn layout, leaves
 * the screen through the back action.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class CallDoctorActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout red;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_doctor);

        findIds();

    }

    private void findIds() {
        // The LinearLayout serves as the button, and taps do nothing unless this listener is set.
        red = findViewById(R.id.ll_redbtn);
        red.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_redbtn:
                onBackPressed();
                break;
        }

    }
}
