/*
 * Maps the three promotion tabs to their fragment classes through TabPagerAdapter.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.promotion.DoctorPromotionsFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.promotion.LabPromotionsFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.promotion.PharmacyPromotionFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the promotion pages in the order of the screen's tabs: Doctor, Lab, Pharmacy.
 */
public class ViewPagerPromotions extends TabPagerAdapter {
    public ViewPagerPromotions(FragmentManager fm, int tabs) {
        // Following argument order, page 0 is Doctor, page 1 is Lab and page 2 is Pharmacy, and
        // the tab layout has to match.
        super(fm, tabs, DoctorPromotionsFragment.class, LabPromotionsFragment.class, PharmacyPromotionFragment.class);
    }
}
