/*
 * Shows doctor appointments in a two-page ViewPager, "Upcoming" and "Past", driven by a TabLayout.
 * The toolbar title reads "Clinic Apt" when the singleton doctor model's type is "1" and "Online
 * Apt" otherwise. The pager and tabs are linked both ways, so swiping moves the tab indicator and
 * tapping a tab turns the page. Only the back arrow is handled as a click, and it goes back.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.ViewPagerBookedVisitHistoryAdapter;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.BookedAppointmentsDoctorFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.HistoryDoctorAppointmentsFragment;
import com.norvania.careenzo.utils.App;
import com.google.android.material.tabs.TabLayout;

public class Booked_VisitHistoryActivtiy extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading,historyTv, bookedTv;
    private CardView booked, history;
    private TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked__visit_history_activtiy);
        // Must run first: it assigns tabLayout and heading, which the lines below use.
        findIds();

        // Tabs are added before the adapter is built because its page count is taken from
        // getTabCount(), here 2.
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        tabLayout.addTab(tabLayout.newTab().setText("Past"));

        String type = App.getSingleTonDoctorUserModel().getType();
        String headingTxtStr = "";
        // Any type other than "1" gives the online title.
        if (type.equalsIgnoreCase("1")) {
            headingTxtStr = "Clinic Apt";
        } else {
            headingTxtStr = "Online Apt";

        }
        heading.setText(headingTxtStr);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.container_history);
        final PagerAdapter adapter = new ViewPagerBookedVisitHistoryAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Page changes from swiping update the selected tab.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab taps set the pager page; with the listener above this keeps tab and page in step.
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

    /**
     * Binds the tab layout and shows the shared toolbar's back arrow and heading; the heading text
     * is set later in onCreate.
     */
    private void findIds() {
        tabLayout=findViewById(R.id.tab_booked_visitHistory);
        backarrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);

    }



    /**
     * Back arrow leaves the screen; other ids fall through with no effect.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void getfragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container_history, fragment);
        transaction.commit();
    }

    private void bookedHistory() {
        booked.setBackgroundResource(R.drawable.rec_blue_10dp);
        bookedTv.setTextColor(getResources().getColor(R.color.white));
        history.setBackgroundResource(R.drawable.curved_bothsides_white);
        historyTv.setTextColor(getResources().getColor(R.color.blueappcolor));
        getfragment(new BookedAppointmentsDoctorFragment());
    }

    private void visitHistory() {
        history.setBackgroundResource(R.drawable.rec_blue_10dp);
        historyTv.setTextColor(getResources().getColor(R.color.white));
        booked.setBackgroundResource(R.drawable.curved_bothsides_white);
        bookedTv.setTextColor(getResources().getColor(R.color.blueappcolor));
        getfragment(new HistoryDoctorAppointmentsFragment());
    }
}
