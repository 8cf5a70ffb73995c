/*
 * Shows the create-a-reminder screen, with cross and tick icons in the toolbar above a
 * RemindAdaptor list. onCreate finds the views, registers this activity as their click listener,
 * makes the toolbar parts visible and attaches the adapter with a vertical layout manager. onClick
 * dispatches by view id: the cross goes back and the tick opens MedicationReminder.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.RemindAdaptor;

public class CreateAReminder extends AppCompatActivity implements View.OnClickListener {
    private TextView createreminder,tv_medication;
    private ImageView crossimage,tickimage;
    private RemindAdaptor remindAdaptor;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_areminder);
        // Must come before the visibility calls and the adapter setup, which use the fields it
        // fills.
        findIds();
        createreminder.setVisibility(View.VISIBLE);
        crossimage.setVisibility(View.VISIBLE);
        tickimage.setVisibility(View.VISIBLE);
        remindAdaptor=new RemindAdaptor(CreateAReminder.this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(CreateAReminder.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(remindAdaptor);
    }

    private void findIds() {
        recyclerView=findViewById(R.id.recycler_view);
        tv_medication=findViewById(R.id.tv_medication);
        // Routed to onClick, which has no case for tv_medication, so taps on it do nothing.
        tv_medication.setOnClickListener(this);
        createreminder=findViewById(R.id.tv_tb_create_a_reminder);
        crossimage=findViewById(R.id.iv_tb_cross);
        crossimage.setOnClickListener(this);
        tickimage=findViewById(R.id.iv_tb_tickimage);
        tickimage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so a tick tap only starts MedicationReminder.
        switch (v.getId()) {
            case R.id.iv_tb_cross:
                onBackPressed();
                break;
            case R.id.iv_tb_tickimage:
                startActivity(new Intent(CreateAReminder.this, MedicationReminder.class));
                break;
        }
    }
}
