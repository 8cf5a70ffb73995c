/*
 * Lists the staff of the signed-in admin and keeps that list in step with the detail screen.
 * onCreate picks a staff type from the profile's user type, binds the toolbar, and fetches the
 * list through StaffVm. The observer builds an AdapterStaffMembers whose callback either requests
 * a status change for a member or opens StaffMemberDetailActivity. Before opening details, the
 * tapped row position is saved in the app-wide singleton model. onResume reads that position back
 * with a delete flag and removes the row when the flag is "1", so the saved position must still
 * index the same list.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.staffPanel.adapters.AdapterStaffMembers;
import com.norvania.careenzo.pojoClasses.StaffPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.StaffVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyStaffLabOrPharmacyActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView crossIcon;
    private ImageView backArrow;
    private ImageView filterIcon;
    private ImageView searchIcon;
    private EditText searchFeild;
    private TextView response0;
    private TextView heading;
    private LinearLayout searchFilter;
    private RecyclerView staffMemberRecyclerView;
    private AdapterStaffMembers adapterStaffMembers;
    private StaffVm staffVm;
    /**
     * Read once when the activity object is built, so a stored profile with details must exist
     * before this screen opens; it is passed to staffResults as the admin whose staff are listed.
     */
    private String adminId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String type;
    private String deletStatus = "";
    private String deleteId = "";
    private String positionElement = "";
    private Activity activity = this;
    /**
     * Starts empty and is replaced by the server's list on success; onResume removes rows from it
     * and notifies the adapter that was built with it.
     */
    private List<StaffPojo.Detail> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_staff_lab_or_pharmacy);
        staffVm = ViewModelProviders.of(this).get(StaffVm.class);
        // User type "2" asks for staff type "1"; any other user type, including an unexpected one,
        // falls back to "2".
        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("2")) {
            type = "1";
        } else {
            type = "2";
        }
        findIds();
        getStaffList();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(getResources().getText(R.string.staffDe4tails));
        response0 = findViewById(R.id.tv_response0);
        staffMemberRecyclerView = findViewById(R.id.rv_staffMembers);
        searchFilter = findViewById(R.id.ll_tb_filter_search);
        searchFilter.setVisibility(View.VISIBLE);
        searchIcon = findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filterIcon = findViewById(R.id.iv_tb_filter);
        filterIcon.setOnClickListener(this);
        searchFeild = findViewById(R.id.et_searchFeild);
        searchFeild.setHint(getResources().getText(R.string.searchBynamedesig));
        crossIcon = findViewById(R.id.iv_tb_searchGreenIcon);
        crossIcon.setOnClickListener(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                return;
            case R.id.iv_tb_filter:
                Toast.makeText(this.activity, "Not working yet", Toast.LENGTH_SHORT).show();

                return;
            case R.id.iv_tb_searchGreenIcon:
                searchFeild.setVisibility(View.GONE);
                crossIcon.setVisibility(View.GONE);
                return;
            case R.id.iv_tb_searchiCon:
                crossIcon.setVisibility(View.VISIBLE);
                searchFeild.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    private void getStaffList() {
        // Each delivered result builds a fresh adapter and layout manager over the new list; only
        // a success value of "1" counts, and anything else shows the empty-result text and hides
        // the list.
        staffVm.staffResults(this.activity, adminId, type).observe(this, new Observer<StaffPojo>() {
            public void onChanged(StaffPojo staffPojo) {
                if (staffPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = staffPojo.getDetails();
                    adapterStaffMembers = new AdapterStaffMembers(activity, list, new AdapterStaffMembers.Select() {
                        // A row action of 1 means a status change for that member; any other value
                        // opens the member's detail screen.
                        public void onCLick(String id, int type, int positionTag) {
                            if (type == 1) {
                                statusChange(id);
                                return;
                            }
                            Intent intent = new Intent(activity, StaffMemberDetailActivity.class);
                            intent.putExtra("id", id);
                            // The callback's own parameter is also named type, so the outer field
                            // is reached through the activity reference; the detail screen gets
                            // the staff type, not the row action.
                            intent.putExtra("type", MyStaffLabOrPharmacyActivity.this.type);
                            // Saved as text so that onResume can parse it back as the row index to
                            // drop if the detail screen reports a deletion.
                            App.getSingleTonModel().setPositionElement(String.valueOf(positionTag));
                            startActivity(intent);
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    staffMemberRecyclerView.setLayoutManager(linearLayoutManager);
                    staffMemberRecyclerView.setAdapter(adapterStaffMembers);
                    return;
                }
                response0.setVisibility(View.VISIBLE);
                staffMemberRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void statusChange(String id) {
        // The reply is a raw map whose "success" and "message" entries must both be present;
        // whatever success holds, the server's message is shown as a toast and the list is left as
        // it is.
        staffVm.staffStatusResults(this.activity, id).observe(this, new Observer<Map>() {
            public void onChanged(Map changeStatus) {
                if (changeStatus.get("success").toString().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, changeStatus.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, changeStatus.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected void onResume() {
        super.onResume();
        deleteId = App.getSingleTonModel().getPositionElement();
        deletStatus = App.getSingleTonModel().getDeleteStatus();
        // This also runs on the first start, when no adapter exists yet; nothing is removed then,
        // but the flag is still cleared.
        if (deletStatus.equalsIgnoreCase("1")) {
            if (adapterStaffMembers != null) {
                // The saved position must parse as an integer within the list; for example, a
                // saved "2" removes the third row and animates its removal.
                list.remove(Integer.parseInt(deleteId));
                adapterStaffMembers.notifyItemRemoved(Integer.parseInt(deleteId));
            }
            // Clearing the flag keeps the same deletion from being applied again on the next
            // resume.
            App.getSingleTonModel().setDeleteStatus("");
        }
    }
}
