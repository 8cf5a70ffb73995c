/*
 * Lists one patient's records in a single RecyclerView, either lab tests or pharmacy orders,
 * chosen by the "check" intent extra. On the lab path, LabVm fetches the tests and
 * AdapterDateWiseTest shows them. On the pharmacy path, PharmaciesVm fetches the orders; a row
 * click stores the order id and row position in fields, then opens either the order detail screen
 * or an accept and complete dialog. The dialog sends a new status through acceptRejectOrder and
 * removes the row on success. onResume also removes the row at the stored position when the shared
 * singleton's remove flag is "1", so position and list2 are state shared by the click, the dialog
 * and resume.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.AdapterDateWiseTest;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.POrderDetailActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PHomeAdapter;
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;
import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabVm;
import com.norvania.careenzo.viewModel.PharmaciesVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PatientWiseLabOrdersActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView testRecyclerView;
    private ImageView backArrow;
    private TextView heading;
    private AdapterDateWiseTest adapterDateWiseTest;
    private Activity activity = this;
    private String patientId;
    private LabVm labVm;
    private String labId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<GetUserLabTestUnderLabPojo.Detail> list = new ArrayList<>();
    private PharmaciesVm pharmaciesVm;
    private PHomeAdapter pHomeAdapter;
    private AlertDialog dailogbox;
    private List<GetPharmacyOrdersPojo.Detail> list2 = new ArrayList<>();
    private String status = "1";
    /**
     * Same profile id as labId; the pharmacy path sends it as the user id in the patient-wise
     * orders query.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Status code sent by acceptRejectOrder, one of "2", "3" or "4", set by a dialog button just
     * before the call.
     */
    private String newStatus;
    /**
     * orderIdMain and position come from the last row click, and both the dialog and onResume act
     * on them, so they must still point at a row present in list2.
     */
    private String orderIdMain;
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_wise_lab_orders);
        pharmaciesVm = ViewModelProviders.of(this).get(PharmaciesVm.class);
        labVm = ViewModelProviders.of(this).get(LabVm.class);
        patientId = getIntent().getStringExtra("patId");
        findIds();
        // A missing "check" extra gives null here, and the call then throws; any value other than
        // "l", ignoring case, takes the pharmacy path.
        if (getIntent().getStringExtra("check").equalsIgnoreCase("l")) {
            getTest();
        } else {
            getPharmacyPatientWiseOrders();
        }
    }

    private void findIds() {
        testRecyclerView = findViewById(R.id.rv_patientTestDateWise);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        // The top bar shows the patient name passed in the "name" extra.
        heading.setText(getIntent().getStringExtra("name"));

    }

    private void getTest() {
        // The observer is tied to this activity's lifecycle; every success emission replaces list
        // and builds a new adapter and layout manager.
        labVm.getPatientsTest(activity, labId, patientId).observe(this, new Observer<GetUserLabTestUnderLabPojo>() {
            @Override
            public void onChanged(GetUserLabTestUnderLabPojo getUserLabTestUnderLabPojo) {
                // Success is the string "1"; on any other value the current list stays as it is
                // and only the server message is shown.
                if (getUserLabTestUnderLabPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = getUserLabTestUnderLabPojo.getDetails();
                    adapterDateWiseTest = new AdapterDateWiseTest(activity, list);
                    testRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    testRecyclerView.setAdapter(adapterDateWiseTest);
                } else {
                    Toast.makeText(activity, getUserLabTestUnderLabPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_tb__doc_backarrow) {
            onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail screen opened from here flags its handled order; its row is this list's.
        if (App.getSingleTonModel().getRemoveStatus().equalsIgnoreCase("1")) {
            App.getSingleTonModel().setRemoveStatus("");
            // pHomeAdapter is null on the lab path or before orders load, in which case the flag
            // is only cleared and no row is removed.
            if (pHomeAdapter != null) {
                list2.remove(position);
                pHomeAdapter.notifyItemRemoved(position);
            }
        }
    }

    private void getPharmacyPatientWiseOrders() {
        pharmaciesVm.getPatientWiseOrders(activity, userId, patientId).observe(this, new Observer<GetPharmacyOrdersPojo>() {
            @Override
            public void onChanged(GetPharmacyOrdersPojo getPharmacyOrdersPojo) {
                if (getPharmacyOrdersPojo.getSuccess().equalsIgnoreCase("1")) {
                    list2 = getPharmacyOrdersPojo.getDetails();
                    // The adapter callback passes the order id, image, row position and numeric
                    // status of the tapped row.
                    pHomeAdapter = new PHomeAdapter(activity, list2, new PHomeAdapter.Select() {
                        @Override
                        public void onClick(String orderId, String image, int postion, int status) {
                            orderIdMain = orderId;
                            position = postion;
                            // The position is also published as a string in the shared singleton,
                            // for example row 3 as "3".
                            App.getSingleTonModel().setPositonOrder(String.valueOf(postion));

                            // Status 1 opens the detail screen, status 4 shows only a toast, and
                            // every other status opens the dialog.
                            if (status == 1) {
                                Intent intent = new Intent(activity, POrderDetailActivity.class);
                                // The order id goes both into the singleton as the booking id and
                                // into the intent extra.
                                App.getSingleTonModel().setBookingId(orderId);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("image", image);
                                startActivity(intent);
                            } else {
                                if (status == 4) {
                                    Toast.makeText(activity, "aksbk", Toast.LENGTH_SHORT).show();
                                } else {
                                    dailog(status);
                                }
                            }
                        }
                    });
                    testRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    testRecyclerView.setAdapter(pHomeAdapter);


                } else {
                    // When the orders request does not succeed, the list is hidden and no message
                    // is shown.
                    testRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call and replaces the dailogbox reference; the transparent
     * window background leaves only the inflated layout visible, and tapping outside does not
     * close it.
     */
    private void dailog(int status) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_accept_nd_reject_order, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        Button confirmBooking = view.findViewById(R.id.confirmBooking);

        // Status 3 relabels the confirm button "Complete"; status 2 keeps the layout's own label.
        if (status == 3) {
            confirmBooking.setText("Complete");
        }
        confirmBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the row's own status back as the new status, so 2 sends "2" and 3
                // sends "3"; any other status makes confirm do nothing.
                if (status == 2) {
                    newStatus = "2";
                    acceptRejectOrder();

                } else if (status == 3) {
                    newStatus = "3";
                    acceptRejectOrder();
                }
            }
        });

        Button editBooking = view.findViewById(R.id.btn_editBooking);
        editBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button always sends "4", whatever the row's status.
                newStatus = "4";
                acceptRejectOrder();
            }
        });
        dailogbox.show();
    }

    private void acceptRejectOrder() {
        pharmaciesVm.acceptRejectOrdersResults(activity, orderIdMain, newStatus).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // Values are read with toString, so the reply must contain both "success" and
                // "message" keys. Either way the dialog is dismissed, but only on "1" is the row
                // at the stored position removed and only that row notified.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    dailogbox.dismiss();
                    list2.remove(position);
                    pHomeAdapter.notifyItemRemoved(position);
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();


                } else {
                    dailogbox.dismiss();

                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();

                }

            }
        });
    }


}
