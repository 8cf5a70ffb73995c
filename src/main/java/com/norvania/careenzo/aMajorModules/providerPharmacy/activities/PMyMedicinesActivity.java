/*
 * Shows the logged-in pharmacy's medicines in a vertical list and opens the add-medicine screen
 * from a floating button. onCreate binds the views and then asks PharmaciesVm for the medicines of
 * the stored profile id. The observer either fills the RecyclerView through PMyTestsAdapter or,
 * when the reply's success flag is not "1", swaps the list for the empty-state text.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PMyTestsAdapter;
import com.norvania.careenzo.pojoClasses.GetPharmacyMedicinesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class PMyMedicinesActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView myTestsBackPress;
    FloatingActionButton addTestFoatingBtn;
    RecyclerView myTestsRv;
    private PMyTestsAdapter PMyTestsAdapter;
    private Activity activity;
     /**
      * Read from the stored profile when the activity object is built, before onCreate, so it
      * reflects whatever profile is saved at the moment the screen is created.
      */
     private  String pharmacyId=App.getSharedPre().getProfileModel().getDetails().getId();
    private List<GetPharmacyMedicinesPojo.Detail> list=new ArrayList<>();
    private TextView response0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmy_medicines);
        activity = this;
        // Views must be bound before getMedicines runs, because its observer writes to myTestsRv
        // and response0.
        findIds();
        getMedicines();
    }

    private void findIds() {
        myTestsBackPress = findViewById(R.id.my_tests_back_press);
        myTestsBackPress.setOnClickListener(this);
        addTestFoatingBtn = findViewById(R.id.add_test_floating_btn);
        addTestFoatingBtn.setOnClickListener(this);
        myTestsRv = findViewById(R.id.my_tests_rv);
        response0 = findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_tests_back_press:
                onBackPressed();
                break;

            case R.id.add_test_floating_btn:
                    // The list here is loaded only from onCreate, so nothing in this class reloads
                    // it when the add screen closes.
                    Intent intent = new Intent(PMyMedicinesActivity.this, PAddNewMedicinesActivity.class);
                    startActivity(intent);

                break;
        }
    }
    private void getMedicines() {
        PharmaciesVm pharmaciesVm = ViewModelProviders.of(this).get(PharmaciesVm.class);
        // The LiveData is observed with this activity as lifecycle owner, so callbacks arrive only
        // while it is active and stop once it is destroyed.
        pharmaciesVm.medicinesResults(activity, pharmacyId).observe(this, new Observer<GetPharmacyMedicinesPojo>() {
            @Override
            public void onChanged(GetPharmacyMedicinesPojo getPharmacyMedicinesPojo) {
                // Success is the string "1" compared ignoring case; any other value hides the list
                // and shows the empty-state text instead.
                if (getPharmacyMedicinesPojo.getSuccess().equalsIgnoreCase("1")) {

                    list=getPharmacyMedicinesPojo.getDetails();

                    // A fresh adapter and layout manager are set on every successful emission
                    // rather than updating the previous adapter's data.
                    PMyTestsAdapter = new PMyTestsAdapter(activity, list);
                    myTestsRv.setLayoutManager(new LinearLayoutManager(activity));
                    myTestsRv.setAdapter(PMyTestsAdapter);

                } else {
                    myTestsRv.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);

                }

            }
        });
    }



}
