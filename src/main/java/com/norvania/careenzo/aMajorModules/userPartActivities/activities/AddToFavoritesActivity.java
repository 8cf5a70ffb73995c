/*
 * Toolbar screen with two rows that open the data source screen and the unit data screen, plus a
 * back arrow that returns to the previous screen.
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

public class AddToFavoritesActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout rl_data_sources, rl_unit_data;
    private ImageView backArrow, img_tb_add;
    private TextView tv_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_favorites);
        findIds();
        // These toolbar views are looked up in findIds, so they can only be shown after it runs.
        backArrow.setVisibility(View.VISIBLE);
        tv_heading.setVisibility(View.VISIBLE);
        img_tb_add.setVisibility(View.VISIBLE);
    }

    private void findIds() {
        rl_data_sources = findViewById(R.id.rl_data_source_results);
        rl_data_sources.setOnClickListener(this);
        backArrow = findViewById(R.id.iv_tb_backarrow);
        rl_unit_data = findViewById(R.id.rl_unit_data);
        rl_unit_data.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        tv_heading = findViewById(R.id.tv_tb_cbc_test);
        img_tb_add = findViewById(R.id.img_tb_add);

    }

    @Override
    public void onClick(View v) {
        // Each row starts its screen on top of this one, which stays on the back stack. The back
        // arrow uses the normal back behaviour.
        switch (v.getId()) {
            case R.id.rl_data_source_results:
                Intent intent = new Intent(AddToFavoritesActivity.this, DataSourceAndAccessActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_unit_data:
                Intent intent2 = new Intent(AddToFavoritesActivity.this, UnitDataResourcesActivity.class);
                startActivity(intent2);
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }
}
