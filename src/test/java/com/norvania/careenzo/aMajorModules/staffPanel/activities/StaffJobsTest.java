/*
 * Drives the owner's staff screens end to end under Robolectric against TestBackend. Each test
 * signs up and signs in an owner of one user type, then opens the register screen from the home's
 * settings tab or from the owner menu. It fills and submits the form, then checks both what the
 * screens show and what StaffVm reads back from the backend. The private helpers carry the shared
 * steps: picking a spinner entry once the list has loaded, waiting for the confirmation dialog
 * that holds a given button, reading a field's error, and building the next started screen as a
 * controller so its lifecycle can be driven by hand.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.activities;

import static android.os.Looper.getMainLooper;
import static com.norvania.careenzo.ProviderSession.idleUntil;
import static com.norvania.careenzo.ProviderSession.idleUntilShown;
import static com.norvania.careenzo.ProviderSession.next;
import static com.norvania.careenzo.ProviderSession.row;
import static com.norvania.careenzo.ProviderSession.shows;
import static com.norvania.careenzo.ProviderSession.tap;
import static com.norvania.careenzo.ProviderSession.tapRow;
import static com.norvania.careenzo.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.pojoClasses.StaffPojo;
import com.norvania.careenzo.viewModel.StaffVm;
import com.suke.widget.SwitchButton;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An owner's staff, from the settings of the owner's home: register, list, (de)activate, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    /**
     * JUnit makes a new instance for every test, so this activity is rebuilt per test. It serves
     * only as the context for sign-up, sign-in and the StaffVm reads, never as one of the screens
     * under test.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Runs TestBackend.fresh() ahead of every test. The get(0) lookups and the success "0" checks
     * below count on the backend holding only what the current test added.
     */
    @Before
    public void emptyBackend() {
        TestBackend.fresh();
    }

    @Test
    public void labRegistersAMemberThenManagesItFromTheList() throws Exception {
        // User type "2" is the lab owner here; the returned id is what the backend reads are keyed
        // on.
        String labId = signedIn("lab@mail.example", "2");
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        tap(home.findViewById(R.id.my_registerStaff));
        Activity register = next(home);
        assertTrue(register instanceof RegisterStaffActivity);
        fill(register, "Sam Tech", "sam@mail.example", "9876500001", "Phlebotomist");
        tap(register.findViewById(R.id.iv_addImage));
        // Crops a PNG into the form, so the stored image value must end in ".png", which is
        // checked further down.
        ProviderSession.crop(register, ProviderSession.image("sam.png"));
        tap(register.findViewById(R.id.bt_register));
        // For the lab, the dialog after registering is found by its btn_editBooking button, and
        // tapping that button finishes the register screen.
        tap(dialogWith(R.id.btn_editBooking).findViewById(R.id.btn_editBooking));
        assertTrue(register.isFinishing());
        // The third argument is "1" for the lab owner, while the agency and pharmacy tests below
        // pass "2".
        StaffPojo.Detail held = await(new StaffVm().staffResults(host, labId, "1")).getDetails().get(0);
        assertEquals("Phlebotomist", held.getTitle());
        // The image value doubles as the failure message, so a wrong path shows up in the report.
        assertTrue(held.getImage(), held.getImage().endsWith(".png"));

        tap(home.findViewById(R.id.my_staffMembers));
        // Uses follow rather than next, so the list's controller is kept and can be paused while
        // the detail screen is up and resumed after the deletion.
        ActivityController<?> list = follow(home);
        idleUntilShown(list.get(), "Sam Tech");
        assertTrue(shows(list.get(), "Phlebotomist"));
        // Finds the member's row by its name text and takes that row's switch; a newly registered
        // member starts checked.
        SwitchButton active = row(list.get().getWindow().getDecorView(), "Sam Tech").findViewById(R.id.sb_activate_deact);
        assertTrue(active.isChecked());
        active.toggle();
        idleUntil("deactivated", () -> ShadowToast.showedToast("Staff member deactivated"));
        // After the toggle, the backend must hold status "0" for the member.
        assertEquals("0", await(new StaffVm().staffResults(host, labId, "1")).getDetails().get(0).getStatus());

        tapRow(list.get(), "Sam Tech");
        // Paused to match the list going behind the detail screen it has just started.
        list.pause();
        Activity detail = next(list.get());
        assertTrue(detail instanceof StaffMemberDetailActivity);
        idleUntilShown(detail, "sam@mail.example");
        tap(detail.findViewById(R.id.iv_edit_doc));
        Spinner designation = detail.findViewById(R.id.spinner_designationStaff);
        // Waits for more than one designation before the current selection is read, so the
        // comparison runs against the loaded list.
        idleUntil("the designations", () -> designation.getCount() > 1);
        assertEquals("Phlebotomist", designation.getSelectedItem());
        ((EditText) detail.findViewById(R.id.name_et)).setText("Sam Manager");
        // select idles the main looper after the change, so the spinner's listeners run before
        // save is tapped.
        select(designation, "Lab Manager");
        tap(detail.findViewById(R.id.save_details_btn));
        idleUntil("updated", () -> ShadowToast.showedToast("Staff member updated"));
        idleUntilShown(detail, "Lab Manager");
        // The new name is checked in the backend by the member's id, while the new designation was
        // checked on screen just above.
        assertEquals("Sam Manager", await(new StaffVm().staffMemberResult(host, held.getId())).getDetails().getName());

        tap(detail.findViewById(R.id.btn_delteStaff));
        // Deletion goes through a confirmation dialog found by its confirmBooking button.
        tap(dialogWith(R.id.confirmBooking).findViewById(R.id.confirmBooking));
        idleUntil("deleted", detail::isFinishing);
        // The list is resumed and the main looper idled before the check, so the Sam Tech row must
        // be absent once the list is back in front.
        list.resume();
        shadowOf(getMainLooper()).idle();
        assertFalse(shows(list.get(), "Sam Tech"));
        // Success "0" from the list read shows that no staff remain for this lab.
        assertEquals("0", await(new StaffVm().staffResults(host, labId, "1")).getSuccess());
    }

    @Test
    public void hospitalRegistersTwoMembersInARowAndListsThem() throws Exception {
        // Hospital owner, user type "4".
        signedIn("hospital@mail.example", "4");
        // The hospital reaches the register and list entries through the owner menu instead of the
        // settings tab.
        Activity menu = ownerMenu();
        tap(menu.findViewById(R.id.my_registerStaff));
        Activity register = next(menu);
        fill(register, "Rita Desk", "rita@mail.example", "9876500002", "Receptionist");
        tap(register.findViewById(R.id.bt_register));
        // Here the dialog's button is confirmBooking, and the register screen is filled again
        // right after, so it must still accept a second member.
        tap(dialogWith(R.id.confirmBooking).findViewById(R.id.confirmBooking));
        fill(register, "Nia Care", "nia@mail.example", "9876500003", "Nurse");
        tap(register.findViewById(R.id.bt_register));
        // The second confirmation is only waited for, not tapped, before the list is opened from
        // the menu.
        dialogWith(R.id.confirmBooking);

        tap(menu.findViewById(R.id.my_staffMembers));
        Activity list = next(menu);
        idleUntilShown(list, "Rita Desk");
        assertTrue(shows(list, "Nia Care") && shows(list, "Nurse"));
    }

    @Test
    public void agencyRegistersAMember() throws Exception {
        // Agency owner, user type "5", reached through the owner menu like the hospital.
        String agencyId = signedIn("agency@mail.example", "5");
        Activity menu = ownerMenu();
        tap(menu.findViewById(R.id.my_registerStaff));
        Activity register = next(menu);
        fill(register, "Ava Home", "ava@mail.example", "9876500004", "Delivery Staff");
        tap(register.findViewById(R.id.bt_register));
        // The dialog is only waited for; the backend read that follows is what proves the member
        // was stored.
        dialogWith(R.id.confirmBooking);
        assertEquals("Ava Home", await(new StaffVm().staffResults(host, agencyId, "2")).getDetails().get(0).getName());
    }

    @Test
    public void registerFormMarksEachMissingOrWrongField() throws Exception {
        // Pharmacy owner, user type "3", reached through the settings tab like the lab.
        String pharmacyId = signedIn("pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        tap(home.findViewById(R.id.my_registerStaff));
        Activity register = next(home);
        ((EditText) register.findViewById(R.id.et_email)).setText("not-an-email");
        ((EditText) register.findViewById(R.id.et_phoneNumberField)).setText("12345");
        // Only a malformed email and a five-digit phone are set; name, gender and designation are
        // left empty.
        tap(register.findViewById(R.id.bt_register));
        // All four errors are read after a single tap, so every field must be marked at once
        // rather than only the first bad one.
        assertEquals("Please write proper Format", error(register, R.id.et_email));
        assertEquals("Please enter name", error(register, R.id.et_userName));
        assertEquals("Please select gender", error(register, R.id.et_gender));
        // A five-digit number gets the same message as an empty one.
        assertEquals("Please enter Phone Number", error(register, R.id.et_phoneNumberField));
        // Success "0" shows the invalid form stored nothing.
        assertEquals("0", await(new StaffVm().staffResults(host, pharmacyId, "2")).getSuccess());
    }

    /**
     * Signs up an owner named "Owner" with the given user type, signs in with the same email and
     * type, and returns the id from the sign-up reply.
     */
    private String signedIn(String email, String userType) throws Exception {
        String id = TestBackend.signUp(host, "Owner", email, "2", userType).getDetails().getId();
        ProviderSession.signIn(host, email, userType);
        return id;
    }

    /** The menu behind the home's top-bar button of a hospital or an agency. */
    private static Activity ownerMenu() throws Exception {
        Activity home = ProviderSession.startApp();
        // The top-bar button with id tv_logout is tapped; the screen it starts is what next
        // returns.
        tap(home.findViewById(R.id.tv_logout));
        return next(home);
    }

    /** Types a new member's details, picks the gender and, once the list has loaded, the designation. */
    private static void fill(Activity register, String name, String email, String phone, String designation)
            throws InterruptedException {
        Spinner spinner = register.findViewById(R.id.spinner_designationStaff);
        // select throws if the title is not in the spinner yet, so this waits for more than one
        // entry first.
        idleUntil("the designations", () -> spinner.getCount() > 1);
        select(spinner, designation);
        ((EditText) register.findViewById(R.id.et_userName)).setText(name);
        ((EditText) register.findViewById(R.id.et_email)).setText(email);
        ((EditText) register.findViewById(R.id.et_phoneNumberField)).setText(phone);
        // Gender is always set to male by tapping btn_male.
        tap(register.findViewById(R.id.btn_male));
    }

    /**
     * Scans the items in order and selects the first one equal to the title, then idles the main
     * looper so selection callbacks run. If no item matches, it throws an AssertionError naming
     * the title.
     */
    private static void select(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no designation " + title);
    }

    /** Waits for the shown dialog that has the button. */
    private static Dialog dialogWith(int button) throws InterruptedException {
        // A one-slot array lets the lambda hand the found dialog back out.
        Dialog[] found = new Dialog[1];
        idleUntil("a dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Across every dialog shown so far, keeps the last one that is still showing and
                // holds the button; dialogs that are closed or lack the button leave the earlier
                // pick in place.
                found[0] = d.isShowing() && d.findViewById(button) != null ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns null when the field has no error, so assertEquals reports a mismatch instead of
     * throwing.
     */
    private static String error(Activity screen, int field) {
        CharSequence error = ((EditText) screen.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    private static ActivityController<? extends Activity> follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the started class by its name from the intent and builds it with that same intent.
        // setup takes it through create, start and resume, and the controller is returned.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }
}
