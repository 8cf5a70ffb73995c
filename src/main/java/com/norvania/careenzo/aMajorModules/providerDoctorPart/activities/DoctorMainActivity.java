/*
 * Hosts the doctor's five-tab home screen: each tab swaps one fragment into doctorContainer and
 * toggles paired gray and blue bottom-bar layouts plus the top-bar switch, banner and heading. A
 * notification flag in the app singleton decides whether the screen opens on Appointments or on
 * Home. On each resume the activity asks DoctorVm for the emergency status, which sets the switch
 * and a red or blue top bar, and it also sends a busy status of "0". Toggling the switch sends the
 * new emergency status through setEmergency, but only a non-empty, non-zero emergency fee in the
 * stored profile lets it send "1".
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.BottomAppointmentsFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_MyChatFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_QRSacnnerFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_SettingsFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.DoctorHomeFragment;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.google.firebase.iid.FirebaseInstanceId;
import com.suke.widget.SwitchButton;

import java.util.Map;

public class DoctorMainActivity extends AppCompatActivity implements View.OnClickListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Kept as a field so the anonymous observers and listeners can pass the activity as a context.
     */
    private Activity activity=DoctorMainActivity.this;
    private LinearLayout homeGray, homeBlue;
    private LinearLayout statusGray, statusBlue;
    private LinearLayout appointmentGray, appointmentBlue;
    private LinearLayout chatGray, chatBlue;
    private LinearLayout settingGray, settingBlue;
    private LinearLayout qlickHealthTxt;
    private TextView heading;
    private SwitchButton switchButton;
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; see
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Read once from the stored profile when the activity object is built, so a profile must
     * already be saved before this screen starts, and later profile changes do not update this
     * value.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    RelativeLayout rl_topbarBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_main);
        findIds();

        // A value of "1" opens Appointments and then clears the flag, so a later recreation of the
        // activity falls back to Home instead of opening Appointments again.
        if (App.getSingleTonModel().getCheckNoti().equalsIgnoreCase("1")) {
            appointmentGrayMethod();
            App.getSingleTonModel().setCheckNoti("");
        } else {
            homeGrayMethod();
        }
    }

    /**
     * Only the gray layouts get click listeners; the selected tab shows its blue layout, which has
     * none, so tapping the active tab does nothing and never rebuilds its fragment.
     */
    private void findIds() {
        rl_topbarBg = findViewById(R.id.rl_topbarBg);
        switchButton = findViewById(R.id.switch_button_doc);

        homeGray = findViewById(R.id.ll_bnb_doc_home_gray);
        homeGray.setOnClickListener(this);
        homeBlue = findViewById(R.id.ll_bnb_doc_home_blue);

        statusGray = findViewById(R.id.ll_bnb_doc_status_gray);
        statusGray.setOnClickListener(this);
        statusBlue = findViewById(R.id.ll_bnb_doc_status_blue);

        appointmentGray = findViewById(R.id.ll_bnb_doc_appoint_gray);
        appointmentGray.setOnClickListener(this);
        appointmentBlue = findViewById(R.id.ll_bnb_doc_appoint_blue);

        chatGray = findViewById(R.id.ll_bnb_doc_chat_gray);
        chatGray.setOnClickListener(this);
        chatBlue = findViewById(R.id.ll_bnb_doc_chat_blue);

        settingGray = findViewById(R.id.ll_bnb_doc_setting_gray);
        settingGray.setOnClickListener(this);
        settingBlue = findViewById(R.id.ll_bnb_doc_setting_blue);

        qlickHealthTxt = findViewById(R.id.ll__tb_qlickhealthtext);
        qlickHealthTxt.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);

        // Registered here, before onCreate calls a tab method, which then sets the switch's
        // visibility.
        switchButton.setOnCheckedChangeListener(DoctorMainActivity.this);
    }

    /**
     * Replaces whatever fragment is in doctorContainer without adding to the back stack, so Back
     * never steps through earlier tabs and goes straight to the double-press exit check.
     */
    private void getfragment(Fragment fragment) {
        FragmentTransaction fmt = getSupportFragmentManager().beginTransaction();
        fmt.replace(R.id.doctorContainer, fragment);
        fmt.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bnb_doc_home_gray:
                homeGrayMethod();
                break;
            case R.id.ll_bnb_doc_status_gray:
                statusGrayMethod();
                break;
            case R.id.ll_bnb_doc_appoint_gray:
                appointmentGrayMethod();
                break;
            case R.id.ll_bnb_doc_chat_gray:
                chatGrayMethod();
                break;
            case R.id.ll_bnb_doc_setting_gray:
                settingGrayMethod();
                break;
        }
    }

    /**
     * Every tab method shows its own blue layout and the other four gray ones. Adding a tab means
     * updating all five methods. Home alone shows the switch. Home and Status show the
     * qlickHealthTxt banner and hide the heading.
     */
    private void homeGrayMethod() {
        // A new fragment instance is created on each tab switch, so a tab's fragment state is not
        // kept when the doctor leaves it and comes back.
        getfragment(new DoctorHomeFragment());
        homeGray.setVisibility(View.GONE);
        homeBlue.setVisibility(View.VISIBLE);
        statusGray.setVisibility(View.VISIBLE);
        statusBlue.setVisibility(View.GONE);
        appointmentGray.setVisibility(View.VISIBLE);
        appointmentBlue.setVisibility(View.GONE);
        chatGray.setVisibility(View.VISIBLE);
        chatBlue.setVisibility(View.GONE);
        settingGray.setVisibility(View.VISIBLE);
        settingBlue.setVisibility(View.GONE);
        switchButton.setVisibility(View.VISIBLE);
        qlickHealthTxt.setVisibility(View.VISIBLE);
        heading.setVisibility(View.GONE);
    }

    /**
     * As on Home, the heading is hidden and qlickHealthTxt is shown.
     */
    private void statusGrayMethod() {
        getfragment(new Doc_QRSacnnerFragment());
        homeGray.setVisibility(View.VISIBLE);
        homeBlue.setVisibility(View.GONE);
        statusGray.setVisibility(View.GONE);
        statusBlue.setVisibility(View.VISIBLE);
        appointmentGray.setVisibility(View.VISIBLE);
        appointmentBlue.setVisibility(View.GONE);
        chatGray.setVisibility(View.VISIBLE);
        chatBlue.setVisibility(View.GONE);
        settingGray.setVisibility(View.VISIBLE);
        settingBlue.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        qlickHealthTxt.setVisibility(View.VISIBLE);
        heading.setVisibility(View.GONE);
    }

    private void appointmentGrayMethod() {
        // Unlike Home and Status, this tab hides the banner and shows the heading with its own
        // title; Chat and Settings follow the same pattern.
        getfragment(new BottomAppointmentsFragment());
        homeGray.setVisibility(View.VISIBLE);
        homeBlue.setVisibility(View.GONE);
        statusGray.setVisibility(View.VISIBLE);
        statusBlue.setVisibility(View.GONE);
        appointmentGray.setVisibility(View.GONE);
        appointmentBlue.setVisibility(View.VISIBLE);
        chatGray.setVisibility(View.VISIBLE);
        chatBlue.setVisibility(View.GONE);
        settingGray.setVisibility(View.VISIBLE);
        settingBlue.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        qlickHealthTxt.setVisibility(View.GONE);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Appointments");
    }

    private void chatGrayMethod() {
        getfragment(new Doc_MyChatFragment());
        homeGray.setVisibility(View.VISIBLE);
        homeBlue.setVisibility(View.GONE);
        statusGray.setVisibility(View.VISIBLE);
        statusBlue.setVisibility(View.GONE);
        appointmentGray.setVisibility(View.VISIBLE);
        appointmentBlue.setVisibility(View.GONE);
        chatGray.setVisibility(View.GONE);
        chatBlue.setVisibility(View.VISIBLE);
        settingGray.setVisibility(View.VISIBLE);
        settingBlue.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        qlickHealthTxt.setVisibility(View.GONE);
        heading.setVisibility(View.VISIBLE);
        heading.setText("My Chats");
    }

    private void settingGrayMethod() {
        getfragment(new Doc_SettingsFragment());
        homeGray.setVisibility(View.VISIBLE);
        homeBlue.setVisibility(View.GONE);
        statusGray.setVisibility(View.VISIBLE);
        statusBlue.setVisibility(View.GONE);
        appointmentGray.setVisibility(View.VISIBLE);
        appointmentBlue.setVisibility(View.GONE);
        chatGray.setVisibility(View.VISIBLE);
        chatBlue.setVisibility(View.GONE);
        settingGray.setVisibility(View.GONE);
        settingBlue.setVisibility(View.VISIBLE);
        switchButton.setVisibility(View.GONE);
        qlickHealthTxt.setVisibility(View.GONE);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Settings");
    }

    /**
     * Example: a press at 0 ms sets the flag and shows the toast; a second press at 1500 ms finds
     * the flag set and lets the default handling finish the activity, while a second press at 2500
     * ms finds it already cleared and only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Runs on first start and whenever the doctor returns from another screen, such as
     * MyFeesActivity opened from the switch, so the switch and top bar are re-synced with the
     * server each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getEmergency();
        setBuzyStatus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // sends the caller status to the server and stores the returned profile
    private void updateCallerId(String type) {
        // Uses the id from the current stored profile rather than the cached userId field; a
        // failed response only shows the server message and leaves the stored profile unchanged.
        String id = App.getSharedPre().getProfileModel().getDetails().getId();
        ViewModelProviders.of(this).get(RegisterVm.class).updateCallerResults(activity, id,"2","1",type)
                .observe(this, new Observer<RegisterPojo>() {
                    @Override
                    public void onChanged(RegisterPojo registerPojo) {
                        if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                            App.getSharedPre().setProfileData(registerPojo);
                        } else {
                            Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    // for direct call emergency
    private void setEmergency(String emergencyStatus) {
        // The device's Firebase token is sent along with the status on every call.
        String token = FirebaseInstanceId.getInstance().getToken();
        ViewModelProviders.of(this).get(DoctorVm.class).setEmergencyStatusResults(activity, userId, emergencyStatus, token)
                .observe(this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        // The switch is not reverted on failure, so after an error it can show a
                        // state the server rejected until the next onResume refresh resets it.
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            // Success with "1" turns the top bar dark red and shows the emergency
                            // label; any other value returns the bar to the app blue and hides the
                            // label.
                            if (emergencyStatus.equalsIgnoreCase("1")) {
                                rl_topbarBg.setBackgroundColor(DoctorMainActivity.this.getResources().getColor(R.color.colorDarkRed));
                                findViewById(R.id.tv_emergencyText).setVisibility(View.VISIBLE);
                                Toast.makeText(DoctorMainActivity.this, "Your status for Direct Calling is enable now", Toast.LENGTH_SHORT).show();
                            } else {
                                rl_topbarBg.setBackgroundColor(DoctorMainActivity.this.getResources().getColor(R.color.blueappcolor));
                                findViewById(R.id.tv_emergencyText).setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(DoctorMainActivity.this, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //for get emergency status
    private void getEmergency() {
        ViewModelProviders.of(DoctorMainActivity.this).get(DoctorVm.class).getEmergencyStatusResults(activity, userId)
                .observe(DoctorMainActivity.this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                        if (map.get("success").toString().equalsIgnoreCase("1")) {
                            if (map.get("emergency_status").toString().equalsIgnoreCase("1")) {
                                // The server says emergency is on but the stored fee is empty or
                                // "0": the screen first shows the on state, then unchecks the
                                // switch and sends "0", whose success handler turns the bar blue
                                // and hides the label. With a fee such as "250" the on state
                                // simply stays.
                                if (App.getSharedPre().getProfileModel().getDetails().getEmergencyFee().equalsIgnoreCase("") || App.getSharedPre().getProfileModel().getDetails().getEmergencyFee().equalsIgnoreCase("0")) {
                                    switchButton.setChecked(true);
                                    rl_topbarBg.setBackgroundColor(DoctorMainActivity.this.getResources().getColor(R.color.colorDarkRed));
                                    findViewById(R.id.tv_emergencyText).setVisibility(View.VISIBLE);
                                    switchButton.setChecked(false);
                                    setEmergency("0");

                                } else {
                                    switchButton.setChecked(true);
                                    rl_topbarBg.setBackgroundColor(DoctorMainActivity.this.getResources().getColor(R.color.colorDarkRed));
                                    findViewById(R.id.tv_emergencyText).setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any status other than "1" counts as off.
                                switchButton.setChecked(false);
                                rl_topbarBg.setBackgroundColor(DoctorMainActivity.this.getResources().getColor(R.color.blueappcolor));
                                findViewById(R.id.tv_emergencyText).setVisibility(View.GONE);
                            }
                        } else
                            Toast.makeText(DoctorMainActivity.this, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Checking the switch with an empty or "0" fee sends "0" instead of "1" and opens
     * MyFeesActivity; the switch stays checked until the doctor comes back and getEmergency, now
     * reading status "0", unchecks it. Unchecking always sends "0".
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.switch_button_doc:
                if (isChecked) {
                    if (App.getSharedPre().getProfileModel().getDetails().getEmergencyFee().equalsIgnoreCase("") || App.getSharedPre().getProfileModel().getDetails().getEmergencyFee().equalsIgnoreCase("0")) {
                        setEmergency("0");
                        Toast.makeText(activity, "Please update your emergency fees to enable emergency calling", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(activity, MyFeesActivity.class));
                    } else {
                        setEmergency("1");
                    }

                } else {
                    setEmergency("0");
                }
                break;

        }
    }

    /**
     * Sends a busy value of "0" for this doctor on each resume; the observer does nothing with the
     * response.
     */
    private void setBuzyStatus() {
        ViewModelProviders.of(DoctorMainActivity.this).get(RegisterVm.class).setBusySttaus(activity, userId, "0")
                .observe(DoctorMainActivity.this, new Observer<Map>() {
                    @Override
                    public void onChanged(Map map) {
                    }
                });
    }

}
