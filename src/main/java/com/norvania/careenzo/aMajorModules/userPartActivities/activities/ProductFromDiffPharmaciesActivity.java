/*
 * Shows one product's price at several pharmacies: three parallel arrays of names, prices and
 * OTC/Rx types are handed to AdapterPriceComparison and listed vertically. The toolbar reuses the
 * back-arrow and heading ids from the doctor-style top bar, showing a back arrow and a "Compare
 * price" heading.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPriceComparison;

public class ProductFromDiffPharmaciesActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ImageView backArrow;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_from_diff_pharmacies);

        // Index i of each array describes the same pharmacy, e.g. index 2 is "pharmacy C" at
        // "9.80$", type "Rx", so the three arrays are read together row by row.
        String[] pharmacyName =
                { "pharmacy A", "pharmacy B", "pharmacy C", "pharmacy D", "pharmacy E", "pharmacy F" };
        String[] priceValue =
                { "10$", "10.50$", "9.80$", "9.50$", "10.10$", "9.90$" };
        String[] typeValue =
                { "OTC", "Rx", "Rx", "OTC", "OTC", "Rx" };
        // Called after the arrays are built but before the adapter is attached, since it assigns
        // recyclerView.
        findIds();
        AdapterPriceComparison adapterPriceComparison = new AdapterPriceComparison(this, pharmacyName, priceValue, typeValue);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterPriceComparison);

    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Compare price");
        recyclerView = findViewById(R.id.rv_productWithDiffPrice);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
        }
    }
}
