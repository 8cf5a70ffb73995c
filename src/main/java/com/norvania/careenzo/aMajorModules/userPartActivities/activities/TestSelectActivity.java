/*
 * Lets the user pick a test category from two tabs, "Lab Test" and "Radiology Test", shown over a
 * ViewPager. The pager's adapter is built with the tab count, so it is created only after both
 * tabs are added. A page-change listener moves the selected tab when the user swipes, and a tab
 * listener moves the page when a tab is tapped, keeping the two in step. The toolbar back arrow
 * closes the screen, and the search icon reveals the search field.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerAdapterTestLabOrRadiology;
import com.google.android.material.tabs.TabLayout;

public class TestSelectActivity extends AppCompatActivity implements View.OnClickListener {

    private TabLayout tabLayout;

    private Activity activity;

    private ImageView backarrow, searchicon, searchgreen;

    private EditText searchField;

    private TextView heading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_select);


        activity = TestSelectActivity.this;

        FindIds();


        // Tab order sets the page index: position 0 is lab tests, position 1 is radiology, and
        // onTabSelected passes that position straight to the pager.
        tabLayout.addTab(tabLayout.newTab().setText("Lab Test"));

        tabLayout.addTab(tabLayout.newTab().setText("Radiology Test"));

        ViewPager viewPager = findViewById(R.id.viewPager_test);
        // The tab count is read here, so adding or removing tabs above changes how many pages the
        // adapter is told to provide.
        final ViewPagerAdapterTestLabOrRadiology adapter = new ViewPagerAdapterTestLabOrRadiology(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Syncs swipes to the tabs; the tab listener below syncs the other way. Reselecting the
        // current tab does nothing.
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

    }

    private void FindIds() {
        searchicon = findViewById(R.id.iv_tb_searchicon);
        searchicon.setOnClickListener(this);

        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb_topbarHeading);

        tabLayout = findViewById(R.id.tabLayoutTest);

        searchgreen = findViewById(R.id.iv_tb_searchGreenIcon);

        searchField = findViewById(R.id.et_searchFeild);

        // Only the back arrow, heading and search icon are made visible; the search field and
        // green icon stay hidden until the search icon is tapped.
        backarrow.setVisibility(View.VISIBLE);
        heading.setVisibility(View.VISIBLE);
        heading.setText(getResources().getText(R.string.testCategories));
        searchicon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_tb_searchicon:
                // Reveals the field and the green icon, focuses the field and asks for the
                // keyboard. SHOW_IMPLICIT is only a hint, so the system may decline to show it.
                searchField.setVisibility(View.VISIBLE);
                searchgreen.setVisibility(View.VISIBLE);
                searchField.requestFocus();
                searchField.setEnabled(true);
                InputMethodManager imm=(InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchField,InputMethodManager.SHOW_IMPLICIT);
                break;

            case R.id.iv_tb_backarrow:
                onBackPressed();


                break;
        }
    }
}
