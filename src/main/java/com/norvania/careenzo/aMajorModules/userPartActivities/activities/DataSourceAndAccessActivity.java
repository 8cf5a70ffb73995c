/*
 * Screen inflated from activity_data_source_and_access that shows the toolbar back arrow and the
 * tv_tb_data_sources heading; findIds binds them before onCreate makes them visible, and onClick
 * handles the back arrow.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class DataSourceAndAccessActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView tb_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_source_and_access);

        // Must run before the visibility calls, since both fields are null until bound.
        findIds();

        backArrow.setVisibility(View.VISIBLE);
        tb_heading.setVisibility(View.VISIBLE);

    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb_backarrow);
        backArrow.setOnClickListener(this);
        tb_heading = findViewById(R.id.tv_tb_data_sources);

    }

    @Override
    public void onClick(View v) {
        // Only the back arrow id triggers back navigation.
        switch (v.getId()){
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }

    }
}
