/*
 * Fills a progress-note form with values passed in the launching Intent and lets the user leave
 * the screen. onCreate gets the PhrInformationVm, binds the views, copies the extras into the
 * fields, then picks the patient and doctor ids. When the stored user type is empty, the patient
 * id is the profile's own id and no doctor id is set. Otherwise the patient id comes from the app
 * singleton and the doctor id from the profile. The back button gives brief press feedback before
 * returning.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDiagnosisListPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;

import java.util.ArrayList;
import java.util.List;

public class ViewProgressNotesActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity = this;
    private Button addBtn, cancelBtn, back;
    private TextView heading;
    private AutoCompleteTextView diagnosisAutoCompleteTextView;
    private ImageView backArrow;
    private ArrayAdapter<String> diagnosisArrayAdapter;
    private EditText diagnosisNotes, subjective, objective, assessment, plan, outCome;
    /**
     * Each field starts as an empty string. setData overwrites the first six plus notes from
     * extras, and onCreate sets the ids.
     */
    private String diagnosisId = "", subjectiveStr = "", objectiveStr = "",
            assessmentStr = "", planStr = "", outComeStr = "", doctorId = "",
            patientId = "", search = "", notes = "";

    private PhrInformationVm phrInformationVm;
    private List<GetDiagnosisListPojo.Detail> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_progress_notes);

        phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);

        // findIds must run before setData, which writes into the EditTexts and
        // AutoCompleteTextView that findIds looks up.
        findIds();
        setData();

        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
            patientId = App.getSharedPre().getProfileModel().getDetails().getId();
        } else {
            patientId = App.getSingleTonModel().getPatientId();
            doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
        }

    }

    private void setData() {

        // Each extra must be present. getStringExtra returns null for a missing key, and the
        // equalsIgnoreCase calls below would then throw NullPointerException. The diagnosisName
        // extra is kept in diagnosisId and shown as the diagnosis text.
        diagnosisId = getIntent().getStringExtra("diagnosisName");
        notes = getIntent().getStringExtra("notes");
        subjectiveStr = getIntent().getStringExtra("subjective");
        objectiveStr = getIntent().getStringExtra("object");
        assessmentStr = getIntent().getStringExtra("assess");
        planStr = getIntent().getStringExtra("plan");
        outComeStr = getIntent().getStringExtra("outcome");

        // An empty extra leaves its view untouched. Any other value replaces the view's text.
        if (!diagnosisId.equalsIgnoreCase("")) {
            diagnosisAutoCompleteTextView.setText(diagnosisId);
        }
        if (!notes.equalsIgnoreCase("")) {
            diagnosisNotes.setText(notes);
        }
        if (!subjectiveStr.equalsIgnoreCase("")) {
            subjective.setText(subjectiveStr);
        }
        if (!objectiveStr.equalsIgnoreCase("")) {
            objective.setText(objectiveStr);
        }
        if (!assessmentStr.equalsIgnoreCase("")) {
            assessment.setText(assessmentStr);
        }
        if (!planStr.equalsIgnoreCase("")) {
            plan.setText(planStr);
        }
        if (!outComeStr.equalsIgnoreCase("")) {
            outCome.setText(outComeStr);
        }
    }

    private void findIds() {
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        back = (Button) findViewById(R.id.btn_back);
        back.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Add Progress Notes");

        diagnosisNotes = (EditText) findViewById(R.id.et_notes);

        diagnosisAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoDiagnosis);
        // Suggestions start after the first typed character.
        diagnosisAutoCompleteTextView.setThreshold(1);

        subjective = (EditText) findViewById(R.id.et_subjective);
        objective = (EditText) findViewById(R.id.et_objective);
        assessment = (EditText) findViewById(R.id.et_assessment);
        plan = (EditText) findViewById(R.id.et_plan);
        outCome = (EditText) findViewById(R.id.et_outcome);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Swaps the button to a blue fill with white text as press feedback.
                back.setBackgroundResource(R.drawable.buttonshapeblue);
                back.setTextColor(getResources().getColor(R.color.white));

                // After 200 ms on this thread's looper, which is the main thread in onClick, the
                // outline style is restored and the activity goes back. This keeps the highlighted
                // state visible briefly before leaving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        back.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        back.setTextColor(getResources().getColor(R.color.blue));
                        onBackPressed();

                    }
                }, 200);
                break;
            // Cancel and the toolbar arrow go back at once, without the delayed feedback.
            case R.id.btn_cancel:
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }
}
