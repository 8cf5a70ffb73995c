/*
 * Shows a requested consultation with a back arrow, a cancel button, and chat, call and video-call
 * entries. Chat opens the chat screen directly. Call, video and cancel each first show a yes/no
 * dialog inflated from its own layout with a transparent window background. Yes on the call or
 * video dialog starts the matching screen, and yes on the cancel dialog leaves this screen. Every
 * dialog looks up the same button ids btn_yes_dialog_req and btn_no_dialog_req, so each of the
 * three layouts must contain both.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class RequestedConsultationActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView requestedConsultation;

    private ImageView backarrow;
    private Button btncancel;
    private Activity activity;
    private LinearLayout chatIcon,callicon,videochat;
    private Context context = RequestedConsultationActivity.this;
    /**
     * The inflater is created once in onCreate and reused for every dialog built here.
     */
    private LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requested_consultation);


        activity = this;

        FindIds();
        requestedConsultation.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);

        // This is assigned after FindIds has registered the click listeners. Clicks cannot be
        // dispatched until onCreate returns, so the dialog methods always find the inflater set.
        layoutInflater = LayoutInflater.from(this);


        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is inflated with a null parent and handed to setView, so the root
                // layout params in the layout file are not applied.
                View dialogView = layoutInflater.inflate(R.layout.dialog_request_cancel, null);
                AlertDialog dailogbox = new AlertDialog.Builder(RequestedConsultationActivity.this).create();
                // The dialog window is built by create(), so getWindow can be used before show.
                // The transparent background lets the inflated layout's own shape show in place of
                // the default dialog frame.
                dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dailogbox.setView(dialogView);
                dialogView.findViewById(R.id.btn_yes_dialog_req).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                        dailogbox.dismiss();
                    }
                });
                dialogView.findViewById(R.id.btn_no_dialog_req).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dailogbox.dismiss();
                    }
                });
                dailogbox.show();
            }
        });




    }

    private void FindIds() {
        requestedConsultation = findViewById(R.id.tv_tb_requestedconsultaion);
        btncancel = findViewById(R.id.req_can_btn_cancel);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        chatIcon = findViewById(R.id.ll_chattIcon);
        chatIcon.setOnClickListener(this);
        callicon = findViewById(R.id.ll_callicon);
        callicon.setOnClickListener(this);
        videochat = findViewById(R.id.ll_videochat);
        videochat.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        // This handles the back arrow and the three contact entries. The cancel button has its own
        // anonymous listener, set in onCreate.
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.ll_chattIcon:
                startActivity(new Intent(activity, ChattingActivity.class));
                break;
            case R.id.ll_callicon:
                callMethod();


                break;

            case R.id.ll_videochat:
                videoMethod();
                break;
        }
    }

    /**
     * A fresh dialog and view are built on every call, so repeated taps create separate dialogs
     * instead of reusing one.
     */
    private void videoMethod() {
        View view1 = layoutInflater.inflate(R.layout.dailogbox_videocall, null);
        AlertDialog dailogbox = new AlertDialog.Builder(this).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view1);
        view1.findViewById(R.id.btn_yes_dialog_req).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video screen is started before the dialog is dismissed; No only dismisses
                // it.
                startActivity(new Intent(activity, VideoCallDoctorActivity.class));
                dailogbox.dismiss();
            }
        });
        view1.findViewById(R.id.btn_no_dialog_req).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();

    }

    /**
     * This follows the same flow as videoMethod, but uses the call confirmation layout and opens
     * the call screen.
     */
    private void callMethod() {
        View view1 = layoutInflater.inflate(R.layout.wantto_call_doctor, null);
        AlertDialog dailogbox = new AlertDialog.Builder(this).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view1);
        view1.findViewById(R.id.btn_yes_dialog_req).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, CallDoctorActivity.class));
                dailogbox.dismiss();
            }
        });
        view1.findViewById(R.id.btn_no_dialog_req).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }
}
