/*
 * Shows the hospital provider's stored profile in read-only fields, lets the user unlock them for
 * editing and optionally crop a new image, then uploads everything as one multipart request.
 * showData fills the views from App.getSharedPre().getProfileModel(). The edit icon turns on edit
 * mode. onActivityResult records the cropped file path that updateProfile later attaches. On
 * success, the response is written back to shared preferences and the screen returns to read-only
 * mode. The save button's visibility also serves as the edit-in-progress flag that onResume
 * checks.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

public class HosMyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView myProfileBackpress;
    private ImageView editProfileField;
    private RelativeLayout profileAddIconImg;
    private Button saveChangesBtn;
    /**
     * Local path of the last successfully cropped image. It stays null until a crop succeeds and
     * is read only by updateProfile.
     */
    private String UserimagePath;
    private Activity activity;
    private CardView addressLinearLayout;
    private CardView labNameCard;
    private ImageView addImage;
    private ImageView labImage;
    /**
     * Turned on whenever the crop screen is opened. Together with UserimagePath, it decides
     * whether updateProfile sends a real file.
     */
    private Boolean imageCheck = false;
    private TextView compnyName;
    private TextView addressLabel;
    private EditText labName;
    private String nameStr;
    private String userIdStr;
    private String emailStr;
    private String addressStr;
    private String labNamestr = "";
    private String about = "";
    private String specialityStr = "";
    /**
     * Fixed to "2" in onCreate and sent as the type part of the update request.
     */
    private String type = "";
    private String userType;
    private String adddressLabel;
    private CardView phoneCard;
    private EditText nameEt,emailEt,phoneNoEt,addressEt,aboutEt,labNameEt;
    private File storeImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_my_profile);
        activity=HosMyProfileActivity.this;
        findIds();
        // Fills the fields before userIdStr and userType are read; those two values are needed
        // only when saving.
        showData();
        // The address card stays hidden on this screen, but the address still appears through
        // addressLabel and addressEt.
        addressLinearLayout.setVisibility(View.GONE);
        // The id and user type are captured once per activity instance from the same stored
        // profile that showData reads.
        userIdStr = App.getSharedPre().getProfileModel().getDetails().getId();
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        type="2";

    }

    private void findIds() {
        addressLinearLayout=findViewById(R.id.ll_address);
        compnyName=findViewById(R.id.tv_labNAme);
        labName=findViewById(R.id.et_labName);
        labNameCard=findViewById(R.id.card_labName);
        addressLabel=findViewById(R.id.tv_addressLabel);
        labImage=findViewById(R.id.iv_labImage);
        nameEt=findViewById(R.id.et_name);
        phoneCard=findViewById(R.id.card_phone);
        addImage=findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        myProfileBackpress = findViewById(R.id.my_profile_back_press);
        myProfileBackpress.setOnClickListener(this);
        saveChangesBtn =  findViewById(R.id.save_changes_btn);
        saveChangesBtn.setOnClickListener(this);
        editProfileField=findViewById(R.id.edit_profile_fields_iv);
        editProfileField.setOnClickListener(this);
        profileAddIconImg=findViewById(R.id.profile_add_icon_rl);
        profileAddIconImg.setOnClickListener(this);
        aboutEt=findViewById(R.id.about_et);
        aboutEt.setOnClickListener(this);
        addressEt=findViewById(R.id.address_et);
        phoneNoEt=findViewById(R.id.phone_no_et);
        emailEt=findViewById(R.id.email_et);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids without a case, such as about_et and profile_add_icon_rl,
        // reach no branch and do nothing.
        switch (v.getId()){
            case R.id.my_profile_back_press:
                onBackPressed();
                break;
            case R.id.save_changes_btn:
                updateProfile();
                break;
            case R.id.edit_profile_fields_iv:
                // Enters edit mode by hiding the edit icon, enabling the text fields, swapping the
                // phone card for the lab-name card, and showing the image picker and save button.
                // phoneNoEt is not enabled, so the phone number stays read-only.
                editProfileField.setVisibility(View.GONE);
                aboutEt.setEnabled(true);
                addressEt.setEnabled(true);
                emailEt.setEnabled(true);
                nameEt.setEnabled(true);
                labName.setEnabled(true);
                phoneCard.setVisibility(View.GONE);
                labNameCard.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.VISIBLE);
                saveChangesBtn.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_addImage:
                // Set before the crop screen opens, so it is true even if the user cancels.
                // updateProfile also requires a non-null UserimagePath, so a cancel with no
                // earlier crop still sends no file.
                imageCheck = true;
                // Starts the cropper with guidelines shown. Its result comes back to
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(HosMyProfileActivity.this);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String myPath = resultUri.getPath();
                // Only the path is kept here; nothing is uploaded until the save button is tapped.
                UserimagePath = myPath;
                // Previews the cropped file from its local path so the user sees the new image
                // before saving.
                Glide.with(this).load("file://"+UserimagePath).into(labImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // On a crop error, imageCheck falls back to whether an earlier crop path exists.
                // For example, if the first crop succeeds and a second crop fails, the first image
                // is still uploaded.
                imageCheck = UserimagePath != null;
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reads the current text of each field, wraps each value in a text/plain part, builds one
     * image part, and passes them all to EditProfileVm.editProfileResults. The LiveData it returns
     * is observed to handle the server reply. userIdStr and userType come from onCreate and type
     * is the fixed "2".
     */
    private void updateProfile() {
        MultipartBody.Part imageData;
        nameStr=nameEt.getText().toString();
        emailStr=emailEt.getText().toString();
        addressStr=addressEt.getText().toString();
        about=aboutEt.getText().toString();
        labNamestr=labName.getText().toString();
        if (imageCheck && UserimagePath != null) {
            // Builds the file from the stored crop path. The form part is named "image" and
            // carries that file's own name.
            storeImage = new File(UserimagePath + "");
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            imageData = MultipartBody.Part.createFormData("image", storeImage.getName(), image);
        } else {
            // Without a new image, an empty "image" part with an empty filename is still sent, so
            // the request always has the same set of parts.
            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            imageData = MultipartBody.Part.createFormData("image", "", image);
        }

        final RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameStr);
        final RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), userIdStr);
        final RequestBody address = RequestBody.create(MediaType.parse("text/plain"), addressStr);
        final RequestBody typeName = RequestBody.create(MediaType.parse("text/plain"), type);
        final RequestBody email = RequestBody.create(MediaType.parse("text/plain"), emailStr);
        // The stored user type travels in the part passed in the userNAme position.
        final RequestBody userNAme = RequestBody.create(MediaType.parse("text/plain"), userType);
        final RequestBody about1 = RequestBody.create(MediaType.parse("text/plain"), about);
        final RequestBody clinicName1 = RequestBody.create(MediaType.parse("text/plain"), labNamestr);
        // Speciality is always sent empty from this screen.
        final RequestBody specialityRb = RequestBody.create(MediaType.parse("text/plain"), "");


        // ViewModelProviders.of(this) scopes the view model to this activity. Each tap of save
        // calls observe again on the LiveData returned for that call.
        EditProfileVm editProfileVm = ViewModelProviders.of(this).get(EditProfileVm.class);
        editProfileVm.editProfileResults(activity, userId, email,  address,typeName, userNAme, name, imageData,  about1, clinicName1, specialityRb).observe(HosMyProfileActivity.this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                // Success means the success field equals "1", ignoring case. The response then
                // replaces the stored profile and the edit-mode steps are reversed. Any other
                // value only shows the server message and leaves the fields editable.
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
                    labName.setEnabled(false);
                    phoneCard.setVisibility(View.VISIBLE);
                    labNameCard.setVisibility(View.GONE);
                    addImage.setVisibility(View.GONE);
                    // The labels are refreshed from the profile just stored, so they show what the
                    // server returned rather than what was typed.
                    addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
                    compnyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

                }
                else{
                    Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showData() {
        // Uses Picasso for a non-empty stored image URL and falls back to the ic_userpicsetting
        // drawable otherwise. equals is called on the returned string, so a null image would throw
        // here.
        if (!App.getSharedPre().getProfileModel().getDetails().getImage().equals("")){
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(labImage);
        }
        else {
            labImage.setImageResource(R.drawable.ic_userpicsetting);
        }
        // The company label and the editable lab-name field both take the clinic name, while the
        // address label and address field both take the address.
        emailEt.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNoEt.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        nameEt.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        aboutEt.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        compnyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        labName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate. The fields are
        // refilled from the stored profile unless an edit is in progress.
        if (saveChangesBtn.getVisibility() != View.VISIBLE) {
            showData();
        }
    }
}
