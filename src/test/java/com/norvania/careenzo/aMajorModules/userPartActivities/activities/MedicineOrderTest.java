/*
 * Robolectric tests that drive the patient's pharmacy screens against a backend reset for each
 * test: browsing a pharmacy's medicine pages, changing the cart, uploading a prescription,
 * checking out and reading back orders. Setup signs up a patient and then a pharmacy. Each test
 * stocks medicines through PharmaciesVm and may fill the cart through CartVm, both blocking on
 * await. It then clicks through screens opened from home, waiting with waitUntil or waitForText
 * because replies arrive asynchronously. Some results are checked both on screen and through the
 * backend with cart().
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.crop;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.follow;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.home;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.idle;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.noFile;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.open;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.started;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.text;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.texts;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitForText;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllMedsListFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.OTC_ListFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.Rx_MedsListFragment;
import com.norvania.careenzo.pojoClasses.GetCartItemPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pharmacies and their medicines, the cart, checkout and the patient's medicine orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicineOrderTest {

    /**
     * Built when the test instance is created, before setup runs, so it is ready as the Android
     * context for every ViewModel call.
     */
    private final AppCompatActivity host = PatientScreens.host();
    private String patientId;
    private String pharmacyId;
    /**
     * The id each stocked medicine is expected to get, which is its 1-based position in stocking
     * order; tests pass these ids straight to addToCart.
     */
    private final List<String> medicineIds = new ArrayList<>();

    @Before
    public void pharmacyWithMedicines() throws Exception {
        // PatientScreens.patient starts from an empty backend, so it has to run before the
        // pharmacy signs up; in the other order the pharmacy would be lost.
        patientId = PatientScreens.patient(host).getDetails().getId();
        pharmacyId = TestBackend.signUp(host, "City Pharmacy", "phar@mail.example", "2", "3").getDetails().getId();
    }

    /** Adds medicines as the pharmacy's own screen does: "1" Rx, "2" OTC; the catalogue's names have prices. */
    private void stock(String type, String... titles) throws Exception {
        for (String title : titles) {
            // await blocks until the backend replies, so the ids line up with the order of the
            // titles.
            await(new PharmaciesVm().addMedsResults(host, text(pharmacyId), text(title), text("Tablets"), text(type), noFile("image")));
            // The expected id is the list's size plus one. With 55 OTC titles and then one Rx
            // title, the ids are "1" to "55" for OTC and "56" for Rx.
            medicineIds.add(String.valueOf(medicineIds.size() + 1));
        }
    }

    private List<GetCartItemPojo.Detail> cart() throws Exception {
        // Reads the cart from the backend rather than from the screen.
        GetCartItemPojo cart = await(new CartVm().getCartItemsResults(host, patientId));
        // Any reply whose success is not "1" counts as an empty cart, so a checkout that leaves
        // nothing behind gives size 0.
        return "1".equals(cart.getSuccess()) ? cart.getDetails() : new ArrayList<>();
    }

    @Test
    public void pharmacyPagesAllOtcAndRxAndAddsToTheCart() throws Exception {
        // 55 names, "Otc med 1" to "Otc med 55", five more than the 50 rows of the first page, so
        // the All list needs a second page.
        String[] many = new String[55];
        for (int i = 0; i < many.length; i++) {
            many[i] = "Otc med " + (i + 1);
        }
        stock("2", many);
        stock("1", "Rx med 56");
        // The cart starts empty, so its empty-state block must show before the shop button is
        // used.
        MyCartActivity emptyCart = open(home(), R.id.ll_myCart, MyCartActivity.class);
        waitUntil("empty cart", () -> emptyCart.findViewById(R.id.ll_response0).getVisibility() == View.VISIBLE);
        PharmacyListActivity pharmacies = open(emptyCart, R.id.btn_shop, PharmacyListActivity.class);
        RecyclerView pharmacyRows = pharmacies.findViewById(R.id.rv_pharmacy_list);
        // Waiting for row text ensures the list has bound a row before its first child is clicked.
        waitForText(pharmacies, "Heart Clinic");
        pharmacyRows.getChildAt(0).performClick();
        PharmacyProductListActivity products = follow(pharmacies, PharmacyProductListActivity.class);

        RecyclerView all = page(products, AllMedsListFragment.class);
        // The adapter may not exist yet while the fragment loads; it is null-checked before its
        // 50-row first page is counted.
        waitUntil("first page", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 50);
        // Dragging past the end asks the list for its next page: 55 OTC plus 1 Rx gives 56 rows.
        dragToTheEnd(all);
        waitUntil("second page", () -> all.getAdapter().getItemCount() == 56);

        ((TabLayout) products.findViewById(R.id.tab_pharmacyProductList)).getTabAt(2).select();
        // Lets the tab change attach its page fragment before page() looks for it.
        idle();
        RecyclerView rx = page(products, Rx_MedsListFragment.class);
        waitUntil("Rx page", () -> rx.getAdapter() != null && rx.getAdapter().getItemCount() == 1);
        RecyclerView otc = page(products, OTC_ListFragment.class);
        // The OTC page was never dragged, so it holds only its first 50 rows.
        assertEquals(50, otc.getAdapter().getItemCount());

        rx.getChildAt(0).findViewById(R.id.btn_buy).performClick();
        // The buy button opens a quantity dialog; one plus click raises it to the "2 qty" checked
        // in the cart.
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.confirmBooking).performClick();
        // The dialog closes once the add-to-cart reply arrives, which is when the toast has been
        // shown.
        waitUntil("added", () -> !quantity.isShowing());
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());

        MyCartActivity cart = open(products, R.id.iv_tb_cartoutline, MyCartActivity.class);
        waitForText(cart, "Rx med 56");
        assertTrue(texts(cart).contains("2 qty"));
    }

    @Test
    public void cartChangesQuantityRemovesAnItemAndAsksForThePrescription() throws Exception {
        stock("2", "Paracetamol 500", "Cetirizine 10");
        stock("1", "Amoxicillin 250");
        // Adds each stocked medicine, ids "1" to "3", with quantity "1".
        for (String id : medicineIds) {
            await(new CartVm().addToCart(host, patientId, pharmacyId, id, "1"));
        }
        MyCartActivity cart = open(home(), R.id.ll_myCart, MyCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recyclerview1);
        waitForText(cart, "Amoxicillin 250");

        // Two plus clicks take the first row's quantity from 1 to 3.
        rows.getChildAt(0).findViewById(R.id.iv_changeQty).performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.iv_plus).performClick();
        quantity.findViewById(R.id.confirmBooking).performClick();
        waitForText(cart, "3 qty");

        // Deletes the second row after its confirm dialog, leaving two of the three rows.
        rows.getChildAt(1).findViewById(R.id.iv_deleteFromCart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBooking).performClick();
        waitUntil("removed", () -> rows.getAdapter().getItemCount() == 2);
        // The total on screen after the change and the removal, with prices from the backend's
        // catalogue.
        assertEquals("$145.0", ((android.widget.TextView) cart.findViewById(R.id.tv_totalPrice)).getText().toString());
        // The backend also holds only two items, so the removal reached it and not just the
        // screen.
        assertEquals(2, cart().size());

        // With an Rx medicine in the cart, pay leads to the prescription upload screen.
        UploadPrescreptionActivity upload = open(cart, R.id.btn_pay, UploadPrescreptionActivity.class);
        upload.findViewById(R.id.btn_uploadImage).performClick();
        // Uploading before a picture is chosen only shows this toast and opens nothing.
        assertEquals("Please upload Doctor prescription", ShadowToast.getTextOfLatestToast());
        upload.findViewById(R.id.iv_addImage).performClick();
        // Adding an image starts the cropper, and crop answers it with a picture so the upload can
        // go on.
        crop(upload);
        PharmacyInfoActivity info = open(upload, R.id.btn_uploadImage, PharmacyInfoActivity.class);
        // The upload leaves the Rx status "1" in the app's singleton model.
        assertEquals("1", App.getSingleTonModel().getRxStatus());
        waitForText(info, "Amoxicillin 250");
    }

    @Test
    public void checkoutWithANewAddressAndCashOnDeliveryShowsTheOrder() throws Exception {
        stock("2", "Paracetamol 500");
        // Medicine "1" with quantity "2".
        await(new CartVm().addToCart(host, patientId, pharmacyId, "1", "2"));
        MyCartActivity cart = open(home(), R.id.ll_myCart, MyCartActivity.class);
        waitForText(cart, "Paracetamol 500");
        PharmacyInfoActivity info = open(cart, R.id.btn_pay, PharmacyInfoActivity.class);
        waitForText(info, "Paracetamol 500");
        // Kept as a controller so the pay screen can be paused and resumed after the address
        // screen closes.
        ActivityController<PayActivity> payScreen = started(clicked(info, R.id.btn_next), PayActivity.class);
        PayActivity pay = payScreen.get();

        pay.findViewById(R.id.bttn_confirm_pay).performClick();
        // Confirming before a delivery type is chosen only shows this toast.
        assertEquals("Please select delivery Type", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.btn_homedelivery).performClick();
        // Home delivery shows the patient's saved profile name with the address.
        waitForText(pay, "Pat Ient");
        EditDeliveryAddressActivity address = open(pay, R.id.btn_change, EditDeliveryAddressActivity.class);
        ((EditText) address.findViewById(R.id.et_userAddress)).setText("");
        address.findViewById(R.id.btn_submit).performClick();
        // An empty address is refused with the field error and is not submitted.
        assertEquals(address.getString(R.string.fieldRequird_1), ((EditText) address.findViewById(R.id.et_userAddress)).getError());
        ((EditText) address.findViewById(R.id.et_userAddress)).setText("12 Lake Road");
        ((EditText) address.findViewById(R.id.et_userPhoneNo)).setText("9876500000");
        address.findViewById(R.id.btn_submit).performClick();
        // The address screen finishes itself once the backend has saved the new address.
        waitUntil("address saved", address::isFinishing);
        // The test relies on the pay screen showing the new address after it is paused and
        // resumed.
        payScreen.pause().resume();
        waitForText(pay, "12 Lake Road");
        // The phone number is shown with the "+91 " prefix.
        assertTrue(texts(pay).contains("+91 9876500000"));

        pay.findViewById(R.id.btn_cod).performClick();
        pay.findViewById(R.id.bttn_confirm_pay).performClick();
        // The order reply arrives asynchronously; the thank-you screen is started only after it.
        waitUntil("order placed", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaymentThankYouMasterDMActivity thanks = follow(pay, PaymentThankYouMasterDMActivity.class);
        MyOrdersMedsActivity orders = open(thanks, R.id.btn_shopMore, MyOrdersMedsActivity.class);
        waitForText(orders, "Heart Clinic");
        assertTrue(texts(orders).contains("Home Delivery"));
        assertTrue(texts(orders).contains("Pending"));
        // Placing the order leaves the patient's cart empty in the backend.
        assertEquals(0, cart().size());
    }

    @Test
    public void myOrdersShowTheStatusThePharmacySets() throws Exception {
        stock("2", "Paracetamol 500");
        await(new CartVm().addToCart(host, patientId, pharmacyId, "1", "1"));
        // Places the order directly through CartVm, with the medicine already in the cart.
        await(new CartVm().getOrderResults(host, text(patientId), text("2"), text("1"), text(""), noFile("image"), text("")));
        // The pharmacy's first listed order is the only one placed in this test.
        String orderId = await(new PharmaciesVm().getOrdersResults(host, pharmacyId, "")).getDetails().get(0).getOrderId();
        // The status the pharmacy sets; the patient's list then shows it as "Accepted".
        assertEquals("1", await(new PharmaciesVm().acceptRejectOrdersResults(host, orderId, "2")).get("success"));

        MyOrdersMedsActivity orders = open(home(), R.id.ll_myOrderMeds, MyOrdersMedsActivity.class);
        waitForText(orders, "Accepted");
        assertTrue(texts(orders).contains("Self Pickup"));
    }

    /**
     * Returns the same screen so a click can be written inline as the argument of started. T must
     * be an Activity, or the cast fails.
     */
    private static <T> T clicked(T screen, int viewId) {
        ((android.app.Activity) screen).findViewById(viewId).performClick();
        return screen;
    }

    /**
     * Each tab page is a separate fragment, but all of them show their list under the same id, so
     * the fragment type picks the page.
     */
    private static RecyclerView page(PharmacyProductListActivity products, Class<? extends Fragment> type) {
        for (Fragment f : products.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_allMeds);
            }
        }
        // The page's fragment has not been added, for example because its tab was never selected.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A finger drag up the list until its end, as a user scrolls to see more. */
    private static void dragToTheEnd(RecyclerView list) {
        // A single gesture, so every event shares one down time.
        long t = SystemClock.uptimeMillis();
        // Starts at the middle of the list, five pixels above its bottom edge.
        float x = list.getWidth() / 2f, y = list.getHeight() - 5;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 200 moves, 10 ms apart, each 200 px higher than the last, so the finger travels up to
        // 40,000 px, far more than 56 rows need.
        for (int i = 1; i <= 200; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
        }
        // The finger lifts 10 ms after the last move, at the same height, which ends the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2010, MotionEvent.ACTION_UP, x, y - 40000, 0));
    }
}
