/*
 * Lets the user give a star rating and an optional comment for a booking's doctor. onCreate reads
 * the booking id from the Intent and loads the appointment to show the doctor's name and photo.
 * The rating bar keeps the latest value in a field, and the submit button sends it with the
 * comment, the booking id and the logged-in profile id through UserSettingVm. On success it opens
 * the doctor's details screen using the "docId" extra and closes itself.
 */
package com.norvania.careenzo.aMajorModules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorDetailsActivity;
import com.norvania.careenzo.modelClass.DoctorRatingModel;
import com.norvania.careenzo.pojoClasses.AppointmentDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.UserSettingVm;

public class RateDoctorActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView heading;
    private RatingBar ratingBar;
    /**
     * Stays an empty string until the user moves the rating bar, so a submit without touching it
     * sends "".
     */
    private String rating = "";
    private TextView tv_docName;
    private ImageView iv_docImage;
    private EditText comment;
    private String commetStr = "";

    private String bookingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_doctor);
        findIds();

        // The booking id must be read before getAppointmentDetails runs, because that request uses
        // it.
        bookingId = getIntent().getStringExtra("bookingId");
        getAppointmentDetails();
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Stores the float as text, so 4 stars becomes "4.0" and a half step becomes
                // "3.5"; this is the exact string sent on submit.
                rating = String.valueOf(v);
            }
        });

    }

    /**
     * Only the submit button and the back arrow get this click listener; the rating bar has its
     * own listener set in onCreate.
     */
    private void findIds() {
        tv_docName = findViewById(R.id.tv_docName);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Rate Doctor");
        ratingBar = findViewById(R.id.ratingBar);
        iv_docImage = findViewById(R.id.iv_docImage);
        comment = findViewById(R.id.tv_comment);
        findViewById(R.id.btn_submit).setOnClickListener(this);

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:


                // The comment is read at submit time rather than tracked while typing, so the text
                // sent is whatever the field holds at the click.
                commetStr=comment.getText().toString();
                if (commetStr.isEmpty())
                {
                    commetStr="";
                }
                giverating();

                break;

            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void giverating() {

        // The rater is the id from the stored profile, not an Intent extra, so the rating is
        // always attributed to the logged-in user.
        ViewModelProviders.of(this).get(UserSettingVm.class).setDoctorRating
                (this, App.getSharedPre().getProfileModel().getDetails().getId(), rating,commetStr, bookingId).
                observe(this, new Observer<DoctorRatingModel>() {
                    @Override
                    public void onChanged(DoctorRatingModel doctorRatingModel) {

                        if (doctorRatingModel.getSuccess().equalsIgnoreCase("1")) {
                            // The "docId" extra comes from the launching screen (PdfViewerActivtiy
                            // passes its doctor id); finish() removes this screen so back does not
                            // return to the rating form.
                            startActivity(new Intent(RateDoctorActivity.this, DoctorDetailsActivity.class).putExtra("docId", getIntent().getStringExtra("docId")));
                            finish();
                        } else {
                            Toast.makeText(RateDoctorActivity.this, doctorRatingModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the doctor card from the booking's appointment details; on a success value other than
     * "1" the server message is shown and the card keeps its layout defaults.
     */
    private void getAppointmentDetails() {
        AppointmentVm appointmentVm = ViewModelProviders.of(RateDoctorActivity.this).get(AppointmentVm.class);
        appointmentVm.getAppointmentResults(RateDoctorActivity.this, bookingId)
                .observe(RateDoctorActivity.this, new Observer<AppointmentDetailsPojo>() {
                    @Override
                    public void onChanged(AppointmentDetailsPojo appointment) {
                        if (appointment.getSuccess().equalsIgnoreCase("1")) {
                            // Glide is called only for a non-empty image URL, with the dummy
                            // doctor drawable as placeholder; an empty URL leaves whatever image
                            // the layout defines.
                            if (!appointment.getDetails().getDoctorImage().equalsIgnoreCase("")) {
                                Glide.with(RateDoctorActivity.this).load(appointment.getDetails().getDoctorImage()).placeholder(R.drawable.ic_doctor_dummy).
                                        into(iv_docImage);
                                }
                            tv_docName.setText(appointment.getDetails().getDoctorName());
                        } else {
                            Toast.makeText(RateDoctorActivity.this, appointment.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
