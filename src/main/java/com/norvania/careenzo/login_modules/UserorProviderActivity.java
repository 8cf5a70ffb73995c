/*
 * First choice screen that splits sign-in into a plain user path and a provider path, or sends the
 * user to role selection for registration. Both login buttons write type, user detail and user
 * type into the App singletons before opening LoginWithDifferentMenthodsActivity.
 * LoginWithEmailActivity later reads those values to decide whether to show staff login and which
 * screen to open after a successful login.
 */
package com.norvania.careenzo.login_modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

public class UserorProviderActivity extends AppCompatActivity implements View.OnClickListener {

    private Button loginuser,loginprovider;
    private TextView register;
    private Activity activity;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_provider);

         activity = this;
        findIds();

    }

    private void findIds() {

        loginuser =(Button)findViewById(R.id.bt_loginwithuser);
        loginuser.setOnClickListener(this);

        loginprovider =(Button)findViewById(R.id.bt_loginwithprovider);
        loginprovider.setOnClickListener(this);

        register =(TextView) findViewById(R.id.tv_register);
        register.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_loginwithprovider:
                // Provider login is fixed to the doctor role: type "2", detail "doctor", user type
                // "1". With user type "1" the email screen hides its staff login section.
                App.getSingletonUserType().setType("2");
                App.getSingleTonModel().setUserDetail("doctor");
                App.getSingletonUserType().setUserType("1");

                loginprovider.setBackgroundResource(R.drawable.buttonshapeblue);
                loginprovider.setTextColor(getResources().getColor(R.color.white));

                loginuser.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                loginuser.setTextColor(getResources().getColor(R.color.blueappcolor));
                startActivity(new Intent(activity, LoginWithDifferentMenthodsActivity.class));
                break;

            case R.id.bt_loginwithuser:
                        // An empty user type marks a plain user. LoginWithEmailActivity calls
                        // equalsIgnoreCase on this value, so it must hold a non-null value, as set
                        // here, before that screen runs.
                        App.getSingleTonModel().setUserDetail("user");
                        App.getSingletonUserType().setType("1");
                        App.getSingletonUserType().setUserType("");

                loginuser.setBackgroundResource(R.drawable.buttonshapeblue);
                loginuser.setTextColor(getResources().getColor(R.color.white));



                loginprovider.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                loginprovider.setTextColor(getResources().getColor(R.color.blueappcolor));

              Intent intent = new Intent(activity,LoginWithDifferentMenthodsActivity.class);
              // Only this path attaches the "user" extra to the intent.
              intent.putExtra("user","user");
                startActivity(intent);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this,RegisterWithDifferentActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
