/*
 * Shows the physiotherapists returned by HomeCareUserVm in a RecyclerView, with a toolbar search
 * box that narrows the rows by name or hospital. onCreate binds the views first and then
 * subscribes to the view model's result. A successful result replaces the full list and builds a
 * fresh adapter, while any other result hides the list and shows the response0 message. The search
 * icon reveals the field, typing passes the adapter a filtered copy of the full list, and clearing
 * the text hides the field and restores every row.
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
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter.AdapterPhysiotherapistDetails;
import com.norvania.careenzo.pojoClasses.GetPhysiotherapistDetailsAllPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.HomeCareUserVm;

import java.util.ArrayList;
import java.util.List;

public class PhsyiotherapistDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;

    private AdapterPhysiotherapistDetails adapterPhysiotherapistDetails;
    private ImageView backArrow;
    private TextView heading;
    private TextView response0;
    private RecyclerView physiotheerapistRecyclerView;

    private ImageView searchIcon;
    private ImageView filterIcon;
    private EditText searchField;
    private LinearLayout searchFilterLayout;

    private String agencyId;

    /**
     * Full result set from the last successful response. filter always reads from here and hands
     * the adapter a new list, so the complete set survives to be restored when the search is
     * cleared.
     */
    private List<GetPhysiotherapistDetailsAllPojo.Detail> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phsyiotherapist_details);

        activity = PhsyiotherapistDetailsActivity.this;
        // findIds must run before the text watcher is attached below and before the observer
        // fires, since both use the views it assigns.
        findIds();
        getPhysiotherapist();

        // Reads the logged-in profile's id from shared preferences; each getter's result is used
        // directly, so a stored profile with details is required here.
        agencyId = App.getSharedPre().getProfileModel().getDetails().getId();

        /* __________________Search Filter________________________*/

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides and disables the field again, undoing the search icon's
                // click, and gives the adapter the full list back. For example, typing "ra" and
                // then deleting both letters restores every row.
                if (s.toString().isEmpty()) {
                    searchField.setVisibility(View.GONE);
                    searchField.setEnabled(false);
                    if (adapterPhysiotherapistDetails != null)
                        adapterPhysiotherapistDetails.filterList(list);
                } else
                    filter(s.toString());
            }
        });
    }

    /*Filter list by name or hospital*/
    private void filter(String toString) {

        // Nothing loaded yet to filter
        if (adapterPhysiotherapistDetails == null)
            return;

        // Builds a new list rather than editing list, so the unfiltered data stays available for
        // later queries.
        List<GetPhysiotherapistDetailsAllPojo.Detail> filterList = new ArrayList<>();

        for (GetPhysiotherapistDetailsAllPojo.Detail item : list) {
            // Case-insensitive substring match on either field: the query "ram" keeps a row named
            // "Ramesh" and also a row whose hospital is "Shriram Clinic". Both getters are
            // dereferenced, so every row needs a non-null username and hospital name.
            if (item.getUsername().toLowerCase().contains(toString.toLowerCase()) || item.getHospitalName().toLowerCase().contains(toString.toLowerCase())) {
                filterList.add(item);
            }
        }

        adapterPhysiotherapistDetails.filterList(filterList);
    }

    private void findIds() {

        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);

        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Physiotherapists");
        heading.setVisibility(View.VISIBLE);

        physiotheerapistRecyclerView = (RecyclerView) findViewById(R.id.rv_physiotherapyAvailability);
        response0 = (TextView) findViewById(R.id.tv_response0);

        /* Search Filter*/
        searchField = findViewById(R.id.et_searchFeild);
        // Shows the toolbar strip that holds the search and filter icons on this screen.
        searchFilterLayout = (LinearLayout) findViewById(R.id.ll_tb_filter_search);
        searchFilterLayout.setVisibility(View.VISIBLE);

        searchIcon = (ImageView) findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);

        filterIcon = (ImageView) findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            // Reveals and enables the search field that the watcher hides again when the text is
            // emptied.
            case R.id.iv_tb_searchiCon:
                searchField.setVisibility(View.VISIBLE);
                searchField.setHint("Search Doctor");
                searchField.setEnabled(true);
                break;
        }
    }

    /**
     * Observes the view model's LiveData with this activity as lifecycle owner, so callbacks
     * arrive only while the activity is started and stop once it is destroyed.
     */
    private void getPhysiotherapist() {

        ViewModelProviders.of(this).get(HomeCareUserVm.class)
                .phsysiotherapistResults(activity)
                .observe(this, new Observer<GetPhysiotherapistDetailsAllPojo>() {
                    @Override
                    public void onChanged(GetPhysiotherapistDetailsAllPojo getNursesAllPojo) {

                        // Only a success value of "1", in any letter case, counts as data. Any
                        // other value hides the list and shows the response0 text, and a null
                        // success value would throw here.
                        if (getNursesAllPojo.getSuccess().equalsIgnoreCase("1")) {
                            list = getNursesAllPojo.getDetails();

                            // Every successful emission builds a new adapter and layout manager
                            // over the new list. Any filter applied to the previous adapter is
                            // dropped, even if search text is still in the field.
                            adapterPhysiotherapistDetails = new AdapterPhysiotherapistDetails(activity, list);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PhsyiotherapistDetailsActivity.this.activity);
                            physiotheerapistRecyclerView.setLayoutManager(layoutManager);
                            physiotheerapistRecyclerView.setAdapter(adapterPhysiotherapistDetails);
                        } else {
                            physiotheerapistRecyclerView.setVisibility(View.GONE);
                            response0.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
