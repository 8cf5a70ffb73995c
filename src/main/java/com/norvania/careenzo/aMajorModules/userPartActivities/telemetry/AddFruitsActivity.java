/*
 * Fills a spinner from a fixed four-entry list built in onCreate. One click handler serves the
 * toolbar arrow and both buttons, and findIds must run before that wiring because it looks up
 * every view the handler uses.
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

/**
 * Screen where the user picks one fruit from a fixed spinner list. Add only shows a toast. Cancel
 * and the back arrow both close the screen.
 */
public class AddFruitsActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner products;

    private ImageView backarrow;
    private TextView heading;
    private Button addBtn, cancelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fruits);
        findIds();

        // Entries keep their insertion order, so the spinner shows Apple at position 1, Banana at
        // 2 and Orange at 3.
        List<String> list = new ArrayList<String>();
        // Position 0 is the prompt the spinner shows first.
        list.add("select item");
        list.add("Apple");
        list.add("Banana");
        list.add("Orange");

        // simple_spinner_item draws the closed spinner. The dropdown resource set next draws the
        // open list; without it, the open list would reuse the closed layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        products.setAdapter(dataAdapter);
    }

    private void findIds() {
        products = findViewById(R.id.spinnerDiary);

        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        // The arrow's visibility and the heading text are both set in code, so this screen does
        // not depend on how the top bar layout sets them.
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
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                // Cancel and the arrow both call onBackPressed, so they close the screen the same
                // way the system back key does.
                onBackPressed();
                break;
            case R.id.btn_addProduct:
                Toast.makeText(this, "Added Successfully", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_cancel:
                onBackPressed();
                break;
        }
    }
}
