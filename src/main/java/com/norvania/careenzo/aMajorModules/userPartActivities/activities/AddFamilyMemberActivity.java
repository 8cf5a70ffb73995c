/*
 * Lets the user add a family member (name, optional phone, date of birth and relation) through
 * UserSettingVm.addMemberResults. When the "check" intent extra is not "1", it also loads the
 * existing members into the recycler view. onCreate binds the views, fills the relation spinner,
 * then optionally fetches the list. The relation string is set only by the spinner listener, while
 * validate copies the other field texts into the string fields that addFamilyMember sends. In
 * "check" mode "1", a successful add sets a flag on the shared singleton model and returns to the
 * previous screen.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterFamilyMembers;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.hbb20.CountryCodePicker;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Map;

public class AddFamilyMemberActivity extends AppCompatActivity implements View.OnClickListener {

    private Button submitBtn;
    private ImageView backArrow;
    private TextView heading,dob;
    private Activity activity=this;
    private EditText name,phone;
    private String nameStr,phoneStr,relationStr,dobStr;
    private Spinner relationSpinner;
    private ArrayAdapter<String> spinnerRelationShip;
    private DatePickerDialog datePickerDialog;
    private RecyclerView familyMemberRecyclerView;
    private AdapterFamilyMembers adapterFamilyMembers;
    private CountryCodePicker countryCodePicker;
    private MaterialCalendarView calendar;
    /**
     * Read once from the stored profile when the activity instance is created, and sent with both
     * the add and the list requests.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private UserSettingVm userSettingVm ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_member);
        // ViewModelProviders.of(this) hands back the same UserSettingVm for this activity across
        // configuration changes, so both requests go through one view model.
        userSettingVm = ViewModelProviders.of(this).get(UserSettingVm.class);

        findIds();
        spinner();
        // A "check" value of "1" means add-only mode, and the member list is not fetched. Any
        // other value also shows the current members.
        if (!getIntent().getStringExtra("check").equalsIgnoreCase("1")){
            getFamilyMembers();
        }
    }

    private void spinner(){
        // Items are added in this order, so position 0 is the prompt and positions 1 to 7 are
        // relations. The listener stores the chosen text, not its index.
        spinnerRelationShip = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        spinnerRelationShip.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRelationShip.add(getString(R.string.selectRelation));
        spinnerRelationShip.add(getString(R.string.mother));
        spinnerRelationShip.add(getString(R.string.father));
        spinnerRelationShip.add(getString(R.string.child));
        spinnerRelationShip.add(getString(R.string.uncle));
        spinnerRelationShip.add(getString(R.string.aunt));
        spinnerRelationShip.add(getString(R.string.brother));
        spinnerRelationShip.add(getString(R.string.sister1));

        relationSpinner.setAdapter(spinnerRelationShip);
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the "select relation" hint
                if (i != 0) {
                    relationStr = String.valueOf(adapterView.getItemAtPosition(i));
                }else {
                    // Picking the prompt again clears a relation chosen earlier, so validate will
                    // stop on it.
                    relationStr ="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void findIds() {
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(R.string.family11);
        heading.setVisibility(View.VISIBLE);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);
        name = findViewById(R.id.et_userName);
        phone = findViewById(R.id.et_phoneNumberField);
        dob = findViewById(R.id.et_dob);
        dob.setOnClickListener(this);
        countryCodePicker = findViewById(R.id.ccp_register);
        relationSpinner = findViewById(R.id.spinner_relationshipSpinner);
        familyMemberRecyclerView = findViewById(R.id.rv_familyMembers);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_submit:
                // The pressed style is set before validate runs and restored 200 ms later by the
                // runnable posted on the main thread. The button flashes whether or not validation
                // passes.
                submitBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                submitBtn.setTextColor(getResources().getColor(R.color.white));
                validate();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        submitBtn.setTextColor(getResources().getColor(R.color.blue));
                    }
                },200);
                break;
        }
    }

    /**
     * An empty relation or name stops the request. An empty date only puts an error on its field,
     * and the request is still sent.
     */
    private void validate() {
        nameStr = name.getText().toString();
        dobStr = dob.getText().toString();
        phoneStr = phone.getText().toString();

        if (nameStr.equalsIgnoreCase("")){
            name.setError("Field Required");
        }if (dobStr.equalsIgnoreCase("")){
            dob.setError("Field Required");
        }if (relationStr.equalsIgnoreCase("")){
            Toast.makeText(activity, "Please select Relation", Toast.LENGTH_SHORT).show();
        }else if (!nameStr.equalsIgnoreCase("")) {
            // Phone is optional. When given, it is registered with the country code picker and
            // replaced by the picker's full number with a leading plus, so the country code is
            // included in what is sent.
            if (!phoneStr.equalsIgnoreCase("")){
                countryCodePicker.registerCarrierNumberEditText(phone);
                phoneStr = countryCodePicker.getFullNumberWithPlus();
            }

            addFamilyMember();
        }
    }

    /**
     * Builds a calendar dialog with a transparent background that outside touches cannot close.
     * Its confirm button only dismisses it, and the calendar view is kept in the calendar field.
     */
    private void dailog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dailog_calender, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        calendar = (MaterialCalendarView) view.findViewById(R.id.calender1);

        view.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              dailogbox.dismiss();

            }
        });

        dailogbox.show();
    }

    private void addFamilyMember(){
      // Each submit calls addMemberResults and observes the returned LiveData for this activity's
      // lifecycle. The reply is a raw Map read through its "success" and "message" keys.
      userSettingVm.addMemberResults(activity,userId,nameStr,phoneStr,relationStr,dobStr).observe(this, new Observer<Map>() {
          @Override
          public void onChanged(Map map) {
              if (map.get("success").toString().equalsIgnoreCase("1")){
                  if (getIntent().getStringExtra("check").equalsIgnoreCase("1")){
                      // In add-only mode the singleton's family back check is set to "1" before
                      // leaving this screen. In the other mode the server message is shown
                      // instead.
                      App.getSingleTonModel().setFamilyBackCheck("1");
                      onBackPressed();
                  }else {
                      Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                  }
                  // The fields and their strings are cleared after any success, but relationStr
                  // and the spinner selection are kept, so the next add reuses the same relation
                  // unless it is changed.
                  name.setText("");
                  dob.setText("");
                  phone.setText("");
                  nameStr ="";
                  dobStr="";
                  phoneStr="";
              }else {
                  Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
              }
          }
      });
    }

    private void getFamilyMembers(){
        // On each successful reply a new AdapterFamilyMembers is built from the returned details
        // and replaces the recycler view's adapter. A failed reply only shows its message.
        userSettingVm.getFamilyMembersReults(activity,userId).observe(this, new Observer<GetFamilyMembersPojo>() {
            @Override
            public void onChanged(GetFamilyMembersPojo getFamilyMembersPojo) {
                if (getFamilyMembersPojo.getSuccess().equalsIgnoreCase("1")){
                    adapterFamilyMembers = new AdapterFamilyMembers(activity,getFamilyMembersPojo.getDetails());
                    familyMemberRecyclerView.setAdapter(adapterFamilyMembers);
                }else {
                    Toast.makeText(activity, getFamilyMembersPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
