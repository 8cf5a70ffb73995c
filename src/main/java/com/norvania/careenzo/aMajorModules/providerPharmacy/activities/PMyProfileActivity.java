/*
 * Shows the logged-in pharmacy's profile from the stored profile model and lets the user switch
 * into an edit mode, pick and crop a new picture, and upload the changes. showData copies stored
 * fields into the views. The edit icon enables the inputs and reveals the save button, whose
 * visibility also tells onResume that edit mode is open. A successful crop sets UserimagePath,
 * which updateProfile packs with the text fields into multipart parts for EditProfileVm. On a
 * success reply the new profile is saved to shared preferences and the screen returns to view mode
 * with its labels refreshed.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.RegisterPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.EditProfileVm;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PMyProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView myProfileBackpress, editProfileField, addImage;
    private Activity activity;
    /**
     * Set true once the add-image icon is tapped; it leads to a file upload only together with a
     * non-null UserimagePath, which is set only after a successful crop.
     */
    private Boolean imageCheck = false;
    private Button saveChangesBtn;
    private EditText nameEt,emailEt,phoneNoEt,addressEt,aboutEt,pharmacyNameEt;
    private CardView labNameCard,phoneCard;
    private ImageView labImage;
    private String nameStr,emailStr,addressStr;
    private String UserimagePath,adddressLabel;
    private File storeImage;
    private RelativeLayout profileAddIconImg;
    private String userIdStr,userType;
    /**
     * type is sent as the usertype part; labName and about are refilled from the inputs on every
     * save.
     */
    private String labName = "", about = "",specialityStr="",type="";
    private TextView pharmacyLabel, addressLabel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmy_profile);
        activity = this;
        findIds();
        // showData runs before userIdStr and userType are read, but it reads the stored profile
        // directly rather than those fields.
        showData();
        userIdStr= App.getSharedPre().getProfileModel().getDetails().getId();
        userType= App.getSharedPre().getProfileModel().getDetails().getUserType();
        // Fixed value sent as the usertype part, separate from userType, which is sent as taken
        // from the stored profile.
        type="2";



    }

    private void findIds() {
            pharmacyNameEt=findViewById(R.id.et_pharName);
            pharmacyLabel = (TextView)findViewById(R.id.tv_pharmacyLabel);
        labNameCard=findViewById(R.id.card_labName);
        addressLabel = (TextView)findViewById(R.id.tv_addressLabel);
            labImage=findViewById(R.id.iv_labImage);
        nameEt=findViewById(R.id.et_name);
        phoneCard=findViewById(R.id.card_phone);
        addImage=findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        myProfileBackpress = findViewById(R.id.my_profile_back_press);
        myProfileBackpress.setOnClickListener(this);
        saveChangesBtn = findViewById(R.id.save_changes_btn);
        saveChangesBtn.setOnClickListener(this);
        editProfileField = findViewById(R.id.edit_profile_fields_iv);
        editProfileField.setOnClickListener(this);
        profileAddIconImg = findViewById(R.id.profile_add_icon_rl);
        profileAddIconImg.setOnClickListener(this);
        aboutEt=findViewById(R.id.about_et);
        // aboutEt is given the click listener, but onClick has no case for its id, so taps on it
        // fall through the switch.
        aboutEt.setOnClickListener(this);
        addressEt=findViewById(R.id.address_et);
        phoneNoEt=findViewById(R.id.phone_no_et);
        emailEt=findViewById(R.id.email_et);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_back_press:
                onBackPressed();
                break;

            case R.id.save_changes_btn:
                updateProfile();
                break;

            // Enters edit mode. The edit icon hides itself, the inputs except phone are enabled,
            // the phone card gives way to the pharmacy-name card, and the picture and save
            // controls appear. A successful save reverses each of these.
            case R.id.edit_profile_fields_iv:
                editProfileField.setVisibility(View.GONE);
                aboutEt.setEnabled(true);
                addressEt.setEnabled(true);
                emailEt.setEnabled(true);
                nameEt.setEnabled(true);
                pharmacyNameEt.setEnabled(true);
                phoneCard.setVisibility(View.GONE);
                labNameCard.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.VISIBLE);
                saveChangesBtn.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_addImage:
                imageCheck = true;
                // Starts the cropper with guidelines shown; its result returns through
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled; a cancelled crop leaves UserimagePath and
        // the shown picture unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                UserimagePath = result.getUri().getPath();
                Glide.with(this)
                        .load("file://" + UserimagePath)
                        .into(labImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateProfile() {
        MultipartBody.Part userImage;
        // Every text field is read afresh on each save, so whatever the inputs hold is sent, even
        // if empty.
        nameStr = nameEt.getText().toString();
        emailStr = emailEt.getText().toString();
        addressStr = addressEt.getText().toString();
        about = aboutEt.getText().toString();
        labName = pharmacyNameEt.getText().toString();

        // Both checks are needed: imageCheck is already true after a cancelled crop, while
        // UserimagePath stays null until a crop succeeds.
        if (imageCheck && UserimagePath != null) {
            storeImage = new File(String.valueOf(UserimagePath   ));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            userImage = MultipartBody.Part.createFormData("image", storeImage.getName(), requestBody);
        } else {
            // With no new picture an "image" part is still sent, with an empty filename and empty
            // body, so the form always carries the same fields.
            userImage = MultipartBody.Part.createFormData("image", "",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        RequestBody profileName = RequestBody.create(MediaType.parse("text/plain"), nameStr);

        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), userIdStr);

        RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressStr);

       // Two user-type parts go out: usertype carries the fixed "2" from onCreate, and
       // userTypeBody carries the value from the stored profile.
       RequestBody usertype=RequestBody.create(MediaType.parse("text/plain"), type);

        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailStr);

        RequestBody userTypeBody = RequestBody.create(MediaType.parse("text/plain"), userType);

        RequestBody abouttt = RequestBody.create(MediaType.parse("text/plain"), about);

        RequestBody lab = RequestBody.create(MediaType.parse("text/plain"), labName);

        // Speciality is always sent empty from this screen.
        RequestBody speciality = RequestBody.create(MediaType.parse("text/plain"), "");




        EditProfileVm editProfileVm = ViewModelProviders.of(this).get(EditProfileVm.class);
        // Argument order must match editProfileResults: user id, email, address, the two user-type
        // parts, name, image, about, pharmacy name, then speciality.
        editProfileVm.editProfileResults(activity, userId, email,
                address,usertype, userTypeBody,
                profileName, userImage,
                abouttt, lab, speciality).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                // On success the reply replaces the stored profile, so the labels set below and
                // later showData calls read the updated values.
                if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    App.getSharedPre().setProfileData(registerPojo);
                    saveChangesBtn.setVisibility(View.GONE);
                    editProfileField.setVisibility(View.VISIBLE);
                    nameEt.setEnabled(false);
                    emailEt.setEnabled(false);
                    phoneNoEt.setEnabled(false);
                    addressEt.setEnabled(false);
                    aboutEt.setEnabled(false);
                    pharmacyNameEt.setEnabled(false);
                    labNameCard.setVisibility(View.GONE);
                    phoneCard.setVisibility(View.VISIBLE);
                    addImage.setVisibility(View.GONE);
                    // Only the two labels are refreshed here, because the inputs already hold what
                    // was sent.
                    addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
                    pharmacyLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

                } else {
                    // On failure the screen stays in edit mode, so the user can correct the fields
                    // and save again.
                    Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Refills the text fields from the stored profile on each resume, except while edit mode is
     * open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (saveChangesBtn.getVisibility() != View.VISIBLE) {
            showData();
        }
    }
    private void showData() {
        // An empty image string shows the bundled placeholder; any other value is handed to
        // Picasso as the image location.
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getImage())) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(labImage);
        }else {
            labImage.setImageResource(R.drawable.license_img);
        }

        emailEt.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNoEt.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        nameEt.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        aboutEt.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        pharmacyNameEt.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        pharmacyLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());


    }


}
