/*
 * Hosts the My Meds screen: a toolbar with back and cart icons above a TabLayout bound to a
 * ViewPager. onCreate finds the views, adds a single "Current Meds" tab and sizes
 * ViewPagerAdapterMyMeds from the tab count, so the pager holds one page. Tabs and pages stay in
 * step both ways: swiping moves the tab indicator, and picking a tab moves the pager. A second
 * page listener switches the search and cart icons by page index, and tapping the cart opens
 * MyCartActivity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyCartActivity;
import com.google.android.material.tabs.TabLayout;

public class MyMedsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView myMeds;
    private ImageView backangleicon;
    private TabLayout tabLayout;
    /**
     * Context used for the Intent that onClick builds for MyCartActivity.
     */
    private Activity activity = MyMedsActivity.this;
    private ImageView carticon;
    private ImageView searchicon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meds);
        FindIDs();
        carticon.setVisibility(View.VISIBLE);
        myMeds.setVisibility(View.VISIBLE);
        backangleicon.setVisibility(View.VISIBLE);
        backangleicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must come before the adapter is built, because getTabCount is read once and stored
        // there; with this one tab the pager reports a count of 1.
        tabLayout.addTab(tabLayout.newTab().setText("Current Meds"));

        final ViewPager viewPager = (ViewPager) findViewById(R.id.vp_viewpager_myMeds);
        ViewPagerAdapterMyMeds viewPagerAdapterMyMeds = new ViewPagerAdapterMyMeds(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(viewPagerAdapterMyMeds);
        // This listener and the one added below both receive page events; this one moves the tab
        // selection when the user swipes.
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
                // Position 0 shows the cart and hides search, 1 shows search and hides the cart,
                // and 2 hides both. With the current count of 1, only position 0 is ever selected.
                if (position == 0) {
                    searchicon.setVisibility(View.GONE);
                    carticon.setVisibility(View.VISIBLE);

                }
                if (position == 1) {
                    searchicon.setVisibility(View.VISIBLE);
                    carticon.setVisibility(View.GONE);

                }
                if (position == 2) {
                    searchicon.setVisibility(View.GONE);
                    carticon.setVisibility(View.GONE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void FindIDs() {
        myMeds = findViewById(R.id.tv_tb_mymeds);
        tabLayout = findViewById(R.id.tl_tablayout_mymedsheadings);
        backangleicon = findViewById(R.id.iv_tb_backmymeds);
        carticon = findViewById(R.id.iv_tb_cartoutline);
        carticon.setOnClickListener(this);
        searchicon = findViewById(R.id.iv_tb_searchicon);
    }

    @Override
    public void onClick(View view) {
        // FindIDs registers only the cart icon with this listener, so its id is the one case
        // handled.
        switch (view.getId()) {
            case R.id.iv_tb_cartoutline:
                startActivity(new Intent(activity,MyCartActivity.class));
        }
    }
}
