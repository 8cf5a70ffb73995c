/*
 * Hospital home screen with eight tabs backed by a ViewPager whose adapter gets the tab count. Tab
 * selection and page swipes are wired to follow each other, and each page change shows or hides
 * the search bar and sets its hint. The profile picture is loaded from the stored profile in
 * onCreate and again in every onResume, and tapping it opens HosProfileActivity. Back must be
 * pressed twice within two seconds to leave.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.ViewPagerHospitalAdapter;
import com.norvania.careenzo.utils.App;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

public class HospitalMainActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    boolean doubleBackToExitPressedOnce = false;
    private EditText searchField;
    private ImageView profilepic,searchIcon,filterIcon;
    private LinearLayout searchFilter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_main);
        findIds();
        // The hint is set by hand for page 0 because onPageSelected is not called for the page
        // shown at start.
        searchField.setHint("Search Doctors");
        showData();

        tabLayout.addTab(tabLayout.newTab().setText("Doctor's Availability"));
        tabLayout.addTab(tabLayout.newTab().setText("Nurse's Availability"));
        tabLayout.addTab(tabLayout.newTab().setText("Physiotherapist Availability"));
        tabLayout.addTab(tabLayout.newTab().setText("Location"));
        tabLayout.addTab(tabLayout.newTab().setText("Hospital Guidelines"));
        tabLayout.addTab(tabLayout.newTab().setText("Departments"));
        tabLayout.addTab(tabLayout.newTab().setText("Services"));
        tabLayout.addTab(tabLayout.newTab().setText("Promotions"));

        final ViewPager viewPager = (ViewPager) findViewById(R.id.hospital_main_container);
        final ViewPagerHospitalAdapter adapter = new ViewPagerHospitalAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes move the selected tab; the tab listener below does the reverse, keeping both in
        // step.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions 0 to 2 are the three availability tabs, which are the only ones that
                // show search; position 3 onward hides both search views.
                if (position==0){
                    searchField.setHint("Search Doctors");
                    searchField.setVisibility(View.VISIBLE);
                    searchFilter.setVisibility(View.VISIBLE);
                }
                else if (position==1){
                    searchField.setHint("Search Nurses");
                    searchField.setVisibility(View.VISIBLE);
                    searchFilter.setVisibility(View.VISIBLE);
                }
                else if (position==2){
                    searchField.setHint("Search Physiotherapists");
                    searchField.setVisibility(View.VISIBLE);
                    searchFilter.setVisibility(View.VISIBLE);
                }
                else{
                    searchField.setVisibility(View.GONE);
                    searchFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_logout:
                // The view with id tv_logout is the profile picture, and tapping it opens the
                // profile screen.
                startActivity(new Intent(HospitalMainActivity.this,HosProfileActivity.class));
                break;

        }

    }

    public void findIds(){

        tabLayout = findViewById(R.id.tab_hospital);
        profilepic=findViewById(R.id.tv_logout);
        profilepic.setOnClickListener(this);
        searchField=findViewById(R.id.et_searchFeild);
        searchIcon=findViewById(R.id.iv_tb_searchiCon);
        filterIcon=findViewById(R.id.iv_tb_filter);
        searchFilter=findViewById(R.id.ll_tb_filter_search);

    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is still true performs the normal back action.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The flag is reset after 2000 ms, so exiting needs two presses within that window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showData(){

        // An empty stored image string falls back to the default drawable.
        if(!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")){
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(profilepic);
        }
        else{
            profilepic.setImageResource(R.drawable.ic_userpicsetting);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
          // Runs again on every return to this screen, so a profile picture changed elsewhere is
          // loaded again; at first launch this follows the call in onCreate, so the image is
          // loaded twice.
          showData();
    }
}
