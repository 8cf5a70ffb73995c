/*
 * Logs a user in by phone number and one-time code. A login request goes through RegisterVm with
 * the typed number and values from the app-wide user-type singleton. A reply whose success is "1"
 * opens a dialog that collects the code and checks it with matchOtpResults. On a match, the login
 * reply is saved as profile data and the user is routed by the userDetail string. loginDecide sets
 * phone, type and userType, which the dialog and matchOtp reuse, so it has to run first.
 */
package com.norvania.careenzo.login_with_phonenumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalLicenseActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LicenseActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PLicenseActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Map;

public class LoginWithPhoneNumberActivity extends AppCompatActivity implements View.OnClickListener {
    private CountryCodePicker countryCodePicker;
    private EditText phneNumber, password;
    private OtpTextView otpTextView;
    private Button loginbt;
    private ImageView backarrow;
    private TextView log_in;
    private String phone, type, userType, pass, language;
    private Activity activity;
    String regId;
    RegisterVm registerVM;
    /**
     * Read once when the activity object is built, before onCreate. Later changes to userDetail in
     * the singleton do not reach this screen, and getHome calls equalsIgnoreCase on this copy.
     */
    String desig= App.getSingleTonModel().getUserDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_with_phone_number);
        activity = this;
        registerVM = ViewModelProviders.of(this).get(RegisterVm.class);
        findIds();
        // Fetched once here and sent with every login request from this screen, including resends.
        regId = FirebaseInstanceId.getInstance().getToken();
        log_in.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        language = App.getSingletonUserType().getLanguage();
    }

    /**
     * Also registers this activity as the click handler for both the button and the back arrow;
     * onClick tells them apart by view id.
     */
    private void findIds() {
        countryCodePicker=findViewById(R.id.ccp_register);
        phneNumber = findViewById(R.id.et_phoneNumberField);
        loginbt = findViewById(R.id.bt_loginphonenumber);
        loginbt.setOnClickListener(this);
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        log_in=findViewById(R.id.tv_tb_log_in);
        password = findViewById(R.id.et_password);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.bt_loginphonenumber:
                loginDecide();
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }

    private void loginDecide() {
        // Requires at least 10 characters: "98765" (5) fails and "9876543210" (10) passes. No
        // digit check is made, and the number is sent exactly as typed.
        if (phneNumber.getText().toString().length() > 9 && !phneNumber.getText().toString().isEmpty()) {
            phone = phneNumber.getText().toString();
            pass = password.getText().toString();
            type = App.getSingletonUserType().getType();
            userType = App.getSingletonUserType().getUserType();

            // Each call attaches a new observer, tied to this activity's lifecycle, to the
            // LiveData the view model returns. On success the same reply object is handed to the
            // dialog and kept for saving after the code matches. Any other reply shows the server
            // message.
            registerVM.loginResult(activity, type, phone, "", regId, "android", userType, language, "2").observe(LoginWithPhoneNumberActivity.this, new Observer<RegisterPojo>() {
                @Override
                public void onChanged(RegisterPojo registerPojo) {
                    if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                        otpDailog(registerPojo, registerPojo.getMessage());
                    } else {
                        Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            if (phneNumber.getText().toString().length() <= 9)
                phneNumber.setError("Please enter valid mobile number");
            else
                phneNumber.setError("Field required");
        }
    }

    /**
     * Builds a fresh dialog for each successful login reply. The listeners capture registerPojo
     * and message and forward them to matchOtp, so the saved profile comes from this login reply,
     * not from the code check.
     */
    private void otpDailog(RegisterPojo registerPojo, String message) {
        View view = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_otp, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        // The window is transparent, so only the dialog layout's own background shows.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dailogbox.setView(view);
        // Touches outside the dialog are ignored; the edit and resend buttons dismiss it from
        // code.
        dailogbox.setCanceledOnTouchOutside(false);
        final TextView tv_resendbt = view.findViewById(R.id.tv_resendotp);
        TextView text = view.findViewById(R.id.tv_text);
        text.setText("A OTP (One Time Password) is send to your mobile number: " + phone + ". Please enter the OTP below to continue.");

        otpTextView = view.findViewById(R.id.otp_view);

        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            @Override
            public void onOTPComplete(String otp) {
                // Called when the code view reports every digit entered; the code goes straight to
                // verification.
                matchOtp(otp, registerPojo, message);
            }
        });
        tv_resendbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the whole login request with the number still in the field, which opens
                // a new dialog on success; this dialog is then dismissed.
                loginDecide();
                dailogbox.dismiss();
            }
        });
        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }

    private void matchOtp(String otp, final RegisterPojo registerPojo, final String msg) {
        // The reply is a raw Map. "success" and "message" are read through toString, and only a
        // "success" equal to "1" counts as verified.
        registerVM.matchOtpResults(activity, phone, userType, otp, type).observe(LoginWithPhoneNumberActivity.this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    App.getSharedPre().setProfileData(registerPojo);
                    getHome(msg);

                } else {
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Shows the login reply's message, then picks the next screen by comparing desig
     * case-insensitively: "Doctor" opens DoctorMainActivity, and "phar" opens PLicenseActivity.
     * When no value matches, no screen starts, but finishAffinity still runs.
     */
    private void getHome(String message)
    {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (desig.equalsIgnoreCase("doctor")) {
            startActivity(new Intent(activity, DoctorMainActivity.class));

        }else if(desig.equalsIgnoreCase("lab")){
            startActivity(new Intent(activity, LicenseActivity.class));

        }else if(desig.equalsIgnoreCase("phar")){
            startActivity(new Intent(activity, PLicenseActivity.class));

        }
        else if(desig.equalsIgnoreCase("hospital")){
            startActivity(new Intent(activity, HospitalLicenseActivity.class));

        }

        else if(desig.equalsIgnoreCase("user")){
            startActivity(new Intent(activity, MainActivity.class));

        }else if(desig.equalsIgnoreCase("HomeAgecies")){
            startActivity(new Intent(activity, AgencyMainActivity.class));

        }

        // Closes this activity and those beneath it with the same affinity, so Back cannot return
        // to the login flow.
        finishAffinity();
    }


}
