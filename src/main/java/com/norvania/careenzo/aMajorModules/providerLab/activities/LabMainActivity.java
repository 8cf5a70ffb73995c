/*
 * Hosts the lab provider's main screen: a bottom bar of five tabs and one container,
 * frame_container_main, that holds the fragment for the selected tab. Each tab is drawn as a grey
 * row and a blue row, and one blue row at a time marks the tab whose fragment is shown. onCreate
 * binds the rows through findIds, then either shows the home tab or, after recreation, rebuilds
 * the highlighting from the fragment the manager restored. A tap on a grey row reaches onClick,
 * which calls the matching click method to swap the visibilities and replace the fragment. Leaving
 * the screen with Back takes two presses within two seconds.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.HomeFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.LocationFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.PatientFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.PromotionFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.SettingFragment;

public class LabMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One grey and one blue row per tab; the grey row is the tappable, unselected state and the
     * blue row marks the selected tab.
     */
    private LinearLayout homegreyLl, homeBlueLl, patientgreyLl, patientsblueLl, promotionGreyLl,
            promotionBlueLl, locationGreyLl, locationBlueLl, settingGreyLl, settingBlueLl;
    /**
     * Set by the first back press and cleared two seconds later by a posted task; onBackPressed
     * exits only while it is true.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lab);
        findIds();

        // A null bundle means a fresh start, so the home fragment is loaded and its tab marked. On
        // recreation the fragment manager has already put the previous fragment back into the
        // container, so loading a new one here would throw it away and jump back to home.
        if (savedInstanceState == null) {
            homeBlueLl.setVisibility(View.VISIBLE);
            homegreyLl.setVisibility(View.GONE);
            loadFragment(new HomeFragment());
        } else {
            // Row visibility is derived from the restored fragment's class; for example, if a
            // PatientFragment comes back, the patient blue row and the other four grey rows are
            // shown and the rest are hidden.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame_container_main);
            homeBlueLl.setVisibility(shown instanceof HomeFragment ? View.VISIBLE : View.GONE);
            homegreyLl.setVisibility(shown instanceof HomeFragment ? View.GONE : View.VISIBLE);
            patientsblueLl.setVisibility(shown instanceof PatientFragment ? View.VISIBLE : View.GONE);
            patientgreyLl.setVisibility(shown instanceof PatientFragment ? View.GONE : View.VISIBLE);
            promotionBlueLl.setVisibility(shown instanceof PromotionFragment ? View.VISIBLE : View.GONE);
            promotionGreyLl.setVisibility(shown instanceof PromotionFragment ? View.GONE : View.VISIBLE);
            locationBlueLl.setVisibility(shown instanceof LocationFragment ? View.VISIBLE : View.GONE);
            locationGreyLl.setVisibility(shown instanceof LocationFragment ? View.GONE : View.VISIBLE);
            settingBlueLl.setVisibility(shown instanceof SettingFragment ? View.VISIBLE : View.GONE);
            settingGreyLl.setVisibility(shown instanceof SettingFragment ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only grey rows have cases here; a click on the blue home row, which also has this
        // listener, matches nothing and changes nothing.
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
        }
    }

    /**
     * Must run right after setContentView, because every later visibility call relies on these
     * fields being set. Only the five grey rows and the blue home row get this activity as their
     * click listener.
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
     * Each call commits a new transaction that replaces whatever the container holds. The
     * transaction is not added to the back stack, so Back never steps between tabs and goes to
     * onBackPressed instead.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Each of the five click methods sets the same ten visibilities, with only its own tab
     * switched to blue, and then loads a new instance of that tab's fragment; a new tab would need
     * its row pair handled in all of them.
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
        loadFragment(new HomeFragment());
    }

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
        loadFragment(new PatientFragment());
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
        loadFragment(new PromotionFragment());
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
        loadFragment(new LocationFragment());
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
        loadFragment(new SettingFragment());
    }

    /**
     * Two-press exit: a press at 0 s shows the toast and sets the flag; a press at 1.5 s finds the
     * flag set and runs the default back handling; a press at 2.5 s finds it cleared and starts
     * over.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The no-argument Handler uses the looper of the calling thread, here the main thread, so
        // the reset runs on the UI thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
