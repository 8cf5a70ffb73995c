/*
 * Binds the unit data sources screen: two unit rows with their selection marks, plus a toolbar
 * whose heading, back arrow and add icon are made visible in onCreate. Every click on a registered
 * view lands in onClick, which reacts only to the back arrow id by running the normal back
 * navigation.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class UnitDataResourcesActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout unit_mgdl, unit_mmol;
    private ImageView img_selected_mgdl, img_selected_mmol, back_arrow, img_tb_add;
    private TextView tb_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_data_resources);
        // findIds assigns every view field, so it must come before the visibility calls below,
        // which dereference tb_heading, back_arrow and img_tb_add.
        findIds();
        tb_heading.setVisibility(View.VISIBLE);
        back_arrow.setVisibility(View.VISIBLE);
        img_tb_add.setVisibility(View.VISIBLE);

    }

    private void findIds() {
        unit_mgdl = findViewById(R.id.mgdl_source_results);
        unit_mgdl.setOnClickListener(this);
        unit_mmol = findViewById(R.id.mmol_source_results);
        unit_mmol.setOnClickListener(this);
        img_selected_mgdl = findViewById(R.id.img_selected_mgdl);
        img_selected_mmol = findViewById(R.id.img_selected_mmol);
        // The heading uses the id tv_tb_unit_data_sources rather than the tv_tb_topbarHeading id
        // that UnitAndHealthTargetActivity uses.
        tb_heading = findViewById(R.id.tv_tb_unit_data_sources);
        back_arrow = findViewById(R.id.iv_tb_backarrow);
        back_arrow.setOnClickListener(this);
        img_tb_add = findViewById(R.id.img_tb_add);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_tb_backarrow) {
            onBackPressed();

        }
    }
}
