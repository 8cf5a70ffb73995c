/*
 * Lists doctors fetched through the home care view model and lets the user narrow them with a
 * toolbar search field. The search icon shows and enables the field. Each non-empty text change
 * rebuilds a filtered list from the full list and hands it to the adapter, while clearing the text
 * hides the field and restores the full list. Until the fetch succeeds the adapter is null, so
 * filtering changes nothing.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter.AdapterDoctorAll;
import com.norvania.careenzo.pojoClasses.GetDoctorAllPojo;
import com.norvania.careenzo.viewModel.HomeCareUserVm;

import java.util.ArrayList;
import java.util.List;

public class DoctorForHomeVisitActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView companiesRv;
    private Activity activity;
    private ImageView backaroow, searchIcon, filterIcon;
    private TextView heading, response0;
    private AdapterDoctorAll adapterDoctorAll;
    private EditText searchField;
    private LinearLayout searchFilterLayout;
    /**
     * The full, unfiltered result; filter always reads from this list, never from the rows the
     * adapter currently shows.
     */
    private List<GetDoctorAllPojo.Detail> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_for_home_visit);

        // Kept as the context passed to the view model request, the adapter and the layout
        // manager.
        activity = this;
        // Views must be bound before getDoctors and the text watcher below, because both use them.
        findIds();

        getDoctors();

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
                // back; the null check covers text changes made before the fetch has built the
                // adapter.
                if (editable.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterDoctorAll != null) {
                        adapterDoctorAll.filterList(list);
                    }
                } else {
                    filter(editable.toString());
                }
            }
        });
    }


    /**
     * Keeps, in their original order, the doctors whose username, hospital name or home agency
     * name contains the search text, ignoring case. For example, "city" keeps a doctor whose
     * hospital name is "City Care". All three getters must return non-null strings.
     */
    private void filter(String filterString) {

        List<GetDoctorAllPojo.Detail> filterList = new ArrayList<>();

        for (GetDoctorAllPojo.Detail lists : list) {
            if (lists.getUsername().toLowerCase().contains(filterString.toLowerCase()) ||
                    lists.getHospitalName().toLowerCase().contains(filterString.toLowerCase()) ||
                    lists.getHomeAgencieName().toLowerCase().contains(filterString.toLowerCase())) {
                filterList.add(lists);
            }
        }
        if (adapterDoctorAll != null) {
            adapterDoctorAll.filterList(filterList);
        }

    }


    private void findIds() {

        backaroow = findViewById(R.id.iv_tb__doc_backarrow);
        backaroow.setOnClickListener(this);
        backaroow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Doctors");
        heading.setVisibility(View.VISIBLE);

        companiesRv = findViewById(R.id.companies_rv);
        response0 = findViewById(R.id.tv_response0);

        searchField = findViewById(R.id.et_searchFeild);
        searchFilterLayout = findViewById(R.id.ll_tb_filter_search);
        searchFilterLayout.setVisibility(View.VISIBLE);

        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);

        filterIcon = findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The back arrow closes the screen, and the search icon reveals the text field with a hint
        // and enables it.
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchField.setHint("Search Doctor");
                searchField.setEnabled(true);
                break;
        }

    }


    private void getDoctors() {
        // The view model comes from this activity's provider, so it survives configuration
        // changes.
        HomeCareUserVm homeCareUserVm = ViewModelProviders.of(this).get(HomeCareUserVm.class);

        // Observed with the activity as owner; each emission builds a new adapter over the new
        // list.
        homeCareUserVm.doctorresults(activity).observe(this, new Observer<GetDoctorAllPojo>() {
            @Override
            public void onChanged(GetDoctorAllPojo getDoctorsAllPojo) {

                // A success value other than "1" hides the list and shows the empty label.
                if (getDoctorsAllPojo.getSuccess().equalsIgnoreCase("1")) {

                    // The full list is replaced before the adapter is built, so later searches
                    // filter the fresh data.
                    list = getDoctorsAllPojo.getDetails();

                    adapterDoctorAll = new AdapterDoctorAll(activity, list);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                    companiesRv.setLayoutManager(layoutManager);
                    companiesRv.setAdapter(adapterDoctorAll);
                } else {

                    companiesRv.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
