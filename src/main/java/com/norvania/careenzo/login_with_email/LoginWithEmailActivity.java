/*
 * Email and staff sign-in screen that validates the typed email and password, sends them through a
 * view model and routes to a role-specific home screen on success. onCreate reads the user type
 * left in the App singleton by the earlier choice screens to decide whether the staff login
 * section is shown and which staff type to send. onClick sets check to pick regular or staff
 * login, and loginDecide runs the shared validation before dispatching. Both login paths observe
 * LiveData from their view model and treat the string "1" as success.
 */
package com.norvania.careenzo.login_with_email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.ForgotPasswordActivity;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalLicenseActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LicenseActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PLicenseActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.StaffMainActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.StaffRegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.StaffVm;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginWithEmailActivity extends AppCompatActivity implements View.OnClickListener {
    private Button loginbt,loginStaff;
    private TextView forgotPass,log_in;
    private ImageView backarrow;
    private EditText emailEt,passwordEt;
    private Activity activity;
    private Toast toast;
    private String type,userType;
    private RegisterVm registerVM;private StaffVm staffVm;
    private String emailID,password,language;
    /**
     * 1 when the email login button was pressed, 2 for the staff login button; loginDecide
     * branches on it.
     */
    private int check;
    /**
     * Staff type sent with a staff login: "1" when the user type is "2", "2" when it is "3", and
     * never assigned otherwise.
     */
    private String staffType;
    private LinearLayout staffLoginLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_with_email);

        // Both view models are scoped to this activity, so they survive configuration changes
        // while the screen is alive.
        registerVM = ViewModelProviders.of(this).get(RegisterVm.class);
        staffVm = ViewModelProviders.of(this).get(StaffVm.class);

        activity = this;
        findIds();

     // equalsIgnoreCase is called on this value, so the singleton's user type must be non-null
     // before this screen opens. The shown entry screens set "", "1" or "4", and each of these
     // hides the staff section.
     userType = App.getSingletonUserType().getUserType();
     if(userType.equalsIgnoreCase("2")){
     staffType = "1";
     staffLoginLinearLayout.setVisibility(View.VISIBLE);
     }
     else
         if(userType.equalsIgnoreCase("3")){
         staffType = "2";
         staffLoginLinearLayout.setVisibility(View.VISIBLE);
         }
         else {
         staffLoginLinearLayout.setVisibility(View.GONE);
     }

        log_in.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        // Language is read once here and passed with every regular login request.
        language = App.getSingletonUserType().getLanguage();
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setDatainFields() {
    if(userType.equalsIgnoreCase("")){
        emailEt.setText("user@mail.example");
    }
    else
        if(userType.equalsIgnoreCase("1")){
        emailEt.setText("doc@mail.example");
    }
    else
        if(userType.equalsIgnoreCase("2")){
        emailEt.setText("lab1@mail.example");
    }
    else
        if(App.getSingletonUserType().getUserType().equalsIgnoreCase("3")){
        emailEt.setText("ph@mail.example");
    }
    else if(App.getSingletonUserType().getUserType().equalsIgnoreCase("4")){
            emailEt.setText("hos1@mail.example");
        }

    else if(App.getSingletonUserType().getUserType().equalsIgnoreCase("5")){
            emailEt.setText("agency@mail.example");
        }

        toast = Toast.makeText(activity, "Temporary data added to fields", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }

    private void findIds() {
        forgotPass =(TextView)findViewById(R.id.tv_forgotPass);
        forgotPass.setOnClickListener(this);
        backarrow = (ImageView)findViewById(R.id.iv_tb_backarrow);
        log_in = (TextView)findViewById(R.id.tv_tb_log_in);
        loginbt=(Button)findViewById(R.id.bt_loginemail);
      emailEt =(EditText)findViewById(R.id.et_email);
       passwordEt =(EditText)findViewById(R.id.et_password1);
      loginbt.setOnClickListener(this);

        loginStaff = (Button)findViewById(R.id.bt_loginStaff);
        loginStaff.setOnClickListener(this);
      staffLoginLinearLayout = (LinearLayout)findViewById(R.id.ll_loginStaff);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_loginemail:
                check = 1;
                loginDecide();
                break;
            case R.id.tv_forgotPass:
                startActivity(new Intent(activity,ForgotPasswordActivity.class));
                break;
            case R.id.bt_loginStaff:
                check = 2;
                // Staff login captures the fields here, before validation, because loginStaff
                // sends emailID and password rather than reading the views again.
                emailID = emailEt.getText().toString();
                password = passwordEt.getText().toString();
                loginDecide();
                break;
        }
    }

    /**
     * Both buttons share one check: the email must match emailValidator and the password must have
     * at least 7 characters. On failure each failing field gets its own error, so both can show at
     * once; for example "a@b" with "abc" marks both fields.
     */
    private void loginDecide() {
        if(emailValidator(emailEt.getText().toString())&&passwordEt.getText().length()>=7){
            if(check==1)
                login();
            else
                loginStaff();
        }else {
            if(!emailValidator(emailEt.getText().toString()))
                emailEt.setError("Please write proper Format");
            if(passwordEt.getText().toString().length()<7)
                passwordEt.setError("Minimum 8 character required");
        }

    }

    private void login() {

        // The regular path reads the fields itself at submit time and refreshes type and user type
        // from the singleton, so the values chosen on earlier screens are what is sent.
        emailID =  emailEt.getText().toString();
          password=  passwordEt.getText().toString();

        type = App.getSingletonUserType().getType();
        userType = App.getSingletonUserType().getUserType();
        // The Firebase Instance ID token is sent with the login along with the platform string
        // "android".
        String token = FirebaseInstanceId.getInstance().getToken();
        // The returned LiveData is observed with this activity as lifecycle owner, so the callback
        // only fires while the activity is at least started.
        registerVM.loginResult(activity,type,emailID,password,token,"android",userType,language,"1")
        .observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, " You have logged in successfully. (Welcome to MedApp)", Toast.LENGTH_SHORT).show();
                            // 1 for doctor
                            //2 for laboratory
                            //3 for pharmacy
                            //4 for hospitals
                             //User

                    App.getSharedPre().setProfileData(registerPojo);

                            // The destination comes from the user detail saved by the choice
                            // screens, not from the server reply. The shown screens set "doctor",
                            // "hospital" or "user", and a value matching none of the six branches
                            // starts nothing.
                            String userDetail = App.getSingleTonModel().getUserDetail();

                            if (userDetail.equalsIgnoreCase("doctor")) {

                                startActivity(new Intent(activity, DoctorMainActivity.class));

                            }
                            else if (userDetail.equalsIgnoreCase("lab")) {
                                startActivity(new Intent(activity, LicenseActivity.class));
                            }

                            else if (userDetail.equalsIgnoreCase("phar")) {
                                startActivity(new Intent(activity, PLicenseActivity.class));
                            }
                            else if (userDetail.equalsIgnoreCase("hospital")) {
                                startActivity(new Intent(activity, HospitalLicenseActivity.class));
                            }
                            else if (userDetail.equalsIgnoreCase("user")) {
                                startActivity(new Intent(activity, MainActivity.class));
                            }
                            else if (userDetail.equalsIgnoreCase("HomeAgecies"))
                                startActivity(new Intent(activity, AgencyMainActivity.class));

                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to the login screens. It runs after any successful login, even
                    // if no branch started a screen.
                    finishAffinity();
                            }
                else {
                    // On failure the server's message is shown and the user stays on this screen
                    // to retry.
                    Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });





}



    public  boolean emailValidator(String email)
    {
        Pattern pattern;
        Matcher matcher;


        String EMAIL_PATTERN1 = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

        pattern = Pattern.compile(EMAIL_PATTERN1);

        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * Sends the email and password captured in onClick with the staff type chosen in onCreate. On
     * success the staff record is saved, StaffMainActivity opens and the server message is shown,
     * while this screen is not finished.
     */
    private void loginStaff() {

        staffVm.loginStaffResults(activity,emailID,password, staffType).observe(this, new Observer<StaffRegisterPojo>() {
            @Override
            public void onChanged(StaffRegisterPojo staffRegisterPojo) {

                if(staffRegisterPojo.getSuccess().equalsIgnoreCase("1")){
                    App.getSharedPre().setStaffData(staffRegisterPojo);
                    startActivity(new Intent(activity, StaffMainActivity.class));
                    Toast.makeText(activity, staffRegisterPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }
                else {
                    Toast.makeText(activity, staffRegisterPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
