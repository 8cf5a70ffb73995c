/*
 * Robolectric tests of writing a prescription for a past online appointment. The prescription
 * screen is reached from the video tile, through the Past tab and the appointment's PDF screen.
 * openPrescription first registers MediaStoreHost so image inserts through MediaStore work. The
 * tests fill the drug search, frequency, dosage, notes and a signature drawn with touch events, or
 * add a new medicine through its dialog. The screen's checks are expected in a set order:
 * signature, then a medicine or instruction, then frequency. The full flow ends by reading the
 * booking's PDF from the backend and checking its text.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.day;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.norvania.careenzo.R;
import com.norvania.careenzo.viewModel.DoctorVm;
import java.io.InputStream;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Prescribing from a past appointment's PDF, with the signature pad, and adding a new medicine. */
@RunWith(RobolectricTestRunner.class)
public class PrescribeTest {

    @Test
    public void aSignedMedicineAnInstructionAndDoneCompleteTheBookingAndItsPdfListsBoth() throws Exception {
        DoctorFixture f = new DoctorFixture();
        String bookingId = pastBooking(f);
        Activity rx = openPrescription();

        // The frequency list loads asynchronously; position 2 is the choice whose text "Twice a
        // day" the PDF is checked for at the end.
        until(() -> ((Spinner) rx.findViewById(R.id.spinner_frequency)).getCount() > 1);
        ((Spinner) rx.findViewById(R.id.spinner_frequency)).setSelection(2);
        // Typing "Parac" and taking the first suggestion is expected to give "Paracetamol 500" in
        // the PDF.
        pickDrug(rx, "Parac");
        ((EditText) rx.findViewById(R.id.et_dosage)).setText("1 tablet");
        // The signature must be drawn before add, or the screen stops at its signature check.
        sign(rx.findViewById(R.id.signaturePad));
        rx.findViewById(R.id.btn_add).performClick();
        // Adding the medicine opens a dialog that holds both a yes button and an edit-booking
        // button; the wait ends once that dialog exists.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_editBooking) != null);
        Dialog added = ShadowDialog.getLatestDialog();
        // Yes closes the dialog so that the instruction can be added next.
        added.findViewById(R.id.btn_yes).performClick();
        ((EditText) rx.findViewById(R.id.et_notes)).setText("Rest for two days");
        rx.findViewById(R.id.btn_add).performClick();
        // The first dialog stays the latest until a new one appears, so comparing with it keeps
        // the wait going until the second add has answered.
        until(() -> ShadowDialog.getLatestDialog() != added && ShadowDialog.getLatestDialog().findViewById(R.id.btn_editBooking) != null);
        // The edit-booking button finishes the prescription, which then starts DoctorMainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_editBooking).performClick();

        until(() -> shadowOf(rx).peekNextStartedActivity() != null);
        assertEquals(DoctorMainActivity.class.getName(), shadowOf(rx).getNextStartedActivity().getComponent().getClassName());
        // Only the backend's PDF shows that both the medicine and the instruction were stored.
        String pdf = pdfText(bookingId);
        assertTrue(pdf, pdf.contains("Paracetamol 500") && pdf.contains("Twice a day") && pdf.contains("Rest for two days"));
    }

