/*
 * Lists nurses fetched through the home care view model and lets the user narrow them with a
 * toolbar search field. The search icon shows and enables the field. Each non-empty text change
 * rebuilds a filtered list from the full list and passes it to the adapter, while empty text hides
 * the field and restores the full list. Filtering has no effect until a successful fetch has
 * created the adapter.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter.AdapterNursesAll;
import com.norvania.careenzo.pojoClasses.GetNursesAllPojo;
import com.norvania.careenzo.viewModel.HomeCareUserVm;

import java.util.ArrayList;
import java.util.List;

public class NursesActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView companiesRv;
    private Activity activity;
    private ImageView backaroow, searchIcon, filterIcon;
    private TextView heading, response0;
    private EditText searchField;
    private LinearLayout searchFilterLayout;
    private AdapterNursesAll adapterNursesAll;

    /**
     * The full, unfiltered result; both filter and the empty-text reset read from this list.
     */
    private List<GetNursesAllPojo.Detail> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_companies_provider);

        // Kept as the context passed to the view model request, the adapter and the layout
        // manager.
        activity = this;
        // findIds must run before getNursesAll and the text watcher; it binds searchField last,
        // but still before the watcher is attached to it.
        findIds();

        getNursesAll();

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides and disables the field and gives the adapter the full list
                // back; the null check covers edits made before the fetch finishes.
                if (editable.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterNursesAll != null) adapterNursesAll.filterList(list);
                } else {
                    filter(editable.toString());
                }
            }
        });

    }


    /**
     * Keeps, in their original order, the nurses whose username or hospital name contains the
     * search text, ignoring case. For example, "ann" keeps a nurse named "Anna". Both getters must
     * return non-null strings.
     */
    private void filter(String filterString) {
        List<GetNursesAllPojo.Detail> filterList = new ArrayList<>();

        for (GetNursesAllPojo.Detail lists : list) {
            if (lists.getUsername().toLowerCase().contains(filterString.toLowerCase()) ||
                    lists.getHospitalName().toLowerCase().contains(filterString.toLowerCase())) {
                filterList.add(lists);
            }
        }
        if (adapterNursesAll != null) adapterNursesAll.filterList(filterList);
    }



    @Override
    public void onClick(View v) {

        // The back arrow closes the screen, and the search icon reveals the text field with its
        // hint and enables it for typing.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchField.setHint("Search Nurses");
                searchField.setEnabled(true);
                break;
        }

    }


    private void findIds() {

        backaroow = findViewById(R.id.iv_tb__doc_backarrow);
        backaroow.setOnClickListener(this);
        backaroow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Nurse Availability");
        heading.setVisibility(View.VISIBLE);

        companiesRv = findViewById(R.id.companies_rv);
        response0 = findViewById(R.id.tv_response0);


        searchFilterLayout = findViewById(R.id.ll_tb_filter_search);
        searchFilterLayout.setVisibility(View.VISIBLE);

        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);

        filterIcon = findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);

        searchField = findViewById(R.id.et_searchFeild);
    }

    private void getNursesAll() {
        // The view model comes from this activity's provider, so it survives configuration
        // changes.
        HomeCareUserVm homeCareUserVm = ViewModelProviders.of(this).get(HomeCareUserVm.class);

        // Observed with the activity as owner; each emission replaces the list and builds a new
        // adapter.
        homeCareUserVm.nurseResults(activity).observe(this, new Observer<GetNursesAllPojo>() {
            @Override
            public void onChanged(GetNursesAllPojo getNursesAllPojo) {

                // A success value other than "1" hides the list and shows the empty label.
                if (getNursesAllPojo.getSuccess().equalsIgnoreCase("1")) {

                    // The full list is replaced before the adapter is built, so later searches run
                    // over the latest data.
                    list = getNursesAllPojo.getDetails();

                    adapterNursesAll = new AdapterNursesAll(activity, list);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                    companiesRv.setLayoutManager(layoutManager);
                    companiesRv.setAdapter(adapterNursesAll);

                } else {
                    companiesRv.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
