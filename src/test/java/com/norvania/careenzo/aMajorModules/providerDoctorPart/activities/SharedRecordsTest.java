/*
 * Robolectric tests of the records patients have shared with the doctor. The list is reached from
 * the messages tile, and each patient's record has tabs. From a record the doctor orders lab or
 * radiology tests and adds progress notes. openRecord reaches the first shared patient's record.
 * testOrderScreen opens the test-order screen from the lab results tab and waits until its own
 * fetches have settled. pick and tapFirstSuggestion drive the searchable fields through the real
 * drop-down. Because the record's pager keeps several tabs' views, shown and find look only at
 * visible views. Results are checked through LabUserVm's request lookup, or by reopening the
 * record and reading the saved note.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import static com.norvania.careenzo.TestBackend.await;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.next;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.show;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.shows;
import static com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.DoctorFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.norvania.careenzo.R;
import com.norvania.careenzo.TestBackend;
import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;
import com.norvania.careenzo.viewModel.LabUserVm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The patients who shared their records, their record tabs, a test order and progress notes. */
@RunWith(RobolectricTestRunner.class)
public class SharedRecordsTest {

    @Test
    public void orderingALabTestForASharedPatient() throws Exception {
        DoctorFixture f = new DoctorFixture();
        Activity order = testOrderScreen(f);
        order.findViewById(R.id.btn_add).performClick();
        // Submitting with no test chosen sets an error on the test field instead of saving.
        assertEquals("Please select Test", ((EditText) order.findViewById(R.id.autoCompleteTestName)).getError().toString());
        AutoCompleteTextView name = order.findViewById(R.id.autoCompleteTestName);
        // The adapter in place before typing is kept, so that its replacement signals the new list
        // has arrived.
        ListAdapter opened = name.getAdapter();
        name.setText("T");
        // The list for "T" comes in unfiltered (Platelet count first); a second letter then filters
        // the shown suggestions to TSH before the list for "TS" arrives.
        until(() -> name.getAdapter() != opened);
        ((ArrayAdapter<?>) name.getAdapter()).getFilter().filter("TS");
        // Only TSH matches "TS", so the single remaining suggestion is the one tapped.
        until(() -> name.getAdapter().getCount() == 1);
        tapFirstSuggestion(name);
        ((EditText) order.findViewById(R.id.tv_comments)).setText("Fasting");
        order.findViewById(R.id.btn_add).performClick();

        // The screen finishes after a successful order, so the backend lookup below sees it.
        until(order::isFinishing);
        GetDoctorTestRequestPojo.Detail request = await(new LabUserVm().getRequestResults(f.host, f.patientId)).getDetails().get(0);
        assertEquals("TSH", request.getOrderList().get(0).getTestName());
        assertEquals("Fasting", request.getComment());
    }

