package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

/**
 * Blood pressure readings screen: the blood glucose screen under its own heading.
 */
public class BloodPressureFragment extends BloodGlucoseFragment {

    @Override
    String title() {
        return "Blood Pressure";
    }
}
