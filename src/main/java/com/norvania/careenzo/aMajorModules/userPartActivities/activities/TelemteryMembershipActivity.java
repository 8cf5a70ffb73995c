/*
 * Packages screen that only sets up a toolbar with the heading "Packages" and a back arrow that
 * returns to the previous screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class TelemteryMembershipActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView backArrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telemtery_membership);
        activity = this;
        findIds();
    }

    private void findIds() {
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Packages");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so it is the only case.
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
