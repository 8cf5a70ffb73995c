/*
 * Shows home care service categories in a two-column grid and wires the toolbar back arrow to
 * close the screen. The adapter receives the category names and the drawable resources as separate
 * collections.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter.AdapterServicesCategories;

import java.util.ArrayList;
import java.util.List;

public class HomeCareHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backaroow;
    private TextView heading;
    private RecyclerView servicesCategoriesRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_category);
        // Binds the toolbar views and sets the heading before the grid is built.
        findIds();

        // The adapter takes names and images as separate collections, with no explicit link
        // between them beyond their order.
        String[] category = {"Nursing", "Physiotherapy", "Dr home visit"};
        List<Integer> serviceCategoryImages = new ArrayList<>();

        serviceCategoryImages.add(R.drawable.nurse12);
        serviceCategoryImages.add(R.drawable.physio12);
        serviceCategoryImages.add(R.drawable.homevisit12);
        serviceCategoryImages.add(R.drawable.specailneed12);

        servicesCategoriesRv = findViewById(R.id.service_categories_rv);

        AdapterServicesCategories adapterServicesCategories = new AdapterServicesCategories(this, category, serviceCategoryImages);

        // A two-column grid places the three names on one full row and half of a second row.
        servicesCategoriesRv.setLayoutManager(new GridLayoutManager(this, 2));
        servicesCategoriesRv.setAdapter(adapterServicesCategories);

    }

    private void findIds() {

        backaroow = findViewById(R.id.iv_tb__doc_backarrow);
        backaroow.setOnClickListener(this);
        backaroow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Services Categories");
        heading.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {

        // Only the back arrow is registered with this listener, so it is the only case handled.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }

    }
}
