/*
 * Drives a registration form. onCreate binds the views, reads the current user type and profile id
 * from App, and for user type "1" shows the doctor and license sections and loads the speciality
 * and hospital lists through RegisterVm into their spinners. Taps on the choice buttons in onClick
 * record the picked gender, practice type and home-visit flag in string fields, and switch which
 * form sections are shown. The register button runs registerUser, which checks those fields
 * together with the text inputs and puts an error message on each invalid input. Picking a profile
 * image opens the crop screen, and onActivityResult shows the cropped file in the avatar view.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategoryHospital;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategorySpecialities;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.pojoClasses.GetHospitalPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own click listener for every bound button, so onClick tells the taps apart
 * by view id.
 */
public class RegisterDoctorHomeAgency extends AppCompatActivity implements View.OnClickListener {

    private String username;
    /**
     * Dialing code from the country picker. It is seeded in onCreate and replaced on each country
     * change.
     */
    private String countryName;
    private String email;
    private String password, type;
    private ImageView userImage;
    private File storeImage;
    /**
     * Becomes true as soon as the image picker is opened, before any crop result is known.
     */
    private Boolean imageCheck = false;
    private EditText usernameEt,clinicNameEt,licenseEt, emailEt, phoneNumberEt, passwordEt, ConfirmPasswordEt, genderEt, doctorType,regHospitalAddress,regHospitalName, clinicAddressEt;
    private CountryCodePicker countryCodePicker;
    /**
     * File path of the last cropped image, set in onActivityResult when cropping succeeds.
     */
    private String UserimagePath;
    private TextView register,clinicalAddressTxt,regCNameTxt,clinicNameTxt,regCAddressTxt;
    private Button registerbt, maleBtn, femaleBtn, otherGenderBtn, individualBtn, cliniBtn, hospitalBtn,homeYesBtn,btn_YesHomeServiceBlue;
    private LinearLayout licenseLayout, doctorLayout, clinicLayout,agenicesLayout,regHospitalLayout;
    private RelativeLayout doctorHomeVisit ,hospitalSpinnerRelative;
    private CardView clinicNameCard,clinicAddressCard;
    private TextView  login;
    private ImageView backarrow,selectImage;
    /**
     * Stays empty until a gender button is tapped, and registerUser treats "" as no gender chosen.
     */
    private String gender = "";
    /**
     * Practice type code set by the three type buttons: "1" clinic, "2" hospital, "3" individual.
     * An empty value means none was picked, which registerUser reports on the doctor type field.
     */
    private String clinicalType = "";
    /**
     * Id of the chosen speciality, written by the speciality spinner's selection listener.
     */
    private String speciality = "";
    private String hospitalName = "";
    /**
     * Receives the id of the chosen hospital from the hospital spinner listener, not typed text.
     */
    private String clinicName = "";
    private String clinicAddress = "";
    private String language;
    /**
     * Id taken from the stored profile model, read once in onCreate.
     */
    private String homeVisitId;
    private String userType;
    /**
     * Starts at "1". The blue button hides the agencies section and sets "0", and the plain yes
     * button shows it again and sets "1".
     */
    private String homeVisitStatus = "1";
    private String phoneNumber;
    private String licenseNumber;
    private Spinner specialitySpinner,hospitalSpinner,AgeciesSpinner;
    List<String> specialitiesList = new ArrayList<>();
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doctor_home_agency);
        activity = this;
        findIds();
        // The user type decides below which sections appear and which lists are requested.
        userType = App.getSingletonUserType().getUserType();
        // The profile id is read from shared preferences each time the screen is created.
        homeVisitId = App.getSharedPre().getProfileModel().getDetails().getId();
        // Only user type "1" gets the doctor and license sections and the two list requests. Other
        // types leave those views as the layout sets them, and their spinners stay without
        // adapters.
        if (userType.equalsIgnoreCase("1")){
            doctorLayout.setVisibility(View.VISIBLE);
            licenseLayout.setVisibility(View.VISIBLE);
            addingSpecialities();
            addingHospital();
        }
        // Seeds countryName with the picker's starting selection, so it has a value even if the
        // user never changes country.
        countryName = countryCodePicker.getSelectedCountryCode();
        register.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        // The listener keeps countryName in step with each new country the user picks.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                System.out.println("Data" + countryCodePicker.getSelectedCountryCode());
                countryName = countryCodePicker.getSelectedCountryCode();
            }
        });
    }

    /**
     * Must run right after setContentView. If an id here is missing from the inflated layout,
     * findViewById returns null and the next setOnClickListener call throws. Each button that
     * changes form state registers this activity as its listener.
     */
    private void findIds() {

        genderEt = findViewById(R.id.et_gender);
        doctorType = findViewById(R.id.et_doctorType);
        homeYesBtn = findViewById(R.id.btn_yesHomeService);
        homeYesBtn.setOnClickListener(this);
        btn_YesHomeServiceBlue = findViewById(R.id.btn_YesHomeServiceBlue);
        btn_YesHomeServiceBlue.setOnClickListener(this);
        regCNameTxt = findViewById(R.id.tv_regCNameTxt);
        regCAddressTxt = findViewById(R.id.tv_regCAddressTxt);
        regHospitalLayout = findViewById(R.id.ll_hospitalReg);
        regHospitalName = findViewById(R.id.et_regHospital);
        regHospitalAddress = findViewById(R.id.et_regHospitalAddress);
        hospitalSpinnerRelative = findViewById(R.id.rl_spinnerHospital);
        licenseLayout = findViewById(R.id.ll_licenseLayout);
        doctorLayout = findViewById(R.id.ll_doctorTypeLayout);
        agenicesLayout = findViewById(R.id.ll_aggecies);
        doctorHomeVisit = findViewById(R.id.rl_doctorHomeVisit);
        specialitySpinner = findViewById(R.id.spinner_specialitySpinner);
        hospitalSpinner = findViewById(R.id.spinner_hospitalSpinner);
        AgeciesSpinner = findViewById(R.id.spinner_AgeciesSpinner);
        clinicLayout = findViewById(R.id.ll_clinicLayout);
        clinicNameCard = findViewById(R.id.card_clinicName);
        clinicAddressCard= findViewById(R.id.card_clinicAddress);
        clinicNameTxt= findViewById(R.id.tv_clinicName);
        clinicalAddressTxt= findViewById(R.id.tv_adressTXt);
        maleBtn = findViewById(R.id.btn_male);
        maleBtn.setOnClickListener(this);
        femaleBtn = findViewById(R.id.btn_female);
        femaleBtn.setOnClickListener(this);
        individualBtn = findViewById(R.id.btn_solo);
        individualBtn.setOnClickListener(this);
        cliniBtn = findViewById(R.id.btn_clinic);
        cliniBtn.setOnClickListener(this);
        hospitalBtn = findViewById(R.id.btn_hospital);
        hospitalBtn.setOnClickListener(this);
        countryCodePicker = findViewById(R.id.ccp_register);
        registerbt = findViewById(R.id.bt_register);
        registerbt.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        login = findViewById(R.id.tv_login);
        login.setOnClickListener(this);
        register = findViewById(R.id.tv_tb_register);
        usernameEt = findViewById(R.id.et_userName);
        emailEt = findViewById(R.id.et_email);
        phoneNumberEt = findViewById(R.id.et_phoneNumberField);
        passwordEt = findViewById(R.id.et_password);
        ConfirmPasswordEt = findViewById(R.id.et_confirmPassword);
        userImage = findViewById(R.id.iv_userImage);
        clinicNameEt = findViewById(R.id.et_clinicName);
        clinicAddressEt = findViewById(R.id.et_clinicAddress);
        licenseEt = findViewById(R.id.et_licenseNumber);
        selectImage = findViewById(R.id.iv_addImage);
        selectImage.setOnClickListener(this);
    }

    /**
     * Acts only for user type "1". The large condition joins all the base checks, and only when
     * one of them fails are per-field errors set. Password rule: a length below 7 fails, so
     * "abc1234" with 7 characters passes. The confirmation must match with a case-sensitive
     * equals.
     */
    private void registerUser() {
        if (userType.equalsIgnoreCase("1")) {
            // Both password fields are length-checked, and the confirmation must also equal the
            // password exactly.
            if (usernameEt.getText().toString().length() == 0 ||!emailValidator(emailEt.getText().toString()) || passwordEt.getText().length() < 7 || ConfirmPasswordEt.getText().length() < 7
                    || !ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())  || gender.equalsIgnoreCase("")  || clinicalType.equalsIgnoreCase("")|| licenseEt.getText().length() == 0) {

                // Each failing input gets its own error, so several fields can be marked in one
                // press.
                if (usernameEt.getText().toString().length() == 0) {
                    usernameEt.setError("A value is required");
                }
                if (!emailValidator(emailEt.getText().toString())) {
                    emailEt.setError("Please write proper Format");
                }
                if (passwordEt.getText().toString().length() < 7) {
                    passwordEt.setError("Minimum 8 character required");
                }
                if (!ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                    ConfirmPasswordEt.setError("Password does not match");
                }
                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }

                // The practice-specific checks below sit inside the failure branch. A form whose
                // base fields all pass never reaches them.
                if (userType.equalsIgnoreCase("1")) {
                    if (licenseEt.getText().length() == 0) {
                        licenseEt.setError("License no. required");
                    }
                    if (clinicalType.equals("")) {
                        doctorType.setError("Please select doctor");
                    }
                    // Per type: "1" needs the clinic name and address, "2" needs the name field
                    // and address, and "3" needs only the address.
                    if(!clinicalType.equals("")){
                        if (clinicalType.equalsIgnoreCase("1")){
                            if(TextUtils.isEmpty(clinicNameEt.getText().toString())){
                                clinicNameEt.setError("Clinic name required");
                            }
                            if(TextUtils.isEmpty(clinicAddressEt.getText().toString())){
                                clinicAddressEt.setError("Address required");
                            }
                        }
                        // Type "2" checks clinicNameEt, the same text field the clinic type uses,
                        // under a hospital wording.
                        if (clinicalType.equalsIgnoreCase("2")){
                            if(TextUtils.isEmpty(clinicNameEt.getText().toString())){
                                clinicNameEt.setError("Hospital name required");
                            }
                            if(TextUtils.isEmpty(clinicAddressEt.getText().toString())){
                                clinicAddressEt.setError("Address required");
                            }
                        }
                        if (clinicalType.equalsIgnoreCase("3")){
                            if(TextUtils.isEmpty(clinicAddressEt.getText().toString())){
                                clinicAddressEt.setError("Address required");
                            }
                        }
                    }

                }
            }

        }
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Routes each tap by view id. The choice buttons update both the button styling and the state
     * fields that registerUser reads.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Opens the login screen without finishing this one, so back returns to this form.
                startActivity(new Intent(RegisterDoctorHomeAgency.this, LoginWithDifferentMenthodsActivity.class));
                break;
            case R.id.bt_register:

                    registerUser();

                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;

            // Hospital type: shows the hospital spinner instead of the name text field, hides the
            // address card, and clears both text fields so text typed under another type does not
            // carry over. The selected button gets the blue fill with white text, and the other
            // two get the outline style.
            case R.id.btn_hospital:
                doctorType.setError(null);
                hospitalBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                hospitalBtn.setTextColor(getResources().getColor(R.color.white));
                individualBtn.setBackgroundResource(R.drawable.green_stroke_button);
                individualBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                cliniBtn.setBackgroundResource(R.drawable.green_stroke_button);
                cliniBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                // The label is only retitled here. Its visibility is not set, so after the
                // individual type has hidden it, it stays hidden.
                clinicNameTxt.setText("Hospital Name");
                clinicNameEt.setVisibility(View.GONE);
                hospitalSpinner.setVisibility(View.VISIBLE);
                clinicNameCard.setVisibility(View.VISIBLE);
                clinicLayout.setVisibility(View.VISIBLE);
                clinicAddressCard.setVisibility(View.GONE);
                clinicalAddressTxt.setVisibility(View.GONE);
                hospitalSpinnerRelative.setVisibility(View.VISIBLE);
                clinicAddressEt.setText("");
                clinicNameEt.setText("");
                clinicalType = "2";
                break;
            // Individual type: hides the name label and card, shows only the address, and clears
            // both text fields.
            case R.id.btn_solo:
                doctorType.setError(null);
                individualBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                individualBtn.setTextColor(getResources().getColor(R.color.white));
                cliniBtn.setBackgroundResource(R.drawable.green_stroke_button);
                cliniBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                hospitalBtn.setBackgroundResource(R.drawable.green_stroke_button);
                hospitalBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                clinicNameTxt.setVisibility(View.GONE);
                clinicNameCard.setVisibility(View.GONE);
                clinicLayout.setVisibility(View.VISIBLE);
                hospitalSpinnerRelative.setVisibility(View.GONE);
                clinicAddressCard.setVisibility(View.VISIBLE);
                clinicalAddressTxt.setVisibility(View.VISIBLE);
                clinicAddressEt.setHint("Enter Address");
                clinicAddressEt.setText("");
                clinicNameEt.setText("");
                clinicalType = "3";
                break;
            // Clinic type: shows the name text field and the address card, hides the hospital
            // spinner, and clears both fields.
            case R.id.btn_clinic:
                doctorType.setError(null);
                cliniBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                cliniBtn.setTextColor(getResources().getColor(R.color.white));
                individualBtn.setBackgroundResource(R.drawable.green_stroke_button);
                individualBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                hospitalBtn.setBackgroundResource(R.drawable.green_stroke_button);
                hospitalBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                clinicNameTxt.setText("Clinic Name");
                clinicNameTxt.setVisibility(View.VISIBLE);
                clinicNameCard.setVisibility(View.VISIBLE);
                clinicAddressCard.setVisibility(View.VISIBLE);
                clinicalAddressTxt.setVisibility(View.VISIBLE);
                clinicLayout.setVisibility(View.VISIBLE);
                clinicNameEt.setVisibility(View.VISIBLE);
                hospitalSpinner.setVisibility(View.GONE);
                clinicNameEt.setHint("Enter Clinic Name");
                clinicAddressEt.setHint("Enter Address");
                hospitalSpinnerRelative.setVisibility(View.GONE);
                clinicAddressEt.setText("");
                clinicNameEt.setText("");
                clinicalType = "1";
                break;
            // Male or female: the tapped button gets the selected style, the other is reset, and
            // the stored value is the display word.
            case R.id.btn_male:
                genderEt.setError(null);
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
            // The two yes buttons act as one toggle. Only one is visible at a time, and tapping
            // either swaps them and the agencies section.
            case R.id.btn_yesHomeService:
                homeYesBtn.setVisibility(View.GONE);
                btn_YesHomeServiceBlue.setVisibility(View.VISIBLE);
                agenicesLayout.setVisibility(View.VISIBLE);
                 homeVisitStatus = "1";
                break;
            case R.id.btn_YesHomeServiceBlue:
                homeYesBtn.setVisibility(View.VISIBLE);
                btn_YesHomeServiceBlue.setVisibility(View.GONE);
                agenicesLayout.setVisibility(View.GONE);
                homeVisitStatus = "0";
                break;
            // Opens the cropper with guidelines shown. Its result comes back to onActivityResult
            // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            case R.id.iv_addImage:
                imageCheck = true;
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;
        }
    }

    /**
     * Handles the cropper's result and passes every result on to super first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are read here. Any other result goes only to super.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                UserimagePath = result.getUri().getPath();
                Glide.with(this)
                        .load("file://" + UserimagePath)
                        .into(userImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error, a short toast tells the user and the previous image stays in
                // place.
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Gets the RegisterVm tied to this activity and observes its speciality LiveData. On each
     * emission whose success is "1", the spinner gets an adapter over the detail list. Any other
     * success value shows the server message as a toast.
     */
    private void addingSpecialities() {
        ViewModelProviders.of(RegisterDoctorHomeAgency.this).get(RegisterVm.class).specialities(activity).observe(this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(SpecialityPojo specialityPojo) {
                if (specialityPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int assetCount = 0; assetCount < specialityPojo.getDetails().size(); assetCount++) {

                        // The listener maps spinner position i to the i-th detail's id, which
                        // holds because the adapter below is built on the same list. For example,
                        // picking the third row stores getDetails().get(2).getId(). Each loop pass
                        // replaces the previous listener, so one listener stays on the spinner.
                        specialitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                speciality = specialityPojo.getDetails().get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                    // Android's stock spinner row layouts are used for both the closed view and
                    // the dropdown.
                    AdapterCategorySpecialities adapter = new AdapterCategorySpecialities(activity, android.R.layout.simple_spinner_item, specialityPojo.getDetails());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    specialitySpinner.setAdapter(adapter); // Set the custom adapter to the spinner

                } else {
                    Toast.makeText(activity, specialityPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Same flow as addingSpecialities, for the hospital list and hospitalSpinner. A success value
     * other than "1" shows the server message as a toast.
     */
    private void addingHospital() {
        ViewModelProviders.of(RegisterDoctorHomeAgency.this).get(RegisterVm.class).hospitals(activity).observe(this, new Observer<GetHospitalPojo>() {
            @Override
            public void onChanged(GetHospitalPojo getHospitalPojo) {
                if (getHospitalPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int assetCount = 0; assetCount < getHospitalPojo.getDetails().size(); assetCount++) {

                       hospitalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // The chosen hospital's id goes into clinicName, the same field
                                // the clinic type is named for.
                                clinicName = getHospitalPojo.getDetails().get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                    // Built on the same detail list the listener reads, so a spinner position and
                    // a list index point to the same hospital.
                    AdapterCategoryHospital adapter = new AdapterCategoryHospital(activity, android.R.layout.simple_spinner_item, getHospitalPojo.getDetails());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    hospitalSpinner.setAdapter(adapter); // Set the custom adapter to the spinner

                } else {
                    Toast.makeText(activity, getHospitalPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

}
