/*
 * Reminder screen with three tabs, Week, Month and Lifetime, linked to a ViewPager whose
 * ViewPagerReminder adapter is built with the tab count. Swiping the pager moves the tab indicator
 * through TabLayoutOnPageChangeListener. Selecting a tab moves the pager through the anonymous
 * listener, so both directions stay in step. The back arrow returns to the previous screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerReminder;
import com.google.android.material.tabs.TabLayout;

public class Reminder extends AppCompatActivity implements View.OnClickListener {


    private ImageView backwrrow;
    private TextView reminder;
    private LinearLayout editDelete;
    private TabLayout tabLayoutReminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        findIds();

        reminder.setVisibility(View.VISIBLE);
        editDelete.setVisibility(View.VISIBLE);

        // Tabs are added before the adapter is built because getTabCount() is read there; with
        // these three tabs the adapter receives 3.
        tabLayoutReminder.addTab(tabLayoutReminder.newTab().setText("Week"));
        tabLayoutReminder.addTab(tabLayoutReminder.newTab().setText("Month"));
        tabLayoutReminder.addTab(tabLayoutReminder.newTab().setText("Lifetime"));


        final ViewPager viewPager = (ViewPager)findViewById(R.id.vp_viewpager_week_month_lifetime);
        final ViewPagerReminder viewPagerReminder= new ViewPagerReminder(getSupportFragmentManager(),tabLayoutReminder.getTabCount());
        viewPager.setAdapter(viewPagerReminder);
        // setOnPageChangeListener replaces any page listener set earlier rather than adding
        // another one.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutReminder));

        tabLayoutReminder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, so the tab order here must
                // match the adapter's page order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Unselect and reselect need no action; reselecting the current tab leaves the pager
            // on its page.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });





    }

    private void findIds() {
        reminder = (TextView) findViewById(R.id.tv_tb_reminder);

        backwrrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        backwrrow.setOnClickListener(this);

        editDelete = (LinearLayout) findViewById(R.id.ll_tb_edit_delete);

        tabLayoutReminder = (TabLayout) findViewById(R.id.tl_tablayout_reminder);


    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; editDelete is made visible in onCreate but has no click
        // listener in this class.
        switch (v.getId()){

            case R.id.iv_tb_backarrow:{
                onBackPressed();
                break;
            }

        }
    }


}
