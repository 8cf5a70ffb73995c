/*
 * Shows a doctor's details on a payment screen and opens a Razorpay Checkout with fixed options.
 * onCreate reads the doctor id from the intent, falling back to shared preferences, and reads the
 * user and booking values from shared preferences. It then calls doctorDetails to fill the doctor
 * card and startPayment to open Checkout. onResume rereads a page flag from the app's singleton
 * model and toggles the pay-without-insurance row and insurancestatus. Razorpay reports the
 * outcome through onPaymentSuccess and onPaymentError, which only show a toast.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DoctorDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

/**
 * Implementing PaymentResultListener lets Checkout, opened with this activity, deliver its result
 * to onPaymentSuccess or onPaymentError.
 */
public class PaymentTestActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,PaymentResultListener {
    private ImageView backarrow;
    private TextView payment;
    private RadioButton paywithoutrb;
    private LinearLayout llcard;
    private Button confirmNPay;
    private LinearLayout llNewPrice;
    private Spinner yearSpinner, monthSpinner;
    private Button verify;
    private ImageView doctorImage;
    private TextView doctorAddress, doctorName, doctorPrice, doctorPhone;
    private TextView newPrice, appointmentstatus;
    private RelativeLayout paywithoutrl;
    private RelativeLayout expiry;
    private EditText card_number;
    private EditText expiryDate;
    private EditText firstName;
    private EditText lastname;
    private EditText et_ccv;
    private RelativeLayout userinsaurance;
    private String getCoveredInsurance = "";
    /**
     * Stays "0" when the doctor has no online charge; totalprice is only set when a charge exists,
     * so it keeps "" in that case.
     */
    private String getDoctorFees = "0";
    private String bookingType = "";
    private String doctorId;
    private String userId = "";
    private String bookingDate = "";
    private String bookingTime = "";
    private String reason = "";
    private String familySelfType = "1";
    private String relativeId = "";
    private String totalprice = "";
    /**
     * onResume sets "1" when the lab-page flag is "1" and back to "0" when the flag is empty;
     * other flag values keep the previous status.
     */
    private String insurancestatus = "0";
    private String getBookingId="";
    private String bookingDatez = "";
    private String bookingTimez = "";
    private String reasonz = "";
    private String familySelfTypez = "1";
    private String relativeIdz = "";
    private UserSettingVm userSettingVm;
    private int currentYear, currentMonth;
    private int cardYear,cardMonth;
    private String getDoctorId = "";
    private String getPatientId = "";
    private String getBookingIdz = "";
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_test);
        activity = PaymentTestActivity.this;
        FindIds();
        userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);

        payment.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        // getStringExtra returns null for an extra the caller did not put, and the doctor id check
        // below relies on that to fall back.
        getCoveredInsurance = getIntent().getStringExtra("coveredinsurance");
        getDoctorId = getIntent().getStringExtra("doctorId");
        getPatientId = getIntent().getStringExtra("patientId");
        getBookingIdz = getIntent().getStringExtra("bookingId");

        // A doctor id from the intent wins; otherwise the id stored under "doc_id" is used, and
        // doctorDetails requests whichever was chosen.
        if (getDoctorId != null) {
            doctorId = getDoctorId;
        } else {
            doctorId = App.getSharedPre().GetString("doc_id");
        }
        if (getPatientId != null) {
            userId = getPatientId;
        } else {
            userId = App.getSharedPre().getProfileModel().getDetails().getId(); //from shared pref
        }
        userId = App.getSharedPre().getProfileModel().getDetails().getId(); //from shared pref
        // These booking values are read under the keys shown and later forwarded unchanged to
        // InsuranceActivity.
        bookingDate = App.getSharedPre().GetString("bd");
        bookingTime = App.getSharedPre().GetString("bt");
        reason = App.getSharedPre().GetString("resion");
        familySelfType = App.getSharedPre().GetString("font");
        relativeId = App.getSharedPre().GetString("");



        // doctorDetails only registers an observer and startPayment does not use its result, so
        // Checkout opens with its fixed amount whatever fee the doctor record holds.
        doctorDetails();
        startPayment();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the one right after onCreate. With "1" the doctor
        // details are requested again and the pay-without-insurance row is revealed. With "" the
        // new-price row is hidden. Any other value leaves both views and insurancestatus as they
        // were.
        if(com.norvania.careenzo.utils.App.getSingleTonModel().getLabPageCheck().equalsIgnoreCase("1")){
            doctorDetails();
            paywithoutrl.setVisibility(View.VISIBLE);
            insurancestatus= "1";
        }else if(com.norvania.careenzo.utils.App.getSingleTonModel().getLabPageCheck().equalsIgnoreCase("")){
            insurancestatus = "0";
            llNewPrice.setVisibility(View.GONE);
        }

    }

    private void FindIds() {
        appointmentstatus = findViewById(R.id.tv_appointmentStatus);
        paywithoutrl = findViewById(R.id.rl_paywithoutInsurance);
        paywithoutrb = findViewById(R.id.rb_pay);
        paywithoutrb.setOnClickListener(this);
        llcard = findViewById(R.id.ll_card);
        card_number = findViewById(R.id.card_number);
        expiryDate = findViewById(R.id.expiryDate);
        expiryDate.setOnTouchListener(this);
        firstName = findViewById(R.id.cardFirstName);
        lastname = findViewById(R.id.cardLastName);
        et_ccv = findViewById(R.id.et_ccv);
        llNewPrice = findViewById(R.id.ll_newPrice);
        newPrice = findViewById(R.id.tv_priceNewDoctor);
        userinsaurance =  findViewById(R.id.rl_useInsurance);
        userinsaurance.setOnClickListener(this);

        doctorPhone = findViewById(R.id.tv_phoneDoctor);
        doctorName = findViewById(R.id.tv_doctorName);
        doctorAddress = findViewById(R.id.tv_addressDoctor);
        doctorImage = findViewById(R.id.iv_docImage);
        doctorPrice = findViewById(R.id.tv_priceDoctor);
        payment = findViewById(R.id.tv_tb_payment);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        confirmNPay = findViewById(R.id.btn_confirmN_Pay);
        confirmNPay.setOnClickListener(this);

        monthSpinner = findViewById(R.id.monthspinner);
        yearSpinner = findViewById(R.id.yearSpinner);
        expiry = findViewById(R.id.rl_expiry);
        expiry.setOnClickListener(this);
        verify = findViewById(R.id.bt_verify);
        verify.setOnClickListener(this);

    }

    /**
     * Asks AppointmentVm for the record of doctorId and fills the card only when success is "1";
     * any other value leaves the views and fee fields untouched. The observer is bound to this
     * activity's lifecycle.
     */
    private void doctorDetails() {
        AppointmentVm appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        appointmentVm.docResult(activity, doctorId).observe(this, new Observer<DoctorDetailsPojo>() {
            @Override
            public void onChanged(DoctorDetailsPojo doctorDetailsPojo) {
                if (doctorDetailsPojo.getSuccess().equalsIgnoreCase("1")) {
                    // An empty image URL skips Glide, so the image view keeps whatever it showed
                    // before.
                    if (!doctorDetailsPojo.getDetails().getImage().equalsIgnoreCase("")) {
                        Glide.with(activity).load(doctorDetailsPojo.getDetails().getImage()).placeholder(R.drawable.ic_doctor_dummy).into(doctorImage);
                    }
                    doctorAddress.setText(doctorDetailsPojo.getDetails().getAddress());
                    doctorName.setText(doctorDetailsPojo.getDetails().getUsername());
                    // An empty online charge shows a message instead of a blank price. For
                    // example, "" displays "No Fees Available" and sets getDoctorFees to "0",
                    // while "300" displays 300 and copies it into both getDoctorFees and
                    // totalprice.
                    if (doctorDetailsPojo.getDetails().getOnlineCharges().equalsIgnoreCase("")) {
                        doctorPrice.setText("No Fees Available");
                    } else {
                        doctorPrice.setText(doctorDetailsPojo.getDetails().getOnlineCharges());
                    }

                    doctorPhone.setText(doctorDetailsPojo.getDetails().getPhone());
                    if (doctorDetailsPojo.getDetails().getOnlineCharges().equalsIgnoreCase("")) {
                        getDoctorFees = "0";
                    } else {
                        getDoctorFees = doctorDetailsPojo.getDetails().getOnlineCharges();
                        totalprice = getDoctorFees;
                    }

                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only reveals the card layout; nothing in this class hides it again.
            case R.id.rb_pay:
                llcard.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_useInsurance:
                // Hands the booking values to InsuranceActivity; the booking id goes under the key
                // "bookindId" exactly as written, so the receiver must read that key.
                startActivity(new Intent(PaymentTestActivity.this,InsuranceActivity.class)
                        .putExtra("doctorId",doctorId)
                        .putExtra("bookingDate",bookingDate)
                        .putExtra("bookingTime",bookingTime)
                        .putExtra("memberId",relativeId)
                        .putExtra("type",familySelfType)
                        .putExtra("reason",reason)
                        .putExtra("bookindId",getBookingIdz));
                break;

            case R.id.btn_confirmN_Pay:
                // Confirm only switches to the filled blue style; no payment step is started here.
                confirmNPay.setBackgroundResource(R.drawable.buttonshapeblue);
                confirmNPay.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every touch on expiryDate and ACTION_UP does nothing, so touches
        // never reach the field's own handling such as taking focus.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }


    public void startPayment() {
        Checkout checkout = new Checkout();

        /**
         * Replace with your public key
         */
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            // Every option is a literal, so name, description, image, currency, email and amount
            // are the same on each call and are not taken from the fee fields.
            JSONObject options = new JSONObject();

            options.put("name", "Example Clinic");
            options.put("description", "Test Payment");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            options.put("email", "user@example.com");
            options.put("amount", "500");

            // Any exception while building the options or opening Checkout is only logged under
            // "TAG"; the user sees no message.
            checkout.open(this, options);

        } catch(Exception e) {
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * The string Razorpay reports is appended to the toast text, and nothing else is recorded.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(activity, "sucess s sucess"+s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The error code and message are ignored; every failure shows the same toast.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(activity, "failed s failed", Toast.LENGTH_SHORT).show();
    }
}
