/*
 * Shows the user's appointment history as five tabs (All, Cancelled, Consulted, Missed, Rejected)
 * over a ViewPager whose pages come from ViewPagerAppointmentsHistoryAdapter. onCreate inflates
 * the layout and calls findIds to bind the tab bar and toolbar views. It then adds the tabs before
 * building the adapter, because the adapter is sized from the tab count. Swiping a page moves the
 * tab highlight and tapping a tab moves the pager, so the two stay in step either way. The toolbar
 * back arrow is made visible and is handled in onClick.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerAppointmentsHistoryAdapter;
import com.google.android.material.tabs.TabLayout;

public class AppointmentsHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private ImageView backarrow;
    private TextView appointmentHistory;
    private LinearLayout card_all;
    private View tv_all;
    private LinearLayout card_cancelled;
    private View tv_cancelled;
    private LinearLayout card_consulted;
    private View tv_consulted;
    private LinearLayout card_missed;
    private View tv_missed;
    private LinearLayout card_rejected;
    private View tv_rejected;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments_history);

        // findIds must run first, because backarrow and appointmentHistory stay null until it
        // binds them.
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        appointmentHistory.setVisibility(View.VISIBLE);

        // The order of these calls sets tab positions 0 to 4, and each position is also the pager
        // page index, so reordering them changes which page a title opens.
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addTab(tabLayout.newTab().setText("Cancelled"));
        tabLayout.addTab(tabLayout.newTab().setText("Consulted"));
        tabLayout.addTab(tabLayout.newTab().setText("Missed"));
        tabLayout.addTab(tabLayout.newTab().setText("Rejected"));


        viewPager = findViewById(R.id.history_appointments_fragment);
        // The adapter takes tabLayout.getTabCount(), which is 5 at this point, so every tab must
        // be added before this line for each one to get a page.
        ViewPagerAppointmentsHistoryAdapter viewPagerAppointmentsHistoryAdapter = new ViewPagerAppointmentsHistoryAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(viewPagerAppointmentsHistoryAdapter);
        // Page to tab direction: a swipe to page 2 selects the "Consulted" tab.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to page direction: tapping "Missed" gives position 3, so pager item 3 is
                // shown.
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
        tabLayout = findViewById(R.id.tab_userAppointmentsHistory);

        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        appointmentHistory = findViewById(R.id.tv_tb_appointmentsHistory);

    }

    /**
     * Replaces the content of the container with id history_appointments_fragment, the same id the
     * ViewPager is found by in onCreate; commit() schedules the change rather than applying it at
     * once.
     */
    private void getfragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.history_appointments_fragment, fragment);
        transaction.commit();

    }


    @Override
    public void onClick(View v) {
        // Only the back arrow id is matched; clicks on any other view fall through the switch with
        // no effect.
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;

        }
    }
}
