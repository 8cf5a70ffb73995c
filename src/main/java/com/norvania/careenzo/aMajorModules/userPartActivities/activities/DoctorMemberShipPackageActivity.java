/*
 * Shows a static packages screen. onCreate inflates the layout, and findIds makes the toolbar's
 * back arrow and heading visible, sets the heading to "Packages" and routes back-arrow taps to
 * onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class DoctorMemberShipPackageActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private ImageView backArrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship_package);

        activity = this;

        findIds();
    }

    private void findIds() {

        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        // Both toolbar views are made visible in code, so the screen does not depend on their
        // visibility in the layout.
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Packages");
    }

    @Override
    public void onClick(View view) {

        // Only the back arrow id is matched; taps on any other view do nothing.
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
