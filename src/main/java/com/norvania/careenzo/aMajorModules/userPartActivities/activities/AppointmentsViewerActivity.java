/*
 * Shows a list of doctors, either for one speciality named in the launch intent or from a
 * free-text server search, and lets the user open a doctor's details, mark a favourite or start a
 * paid call. Starting a call runs a fixed chain. The wallet balance is checked against the
 * doctor's emergency fee, and a shortfall is topped up through Razorpay Checkout and recorded as a
 * transaction before the wallet is credited and checked again. Then the doctor's busy status is
 * polled, a channel token is fetched and a call notification is sent before VideoChatViewActivity
 * opens. The checkClick field guards this chain against a second tap and is reset on failures,
 * cancels and onResume. When a location is available it is sent with each list request; without
 * one the coordinates stay empty strings.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAppointments;
import com.norvania.careenzo.pojoClasses.FavouritesPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.FavouritesVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the PaymentResultListener for the Checkout opened in startPayment, so onPaymentSuccess
 * and onPaymentError below are where the top-up flow resumes; it is also the single click handler
 * for the toolbar icons registered in FindIds.
 */
public class AppointmentsViewerActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {

    private RecyclerView recyclerViewappointments;
    private ImageView backarrow,searchIcon,filterIcon;
    private TextView appointments,tv_response0,specialTxt;
    private LinearLayout filterSearch,noResults;
    private DoctorVm doctorVm;
    private String type = "1";
    /**
     * latitute and longitute start empty and are only filled from a non-null last known location,
     * so every list request made before or without a fix sends empty coordinates.
     */
    private String specialityId,latitute = "",longitute = "";
    private List<GetSpecialistPojo.Detail> list = new ArrayList<>();
    /**
     * userId and patientId both read the same profile id once, when the activity is constructed;
     * userId goes to the list, wallet and payment requests, patientId only into the session id.
     */
    private String specialityName,userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private AdapterAppointments adapterAppointments;
    private Activity activity;
    /**
     * sessionID is rebuilt on each call tap as the app name followed by the doctor id and patient
     * id, e.g. doctor "12" and patient "40" give the app name plus "1240"; razorKey stays empty
     * until getRazorKey succeeds.
     */
    private String sessionID,razorKey = "", doctorId;
    private CountDownTimer countDownTimer;
    private EditText searchFeild;
    private String providerId;
    private AlertDialog dailogBox2;
    /**
     * bookingDouble holds the tapped doctor's emergency fee and is reused after a top-up to check
     * the wallet again; amount is the typed top-up times 100; walletAmount is the last fetched
     * balance.
     */
    private Double bookingDouble,amount,walletAmount;
    private RegisterVm registerVm;
    /**
     * tempPrice is the top-up text exactly as typed and is what gets recorded and credited, while
     * payableAmt is the rounded times-100 value handed to Checkout.
     */
    private String tempPrice, payableAmt;
    private AlertDialog alertDialog;
    AppointmentVm appointmentVm;
    private FusedLocationProviderClient fusedLocationClient;
    LocationManager locationManager;
    private static final int REQUEST_LOCATION = 1;
    private int AUTOCOMPLETE_REQUEST_CODE = 1234;
    private String patientId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String token = "";
    /**
     * callCount counts busy answers for the current call tap and is reset to 0 on each tap; start
     * is the seconds value shown on the busy dialog's button.
     */
    int start,callCount = 0;
    /**
     * checkClick is 1 while a call attempt is in progress, and a call tap made while it is set
     * only shows "Please wait". It is separate from the "checkClick" intent extra, which selects
     * speciality mode ("1") or search mode.
     */
    int checkClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments_viewer);
        activity = this;
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Both extras are read straight from getExtras(), so the launching intent must carry a
        // Bundle with these keys or this line throws.
        specialityId = getIntent().getExtras().getString("specialityId");
        specialityName = getIntent().getExtras().getString("specialityName");
        FindIds();
        backarrow.setVisibility(View.VISIBLE);
        appointments.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
        // The permission request is asynchronous; its answer arrives in
        // onRequestPermissionsResult, which only acts when GPS is already on.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        // With GPS off, the list loads at once with empty coordinates while the settings prompt
        // shows; with GPS on, loading waits for getLocation so the coordinates can be included.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            OnGPS();
            if (getIntent().getStringExtra("checkClick").equalsIgnoreCase("1")) {
                specialistList("");
            } else {
                searchDoc();
            }
        } else {
            getLocation();
        }
        searchFeild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // In speciality mode every edit queries the speciality list again with the typed
                // text, and clearing the field hides and disables it and reloads the unfiltered
                // list; in search mode every edit, including one that empties the field, runs a
                // server search.
                if (getIntent().getStringExtra("checkClick").equalsIgnoreCase("1")){
                    if (s.toString().isEmpty()) {
                        searchFeild.setVisibility(View.GONE);
                        searchFeild.setEnabled(false);
                        specialistList("");
                    } else {
                        specialistList(s.toString());
                    }
                }else {
                    getDoctorBySearch(s.toString());
                }

            }
        });

    }

    /**
     * When neither fine nor coarse permission is granted it asks again, and loading continues from
     * onRequestPermissionsResult. Otherwise it reads the last known location and loads the list in
     * the success callback, whether or not a location came back.
     */
    private void getLocation() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        } else {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // getLastLocation can succeed with null, for example when no fix is cached;
                    // the coordinates then keep their previous values, which are empty on the
                    // first load.
                    if (location != null) {
                        longitute = String.valueOf(location.getLongitude());
                        latitute = String.valueOf(location.getLatitude());
                    }
                    if (getIntent().getStringExtra("checkClick").equalsIgnoreCase("1")) {
                        specialistList("");
                    } else {
                        searchDoc();
                    }
                }
            });
        }
    }

    /**
     * Search mode opens with the field visible and focused and the keyboard requested, and an
     * empty query loads the initial results.
     */
    private void searchDoc() {
        searchFeild.setVisibility(View.VISIBLE);
        searchFeild.setHint("Search Doctors or Hospitals");
        searchFeild.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchFeild, InputMethodManager.SHOW_IMPLICIT);
        getDoctorBySearch("");
    }

    /**
     * The prompt cannot be dismissed by tapping outside it or pressing back, only by its buttons;
     * "Yes" opens the system location settings screen.
     */
    private void OnGPS() {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Matches case-insensitively on username or clinic name within the currently loaded list and
     * hands the matches to the existing adapter without rebuilding it; e.g. "city" matches a
     * clinic named "City Care". A successful load must have created adapterAppointments first.
     */
    private void filter(String text) {
        List<GetSpecialistPojo.Detail> filterdNames = new ArrayList<>();

        for (GetSpecialistPojo.Detail s : list) {
            if (s.getUsername().toLowerCase().contains(text.toLowerCase()) || s.getClinicName().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        adapterAppointments.filterList(filterdNames);
    }

    /**
     * Each call registers an observer on what the view model returns for this speciality, user,
     * coordinates and query. A success answer rebuilds the adapter and layout manager from
     * scratch, and any other answer replaces the list with the no-results panel.
     */
    private void specialistList(String search) {
        appointmentVm.specialistResults(activity, specialityId, userId, latitute, longitute, search).observe(this, new Observer<GetSpecialistPojo>() {
            @Override
            public void onChanged(GetSpecialistPojo response) {
                if (response.getSuccess().equalsIgnoreCase("1")) {
                    noResults.setVisibility(View.GONE);
                    filterSearch.setVisibility(View.VISIBLE);
                    list = response.getDetails();
                    tv_response0.setVisibility(View.GONE);
                    recyclerViewappointments.setVisibility(View.VISIBLE);
                    // The adapter reports check 1 for opening details and any other value for a
                    // call tap; the separate Click callback carries the provider id for a
                    // favourite.
                    adapterAppointments = new AdapterAppointments(list, AppointmentsViewerActivity.this, new AdapterAppointments.MyOnClickListener2() {
                        @Override
                        public void onClick(GetSpecialistPojo.Detail data, int check) {
                            if (check == 1) {
                                Intent intent = new Intent(activity, DoctorDetailsActivity.class);
                                intent.putExtra("docId", data.getId());
                                startActivity(intent);
                            } else {
                                // Only a fee above 0 goes on: "250" continues with bookingDouble
                                // 250.0, while "0" ends with the toast below.
                                bookingDouble = Double.parseDouble(data.getEmergencyFee());
                                if (bookingDouble > 0) {
                                    callCount = 0;
                                    doctorId = data.getId();
                                    // The session id is also stored in the app singleton before
                                    // the wallet check begins, so it is there before any later
                                    // call step runs.
                                    sessionID = getString(R.string.app_name) + doctorId + patientId;
                                    App.getSingleTonModel().setSessionIdAgora(sessionID);
                                    // A second call tap while an attempt is running only toasts
                                    // and starts nothing new.
                                    if (checkClick != 1){
                                        getWalletBalance(bookingDouble);
                                    }else {
                                        Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(activity, "Doctor didn't updated their fees", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new AdapterAppointments.Click() {
                        @Override
                        public void onClick(String providerId) {
                            AppointmentsViewerActivity.this.providerId = providerId;
                            addingFav();
                        }
                    });
                    recyclerViewappointments.setLayoutManager(new LinearLayoutManager(AppointmentsViewerActivity.this));
                    recyclerViewappointments.setAdapter(adapterAppointments);
                } else {
                    recyclerViewappointments.setVisibility(View.GONE);
                    noResults.setVisibility(View.VISIBLE);
                    // The empty state names the speciality from the launch intent, and the filter
                    // and search bar is hidden along with the list.
                    specialTxt.setText(specialityName);
                    filterSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getDoctorBySearch(String search){
        ViewModelProviders.of(this).get(AppointmentVm.class).getDoctorBySerachResults(activity, search, userId, latitute, longitute)
                .observe(this,response-> {
                    if (response.getSuccess().equalsIgnoreCase("1")) {
                        // Clearing before reassigning empties the list object that the previous
                        // adapter was built on.
                        list.clear();
                        list = response.getDetails();
                        tv_response0.setVisibility(View.GONE);
                        recyclerViewappointments.setVisibility(View.VISIBLE);
                        // Uses the same callbacks as the speciality list, so call taps from either
                        // mode enter the same wallet check and guard.
                        adapterAppointments = new AdapterAppointments(list, AppointmentsViewerActivity.this, new AdapterAppointments.MyOnClickListener2() {
                            @Override
                            public void onClick(GetSpecialistPojo.Detail data, int check) {
                                if (check == 1) {
                                    Intent intent = new Intent(activity, DoctorDetailsActivity.class);
                                    intent.putExtra("docId", data.getId());
                                    startActivity(intent);
                                } else {
                                    bookingDouble = Double.parseDouble(data.getEmergencyFee());
                                    if (bookingDouble > 0) {
                                        callCount = 0;
                                        doctorId = data.getId();
                                        sessionID = getString(R.string.app_name) + doctorId + patientId;
                                        App.getSingleTonModel().setSessionIdAgora(sessionID);
                                        if (checkClick != 1){
                                            getWalletBalance(bookingDouble);
                                        }else {
                                            Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(activity, "Doctor didn't updated their fees", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, new AdapterAppointments.Click() {
                            @Override
                            public void onClick(String providerId) {
                                AppointmentsViewerActivity.this.providerId = providerId;
                                addingFav();
                            }
                        });
                        recyclerViewappointments.setHasFixedSize(true);
                        recyclerViewappointments.setLayoutManager(new LinearLayoutManager(AppointmentsViewerActivity.this));
                        recyclerViewappointments.setAdapter(adapterAppointments);
                    } else {
                        // A failed search hides the list, shows no empty-state panel, and leaves
                        // the previous adapter attached.
                        recyclerViewappointments.setVisibility(View.GONE);
                        list.clear();
                    }
                });

    }

    /**
     * Sets checkClick first so further call taps are ignored while the request runs. The fee is
     * then compared with the fetched balance: a fee of 500.0 and a balance of 320.0 open the
     * top-up dialog with "180.0", while a balance of 500.0 or more goes straight to the busy
     * check. A reply whose success is not "1" releases the guard.
     */
    private void getWalletBalance(Double bookingPrice){
        checkClick = 1;
        CommonUtils.showProgress(activity,"Please wait...");
        // Stores the doctor id in the app singleton as the user detail before the wallet request
        // is made.
        App.getSingleTonModel().setUserDetail(doctorId);
        registerVm.walletBalResults(activity,userId,"user").observe(this,response->{
            if (response.get("success").toString().equalsIgnoreCase("1")){
                walletAmount = Double.parseDouble(response.get("walletAmount").toString());
                if (bookingPrice > walletAmount){
                    addMoneyDailog(""+(bookingPrice - walletAmount));
                }else {
                    getBusyStatus();
                }
            }else {
                checkClick = 0;
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
            // The progress indicator is dismissed in both branches, after the top-up dialog or
            // busy check has already been started.
            CommonUtils.dismissProgress();
        });
    }

    /**
     * amt is the shortfall produced by concatenating a double, e.g. "180.0", and it prefills the
     * field. Add only goes on to payment when the typed value times 100 is strictly greater than
     * amt times 100. With amt "180.0", typing "200" gives 20000 > 18000 and proceeds, while
     * leaving "180.0" gives 18000 > 18000, which is false, so the error shows. Cancel releases
     * checkClick and closes the dialog.
     */
    private void addMoneyDailog(final String amt) {
        View myview = LayoutInflater.from(activity).inflate(R.layout.dailog_withdraw_money, null);
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(myview);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tvText = (TextView) myview.findViewById(R.id.tv_text);
        tvText.setText("Your wallet has "+amt+" less. Please add "+amt+" to make this call.");
        final EditText amount = (EditText) myview.findViewById(R.id.et_amount);
        amount.setText(amt);
        Button btn_logout = (Button) myview.findViewById(R.id.btn_yes);
        btn_logout.setText("Add");
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double updateAmount = Double.parseDouble(amt);
                tempPrice = amount.getText().toString();
                // Only empty text and the literal "0" are caught here; a value such as "0.0"
                // passes this check and is then rejected by the comparison below.
                if (tempPrice.isEmpty() || tempPrice.equalsIgnoreCase("0")){
                    amount.setError("Please enter an valid amount");
                }else {
                    // Razorpay expects the amount in the smallest currency unit
                    try {
                        AppointmentsViewerActivity.this.amount = Double.parseDouble(tempPrice) * 100;
                    } catch (NumberFormatException e) {
                        amount.setError("Please enter an valid amount");
                        return;
                    }
                    // Math.round turns the paise value into a whole-number string, e.g. 199.99
                    // becomes 19999 paise, sent as "19999".
                    payableAmt = String.valueOf(Math.round(AppointmentsViewerActivity.this.amount));
                    if (AppointmentsViewerActivity.this.amount > updateAmount * 100){
                        getRazorKey();

                    }else{
                        amount.setError("Amount should be greater than "+amt);
                    }
                }
            }
        });
        Button btn_cancel = (Button) myview.findViewById(R.id.btn_editBooking);
        btn_cancel.setText("Cancel");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClick = 0;
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Checkout is opened with the key fetched by getRazorKey and the whole-number paise string in
     * payableAmt. The prefill fields are added only when the profile email or phone is non-empty.
     * Any exception while building the options or opening Checkout is only logged.
     */
    public void startPayment() {
        final Checkout co = new Checkout();
        co.setKeyID(razorKey);
        co.setImage(R.drawable.appicon_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Wallet Recharge");
            options.put("currency", "INR");
            options.put("email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            if (!App.getSharedPre().getProfileModel().getDetails().getEmail().equalsIgnoreCase("")) {
                options.put("prefill.email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            }
            if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
                options.put("prefill.contact", App.getSharedPre().getProfileModel().getDetails().getPhone());
            }
            options.put("amount", payableAmt);
            co.open(this, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * amount here is the rupee text as typed (tempPrice), not the paise value. On success the
     * top-up dialog is closed and the wallet is checked again with the same fee, which goes on to
     * the busy check if the new balance covers it.
     */
    private void addMoneyInWallet(final String amount) {
        registerVm.addMoneyInWalletResults(activity, userId, "user", amount).observe(this,response->{
            if (response.get("success").toString().equalsIgnoreCase("1")){
                alertDialog.dismiss();
                getWalletBalance(bookingDouble);
                Toast.makeText(activity, response.get("message").toString(), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void FindIds() {
        tv_response0 = (TextView) findViewById(R.id.tv_response0);
        searchFeild = (EditText) findViewById(R.id.et_searchFeild);
        noResults = (LinearLayout) findViewById(R.id.ll_noresults);
        specialTxt = (TextView) findViewById(R.id.tv_specialTxt);
        recyclerViewappointments = (RecyclerView) findViewById(R.id.rv_appointments);
        backarrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        filterSearch = (LinearLayout) findViewById(R.id.ll_tb_filter_search);
        appointments = (TextView) findViewById(R.id.tv_tb_appointments);
        appointments.setText(specialityName);
        filterIcon = (ImageView) findViewById(R.id.iv_tb_filter);
        searchIcon = (ImageView) findViewById(R.id.iv_tb_searchiCon);
        searchIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        filterIcon.setVisibility(View.GONE);
    }

    /**
     * Only the back arrow and the search icon are handled; the filter icon is hidden in FindIds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;


            case R.id.iv_tb_searchiCon:
                searchFeild.setVisibility(View.VISIBLE);
                searchFeild.setEnabled(true);
                break;
        }
    }

    public void addingFav() {
        FavouritesVm favouritesVm = ViewModelProviders.of(this).get(FavouritesVm.class);
        favouritesVm.favResults(activity, userId, providerId, type).observe(this, new Observer<FavouritesPojo>() {
            @Override
            public void onChanged(FavouritesPojo favouritesPojo) {
                if (favouritesPojo.getSuccess().equalsIgnoreCase("1")) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example after a call or from the location settings,
        // releases the call-tap guard and clears the outgoing-call flag that callNoti sets.
        checkClick = 0;
        App.getSingleTonModel().setOutGoingCheck(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending busy retry, so onFinish cannot call getBusyStatus after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nothing happens here when GPS is off, because onCreate has already loaded the list in
        // that case; with GPS on, a grant leads to getLocation and a denial loads the list without
        // coordinates.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else if (getIntent().getStringExtra("checkClick").equalsIgnoreCase("1")) {
                specialistList("");
            } else {
                searchDoc();
            }
        }
    }

    /**
     * Builds a voice and video prompt naming the doctor; each of its three buttons only dismisses
     * it.
     */
    private void callingDialog(GetSpecialistPojo.Detail data){
        View myview = LayoutInflater.from(activity).inflate(R.layout.dailog_voice_video, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(myview);
        dailogbox.setCanceledOnTouchOutside(false);
        TextView textView = (TextView)myview.findViewById(R.id.tv_text);
        textView.setText(getString(R.string.callto12)+" "+data.getUsername());
        View voice = myview.findViewById(R.id.iv_voice);
        voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        View video = myview.findViewById(R.id.iv_video);
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        View btn_cancel = myview.findViewById(R.id.btn_editBooking);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }

    /**
     * The transaction is recorded for both outcomes with the typed amount; the wallet credit runs
     * from the observer once the record request answers, and only for a "Success" status.
     */
    private void addTransactions(String status, final String payment_id) {
        ViewModelProviders.of(this).get(AppointmentVm.class).addTransactionResults(activity,userId,"",status,tempPrice,payment_id,"Money Added in wallet","2")
                .observe(this,response->{
                    if (status.equalsIgnoreCase("Success")){
                        addMoneyInWallet(tempPrice);
                    }
                });
    }

    @Override
    public void onPaymentSuccess(String s) {
        addTransactions("Success", s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // A failure brings no payment id into this call, so the recorded id is built from "pay_"
        // followed by the current time in epoch milliseconds.
        addTransactions("Failed", String.valueOf("pay_"+new Date().getTime()));
    }

    /**
     * Stores the session id, token and a duration of 15 in the singleton, then sends the doctor a
     * call notification with the duration as the string "15". Success sets the outgoing flag and
     * opens VideoChatViewActivity. Failure only toasts, and checkClick stays set until onResume.
     */
    private void callNoti(final String sessionID) {
        App.getSingleTonModel().setSessionIdAgora(sessionID);
        App.getSingleTonModel().setTokenId(token);
        App.getSingleTonModel().setDuration(15);
        doctorVm.sendCallNotiResults(activity, doctorId, "1", sessionID, "", userId, token, String.valueOf(App.getSingleTonModel().getDuration())).observe(this, response-> {
            if (response.get("success").toString().equalsIgnoreCase("1")) {
                App.getSingleTonModel().setOutGoingCheck(true);
                startActivity(new Intent(activity,VideoChatViewActivity.class));
            } else {
                Toast.makeText(activity, "Can't initialize call", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for a channel token for the current session; on success the token and app id are stored
     * in the singleton and the token field before callNoti runs, since callNoti sends that field.
     */
    private void getChannelId(){
        registerVm.getChannelIdResults(activity,sessionID,"").observe(this, new Observer<GetChannelIdPojo>() {
            @Override
            public void onChanged(GetChannelIdPojo response) {
                if (response.getSuccess().equalsIgnoreCase("1")){
                    token = response.getDetails().getToken();
                    App.getSingleTonModel().setTokenId(token);
                    App.getSingleTonModel().setAgoraAppId(response.getDetails().getAppId());
                    callNoti(sessionID);
                }else {
                    checkClick = 0;
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each busy answer increments callCount and closes any open busy dialog. The first and second
     * busy answers open a fresh 30 second wait, and the third ends the attempt with a toast and
     * releases the guard. A doctor who is not busy moves the chain on to getChannelId.
     */
    private void getBusyStatus(){
        registerVm.getBusySttaus(activity,doctorId).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")){
                    if (map.get("busyStatus").toString().equalsIgnoreCase("1")){
                        callCount = callCount+1;
                        if (dailogBox2!=null){
                            dailogBox2.dismiss();
                        }
                        if (callCount != 3){
                            busyDialog();
                        }else {
                            checkClick = 0;
                            Toast.makeText(activity, "Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        getChannelId();
                    }
                }else {
                    checkClick = 0;
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * start is reset to 30 and reduced on each tick, so the button counts down 30, 29 and so on;
     * any earlier timer is cancelled first so only one retry is pending. The dialog cannot be
     * closed by back or outside taps, only by Cancel, which also stops the timer and releases the
     * guard. The Wait button only shows a toast.
     */
    private void busyDialog() {
        View myview = LayoutInflater.from(activity).inflate(R.layout.dailog_mark_complete, null);
        dailogBox2 = new AlertDialog.Builder(activity).create();
        dailogBox2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogBox2.setView(myview);
        dailogBox2.setCancelable(false);
        dailogBox2.setCanceledOnTouchOutside(false);
        TextView tv_text = (TextView) myview.findViewById(R.id.tv_text);
        TextView attempt = (TextView) myview.findViewById(R.id.tv_attempt);
        attempt.setVisibility(View.VISIBLE);
        tv_text.setText("Doctor is busy on another call. Please wait you are in queue or you can choose another doctor.");
        start = 30;
        Button yes = (Button)myview.findViewById(R.id.btn_yes);
        yes.setText("Wait (" + start + " s)");
        attempt.setText("Attempt ("+callCount+")");
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // Retry the busy check once the 30 second wait is over
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                yes.setText("Wait (" + start + " s)");
                start -= 1;
            }
            public void onFinish() {
                yes.setText("Calling");
                dailogBox2.dismiss();
                getBusyStatus();
            }
        }.start();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "Please wait, you are in queue.", Toast.LENGTH_SHORT).show();
            }
        });
        Button cancel = (Button)myview.findViewById(R.id.btn_editBooking);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkClick = 0;
                countDownTimer.cancel();
                dailogBox2.dismiss();
            }
        });
        dailogBox2.show();
    }

    /**
     * Fetches the Checkout key each time a top-up is confirmed and opens payment only on success;
     * on failure the top-up dialog stays open.
     */
    private void getRazorKey(){
        appointmentVm.getRazorResults(activity).observe(this, new Observer<GetRazorKeyPojo>() {
            @Override
            public void onChanged(GetRazorKeyPojo response) {
                if (response.getSuccess().equalsIgnoreCase("1")){
                    razorKey = response.getDetails().getRazorpayKey();
                    startPayment();
                }else {
                    Toast.makeText(activity, "Can't initialize payment method", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
