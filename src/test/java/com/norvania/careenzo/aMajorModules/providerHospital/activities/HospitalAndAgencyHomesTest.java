/*
 * Checks that a hospital's home screen and a home-care agency's home screen list only the members
 * linked to them. Each test signs up the owner and members through the same view-model calls the
 * app uses. It then signs in as the owner, lets ProviderSession start the app, and asserts which
 * home activity opened. Finally it switches ViewPager pages and waits for the expected texts.
 * Members linked to another hospital, or to no agency, are negative cases that must not appear.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import static com.norvania.careenzo.ProviderSession.idleUntilShown;
import static com.norvania.careenzo.ProviderSession.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The homes of a hospital and of a home-care agency, as SplashActivity opens them: the members
 * that signed up linked to that hospital or agency, on their tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalAndAgencyHomesTest {

    /**
     * A bare activity used only as the context for backend and view-model calls. It is built once
     * for each test instance.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Before
    public void emptyBackend() {
        // Starts each test from an empty backend, so accounts created in one test cannot show up
        // in another test's lists.
        TestBackend.fresh();
    }

    @Test
    public void hospitalHomeListsItsDoctorsNursesAndPhysiotherapists() throws Exception {
        // The owner's id from the sign-up reply is what members pass as their hospital id. The
        // last sign-up argument, "4", is the same value given to signIn below.
        String hospitalId = TestBackend.signUp(host, "Owner", "hospital@mail.example", "2", "4").getDetails().getId();
        String otherId = TestBackend.signUp(host, "Owner", "other@mail.example", "2", "4").getDetails().getId();
        member("Dr Heart", "1", "2", hospitalId, "", "", "");
        // Dr Elsewhere is linked to the second hospital, so the first page must not show him.
        member("Dr Elsewhere", "1", "2", otherId, "", "", "");
        member("Nina Nurse", "6", "", hospitalId, "", "", "");
        member("Paul Physio", "7", "38", hospitalId, "", "", "");
        ProviderSession.signIn(host, "hospital@mail.example", "4");
        Activity home = ProviderSession.startApp();
        assertTrue(home instanceof HospitalMainActivity);
        idleUntilShown(home, "Dr Heart");
        assertTrue(ProviderSession.shows(home, "Cardiologist"));
        assertFalse(ProviderSession.shows(home, "Dr Elsewhere"));
        ViewPager pages = home.findViewById(R.id.hospital_main_container);
        // Passing false turns off the page animation, so the page switches at once and the wait
        // only covers loading its list.
        pages.setCurrentItem(1, false);
        idleUntilShown(home, "Nina Nurse");
        pages.setCurrentItem(2, false);
        idleUntilShown(home, "Paul Physio");
        // Pages 5 and 6 are checked for texts that no member added here supplies.
        pages.setCurrentItem(5, false);
        idleUntilShown(home, "Cardiology");
        pages.setCurrentItem(6, false);
        idleUntilShown(home, "Ambulance Service");
    }

    @Test
    public void agencyHomeListsItsDoctorsAndPhysiotherapists() throws Exception {
        String agencyId = TestBackend.signUp(host, "Owner", "agency@mail.example", "2", "5").getDetails().getId();
        // Agency members pass homeService "1" and the agency's id with no hospital. Dr Stay passes
        // "0" and no agency, so his address must never be shown.
        member("Dr Visit", "1", "2", "", "1", agencyId, "visit@mail.example");
        member("Phil Physio", "1", "38", "", "1", agencyId, "phil@mail.example");
        member("Dr Stay", "1", "2", "", "0", "", "stay@mail.example");
        ProviderSession.signIn(host, "agency@mail.example", "5");
        Activity home = ProviderSession.startApp();
        assertTrue(home instanceof AgencyMainActivity);
        // Agency rows are found by email, which is why every member in this test has an explicit
        // address.
        idleUntilShown(home, "visit@mail.example");
        ViewPager pages = home.findViewById(R.id.viewPagerHomeAgency);
        pages.setCurrentItem(1, false);
        idleUntilShown(home, "phil@mail.example");
        // All texts in the window are collected once, so a failing assertion prints everything
        // that was shown.
        List<String> shown = texts(home.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("stay@mail.example"));
        assertTrue(shown.toString(), shown.contains(home.getString(R.string.physio12)));
    }

    /**
     * A member signs up as the registration screen sends it: a doctor (1) of a speciality, a nurse (6) or
     * a physiotherapist (7), at a hospital (clinic type 2 names the hospital's id) and/or home-care agency.
     */
    private void member(String name, String userType, String speciality, String hospitalId, String homeService,
                        String agencyId, String email) throws Exception {
        // The image part has an empty file name and an empty body, so the member signs up without
        // a picture.
        MultipartBody.Part noImage = MultipartBody.Part.createFormData("image", "",
                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        String mail = email.isEmpty() ? name.replace(' ', '.') + "@mail.example" : email;
        // Fields go in the order registerUser takes them. The clinic-type field is "2" when a
        // hospital id is given and "1" otherwise: "Nina Nurse" sends "2", while "Dr Visit", with
        // an empty hospital id, sends "1". The device id is built from the mail, so each member's
        // device id differs.
        RegisterPojo reply = TestBackend.await(new RegisterVm().registerUser(host, text(name), text(mail), text("secret12"),
                text("Android"), text(mail + "-device"), text("2"), text(userType), text("English"), noImage,
                text("9876512345"), text("Male"), text("91"), text(hospitalId.isEmpty() ? "1" : "2"), text("LIC-9"),
                text(speciality), text(hospitalId), text(""), text(homeService), text(agencyId), text("30.7"), text("76.7"),
                text("1"), text("1990-01-01")));
        // Fails with the server's message unless success is "1".
        assertTrue(reply.getMessage(), "1".equals(reply.getSuccess()));
    }

    private static RequestBody text(String value) {
        // Each plain field is sent as its own text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
