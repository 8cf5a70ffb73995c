/*
 * Shows the user's appointments screen: a toolbar with a back arrow and title over a three-tab
 * TabLayout tied to a ViewPager whose pages come from ViewPagerMyAppointmentsAdapter. Tabs and
 * pages are kept in step both ways: swiping moves the tab indicator, and tapping a tab moves the
 * pager. findIds must run before Createtablayout, because the tab setup uses the tabLayout it
 * assigns. Two helpers can also swap a fragment into the appointments container and restyle a pair
 * of cards to mark either upcoming or past as chosen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerMyAppointmentsAdapter;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastConsultationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.UpcomingAppointmentsFragment;
import com.google.android.material.tabs.TabLayout;

public class MyAppointmentsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow, notificationicon;
    private TextView myappointments, tv_upcoming, tv_past;
    private TabLayout tabLayout;
    private CardView card_upcoming_consultation, card_past_consultation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointments);
        // Must come before the next three lines, which use the views it looks up.
        findIds();
        myappointments.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        Createtablayout();
    }

    private void findIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        myappointments = findViewById(R.id.tv_tb_myApointment);
        notificationicon = findViewById(R.id.iv_tb_notificationIcon);
        tabLayout = findViewById(R.id.tab_myAppointments);
    }

    private void Createtablayout() {
        // Tabs are added in this order, so their positions 0, 1 and 2 are the page indexes the
        // pager uses for Upcoming, Pending and Past.
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
             tabLayout.addTab(tabLayout.newTab().setText("Pending"));
        tabLayout.addTab(tabLayout.newTab().setText("Past"));
        final ViewPager viewPager = findViewById(R.id.appointments_fragment);
        // The adapter gets the tab count, here 3, so it must be built after every addTab call
        // above, or it will see fewer tabs.
        final ViewPagerMyAppointmentsAdapter adapter = new ViewPagerMyAppointmentsAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Links pager to tabs: swiping to page 2 selects the Past tab.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Links tabs to pager: tapping the tab at position 1 shows page 1.
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Nothing needs undoing when a tab loses selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected leaves the page as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Replaces whatever fragment is in the appointments container with the given one; commit
     * schedules the change rather than running it at once.
     */
    private void getfragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.appointments_fragment, fragment);
        ft.commit();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this activity as its listener, so it is the only case.
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;

        }
    }

    /**
     * Shows the upcoming list and marks it chosen: its card and label turn blue with white text,
     * while the past ones turn white with blue text.
     */
    private void cardUpComing() {
        UpcomingAppointmentsFragment upcomingAppointmentsFragment = new UpcomingAppointmentsFragment();
        getfragment(upcomingAppointmentsFragment);
        card_upcoming_consultation.setBackgroundResource(R.drawable.curved_all_blue);
        card_past_consultation.setBackgroundResource(R.drawable.curved_bothsides_white);
        tv_upcoming.setTextColor(getResources().getColor(R.color.white));
        tv_upcoming.setBackgroundResource(R.drawable.curved_all_blue);
        tv_past.setTextColor(getResources().getColor(R.color.blue));
        tv_past.setBackgroundResource(R.drawable.curved_bothsides_white);
    }

    /**
     * Mirror of cardUpComing: loads the past list and reverses the blue and white styling.
     */
    private void cardPast() {
        PastConsultationFragment pastConsultationFragment = new PastConsultationFragment();
        getfragment(pastConsultationFragment);
        card_upcoming_consultation.setBackgroundResource(R.drawable.curved_bothsides_white);
        card_past_consultation.setBackgroundResource(R.drawable.curved_all_blue);
        tv_upcoming.setTextColor(getResources().getColor(R.color.blue));
        tv_upcoming.setBackgroundResource(R.drawable.curved_bothsides_white);
        tv_past.setTextColor(getResources().getColor(R.color.white));
        tv_past.setBackgroundResource(R.drawable.curved_all_blue);
    }
}