    @Test
    public void orderingARadiologyTest() throws Exception {
        DoctorFixture f = new DoctorFixture();
        Activity order = testOrderScreen(f);
        ((Spinner) order.findViewById(R.id.spinnerTestType)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        pick(order.findViewById(R.id.autoCompleteTestName), "X-ray");
        order.findViewById(R.id.btn_add).performClick();

        until(order::isFinishing);
        GetDoctorTestRequestPojo.Detail request = await(new LabUserVm().getRequestResults(f.host, f.patientId)).getDetails().get(0);
        // The test name and the request's type are joined into one string: "Chest X-ray" with type
        // "3".
        assertEquals("Chest X-ray 3", request.getOrderList().get(0).getTestName() + " " + request.getType());
    }

    @Test
    public void aProgressNoteIsListedUnderDiagnosisAndOpensReadOnly() throws Exception {
        DoctorFixture f = new DoctorFixture();
        f.share();
        Activity record = openRecord();

        ((TabLayout) record.findViewById(R.id.tab_patientDeatils)).getTabAt(3).select();
        until(() -> shown(record, R.id.iv_procedureAdd) != null);
        shown(record, R.id.iv_procedureAdd).performClick();
        Activity add = next(record);
        add.findViewById(R.id.btn_add).performClick();
        // An empty diagnosis blocks the save with a field error.
        assertEquals("Field required", ((EditText) add.findViewById(R.id.autoDiagnosis)).getError().toString());
        pick(add.findViewById(R.id.autoDiagnosis), "hyper");
        ((EditText) add.findViewById(R.id.et_subjective)).setText("Headache for two days");
        ((EditText) add.findViewById(R.id.et_plan)).setText("Rest");
        add.findViewById(R.id.btn_add).performClick();
        until(add::isFinishing);

        // The record is opened afresh so the note list comes from the backend, not from the
        // earlier screen.
        Activity again = openRecord();
        ((TabLayout) again.findViewById(R.id.tab_patientDeatils)).getTabAt(3).select();
        shows(again, "Headache for two days");
        RecyclerView reports = (RecyclerView) shown(again, R.id.rv_doc_daignosis);
        // Each diagnosis row nests its own list; the note is the first item of the first row's
        // inner list.
        View row = ((RecyclerView) reports.getChildAt(0).findViewById(R.id.rv_doc_medication_medicines)).getChildAt(0);
        row.findViewById(R.id.iv_moreDetail).performClick();
        Activity view = next(again);
        assertEquals("Rest", ((EditText) view.findViewById(R.id.et_plan)).getText().toString());
        // The diagnosis field must start with the full name the "hyper" search chose.
        assertTrue(((EditText) view.findViewById(R.id.autoDiagnosis)).getText().toString().startsWith("Essential hypertension"));
    }

    /** Home → messages tile → the shared patients → the first patient's record. */
    private static Activity openRecord() throws Exception {
        DoctorMainActivity main = show(DoctorMainActivity.class, null);
        main.findViewById(R.id.ll_messages).performClick();
        Activity patients = next(main);
        RecyclerView list = patients.findViewById(R.id.rv_pendingRequest);
        // One shared patient is expected; the name check also confirms the row's data is bound
        // before it is tapped.
        until(() -> list.getChildCount() == 1);
        shows(patients, "Pat Ient");
        list.getChildAt(0).performClick();
        return next(patients);
    }

    /**
     * The shared patient's record, its lab results tab, and the "+" that orders a test, once the
     * screen's opening fetches of the lab tests' list are in (a late one would replace a list typed for).
     */
    private static Activity testOrderScreen(DoctorFixture f) throws Exception {
        f.share();
        Activity record = openRecord();
        ((TabLayout) record.findViewById(R.id.tab_patientDeatils)).getTabAt(1).select();
        until(() -> shown(record, R.id.iv_addlabResults) != null);
        shown(record, R.id.iv_addlabResults).performClick();
        Activity order = next(record);
        // The order screen is used only after the backend has no fetch in flight and the main
        // looper has delivered the results.
        until(TestBackend::nothingFetching);
        shadowOf(Looper.getMainLooper()).idle();
        return order;
    }

    /**
     * Types into a search field and taps the first suggestion in its drop-down, once the suggestions
     * are those for the typed text (a list fetched before, such as the other test type's, may still stand).
     */
    private static void pick(AutoCompleteTextView field, String typed) throws InterruptedException {
        field.setText(typed);
        // The first suggestion must contain the typed text case-insensitively; for example,
        // "X-ray" matches "Chest X-ray", while a stale list of the other test type does not.
        until(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0 && field.getOnItemClickListener() != null
                && field.getAdapter().getItem(0).toString().toLowerCase().contains(typed.toLowerCase()));
        tapFirstSuggestion(field);
    }

    private static void tapFirstSuggestion(AutoCompleteTextView field) {
        // onCommitCompletion acts only while the drop-down is showing, so it is opened and laid
        // out first; position 0 picks the first suggestion.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(0, 0, null));
    }

    /** The shown view with the id (the pager keeps several tabs' views). */
    private static View shown(Activity screen, int id) {
        return find(screen.getWindow().getDecorView(), id);
    }

    private static View find(View view, int id) {
        // A hidden view ends the search of its whole subtree, so matches inside hidden pages are
        // never returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // The search is depth-first in child order, so the first shown match in the layout is
        // returned, or null if there is none.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
