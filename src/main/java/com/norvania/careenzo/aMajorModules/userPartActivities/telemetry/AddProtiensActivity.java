/*
 * Shows a product-entry screen for protein foods. onCreate sets the layout, binds the toolbar and
 * buttons in findIds, and fills a spinner with a prompt entry and fixed food names. The back arrow
 * and Cancel exit via onBackPressed, while Add only displays a toast.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

import java.util.ArrayList;
import java.util.List;

public class AddProtiensActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner products;

    private ImageView backarrow;
    private TextView heading;
    private Button addBtn, cancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_protiens);
        // This must run after setContentView so findViewById can find the views, and before
        // setAdapter, which uses products.
        findIds();

        // The first entry is the prompt at index 0. Four groups of three names follow, giving 13
        // rows.
        List<String> list = new ArrayList<String>();
        list.add("select item");
        list.add("eggs");
        list.add("fish");
        list.add("lean meat");


        list.add("eggs");
        list.add("fish");
        list.add("lean meat");

        list.add("eggs");
        list.add("fish");
        list.add("lean meat");

        list.add("eggs");
        list.add("fish");
        list.add("lean meat");

        // The adapter wraps the list in the platform's stock spinner layouts, with a separate
        // layout for the open dropdown rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        products.setAdapter(dataAdapter);
    }

    private void findIds() {
        products = findViewById(R.id.spinnerDiary);

        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        // The back arrow in the shared toolbar is made visible explicitly.
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Add Products");

        addBtn = findViewById(R.id.btn_addProduct);
        cancelBtn = findViewById(R.id.btn_cancel);
        addBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so taps on any other view are ignored.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_addProduct:
                // The user stays on the screen after Add; only the toast appears.
                Toast.makeText(this, "Added Successfully", Toast.LENGTH_SHORT).show();

                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
        }
    }
}
