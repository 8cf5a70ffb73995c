/*
 * Shows lab results with a back arrow and one tappable row that opens CBCTestActivity. FindIds
 * registers both click targets before onCreate makes the arrow and title visible.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class ResultsLabActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView results;
    private RelativeLayout rl_cbc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_lab);
        FindIds();
        backarrow.setVisibility(View.VISIBLE);
        results.setVisibility(View.VISIBLE);

    }

    private void FindIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        results = findViewById(R.id.tv_tb_results);
        rl_cbc = findViewById(R.id.rl_cbc_results);
        rl_cbc.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The back arrow and the row share this listener, and each view is told apart by its
        // layout resource id.
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.rl_cbc_results:
                startActivity(new Intent(this, CBCTestActivity.class));
                break;

        }
    }


}
