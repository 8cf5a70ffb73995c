/*
 * Sets up the add medical history screen's toolbar only. onCreate inflates the layout, then
 * findIds shows the back arrow, wires it to go back, and sets the heading text.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class AddMedicalHistoryActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medical_history);
        findIds();
    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Add Medical History");
    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view registered with this listener, so it is the only case
        // handled.
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
