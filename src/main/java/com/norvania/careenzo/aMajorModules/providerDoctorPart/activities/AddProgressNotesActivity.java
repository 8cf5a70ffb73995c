/*
 * Collects a progress note (subjective, objective, assessment, plan, outcome and free notes) tied
 * to one diagnosis picked from server suggestions, and submits it through PhrInformationVm. Typing
 * in the diagnosis field calls getDiagnosisList, which fills a fresh adapter from the view model's
 * LiveData and sets the click listener that resolves diagnosisId. Add runs validate, which refuses
 * to submit until diagnosisId is set, then addDiagnosis sends all fields. The patient and doctor
 * ids are fixed once in onCreate from the stored profile and the shared singleton.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDiagnosisListPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PhrInformationVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddProgressNotesActivity extends AppCompatActivity implements View.OnClickListener {
  private TextView                                                   heading;
  private Button                                                     addBtn, cancelBtn;
  private EditText                                                   subjective,
          objective, assessment, plan, outCome, diagnosisNotes;
  private ImageView                                                  backArrow;
  /**
   * Used as the Context for adapters, toasts, view model calls and the restart Intent.
   */
  private Activity                                                   activity     = AddProgressNotesActivity.this;
  private   String                                                    search, patientId, doctorId, diagnosisId, subjectiveStr,
          objectiveStr, assessmentStr, planStr, outComeStr, notes;
  private   PhrInformationVm                                          phrInformationVm;
  private   ArrayAdapter<String>                                      diagnosisArrayAdapter;
  /**
   * Holds the details behind the current suggestion rows, so a picked row can be mapped back to
   * its id.
   */
  private   List<GetDiagnosisListPojo.Detail>                         list         = new ArrayList<>();
  private   AutoCompleteTextView diagnosisAutoCompleteTextView;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_progress_notes);
    // Every string starts as "" so the empty-string checks in validate and afterTextChanged never
    // meet null.
    diagnosisId = "";
    subjectiveStr = "";
    objectiveStr = "";
    assessmentStr = "";
    planStr = "";
    outComeStr = "";
    doctorId = "";
    patientId = "";
    search = "";
    notes = "";
    phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
    // Must run before the TextWatcher is attached, since it assigns diagnosisAutoCompleteTextView.
    findIds();

    // An empty user type means the logged-in user is the patient
    if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")){
      patientId = App.getSharedPre().getProfileModel().getDetails().getId();
    }else{
      // Otherwise the user is a doctor: the patient comes from the shared singleton and the doctor
      // id from the profile.
      patientId = App.getSingleTonModel().getPatientId();
      doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
    }

    // Every edit starts a new suggestion search and clears diagnosisId, so a pick must follow
    // the last edit.
    diagnosisAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        diagnosisId = "";
        // Emptying the field only clears the suggestions and sends no request.
        if (s.toString().isEmpty()) {
          if (diagnosisArrayAdapter != null) {
            diagnosisArrayAdapter.clear();
          }
        } else {
          getDiagnosisList(s.toString());
        }
      }
    });
  }

    /**
     * Binds the views and routes the back arrow, add and cancel buttons to onClick; threshold 1
     * shows suggestions after a single typed character.
     */
    private void findIds() {
  backArrow=(ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
   heading=(TextView)findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Add Progress Notes");
        diagnosisNotes = (EditText) findViewById(R.id.et_notes);
        diagnosisAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoDiagnosis);
        diagnosisAutoCompleteTextView.setThreshold(1);
        subjective = (EditText) findViewById(R.id.et_subjective);
        objective = (EditText) findViewById(R.id.et_objective);
        assessment = (EditText) findViewById(R.id.et_assessment);
        plan = (EditText) findViewById(R.id.et_plan);
        outCome = (EditText) findViewById(R.id.et_outcome);
        addBtn = (Button) findViewById(R.id.btn_add);
        addBtn.setOnClickListener(this);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
       cancelBtn.setOnClickListener(this);
    }

  /**
   * Back arrow and cancel both leave the same way; add always goes through validate first.
   */
  @Override
  public void onClick(View v) {
   int id=v.getId();
    switch (id){
      case R.id.iv_tb__doc_backarrow:
      case R.id.btn_cancel:
        onBackPressed();
        break;

      case R.id.btn_add:
        validate();
        break;


    }
  }

  /**
   * Stores trimmed text in the fields addDiagnosis sends; only the diagnosis is required, so any
   * other field may be empty.
   */
  private void validate() {
    subjectiveStr = subjective.getText().toString().trim();
    objectiveStr = objective.getText().toString().trim();
    assessmentStr = assessment.getText().toString().trim();
    planStr = plan.getText().toString().trim();
    outComeStr = outCome.getText().toString().trim();
    notes = diagnosisNotes.getText().toString().trim();


    // An empty diagnosisId means no suggestion was picked since the last edit; the field shows an
    // error, takes focus and opens the keyboard.
    if(diagnosisId.equalsIgnoreCase("")) {
      diagnosisAutoCompleteTextView.setError("Field required");
      diagnosisAutoCompleteTextView.requestFocus();
      InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMgr.showSoftInput(diagnosisAutoCompleteTextView, InputMethodManager.SHOW_IMPLICIT);
    }else {
      addDiagnosis();
    }
  }

  /**
   * The result map's "success" must equal "1"; its "message" is toasted in either case.
   */
  private void addDiagnosis() {
    phrInformationVm.addDiagnosisResults(activity,patientId,doctorId,diagnosisId,subjectiveStr,objectiveStr,planStr,assessmentStr,outComeStr,notes)
            .observe(this, new Observer<Map>() {
      @Override
      public void onChanged(Map map) {
        if (map.get("success").toString().equalsIgnoreCase("1")){
          // On success a new copy of this screen is started and this one finished, leaving an
          // empty form.
          startActivity(new Intent(activity,AddProgressNotesActivity.class));
          finish();
          Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();

        }else {
          Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }


  /**
   * Each call records the query and makes a new adapter, so rows from earlier queries are not
   * reused.
   */
  private void getDiagnosisList(String search) {
    if (diagnosisArrayAdapter != null) {
      diagnosisArrayAdapter.clear();
    }
    this.search = search;
    diagnosisArrayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_expandable_list_item_1, android.R.id.text1);
    phrInformationVm.getDiagnosisListResults(activity, this.search).observe(this,
        new Observer<GetDiagnosisListPojo>() {
      @Override
      public void onChanged(GetDiagnosisListPojo getDiagnosisListPojo) {
        // search here is the parameter captured for this call, not the field; e.g. typing "ab"
        // then "abc", the "ab" reply sees "ab" != "abc" and is dropped.
        if (!search.equals(AddProgressNotesActivity.this.search)) {
          return;
        }
        // Any other success value leaves the new adapter empty.
        if (getDiagnosisListPojo.getSuccess().equalsIgnoreCase("1")) {
          list.clear();
          // Rows are added in list order; a clicked row is matched back to list by its text.
          list = getDiagnosisListPojo.getDetails();
          for (int i = 0; i < list.size(); i++) {
            diagnosisArrayAdapter.add(list.get(i).getCode() +" "+   list.get(i).getShortDesc());
          }
          diagnosisAutoCompleteTextView.setThreshold(1);
          diagnosisAutoCompleteTextView.setAdapter(diagnosisArrayAdapter);
          diagnosisArrayAdapter.notifyDataSetChanged();
          diagnosisAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
              // The picked row's text is in the field by now; the edit that put it there emptied
              // the adapter, so the row is matched by that text.
              String picked = diagnosisAutoCompleteTextView.getText().toString();
              for (GetDiagnosisListPojo.Detail detail : list) {
                if ((detail.getCode() + " " + detail.getShortDesc()).equals(picked)) {
                  diagnosisId = detail.getId();
                  break;
                }
              }
            }
          });
        }
      }
    });
  }


}
