/*
 * Covers the patient wallet under Robolectric: the drawer's add-money dialog, how a payment
 * callback changes the balance, and the transaction history list. The fixture is built fresh for
 * each test. Tests act on screens and then confirm state by querying the backend through view
 * models with await, using the wallet and transactions helpers.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.userPartActivities.activities.PatientWithDoctor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet balance in the drawer, Add money through Razorpay, and the transaction history. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Supplies the host and the patient and doctor ids for direct backend calls.
     */
    private PatientWithDoctor both;

    @Before
    public void setUp() throws Exception {
        both = new PatientWithDoctor();
    }

    @Test
    public void addMoneyIsUnpaidByDefaultAndAPaymentRaisesTheBalance() throws Exception {
        // The drawer item opens the add-money dialog; the balance is first awaited at 5000 before
        // the dialog is used.
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.tv_addMoney);
        TextView balance = main.findViewById(R.id.tv_balance);
        waitFor(() -> balance.getText().toString().equals("5000"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.et_amount);
        // An empty amount is rejected with an error on the field.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please enter an valid amount", amount.getError().toString());

        amount.setText("200");
        // Submitting 200 records one transaction with status Failed and leaves the balance at
        // 5000.
        dialog.findViewById(R.id.btn_yes).performClick();
        waitFor(() -> !transactions().isEmpty());
        assertEquals("[Failed]", transactions().toString());
        assertEquals("5000", wallet());

        // The success callback is called directly; it must credit the 200 entered above, taking
        // 5000 to 5200, in both the view and the backend.
        main.onPaymentSuccess("pay_T1");
        waitFor(() -> balance.getText().toString().equals("5200"));
        assertEquals("Money added to the wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("5200", wallet());
    }

    @Test
    public void theHistoryListsEachPaymentAndSaysWhenThereIsNone() throws Exception {
        // With no transactions yet, the history screen must toast that none were found.
        TransactionHistoryActivity empty = history();
        waitFor(() -> ShadowToast.showedToast("No records found"));

        // Two transactions are added straight through the view model: a 300 success tied to the
        // doctor, and a 200 failed top-up with no doctor.
        await(new AppointmentVm().addTransactionResults(both.host, both.patientId, both.doctorId, "Success", "300",
                "pay_B1", "Doctor Appointment Booking", "1"));
        await(new AppointmentVm().addTransactionResults(both.host, both.patientId, "", "Failed", "200",
                "Payment not made", "Money Added in wallet", "2"));
        // A second history screen is opened so that it loads both new rows.
        RecyclerView rows = history().findViewById(R.id.rc_payment_history);
        waitFor(() -> rows.getChildCount() == 2);
        // Rows are checked in the order added: row 0 is the doctor payment and row 1 the wallet
        // top-up.
        assertEquals("Dr. Doc Tor", text(rows, 0, R.id.tv_docName));
        assertEquals("Amount: 300", text(rows, 0, R.id.tv_amount));
        assertEquals("Money Added in wallet", text(rows, 1, R.id.tv_reasonForPay));
        assertEquals("Failed", text(rows, 1, R.id.tv_status));
    }

    private TransactionHistoryActivity history() {
        MainActivity main = PatientWithDoctor.fromDrawer(R.id.ll_paymentHistory);
        return Robolectric.buildActivity(TransactionHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads a TextView from the laid-out child at the given position; rows that are not laid out
     * are not children.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String wallet() throws Exception {
        // Asks the backend for the patient's balance as a "user". String.valueOf turns the map
        // value into text, so a missing key gives the text "null".
        return String.valueOf(await(new RegisterVm().walletBalResults(both.host, both.patientId, "user")).get("walletAmount"));
    }

    /** The statuses of the patient's transactions, as the backend holds them. */
    private List<String> transactions() {
        // Collects statuses in the order the backend returns them. The method is called from
        // waitFor lambdas, so InterruptedException is wrapped because it cannot be thrown there.
        List<String> out = new ArrayList<>();
        try {
            for (GetTransactionHistoryPojo.Datum d : await(new AppointmentVm()
                    .getTransactionHistoryResults(both.host, both.patientId)).getData()) {
                out.add(d.getStatus());
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return out;
    }
}
