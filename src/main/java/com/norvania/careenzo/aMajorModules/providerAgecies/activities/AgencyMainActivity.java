/*
 * Shows the agency home screen: a tab strip with two tabs, "Doctors" and "Physiotherapists",
 * paired with a ViewPager whose adapter is sized from the tab count. Tab selection and page swipes
 * are kept in sync in both directions. The profile picture in the toolbar is reloaded from the
 * stored profile on every resume, and tapping it opens AgencyProfileActivity. Leaving the screen
 * with Back needs two presses within two seconds.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.activities;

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
import com.norvania.careenzo.aMajorModules.providerAgecies.adapters.ViewPagerAgencyAdapter;
import com.norvania.careenzo.utils.App;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

public class AgencyMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by the first Back press and cleared by a runnable posted 2000 ms later; Back only
     * finishes the activity while this is true.
     */
    boolean doubleBackToExitPressedOnce = false;
    private TabLayout tabLayout;
    private EditText  searchField;
    private LinearLayout searchFilter;
    private ImageView searchIcon,filterIcon,profilepic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_main);
        // Must run before the tab setup below, because tabLayout is only assigned inside findIds.
        findIds();

        tabLayout.addTab(tabLayout.newTab().setText("Doctors"));
        tabLayout.addTab(tabLayout.newTab().setText("Physiotherapists"));

        final ViewPager viewPager = findViewById(R.id.viewPagerHomeAgency);
        // The tabs must already be added here, because the adapter is built with getTabCount(),
        // which is 2 at this point.
        final ViewPagerAgencyAdapter adapter = new ViewPagerAgencyAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Pager-to-tab direction: swiping a page moves the selected tab and its indicator.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab-to-pager direction: tapping a tab shows the page at the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void findIds() {
        tabLayout=findViewById(R.id.tab_homeAgency);
        profilepic=findViewById(R.id.tv_logout);
        // Of the views looked up here, only the profile picture gets a click listener, so onClick
        // handles just that view.
        profilepic.setOnClickListener(this);
        searchField=findViewById(R.id.et_searchFeild);
        searchIcon=findViewById(R.id.iv_tb_searchiCon);
        filterIcon=findViewById(R.id.iv_tb_filter);
        searchFilter=findViewById(R.id.ll_tb_filter_search);
    }


    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // Worked timing: a press at 0 s shows the toast and sets the flag, a press at 1.5 s exits,
        // and a press at 3 s finds the flag cleared and shows the toast again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs on the main looper and does
        // not race with onBackPressed.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void showData() {
        // A non-empty stored image URL is loaded with Picasso, and an empty string shows the
        // default user drawable.
        if (! App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")){
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(profilepic);}
        else {
            profilepic.setImageResource(R.drawable.ic_userpicsetting);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling showData here rather than only in onCreate means a picture changed on the
        // profile screens shows when the user comes back.
        showData();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_logout){
            startActivity(new Intent(AgencyMainActivity.this, AgencyProfileActivity.class));
        }


    }
}
