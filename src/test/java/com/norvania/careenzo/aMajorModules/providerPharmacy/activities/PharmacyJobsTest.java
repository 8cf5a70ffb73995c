/*
 * Checks a pharmacy's work from its home screen. Setup empties the backend and signs up a pharmacy
 * and a patient. The helpers then add medicines as the pharmacy and place cart orders as the
 * patient, through the same view models the app uses. Each test signs in as the pharmacy, starts
 * the app, and drives the UI: processing orders through dialogs and status tabs, opening an
 * order's detail and prescription, handling an order from the patients list, and adding medicines
 * through the form. One test then logs in as the patient to check the outcome.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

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
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity;
import com.norvania.careenzo.ProviderSession;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.providerLab.activities.PatientWiseLabOrdersActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyOrdersMedsActivity;
import com.norvania.careenzo.pojoClasses.GetPharmacyMedicinesPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import com.norvania.careenzo.viewModel.PharmacyUserVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.io.File;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A pharmacy's jobs from its home, as SplashActivity opens it for a signed-in pharmacy. */
@RunWith(RobolectricTestRunner.class)
public class PharmacyJobsTest {

    /**
     * Context for backend and view-model calls, not a screen under test.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * The pharmacy id is both the shop that orders go to and the owner whose medicines are read
     * back.
     */
    private String pharmacyId;
    private String patientId;

    @Before
    public void pharmacyAndPatient() throws Exception {
        TestBackend.fresh();
        // The last sign-up argument, "3", is the same value later given to signIn.
        pharmacyId = TestBackend.signUp(host, "Pharma Owner", "pharma@mail.example", "2", "3").getDetails().getId();
        patientId = TestBackend.signUp(host, "Pat Ient", "pat@mail.example", "1", "").getDetails().getId();
    }

    @Test
    public void ordersMoveThroughTheStatusTabsAndThePatientSeesTheOutcome() throws Exception {
        addMedicine("Paracetamol 500", "2");
        // Placed first with one unit, this order is later rejected. The second order, of two
        // units, is accepted and then completed.
        String rejected = order("Paracetamol 500", "1");
        String accepted = order("Paracetamol 500", "2");
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        assertTrue(home instanceof PharmacyMainActivity);
        idleUntilShown(home, accepted);
        // The two-unit order is expected to show as "$ 40.0 (2 qty)".
        assertTrue(shows(home, "$ 40.0 (2 qty)"));

        // Accepting with the dialog's confirmBooking button takes the order off the home list. The
        // test therefore waits for the other order and checks that the accepted one is gone.
        process(home, accepted, R.id.confirmBooking);
        idleUntil("accepted", () -> ShadowToast.showedToast("Order accepted"));
        idleUntilShown(home, rejected);
        assertFalse(shows(home, accepted));
        // The tests pass btn_editBooking to reject an order through the same dialog.
        process(home, rejected, R.id.btn_editBooking);
        idleUntil("rejected", () -> ShadowToast.showedToast("Order rejected"));

        // The under-processing tab holds the accepted order. Confirming it there completes it, and
        // it then appears on the completed tab.
        tap(home.findViewById(R.id.btn_undrProcessing));
        idleUntilShown(home, accepted);
        process(home, accepted, R.id.confirmBooking);
        idleUntil("completed", () -> ShadowToast.showedToast("Order completed"));
        tap(home.findViewById(R.id.completed_order_btn));
        idleUntilShown(home, accepted);

        // Logs in as the patient and stores the reply as the session profile, so
        // MyOrdersMedsActivity loads that patient's orders.
        App.getSharedPre().setProfileData(await(new RegisterVm().loginResult(host, "1", "pat@mail.example", "secret12",
                "pat-device", "android", "", "English", "1")));
        Activity myOrders = Robolectric.buildActivity(MyOrdersMedsActivity.class).setup().get();
        idleUntilShown(myOrders, "Completed");
        ((RecyclerView) myOrders.findViewById(R.id.rv_myOrders)).scrollToPosition(1);
        // After the list scrolls to its second row, the rejected order's status is waited for. The
        // completed order is expected at the top.
        idleUntilShown(myOrders, "Rejected");
    }

