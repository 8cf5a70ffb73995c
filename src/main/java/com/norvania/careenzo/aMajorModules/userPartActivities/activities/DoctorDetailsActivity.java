/*
 * Shows a doctor's profile loaded from the server and offers two actions: opening the appointment
 * booking screen, or starting an emergency video call paid from the user's wallet. The call path
 * is a chain of asynchronous LiveData callbacks: a wallet balance check, an optional top-up
 * through Razorpay Checkout, a busy-status poll with a 30-second countdown dialog, a channel token
 * fetch, and a call notification before the video screen opens. The checkClick flag blocks repeat
 * taps while that chain runs, and each exit point of the chain and onResume clear it. The session
 * id, token, doctor id and duration reach the video screen through the app's singleton model, not
 * through intent extras.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.VideoChatViewActivity;
import com.norvania.careenzo.pojoClasses.DoctorDetailsPojo;
import com.norvania.careenzo.pojoClasses.GetChannelIdPojo;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.utils.CommonUtils;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DoctorDetailsActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    private Activity activity;
    private List<DoctorDetailsPojo.Details> list = new ArrayList<>();
    private Button bookOfficeVisit, btn_callNow;
    private RegisterVm registerVm;
    private DoctorVm doctorVm;
    AppointmentVm appointmentVm;
    private TextView detials, docName, address, docSpeciality, onlineFee;
    private TextView officeFee, about, hospitalNAme, language, tv_offlineFee, tv_emegencyFee, tv_degrees;
    private CardView aboutLl;
    private ImageView backarrow, doctorImage;
    private AppCompatRatingBar ratingBar;
    /**
     * doctorId comes from the "docId" extra. The fee strings stay empty until the details response
     * replaces them with server values, and they drive both the fee rows' visibility and the
     * extras of the booking intent.
     */
    private String doctorId, offlineFeeStr = "", onlineFeeStr = "",emergencyFeeStr = "";
    private LayoutInflater layoutInflater;
    /**
     * payableAmt holds the top-up amount in paise as a whole-number string, ready for the Razorpay
     * "amount" option; sessionID is rebuilt on each call tap.
     */
    private String sessionID, razorKey = "", payableAmt;
    /**
     * Read once when the activity object is constructed, so a stored profile must already exist by
     * then.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private Double amount;
    /**
     * Raw rupee text typed in the top-up dialog, sent unchanged to both the transaction record and
     * the wallet credit request.
     */
    private String tempPrice;
    private Double walletAmount;
    private String token = "";
    /**
     * Counts busy responses since the last call tap; the third one ends the retries.
     */
    int callCount = 0;
    private AlertDialog alertDialog;
    private AlertDialog dailogBox2;
    /**
     * Seconds shown on the busy dialog's wait button, reset to 30 for each dialog.
     */
    int start;
    private CountDownTimer countDownTimer;
    /**
     * Emergency fee as a number, set when the doctor details arrive; the call button and the
     * post-top-up balance recheck both use it.
     */
    private Double bookingDouble;
    /**
     * Set to 1 while the call chain is in flight, so further taps only show a "Please wait" toast.
     */
    int checkClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_details);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        doctorId = getIntent().getExtras().getString("docId");
        activity = this;
        // Views are bound before the details request is issued, so its callback has views to fill.
        FindsIds();
        doctorDetails();
        layoutInflater = LayoutInflater.from(this);
        backarrow.setVisibility(View.VISIBLE);
        detials.setVisibility(View.VISIBLE);
    }

    private void FindsIds() {


        onlineFee = (TextView) findViewById(R.id.profile_fee_amount);
        officeFee = (TextView) findViewById(R.id.profile_fee_officeamount);
        doctorImage = findViewById(R.id.profile_image);
        tv_degrees = findViewById(R.id.tv_degrees);
        docName = findViewById(R.id.profile_name);
        address = findViewById(R.id.tv_addressDoctor);
        ratingBar = findViewById(R.id.rb_ratingDoctorShow);
        docSpeciality = findViewById(R.id.tv_speciality);
        hospitalNAme = findViewById(R.id.tv_hosName);
        language = findViewById(R.id.tv_language);
        about = findViewById(R.id.tv_about);
        aboutLl = findViewById(R.id.aboutLayout);
        tv_emegencyFee=findViewById(R.id.tv_emegencyFee);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        detials = findViewById(R.id.tv_tb_details);
        btn_callNow = findViewById(R.id.btn_callNow);
        btn_callNow.setOnClickListener(this);
        bookOfficeVisit = findViewById(R.id.btn_bookOfficeVisit);
        bookOfficeVisit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.btn_callNow:
                // Only a positive emergency fee can start a call; a fee of "0" or an empty fee
                // parses to 0.0 and shows the toast instead.
                if (bookingDouble>0) {
                    callCount=0;
                    // Concatenates app name, doctor id and user id, so the same user and doctor
                    // always get the same session id.
                    sessionID = getString(R.string.app_name) + doctorId + userId;
                    App.getSingleTonModel().setSessionIdAgora(sessionID);
                    if (checkClick != 1)
                        getWalletBalance(bookingDouble);
                    else
                        Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(activity, "Doctor didn't updated their fees", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_bookOfficeVisit:
                // Gives brief press feedback: the filled blue style appears at once and the
                // Handler restores the outlined style 500 ms later, while the booking screen opens
                // without waiting.
                bookOfficeVisit.setBackgroundResource(R.drawable.buttonshapeblue);
                bookOfficeVisit.setTextColor(getResources().getColor(R.color.white));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bookOfficeVisit.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        bookOfficeVisit.setTextColor(getResources().getColor(R.color.blue));
                    }
                }, 500);
                Intent bookVisit = new Intent(activity, BookAppointmentsActivity.class);
                // Only the online and offline fees are forwarded, as raw strings; the emergency
                // fee stays on this screen.
                bookVisit.putExtra("docId", doctorId);
                bookVisit.putExtra("onlineFee", onlineFeeStr);
                bookVisit.putExtra("offlineFee", offlineFeeStr);
                startActivity(bookVisit);
                break;
        }
    }

    private void doctorDetails() {
        // ViewModelProviders returns the same ViewModel instance for the same owner, so this local
        // shadows the field but refers to the same object.
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        appointmentVm.docResult(activity,doctorId).observe(this, new Observer<DoctorDetailsPojo>() {
            @Override
            public void onChanged(DoctorDetailsPojo listModel) {
                // Any success value other than "1" leaves the screen with its layout defaults.
                if (listModel.getSuccess().equalsIgnoreCase("1")) {
                    // The rating arrives as text and must parse as a float.
                    ratingBar.setRating(Float.parseFloat(listModel.getDetails().getRating()));
                    if (!listModel.getDetails().getImage().equalsIgnoreCase("")) {
                        Glide.with(activity)
                                .load(listModel.getDetails().getImage())
                                .placeholder(R.drawable.ic_doctor_dummy)
                                .into(doctorImage);
                    }
                    onlineFeeStr = listModel.getDetails().getOnlineCharges();
                    offlineFeeStr = listModel.getDetails().getOfflineCharges();
                    emergencyFeeStr=listModel.getDetails().getEmergencyFee();
                    if (!listModel.getDetails().getQualification().equalsIgnoreCase("")) {
                        tv_degrees.setText(listModel.getDetails().getQualification());
                    }
                    // The call button appears only when the emergency status is "1"; otherwise it
                    // keeps its layout visibility.
                    if (listModel.getDetails().getEmergencyStatus().equalsIgnoreCase("1")){
                       btn_callNow.setVisibility(View.VISIBLE);
                    }
                    address.setText(listModel.getDetails().getAddress());

                    officeFee.setText("\u20B9 " + offlineFeeStr);
                    onlineFee.setText("\u20B9 " + onlineFeeStr);
                    tv_emegencyFee.setText("\u20B9 "+emergencyFeeStr);
                    // An empty emergency fee counts as no fee set
                    bookingDouble = emergencyFeeStr.isEmpty() ? 0.0 : Double.parseDouble(emergencyFeeStr);
                    // A row is hidden only for the exact strings "" or "0"; for example "0.00"
                    // would still show as "₹ 0.00".
                    if (emergencyFeeStr.equalsIgnoreCase("")||emergencyFeeStr.equalsIgnoreCase("0")){
                        findViewById(R.id.ll_emegency).setVisibility(View.GONE);
                    }
                    if (offlineFeeStr.equalsIgnoreCase("")||offlineFeeStr.equalsIgnoreCase("0")){
                        findViewById(R.id.ll_office).setVisibility(View.GONE);
                    }
                    if (onlineFeeStr.equalsIgnoreCase("")||onlineFeeStr.equalsIgnoreCase("0")){
                        findViewById(R.id.ll_online).setVisibility(View.GONE);

                    }

                    docName.setText(listModel.getDetails().getUsername() + " (" + listModel.getDetails().getGender() + ")");

                    docSpeciality.setText(listModel.getDetails().getSpeciality());
                    language.setText(listModel.getDetails().getLanguage());
                    // Clinic type "2" shows the hospital name and "1" the clinic name; any other
                    // value hides the line.
                    if (listModel.getDetails().getClinicType().equalsIgnoreCase("2")) {
                        hospitalNAme.setText(listModel.getDetails().getHospitalName());
                    } else if (listModel.getDetails().getClinicType().equalsIgnoreCase("1")) {
                        hospitalNAme.setText(listModel.getDetails().getClinicName());
                    } else {
                        hospitalNAme.setVisibility(View.GONE);
                    }
                    if (!listModel.getDetails().getAbout().equalsIgnoreCase("")) {
                        about.setText(listModel.getDetails().getAbout());
                    } else {
                        aboutLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getWalletBalance(Double bookingPrice) {
        // The flag is set before the request goes out, so taps made while the balance is loading
        // are blocked.
        checkClick=1;
        CommonUtils.showProgress(activity, "Please wait...");
        // Stores the doctor id in the singleton model, where the call flow reads it.
        App.getSingleTonModel().setUserDetail(doctorId);
        registerVm.walletBalResults(activity, userId, "user").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map stringMap) {
                if (stringMap.get("success").toString().equalsIgnoreCase("1")) {
                    walletAmount = Double.parseDouble(stringMap.get("walletAmount").toString());
                    // Example: fee 300 and wallet 120 give a shortfall of 180.0, passed to the
                    // dialog as the text "180.0". When the wallet covers the fee, the flow goes
                    // straight to the busy check.
                    if (bookingPrice > walletAmount) {
                        // Cleared here because the flow pauses in the top-up dialog, and
                        // cancelling that dialog must leave the call button usable.
                        checkClick=0;
                        addMoneyDailog("" + (bookingPrice - walletAmount));
                    } else {
                        getBusyStatus();
                    }
                } else {
                    checkClick = 0;
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                // The progress indicator is dismissed on both success and failure.
                CommonUtils.dismissProgress();
            }
        });
    }

    private void addMoneyDailog(String amt) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dailog_withdraw_money, null);
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.setView(dialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView text = dialogView.findViewById(R.id.tv_text);
        // amt is the shortfall as text, with the decimal part Double formatting gives it, e.g.
        // "180.0".
        text.setText("Your wallet has " + amt + " less. Please add " + amt + " to make this call.");
        EditText amountEt = dialogView.findViewById(R.id.et_amount);
        amountEt.setText(amt);
        Button paymentButton = dialogView.findViewById(R.id.btn_yes);
        paymentButton.setText("Add");
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shortfall acts as the lower bound for the amount typed.
                Double minAmount = Double.parseDouble(amt);
                tempPrice = amountEt.getText().toString();
                if (!tempPrice.isEmpty() && !tempPrice.equalsIgnoreCase("0")) {
                    try {
                        // Converts rupees to paise; for example "180.5" becomes 18050.0. Text that
                        // does not parse sets an error on the field and stops here.
                        amount = (Double.parseDouble(tempPrice)) * 100;
                    } catch (NumberFormatException e) {
                        amountEt.setError("Please enter an valid amount");
                        return;
                    }
                    // Rounds to whole paise, e.g. 18050, because Razorpay takes the amount as an
                    // integer string.
                    payableAmt = String.valueOf(Math.round(amount));
                    // The check is strictly greater than: with a shortfall of 180.0, typing 180
                    // gives 18000, which fails, while 181 gives 18100 and proceeds to fetch the
                    // payment key.
                    if (amount > minAmount * 100) {
                        getRazorKey();
                    } else {
                        amountEt.setError("Amount should be greater than " + amt);
                    }

                } else {
                    amountEt.setError("Please enter an valid amount");
                }
            }
        });
        // Cancel only closes the dialog; checkClick was already cleared before the dialog opened.
        Button editBooking = dialogView.findViewById(R.id.btn_editBooking);
        editBooking.setText("Cancel");
        editBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    public void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        // razorKey must already be filled in by getRazorKey, which is the only caller of this
        // method.
        co.setKeyID(razorKey);
        co.setImage(R.drawable.appicon_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Wallet Recharge");
            options.put("currency", "INR");
            options.put("email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            // The contact prefills are added only when the stored email or phone is non-empty.
            if (!App.getSharedPre().getProfileModel().getDetails().getEmail().equalsIgnoreCase("")) {
                options.put("prefill.email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            }
            if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
                options.put("prefill.contact", App.getSharedPre().getProfileModel().getDetails().getPhone());
            }
            options.put("amount", payableAmt);
            co.open(activity, options);
        } catch (Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    private void addMoneyInWallet(String amount) {
        registerVm.addMoneyInWalletResults(activity, userId, "user", amount).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map stringMap) {
                if (stringMap.get("success").toString().equalsIgnoreCase("1")) {
                    // After a successful credit the dialog closes and the balance check runs again
                    // with the emergency fee, so the call flow continues into the busy check
                    // without another tap.
                    alertDialog.dismiss();
                    getWalletBalance(bookingDouble);
                    Toast.makeText(activity, stringMap.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void addTransactions(String status, String transactionId) {
        // A transaction is recorded for both outcomes, with the typed rupee text as the amount.
        appointmentVm.addTransactionResults(activity, userId, "", status, tempPrice,
                transactionId, "Money Added in wallet", "2").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map stringMap) {
                // The wallet is credited only for a successful payment, once the transaction
                // record call answers, whatever success flag that answer carries.
                if (status.equalsIgnoreCase("Success")) {
                    addMoneyInWallet(tempPrice);
                }
            }
        });
    }

    @Override
    public void onPaymentSuccess(String transactionId) {
        addTransactions("Success", transactionId);
    }

    @Override
    public void onPaymentError(int code, String reason) {
        // On failure the reason text goes where a successful payment passes its transaction id.
        addTransactions("Failed", reason);
    }

    private void callNoti(String session_id) {
        App.getSingleTonModel().setUserDetail(doctorId);
        App.getSingleTonModel().setSessionIdAgora(session_id);
        App.getSingleTonModel().setTokenId(token);
        // The 15 stored here matches the "15" sent with the notification request.
        App.getSingleTonModel().setDuration(15);
        doctorVm.sendCallNotiResults(activity, doctorId, "1", session_id, "", App.getSharedPre().getProfileModel().getDetails().getId(), token, "15").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map stringMap) {
                // Cleared on either response, because this is the last step of the call chain.
                checkClick = 0;
                if (stringMap.get("success").toString().equalsIgnoreCase("1")) {
                    // The video screen reads the session id, token and duration from the singleton
                    // model set above.
                    startActivity(new Intent(activity, VideoChatViewActivity.class));
                } else {
                    Toast.makeText(activity, "Can't initialize call", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getBusyStatus() {
        registerVm.getBusySttaus(activity, doctorId).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map stringMap) {
                if (stringMap.get("success").toString().equalsIgnoreCase("1")) {
                    if (stringMap.get("busyStatus").toString().equalsIgnoreCase("1")) {
                        callCount++;
                        // Any earlier busy dialog is dismissed before a new one can appear.
                        if (dailogBox2 != null) {
                            dailogBox2.dismiss();
                        }
                        // First busy answer gives count 1 and a dialog, the second gives count 2
                        // and another dialog, the third stops with a toast. Each tap therefore
                        // allows at most two 30-second waits.
                        if (callCount != 3)
                            busyDialog();
                        else {
                            checkClick = 0;
                            Toast.makeText(activity, "Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A doctor who is not busy moves the flow on to fetching the call token.
                        getChannelId();
                    }
                } else {
                    checkClick = 0;
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void busyDialog() {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dailog_mark_complete, null);
        dailogBox2 = new AlertDialog.Builder(activity).create();
        dailogBox2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogBox2.setView(dialogView);
        dailogBox2.setCancelable(false);
        dailogBox2.setCanceledOnTouchOutside(false);
        TextView text = (TextView) dialogView.findViewById(R.id.tv_text);
        TextView attemptTV = dialogView.findViewById(R.id.tv_attempt);
        attemptTV.setVisibility(View.VISIBLE);
        String strWait = "Doctor is busy on another call. Please wait you are in queue or you can choose another doctor.";
        text.setText(strWait);
        final Button yes = (Button) dialogView.findViewById(R.id.btn_yes);
        // Resets the displayed seconds for this dialog; onTick shows the value and then decrements
        // it.
        start = 30;
        yes.setText("Wait (" + start + " s)");
        attemptTV.setText("Attempt (" + callCount + ")");
        // Stops any earlier timer, so only one timer can dismiss the dialog and poll again.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Runs for 30 s with 1 s ticks; when it finishes, the dialog closes and the busy status is
        // polled again.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                yes.setText("Wait (" + start + " s)");
                start--;
            }

            @Override
            public void onFinish() {
                yes.setText("Calling");
                dailogBox2.dismiss();
                getBusyStatus();
            }
        }.start();
        // The wait button only shows a toast; the timer alone decides when the next poll happens.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "Please wait, you are in queue.", Toast.LENGTH_SHORT).show();
            }
        });
        Button editBooking = dialogView.findViewById(R.id.btn_editBooking);
        editBooking.setText("Cancel");
        editBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling clears the flag and stops the timer, so no further poll runs.
                checkClick = 0;
                countDownTimer.cancel();
                dailogBox2.dismiss();
            }
        });
        dailogBox2.show();
    }

    private void getChannelId() {
        registerVm.getChannelIdResults(activity, sessionID, "").observe(this, new Observer<GetChannelIdPojo>() {
            @Override
            public void onChanged(GetChannelIdPojo listModel) {
                if (listModel.getSuccess().equalsIgnoreCase("1")) {
                    // The token is kept in the field because callNoti sends it and writes it to
                    // the singleton again.
                    token = listModel.getDetails().getToken();
                    App.getSingleTonModel().setTokenId(token);
                    App.getSingleTonModel().setAgoraAppId(listModel.getDetails().getAppId());
                    callNoti(sessionID);
                } else {
                    checkClick = 0;
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the video or payment screens makes the call button usable again.
        checkClick = 0;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps its onFinish from polling or touching the dialog after the
        // activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    private void getRazorKey() {
        appointmentVm.getRazorResults(activity).observe(this, new Observer<GetRazorKeyPojo>() {
            @Override
            public void onChanged(GetRazorKeyPojo listModel) {
                if (listModel.getSuccess().equalsIgnoreCase("1")) {
                    // The key is fetched again on each top-up attempt, right before Checkout
                    // opens.
                    razorKey = listModel.getDetails().getRazorpayKey();
                    startPayment();
                } else {
                    Toast.makeText(activity, "Can't initialize payment method", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
