package com.norvania.careenzo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved profile that SplashActivity routes on. */
@RunWith(RobolectricTestRunner.class)
public class SavedProfileTest {

    @Test
    public void loginReplySurvivesAndLogoutClearsIt() {
        assertFalse(App.getSharedPre().contains());
        RegisterPojo reply = new Gson().fromJson(
                "{\"success\":\"1\",\"message\":\"Welcome\",\"details\":{\"id\":\"7\",\"userType\":\"1\",\"username\":\"Dr Ana\"}}",
                RegisterPojo.class);

        App.getSharedPre().setProfileData(reply);

        assertTrue(App.getSharedPre().contains());
        assertEquals("1", App.getSharedPre().getProfileModel().getDetails().getUserType());
        assertEquals("7", App.getSharedPre().getProfileModel().getDetails().getId());

        App.getSharedPre().clearPreferences();
        assertFalse(App.getSharedPre().contains());
    }
}
