/*
 * Shows a vertical list of available physicians through AdapterPhysiciansAvaialble, under a
 * toolbar whose back arrow returns to the previous screen. findIds must run before the layout
 * manager and adapter are attached, because it assigns the RecyclerView they are set on.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPhysiciansAvaialble;

public class PhysiciansAvailableActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerViewPhysicians;
    private ImageView backArow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physicians_available);
        findIds();
        AdapterPhysiciansAvaialble adapter = new AdapterPhysiciansAvaialble(this);
        // A LinearLayoutManager stacks rows vertically; without any layout manager the
        // RecyclerView shows no items.
        RecyclerView.LayoutManager managerr = new LinearLayoutManager(this);
        recyclerViewPhysicians.setLayoutManager(managerr);
        recyclerViewPhysicians.setAdapter(adapter);

    }

    private void findIds() {
        recyclerViewPhysicians = findViewById(R.id.rv_physiciansAvailable);

        backArow = findViewById(R.id.iv_tb__doc_backarrow);
        backArow.setVisibility(View.VISIBLE);
        backArow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Physicians Available");
        heading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                // The back arrow is the only view registered with this listener, so this is the
                // only case handled.
                onBackPressed();
        }
    }
}
