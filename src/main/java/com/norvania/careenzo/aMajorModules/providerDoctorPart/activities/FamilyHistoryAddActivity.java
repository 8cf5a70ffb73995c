/*
 * Shows the Add Family History screen by setting up the shared top bar, with a visible back arrow
 * and heading, over the activity_family_history_add layout.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class FamilyHistoryAddActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backaroow;
    private TextView heading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_history_add);
        findIds();
    }
    /**
     * The back arrow is the only view given a click listener here, and its tap is routed through
     * onClick to the normal back handling, which closes this screen.
     */
    private void findIds(){
        backaroow = findViewById(R.id.iv_tb__doc_backarrow);
        backaroow.setOnClickListener(this);
        backaroow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Add Family History");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
