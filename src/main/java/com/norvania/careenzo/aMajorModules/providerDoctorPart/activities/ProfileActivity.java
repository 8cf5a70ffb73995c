/*
 * Shows the signed-in doctor's profile and lets it be edited and saved. onCreate reads the user id
 * and type from the cached profile and then requests the doctor's details through AppointmentVm to
 * fill the form. The edit icon unlocks the fields, and the image area opens a crop screen whose
 * result path is kept for saving. Save packs the fields and the optional image into multipart
 * parts and sends them through EditProfileVm. On success the returned profile replaces the cached
 * one and the form returns to read-only mode.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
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
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterCategorySpecialities;
import com.norvania.careenzo.pojoClasses.DoctorDetailsPojo;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.norvania.careenzo.viewModel.EditProfileVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles its own clicks: findIds registers this activity as the listener for the add-image area,
 * the save button, the back arrow and the edit icon, and onClick tells them apart by view id.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView phoneText, heading;
    private ImageView docImage, backarrow, editImg;
    private EditText nameEt, emailEt, phoneNo, addressEt, specilityEt, aboutEt, etfees;
    private Button saveDetailsBtn;
    /**
     * type is sent as the role part and labNamestr as the lab name part; labNamestr stays "" here,
     * so that part always goes out empty, while speciality is written only by the spinner listener
     * in addingSpecialities.
     */
    private String nameStr, addressStr, emailStr, userIdStr, labNamestr = "", userType, about = "", specialityStr = "", getfees, type = "", speciality = "";
    private CardView phoneNumbercard;
    private AppointmentVm appointmentVm;
    /**
     * Set to true once the crop screen is launched; updateProfile attaches a file only when this
     * is true and UserimagePath is also non-null.
     */
    private Boolean imageCheck = false;
    private RelativeLayout addImageRl;
    private LinearLayout specialityll, special_Address;
    private Spinner spinnerSpeciality;
    /**
     * UserimagePath holds the local path of the last successfully cropped image; getClinictype is
     * filled from the fetched details and read by onClick when edit mode starts.
     */
    private String UserimagePath, getClinictype;
    private File storeImage;
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Scoped to this activity, so every observe call below is tied to its lifecycle.
        appointmentVm = ViewModelProviders.of(this).get(AppointmentVm.class);
        activity = this;
        findIds();

        // These must be read before getDoctorDetails runs, because the request uses userIdStr and
        // updateProfile later sends both values as parts.
        userIdStr = App.getSharedPre().getProfileModel().getDetails().getId();
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        // Fixed value that updateProfile sends as the role part.
        type = "2";


        getDoctorDetails();
    }

    private void getDoctorDetails() {
        // The observer runs each time the LiveData emits, and it runs only while the activity is
        // at least started.
        appointmentVm.docResult(activity, userIdStr).observe(this, new Observer<DoctorDetailsPojo>() {
            @Override
            public void onChanged(DoctorDetailsPojo model) {
                // Only a success value of "1", compared ignoring case, fills the form; any other
                // value leaves the fields as the layout defines them.
                if (model.getSuccess().equalsIgnoreCase("1")) {

                    // Kept so that onClick can decide whether the address stays locked in edit
                    // mode.
                    getClinictype = model.getDetails().getClinicType();

                    // The check uses the fetched image string, but the URL that is loaded comes
                    // from the cached profile; the placeholder shows until Picasso finishes.
                    if (!model.getDetails().getImage().equalsIgnoreCase("")) {
                        Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).placeholder(R.drawable.ic_doctor_dummy).into(docImage);

                    }


                    nameEt.setText(model.getDetails().getUsername());
                    emailEt.setText(model.getDetails().getEmail());
                    phoneNo.setText(model.getDetails().getPhone());
                    aboutEt.setText(model.getDetails().getAbout());
                    etfees.setText(model.getDetails().getOnlineCharges());
                    // The clinic address wins when it is non-empty, e.g. clinic "12 Main St" with
                    // home "5 Oak Rd" shows "12 Main St"; an empty clinic address falls back to
                    // the home address.
                    if (!model.getDetails().getClinicAddress().equalsIgnoreCase("")) {
                        addressEt.setText(model.getDetails().getClinicAddress());
                    } else {
                        addressEt.setText(model.getDetails().getAddress());
                    }

                    specilityEt.setText(model.getDetails().getSpeciality());
                }
            }
        });
    }

    private void findIds() {

        special_Address = findViewById(R.id.ll_add_spe);
        spinnerSpeciality = findViewById(R.id.spinnerSpecialityProfile);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        // The shared top bar is reused, so its heading text is set here.
        heading.setText("Edit Profile");
        nameEt = findViewById(R.id.name_et);
        emailEt = findViewById(R.id.email_et);
        etfees = findViewById(R.id.etfees);
        phoneNo = findViewById(R.id.phone_no_et);
        addressEt = findViewById(R.id.address_et);
        specilityEt = findViewById(R.id.specility_tv);
        addImageRl = findViewById(R.id.add_image_rl);
        // The add-image area, save button, back arrow and edit icon all route to onClick below.
        addImageRl.setOnClickListener(this);
        saveDetailsBtn = findViewById(R.id.save_details_btn);
        saveDetailsBtn.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        editImg = findViewById(R.id.iv_edit_doc);
        editImg.setVisibility(View.VISIBLE);
        editImg.setOnClickListener(this);
        docImage = findViewById(R.id.iv_docImage);
        phoneNumbercard = findViewById(R.id.card_phone_no);
        phoneText = findViewById(R.id.tv_phoneLabel);
        specialityll = findViewById(R.id.ll_speciality);
        aboutEt = findViewById(R.id.et_about);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_image_rl:
                imageCheck = true;
                // Opens the cropper with guidelines shown; its result returns through
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;
            case R.id.iv_edit_doc:
                // Enters edit mode: unlocks the text fields, hides the read-only phone label and
                // card, and shows the save button and image picker.
                editImg.setVisibility(View.GONE);
                nameEt.setEnabled(true);
                emailEt.setEnabled(true);
                phoneNo.setEnabled(true);
                aboutEt.setEnabled(true);
                etfees.setEnabled(true);
                phoneText.setVisibility(View.GONE);
                phoneNumbercard.setVisibility(View.GONE);
                saveDetailsBtn.setVisibility(View.VISIBLE);
                addImageRl.setVisibility(View.VISIBLE);
                specialityll.setVisibility(View.GONE);

                // A clinic type of "2" keeps the address locked and hides the address block. Any
                // other value unlocks it, and that includes null, because
                // "2".equalsIgnoreCase(null) is false if the details have not arrived yet.
                if (!"2".equalsIgnoreCase(getClinictype)) {
                    addressEt.setEnabled(true);
                } else {
                    special_Address.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.save_details_btn:
                updateProfile();
                break;
        }
    }

    /**
     * Fills the same fields as getDoctorDetails, except the fee, using the cached profile instead
     * of a network result.
     */
    private void showData() {
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).placeholder(R.drawable.ic_doctor_dummy).into(docImage);

        }
        nameEt.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        emailEt.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNo.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        aboutEt.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getClinicAddress())) {
            addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getClinicAddress());
        } else {
            addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        }

        specilityEt.setText(App.getSharedPre().getProfileModel().getDetails().getSpeciality());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the cropper are handled; other request codes are passed to super and
        // then ignored here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                UserimagePath = result.getUri().getPath();
                Glide.with(ProfileActivity.this).load("file://" + UserimagePath).into(docImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void updateProfile() {
        // The field values are read at the moment Save is pressed, so edits made after enabling
        // are what get sent.
        nameStr = nameEt.getText().toString();
        emailStr = emailEt.getText().toString();
        addressStr = addressEt.getText().toString();
        about = aboutEt.getText().toString();
        getfees = etfees.getText().toString();
        MultipartBody.Part image;

        // If the cropper was opened but cancelled, imageCheck is true while the path is still
        // null, so this branch falls through to the empty part.
        if (imageCheck == true && UserimagePath != null) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody fileReq = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            image = MultipartBody.Part.createFormData("image", storeImage.getName(), fileReq);
        } else {
            // Sends an "image" part with an empty file name and an empty body, so the request has
            // the same shape with or without a new image.
            image = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        // Each text value becomes its own text/plain part to go with the multipart image.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameStr);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), userIdStr);
        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressStr);
        RequestBody role = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailStr);
        RequestBody userTypePatient = RequestBody.create(MediaType.parse("text/plain"), userType);
        RequestBody about1 = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody labName = RequestBody.create(MediaType.parse("text/plain"), labNamestr);
        // The fee text from etfees is what goes into this part.
        RequestBody speciali = RequestBody.create(MediaType.parse("text/plain"), getfees);


        // Passes the parts to EditProfileVm in this order and reacts to the RegisterPojo it
        // returns.
        ViewModelProviders.of(ProfileActivity.this).get(EditProfileVm.class).editProfileResults(activity, userId, email, address, role, userTypePatient, name, image, about1, labName, speciali).observe(ProfileActivity.this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo model) {
                if (model.getSuccess().equalsIgnoreCase("1")) {
                    // Replaces the cached profile with the response, which later reads of
                    // App.getSharedPre() such as showData depend on.
                    App.getSharedPre().setProfileData(model);
                    // Undoes edit mode: locks the fields, hides Save and the image picker, and
                    // shows the phone card and the speciality views again.
                    saveDetailsBtn.setVisibility(View.GONE);
                    editImg.setVisibility(View.VISIBLE);
                    nameEt.setEnabled(false);

                    emailEt.setEnabled(false);
                    phoneNo.setEnabled(false);
                    addressEt.setEnabled(false);
                    specilityEt.setEnabled(false);
                    aboutEt.setEnabled(false);
                    etfees.setEnabled(false);
                    phoneText.setVisibility(View.VISIBLE);
                    phoneNumbercard.setVisibility(View.VISIBLE);
                    addImageRl.setVisibility(View.GONE);
                    // Shown again because edit mode hides it when the clinic type is "2".
                    special_Address.setVisibility(View.VISIBLE);
                    specialityll.setVisibility(View.VISIBLE);

                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Loads the speciality list into the spinner; the listener maps the chosen position to that
     * item's id in speciality.
     */
    private void addingSpecialities() {
        ViewModelProviders.of(ProfileActivity.this).get(RegisterVm.class).specialities(activity).observe(ProfileActivity.this, new Observer<SpecialityPojo>() {
            @Override
            public void onChanged(SpecialityPojo model) {
                if (model.getSuccess().equalsIgnoreCase("1")) {

                    for (int i = 0; i < model.getDetails().size(); i++) {
                        spinnerSpeciality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position indexes model.getDetails(), the same list given to
                                // the adapter, so spinner positions and list entries line up.
                                speciality = model.getDetails().get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    AdapterCategorySpecialities adapterClinics = new AdapterCategorySpecialities(activity, android.R.layout.simple_spinner_item, model.getDetails());
                    adapterClinics.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerSpeciality.setAdapter(adapterClinics);

                } else {
                    // Shows the server message when the speciality list could not be loaded.
                    Toast.makeText(activity, model.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
