/*
 * Hosts the pharmacy provider's main screen: a bottom bar with five tabs above one fragment
 * container. Each tab is a pair of views, a grey one that takes clicks and a blue one that marks
 * the selected tab. onClick sends a grey click to that tab's handler, which sets all ten
 * visibilities and then swaps the fragment in the container. When the activity is recreated, the
 * bar is rebuilt from whichever fragment the manager restored. Leaving the screen takes two back
 * presses within two seconds.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.fragments.PHomeFragment;
import com.norvania.careenzo.aMajorModules.providerPharmacy.fragments.PLocationFragment;
import com.norvania.careenzo.aMajorModules.providerPharmacy.fragments.PPatientFragment;
import com.norvania.careenzo.aMajorModules.providerPharmacy.fragments.PPromotionFragment;
import com.norvania.careenzo.aMajorModules.providerPharmacy.fragments.PSettingFragment;

public class PharmacyMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Grey and blue views come in one pair per tab, and in each pair one view is VISIBLE and the
     * other GONE. Every handler below must keep that rule for all five pairs.
     */
    private LinearLayout homegreyLl, homeBlueLl;
    private LinearLayout  patientgreyLl, patientsblueLl, promotionGreyLl, promotionBlueLl, locationGreyLl, locationBlueLl, settingGreyLl, settingBlueLl;
    /**
     * The first back press sets this and a delayed task clears it 2000 ms later; while it is true,
     * the next back press exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pharmacy);

        findIds();

        // A fresh start selects the home tab. Only the home pair is set here, so the other four
        // pairs keep the visibility given in the layout.
        if (savedInstanceState == null) {
            homeBlueLl.setVisibility(View.VISIBLE);
            homegreyLl.setVisibility(View.GONE);

            loadFragment(new PHomeFragment());   //default home frag
        } else {
            // On recreation the fragment manager has already restored the fragment in the
            // container, so none is loaded and the bar is rebuilt from its type. If no fragment is
            // found, current is null, every instanceof test fails and all five grey items show.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container_main);
            homegreyLl.setVisibility(current instanceof PHomeFragment ? View.GONE : View.VISIBLE);
            homeBlueLl.setVisibility(current instanceof PHomeFragment ? View.VISIBLE : View.GONE);
            patientgreyLl.setVisibility(current instanceof PPatientFragment ? View.GONE : View.VISIBLE);
            patientsblueLl.setVisibility(current instanceof PPatientFragment ? View.VISIBLE : View.GONE);
            promotionGreyLl.setVisibility(current instanceof PPromotionFragment ? View.GONE : View.VISIBLE);
            promotionBlueLl.setVisibility(current instanceof PPromotionFragment ? View.VISIBLE : View.GONE);
            locationGreyLl.setVisibility(current instanceof PLocationFragment ? View.GONE : View.VISIBLE);
            locationBlueLl.setVisibility(current instanceof PLocationFragment ? View.VISIBLE : View.GONE);
            settingGreyLl.setVisibility(current instanceof PSettingFragment ? View.GONE : View.VISIBLE);
            settingBlueLl.setVisibility(current instanceof PSettingFragment ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only grey view ids are matched. A click on homeBlueLl, the one blue view with this
        // listener, falls to default and does nothing, so tapping the selected home tab has no
        // effect.
        switch (v.getId()) {
            case R.id.ll_bnb_home_gray:
                homeGreyClick();
                break;

            case R.id.ll_bnb_patient_gray:
                patientsGreyClick();
                break;

            case R.id.ll_bnb_promotion_gray:
                promotionGreyClick();
                break;

            case R.id.ll_bnb_location_gray:
                locationGreyClick();
                break;

            case R.id.ll_bnb_setting_gray:
                settingGreyClick();
                break;

            default:
                break;
        }
    }

    /**
     * Binds the ten bar views. The grey views and homeBlueLl register this activity as their click
     * listener and the other blue views get none. It must run before onCreate changes any
     * visibility.
     */
    private void findIds() {
        homegreyLl = findViewById(R.id.ll_bnb_home_gray);
        homegreyLl.setOnClickListener(this);

        homeBlueLl = findViewById(R.id.ll_bnb_home_blue);
        homeBlueLl.setOnClickListener(this);

        patientgreyLl = findViewById(R.id.ll_bnb_patient_gray);
        patientgreyLl.setOnClickListener(this);

        patientsblueLl = findViewById(R.id.ll_bnb_patient_blue);

        promotionGreyLl = findViewById(R.id.ll_bnb_promotion_gray);
        promotionGreyLl.setOnClickListener(this);

        promotionBlueLl = findViewById(R.id.ll_bnb_promotion_blue);

        locationGreyLl = findViewById(R.id.ll_bnb_location_gray);
        locationGreyLl.setOnClickListener(this);

        locationBlueLl = findViewById(R.id.ll_bnb_location_blue);

        settingGreyLl = findViewById(R.id.ll_bnb_setting_gray);
        settingGreyLl.setOnClickListener(this);

        settingBlueLl = findViewById(R.id.ll_bnb_setting_blue);
    }

    /**
     * replace removes whatever fragment is in the container and adds the new one. The transaction
     * is not added to the back stack, so back never returns to an earlier tab.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container_main, fragment);
        transaction.commit();
    }

    /**
     * Selects home: the home pair shows blue and the other four show grey, then a new home
     * fragment replaces the current one. The four handlers below follow the same pattern for their
     * own tab.
     */
    public void homeGreyClick() {
        homegreyLl.setVisibility(View.GONE);
        homeBlueLl.setVisibility(View.VISIBLE);

        patientgreyLl.setVisibility(View.VISIBLE);
        patientsblueLl.setVisibility(View.GONE);

        promotionGreyLl.setVisibility(View.VISIBLE);
        promotionBlueLl.setVisibility(View.GONE);

        locationGreyLl.setVisibility(View.VISIBLE);
        locationBlueLl.setVisibility(View.GONE);

        settingGreyLl.setVisibility(View.VISIBLE);
        settingBlueLl.setVisibility(View.GONE);

        loadFragment(new PHomeFragment());
    }

    /**
     * A new fragment is created on each click, so nothing from an earlier instance of the tab
     * carries over.
     */
    public void patientsGreyClick() {
        homegreyLl.setVisibility(View.VISIBLE);
        homeBlueLl.setVisibility(View.GONE);

        patientgreyLl.setVisibility(View.GONE);
        patientsblueLl.setVisibility(View.VISIBLE);

        promotionGreyLl.setVisibility(View.VISIBLE);
        promotionBlueLl.setVisibility(View.GONE);

        locationGreyLl.setVisibility(View.VISIBLE);
        locationBlueLl.setVisibility(View.GONE);

        settingGreyLl.setVisibility(View.VISIBLE);
        settingBlueLl.setVisibility(View.GONE);

        loadFragment(new PPatientFragment());
    }

    public void promotionGreyClick() {
        homegreyLl.setVisibility(View.VISIBLE);
        homeBlueLl.setVisibility(View.GONE);

        patientgreyLl.setVisibility(View.VISIBLE);
        patientsblueLl.setVisibility(View.GONE);

        promotionGreyLl.setVisibility(View.GONE);
        promotionBlueLl.setVisibility(View.VISIBLE);

        locationGreyLl.setVisibility(View.VISIBLE);
        locationBlueLl.setVisibility(View.GONE);

        settingGreyLl.setVisibility(View.VISIBLE);
        settingBlueLl.setVisibility(View.GONE);

        loadFragment(new PPromotionFragment());
    }

    public void locationGreyClick() {
        homegreyLl.setVisibility(View.VISIBLE);
        homeBlueLl.setVisibility(View.GONE);

        patientgreyLl.setVisibility(View.VISIBLE);
        patientsblueLl.setVisibility(View.GONE);

        promotionGreyLl.setVisibility(View.VISIBLE);
        promotionBlueLl.setVisibility(View.GONE);

        locationGreyLl.setVisibility(View.GONE);
        locationBlueLl.setVisibility(View.VISIBLE);

        settingGreyLl.setVisibility(View.VISIBLE);
        settingBlueLl.setVisibility(View.GONE);

        loadFragment(new PLocationFragment());
    }

    public void settingGreyClick() {
        homegreyLl.setVisibility(View.VISIBLE);
        homeBlueLl.setVisibility(View.GONE);

        patientgreyLl.setVisibility(View.VISIBLE);
        patientsblueLl.setVisibility(View.GONE);

        promotionGreyLl.setVisibility(View.VISIBLE);
        promotionBlueLl.setVisibility(View.GONE);

        locationGreyLl.setVisibility(View.VISIBLE);
        locationBlueLl.setVisibility(View.GONE);

        settingGreyLl.setVisibility(View.GONE);
        settingBlueLl.setVisibility(View.VISIBLE);

        loadFragment(new PSettingFragment());
    }

    @Override
    public void onBackPressed() {
        // On a second press inside the window, the default back handling runs and closes the
        // screen.
        if (doubleBackToExitPressedOnce){
            super.onBackPressed();

            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(PharmacyMainActivity.this, "Please click "+ "BACK" + " again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the UI thread and uses its looper, so the reset runs there.
        // Example: presses at 0 s and 1.5 s exit, while a second press at 2.5 s only shows the
        // toast again and starts a new window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
