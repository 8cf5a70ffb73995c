/*
 * Sets up the lab test directory screen. The toolbar back arrow, search icon and title are made
 * visible, and lab_test_recyclerview gets a LabTestAdaptor with a vertical layout manager. The
 * adaptor is built from a zero-length heading array, and the back arrow is the only click onClick
 * acts on.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.LabTestAdaptor;

public class LabTestDirectory extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ImageView backarrow,searchicon;
    private TextView labTestDirectory,tv_blood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_test_directory);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        searchicon.setVisibility(View.VISIBLE);
        labTestDirectory.setVisibility(View.VISIBLE);

        // Length 0, so this activity passes the adaptor no headings.
        String[] labtestheading=new String[0];
        LabTestAdaptor labTestAdaptor=new LabTestAdaptor(labtestheading);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(LabTestDirectory.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(labTestAdaptor);

    }

    private void findIds() {
        tv_blood=findViewById(R.id.tv_blood);
        // tv_blood is routed to onClick, which has no case for it, so taps on it do nothing.
        tv_blood.setOnClickListener(this);
        recyclerView=findViewById(R.id.lab_test_recyclerview);
        labTestDirectory=findViewById(R.id.tv_tb_labTestDirectory);
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        // The search icon is made visible but gets no click listener.
        searchicon=findViewById(R.id.iv_tb_searchicon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
        }
    }
}
