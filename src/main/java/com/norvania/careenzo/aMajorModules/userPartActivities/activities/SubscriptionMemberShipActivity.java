/*
 * Menu screen for subscriptions and memberships. A back arrow and two rows share one click handler
 * that switches on the view id: one row opens DoctorMemberShipPackageActivity, the other
 * TelemteryMembershipActivity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class SubscriptionMemberShipActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView backArrow;
    private TextView heading;
    private RelativeLayout telemetryRL,onlieConsultRl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_member_ship);
        activity = this;
        findIds();
    }

    /**
     * Binds the toolbar and both rows and registers this activity as their click listener; the ids
     * used here must match the cases in onClick.
     */
    private void findIds() {
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Subscription/Membership");

        telemetryRL = (RelativeLayout) findViewById(R.id.rl_telemetrySubsc);
        onlieConsultRl = (RelativeLayout) findViewById(R.id.rl_onlineConsultMembership);

        telemetryRL.setOnClickListener(this);
        onlieConsultRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts the next screen without finishing this one, so Back comes here again.
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.rl_onlineConsultMembership:
                startActivity(new Intent(activity,DoctorMemberShipPackageActivity.class));
                break;

            case R.id.rl_telemetrySubsc:
                startActivity(new Intent(activity, TelemteryMembershipActivity.class));
                break;
        }
    }
}
