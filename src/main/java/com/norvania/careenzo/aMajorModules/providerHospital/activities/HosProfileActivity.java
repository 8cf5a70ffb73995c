/*
 * Hub screen for a hospital provider that shows the clinic image, name and address from the stored
 * profile and routes taps on its rows to other activities, or logs out. showData runs in onCreate
 * and again in every onResume. Returning from HosMyProfileActivity or UpdateClinicDetailsActivity
 * therefore shows whatever those screens saved into shared preferences. Logging out clears stored
 * preferences, signs out of Facebook and Firebase, opens UserorProviderActivity and finishes the
 * task's activities.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.UpdateClinicDetailsActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PMyMedicinesActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PaymentActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.MyStaffLabOrPharmacyActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.RegisterStaffActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

public class HosProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * myProfile and logout point at the same views as myProfileRl and logoutRl. Both lookups
     * register this activity as the listener, so each view reports its id once to onClick.
     */
    private RelativeLayout myProfile, registerStaff,logout;
    private ImageView backarrow;
    private TextView heading,labName,labAdress;
    private Activity activity;
    private ImageView imageView;
    private RelativeLayout labDetails,myTestsRl,myProfileRl,paymentRl,logoutRl,manageDocumentRl;

    private RelativeLayout staffMembers;
    private TextView pharmacyName,pharmacyAdress;
    private ImageView pharmacyImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_profile);
        activity=HosProfileActivity.this;
        findIds();
        showData();


    }

    private void findIds() {
        labAdress=findViewById(R.id.tv_labAdress);
        labName=findViewById(R.id.tv_labName);
        imageView=findViewById(R.id.iv_labImage);
        myProfile = findViewById(R.id.my_profile_rl);
        myProfile.setOnClickListener(this);
        logout=findViewById(R.id.logout_rl);
        logout.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        // The shared top bar's back arrow and heading are shown here, and the heading is set to
        // "Profile" in code.
        backarrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Profile");
        labDetails=findViewById(R.id.my_labDetails);
        labDetails.setOnClickListener(this);
        pharmacyAdress=findViewById(R.id.tv_pharmacyAddress);
        pharmacyImage=findViewById(R.id.iv_pharmacyImage);
        pharmacyName=findViewById(R.id.tv_pharmacyName);
        myProfileRl=findViewById(R.id.my_profile_rl);
        myProfileRl.setOnClickListener(this);
        myTestsRl=findViewById(R.id.my_test_rl);
        myTestsRl.setOnClickListener(this);
        paymentRl=findViewById(R.id.payment_rl);
        paymentRl.setOnClickListener(this);
        logoutRl =  findViewById(R.id.logout_rl);
        logoutRl.setOnClickListener(this);
        labDetails=findViewById(R.id.my_labDetails);
        labDetails.setOnClickListener(this);
        registerStaff=findViewById(R.id.my_registerStaff);
        registerStaff.setOnClickListener(this);
        staffMembers=findViewById(R.id.my_staffMembers);
        staffMembers.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Routes by the tapped row's id, and ids without a case are ignored. Note that my_test_rl
        // opens PMyMedicinesActivity.
        switch (v.getId()){
            case  R.id.my_test_rl:
                startActivity(new Intent(activity, PMyMedicinesActivity.class));
                break;
                case R.id.payment_rl :
                    startActivity(new Intent(activity, PaymentActivity.class));
                    break;
                case R.id.my_labDetails:
                    startActivity(new Intent(activity, UpdateClinicDetailsActivity.class));
                    break;
                case R.id.iv_tb__doc_backarrow:
                    onBackPressed();
                    break;
                case R.id.my_profile_rl :
                    startActivity(new Intent(HosProfileActivity.this, HosMyProfileActivity.class));
                    break;
                case R.id.logout_rl:
                    // The stored profile is cleared first, then the Facebook and Firebase
                    // sessions. The chooser screen is started before finishAffinity, so the new
                    // activity is launched before this one and the activities below it in the task
                    // are finished.
                    App.getSharedPre().clearPreferences();
                    LoginManager.getInstance().logOut();
                    FirebaseAuth.getInstance().signOut();
                    startActivity(new Intent(activity,UserorProviderActivity.class));
                    Toast.makeText(activity, "Successfully logout", Toast.LENGTH_SHORT).show();
                    activity.finishAffinity();
                    break;
            case R.id.my_registerStaff:
                startActivity(new Intent(activity, RegisterStaffActivity.class));
                break;
                case R.id.my_staffMembers:
                    startActivity(new Intent(activity, MyStaffLabOrPharmacyActivity.class));
                    break;



        }
    }
    /**
     * Repeats the same logout sequence as the logout_rl case, using this activity as the context.
     */
    private void logOut() {
        App.getSharedPre().clearPreferences();
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        startActivity(new Intent( HosProfileActivity.this, UserorProviderActivity.class));
        Toast.makeText(this, "Successfully logout", Toast.LENGTH_SHORT).show();
        finishAffinity();
    }

    private void showData() {
        // Writing the check as "".equals(...) means a null clinic image does not throw; null takes
        // the Glide branch like any non-empty value.
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getClinicImage())){
            Glide.with(HosProfileActivity.this).load(App.getSharedPre().getProfileModel().getDetails().getClinicImage()).into(imageView);
        }
        else {
            // An empty clinic image shows the license_img drawable instead.
            imageView.setImageResource(R.drawable.license_img);
        }
       labName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
       labAdress.setText(App.getSharedPre().getProfileModel().getDetails().getClinicAddress());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header on every return to this screen, including right after onCreate, so
        // edits made on other screens appear without a restart.
        showData();
    }
}
