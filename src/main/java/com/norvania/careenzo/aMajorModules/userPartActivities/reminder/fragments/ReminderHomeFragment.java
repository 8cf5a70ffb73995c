/*
 * Hosts the reminder section as four tabs over a ViewPager: Add Meds, Schedule, Reminder and
 * Performance. onCreateView finds the TabLayout, adds the tabs in that order and builds the pager
 * adapter from the child fragment manager and the tab count. It then links tabs and pager both
 * ways.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter.ViewPagerReminder;
import com.google.android.material.tabs.TabLayout;

public class ReminderHomeFragment extends Fragment implements View.OnClickListener
{

    private TabLayout tabLayout;
    private Button nextBtn;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_home, container, false);
        findIds(view);


        // Tabs are added before the adapter is built, so getTabCount below returns 4.
        tabLayout.addTab(tabLayout.newTab().setText("Add Meds"));
        tabLayout.addTab(tabLayout.newTab().setText("Schedule"));
        tabLayout.addTab(tabLayout.newTab().setText("Reminder"));
        tabLayout.addTab(tabLayout.newTab().setText("Performance"));

        final ViewPager viewPager =(ViewPager)view.findViewById(R.id.viewPagerReminder);
        // The child fragment manager makes the page fragments nested under this fragment rather
        // than the host activity.
        ViewPagerReminder adapte=new ViewPagerReminder(getChildFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapte);
        // Swiping the pager moves the tab indicator; the listener below does the reverse, so taps
        // and swipes stay in step.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tab position equals page index because both follow the order the tabs were
                // added.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    private void findIds(View v)
    {
        tabLayout=(TabLayout) v.findViewById(R.id.tab_reminder);
    }

    @Override
    public void onClick(View v)
    {
        int id =v.getId();
    }
}
