/*
 * Runs the sign-up screen for several account kinds, chosen by a user-type code read from the App
 * singletons: "1" shows doctor fields (practice type, speciality, hospital, degrees, license
 * images), "" shows a date-of-birth field, and "2" to "5" show an organisation name and address.
 * Every click goes through onClick, which records choices in shared string fields; the register
 * button runs registerUser, which validates per type and passes on to commonRegister, then
 * registerBoth, and then either register (a multipart upload) or fbLoginFacebook when the social
 * flag is "1". Both server calls report through RegisterVm LiveData observers, which on success
 * call getHome to pick the next screen, while doctors first go on to uploadLicense with the id the
 * server returned. Location permission, the fused last location and a Geocoder lookup fill the
 * coordinates and address field, and CropImage results fill the profile and license image paths.
 */
package com.norvania.careenzo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.aMajorModules.AdapterDegrees;
import com.norvania.careenzo.aMajorModules.providerAgecies.activities.AgencyMainActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategoryHospital;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategorySpecialities;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterHomeAgencies;
import com.norvania.careenzo.aMajorModules.providerHospital.activities.HospitalMainActivity;
import com.norvania.careenzo.aMajorModules.providerLab.activities.LicenseActivity;
import com.norvania.careenzo.aMajorModules.providerPharmacy.activities.PLicenseActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MainActivity;
import com.norvania.careenzo.login_modules.LoginWithDifferentMenthodsActivity;
import com.norvania.careenzo.pojoClasses.GetDegreesPojo;
import com.norvania.careenzo.pojoClasses.GetHomeAgenciesPojo;
import com.norvania.careenzo.pojoClasses.GetHospitalPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps every form value in a mutable field, so validation, the spinner listeners, the crop
 * results and the location callback all write to one place that register and fbLoginFacebook read
 * later. Choice fields start as "" because the code compares against "" to tell whether a choice
 * was made.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView userImage, frontLicense, backLicense, selectImage, backarrow, editAddressIcon;
    /**
     * Set to true when the profile image picker is opened; register attaches the profile file only
     * when this is true and a crop path exists.
     */
    private boolean imageCheck = false;
    /**
     * userType selects the form branch ("1", "" or "2" to "5"), desig selects the screen getHome
     * opens, checkSocial equal to "1" marks the social sign-up path, regId is the Firebase
     * instance token sent to the server, and docId is the id from a successful registration that
     * uploadLicense needs.
     */
    private String ageStr = "", userType, desig, regId, username, email, checkSocial, countryName, docId;
    /**
     * homeVisitStatus starts at "0" and is "1" only while the home-service option is on.
     * frontImageStr and backImageStr stay "" until a license crop succeeds, and registerBoth
     * refuses a doctor sign-up while either is still "".
     */
    private String type, password, phoneNumber, gender = "", licenseNumber, language,
            clinicalType = "", speciality = "", hospitalName = "", clinicName = "", clinicAddress = "", homeVisitStatus = "0", homeVisitId = "",
            frontImageStr = "",
            backImageStr = "";
    private EditText usernameEt, emailEt, phoneNumberEt, passwordEt, ConfirmPasswordEt;
    private EditText genderEt, clinicNameEt, et_dob;
    private EditText doctorType;
    private TextView clinicAddressEt;
    private EditText licenseEt, regHospitalName, regHospitalAddress;
    private LinearLayout regHospitalLayout;
    private TextView regCNameTxt, regCAddressTxt;
    private Activity activity;
    private File storeImage, storeFront, storeBack;
    private TextView register, login, clinicalAddressTxt;
    private Spinner spinner_degree, hospitalSpinner, specialitySpinner, AgeciesSpinner;
    private CountryCodePicker countryCodePicker;
    private Button registerbt, maleBtn, femaleBtn, individualBtn, cliniBtn, hospitalBtn, homeYesBtn, otherGenderBtn,
            btn_YesHomeServiceBlue;
    private LinearLayout doctorLayout, clinicLayout, agenicesLayout, licenseLayout, passwordFieldsLinearLayout;
    private RelativeLayout doctorHomeVisit, hospitalSpinnerRelative, userImageRelativeLayout, rl_addLabels;
    private CardView clinicNameCard, clinicAddressCard;
    private TextView clinicNameTxt;
    private StringBuilder stringBuilder;
    private LinearLayout ll_degrees;
    private RecyclerView rv_degrees;
    private ArrayAdapter<String> degreeArrayAdapter;
    private AdapterDegrees adapterDegrees;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept as strings because they go straight into text parts. Both the location callback and the
     * hospital spinner listener write them, so whichever runs last decides the values sent.
     */
    private String latitute = "", longitute = "";
    private List<String> specialitiesList = new ArrayList<>();
    /**
     * Holds the titles, not ids, of the degrees picked in spinner_degree, with no repeats; the
     * degree list adapter displays this same list and removes entries from it.
     */
    private List<String> listIds = new ArrayList<>();
    /**
     * Comma-joined form of listIds, built by getIds just before validation; "" means no degree was
     * picked.
     */
    private String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register);
        activity = RegisterActivity.this;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The three App singleton values read here decide the layout and the flow for the whole
        // screen; each is later used with equalsIgnoreCase, so they must be non-null.
        desig = App.getSingleTonModel().getUserDetail();
        userType = App.getSingletonUserType().getUserType();
        checkSocial = App.getSingleTonModel().getSocialCheck();
        // The token read here is sent as the registration id on both sign-up paths.
        regId = FirebaseInstanceId.getInstance().getToken();

        // Must run before anything else touches the view fields, because they are all null until
        // findIds binds them.
        findIds();

        // A social sign-up already has a name and e-mail, so the password, e-mail and image inputs
        // are hidden and the name and e-mail are pre-filled from the singleton. registerUser
        // checks the same flag to skip the password and e-mail checks.
        if (checkSocial.equalsIgnoreCase("1")) {
            selectImage.setVisibility(View.GONE);
            passwordFieldsLinearLayout.setVisibility(View.GONE);
            userImageRelativeLayout.setVisibility(View.GONE);
            usernameEt.setText(App.getSingleTonModel().getsName());
            emailEt.setText(App.getSingleTonModel().getsEmail());
            findViewById(R.id.ll_email).setVisibility(View.GONE);
        }

        // Doctor accounts show the doctor-only sections and start the speciality, hospital and
        // degree downloads plus the location request. The date-of-birth row is hidden because the
        // doctor branch of registerUser never reads it.
        if (userType.equalsIgnoreCase("1")) {
            doctorLayout.setVisibility(View.VISIBLE);
            licenseLayout.setVisibility(View.VISIBLE);
            ll_degrees.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_licenseImages).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_age).setVisibility(View.GONE);

            addingSpecialities();
            addingHospital();
            getDegress();
            permissions();
            // The adapter shares listIds, so removing position p drops that title from the list
            // registerBoth checks, and the refresh removes its row on screen.
            adapterDegrees = new AdapterDegrees(activity, listIds, new AdapterDegrees.Select() {
                @Override
                public void onClick(int p) {
                    listIds.remove(p);
                    adapterDegrees.notifyDataSetChanged();
                }
            });
            rv_degrees.setAdapter(adapterDegrees);
        }
        // Organisation accounts share one name and address section, and only its labels and hints
        // change per type; commonRegister later reads these two inputs for all four types.
        if (userType.equalsIgnoreCase("2") || userType.equalsIgnoreCase("3") || userType.equalsIgnoreCase("4") || userType.equalsIgnoreCase("5")) {
            regHospitalLayout.setVisibility(View.VISIBLE);
            if (userType.equalsIgnoreCase("2")) {
                regCNameTxt.setText("Laboratory Name");
                regCAddressTxt.setText("Laboratory Address");
                regHospitalName.setHint("Laboratory Name");
                regHospitalAddress.setHint("Laboratory Address");
            } else if (userType.equalsIgnoreCase("3")) {
                regCNameTxt.setText("Pharmacy Name");
                regCAddressTxt.setText("Pharmacy Address");
                regHospitalName.setHint("Pharmacy Name");
                regHospitalAddress.setHint("Pharmacy Address");
            } else if (userType.equalsIgnoreCase("4")) {
                regCNameTxt.setText("Hospital Name");
                regCAddressTxt.setText("Hospital Address");
                regHospitalName.setHint("Hospital Name");
                regHospitalAddress.setHint("Hospital Address");
            } else if (userType.equalsIgnoreCase("5")) {
                regCNameTxt.setText("Agency Name");
                regCAddressTxt.setText("Agency Address");
                regHospitalName.setHint("Agency Name");
                regHospitalAddress.setHint("Agency Address");
            }
        }
        // Seeds countryName with the picker's starting code, so a value is sent even if the user
        // never changes country; the listener below keeps it current afterwards.
        countryName = countryCodePicker.getSelectedCountryCode();
        register.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                System.out.println("Data" + countryCodePicker.getSelectedCountryCode());
                countryName = countryCodePicker.getSelectedCountryCode();
            }
        });
    }

    /**
     * Joins listIds by appending each title followed by a comma and then deleting the final
     * character: [A, B] gives "A,B," and then "A,B". With an empty list, deleteCharAt(-1) throws,
     * and the catch leaves ids as "", which registerBoth treats as no degree chosen.
     */
    private void getIds() {
        try {
            stringBuilder = new StringBuilder();
            for (String s : listIds) {
                stringBuilder.append(s + ",");
            }
            int lastIndex = stringBuilder.length();
            stringBuilder.deleteCharAt(lastIndex - 1);
            ids = stringBuilder.toString();
        } catch (Exception e) {
            stringBuilder = new StringBuilder();
            ids = "";
        }
    }

    /**
     * Binds every view field and registers this activity as the click listener for each control
     * that onClick handles, including the two license image buttons bound without a field.
     */
    private void findIds() {
        genderEt = findViewById(R.id.et_gender);
        doctorType = findViewById(R.id.et_doctorType);
        rl_addLabels = findViewById(R.id.rl_addLabels);
        et_dob = findViewById(R.id.et_dob);
        rv_degrees = findViewById(R.id.rv_degrees);
        userImageRelativeLayout = findViewById(R.id.rl_userImageLayout);
        passwordFieldsLinearLayout = findViewById(R.id.ll_passwordFields);
        spinner_degree = findViewById(R.id.spinner_degree);
        ll_degrees = findViewById(R.id.ll_degrees);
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
        clinicAddressCard = findViewById(R.id.card_clinicAddress);
        clinicNameTxt = findViewById(R.id.tv_clinicName);
        clinicalAddressTxt = findViewById(R.id.tv_adressTXt);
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
        clinicAddressEt.setOnClickListener(this);
        licenseEt = findViewById(R.id.et_licenseNumber);
        selectImage = findViewById(R.id.iv_addImage);
        selectImage.setOnClickListener(this);
        editAddressIcon = findViewById(R.id.iv_editLocation);
        editAddressIcon.setOnClickListener(this);
        findViewById(R.id.iv_Frontadd).setOnClickListener(this);
        findViewById(R.id.iv_backImage).setOnClickListener(this);
        frontLicense = findViewById(R.id.iv_frontLicense);
        backLicense = findViewById(R.id.iv_backLicense);
    }

    /**
     * Validates the form for the current userType and calls commonRegister only when its checks
     * pass. On failure it sets an error on each field that failed, rather than stopping at the
     * first one. Each of its three branches tests a different userType value, so at most one of
     * them runs.
     */
    private void registerUser() {
        if (userType.equalsIgnoreCase("1")) {
            // The phone is read before the check so that the field's current text is validated,
            // not an older value.
            phoneNumber = phoneNumberEt.getText().toString();
            // Rebuilds ids from the current degree list here, although only registerBoth checks
            // it.
            getIds();
            // Gate for doctors: name, gender, practice type, license number and a phone of at
            // least 9 characters. An 8-digit number fails and gets "Please enter valid number",
            // while an empty one gets "Field required".
            if (usernameEt.getText().toString().length() == 0 || gender.equalsIgnoreCase("") || clinicalType.equalsIgnoreCase("") ||
                    licenseEt.getText().length() == 0 || phoneNumber.isEmpty() || phoneNumber.length() < 9) {
                if (phoneNumber.isEmpty() || phoneNumber.length() < 9) {
                    if (phoneNumber.isEmpty()) {
                        phoneNumberEt.setError("Field required");
                    } else {
                        phoneNumberEt.setError("Please enter valid number");
                    }
                }
                // Each required field is checked on its own, so every missing value shows its own
                // error at once.
                if (usernameEt.getText().toString().length() == 0) {
                    usernameEt.setError("A value is required");
                }
                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }
                if (userType.equalsIgnoreCase("1")) {
                    if (licenseEt.getText().length() == 0) {
                        licenseEt.setError("License no. required");
                    }
                    if (clinicalType.equals("")) {
                        doctorType.setError("Please select doctor");
                    }
                    // Alongside the other errors, the fields that matter for the chosen practice
                    // type are flagged: a clinic ("1") needs name and address, a hospital ("2")
                    // uses the same name field with hospital wording, and an individual ("3")
                    // needs only an address.
                    if (!clinicalType.equals("")) {
                        if (clinicalType.equalsIgnoreCase("1")) {
                            if (TextUtils.isEmpty(clinicNameEt.getText().toString())) {
                                clinicNameEt.setError("Clinic name required");
                            }
                            if (TextUtils.isEmpty(clinicAddressEt.getText().toString())) {
                                clinicAddressEt.setError("Address required");
                            }
                        }
                        if (clinicalType.equalsIgnoreCase("2")) {
                            if (TextUtils.isEmpty(clinicNameEt.getText().toString())) {
                                clinicNameEt.setError("Hospital name required");
                            }
                            if (TextUtils.isEmpty(clinicAddressEt.getText().toString())) {
                                clinicAddressEt.setError("Address required");
                            }
                        }
                        if (clinicalType.equalsIgnoreCase("3")) {
                            if (TextUtils.isEmpty(clinicAddressEt.getText().toString())) {
                                clinicAddressEt.setError("Address required");
                            }
                        }
                    }
                }
            } else {
                // Password and e-mail are checked only after the doctor fields pass, and social
                // accounts skip them because onCreate hid those inputs.
                if (!checkSocial.equalsIgnoreCase("1")) {
                    // Both password fields need at least 7 characters and must match, and the
                    // e-mail must pass emailValidator; each part that fails gets its own error.
                    if (passwordEt.getText().length() < 7 || ConfirmPasswordEt.getText().length() < 7 ||
                            !ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString()) || !emailValidator(emailEt.getText().toString())) {
                        if (passwordEt.getText().toString().length() < 7) {
                            passwordEt.setError("Minimum 8 character required");
                        }
                        if (!ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                            ConfirmPasswordEt.setError("Password does not match");
                        }
                        if (!emailValidator(emailEt.getText().toString())) {
                            emailEt.setError("Please write proper Format");
                        }
                    } else {
                        commonRegister();
                    }
                } else {
                    commonRegister();
                }
            }
        }
        // An empty userType is the patient form: the same phone, name and gender rules as for
        // doctors, plus a required date of birth, with no license or practice fields.
        if (userType.equalsIgnoreCase("")) {
            phoneNumber = phoneNumberEt.getText().toString();
            // ageStr keeps the raw date-of-birth text, and both sign-up paths send it exactly as
            // typed.
            ageStr = et_dob.getText().toString();
            // A 9-character minimum applies to the phone here as well, so "12345678" is rejected.
            if (usernameEt.getText().toString().length() == 0 || gender.equalsIgnoreCase("") || phoneNumber.isEmpty() || phoneNumber.length() < 9 || ageStr.isEmpty()) {
                if (phoneNumber.isEmpty() || phoneNumber.length() < 9) {
                    if (phoneNumber.isEmpty()) {
                        phoneNumberEt.setError("Field required");
                    } else {
                        phoneNumberEt.setError("Please enter valid number");
                    }
                }
                if (usernameEt.getText().toString().length() == 0) {
                    usernameEt.setError("A value is required");
                }
                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }
                if (ageStr.isEmpty()) {
                    et_dob.setError("Field required");
                }
            } else {
                // As with doctors, social accounts go straight to commonRegister without the
                // password and e-mail checks.
                if (!checkSocial.equalsIgnoreCase("1")) {
                    if (passwordEt.getText().length() < 7 || ConfirmPasswordEt.getText().length() < 7 ||
                            !ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString()) || !emailValidator(emailEt.getText().toString())) {
                        if (passwordEt.getText().toString().length() < 7) {
                            passwordEt.setError("Minimum 8 character required");
                        }
                        if (!ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                            ConfirmPasswordEt.setError("Password does not match");
                        }
                        if (!emailValidator(emailEt.getText().toString())) {
                            emailEt.setError("Please write proper Format");
                        }
                    } else {
                        commonRegister();
                    }
                } else {
                    commonRegister();
                }
            }
        }
        // For types "2"–"5", the password and e-mail, then name, gender and organisation name and
        // address decide whether commonRegister runs.
        if (userType.equalsIgnoreCase(("2")) || userType.equalsIgnoreCase(("3")) || userType.equalsIgnoreCase(("4")) || userType.equalsIgnoreCase(("5"))) {
            // Organisation accounts check the password and e-mail first, unlike the doctor and
            // patient branches.
            if (!checkSocial.equalsIgnoreCase("1")) {
                if (passwordEt.getText().length() < 7 || ConfirmPasswordEt.getText().length() < 7 ||
                        !ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString()) || !emailValidator(emailEt.getText().toString())) {
                    if (passwordEt.getText().toString().length() < 7) {
                        passwordEt.setError("Minimum 8 character required");
                    }
                    if (!ConfirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                        ConfirmPasswordEt.setError("Password does not match");
                    }
                    if (!emailValidator(emailEt.getText().toString())) {
                        emailEt.setError("Please write proper Format");
                    }
                    // Returning here means the name, gender and organisation errors appear only
                    // once the password and e-mail are valid.
                    return;
                }
            }
            // Organisation accounts need a name, a gender choice and both organisation fields
            // before commonRegister runs.
            if (usernameEt.getText().toString().length() == 0 || gender.equalsIgnoreCase("") ||
                    regHospitalName.getText().length() == 0 || regHospitalAddress.getText().length() == 0) {
                if (usernameEt.getText().toString().length() == 0) {
                    usernameEt.setError("A value is required");
                }
                if (userType.equalsIgnoreCase("2") || userType.equalsIgnoreCase("3") ||
                        userType.equalsIgnoreCase("4") || userType.equalsIgnoreCase("5")) {
                    if (regHospitalName.getText().toString().length() == 0) {
                        regHospitalName.setError("A value is required");
                    }
                    if (regHospitalAddress.getText().toString().length() == 0) {
                        regHospitalAddress.setError("A value is required");
                    }
                }
                if (gender.equalsIgnoreCase("")) {
                    genderEt.setError("Please select gender");
                }
            } else {
                commonRegister();
            }
        }
    }

    /**
     * Builds one multipart request from the fields that commonRegister and the selection handlers
     * filled, sends it through RegisterVm.registerUser, and observes the returned LiveData for as
     * long as this activity is alive.
     */
    private void register() {
        MultipartBody.Part body;
        // imageCheck becomes true as soon as the profile crop picker is opened (see iv_addImage).
        // UserimagePath is only set once a crop returns RESULT_OK, so a cancelled crop sends the
        // empty part.
        if (imageCheck && UserimagePath != null) {
            storeImage = new File(String.valueOf(UserimagePath));
            // The cropped file becomes the "image" part, using the file's own name.
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            body = MultipartBody.Part.createFormData("image", storeImage.getName(), imageRequestBody);
        } else {
            // Without a cropped image, an empty "image" part with an empty file name is still
            // sent, so the request always carries that field.
            RequestBody imageRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            body = MultipartBody.Part.createFormData("image", "", imageRequestBody);
        }
        // Each text part carries one string field as text/plain. The values come from
        // commonRegister, the click handlers, the spinners and the location callback.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody emailStr = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody passwordStr = RequestBody.create(MediaType.parse("text/plain"), password);
        // userTypeStr carries type read from the user-type singleton, while desigStr carries the
        // userType code that chose the form branch.
        RequestBody userTypeStr = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody desigStr = RequestBody.create(MediaType.parse("text/plain"), userType);
        RequestBody languageStr = RequestBody.create(MediaType.parse("text/plain"), language);
        RequestBody phoneNumberStr = RequestBody.create(MediaType.parse("text/plain"), phoneNumber);
        // The OS value is fixed here, and regId is the token read in onCreate.
        RequestBody osStr = RequestBody.create(MediaType.parse("text/plain"), "Android");
        RequestBody rIdStr = RequestBody.create(MediaType.parse("text/plain"), regId);
        RequestBody genderStr = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody ccode = RequestBody.create(MediaType.parse("text/plain"), countryName);
        RequestBody clinicalStr = RequestBody.create(MediaType.parse("text/plain"), clinicalType);
        RequestBody clinicStr = RequestBody.create(MediaType.parse("text/plain"), clinicName);
        RequestBody clinicAdrStr = RequestBody.create(MediaType.parse("text/plain"), clinicAddress);
        RequestBody licenseStr = RequestBody.create(MediaType.parse("text/plain"), licenseNumber);
        RequestBody specialityStr = RequestBody.create(MediaType.parse("text/plain"), speciality);
        RequestBody homeVistStatusStr = RequestBody.create(MediaType.parse("text/plain"), homeVisitStatus);
        RequestBody homeAgenciesIdStr = RequestBody.create(MediaType.parse("text/plain"), homeVisitId);
        RequestBody latituteStr = RequestBody.create(MediaType.parse("text/plain"), latitute);
        RequestBody longituteStr = RequestBody.create(MediaType.parse("text/plain"), longitute);
        // The degree field holds the comma-joined titles built by getIds, and the age field holds
        // the raw date-of-birth text.
        RequestBody degreeIDStr = RequestBody.create(MediaType.parse("text/plain"), ids);
        RequestBody ageStrrr = RequestBody.create(MediaType.parse("text/plain"), ageStr);
        ViewModelProviders.of(this).get(RegisterVm.class).registerUser(activity, name,
                emailStr, passwordStr, osStr, rIdStr, userTypeStr, desigStr, languageStr, body,
                phoneNumberStr, genderStr, ccode, clinicalStr, licenseStr, specialityStr, clinicStr,
                clinicAdrStr, homeVistStatusStr, homeAgenciesIdStr, latituteStr, longituteStr, degreeIDStr, ageStrrr).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(@Nullable RegisterPojo regModel) {
                // On success, the returned profile is stored unless the server reports user type
                // "1". docId is then kept for uploadLicense before getHome picks the next screen.
                if (regModel.getSuccess().equalsIgnoreCase("1")) {
                    if (!regModel.getDetails().getUserType().equalsIgnoreCase("1")) {
                        App.getSharedPre().setProfileData(regModel);
                    }
                    docId = regModel.getDetails().getId();
                    getHome();
                } else {
                    // Any non-"1" success value shows the server's message and leaves the form as
                    // it was, so the user can correct it and press register again.
                    Toast.makeText(activity, regModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register:
                registerUser();
                break;

            // Opens the login chooser on top of this screen without finishing it.
            case R.id.tv_login:
                Intent login = new Intent(this, LoginWithDifferentMenthodsActivity.class);
                startActivity(login);
                break;

            // Routes through onBackPressed so the social flag is cleared the same way as with the
            // system back key.
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            // imageCLickCheck records which image the next crop result belongs to: 1 is the front
            // license, 2 the back license and 0 the profile photo.
            case R.id.iv_Frontadd:
                imageCLickCheck = 1;
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;
            case R.id.iv_backImage:
                imageCLickCheck = 2;
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;
            // Tapping the address or its edit icon fetches the current location again, which
            // replaces the address text with the geocoded one.
            case R.id.iv_editLocation:
            case R.id.et_clinicAddress:
                permissions();
                break;

            // Opening the profile picker sets imageCheck at once, before any crop has returned.
            case R.id.iv_addImage:
                imageCLickCheck = 0;
                imageCheck = true;
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;

            // Individual practice (clinicalType "3") needs only an address, so the name card and
            // hospital spinner are hidden, both inputs are cleared, and a location fetch fills the
            // address.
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
                editAddressIcon.setVisibility(View.VISIBLE);
                clinicalAddressTxt.setVisibility(View.VISIBLE);
                clinicAddressCard.setVisibility(View.VISIBLE);
                hospitalSpinnerRelative.setVisibility(View.GONE);
                clinicAddressEt.setHint("Enter Address");
                clinicAddressEt.setText("");
                clinicNameEt.setText("");
                clinicalType = "3";
                permissions();
                break;

            // Clinic practice (clinicalType "1") shows both the name and address inputs and
            // fetches the location to fill the address.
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
                editAddressIcon.setVisibility(View.VISIBLE);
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
                permissions();
                break;
            // Hospital practice (clinicalType "2") swaps the name input for hospitalSpinner and
            // hides the address. The hospital's id and coordinates come from that spinner's
            // listener, so no location fetch runs here.
            case R.id.btn_hospital:
                doctorType.setError(null);
                hospitalBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                hospitalBtn.setTextColor(getResources().getColor(R.color.white));
                individualBtn.setBackgroundResource(R.drawable.green_stroke_button);
                individualBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                cliniBtn.setBackgroundResource(R.drawable.green_stroke_button);
                cliniBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                clinicNameTxt.setText("Hospital Name");
                clinicNameEt.setVisibility(View.GONE);
                clinicNameTxt.setVisibility(View.VISIBLE);
                hospitalSpinner.setVisibility(View.VISIBLE);
                clinicNameCard.setVisibility(View.VISIBLE);
                clinicLayout.setVisibility(View.VISIBLE);
                clinicAddressCard.setVisibility(View.GONE);
                clinicalAddressTxt.setVisibility(View.GONE);
                editAddressIcon.setVisibility(View.GONE);
                hospitalSpinnerRelative.setVisibility(View.VISIBLE);
                // Clearing both inputs means a switch from clinic or individual leaves no typed
                // text behind, and commonRegister skips reading them for this type.
                clinicAddressEt.setText("");
                clinicNameEt.setText("");
                clinicalType = "2";
                break;

            // Gender is stored as "Male" or "Female"; each choice clears the gender error and
            // restyles the pair so the selected button is filled.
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

            // Turning home service on shows the agency section, sets homeVisitStatus to "1" and
            // loads the agency list; every tap on this button loads it again.
            case R.id.btn_yesHomeService:
                homeYesBtn.setVisibility(View.GONE);
                btn_YesHomeServiceBlue.setVisibility(View.VISIBLE);
                agenicesLayout.setVisibility(View.VISIBLE);
                homeVisitStatus = "1";
                addingHomeAgencies();
                break;
            // Turning home service off sets homeVisitStatus back to "0" but leaves homeVisitId at
            // the last agency chosen.
            case R.id.btn_YesHomeServiceBlue:
                homeYesBtn.setVisibility(View.VISIBLE);
                btn_YesHomeServiceBlue.setVisibility(View.GONE);
                agenicesLayout.setVisibility(View.GONE);
                homeVisitStatus = "0";
                break;
        }
    }

    /**
     * Path of the cropped profile image; stays null until a profile crop returns RESULT_OK.
     */
    private String UserimagePath;
    /**
     * Set by onClick before each crop starts and read in onActivityResult to route the result.
     */
    int imageCLickCheck = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                if (imageCLickCheck == 0) {
                    // The URI's path is kept rather than the URI itself, because register and
                    // uploadLicense build File objects from these strings.
                    Uri resultUri = result.getUri();
                    UserimagePath = resultUri.getPath();
                    Glide.with(this).load("file://" + UserimagePath).into(userImage);
                } else if (imageCLickCheck == 1) {
                    frontImageStr = result.getUri().getPath();
                    Glide.with(this).load("file://" + frontImageStr).into(frontLicense);
                } else if (imageCLickCheck == 2) {
                    backImageStr = result.getUri().getPath();
                    Glide.with(this).load("file://" + backImageStr).into(backLicense);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads specialities through RegisterVm and binds them to specialitySpinner. Selecting
     * position i stores the id of details item i in speciality, so the adapter and the listener
     * must index the same list in the same order.
     */
    private void addingSpecialities() {
        ViewModelProviders.of(this).get(RegisterVm.class).specialities(activity).observe(this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(@Nullable SpecialityPojo specialityPojo) {
                if (specialityPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int i = 0; i < specialityPojo.getDetails().size(); i++) {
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

                    // The adapter is built from the same details list that the listener indexes,
                    // which keeps positions and ids aligned.
                    AdapterCategorySpecialities adapterCategorySpecialities = new AdapterCategorySpecialities(activity, android.R.layout.simple_spinner_item, specialityPojo.getDetails());
                    adapterCategorySpecialities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    specialitySpinner.setAdapter(adapterCategorySpecialities);
                } else {
                    Toast.makeText(activity, specialityPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads hospitals into hospitalSpinner. A selection stores the hospital's id in clinicName
     * together with its latitude and longitude, and commonRegister keeps these as they are for
     * clinicalType "2". A response without success "1" shows nothing here, unlike the other two
     * lists.
     */
    private void addingHospital() {
        ViewModelProviders.of(this).get(RegisterVm.class).hospitals(activity).observe(this, new Observer<GetHospitalPojo>() {
            @Override
            public void onChanged(@Nullable GetHospitalPojo getHospitalPojo) {
                if (getHospitalPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int i = 0; i < getHospitalPojo.getDetails().size(); i++) {
                        hospitalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // clinicName holds the hospital's id here, not a typed name, and
                                // that id is what the server receives for hospital doctors.
                                clinicName = getHospitalPojo.getDetails().get(i).getId();
                                latitute = getHospitalPojo.getDetails().get(i).getLatitude();
                                longitute = getHospitalPojo.getDetails().get(i).getLongitude();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }
                    AdapterCategoryHospital adapterCategoryHospital = new AdapterCategoryHospital(activity, android.R.layout.simple_spinner_item, getHospitalPojo.getDetails());
                    adapterCategoryHospital.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    hospitalSpinner.setAdapter(adapterCategoryHospital);
                }
            }
        });
    }

    /**
     * Loads home agencies into AgeciesSpinner and stores the selected agency's id in homeVisitId;
     * a failed response shows the server's message.
     */
    private void addingHomeAgencies() {
        ViewModelProviders.of(this).get(RegisterVm.class).agencies(activity).observe(this, new Observer<GetHomeAgenciesPojo>() {
            @Override
            public void onChanged(@Nullable GetHomeAgenciesPojo getHospitalPojo) {
                if (getHospitalPojo.getSuccess().equalsIgnoreCase("1")) {
                    for (int i = 0; i < getHospitalPojo.getDetails().size(); i++) {
                        AgeciesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                homeVisitId = getHospitalPojo.getDetails().get(i).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }
                    AdapterHomeAgencies adapterCategory = new AdapterHomeAgencies(activity, android.R.layout.simple_spinner_item, getHospitalPojo.getDetails());
                    adapterCategory.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    AgeciesSpinner.setAdapter(adapterCategory);
                } else {
                    Toast.makeText(activity, getHospitalPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Social sign-up: sends the same form values as register as plain strings, plus the social id,
     * login type and image from the App singleton and a fixed "android" OS value.
     */
    private void fbLoginFacebook() {
        ViewModelProviders.of(this).get(RegisterVm.class).facebookLoginResults(activity, type, email,
                username, App.getSingleTonModel().getSocialId(),
                "android", userType, regId, language, App.getSingleTonModel().getLoginType(), App.getSingleTonModel().getsImage(),
                gender, countryName, clinicalType, licenseNumber, speciality, clinicName, clinicAddress,
                homeVisitStatus, homeVisitId, phoneNumber, latitute, longitute, ids, ageStr).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(@Nullable RegisterPojo socialPojo) {
                // Unlike register, this checks the local userType rather than the one in the
                // response before storing the profile; the steps after that match register's.
                if (socialPojo.getSuccess().equalsIgnoreCase("1")) {
                    if (!userType.equalsIgnoreCase("1")) {
                        App.getSharedPre().setProfileData(socialPojo);
                    }
                    docId = socialPojo.getDetails().getId();
                    getHome();
                } else {
                    Toast.makeText(activity, socialPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Copies the form inputs into the fields that register and fbLoginFacebook read, then calls
     * registerBoth. For doctors, clinicalType "1" reads the clinic name and address, any other
     * value except "2" clears the name and reads the address, and "2" keeps the hospital id and
     * coordinates stored by hospitalSpinner. Organisation types read their own name and address
     * inputs.
     */
    private void commonRegister() {
        username = usernameEt.getText().toString();
        password = passwordEt.getText().toString();
        email = emailEt.getText().toString();
        if (userType.equalsIgnoreCase("1")) {
            if (!clinicalType.equalsIgnoreCase("2")) {
                if (clinicalType.equalsIgnoreCase("1")) {
                    clinicName = clinicNameEt.getText().toString();
                    clinicAddress = clinicAddressEt.getText().toString();
                } else {
                    clinicName = "";
                    clinicAddress = clinicAddressEt.getText().toString();
                }
            }
        }
        if (userType.equalsIgnoreCase("2") || userType.equalsIgnoreCase("3") || userType.equalsIgnoreCase("4") || userType.equalsIgnoreCase("5")) {
            clinicName = regHospitalName.getText().toString();
            clinicAddress = regHospitalAddress.getText().toString();
        }
        // License and phone are read for every account type, not only for doctors.
        licenseNumber = licenseEt.getText().toString();
        phoneNumber = phoneNumberEt.getText().toString();
        // type and language come from the user-type singleton, not from this form.
        type = App.getSingletonUserType().getType();
        language = App.getSingletonUserType().getLanguage();
        registerBoth();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        App.getSingleTonModel().setSocialCheck("");
    }

    /**
     * Final gate before sending: doctors need at least one degree (ids not "") and both license
     * crops, with one toast for each missing item. After that, and for every other type directly,
     * checkSocial "1" picks fbLoginFacebook and anything else picks register.
     */
    private void registerBoth() {
        if (userType.equalsIgnoreCase("1")) {
            if (ids.equalsIgnoreCase("") || frontImageStr.equalsIgnoreCase("") || backImageStr.equalsIgnoreCase("")) {
                if (ids.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please select degree", Toast.LENGTH_SHORT).show();
                }
                if (frontImageStr.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please upload License Front Image", Toast.LENGTH_SHORT).show();
                }
                if (backImageStr.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please upload License Back Image", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (checkSocial.equalsIgnoreCase("1")) {
                    fbLoginFacebook();
                } else {
                    register();
                }
            }
        } else {
            if (checkSocial.equalsIgnoreCase("1")) {
                fbLoginFacebook();
            } else {
                register();
            }
        }
    }

    /**
     * Chooses the next screen from desig. Doctors stay here because uploadLicense still needs this
     * activity's observer and shows its own dialog. Every other case calls finishAffinity, which
     * removes this activity and those below it in the task.
     */
    private void getHome() {
        if (desig.equalsIgnoreCase("doctor")) {
            uploadLicense();
        } else if (desig.equalsIgnoreCase("lab")) {
            startActivity(new Intent(activity, LicenseActivity.class));
        } else if (desig.equalsIgnoreCase("phar")) {
            startActivity(new Intent(activity, PLicenseActivity.class));
        } else if (desig.equalsIgnoreCase("hospital")) {
            startActivity(new Intent(activity, HospitalMainActivity.class));
        } else if (desig.equalsIgnoreCase("user")) {
            Toast.makeText(activity, "You have logged in successfully. (Welcome to Medlify)", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(activity, MainActivity.class));
        } else if (desig.equalsIgnoreCase("HomeAgecies")) {
            startActivity(new Intent(activity, AgencyMainActivity.class));
        }
        if (!desig.equalsIgnoreCase("doctor")) {
            finishAffinity();
        }
    }

    /**
     * Requests fine and coarse location together under request code 100 if either is missing, and
     * otherwise goes straight to getLocation; onRequestPermissionsResult handles the answer to
     * that request.
     */
    private void permissions() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        } else {
            getLocation();
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // The numbers are stored as text because they are sent as text parts; they
                    // replace any coordinates set earlier by the hospital spinner.
                    longitute = String.valueOf(location.getLongitude());
                    latitute = String.valueOf(location.getLatitude());
                    getCompleteAddressString(location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean fineLocationPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationPermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // Fine and coarse must both be granted; a result with only one granted falls through
            // to the branches below.
            if (grantResults.length > 0 && fineLocationPermission && coarseLocationPermission) {
                getLocation();
            } else if (Build.VERSION.SDK_INT >= 23
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    && Build.VERSION.SDK_INT >= 23
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                OpenSetting();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.VIBRATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS}, 100);
            }
        }
    }

    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                clinicAddressEt.setText(strAdd);
                Log.w("My Current", strReturnedAddress.toString());
            } else {
                Log.w("My Curr", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("My Curddress", "Canont get Address!");
        }
        return strAdd;
    }

    /**
     * Shows a dialog whose only button opens this app's details page in system settings, where
     * permissions can be granted, and then ends the process with System.exit(0).
     */
    private void OpenSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission");
        builder.setMessage("Permissions are required");
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Toast.makeText(activity, "Go to Settings to Grant the Permissions and restart application", Toast.LENGTH_LONG).show();
                Intent intent3 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent3.setData(uri);
                startActivity(intent3);
                System.exit(0);
            }
        }).create().show();
    }

    /**
     * Loads degree titles into spinner_degree behind a "Select Degree" placeholder at position 0,
     * so position p maps to data item p - 1; picking position 3 adds the title of item 2. Position
     * 0 is ignored, and a title already in listIds is not added again.
     */
    private void getDegress() {
        ViewModelProviders.of(this).get(RegisterVm.class).getDegreesResults(activity).observe(this, new Observer<GetDegreesPojo>() {
            @Override
            public void onChanged(@Nullable GetDegreesPojo degreesPojo) {
                if (degreesPojo.getSuccess().equalsIgnoreCase("1")) {
                    degreeArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
                    degreeArrayAdapter.add("Select Degree");
                    for (int i = 0; i < degreesPojo.getData().size(); i++) {
                        degreeArrayAdapter.add(degreesPojo.getData().get(i).getTitle());
                    }
                    spinner_degree.setAdapter(degreeArrayAdapter);
                    spinner_degree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Skipping position 0 also means the first selection event, before any
                            // degree is picked, never touches adapterDegrees.
                            if (position != 0) {
                                // Both branches add the title; the size test only skips the
                                // contains lookup when the list is empty.
                                if (listIds.size() > 0) {
                                    if (!listIds.contains(degreesPojo.getData().get(position - 1).getTitle())) {
                                        listIds.add(degreesPojo.getData().get(position - 1).getTitle());
                                        adapterDegrees.notifyDataSetChanged();
                                    }
                                } else {
                                    listIds.add(degreesPojo.getData().get(position - 1).getTitle());
                                    adapterDegrees.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Second step for doctors after registration: sends the two cropped license files as
     * "lf_image" and "lb_image", with docId as the doctor id. On success it shows a confirmation
     * dialog built from a custom layout that a touch outside cannot close, with its edit button
     * hidden.
     */
    private void uploadLicense() {
        storeFront = new File(String.valueOf(frontImageStr));
        RequestBody frontImage = RequestBody.create(MediaType.parse("multipart/form-data"), storeFront);
        MultipartBody.Part bodyFront = MultipartBody.Part.createFormData("lf_image", storeFront.getName(), frontImage);
        storeBack = new File(String.valueOf(backImageStr));
        RequestBody backImage = RequestBody.create(MediaType.parse("multipart/form-data"), storeBack);
        MultipartBody.Part bodyBack = MultipartBody.Part.createFormData("lb_image", storeBack.getName(), backImage);
        // docId comes from the registration response, so this can run only after register or
        // fbLoginFacebook has succeeded, which is the only way getHome reaches it.
        RequestBody doctorId = RequestBody.create(MediaType.parse("text/plain"), docId);
        ViewModelProviders.of(this).get(RegisterVm.class).addLicenseImageResults(activity, doctorId, bodyFront, bodyBack).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(@Nullable Map map) {
                // The response is a raw map, so success is read by key and compared as text; a
                // missing "success" key would make toString fail.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, "Your Registration has been successful", Toast.LENGTH_SHORT).show();
                    View customView = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_booking, null);
                    final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
                    // The transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dailogbox.setView(customView);
                    dailogbox.setCanceledOnTouchOutside(false);
                    TextView desc = customView.findViewById(R.id.tv_text);
                    desc.setText("Your request is submitted for review. Welcome to our family. Thank you for choosing us. We will notify you after reviewing you profile via email.");
                    Button editBookingbtn = customView.findViewById(R.id.btn_editBooking);
                    editBookingbtn.setVisibility(View.GONE);
                    // The confirm button ends the whole process with System.exit(0) before the
                    // dismiss call.
                    customView.findViewById(R.id.confirmBooking).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.exit(0);
                            dailogbox.dismiss();
                        }
                    });
                    customView.findViewById(R.id.btn_editBooking).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dailogbox.dismiss();
                        }
                    });
                    dailogbox.show();
                }
            }
        });
    }
}
