/*
 * Checks a lab's home screen after a patient has placed one order there. Setup empties the
 * backend, signs up a lab and a patient, places the order through LabUserVm as the patient app
 * would, and signs in as the lab. Each test then starts the app, which is expected to open
 * LabMainActivity, and follows one path: the order list on the home, the patients tab into one
 * patient's orders, or the settings tab into the lab's own tests.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import static com.norvania.careenzo.ProviderSession.idleUntilShown;
import static com.norvania.careenzo.ProviderSession.next;
import static com.norvania.careenzo.ProviderSession.shows;
import static com.norvania.careenzo.ProviderSession.tap;
import static com.norvania.careenzo.ProviderSession.tapRow;
import static com.norvania.careenzo.ProviderSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.LabTestFragment;
import com.norvania.careenzo.aMajorModules.providerLab.fragments.RadiologyTestFragment;
import com.norvania.careenzo.viewModel.LabUserVm;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A lab's jobs from its home, as SplashActivity opens it for a signed-in lab. */
@RunWith(RobolectricTestRunner.class)
public class LabJobsTest {

    /**
     * Context for backend and view-model calls, not a screen under test.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private String labId;
    private String patientId;

    @Before
    public void labWithAnOrder() throws Exception {
        TestBackend.fresh();
        // The lab's id is the order's target. The last sign-up argument matches the value signIn
        // receives below.
        labId = TestBackend.signUp(host, "Lab Owner", "lab@mail.example", "2", "2").getDetails().getId();
        // The patient signs up with an empty last argument, unlike the lab.
        patientId = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "").getDetails().getId();
        // The patient orders a haemoglobin test (150) and the complete blood count profile (450), cash, at the lab.
        Map placed = TestBackend.await(new LabUserVm().getLabOrderResults(host, patientId, labId, "1,4", "1", "1",
                "1995-09-06", "1", "1", "", "", "", ""));
        // Setup stops here unless the backend accepted the order.
        assertEquals("1", placed.get("success"));
        ProviderSession.signIn(host, "lab@mail.example", "2");
    }

    @Test
    public void homeListsTheOrdersWithTheirTotals() throws Exception {
        Activity home = ProviderSession.startApp();
        assertTrue(home instanceof LabMainActivity);
        // Waiting for the first item ensures the list has loaded before the window's texts are
        // collected.
        idleUntilShown(home, "Haemoglobin");
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Complete blood count"));
        // The total is the sum of both items, 150 + 450 = 600, formatted with one decimal place.
        assertTrue(shown.toString(), shown.contains("$ 600.0"));
        assertTrue(shown.toString(), shown.contains("Pat Ient"));
        assertTrue(shown.toString(), shown.contains("Due"));
    }

    @Test
    public void patientsTabOpensThatPatientsOrders() throws Exception {
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_patient_gray));
        idleUntilShown(home, "Pat Ient");
        // tapRow clicks the row that holds the name, and next returns the activity that click
        // started.
        tapRow(home, "Pat Ient");
        Activity orders = next(home);
        assertTrue(orders instanceof PatientWiseLabOrdersActivity);
        idleUntilShown(orders, "Haemoglobin");
        assertTrue(shows(orders, "Complete blood count"));
    }

    @Test
    public void myTestsShowLabAndRadiologyTestsOnTheirTabs() throws Exception {
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        idleUntilShown(home, "Lab Owner");
        tap(home.findViewById(R.id.my_test_rl));
        AppCompatActivity tests = (AppCompatActivity) next(home);
        assertTrue(tests instanceof MyTestsActivity);
        // Waits for a radiology name to appear; the lab and radiology tabs are then checked
        // separately below.
        idleUntilShown(tests, "Chest X-ray");
        Fragment lab = null;
        Fragment radiology = null;
        // Each fragment is matched by its type; if there are several of one kind, the loop keeps
        // the last.
        for (Fragment f : tests.getSupportFragmentManager().getFragments()) {
            lab = f instanceof LabTestFragment ? f : lab;
            radiology = f instanceof RadiologyTestFragment ? f : radiology;
        }
        // Texts are collected from each fragment's own view, so each assertion checks a single tab
        // rather than the whole window.
        List<String> labTab = texts(lab.getView());
        List<String> radiologyTab = texts(radiology.getView());
        assertTrue(labTab.toString(), labTab.contains("Haemoglobin"));
        assertFalse(labTab.toString(), labTab.contains("Chest X-ray"));
        assertTrue(radiologyTab.toString(), radiologyTab.contains("Chest X-ray"));
        assertFalse(radiologyTab.toString(), radiologyTab.contains("Haemoglobin"));
    }
}
