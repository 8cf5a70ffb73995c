/*
 * Shows one appointment, chosen by the booking id held in the singleton model, and lets the user
 * accept, reject or cancel it. onCreate binds the views and requests the details from
 * AppointmentVm, then fills the text fields from the reply. Each action button sets a status code
 * and opens a confirmation dialog. Accept and reject confirm through bookingDesicion on
 * AppointmentVm, and cancel confirms through cancelApt on DoctorVm, each sending bookingId with
 * that status. A successful decision calls onBackPressed, which opens the notifications screen and
 * finishes this one.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.AppointmentDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.DoctorVm;

public class AppointmentDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow, docImage;
    private Button acceptBtn, rejectBtn, cancelApt;
    private TextView heading, docname, gender, rescheduleType, reasonForRechedule, reasonForAppointment, newDateTime, oldDateTime, appointmentType;
    /**
     * status holds the code sent with the next decision request. onClick sets it just before the
     * dialog opens, so a confirm always sends the code of the button pressed last.
     */
    private String status, bookingId;
    private LinearLayout reasonRescheduleLl, oldDateTimeLl, accpetRejectLl;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        // The id is copied once for the decision requests. getAppointmentDetails reads the
        // singleton again directly.
        bookingId = App.getSingleTonModel().getBookingId();
        finIds();
        getAppointmentDetails();
    }


    private void finIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);

        docImage = findViewById(R.id.iv_docImage);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Appointment Detail");
        heading.setVisibility(View.VISIBLE);

        acceptBtn = findViewById(R.id.btn_accept);
        acceptBtn.setOnClickListener(this);
        rejectBtn = findViewById(R.id.btn_cancel);
        rejectBtn.setOnClickListener(this);

        docname = findViewById(R.id.tv_docName);
        rescheduleType = findViewById(R.id.tv_rescheduleType);
        gender = findViewById(R.id.tv_docGender);
        reasonForRechedule = findViewById(R.id.tv_reasonforReschedule);
        reasonForAppointment = findViewById(R.id.tv_reasonforAppointment);
        oldDateTime = findViewById(R.id.tv_dateOrTime);
        newDateTime = findViewById(R.id.tv_newDateTime);
        appointmentType = findViewById(R.id.tv_appointmentType);

        reasonRescheduleLl = findViewById(R.id.ll_reasonReschdeule);
        oldDateTimeLl = findViewById(R.id.ll_oldDateTime);
        cancelApt = findViewById(R.id.btn_cancelApt);
        cancelApt.setOnClickListener(this);

        accpetRejectLl = findViewById(R.id.ll_acceptReject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                // Accept sends "1", reject sends "2" and cancel sends "3".
                status = "1";
                accept();

                break;
            case R.id.btn_cancel:
                status = "2";
                reject();

                break;
            case R.id.btn_cancelApt:
                status = "3";
                cancel();

                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void accept() {
        // The accept prompt is shown in a transparent dialog that outside touches cannot close.
        // Confirm sends the decision and then dismisses. The edit button only dismisses, leaving
        // status set without sending anything.
        View view = LayoutInflater.from(activity).inflate(R.layout.propt_accept_booking, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bookingDesicion();
                dailogbox.dismiss();
            }
        });

        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogbox.dismiss();

            }
        });

        dailogbox.show();
    }

    private void reject() {
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_reject_booking, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        // Reject reuses the prompt_reject_booking layout and relabels its confirm button "Reject".
        // cancel below uses the same layout with the label "Cancel".
        Button button = view.findViewById(R.id.confirmBooking);
        button.setText("Reject");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bookingDesicion();
                dailogbox.dismiss();
            }
        });

        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogbox.dismiss();

            }
        });

        dailogbox.show();
    }

    private void cancel() {
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_reject_booking, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        Button button = view.findViewById(R.id.confirmBooking);
        button.setText("Cancel");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel is sent through DoctorVm.acceptRejectResults rather than AppointmentVm,
                // with status "3".
                cancelApt();
                dailogbox.dismiss();
            }
        });

        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogbox.dismiss();

            }
        });

        dailogbox.show();
    }


    private void getAppointmentDetails() {
        ViewModelProviders.of(this).get(AppointmentVm.class).getAppointmentResults(activity, App.getSingleTonModel().getBookingId()).observe(this, new Observer<AppointmentDetailsPojo>() {
            @Override
            public void onChanged(AppointmentDetailsPojo appointmentDetailsPojo) {
                // A success code of "1" fills the screen. Any other code only shows the server
                // message.
                if (appointmentDetailsPojo.getSuccess().equalsIgnoreCase("1")) {

                    // The image loads only when the URL is non-empty. Otherwise the layout's own
                    // image stays. Glide shows the doctor placeholder while loading.
                    if (!appointmentDetailsPojo.getDetails().getDoctorImage().equalsIgnoreCase("")) {
                        Glide.with(activity).load(appointmentDetailsPojo.getDetails().getDoctorImage())
                                .placeholder(R.drawable.ic_doctor_dummy)
                                .into(docImage);
                    }


                    docname.setText(appointmentDetailsPojo.getDetails().getDoctorName());

                    gender.setText(appointmentDetailsPojo.getDetails().getDoctorgender());


                    // Status "1" reads Accepted, "2" Rejected, "4" Completed and "6" Rescheduled.
                    // Any other code leaves rescheduleType as the layout set it.
                    if (appointmentDetailsPojo.getDetails().getStatus().equalsIgnoreCase("1")) {
                        rescheduleType.setText("Appointment Accepted");
                    } else if (appointmentDetailsPojo.getDetails().getStatus().equalsIgnoreCase("2")) {
                        rescheduleType.setText("Appointment Rejected");
                    } else if (appointmentDetailsPojo.getDetails().getStatus().equalsIgnoreCase("4")) {
                        rescheduleType.setText("Appointment Completed");
                    } else if (appointmentDetailsPojo.getDetails().getStatus().equalsIgnoreCase("6")) {
                        // For a rescheduled booking, the accept/reject row appears only when the
                        // stored profile's user type is an empty string. The reason and old date
                        // rows appear for every user type.
                        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")){
                            accpetRejectLl.setVisibility(View.VISIBLE);
                        }
                        reasonRescheduleLl.setVisibility(View.VISIBLE);
                        oldDateTimeLl.setVisibility(View.VISIBLE);
                        // substring(0, 5) keeps the first five characters of the time, so a value
                        // such as "09:30:00" shows as "09:30", joined to the date with " at ".
                        oldDateTime.setText(appointmentDetailsPojo.getDetails().getOldDate() + " at " + appointmentDetailsPojo.getDetails().getOldTime().substring(0, 5));
                        reasonForRechedule.setText(appointmentDetailsPojo.getDetails().getRescheduleReason());
                        rescheduleType.setText("Appointment Rescheduled");
                    }


                    // Only type "1" counts as an office consult. Every other value shows Online
                    // Consult.
                    if (appointmentDetailsPojo.getDetails().getType().equalsIgnoreCase("1")) {
                        appointmentType.setText("Office Consult");
                    } else {
                        appointmentType.setText("Online Consult");

                    }


                    reasonForAppointment.setText(appointmentDetailsPojo.getDetails().getReason());

                    // The current date and time use the same five-character time cut as the old
                    // one.
                    newDateTime.setText(appointmentDetailsPojo.getDetails().getDate() + " at " + appointmentDetailsPojo.getDetails().getTime().substring(0,5));


                } else {
                    Toast.makeText(activity, appointmentDetailsPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the notifications screen is started and this
        // activity finished. The arrow, system back and a successful decision all land there.
        super.onBackPressed();
        Intent intent = new Intent(activity, NotificationsMainActivity.class);
        startActivity(intent);
        finish();
    }

    private void bookingDesicion() {
        // The same AppointmentVm instance as the details request is used. Each confirm registers a
        // new observer tied to this activity's lifecycle.
        ViewModelProviders.of(this).get(AppointmentVm.class).acceptRejectUserAppointmentResults(activity, bookingId, status).observe(this, new Observer<AcceptRejectRequestPojo>() {
            @Override
            public void onChanged(AcceptRejectRequestPojo acceptRejectRequestPojo) {
                if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {

                    Toast.makeText(AppointmentDetailsActivity.this.activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    // After a successful decision the screen leaves through onBackPressed, so the
                    // user ends on the notifications screen.
                    onBackPressed();
                } else {
                    Toast.makeText(AppointmentDetailsActivity.this.activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void cancelApt() {
        ViewModelProviders.of(this).get(DoctorVm.class).acceptRejectResults(activity, bookingId, status).observe(this, new Observer<AcceptRejectRequestPojo>() {
            @Override
            public void onChanged(AcceptRejectRequestPojo acceptRejectRequestPojo) {
                // The reply is handled as in bookingDesicion: success shows the message and goes
                // back, failure only shows the message.
                if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {

                    Toast.makeText(AppointmentDetailsActivity.this.activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
