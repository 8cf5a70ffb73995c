/*
 * Shows a role-picker screen whose buttons record which kind of provider is signing in and then
 * open the sign-in method screen. Each click handler writes a designation string and a numeric
 * type string into two app-wide singletons before starting that screen, and that screen reads both
 * back for its server check and routing. Each handler also repaints the chosen button filled blue
 * with white text and all the others outlined. Of the five role buttons only doctor and hospital
 * stay visible, because setup hides the laboratory, pharmacy and home-agency buttons.
 */
package com.norvania.careenzo.login_modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

public class LoginDesignationActivtiy extends AppCompatActivity implements View.OnClickListener {
    /**
     * Role buttons; every handler restyles all five, so all must be bound in findIds before the
     * first click.
     */
    private Button asdoctor, aslaboratory, aspharmacy, asHospital,asHomeAgecies;
    private TextView login;
    private Activity activity;
    /**
     * Last chosen designation: doctor, lab, phar, hospital or HomeAgecies; the sign-in screen
     * compares these exact strings, ignoring case, to pick the home screen after login.
     */
    private String desiganation = "";
    /**
     * Role code kept as a string, 1 to 5 in the order doctor, lab, phar, hospital, HomeAgecies,
     * and stored in the user-type singleton for the next screen's social-id check.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login_designation);
        // Kept as the Context for the intents built in the click handlers.
        activity = this;
        // Must run before the next line, since it is what binds login; otherwise setVisibility is
        // called on a null view.
        findIds();
        login.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the views and registers this activity as the click listener of every role button; the
     * login text gets no listener.
     */
    private void findIds() {
        asdoctor = (Button) findViewById(R.id.bt_asdoctor);
        asdoctor.setOnClickListener(this);
        aslaboratory = (Button) findViewById(R.id.bt_aslaboratory);
        aslaboratory.setOnClickListener(this);
        aspharmacy = (Button) findViewById(R.id.bt_aspharmacy);
        aspharmacy.setOnClickListener(this);
        asHospital = (Button) findViewById(R.id.bt_ashospital);
        asHospital.setOnClickListener(this);
        login = (TextView) findViewById(R.id.tv_tb_login);
        asHomeAgecies = findViewById(R.id.bt_asHomeAgecies);
        asHomeAgecies.setOnClickListener(this);

        // Hidden buttons keep their listeners, so their handlers run again only if the buttons are
        // made visible.
        aslaboratory.setVisibility(View.GONE);
        aspharmacy.setVisibility(View.GONE);
        asHomeAgecies.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case falls through and does nothing.
        switch (v.getId()) {
            case R.id.bt_asdoctor:
                asDoctor();
                break;
            case R.id.bt_aslaboratory:
                asLaboratory();
                break;
            case R.id.bt_aspharmacy:
                asPharmacy();
                break;
            case R.id.bt_ashospital:
                asHospital();
                break;
            case R.id.bt_asHomeAgecies:
                asHomeAgecy();
                break;
        }
    }

    /**
     * Stores doctor and 1, marks this button as the chosen one, and then opens the sign-in method
     * screen. A later successful social sign-in therefore routes to the doctor home screen.
     */
    private void asDoctor() {
        desiganation = "doctor";
        userType = "1";
        App.getSingleTonModel().setUserDetail(desiganation);
        App.getSingletonUserType().setUserType(userType);
        asdoctor.setBackgroundResource(R.drawable.buttonshapeblue);
        asdoctor.setTextColor(getResources().getColor(R.color.white));
        aslaboratory.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aslaboratory.setTextColor(getResources().getColor(R.color.blueappcolor));
        aspharmacy.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aspharmacy.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHospital.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHospital.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHomeAgecies.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHomeAgecies.setTextColor(getResources().getColor(R.color.blueappcolor));
        startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));

    }

    private void asLaboratory() {
        desiganation = "lab";
        userType = "2";
        App.getSingleTonModel().setUserDetail(desiganation);
        App.getSingletonUserType().setUserType(userType);
        // The new screen is started before the restyling, but startActivity does not run it at
        // once, so the restyled buttons still show if the user comes back.
        startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));
        aslaboratory.setBackgroundResource(R.drawable.buttonshapeblue);
        aslaboratory.setTextColor(getResources().getColor(R.color.white));
        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));
        aspharmacy.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aspharmacy.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHospital.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHospital.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHomeAgecies.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHomeAgecies.setTextColor(getResources().getColor(R.color.blueappcolor));

    }

    /**
     * Same pattern with phar and 3; here the user type is stored before the designation, but both
     * are set before the screen starts.
     */
    private void asPharmacy() {
        desiganation = "phar";
        userType = "3";
        App.getSingletonUserType().setUserType(userType);
        App.getSingleTonModel().setUserDetail(desiganation);
        aspharmacy.setBackgroundResource(R.drawable.buttonshapeblue);
        aspharmacy.setTextColor(getResources().getColor(R.color.white));
        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));
        aslaboratory.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aslaboratory.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHospital.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHospital.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHomeAgecies.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHomeAgecies.setTextColor(getResources().getColor(R.color.blueappcolor));
        startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));
    }

    /**
     * Stores hospital and 4, opens the sign-in method screen and marks the hospital button as
     * chosen.
     */
    private void asHospital() {
        desiganation = "hospital";
        userType = "4";
        App.getSingleTonModel().setUserDetail(desiganation);
        App.getSingletonUserType().setUserType(userType);
        startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));
        asHospital.setBackgroundResource(R.drawable.buttonshapeblue);
        asHospital.setTextColor(getResources().getColor(R.color.white));
        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));
        aslaboratory.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aslaboratory.setTextColor(getResources().getColor(R.color.blueappcolor));
        aspharmacy.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aspharmacy.setTextColor(getResources().getColor(R.color.blueappcolor));
        asHomeAgecies.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHomeAgecies.setTextColor(getResources().getColor(R.color.blueappcolor));
    }

    /**
     * Stores HomeAgecies and 5 and opens the sign-in method screen like the other roles, then also
     * shows an under-development toast.
     */
    private void asHomeAgecy()
    {
        desiganation = "HomeAgecies";
        userType = "5";
        App.getSingleTonModel().setUserDetail(desiganation);
        App.getSingletonUserType().setUserType(userType);
        startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));
        asHomeAgecies.setBackgroundResource(R.drawable.buttonshapeblue);
        asHomeAgecies.setTextColor(getResources().getColor(R.color.white));
        asHospital.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asHospital.setTextColor(getResources().getColor(R.color.blueappcolor));
        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));
        aslaboratory.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aslaboratory.setTextColor(getResources().getColor(R.color.blueappcolor));
        aspharmacy.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aspharmacy.setTextColor(getResources().getColor(R.color.blueappcolor));
        Toast.makeText(activity, "Under Development", Toast.LENGTH_SHORT).show();
    }


}
