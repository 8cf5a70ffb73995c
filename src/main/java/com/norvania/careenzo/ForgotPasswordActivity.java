/*
 * Lets a user request password recovery by email. Submit checks the typed address against a
 * regular expression. If the address matches, it sends the address and the two user type values
 * from App.getSingletonUserType() through RegisterVm. A success reply ("1") shows the server's
 * message, opens LoginWithEmailActivity and finishes this screen; any other reply only shows the
 * message.
 */
package com.norvania.careenzo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.login_with_email.LoginWithEmailActivity;
import com.norvania.careenzo.pojoClasses.ForgotPasswordPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText emailEt ;
    private ImageView backarrow ;
    private TextView heading;
    private Button btnSubmit;
    private Activity activity;
    private String emailString,type,userTpe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        activity = this;
        findIds();
    }
    private void findIds() {
        emailEt = findViewById(R.id.et_email);
        btnSubmit=findViewById(R.id.bt_submitEmail);
        btnSubmit.setOnClickListener(this);
        backarrow=findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading=findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Recover your password");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.bt_submitEmail:
                forGotPass();
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    public boolean emailValidator(String emailString) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\."
                + "[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(emailString);
        return matcher.matches();
    }

    private void forGotPass() {
        // Both type values are read at each submit, so they reflect the singleton's state at the
        // moment of the click.
        type = App.getSingletonUserType().getType();
        userTpe = App.getSingletonUserType().getUserType();
        emailString = emailEt.getText().toString();
        if (!emailValidator(emailString)) {
            // An invalid address only sets an error on the field and sends no request.
            emailEt.setError("Please write proper Format");
        } else {
            RegisterVm registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
            registerVm.forgotPassResults(activity,emailString,type,userTpe).observe(this, new Observer<ForgotPasswordPojo>() {
                @Override
                public void onChanged(ForgotPasswordPojo forgotPasswordPojo) {
                    if (forgotPasswordPojo.getSuccess().equalsIgnoreCase("1")) {
                        Toast.makeText(activity, forgotPasswordPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        // Finishing after opening the login screen removes this screen from the
                        // back stack.
                        startActivity(new Intent(activity,LoginWithEmailActivity.class));
                        finish();
                    }else {
                        Toast.makeText(activity, forgotPasswordPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
