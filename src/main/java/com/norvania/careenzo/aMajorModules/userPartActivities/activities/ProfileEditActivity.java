/*
 * Lets the signed-in user view and edit their profile. onCreate fills the fields from the profile
 * held in App.getSharedPre() and caches the user id and user type for the upload. The edit icon
 * unlocks name, email and address and reveals the save button and the add-photo icon; add-photo
 * opens the crop picker, whose result comes back through onActivityResult and sets UserimagePath.
 * Save runs updateProfile, which sends a multipart request through EditProfileVm and, on success,
 * stores the returned profile and restores the read-only layout.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView settingicon, backarrow, addImage, editicon, profilePic;
    private LinearLayout settingEdit;
    private EditText nameedit, email, phoneNumber, address;
    private CardView phoneCard;
    private TextView profile, phoneLabel;
    private Activity activity;
    /**
     * Local file path of the last successful crop; stays null until one succeeds and is not
     * cleared when a later crop is cancelled.
     */
    private String UserimagePath;
    private File storeImage;
    private Button saveBtn;
    /**
     * Set when the crop picker is opened. Once a crop has set UserimagePath, updateProfile sends
     * that file instead of an empty image part.
     */
    private Boolean imageCheck = false;
    private String userIdStr, nameStr, addressStr, emailStr, userType;
    /**
     * about and labName are sent with the values set here, empty strings, as their form parts.
     */
    private String  about = "", labName = "", specialityStr = "", type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);
        activity = this;
        FindIds();
        showData();

        userIdStr = App.getSharedPre().getProfileModel().getDetails().getId();
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        // type is sent unchanged as the "type" part of each update; userIdStr and userType are
        // read once here, so they reflect the profile at screen creation.
        type = "1";

        settingEdit.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);
        profile.setVisibility(View.VISIBLE);
    }

    private void FindIds() {
        phoneCard = findViewById(R.id.card_phoneNumber);

        saveBtn = findViewById(R.id.save_details_btn);
        saveBtn.setOnClickListener(this);

        editicon = findViewById(R.id.iv_tb_editicon);
        editicon.setOnClickListener(this);
        addImage = findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);

        settingEdit = findViewById(R.id.ll_tb_settingandedit);
        settingicon = findViewById(R.id.iv_tb_settingicon);
        settingicon.setOnClickListener(this);
        settingicon.setVisibility(View.GONE);
        editicon = findViewById(R.id.iv_tb_editicon);

        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        profile = findViewById(R.id.tv_tb_profile);
        phoneLabel = findViewById(R.id.tv_phoneLabel);

        profilePic = findViewById(R.id.iv_userpic);
        nameedit = findViewById(R.id.et_nameedit);
        email = findViewById(R.id.tv_email);
        phoneNumber = findViewById(R.id.tv_phoneNumber);
        address = findViewById(R.id.tv_address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_editicon:
                // Enters edit mode: the phone number stays disabled and its card and label are
                // hidden, so phone is neither editable nor sent. saveBtn becoming visible is what
                // onResume checks to skip reloading.
                editicon.setVisibility(View.GONE);
                nameedit.setEnabled(true);
                email.setEnabled(true);
                address.setEnabled(true);
                phoneLabel.setVisibility(View.GONE);
                phoneCard.setVisibility(View.GONE);
                saveBtn.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tb_settingicon:
                startActivity(new Intent(activity, ProfileSettingActivity.class));
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.save_details_btn:
                updateProfile();
                break;
            case R.id.iv_addImage:
                // The flag is set before the picker returns, so it stays true even when the crop
                // is cancelled.
                imageCheck = true;
                // Starting the picker with this activity routes its result to onActivityResult
                // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;

        }
    }


    /**
     * An empty image string shows the default drawable; otherwise the stored URL is loaded. This
     * runs in onCreate and again in onResume outside edit mode, so the fields are reloaded from the
     * stored profile each time the screen returns while not being edited.
     */
    private void showData() {
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equalsIgnoreCase("")) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(profilePic);
        } else {
            profilePic.setImageResource(R.drawable.ic_userpicsetting);
        }

        email.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNumber.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        nameedit.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        address.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop matches neither branch below, leaving UserimagePath and the preview
            // as they were.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                UserimagePath = result.getUri().getPath();
                Glide.with(this).load("file://" + UserimagePath).into(profilePic);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateProfile() {
        // Each request carries an "image" part: the cropped file when one exists, otherwise a part
        // with an empty filename and empty body.
        MultipartBody.Part fileToUpload = null;
        nameStr = nameedit.getText().toString();

        emailStr = email.getText().toString();
        addressStr = address.getText().toString();

        // Both checks are needed because imageCheck alone is true after a cancelled first crop.
        // Trace: tap add-photo, cancel, so imageCheck is true and UserimagePath null, and the else
        // branch sends the empty image part.
        if (imageCheck && UserimagePath != null) {
            String imagePath = String.valueOf(UserimagePath);
            storeImage = new File(imagePath);

            RequestBody imgUpload = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            // The part's filename is the file's last path segment, e.g. a path ending in
            // "/crop.jpg" gives "crop.jpg".
            fileToUpload = MultipartBody.Part.createFormData("image", storeImage.getName(), imgUpload);
        } else {
            fileToUpload = MultipartBody.Part.createFormData("image", "",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        // Each text field becomes its own text/plain part; the speciality part is always an empty
        // string.
        RequestBody userNameRB = RequestBody.create(MediaType.parse("text/plain"), nameStr);
        RequestBody userIdRB = RequestBody.create(MediaType.parse("text/plain"), userIdStr);
        RequestBody addressRB = RequestBody.create(MediaType.parse("text/plain"), addressStr);
        RequestBody typeRB = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody emailRB = RequestBody.create(MediaType.parse("text/plain"), emailStr);
        RequestBody userTypeRB = RequestBody.create(MediaType.parse("text/plain"), userType);
        RequestBody aboutRB = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody labNameRB = RequestBody.create(MediaType.parse("text/plain"), labName);
        RequestBody specialityRB = RequestBody.create(MediaType.parse("text/plain"), "");

        EditProfileVm editProfileViewModel = ViewModelProviders.of(this).get(EditProfileVm.class);
        editProfileViewModel.editProfileResults(activity,
                userIdRB,
                emailRB,
                addressRB,
                typeRB,
                userTypeRB,
                userNameRB,
                fileToUpload,
                aboutRB, labNameRB, specialityRB).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo responseModel) {
                // Success is "1" compared case-insensitively; any other value, such as "0", is
                // treated as failure and only shows the server's message.
                if (responseModel.getSuccess().equalsIgnoreCase("1")) {

                    Toast.makeText(activity, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                    // Storing the returned profile before leaving edit mode means the next
                    // onResume, whose visibility check now passes, reloads the fields from the
                    // updated data.
                    App.getSharedPre().setProfileData(responseModel);
                    saveBtn.setVisibility(View.GONE);
                    editicon.setVisibility(View.VISIBLE);
                    nameedit.setEnabled(false);
                    email.setEnabled(false);
                    phoneNumber.setEnabled(false);
                    address.setEnabled(false);
                    phoneLabel.setVisibility(View.VISIBLE);
                    phoneNumber.setVisibility(View.VISIBLE);
                    phoneCard.setVisibility(View.VISIBLE);
                    addImage.setVisibility(View.GONE);

                } else {
                    // On failure the screen stays in edit mode, so the typed values and any
                    // cropped photo remain for another attempt.
                    Toast.makeText(activity, responseModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the fields from the stored profile, for example after returning from another
        // screen. Skipped in edit mode so unsaved edits and a cropped photo are kept.
        if (saveBtn.getVisibility() != View.VISIBLE) {
            showData();
        }
    }
}