    @Test
    public void aNewMedicineWithUnitAndFormBecomesTheDrug() throws Exception {
        DoctorFixture f = new DoctorFixture();
        pastBooking(f);
        Activity rx = openPrescription();

        rx.findViewById(R.id.ll_addMed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both spinners must have loaded more than their first entry before positions 1 can be
        // selected.
        until(() -> ((Spinner) dialog.findViewById(R.id.spinner_units)).getCount() > 1
                && ((Spinner) dialog.findViewById(R.id.spinner_form)).getCount() > 1);
        // The medicine dialog's checks run in a set order: an empty name sets a field error, and a
        // missing form shows a toast.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please enter medicine Name", ((EditText) dialog.findViewById(R.id.et_medName)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_medName)).setText("Zincovit");
        ((EditText) dialog.findViewById(R.id.et_stregth)).setText("50");
        ((Spinner) dialog.findViewById(R.id.spinner_units)).setSelection(1);
        dialog.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please select medicine Form", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.spinner_form)).setSelection(1);
        dialog.findViewById(R.id.btn_yes).performClick();

        // The dialog closes only after a successful add, and the new name then fills the drug
        // field.
        until(() -> !dialog.isShowing());
        assertEquals("Medicine added", ShadowToast.getTextOfLatestToast());
        assertEquals("Zincovit", ((AutoCompleteTextView) rx.findViewById(R.id.et_drugName)).getText().toString());
    }

    @Test
    public void addingAsksForTheSignatureThenAMedicineOrInstruction() throws Exception {
        DoctorFixture f = new DoctorFixture();
        pastBooking(f);
        Activity rx = openPrescription();

        // Nothing is filled yet, so the signature check comes first; after signing, the next check
        // asks for a medicine or an instruction.
        rx.findViewById(R.id.btn_add).performClick();
        assertEquals("Please add your signature", ShadowToast.getTextOfLatestToast());
        sign(rx.findViewById(R.id.signaturePad));
        rx.findViewById(R.id.btn_add).performClick();
        assertEquals("Please either prescribe medicine or give instruction", ShadowToast.getTextOfLatestToast());
        // With a drug but no frequency chosen, add stops at the frequency check.
        pickDrug(rx, "Amox");
        rx.findViewById(R.id.btn_add).performClick();
        assertEquals("Please Select frequency", ShadowToast.getTextOfLatestToast());
    }

    /** An online appointment that has taken place. */
    private static String pastBooking(DoctorFixture f) throws Exception {
        // The booking is an accepted type-"2" appointment at 23:30 on day(0); its status is then
        // set through acceptRejectResults with "4", after which the Past tab is expected to list
        // it.
        String bookingId = f.accepted(day(0), "23:30", "2");
        await(new DoctorVm().acceptRejectResults(f.host, bookingId, "4"));
        return bookingId;
    }

    /** Home → video tile → Past → the row's PDF → "+". */
    private static Activity openPrescription() throws Exception {
        // The provider must be registered before the screens run, so their media-store image calls
        // reach MediaStoreHost.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_doc_videoConsult).performClick();
        Activity booked = next(main);
        ((TabLayout) booked.findViewById(R.id.tab_booked_visitHistory)).getTabAt(1).select();
        RecyclerView past = booked.findViewById(R.id.rv_historyDoctorAppointments);
        until(() -> past.isShown() && past.getChildCount() == 1);
        past.getChildAt(0).performClick();
        Activity pdf = next(booked);
        pdf.findViewById(R.id.iv_plus_medication).performClick();
        return next(pdf);
    }

    /** Types into the drug search and taps the first suggestion. */
    private static void pickDrug(Activity rx, String typed) throws InterruptedException {
        AutoCompleteTextView drug = rx.findViewById(R.id.et_drugName);
        drug.setText(typed);
        until(() -> drug.getAdapter() != null && drug.getAdapter().getCount() > 0 && drug.getOnItemClickListener() != null);
        // The listener is called directly with position 0 and no parent or view, so it must work
        // from the position alone.
        drug.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** A stroke across the signature pad. */
    private static void sign(View pad) {
        // All events share one down time, and each event time moves forward from it, as a real
        // gesture's would.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Five moves, 20 ms apart, each step 15 px right and 5 px down: (25,15) through (85,35) by
        // t+100, then the lift at (90,35) at t+120.
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 15, 10 + i * 5, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 90, 35, 0));
    }

    /** The text of the booking's prescription PDF as the backend serves it. */
    private static String pdfText(String bookingId) throws Exception {
        try (InputStream in = new URL("http://api.example/index.php/api/user/getPrescriptionPDF?bookingId=" + bookingId).openStream()) {
            // Only the first page's text is extracted, so the checked text must fit on page 1.
            PdfReader reader = new PdfReader(in);
            return new PdfTextExtractor(reader).getTextFromPage(1);
        }
    }
}
