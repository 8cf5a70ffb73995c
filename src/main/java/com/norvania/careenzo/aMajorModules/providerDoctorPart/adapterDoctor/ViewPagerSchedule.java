/*
 * Supplies schedule pages to a ViewPager: page 0 is MyAvailFragment, page 1 is
 * UploadedScheduleFragment, and the number of pages is whatever tabs value the caller passes.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.MyAvailFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.UploadedScheduleFragment;

public class ViewPagerSchedule extends FragmentStatePagerAdapter {
    int tabs;
    public ViewPagerSchedule(@NonNull FragmentManager fm,int tabs) {
        super(fm);
        this.tabs=tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                MyAvailFragment myAvailFragment=new MyAvailFragment();
                return myAvailFragment;
            case 1:
                UploadedScheduleFragment uploadedScheduleFragment=new UploadedScheduleFragment();
                return uploadedScheduleFragment;
        }
        // Any position other than 0 or 1 falls back to a new MyAvailFragment, so tabs = 3 makes
        // the third page another MyAvailFragment. Each call builds a new instance, which
        // FragmentStatePagerAdapter relies on when it recreates a page whose fragment it
        // destroyed.
        return new MyAvailFragment();
    }

    @Override
    public int getCount() {
        return tabs;
    }
}
