/*
 * Registration form that a logged-in hospital uses to add a doctor, physiotherapist or nurse.
 * onCreate reads the hospital id from the stored profile and the user type from a singleton, then
 * sets the heading and which sections are visible for that type. Taps route through onClick: the
 * gender buttons store a value, the home-service toggle shows the agency spinner and loads it, the
 * add-image button starts a crop screen whose result comes back through onActivityResult, and the
 * register button runs validateUser, which puts an error on each invalid field. The speciality and
 * agency spinners are filled from RegisterVm LiveData, and their selection listeners copy the
 * chosen item's id into a field.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategorySpecialities;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterHomeAgencies;
import com.norvania.careenzo.pojoClasses.GetHomeAgenciesPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Hos_DoctorRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private EditText etName, etEmail, etPhone, etPassword, etConfirmPassword, licenseEt,genderEt;
    /**
     * Only clinicName gets the "" initializer here; the other Strings start as null. clinicName is
     * then overwritten in onCreate with the hospital's profile id.
     */
    private String nameStr, emailStr, passwordStr, phoneNumber, countryName, licenseNumber,clinicName = "";
    private Button registerbt, maleBtn, femaleBtn, homeYesBtn, btn_YesHomeServiceBlue;
    private CountryCodePicker countryCodePicker;
    private LinearLayout specialityLayout,agenicesLayout;
    private Spinner specialitySpinner,AgeciesSpinner;
    private RelativeLayout hospitalSpinnerRelative,doctorHomeVisit;
    private ImageView userImage,selectImage;
    private File storeImage;
    private String UserimagePath;
    private String language = "english";

    private String type = "2";
    /**
     * Empty means no gender has been chosen; validateUser tests for "" and the male and female
     * buttons set "Male" or "Female".
     */
    private String gender = "";
    private String clinicalType = "2";
    private String clinicAddress = "";
    /**
     * Holds the id of the selected speciality item and stays "" until the spinner reports a
     * selection.
     */
    private String speciality = "";

    //user type variables
    private TextView heading,note;
    /**
     * homeVisitStatus is "1" while the blue yes button is showing and "0" otherwise. homeVisitId
     * keeps the last agency id picked, even after the toggle goes back to "0".
     */
    private String userType,homeVisitStatus="0",homeVisitId="";
    /**
     * Set to true as soon as the add-image button is tapped, whether or not a cropped image comes
     * back.
     */
    private Boolean imageCheck=false;
    private EditText clinicNameEt;
    private Activity activity;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos__doctor_register);
        // activity must be assigned before any ViewModel call, because the observers use it as the
        // Context for their adapters and toasts.
        activity=this;
        // Must run before the next lines, since they read countryCodePicker and change the
        // visibility of views that findIds looks up.
        findIds();
        // Takes the picker's code once, at creation; nothing here updates it when the user picks
        // another country later.
        countryName = countryCodePicker.getSelectedCountryCode();
        clinicName= App.getSharedPre().getProfileModel().getDetails().getId();//get hospital id
        // The blocks below match "1", "7" and "6"; any other value leaves the heading and sections
        // as the layout defines them.
        userType=App.getSingletonUserType().getUserType();//get user type

        if(userType.equalsIgnoreCase("1"))//doctor
        {
            // Only the doctor type loads specialities; the other two types hide the speciality
            // section instead.
            addingSpecialities();
            heading.setText("Register Doctor");
            doctorHomeVisit.setVisibility(View.VISIBLE);
        }
        if(userType.equalsIgnoreCase("7"))//Physiotherapist
        {
            heading.setText("Register Physiotherapist");
            doctorHomeVisit.setVisibility(View.VISIBLE);
            specialityLayout.setVisibility(View.GONE);
        }
        if(userType.equalsIgnoreCase("6"))//Nurse
        {
            heading.setText("Register Nurse");
            doctorHomeVisit.setVisibility(View.GONE);
            specialityLayout.setVisibility(View.GONE);
            note.setVisibility(View.VISIBLE);

        }



    }

    //find id views
    private void findIds() {
        // Each clickable view is registered with this activity as its listener, so its id must
        // have a case in onClick; the spinners and country picker are not registered here.
        note=findViewById(R.id.tv_note);
        AgeciesSpinner=findViewById(R.id.spinner_AgeciesSpinner);
        specialityLayout=findViewById(R.id.ll_speciality);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        specialitySpinner = findViewById(R.id.spinner_specialitySpinner);
        genderEt=findViewById(R.id.et_gender);
        homeYesBtn = findViewById(R.id.btn_yesHomeService);
        homeYesBtn.setOnClickListener(this);
        // The plain and blue yes buttons act as one toggle, and onClick keeps exactly one of them
        // visible.
        btn_YesHomeServiceBlue=findViewById(R.id.btn_YesHomeServiceBlue);
        btn_YesHomeServiceBlue.setOnClickListener(this);

        maleBtn = findViewById(R.id.btn_male);
        maleBtn.setOnClickListener(this);
        femaleBtn = findViewById(R.id.btn_female);
        femaleBtn.setOnClickListener(this);
        countryCodePicker = findViewById(R.id.ccp_register);
        registerbt = findViewById(R.id.bt_register);
        registerbt.setOnClickListener(this);


        etName = findViewById(R.id.et_userName);
        etEmail = findViewById(R.id.et_email);
        etPhone = findViewById(R.id.et_phoneNumberField);
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirmPassword);
        userImage=findViewById(R.id.iv_userImage);
        licenseEt = findViewById(R.id.et_licenseNumber);
        selectImage=findViewById(R.id.iv_addImage);
        selectImage.setOnClickListener(this);
        agenicesLayout=findViewById(R.id.ll_aggecies);
        doctorHomeVisit=findViewById(R.id.rl_doctorHomeVisit);

    }

    //validate all required fields
    private void validateUser() {
        //for Physician and physiotherapist fields______________________________________________________________________________________________________
        if (userType.equalsIgnoreCase("1") ||userType.equalsIgnoreCase("7") ) {
            //if any field is invalid___________________________________________________________________________________________________________________________________
            if (etName.getText().toString().length() == 0 || !emailValidator(etEmail.getText().toString()) || (etPassword.getText().length() < 8) || (etConfirmPassword.getText().length() < 8) || (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) || gender.equalsIgnoreCase("")||licenseEt.getText().toString().length()==0)
            {
                // The combined test above only says that something is wrong; each field is checked
                // again here so that every failing field gets its own error. For example, an empty
                // name together with passwords that differ sets two errors at once.
                if (etName.getText().toString().length() == 0) {
                    etName.setError("A value is required");
                }
                if (!emailValidator(etEmail.getText().toString())) {
                    etEmail.setError("Please write proper Format");
                }
                if (licenseEt.getText().toString().length()==0) {
                    licenseEt.setError("A value is required");
                }
                // The confirm field's own length has no separate message: if it equals the
                // password, this check covers it, and if it differs, the mismatch message is
                // shown.
                if ((etPassword.getText().toString().length() < 8)) {
                    etPassword.setError("Minimum 8 character required");
                }
                if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                    etConfirmPassword.setError("Password does not match");
                }
                // The error sits on genderEt because the gender buttons carry no error state;
                // tapping either button clears it.
                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }
            }
        }
        //____________________________________________________________________________________________________________________________________________________

        //for Nurse fields______________________________________________________________________________________________________________________
        if (userType.equalsIgnoreCase("6")) {
            //if any field is invalid__________________________________________________________________________________________________________________

            if (etName.getText().toString().length() == 0 || !emailValidator(etEmail.getText().toString()) || (etPassword.getText().length() < 8) || (etConfirmPassword.getText().length() < 8) || (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) || gender.equalsIgnoreCase("")||licenseEt.getText().toString().length()==0)
            {
                // The nurse rules repeat the physician rules exactly, license number included.
                if (etName.getText().toString().length() == 0) {
                    etName.setError("A value is required");
                }

                if (!emailValidator(etEmail.getText().toString())) {
                    etEmail.setError("Please write proper Format");
                }

                if (licenseEt.getText().toString().length()==0) {
                    licenseEt.setError("A value is required");
                }

                if ((etPassword.getText().toString().length() < 8)) {
                    etPassword.setError("Minimum 8 character required");
                }

                if (!etConfirmPassword.getText().toString().equals(etPassword.getText().toString())) {
                    etConfirmPassword.setError("Password does not match");
                }

                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }
            }
        }
        //_________________________________________________________________________________________________________________________________________
    }

    //email validation
    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        // The pattern is compiled again on every call.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    //click events
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_addImage:
                imageCheck=true;
                // The crop screen returns its result through onActivityResult with
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);//select user image
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.bt_register:
                // The register button only runs validation; the only effect here is the field
                // errors.
                validateUser();//calling validation
                break;
            case R.id.btn_yesHomeService:
                homeYesBtn.setVisibility(View.GONE);
                btn_YesHomeServiceBlue.setVisibility(View.VISIBLE);
                agenicesLayout.setVisibility(View.VISIBLE);
                homeVisitStatus="1";
                // Runs on every tap of the plain yes button, so the agency list is requested and
                // observed again each time the toggle is switched on.
                addingHomeAgencies();//load home agencies
                break;
            case R.id.btn_YesHomeServiceBlue:
                homeYesBtn.setVisibility(View.VISIBLE);
                btn_YesHomeServiceBlue.setVisibility(View.GONE);
                agenicesLayout.setVisibility(View.GONE);
                // homeVisitId is left as it was, so an agency picked earlier keeps its value after
                // the toggle is switched off.
                homeVisitStatus="0";
                break;
            case R.id.btn_male:
                genderEt.setError(null);
                // The button styles are swapped so that only the chosen gender shows the filled
                // blue background.
                maleBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                maleBtn.setTextColor(getResources().getColor(R.color.white));
                femaleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                femaleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                gender = "Male";
                break;
            case R.id.btn_female:
                genderEt.setError(null);
                femaleBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                femaleBtn.setTextColor(getResources().getColor(R.color.white));
                maleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                maleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                gender = "Female";
                break;
        }

    }



    //add specialities
    private void addingSpecialities() {
        // The ViewModel is scoped to this activity, and the LiveData is observed with the activity
        // as lifecycle owner, so onChanged only runs while the activity is active.
        ViewModelProviders.of(this).get(RegisterVm.class).specialities(activity)
                .observe(this, new Observer<SpecialityPojo>() {
                    @Override
                    public void onChanged(SpecialityPojo specialityPojo) {
                        // Success is the string "1"; any other value shows the response message in
                        // a toast instead.
                        if (specialityPojo.getSuccess().equalsIgnoreCase("1")) {
                            for (int i = 0; i < specialityPojo.getDetails().size(); i++) {
                                // The listener maps the selected position to the item at the same
                                // index in getDetails(), so the adapter must list items in that
                                // order.
                                specialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // For example, selecting position 2 stores
                                        // getDetails().get(2).getId().
                                        speciality = specialityPojo.getDetails().get(position).getId();
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                            AdapterCategorySpecialities dataAdapter;
                            dataAdapter = new AdapterCategorySpecialities(activity, android.R.layout.simple_spinner_item, specialityPojo.getDetails());
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            specialitySpinner.setAdapter(dataAdapter);

                        } else {
                            Toast.makeText(activity, specialityPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    //result activity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //user image
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read from the returned Intent before resultCode is checked, so that
            // the error branch can use it too.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                UserimagePath = resultUri.getPath();
                Glide.with(this).load("file://" + UserimagePath).into(userImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same pattern as addingSpecialities, but for the agency spinner, and is called
     * from the yes-button tap rather than from onCreate.
     */
    private void addingHomeAgencies() {
        ViewModelProviders.of(this).get(RegisterVm.class).agencies(activity)
                .observe(this, new Observer<GetHomeAgenciesPojo>() {
                    @Override
                    public void onChanged(GetHomeAgenciesPojo getHomeAgenciesPojo) {
                        if (getHomeAgenciesPojo.getSuccess().equalsIgnoreCase("1")) {
                            for (int i = 0; i < getHomeAgenciesPojo.getDetails().size(); i++) {
                                AgeciesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Stores the id at the selected position; a spinner
                                        // usually reports its first item once an adapter is set,
                                        // so this is often filled without the user touching it.
                                        homeVisitId=getHomeAgenciesPojo.getDetails().get(position).getId();
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                            AdapterHomeAgencies dataAdapter;
                            dataAdapter = new AdapterHomeAgencies(activity, android.R.layout.simple_spinner_item, getHomeAgenciesPojo.getDetails());
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            AgeciesSpinner.setAdapter(dataAdapter);
                        } else {
                            Toast.makeText(activity, getHomeAgenciesPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


}
