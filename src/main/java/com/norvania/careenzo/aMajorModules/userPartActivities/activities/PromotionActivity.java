/*
 * Presents promotions in three tabs, Doctor, Lab and Pharmacy, whose pages come from
 * ViewPagerPromotions inside a ViewPager. findIds assigns the toolbar and tab strip first, the
 * tabs are added next, and only then is the adapter built from the tab count, so the page count
 * matches the tabs. Swiping the pager selects the matching tab and tapping a tab moves the pager,
 * keeping both in step.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerPromotions;
import com.google.android.material.tabs.TabLayout;

public class PromotionActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        findIds();

        tabLayout.addTab(tabLayout.newTab().setText("Doctor"));
        tabLayout.addTab(tabLayout.newTab().setText("Lab"));
        tabLayout.addTab(tabLayout.newTab().setText("Pharmacy"));

        final ViewPager viewPager = findViewById(R.id.viewPager_promotions);
        // getTabCount() is 3 at this point; it is read once, so a tab added later would have no
        // page.
        final ViewPagerPromotions adapter = new ViewPagerPromotions(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Without this listener, swiping would change the page while the highlighted tab stayed
        // put.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is the page index, e.g. "Pharmacy" at position 2 opens page 2.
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

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);

        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setText(R.string.promotion1);
        heading.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tab_promotions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                // The back arrow is the only view registered with this listener.
                onBackPressed();
        }
    }
}