    @Test
    public void orderDetailShowsTheItemsAndOpensThePrescription() throws Exception {
        addMedicine("Amoxicillin 250", "1");
        String orderId = order("Amoxicillin 250", "3");
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        // Waiting for the order id ensures the home list has loaded before its row is looked up.
        idleUntilShown(home, orderId);
        // The row is found by its order-id text, then its View Order button is tapped.
        tap(row(home.getWindow().getDecorView(), orderId).findViewById(R.id.process_btn_viewOrder));
        Activity detail = next(home);
        assertTrue(detail instanceof POrderDetailActivity);
        idleUntilShown(detail, "Amoxicillin 250");
        assertTrue(shows(detail, orderId));

        // Tapping the prescription area starts the full-screen image viewer. Its intent is
        // inspected before it is followed.
        tap(detail.findViewById(R.id.rl_prscriptionReport));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives exactly one image URL. The regex fixes the host and the file-name
        // form, allowing any run of digits after "u".
        List<String> images = viewer.getStringArrayListExtra("URI_LIST_DATA");
        assertEquals(1, images.size());
        assertTrue(images.get(0), images.get(0).matches("http://media\\.example/u\\d+_prescription\\.png"));
        ProviderSession.follow(viewer);
    }

    @Test
    public void patientsTabOpensThatPatientsOrders() throws Exception {
        addMedicine("Paracetamol 500", "2");
        String orderId = order("Paracetamol 500", "1");
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_patient_gray));
        idleUntilShown(home, "Pat Ient");
        // A patient's orders open in PatientWiseLabOrdersActivity, the same activity the lab uses.
        tapRow(home, "Pat Ient");
        Activity orders = next(home);
        assertTrue(orders instanceof PatientWiseLabOrdersActivity);
        idleUntilShown(orders, orderId);
        assertTrue(shows(orders, "Paracetamol 500"));
    }

    @Test
    public void anOrderHandledFromThePatientsListLeavesTheHomeListWhole() throws Exception {
        addMedicine("Paracetamol 500", "2");
        String other = order("Paracetamol 500", "1");
        String handled = order("Paracetamol 500", "2");
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_patient_gray));
        idleUntilShown(home, "Pat Ient");
        tapRow(home, "Pat Ient");
        // Built from the intent tapRow started, rather than with next, so the test holds the
        // controller and can pause and resume the activity.
        ActivityController<PatientWiseLabOrdersActivity> orders = Robolectric.buildActivity(PatientWiseLabOrdersActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        idleUntilShown(orders.get(), handled);
        tap(row(orders.get().getWindow().getDecorView(), handled).findViewById(R.id.process_btn_viewOrder));
        // The list is paused before the detail opens and resumed after the detail finishes, as it
        // would be when leaving and returning to the foreground.
        orders.pause();
        Activity detail = next(orders.get());
        idleUntilShown(detail, "Paracetamol 500");
        // btn_process opens the confirm dialog. confirmBooking accepts the order, after which the
        // detail activity finishes.
        tap(detail.findViewById(R.id.btn_process));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking));
        idleUntil("accepted", detail::isFinishing);
        orders.resume();
        // Runs the main looper so that work posted on resume completes before the list is checked.
        shadowOf(getMainLooper()).idle();
        // Only the handled order leaves the patient's list; the other order stays.
        assertFalse(shows(orders.get(), handled));
        assertTrue(shows(orders.get(), other));

        // Back on the home tab, the order that was not handled is still listed.
        tap(home.findViewById(R.id.ll_bnb_home_gray));
        idleUntilShown(home, other);
    }

    @Test
    public void addsAMedicineWithAnImage() throws Exception {
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity home = ProviderSession.startApp();
        tap(home.findViewById(R.id.ll_bnb_setting_gray));
        // On a pharmacy, the settings tab's my_test_rl row opens the medicine list.
        tap(home.findViewById(R.id.my_test_rl));
        Activity medicines = next(home);
        assertTrue(medicines instanceof PMyMedicinesActivity);
        tap(medicines.findViewById(R.id.add_test_floating_btn));
        Activity add = next(medicines);
        assertTrue(add instanceof PAddNewMedicinesActivity);
        ((EditText) add.findViewById(R.id.et_medName)).setText("Cetirizine 10");
        ((EditText) add.findViewById(R.id.tv_medDescription)).setText("For allergies");
        tap(add.findViewById(R.id.iv_addImage));
        // The image pick is answered with tablet.png through ProviderSession.crop.
        ProviderSession.crop(add, ProviderSession.image("tablet.png"));
        // A medicine type must be chosen; without one, the form shows a toast, as the next test
        // checks.
        tap(add.findViewById(R.id.btn_otc));
        tap(add.findViewById(R.id.btn_submit));
        idleUntil("added", () -> ShadowToast.showedToast("Medicine added"));

        // Read back from the backend: the new medicine is first in the listing, and its stored
        // image name ends in .png.
        GetPharmacyMedicinesPojo held = await(new PharmaciesVm().medicinesResults(host, pharmacyId));
        assertEquals("Cetirizine 10", held.getDetails().get(0).getTitle());
        assertTrue(held.getDetails().get(0).getImage(), held.getDetails().get(0).getImage().endsWith(".png"));
        // A freshly built list activity shows the new medicine too.
        Activity again = Robolectric.buildActivity(PMyMedicinesActivity.class).setup().get();
        idleUntilShown(again, "Cetirizine 10");
    }

    @Test
    public void addMedicineFormAsksForWhatIsMissing() throws Exception {
        ProviderSession.signIn(host, "pharma@mail.example", "3");
        Activity add = Robolectric.buildActivity(PAddNewMedicinesActivity.class).setup().get();
        // Submitting the empty form puts errors on both text fields and shows a toast about the
        // type.
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("Field required", ((EditText) add.findViewById(R.id.et_medName)).getError().toString());
        assertEquals("Field required", ((EditText) add.findViewById(R.id.tv_medDescription)).getError().toString());
        assertEquals("Please select medicine type", ShadowToast.getTextOfLatestToast());
        // The listing answers success "0" for a pharmacy with no medicines, which shows nothing
        // was stored.
        assertEquals("0", await(new PharmaciesVm().medicinesResults(host, pharmacyId)).getSuccess());
    }

    /** Taps the row's Process button and answers the dialog with the given button. */
    private static void process(Activity home, String orderId, int button) {
        // The row is found by its order-id text, and its Process button opens a dialog.
        tap(row(home.getWindow().getDecorView(), orderId).findViewById(R.id.process_btn_s));
        // The most recently shown dialog is the one answered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(button));
    }

    /** The pharmacy adds a medicine as PAddNewMedicinesActivity sends it; type 1 Rx, 2 OTC. */
    private void addMedicine(String title, String type) throws Exception {
        // An empty image part, so the medicine is added without a picture.
        MultipartBody.Part noImage = MultipartBody.Part.createFormData("image", "",
                RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        // The category is always "Tablets". The helper fails unless the backend answers success
        // "1".
        assertEquals("1", await(new PharmaciesVm().addMedsResults(host, text(pharmacyId), text(title), text("Tablets"),
                text(type), noImage)).getSuccess());
    }

    /** The patient puts the medicine in the cart and orders it for pickup, with a prescription; the new order's id. */
    private String order(String title, String quantity) throws Exception {
        // Finds the medicine by name among the first 20 listed for the pharmacy. findFirst().get()
        // throws NoSuchElementException if no item matches.
        String medicineId = await(new PharmacyUserVm().getMediciensResults(host, pharmacyId, "", 0, 20)).getDetails().stream()
                .filter(m -> m.getItemName().equals(title)).findFirst().get().getId();
        CartVm cart = new CartVm();
        // Adds the given quantity to the patient's cart at this pharmacy.
        assertEquals("1", await(cart.addToCart(host, patientId, pharmacyId, medicineId, quantity)).getSuccess());
        File prescription = ProviderSession.image("prescription.png");
        // The prescription file is sent as the image part under its own file name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", prescription.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), prescription));
        OrderDetailsPojo placed = await(cart.getOrderResults(host, text(patientId), text("2"), text("1"), text(""), image, text("")));
        // Fails with the server's message unless success is "1".
        assertEquals(placed.getMessage(), "1", placed.getSuccess());
        // Takes the first of the pharmacy's status "1" orders as the one just placed. Its id is
        // the text the tests look for on screen.
        return await(new PharmaciesVm().getOrdersResults(host, pharmacyId, "1")).getDetails().get(0).getOrderId();
    }

    private static RequestBody text(String value) {
        // Each plain field is sent as its own text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
