/*
 * Runs the signed-in user's main screen, which has three parts: a bottom bar that swaps fragments
 * into one container, a side drawer whose rows open other screens, and a wallet top-up paid
 * through Razorpay Checkout. Each tab method loads its fragment and then sets the selected and
 * unselected bar items and the toolbar title views to match. A top-up starts in the add-money
 * dialog, which turns the amount into paise, fetches the payment key, and opens Checkout. The
 * Checkout callbacks record a transaction, and on success they credit the wallet and refresh the
 * balance. The shared checkClick flag blocks repeated Add taps while a payment is under way.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.HomeFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.MyPhrHomeFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.SettingHomeFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.SpecialityFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment.HealthBlogFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment.SavedFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments.ReminderHomeFragment;
import com.norvania.careenzo.pojoClasses.GetRazorKeyPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.squareup.picasso.Picasso;

import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own navigation-item listener, the click listener for every view registered
 * in findIds, and the receiver of Razorpay payment results, so all of these arrive in this one
 * class.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, PaymentResultListener {
    private AdvanceDrawerLayout drawer;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable, so only a second
     * press inside that window leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    private EditText searchField;
    private ImageView notificationIcon;
    private ImageView menuicon;
    private ImageView backarrow;
    private ImageView searchIcon;
    private ImageView profileSidePic;
    private LinearLayout qlickhealthtxt, homegray, homeblue, settinggray, settingblue, savedgray, savedblue, myphrgray,
            myphrblue, healthbloggray, healthblogblue, NB_myAppointments, NB_getAppointments, NB_AppointmentsHistory,
            NB_PastFamilyLifetime, NB_RequestedConsultation, Nb_wellness,Nb_FavouriteDoctors, NB_myCart, NB_myOrders,NB_labTestOrders,
            diplayqrcode;
    private TextView settings, save, healthblog, specialities, myPhr, userName,tv_balance;
    private HomeFragment homeFragment;
    private SettingHomeFragment settingHomeFragment;
    private SavedFragment savedFragment;
    private HealthBlogFragment healthBlogFragment;
    private MyPhrHomeFragment myPhrHomeFragment;
    private Activity activity;
    private ProgressBar progressBar;

    AppointmentVm appointmentVm;
    private RegisterVm registerVm;
    private Double amount;
    QRGEncoder qrgEncoder;
    Bitmap bitmap;
    /**
     * Gates the dialog's Add button. It is cleared once a key request is started, and set again by
     * onResume, a new dialog, a failed key fetch, a Checkout exception, or either payment
     * callback.
     */
    private boolean checkClick;
    private AlertDialog alertDialog;
    /**
     * tempPrice keeps the amount exactly as typed, in rupees, for the transaction and wallet
     * calls, while payableAmt holds the same amount in paise for Checkout.
     */
    private String tempPrice, payableAmt,getBalanceStr;
    /**
     * Read once when the activity object is built, so a profile change made later in the same
     * instance is not seen by the wallet and transaction calls.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Stays empty until getRazorKey gets a successful response, and it is set just before
     * startPayment reads it.
     */
    private String razorKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        // findIds must run before homeGray and the visibility calls below, because those
        // dereference the view fields it assigns.
        findIds();
        homeGray();
        drawerNavigation();
        qlickhealthtxt.setVisibility(View.VISIBLE);
        menuicon.setVisibility(View.VISIBLE);
        homeblue.setVisibility(View.VISIBLE);
        homegray.setVisibility(View.GONE);
        // The favourite-doctors row is hidden right after setup, so its click case cannot be
        // reached from the drawer while it stays hidden.
        findViewById(R.id.ll_favouritesDoctors).setVisibility(View.GONE);
    }

    /**
     * Only the gray bar items get the click listener, not the blue ones, so tapping the tab that
     * is already selected does nothing.
     */
    private void findIds() {
        searchField = findViewById(R.id.et_searchFeild);
        tv_balance = findViewById(R.id.tv_balance);
        progressBar = findViewById(R.id.progressBar);
        userName = findViewById(R.id.tv_userNameNavigation);
        profileSidePic = findViewById(R.id.iv_sideImage);
        diplayqrcode = findViewById(R.id.ll_displayQrCode);
        notificationIcon = findViewById(R.id.iv_tb_notificationIcon);
        notificationIcon.setOnClickListener(this);
        notificationIcon.setVisibility(View.VISIBLE);
        diplayqrcode.setOnClickListener(this);
        searchIcon = findViewById(R.id.iv_tb_searchicon);
        searchIcon.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        menuicon = findViewById(R.id.iv_tb_menu);
        menuicon.setOnClickListener(this);
        homegray = findViewById(R.id.ll_bnb_home_gray);
        homegray.setOnClickListener(this);
        homeblue = findViewById(R.id.ll_bnb_home_blue);
        settinggray = findViewById(R.id.ll_bnb_setting_gray);
        settinggray.setOnClickListener(this);
        settingblue = findViewById(R.id.ll_bnb_setting_blue);
        savedgray = findViewById(R.id.ll_bnb_saved_gray);
        savedgray.setOnClickListener(this);
        savedblue = findViewById(R.id.ll_bnb_saved_blue);
        myphrblue = findViewById(R.id.ll_bnb_myphr_blue);
        myphrgray = findViewById(R.id.ll_bnb_myphr_gray);
        myphrgray.setOnClickListener(this);
        healthblogblue = findViewById(R.id.ll_bnb_healthblog_blue);
        healthbloggray = findViewById(R.id.ll_bnb_healthblog_gray);
        healthbloggray.setOnClickListener(this);
        qlickhealthtxt = findViewById(R.id.ll__tb_qlickhealthtext);
        settings = findViewById(R.id.tv_tb_settings);
        save = findViewById(R.id.tv_tb_saved);
        healthblog = findViewById(R.id.tv_tb_healthblog);
        specialities = findViewById(R.id.tv_tb_specialities);
        myPhr = findViewById(R.id.tv_tb_myphr);

        //for drawer ids
        NB_myAppointments = findViewById(R.id.ll_myAppointments);
        NB_myAppointments.setOnClickListener(this);
        NB_getAppointments = findViewById(R.id.ll_getAppointments);
        NB_getAppointments.setOnClickListener(this);
        NB_AppointmentsHistory = findViewById(R.id.ll_appointmentsHistory);
        NB_AppointmentsHistory.setOnClickListener(this);
        NB_PastFamilyLifetime = findViewById(R.id.ll_pastFamilyHistory);
        NB_PastFamilyLifetime.setOnClickListener(this);
        NB_RequestedConsultation = findViewById(R.id.ll_requested_consultation);
        NB_RequestedConsultation.setOnClickListener(this);
        Nb_wellness = findViewById(R.id.ll_familyLifetime);
        Nb_wellness.setOnClickListener(this);
        Nb_FavouriteDoctors = findViewById(R.id.ll_favouritesDoctors);
        Nb_FavouriteDoctors.setOnClickListener(this);
        NB_myCart = findViewById(R.id.ll_myCart);
        NB_myCart.setOnClickListener(this);
        NB_myOrders=findViewById(R.id.ll_myOrderMeds);
        NB_myOrders.setOnClickListener(this);
        NB_labTestOrders = findViewById(R.id.ll_labTestOrders);
        NB_labTestOrders.setOnClickListener(this);

        // These views need only click handling, so they are looked up without keeping a field.
        findViewById(R.id.ll_paymentHistory).setOnClickListener(this);
        findViewById(R.id.tv_addMoney).setOnClickListener(this);
        findViewById(R.id.ll_notifications).setOnClickListener(this);
        findViewById(R.id.iv_sideImage).setOnClickListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Menu items of the NavigationView only close the drawer; the drawer's real entries are
        // plain layouts handled in onClick.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void drawerNavigation() {
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // These settings style only the start-side drawer of the AdvanceDrawerLayout: the content
        // scales to 90 percent, corners get a radius of 35, and elevation is set to 20.
        drawer.setViewScale(GravityCompat.START, 0.9f);
        drawer.setRadius(GravityCompat.START, 35);
        drawer.setViewElevation(GravityCompat.START, 20);
    }

    @Override
    public void onClick(View v) {
        // Most drawer entries start their screen and then close the drawer, so the main screen is
        // shown with the drawer shut on return. The notifications and side-image entries leave it
        // open.
        switch (v.getId()) {
            case R.id.iv_tb_menu:
                drawer.openDrawer(Gravity.LEFT);
                break;

            case R.id.ll_bnb_home_gray:
                homeGray();
                break;

            case R.id.ll_bnb_setting_gray:
                settingGray();
                break;

            case R.id.ll_bnb_saved_gray:
                savedGray();
                break;

            case R.id.ll_bnb_myphr_gray:
                myPhr();
                break;

            case R.id.ll_bnb_healthblog_gray:
                healthBlog();
                break;

            case R.id.ll_appointmentsHistory:
                startActivity(new Intent(activity, AppointmentsHistoryActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_pastFamilyHistory:
                startActivity(new Intent(activity, PastFamilyHistoryActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_labTestOrders:
                startActivity(new Intent(activity,MyLabTestOrdersActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_requested_consultation:
                startActivity(new Intent(activity, RequestedConsultationActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_familyLifetime:
                startActivity(new Intent(activity, WellnessActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_favouritesDoctors:
                startActivity(new Intent(activity, FavoriteDoctorsActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_myAppointments:
                startActivity(new Intent(activity, MyAppointmentsActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            // This entry only closes the drawer and opens no screen.
            case R.id.ll_getAppointments:
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_paymentHistory:
                startActivity(new Intent(activity, TransactionHistoryActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_myCart:
                startActivity(new Intent(activity,MyCartActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.ll_myOrderMeds:
                startActivity(new Intent(activity,MyOrdersMedsActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.tv_addMoney:
                // The drawer is closed before the dialog is built, so the dialog shows over the
                // plain main screen.
                drawer.closeDrawer(Gravity.START);
                addMoneyDailog("Enter amount you want to add in your wallet.");
                break;

            case R.id.ll_notifications:
              startActivity(new Intent(activity,NotificationsMainActivity.class));
                break;

            case R.id.iv_sideImage:
                startActivity(new Intent(activity,ProfileEditActivity.class));
                break;

            case R.id.ll_displayQrCode:
                startActivity(new Intent(activity,QrCodeGenerateActivity.class));
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the progress bar and hides it in both branches of the response. Only a success value
     * of "1" updates tv_balance, using the walletAmount string as returned.
     */
    private void getWalletBalance() {
        progressBar.setVisibility(View.VISIBLE);
        registerVm.walletBalResults(activity, userId, "user").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    getBalanceStr = map.get("walletAmount").toString();
                    tv_balance.setText(getBalanceStr);

                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Despite its name, this selects the home tab: it loads SpecialityFragment, shows the blue
     * home item and menu icon, and hides every tab title, leaving the app title text.
     */
    private void homeGray() {
        getfragment(new SpecialityFragment());
        settinggray.setVisibility(View.VISIBLE);
        settingblue.setVisibility(View.GONE);
        homeblue.setVisibility(View.VISIBLE);
        homegray.setVisibility(View.GONE);
        savedgray.setVisibility(View.VISIBLE);
        savedblue.setVisibility(View.GONE);
        myphrblue.setVisibility(View.GONE);
        myphrgray.setVisibility(View.VISIBLE);
        healthbloggray.setVisibility(View.VISIBLE);
        healthblogblue.setVisibility(View.GONE);
        menuicon.setVisibility(View.VISIBLE);
        qlickhealthtxt.setVisibility(View.VISIBLE);
        settings.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        healthblog.setVisibility(View.GONE);
        specialities.setVisibility(View.GONE);
        myPhr.setVisibility(View.GONE);
        backarrow.setVisibility(View.GONE);
        searchIcon.setVisibility(View.VISIBLE);
    }

    private void savedGray() {
        // Sets the shared flow marker to "2" before the saved fragment is created; healthBlog sets
        // "1" the same way.
        App.getSingleTonModel().setFlowCheck("2");
        getfragment(new SavedFragment());
        settinggray.setVisibility(View.VISIBLE);
        settingblue.setVisibility(View.GONE);
        homeblue.setVisibility(View.GONE);
        homegray.setVisibility(View.VISIBLE);
        savedgray.setVisibility(View.GONE);
        backarrow.setVisibility(View.GONE);
        savedblue.setVisibility(View.VISIBLE);
        myphrblue.setVisibility(View.GONE);
        myphrgray.setVisibility(View.VISIBLE);
        healthblogblue.setVisibility(View.GONE);
        healthbloggray.setVisibility(View.VISIBLE);
        menuicon.setVisibility(View.GONE);
        qlickhealthtxt.setVisibility(View.GONE);
        settings.setVisibility(View.GONE);
        save.setVisibility(View.VISIBLE);
        healthblog.setVisibility(View.GONE);
        specialities.setVisibility(View.GONE);
        myPhr.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        // Each tab method calls hideKey last, so its searchField, menu-icon and keyboard changes
        // override anything set above.
        hideKey();
    }

    private void healthBlog() {
        App.getSingleTonModel().setFlowCheck("1");
        getfragment(new HealthBlogFragment());
        settinggray.setVisibility(View.VISIBLE);
        settingblue.setVisibility(View.GONE);
        homeblue.setVisibility(View.GONE);
        homegray.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.GONE);
        savedgray.setVisibility(View.VISIBLE);
        savedblue.setVisibility(View.GONE);
        myphrblue.setVisibility(View.GONE);
        myphrgray.setVisibility(View.VISIBLE);
        healthblogblue.setVisibility(View.VISIBLE);
        healthbloggray.setVisibility(View.GONE);
        menuicon.setVisibility(View.GONE);
        qlickhealthtxt.setVisibility(View.GONE);
        settings.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        healthblog.setVisibility(View.VISIBLE);
        specialities.setVisibility(View.GONE);
        myPhr.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        hideKey();
    }

    private void settingGray() {
        getfragment(new SettingHomeFragment());
        homeblue.setVisibility(View.GONE);
        homegray.setVisibility(View.VISIBLE);
        settingblue.setVisibility(View.VISIBLE);
        settinggray.setVisibility(View.GONE);
        backarrow.setVisibility(View.GONE);
        savedblue.setVisibility(View.GONE);
        savedgray.setVisibility(View.VISIBLE);
        myphrblue.setVisibility(View.GONE);
        myphrgray.setVisibility(View.VISIBLE);
        healthblogblue.setVisibility(View.GONE);
        healthbloggray.setVisibility(View.VISIBLE);
        menuicon.setVisibility(View.GONE);
        qlickhealthtxt.setVisibility(View.GONE);
        settings.setVisibility(View.VISIBLE);
        save.setVisibility(View.GONE);
        healthblog.setVisibility(View.GONE);
        specialities.setVisibility(View.GONE);
        myPhr.setVisibility(View.GONE);
        notificationIcon.setVisibility(View.GONE);
        searchIcon.setVisibility(View.GONE);
        hideKey();

    }

    private void myPhr() {
        // Unlike the other tab methods, this one leaves the search icon's visibility as it was.
        getfragment(new ReminderHomeFragment());
        homeblue.setVisibility(View.GONE);
        homegray.setVisibility(View.VISIBLE);
        settingblue.setVisibility(View.GONE);
        settinggray.setVisibility(View.VISIBLE);
        savedblue.setVisibility(View.GONE);
        savedgray.setVisibility(View.VISIBLE);
        myphrblue.setVisibility(View.VISIBLE);
        myphrgray.setVisibility(View.GONE);
        healthblogblue.setVisibility(View.GONE);
        healthbloggray.setVisibility(View.VISIBLE);
        menuicon.setVisibility(View.GONE);
        qlickhealthtxt.setVisibility(View.GONE);
        settings.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
        healthblog.setVisibility(View.GONE);
        backarrow.setVisibility(View.GONE);
        specialities.setVisibility(View.GONE);
        myPhr.setVisibility(View.VISIBLE);
        notificationIcon.setVisibility(View.GONE);
        hideKey();
    }

    /**
     * Replaces whatever is in mainframe_id without adding to the back stack. commit() is
     * asynchronous, so the new fragment is attached after this method returns.
     */
    private void getfragment(Fragment fragment) {
        // replace fragment

        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(R.id.mainframe_id, fragment);
        fr.commit();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise a back stack of exactly one entry relaunches
        // this activity and finishes the current one, and any other count falls to the
        // double-press exit.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else {

            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset runs on that thread after
            // 2000 ms whether or not the user presses again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        }
    }

    /**
     * An empty stored image path shows the default drawable directly. A non-empty path loads
     * through Picasso, which shows that drawable until the image arrives.
     */
    private void addingData() {
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")) {
            Picasso.get()
                    .load(App.getSharedPre().getProfileModel().getDetails().getImage())
                    .placeholder(R.drawable.ic_userpicsetting)
                    .into(profileSidePic);
        } else {
            profileSidePic.setImageResource(R.drawable.ic_userpicsetting);
        }

        userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
    }

    /**
     * Runs after onCreate and again on each return from a drawer screen, so the name, picture and
     * wallet balance are reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addingData();
        getWalletBalance();
        checkClick = true;
        // Hides the search icon that homeGray showed in onCreate, so the first screen opens
        // without it.
        searchIcon.setVisibility(View.GONE);
    }

    /**
     * Hides and disables the search field, shows the menu icon, and dismisses the soft keyboard.
     */
    private void hideKey() {
        searchField.setVisibility(View.GONE);
        searchField.setEnabled(false);
        menuicon.setVisibility(View.VISIBLE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a throwaway View stands in so getWindowToken can be called
        // without a null check.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a dialog with a transparent background that cannot be dismissed by touching outside,
     * so it closes only through Cancel or a successful wallet credit.
     */
    private void addMoneyDailog(String msg) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.dailog_withdraw_money,
                null);
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(customView);
        alertDialog.setCanceledOnTouchOutside(false);
        // Re-opening the dialog re-arms the Add button, even if an earlier attempt left it
        // blocked.
        checkClick = true;

        TextView userMsg = customView.findViewById(R.id.tv_text);
        userMsg.setText(msg);
        EditText amountEt = customView.findViewById(R.id.et_amount);
        Button yes = customView.findViewById(R.id.btn_yes);
        yes.setText("Add");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkClick) {
                    Toast.makeText(activity, "Please wait...", Toast.LENGTH_SHORT).show();
                } else {
                    tempPrice = amountEt.getText().toString();
                    // Empty input and the literal "0" are rejected before parsing. Input such as
                    // "0.0" passes this check and is caught by the amount > 1 test.
                    if (!tempPrice.isEmpty() && !tempPrice.equalsIgnoreCase("0")) {
                        try {
                            // Converts rupees to paise: "5" gives 500.0 and "12.5" gives 1250.0.
                            // Unparseable text sets an error and leaves amount unchanged.
                            amount = Double.parseDouble(tempPrice) * 100;
                        } catch (NumberFormatException e) {
                            amountEt.setError("Please enter an valid amount");
                            return;
                        }
                        // Rounding drops fractions of a paisa: "10.005" gives 1000.5, which
                        // Math.round makes 1001.
                        payableAmt = String.valueOf(Math.round(amount));
                        // amount is in paise, so "0.01" gives exactly 1.0 and is rejected, while
                        // "0.02" gives 2.0 and goes on to the key request.
                        if (amount > 1) {
                            // The key request starts before the flag is cleared, and the flag
                            // blocks any later Add tap until a result or an error sets it again.
                            getRazorKey();
                            checkClick = false;

                        } else {
                            amountEt.setError("Please enter an valid amount");
                        }

                    } else {
                        amountEt.setError("Please enter an valid amount");
                    }

                }

            }
        });
        // Cancel only dismisses, leaving checkClick as it was.
        Button no = customView.findViewById(R.id.btn_editBooking);
        no.setText("Cancel");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * Must run after razorKey is set, which getRazorKey ensures by calling this only from its
     * success branch.
     */
    public void startPayment() {
        final Checkout co = new Checkout();
        co.setKeyID(razorKey);
        co.setImage(R.drawable.appicon_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name)); //your business name
            options.put("description", "Wallet Recharge");
            // With currency INR, the amount below is read in paise, which is why payableAmt holds
            // the ×100 value.
            options.put("currency", "INR");
            options.put("email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            // The prefill fields are added only for non-empty profile values, while the plain
            // email key is always put.
            if (!App.getSharedPre().getProfileModel().getDetails().getEmail().equalsIgnoreCase("")) {
                options.put("prefill.email", App.getSharedPre().getProfileModel().getDetails().getEmail());
            }
            if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
                options.put("prefill.contact", App.getSharedPre().getProfileModel().getDetails().getPhone());
            }
            // The amount is passed as the rounded paise string built in the dialog, for example
            // "500" for 5 rupees.
            options.put("amount", payableAmt);
            co.open(this, options);
        } catch (Exception e) {
            // If building options or opening Checkout throws, Add is unblocked so the user can
            // retry.
            Log.e("TAG", "Error in starting Razorpay Checkout", e);
            checkClick = true;
        }
    }

    // Payment Response overrided methods

    @Override
    public void onPaymentSuccess(String s) {
        // Records the payment using the string Checkout passes to this callback, then unblocks
        // Add.
        addTransactions("Success", s);
        checkClick = true;
    }

    @Override
    public void onPaymentError(int i, String s) {
        // A failed payment is still recorded, with status "Failed" and the string Checkout passes,
        // but the wallet is not credited.
        addTransactions("Failed", s);
        checkClick = true;
    }

    /**
     * Sends the typed rupee amount with the given status and id. The response is not checked, and
     * only the "Success" status goes on to credit the wallet.
     */
    private void addTransactions(final String status, String paymentId) {
        appointmentVm.addTransactionResults(activity, userId, "", status, tempPrice, paymentId,
                "Money Added in wallet", "2").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (status.equalsIgnoreCase("Success")) {
                    addMoneyInWallet(tempPrice);
                }
            }
        });
    }

    /**
     * The wallet is credited with the same rupee string the user typed, not the paise value sent
     * to Checkout.
     */
    private void addMoneyInWallet(String price) {
        registerVm.addMoneyInWalletResults(activity, userId, "user", price).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    getWalletBalance();
                    // A successful credit refreshes the balance, closes the dialog, and shows the
                    // server's message. On failure the dialog stays open.
                    alertDialog.dismiss();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the Razorpay key for each top-up. A success value of "1" stores the key and opens
     * Checkout at once; any other value unblocks Add and shows an error toast.
     */
    private void getRazorKey() {
        appointmentVm.getRazorResults(activity).observe(this, new Observer<GetRazorKeyPojo>() {
            @Override
            public void onChanged(GetRazorKeyPojo getRazorKeyPojo) {
                if (getRazorKeyPojo.getSuccess().equalsIgnoreCase("1")) {
                    razorKey = getRazorKeyPojo.getDetails().getRazorpayKey();
                    startPayment();
                } else {
                    checkClick = true;
                    Toast.makeText(activity, "Can't initialize payment method", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
