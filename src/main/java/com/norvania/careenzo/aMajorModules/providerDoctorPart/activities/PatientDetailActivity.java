/*
 * Shows one pending booking to the doctor and lets them accept it, reject it or move it to a new
 * time. onCreate reads bookingId from the launching Intent, and patient() loads the booking's
 * details through DoctorVm. Accept and reject each set the shared status field and open a
 * confirmation dialog. Confirming calls bookingDesicion(), which posts bookingId with that status.
 * On success it sets a flag in the App singleton so the pending list drops the row, then goes
 * back. Change schedule passes the shown details to ReScheduleAppointmentActivity instead.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.PatientDetailDoctorPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;

public class PatientDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading,patientName,gender,date,time,consultType,reason,patientAddress,selforFamily;
    private Activity activity;
    private Button acceptBtn,cancelBtn,chnageScheduleBtn;
    /**
     * bookingId comes from the Intent. status is "1" for accept and "2" for reject; onClick writes
     * it before opening a dialog and bookingDesicion reads it. imagePath stays null until the
     * details have loaded.
     */
    private String bookingId,status,imagePath;
    private ImageView patientImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);
        activity = this;
        // findIds must run before patient(), because the observer writes into these views as soon
        // as data arrives.
        findIds();
        // PatientRequestActivity puts bookingId, appointmentType and, for family bookings, family
        // into these extras.
        bookingId = getIntent().getExtras().getString("bookingId");
        patient();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Patient Details");
        heading.setVisibility(View.VISIBLE);
        acceptBtn = findViewById(R.id.btn_accept);
        acceptBtn.setOnClickListener(this);
        cancelBtn = findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
        consultType = findViewById(R.id.tv_consultType);
        reason = findViewById(R.id.tv_reason);
        date = findViewById(R.id.tv_date);
        time = findViewById(R.id.tv_time);
        patientName = findViewById(R.id.tv_patientName);
        patientAddress = findViewById(R.id.tv_patientAddress);
        gender = findViewById(R.id.tv_patientGender);
        patientImage = findViewById(R.id.iv_patientImage);
        chnageScheduleBtn = findViewById(R.id.btn_changeSchedule);
        chnageScheduleBtn.setOnClickListener(this);
        selforFamily = findViewById(R.id.tv_selforMember);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:{
                onBackPressed();
                break;
            }
            // Each button case restyles the buttons so the chosen action looks filled and the
            // others look outlined.
            case R.id.btn_accept:{
                // status is set before the dialog opens so the confirm button sends the right
                // decision; dismissing the dialog leaves it set.
                status = "1";
                acceptBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                acceptBtn.setTextColor(getResources().getColor(R.color.white));
                cancelBtn.setBackgroundResource(R.drawable.whitewithredstrokebutton);
                cancelBtn.setTextColor(getResources().getColor(R.color.colorDarkRed));
                accept();
                break;
            }
            case R.id.btn_cancel:{
                status = "2";
                acceptBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                acceptBtn.setTextColor(getResources().getColor(R.color.blue));
                cancelBtn.setBackgroundResource(R.drawable.redbutton);
                cancelBtn.setTextColor(getResources().getColor(R.color.white));

                reject();

                break;
            }
            // Changing the schedule posts no decision here. It forwards the text currently shown,
            // so if the details have not loaded yet the extras carry the views' current text and a
            // null path.
            case R.id.btn_changeSchedule:{
                acceptBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                acceptBtn.setTextColor(getResources().getColor(R.color.blue));
                cancelBtn.setBackgroundResource(R.drawable.whitewithredstrokebutton);
                cancelBtn.setTextColor(getResources().getColor(R.color.colorDarkRed));
                chnageScheduleBtn.setBackgroundResource(R.drawable.redbutton);
                chnageScheduleBtn.setTextColor(getResources().getColor(R.color.white));

                Intent i = new Intent(activity,ReScheduleAppointmentActivity.class);
                i.putExtra("bookingId",bookingId);
                i.putExtra("patientName",patientName.getText().toString());
                i.putExtra("patAddress",patientAddress.getText().toString());
                i.putExtra("reason",reason.getText().toString());
                i.putExtra("type",consultType.getText().toString());
                i.putExtra("path",imagePath);
                i.putExtra("selfOrFamily",selforFamily.getText().toString());
                startActivity(i);
                break;
            }
        }
    }

    /**
     * ViewModelProviders.of(this) gives a DoctorVm scoped to this activity. The observer is tied
     * to this lifecycle, so it only updates views while the screen is active.
     */
    private void patient(){

        DoctorVm vm = ViewModelProviders.of(this).get(DoctorVm.class);
        vm.patientResults(activity,bookingId).observe(this, new Observer<PatientDetailDoctorPojo>() {
            @Override
            public void onChanged(PatientDetailDoctorPojo pojo) {

                // The server signals success with the string "1", compared case-insensitively; any
                // other value shows the server message as a toast.
                if(pojo.getSuccess().equalsIgnoreCase("1")) {

                    // appointmentType "2" marks a booking for a family member. The list screen
                    // then supplies family as "name (relation)"; any other type is shown as Self.
                    if (getIntent().getExtras().getString("appointmentType").equalsIgnoreCase("2")) {
                        selforFamily.setText(getIntent().getExtras().getString("family"));
                    } else {
                        selforFamily.setText("Self");
                    }

                    // Glide is skipped for an empty image URL, but imagePath is still stored so
                    // the reschedule screen receives the same value.
                    if(!pojo.getDetails().getUserImage().equalsIgnoreCase("")) {
                        Glide.with(activity).load(pojo.getDetails().getUserImage()).into(patientImage);
                    }
                    imagePath = pojo.getDetails().getUserImage();
                    patientAddress.setText(pojo.getDetails().getUserAddress());
                    gender.setText(pojo.getDetails().getUserGender());
                    date.setText(pojo.getDetails().getDate());
                    time.setText(pojo.getDetails().getTime());
                    reason.setText(pojo.getDetails().getReason());
                    patientName.setText(pojo.getDetails().getUserName());

                    // Consult type "1" shows the office label; every other value falls through to
                    // the online label.
                    if(pojo.getDetails().getType().equalsIgnoreCase("1")){
                        consultType.setText(R.string.officeConsult1);
                    }else{
                        consultType.setText(R.string.onlineConsult1);
                    }
                }
                else {
                    Toast.makeText(activity,pojo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the accept confirmation from a custom layout. The transparent window background lets
     * the layout's own shape show, and outside touches cannot dismiss it. Confirm sends the
     * decision and closes the dialog. Edit only closes it, leaving status and the button styling
     * as they are.
     */
    private void accept(){
        final View view = LayoutInflater.from(activity).inflate(R.layout.propt_accept_booking, null);
        final androidx.appcompat.app.AlertDialog dailogbox = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);

        dailogbox.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bookingDesicion();
                dailogbox.dismiss();
            }
        });
        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }
    /**
     * Reuses the same confirm and edit view ids as the accept dialog but relabels the confirm
     * button Reject. The decision sent depends only on status, which is "2" by this point.
     */
    private void reject(){
        final View view = LayoutInflater.from(activity).inflate(R.layout.prompt_reject_booking, null);
        final androidx.appcompat.app.AlertDialog dailogbox = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        Button confirmBtn = view.findViewById(R.id.confirmBooking);
        confirmBtn.setText("Reject");

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                bookingDesicion();
                dailogbox.dismiss();
            }
        });
        view.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }

    /**
     * Posts bookingId with the current status. On success, RemoveAppStatus "1" tells
     * PatientRequestActivity.onResume to remove the row at the stored position. onBackPressed then
     * returns to that list.
     */
    private void bookingDesicion() {
        DoctorVm vm = ViewModelProviders.of(this).get(DoctorVm.class);
        vm.acceptRejectResults(activity,bookingId,status).observe(this, new Observer<AcceptRejectRequestPojo>() {
            @Override
            public void onChanged(AcceptRejectRequestPojo pojo) {
                if(pojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                    App.getSingleTonModel().setRemoveAppStatus("1");
                    onBackPressed();
                }
                else {
                    Toast.makeText(activity,pojo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returning from the reschedule screen resets the change-schedule button to its outlined
     * style, undoing the filled look onClick gave it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chnageScheduleBtn.setBackgroundResource(R.drawable.whitewithredstrokebutton);
        chnageScheduleBtn.setTextColor(getResources().getColor(R.color.colorDarkRed));
    }
}
