/*
 * Shows a product-entry screen for grains. onCreate inflates the layout, wires the toolbar and
 * buttons in findIds, and loads a spinner with a prompt row plus fixed names. The back arrow and
 * Cancel return through onBackPressed, and Add shows a toast without leaving the screen.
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

public class AddGrainsActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner products;

    private ImageView backarrow;
    private TextView heading;
    private Button addBtn,cancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grains);
        // findIds needs the layout already set, and it must run before products.setAdapter below,
        // or products is still null.
        findIds();

        // Position 0 is the "select item" prompt. One first group plus three repeated groups of
        // three names gives 13 rows.
        List<String> list = new ArrayList<String>();
        list.add("select item");
        list.add("Barley");
        list.add("Brown rice");
        list.add("Oatmeal");

        list.add("Barley");
        list.add("Brown rice");
        list.add("Oatmeal");

        list.add("Barley");
        list.add("Brown rice");
        list.add("Oatmeal");

        list.add("Barley");
        list.add("Brown rice");
        list.add("Oatmeal");




        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        // The dropdown resource styles the rows of the open list, separate from the closed-spinner
        // layout passed to the constructor.
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        products.setAdapter(dataAdapter);
    }

    private void findIds() {
        products=findViewById(R.id.spinnerDiary);

        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        // The toolbar arrow is forced visible here, so its setting in the layout doesn't matter.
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
        // Ids not listed here fall through the switch with no effect.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow :
                onBackPressed();
                break;
            case R.id.btn_addProduct :
                // Add only confirms with a toast; the activity stays open.
                Toast.makeText(this,"Added Successfully",Toast.LENGTH_SHORT).show();

                break;
            case R.id.btn_cancel :
                onBackPressed();
                break;
        }
    }
}
