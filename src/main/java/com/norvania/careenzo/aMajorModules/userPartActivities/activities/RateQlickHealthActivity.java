/*
 * Shows a screen with a back arrow, a heading and a vertical RecyclerView fed by an adapter built
 * over the list field. initIds must run first in onCreate because it fills the arrow, heading and
 * list fields that the following lines use.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterRateQlickHealth;

public class RateQlickHealthActivity extends AppCompatActivity implements View.OnClickListener {

    private AdapterRateQlickHealth adapterRateQlickHealth;
    /**
     * This starts as an empty array, so the adapter is given no items as written.
     */
    private String[] list= {};
    private RecyclerView recyclerView;
    private ImageView backarrow;
    private TextView heading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_qlick_health);

        initIds();

        backarrow.setVisibility(View.VISIBLE);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Rate Qlick Health");
        // The RecyclerView needs a layout manager to lay out rows at all, and this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterRateQlickHealth = new AdapterRateQlickHealth(list);
        recyclerView.setAdapter(adapterRateQlickHealth);



    }

    private void initIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        recyclerView = findViewById(R.id.recycler_rate_clickhealth);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow uses this listener.
        switch (view.getId())
        {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }
}
