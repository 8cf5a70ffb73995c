/*
 * Supplies the hospital screen's tab pages. Each position maps to a newly created fragment, from
 * doctor, nurse and physiotherapy availability through location, guidelines, departments, services
 * and promotions. The page count is the tabs value given at construction, so the caller decides
 * how many of the eight pages appear.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvania.careenzo.aMajorModules.providerHospital.fragment.DoctorAvailabilityFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.HosDepartmentFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.HosGuidelinesFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.HosPromotionFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.HosServicesFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.HospitalLocationFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.NurseAvailabiltyFragment;
import com.norvania.careenzo.aMajorModules.providerHospital.fragment.PhysiotherapyAvailabilityFragment;

public class ViewPagerHospitalAdapter extends FragmentStatePagerAdapter {

    /**
     * Read only by getCount, and it must not exceed eight.
     */
    int tabs;
    public ViewPagerHospitalAdapter(@NonNull FragmentManager fm, int tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call creates a new instance; the state adapter calls it when a page has no saved
        // fragment to restore.
        switch (position){
            case 0:
                return new DoctorAvailabilityFragment();
            case 1:
                return new NurseAvailabiltyFragment();
            case 2:
                return new PhysiotherapyAvailabilityFragment();
            case 3:
                return new HospitalLocationFragment();
            case 4:
                return new HosGuidelinesFragment();
            case 5:
                return new HosDepartmentFragment();
            case 6:
                return new HosServicesFragment();
            case 7:
                return new HosPromotionFragment();
        }
        // Reached for any position above 7, which happens only if tabs is more than eight.
        return null;
    }

    @Override
    public int getCount() {
        return tabs;
    }
}
