/*
 * Shows and edits the agency user's own profile. Fields are filled from the stored profile model
 * and stay read-only until the edit icon switches the screen into edit mode, which is marked by
 * the save button being visible. The add-image icon opens the CropImage activity, and
 * onActivityResult keeps the cropped file path and previews it. Saving builds a multipart request
 * from the fields and that path, sends it through EditProfileVm, and observes the RegisterPojo
 * result. On success the response replaces the stored profile and the screen returns to read-only
 * mode.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.activities;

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

public class AgencyMyProfile extends AppCompatActivity implements View.OnClickListener {
    private ImageView editProfileField, addImage,myProfileBackpress ,labImage;
    private EditText nameEt, emailEt, phoneNoEt, addressEt, aboutEt,labNameEt;
    private TextView compnyName,addressLabel;
    private CardView phoneCard;
    private Button saveChangesBtn;
    /**
     * Copied from the input views only when updateProfile runs, so they hold the values from the
     * last save attempt.
     */
    private String nameStr,emailStr,addressStr;
    private RelativeLayout profileAddIconImg;
    private Activity activity;
    /**
     * Set to true as soon as the crop screen is launched, before any result arrives; updateProfile
     * then reads the file at UserimagePath once a cropped path has been stored.
     */
    private Boolean imageCheck = false;
    private EditText labName;
    private CardView labNameCard;
    private  String userType,adddressLabel;
    private String labNamestr = "";
    private String about ="";
    private String specialityStr = "";
    /**
     * Set to "2" in onCreate and sent unchanged as the "type" part of every save.
     */
    private String type = "";
    /**
     * Local path of the last successfully cropped image. It stays null until a crop succeeds and
     * is not cleared after a save.
     */
    private String UserimagePath;
    private File storeImage;
    /**
     * The user id is read from the stored profile in onCreate and sent as a text part on save.
     */
    private String userIdStr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_my_profile);
        activity = this;
        // findIds has to come before showData, because showData writes into the views it looks up.
        findIds();
        showData();
        userIdStr = App.getSharedPre().getProfileModel().getDetails().getId();
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        type = "2";

    }
    private void findIds() {
        compnyName=findViewById(R.id.tv_labNAme);
        addressLabel=findViewById(R.id.tv_addressLabel);
        labImage=findViewById(R.id.iv_labImage);
        nameEt = findViewById(R.id.et_name);
        phoneCard = findViewById(R.id.card_phone);
        addImage = findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        myProfileBackpress = (ImageView)findViewById(R.id.my_profile_back_press);
        myProfileBackpress.setOnClickListener(this);
        saveChangesBtn = (Button)findViewById(R.id.save_changes_btn);
        saveChangesBtn.setOnClickListener(this);
        editProfileField = (ImageView)findViewById(R.id.edit_profile_fields_iv);
        editProfileField.setOnClickListener(this);
        profileAddIconImg = (RelativeLayout)findViewById(R.id.profile_add_icon_rl);
        profileAddIconImg.setOnClickListener(this);
        aboutEt = findViewById(R.id.about_et);
        aboutEt.setOnClickListener(this);
        addressEt = findViewById(R.id.address_et);
        phoneNoEt=findViewById(R.id.phone_no_et);
        emailEt=findViewById(R.id.email_et);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile_back_press:
                onBackPressed();
                break;
            case R.id.edit_profile_fields_iv:
                // Edit mode makes the about, email and name fields editable, leaves the address
                // disabled, hides the phone card and shows the save button. onResume checks the
                // save button's visibility to tell whether the screen is in edit mode.
                editProfileField.setVisibility(View.GONE);
                aboutEt.setEnabled(true);
                addressEt.setEnabled(false);
                emailEt.setEnabled(true);
                nameEt.setEnabled(true);
                phoneCard.setVisibility(View.GONE);
                addImage.setVisibility(View.VISIBLE);
                saveChangesBtn.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_addImage:
                imageCheck = true;
                // The cropped result comes back in onActivityResult under
                // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;

            case R.id.save_changes_btn:
                updateProfile();

                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                UserimagePath = result.getUri().getPath();
                Glide.with(this).load("file://" + UserimagePath).into(labImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void updateProfile() {

        nameStr = nameEt.getText().toString();
        emailStr = emailEt.getText().toString();
        addressStr = addressEt.getText().toString();
        about = aboutEt.getText().toString();
        // The clinic name comes from a TextView that edit mode never unlocks, so the currently
        // shown clinic name is sent back.
        labNamestr = compnyName.getText().toString();

        //for image
        MultipartBody.Part body;
        // The file is attached only if the crop screen was opened and a crop actually produced a
        // path. For example, a crop that was opened and then cancelled leaves the path null, so
        // this takes the else branch.
        if (imageCheck && UserimagePath != null) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            body = MultipartBody.Part.createFormData("image", storeImage.getName(), reqFile);
        } else {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            // Without a new image, the "image" part is still sent, with an empty filename and an
            // empty body.
            body = MultipartBody.Part.createFormData("image", "", reqFile);
        }

        // Every text field is sent as a text/plain part. The clinic is the shown company name,
        // and the profile URL is always "".
        MediaType requestDataType = MediaType.parse("text/plain");
        RequestBody nameRb = RequestBody.create(requestDataType, nameStr);
        RequestBody userIdRb = RequestBody.create(requestDataType, userIdStr);
        RequestBody addressRb = RequestBody.create(requestDataType, addressStr);
        RequestBody typeRb = RequestBody.create(requestDataType, type);
        RequestBody emailRb = RequestBody.create(requestDataType, emailStr);
        RequestBody usrTypeRb = RequestBody.create(requestDataType, userType);
        RequestBody aboutRb = RequestBody.create(requestDataType, about);
        RequestBody clinicRb = RequestBody.create(requestDataType, labNamestr);
        RequestBody profileUrlRb = RequestBody.create(requestDataType, "");

        EditProfileVm profileVm = ViewModelProviders.of(this).get(EditProfileVm.class);
        // Every tap on save calls editProfileResults again and adds a new observer to the LiveData
        // it returns. Each observer is bound to this activity's lifecycle.
        profileVm.editProfileResults(activity, userIdRb,emailRb, addressRb, typeRb,usrTypeRb
                ,nameRb, body, aboutRb, clinicRb,profileUrlRb)
                .observe(this, new Observer<RegisterPojo>() {
                    @Override
                    public void onChanged(RegisterPojo registerPojo) {

                        // Success is the string "1", compared ignoring case. Any other value only
                        // shows the server message and leaves the screen in edit mode.
                        if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                            // The response must be stored before the two labels below are set,
                            // because they read the address and clinic name back from the stored
                            // profile.
                            App.getSharedPre().setProfileData(registerPojo);
                            saveChangesBtn.setVisibility(View.GONE);
                            editProfileField.setVisibility(View.VISIBLE);
                            nameEt.setEnabled(false);
                            emailEt.setEnabled(false);
                            phoneNoEt.setEnabled(false);
                            addressEt.setEnabled(false);
                            aboutEt.setEnabled(false);
                            phoneCard.setVisibility(View.VISIBLE);
                            addImage.setVisibility(View.GONE);
                            addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
                            compnyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
                        }
                        else {
                            Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Shows the license drawable when the stored image is an empty string. Otherwise it loads the
     * stored image URL into the preview.
     */
    private void showData() {
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getImage())){
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(labImage);}
        else {
            labImage.setImageResource(R.drawable.license_img);
        }
        emailEt.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNoEt.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        nameEt.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        aboutEt.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        compnyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
    }
    /**
     * Runs on every resume; outside edit mode the field text is reset to the stored profile, while
     * in edit mode the typed edits and crop preview are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (saveChangesBtn.getVisibility() != View.VISIBLE) {
            showData();
        }
    }
}
