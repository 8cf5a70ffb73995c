/*
 * Checks where SplashActivity sends the user. With no profile saved it must start the onboarding
 * viewer; with a profile saved it must start the home that matches the profile's userType. Each
 * check builds a new splash, advances the main looper past its delay, and reads the next started
 * activity from the application shadow. Each failure message names the user type involved.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.gson.Gson;
import com.norvania.careenzo.FragmentsSplash.SplashFragmentsViewerActivity;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorMainActivity;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalMainActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LabMainActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PharmacyMainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SplashActivity opens onboarding with nothing saved, else the saved user type's home. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Test
    public void routesOnTheSavedUserType() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any splash is built, so every run below starts with these permissions
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This first check runs before any profile is saved.
        assertEquals(SplashFragmentsViewerActivity.class.getName(), startedAfterSplash(app));

        // LinkedHashMap keeps insertion order, so the cases run in the listed order; an empty
        // userType must lead to the patient home.
        Map<String, Class<?>> homes = new LinkedHashMap<>();
        homes.put("", MainActivity.class);
        homes.put("1", DoctorMainActivity.class);
        homes.put("2", LabMainActivity.class);
        homes.put("3", PharmacyMainActivity.class);
        homes.put("4", HospitalMainActivity.class);
        homes.put("5", AgencyMainActivity.class);
        for (Map.Entry<String, Class<?>> home : homes.entrySet()) {
            // The saved profile holds only an id and a userType, and each pass replaces the
            // previous one.
            App.getSharedPre().setProfileData(new Gson().fromJson(
                    "{\"success\":\"1\",\"details\":{\"id\":\"3\",\"userType\":\"" + home.getKey() + "\"}}", RegisterPojo.class));
            assertEquals("user type " + home.getKey(), home.getValue().getName(), startedAfterSplash(app));
        }
    }

    private static String startedAfterSplash(Application app) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances simulated time by 1.5 seconds so the splash's delayed routing runs; if nothing
        // has started by then, next is null and the call below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // getNextStartedActivity also removes the intent it returns, so each call sees only its
        // own splash's start.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
