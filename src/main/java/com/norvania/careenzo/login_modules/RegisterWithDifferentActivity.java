/*
 * Lets a new account holder pick a registration role from three buttons, records that choice in
 * the App-wide singletons and then opens RegisterActivity. onClick maps each button id to one
 * handler. Every handler writes the user detail and type values and repaints the picked button
 * solid blue with white text. It turns the other two white with a blue stroke and then starts the
 * registration screen. The stored user detail is what LoginWithEmailActivity later reads to choose
 * the screen opened after a successful login.
 */
package com.norvania.careenzo.login_modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.RegisterActivity;
import com.norvania.careenzo.utils.App;

public class RegisterWithDifferentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Role text handed to the singleton's user detail; it starts empty and only the doctor and
     * hospital handlers set it.
     */
    private String desiganation="";
    private String userType;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_different);

        activity=this;

        findId();
    }

    private Button asdoctor, aslaboratory, aspharmacy;

    private void findId() {


        // Each button reports to this activity's onClick, which tells them apart by view id.
        asdoctor = (Button) findViewById(R.id.bt_asdoctor);
        asdoctor.setOnClickListener(this);

        aslaboratory = (Button) findViewById(R.id.bt_aslaboratory);
        aslaboratory.setOnClickListener(this);

        aspharmacy = (Button) findViewById(R.id.bt_aspharmacy);
        aspharmacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_asdoctor:
                asDoctor();
                break;
            case R.id.bt_aslaboratory:
                asLaboratory();
                break;
            // The pharmacy button runs asHospital, so picking it stores the detail "hospital" and
            // user type "4".
            case R.id.bt_aspharmacy:
                asHospital();
                break;
        }
    }


    /**
     * Stores detail "user", type "1" and an empty user type, the same three values the plain-user
     * login button in UserorProviderActivity writes.
     */
    private void asLaboratory() {
        App.getSingleTonModel().setUserDetail("user");
        App.getSingletonUserType().setType("1");
        App.getSingletonUserType().setUserType("");

        aslaboratory.setBackgroundResource(R.drawable.buttonshapeblue);
        aslaboratory.setTextColor(getResources().getColor(R.color.white));

        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));

        aspharmacy.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aspharmacy.setTextColor(getResources().getColor(R.color.blueappcolor));

        startActivity(new Intent(activity,RegisterActivity.class));

    }

    /**
     * Stores detail "doctor" and user type "1"; unlike the other two handlers it leaves the
     * singleton's type value as it was.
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

        startActivity(new Intent(activity,RegisterActivity.class));
    }


    private void asHospital() {
        desiganation = "hospital";
        userType = "4";

        App.getSingleTonModel().setUserDetail(desiganation);
        App.getSingletonUserType().setUserType(userType);


        aspharmacy.setBackgroundResource(R.drawable.buttonshapeblue);
        aspharmacy.setTextColor(getResources().getColor(R.color.white));

        asdoctor.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        asdoctor.setTextColor(getResources().getColor(R.color.blueappcolor));

        aslaboratory.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        aslaboratory.setTextColor(getResources().getColor(R.color.blueappcolor));

        startActivity(new Intent(activity,RegisterActivity.class));
    }

}
