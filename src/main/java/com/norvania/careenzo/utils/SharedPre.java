package com.norvania.careenzo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.StaffRegisterPojo;

/**
 * The signed-in user's saved profile (the login reply), kept as JSON in SharedPreferences so that
 * it survives a restart; SplashActivity routes on it.
 */
public class SharedPre {

    private static final String PROFILE = "profile";
    private static final String STAFF = "staff";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    SharedPre(Context context) {
        preferences = context.getSharedPreferences("careenzo", Context.MODE_PRIVATE);
    }

    /** True when a profile is saved. */
    public boolean contains() {
        return preferences.contains(PROFILE);
    }

    public RegisterPojo getProfileModel() {
        return gson.fromJson(preferences.getString(PROFILE, null), RegisterPojo.class);
    }

    public void setProfileData(RegisterPojo registerPojo) {
        preferences.edit().putString(PROFILE, gson.toJson(registerPojo)).apply();
    }

    public void setStaffData(StaffRegisterPojo staffRegisterPojo) {
        preferences.edit().putString(STAFF, gson.toJson(staffRegisterPojo)).apply();
    }

    public String GetString(String key) {
        return preferences.getString(key, "");
    }

    public void clearPreferences() {
        preferences.edit().clear().apply();
    }
}
