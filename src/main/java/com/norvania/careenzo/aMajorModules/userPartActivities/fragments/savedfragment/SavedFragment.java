/*
 * Hosts a two-tab screen whose TabLayout and ViewPager are kept in step in both directions.
 * Swiping the pager selects the matching tab through a page-change listener, and selecting a tab
 * moves the pager to the same index. Pages come from ViewPagerSavedFragAdapter.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.google.android.material.tabs.TabLayout;

public class SavedFragment extends Fragment {

    private TabLayout tabLayout;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved, container, false);
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab layout must be bound before any tabs are added to it.
        FindIds(view);
        // Tab order sets page order, because tab positions are used directly as pager indexes in
        // onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("Doctor"));
        tabLayout.addTab(tabLayout.newTab().setText("Health Blogs"));

        ViewPager viewPager = view.findViewById(R.id.vp_viewpager_under_savedfragment);
        // The page count comes from the tab count, so both tabs must be added before this line.
        // Here the count is 2. The pager adapter uses this fragment's child fragment manager.
        ViewPagerSavedFragAdapter viewPagerSavedFragAdapter = new ViewPagerSavedFragAdapter(getChildFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(viewPagerSavedFragAdapter);

        // This link carries page swipes to the tab layout, so the highlighted tab follows the
        // visible page.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        // The reverse link: tapping a tab moves the pager to that tab's position, so the first tab
        // shows page 0 and the second shows page 1.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()

                                           {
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
                                           }

        );

    }

    private void FindIds(View view) {

        tabLayout = view.findViewById(R.id.tl_tablayout);
    }
}
