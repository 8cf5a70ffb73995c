/*
 * Shows a verification screen whose Verify button opens a congratulation dialog. The dialog's Done
 * button picks the next screen from the user kind held in the shared singleton model. It then
 * clears the whole task, so the earlier screens cannot be reached with back.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalLicenseActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LicenseActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PLicenseActivity;
import com.norvania.careenzo.utils.App;

public class OtpVerificationActivity extends AppCompatActivity {

    private Button verifybtn;
    private Activity activity;
    private TextView verification;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_otp_verification);
        // Kept so that the nested click listeners can use it as the Intent context.
        activity = this;


        findIds();
        // findIds must already have run so that this field is bound.
        verification.setVisibility(View.VISIBLE);

        verifybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open dialog
                View layout = LayoutInflater.from(OtpVerificationActivity.this)
                        .inflate(R.layout.cogratulation_phone_number, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(OtpVerificationActivity.this);
                // The dialog is created first so that its window can get a transparent background,
                // letting the inflated layout's own shape show instead of the default frame.
                final AlertDialog alert = builder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Setting the view after create works here because it still happens before show.
                alert.setView(layout);

                layout.findViewById(R.id.bt_done).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compared, ignoring case, against five keys: "doctor", "lab", "phar",
                        // "hospital" and "user". For example, "Doctor" opens DoctorMainActivity.
                        String userDetail = App.getSingleTonModel().getUserDetail();
                        if (userDetail.equalsIgnoreCase("doctor")) {
                            startActivity(new Intent(activity, DoctorMainActivity.class));

                        } else if (userDetail.equalsIgnoreCase("lab")) {
                            startActivity(new Intent(activity, LicenseActivity.class));

                        } else if (userDetail.equalsIgnoreCase("phar")) {
                            startActivity(new Intent(activity, PLicenseActivity.class));
                        } else if (userDetail.equalsIgnoreCase("hospital")) {
                            startActivity(new Intent(activity, HospitalLicenseActivity.class));

                        } else if (userDetail.equalsIgnoreCase("user")) {
                            startActivity(new Intent(activity, MainActivity.class));
                        }
                        // Closes this activity and every activity below it in the task after the
                        // next screen has been started, so that screen becomes the new root.
                        finishAffinity();

                    }
                });
                // Nothing appears until show is called, by which time the Done listener is already
                // attached.
                alert.show();

            }
        });
    }

    private void findIds() {
        verifybtn = findViewById(R.id.bt_verify);
        verification = findViewById(R.id.tv_tb_verification);
    }

}
