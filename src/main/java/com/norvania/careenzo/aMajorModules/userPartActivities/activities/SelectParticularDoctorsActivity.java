/*
 * Lists doctors from UserSettingVm, lets the user filter them by typed name and tick several, then
 * sends the ticked ids as one comma-joined string to be shared, and toasts the server's reply.
 * doctors() and Searcheddoctors() both observe a UserSettingVm result and, on success, build a new
 * AdapterShareHealthRecords over the returned details. The adapter's click callback adds or
 * removes ids in listIds, which is kept across every reload and search. The share button runs
 * getIds, which joins listIds into Ids and then calls shareDetails. The field name holds the
 * current search text and is read by both loaders.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterShareHealthRecords;
import com.norvania.careenzo.pojoClasses.CountNotificationPojo;
import com.norvania.careenzo.pojoClasses.GetDoctorsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserSettingVm;

import java.util.ArrayList;
import java.util.List;

public class SelectParticularDoctorsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow,cross,searchIcon;
    private TextView heading, response0;
    private RecyclerView doctorsRecyclerView;
    private Button shareButton;
    private EditText searchField;
    private Activity activity;
    private AdapterShareHealthRecords adapterShareHealthRecords;
    /**
     * Replaced by the details of each successful load, so it always holds the latest server
     * result.
     */
    private List<GetDoctorsPojo.Detail> list = new ArrayList<>();
    /**
     * Ticked doctor ids, kept in tick order; no code here clears the list, so ticks made before a
     * search or reload are still sent when sharing.
     */
    private List<String> listIds = new ArrayList<>();
    /**
     * name is the search text passed to both loaders, and "" means the unfiltered list. Ids is the
     * comma-joined string that shareDetails sends.
     */
    private String userId,Ids,name="";
    private String[] doctorIds;
    private StringBuilder stringBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_particular_doctors);
        activity = this;
        // Needs a stored profile. The id is read once and sent with every request on this screen.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();

        findIds();
        // First load, with name still "", so the full list is shown.
        doctors();
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the field goes back to the full-list call instead of searching with
                // empty text.
                if (s.toString().isEmpty()) {
                    name = "";
                    doctors();
                } else {

                    // Here this is the same text as s; every edit, so every keystroke, starts a
                    // new search request.
                    name = searchField.getText().toString();
                    Searcheddoctors();

                }
            }
        });

    }
    private void findIds() {
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Share PHR");
        heading.setVisibility(View.VISIBLE);
        response0 = (TextView) findViewById(R.id.tv_response0);
        doctorsRecyclerView = findViewById(R.id.rv_doctors);
        shareButton = (Button) findViewById(R.id.btn_sharePhr);
        shareButton.setOnClickListener(this);
        searchField = (EditText) findViewById(R.id.et_searchFeild);
        searchField.setHint("Search Doctors");

        cross = (ImageView) findViewById(R.id.iv_tb_searchGreenIcon);
        cross.setOnClickListener(this);
        searchIcon = (ImageView) findViewById(R.id.iv_tb_searchButton);
        searchIcon.setVisibility(View.VISIBLE);
        searchIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_tb_searchButton:
                // Only shows the search field and its close icon; no request is sent until the
                // user types.
                searchField.setVisibility(View.VISIBLE);
                cross.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tb_searchGreenIcon:
                // Closing search resets the filter and reloads the full list; the ticked ids in
                // listIds are kept.
                name="";
                searchField.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                doctors();
                break;
            case R.id.btn_sharePhr:
                getIds();
                break;
        }
    }

    /**
     * Joins listIds with commas and drops the last comma, e.g. ["7","12"] becomes "7,12," and then
     * "7,12". With nothing ticked the builder is empty, deleteCharAt(-1) throws, and the catch
     * sends "0" instead.
     */
    private void getIds() {
        try{
            stringBuilder = new StringBuilder();
            for (String id : listIds) {
                stringBuilder.append(id + ",");
            }
            int length = stringBuilder.length();
            // throws when nothing is selected, handled below by sharing "0"
            stringBuilder.deleteCharAt(length - 1);
            Ids = stringBuilder.toString();
            shareDetails();
        }catch (Exception e){
            stringBuilder = new StringBuilder();
            Ids = "0" ;
            shareDetails();

        }

    }

    private void doctors() {
        // ViewModelProviders.of(this) gives back the same UserSettingVm for this activity on every
        // call; each call adds a new observer to the result for the current userId and name.
        UserSettingVm userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        userSettingVm.doctosResults(activity, userId,name).observe(this, new Observer<GetDoctorsPojo>() {
            @Override
            public void onChanged(GetDoctorsPojo getDoctorsPojo) {
                // Only the string "1", in any case, counts as success; any other value hides the
                // list and shows response0.
                if (getDoctorsPojo.getSuccess().equalsIgnoreCase("1")) {
                    doctorsRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                    list = getDoctorsPojo.getDetails();
                    // A new adapter is built for each result. Its callback adds the id on status
                    // "1" (the contains check stops duplicates) and removes it on any other
                    // status.
                    adapterShareHealthRecords = new AdapterShareHealthRecords(activity, list, new AdapterShareHealthRecords.Click() {
                        @Override
                        public void onClick(String id, String status) {
                            if (status.equalsIgnoreCase("1")) {
                                if (!listIds.contains(id)) listIds.add(id);
                            } else {
                                listIds.remove(id);
                            }
                        }
                    });
                    // The layout manager is set again on each load together with the new adapter.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    doctorsRecyclerView.setLayoutManager(linearLayoutManager);
                    doctorsRecyclerView.setAdapter(adapterShareHealthRecords);
                } else {
                    doctorsRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    private void Searcheddoctors() {
        UserSettingVm userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        // Same flow as doctors(), but through doctosSearchedResults with the typed name.
        userSettingVm.doctosSearchedResults(activity, userId,name).observe(this, new Observer<GetDoctorsPojo>() {
            @Override
            public void onChanged(GetDoctorsPojo getDoctorsPojo) {
                if (getDoctorsPojo.getSuccess().equalsIgnoreCase("1")) {
                    doctorsRecyclerView.setVisibility(View.VISIBLE);
                    response0.setVisibility(View.GONE);
                    list = getDoctorsPojo.getDetails();
                    adapterShareHealthRecords = new AdapterShareHealthRecords(activity, list, new AdapterShareHealthRecords.Click() {
                        @Override
                        public void onClick(String id, String status) {
                            if (status.equalsIgnoreCase("1")) {
                                if (!listIds.contains(id)) listIds.add(id);
                            } else {
                                listIds.remove(id);
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    doctorsRecyclerView.setLayoutManager(linearLayoutManager);
                    doctorsRecyclerView.setAdapter(adapterShareHealthRecords);
                } else {
                    doctorsRecyclerView.setVisibility(View.GONE);
                    response0.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    private void shareDetails() {
        UserSettingVm userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);
        // Ids is either the joined selection or "0" when nothing was ticked.
        userSettingVm.phrResults(activity, userId, Ids).observe(this, new Observer<CountNotificationPojo>() {
            @Override
            public void onChanged(CountNotificationPojo countNotificationPojo) {
                // Both outcomes show the server's message; success only decides nothing else here.
                if (countNotificationPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, countNotificationPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(activity, countNotificationPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
