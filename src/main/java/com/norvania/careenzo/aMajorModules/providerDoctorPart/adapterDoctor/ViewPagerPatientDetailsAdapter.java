/*
 * Maps the patient record tabs to their fragment classes by passing them to TabPagerAdapter
 * together with the tab count the screen supplies.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import androidx.fragment.app.FragmentManager;

import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_DiagnosisFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_LabResultsFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_MedicationFragment;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments.Doc_VitalFragment;
import com.norvania.careenzo.utils.TabPagerAdapter;

/**
 * Supplies the patient record pages in the order of the screen's tabs: Vitals, Lab Results, Medication, Diagnosis.
 */
public class ViewPagerPatientDetailsAdapter extends TabPagerAdapter {
    public ViewPagerPatientDetailsAdapter(FragmentManager fm, int tabs) {
        // Argument order is page order, from index 0 Vitals to index 3 Diagnosis, so a tab moved
        // in the layout must be moved here too.
        super(fm, tabs, Doc_VitalFragment.class, Doc_LabResultsFragment.class, Doc_MedicationFragment.class, Doc_DiagnosisFragment.class);
    }
}
