/*
 * Shows the unit and health target screen. onCreate inflates the layout and binds the toolbar
 * views through findIds, then shows the back arrow and a fixed heading. Tapping the back arrow
 * behaves like the system back button.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class UnitAndHealthTargetActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView heading;
    private ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitandhealthtarget);
        // findIds has to run first, since the next three lines use backarrow and heading, which
        // are only assigned there.
        findIds();
       backarrow.setVisibility(View.VISIBLE);
       heading.setVisibility(View.VISIBLE);
       heading.setText("Unit & Health Target");
    }

    private void findIds() {
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        heading=findViewById(R.id.tv_tb_topbarHeading);

    }
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.iv_tb_backarrow){
            onBackPressed();
        }
        }
}
