/*
 * Shows a wellness screen. findIds binds the toolbar views with the iv_tb__doc_ and tv_tb__doc_
 * ids, sets the heading to "Wellness" and makes the heading and back arrow visible. Clicking the
 * back arrow runs the normal back navigation.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class WellnessActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellness);

        findIds();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Wellness");
        heading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // The back arrow is the only view registered with this listener, so it is the only id that
        // needs a branch.
        if (id == R.id.iv_tb__doc_backarrow) {

            onBackPressed();

        }
    }
}
