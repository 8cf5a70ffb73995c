/*
 * Checks how a patient reaches doctors from the home screen: filtering the speciality grid, a
 * speciality with no doctors, searching by name, and hearting a doctor onto the saved tab. Before
 * each test a fixture is built with Call Now enabled and an empty wallet. home and cardiologists
 * from DoctorPatientFixture open the screens, next picks up the activity a click started, and
 * waitFor polls for backend-driven updates. savedCount reads favourites directly from the backend
 * through FavouritesVm, so the heart tests compare what the screen shows with what is stored.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.cardiologists;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.home;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.next;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorPatientFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.viewModel.FavouritesVm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's specialities, finding a doctor by name, and the heart on a doctor's card. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest {

    /**
     * Kept as a field so that savedCount can reach the host and patient id built before the test.
     */
    private DoctorPatientFixture fixture;

    @Before
    public void patientAtHome() throws Exception {
        fixture = new DoctorPatientFixture(true, "0");
    }

    @Test
    public void aFilteredSpecialityTapListsItsDoctorsNearTheDevice() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_tb_searchicon).performClick();
        ((EditText) main.findViewById(R.id.et_searchFeild)).setText("cardio");
        RecyclerView grid = main.findViewById(R.id.rv_specialities);
        waitFor(() -> grid.getChildCount() == 1);
        assertEquals("Cardiologist", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_rv_specialities_text)).getText().toString());
        grid.getChildAt(0).performClick();
        AppointmentsViewerActivity list = next(AppointmentsViewerActivity.class);
        RecyclerView doctors = list.findViewById(R.id.rv_appointments);
        waitFor(() -> doctors.getChildCount() > 0);
        View card = doctors.getChildAt(0);
        assertEquals("Doc Tor", ((TextView) card.findViewById(R.id.tv_doctorname)).getText().toString());
        // The card shows a distance in kilometres next to the doctor's name.
        assertEquals("1.5 Km", ((TextView) card.findViewById(R.id.tv_distance)).getText().toString());
        // With the fixture's switch on, the card's call row is shown.
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_call).getVisibility());
    }

    @Test
    public void aSpecialityWithNoDoctorsShowsNoResults() throws Exception {
        MainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.rv_specialities)).getChildAt(0).performClick();
        AppointmentsViewerActivity list = next(AppointmentsViewerActivity.class);
        // An empty result shows the no-results layout, and the heading still names the chosen
        // speciality.
        waitFor(() -> list.findViewById(R.id.ll_noresults).getVisibility() == View.VISIBLE);
        assertEquals("General Physician", ((TextView) list.findViewById(R.id.tv_specialTxt)).getText().toString());
    }

    @Test
    public void findDoctorByName() throws Exception {
        MainActivity main = home();
        // The same AppointmentsViewerActivity opens, this time with a name search field.
        main.findViewById(R.id.tv_findDoctor).performClick();
        AppointmentsViewerActivity search = next(AppointmentsViewerActivity.class);
        RecyclerView doctors = search.findViewById(R.id.rv_appointments);
        EditText field = search.findViewById(R.id.et_searchFeild);
        waitFor(() -> doctors.getChildCount() == 1);
        field.setText("zzz");
        // A query matching nobody hides the whole list (GONE) rather than leaving an empty list
        // visible.
        waitFor(() -> doctors.getVisibility() == View.GONE);
        field.setText("doc t");
        // Lower-case "doc t" still finds the doctor, so the name match ignores case.
        waitFor(() -> doctors.getVisibility() == View.VISIBLE && doctors.getChildCount() == 1);
        assertEquals("Doc Tor", ((TextView) doctors.getChildAt(0).findViewById(R.id.tv_doctorname)).getText().toString());
    }

    @Test
    public void aHeartedDoctorIsOnTheSavedTabUntilUnhearted() throws Exception {
        AppointmentsViewerActivity list = cardiologists();
        View card = ((RecyclerView) list.findViewById(R.id.rv_appointments)).getChildAt(0);
        // The filled heart appears at once, before the backend confirms; the stored state is then
        // polled separately.
        card.findViewById(R.id.iv_like_dislike).performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_ldislike).getVisibility());
        waitFor(() -> "1".equals(savedCount()));

        MainActivity main = home();
        main.findViewById(R.id.ll_bnb_saved_gray).performClick();
        // The saved tab's list may not exist until its fragment is attached, so a null check sits
        // inside the poll.
        waitFor(() -> main.findViewById(R.id.rv_doctor) != null && ((RecyclerView) main.findViewById(R.id.rv_doctor)).getChildCount() == 1);
        View savedCard = ((RecyclerView) main.findViewById(R.id.rv_doctor)).getChildAt(0);
        assertEquals("Doc Tor", ((TextView) savedCard.findViewById(R.id.tv_doctorname)).getText().toString());

        // Unhearting from the saved tab must also remove the doctor from the backend.
        savedCard.findViewById(R.id.iv_ldislike).performClick();
        waitFor(() -> "0".equals(savedCount()));
    }

    /**
     * Returns the favourites reply's success flag, "1" while a doctor is saved and "0" after none,
     * not a count. InterruptedException becomes an AssertionError because the waitFor lambdas
     * cannot throw checked exceptions.
     */
    private String savedCount() {
        try {
            return await(new FavouritesVm().favouritesResults(fixture.host, fixture.patientId, "1")).getSuccess();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
