/*
 * Lists all pharmacies and lets the user search them by company name, opening a pharmacy's product
 * list on tap. getPharmacies stores the full result in rList and builds the adapter. The search
 * field's watcher then hands the adapter either a filtered copy of rList or, when the text is
 * cleared, rList itself, and hides the field again. The search icon makes the field visible and
 * enabled. A tap stores the pharmacy id in the app's singleton model before
 * PharmacyProductListActivity starts.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPharmacyList;
import com.norvania.careenzo.pojoClasses.GetAllPharmaciesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;

import java.util.ArrayList;
import java.util.List;

public class PharmacyListActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ImageView backarrow,searchIcon,filterIcon;
    private TextView tb_heading, response0;
    private LinearLayout searchFiltericon;
    private AdapterPharmacyList adapterPharmacyList;
    /**
     * The unfiltered list: filter reads from it and a cleared search hands it back, so it must
     * keep every pharmacy from the last successful result.
     */
    private List<GetAllPharmaciesPojo.Detail> rList= new ArrayList<>();
    private EditText searchField;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_list);
        activity = PharmacyListActivity.this;
        findIds();
        searchFiltericon.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        tb_heading.setVisibility(View.VISIBLE);
        getPharmacies();
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text closes the search: the field is hidden and disabled, and the
                // adapter gets the full rList back. While the adapter is still null, typing is
                // ignored because no result has arrived yet.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterPharmacyList != null) {
                        adapterPharmacyList.filterList(rList);
                    }
                } else if (adapterPharmacyList != null) {
                    filter(s.toString());
                }
            }
        });

    }



    /**
     * Builds a new list of the entries whose company name contains text, ignoring case. For
     * example, "ar" keeps "Pharma" and "Star" but drops "Cure". rList itself is never changed, so
     * a shorter query widens the results again.
     */
    private void filter(String text) {

        List<GetAllPharmaciesPojo.Detail> list = new ArrayList<>();

        for (GetAllPharmaciesPojo.Detail item : rList) {
            if (item.getCompanyName().toLowerCase().contains(text.toLowerCase())) {
                list.add(item);
            }
        }
        adapterPharmacyList.filterList(list);
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void findIds() {
        recyclerView = findViewById(R.id.rv_pharmacy_list);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        tb_heading = findViewById(R.id.tv_tb_pharmacy_list_all);
        searchFiltericon = findViewById(R.id.ll_tb_filter_search);
        searchFiltericon.setVisibility(View.VISIBLE);
        response0 = findViewById(R.id.tv_response0);
        searchField = findViewById(R.id.et_searchFeild);
        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filterIcon = findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
        filterIcon.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_searchiCon:
                // The icon only opens the field; filtering starts once the user types, through the
                // watcher set in onCreate.
                searchField.setVisibility(View.VISIBLE);
                searchField.setHint("Search Pharmacy");
                searchField.setEnabled(true);
        }

    }

    private void getPharmacies() {
        // The observer lives as long as this activity. On success "1", rList is replaced by the
        // returned details and a new adapter and layout manager are set. On any other value, the
        // list is hidden and response0 is shown instead.
        PharmaciesVm pharmaciesVm = ViewModelProviders.of(this).get(PharmaciesVm.class);
        pharmaciesVm.pharmaciesResults(activity).observe(this, new Observer<GetAllPharmaciesPojo>() {
            @Override
            public void onChanged(GetAllPharmaciesPojo getAllPharmaciesPojo) {
                if (getAllPharmaciesPojo.getSuccess().equalsIgnoreCase("1")) {
                    rList = getAllPharmaciesPojo.getDetails();
                    // The Select callback receives the tapped pharmacy's id and passes it through
                    // the singleton model rather than an intent extra, so
                    // PharmacyProductListActivity is started with no extras.
                    adapterPharmacyList = new AdapterPharmacyList(activity, rList, new AdapterPharmacyList.Select() {
                        @Override
                        public void onClick(String pharmacyhopId) {
                            App.getSingleTonModel().setPharmacyId(pharmacyhopId);
                            startActivity(new Intent(activity, PharmacyProductListActivity.class));
                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapterPharmacyList);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
