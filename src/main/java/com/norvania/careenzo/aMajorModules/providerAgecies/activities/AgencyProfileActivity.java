/*
 * Shows the agency's profile menu. The clinic image, name and address come from the stored profile
 * and are refreshed on creation and on each resume. Menu rows open AgencyMyProfile,
 * UpdateClinicDetailsActivity and RegisterStaffActivity. Logout clears stored preferences, signs
 * out of Facebook and Firebase, opens UserorProviderActivity and closes the activities behind it.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.UpdateClinicDetailsActivity;
import com.norvania.careenzo.aMajorModules.staffPanel.activities.RegisterStaffActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;
import com.norvania.careenzo.utils.App;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

public class AgencyProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView labName, labAdress,heading;
    private RelativeLayout myProfile, logout,labDetails,registerStaff;
    private ImageView imageView,backarrow;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_profile);
        activity = this;
        findIds();
        showData();
    }

    private void findIds() {
        labAdress=findViewById(R.id.tv_labAdress);
        labName=findViewById(R.id.tv_labName);
        imageView=findViewById(R.id.iv_labImage);
        myProfile=findViewById(R.id.my_profile_rl);
        myProfile.setOnClickListener(this);
        logout=findViewById(R.id.logout_rl);
        logout.setOnClickListener(this);
        backarrow=findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        // This screen shows the top bar's back arrow and sets its heading to "Profile". The back
        // arrow's click is routed to onBackPressed in onClick.
        backarrow.setVisibility(View.VISIBLE);
        heading=findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Profile");
        labDetails=findViewById(R.id.my_labDetails);
        labDetails.setOnClickListener(this);
        registerStaff=findViewById(R.id.my_registerStaff);
        registerStaff.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_profile_rl:
                startActivity(new Intent(activity,AgencyMyProfile.class));
                break;

            case R.id.logout_rl:
                logOut();
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.my_labDetails:
                startActivity(new Intent(activity, UpdateClinicDetailsActivity.class));
                break;
            case R.id.my_registerStaff:
                startActivity(new Intent(activity, RegisterStaffActivity.class));
                break;
        }
    }

    private void logOut()
    {
        // Stored preferences are cleared and both sign-in providers are signed out before the next
        // screen starts, so that screen sees no logged-in state.
        App.getSharedPre().clearPreferences();
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();

        Intent intent=new Intent(activity, UserorProviderActivity.class);
        startActivity(intent);

        Toast.makeText(this, "Successfully logout", Toast.LENGTH_SHORT).show();
        // Called after startActivity, finishAffinity closes this activity and the ones below it in
        // the task that share its affinity. Back then cannot return to the agency screens, while
        // the newly started selection screen stays open.
        finishAffinity();
    }
    private void showData() {
        // An empty clinic image string shows the hospital-building drawable instead of loading a
        // URL.
        if (! App.getSharedPre().getProfileModel().getDetails().getClinicImage().equalsIgnoreCase("")){
        Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getClinicImage()).into(imageView);}
        else {
            imageView.setImageResource(R.drawable.ic_hospital_buildings);
        }
        labName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        labAdress.setText(App.getSharedPre().getProfileModel().getDetails().getClinicAddress());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // showData runs here as well as in onCreate, so clinic data stored while another screen
        // was open appears on return.
        showData();
    }
}
