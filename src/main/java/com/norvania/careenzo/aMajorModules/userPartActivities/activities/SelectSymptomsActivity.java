/*
 * Shows a symptoms heading and a back arrow that returns to the previous screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class SelectSymptomsActivity extends AppCompatActivity {
    private ImageView backarrow;
    private TextView symptoms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_symptoms);
        FindIds();
        symptoms.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Binds the two toolbar views. onCreate must call this before it touches them, or they are
     * still null.
     */
    private void FindIds() {
        backarrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        symptoms = (TextView) findViewById(R.id.tv_tb_symptoms);
    }



}
