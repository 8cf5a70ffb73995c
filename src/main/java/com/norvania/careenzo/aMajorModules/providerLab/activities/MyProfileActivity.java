/*
 * Shows and edits the signed-in lab user's profile held in App.getSharedPre(). onCreate binds the
 * views, fills them through showData and reads the user id and type that updateProfile later
 * sends. The pencil icon switches to edit mode, and the add-image icon opens the cropper, whose
 * result comes back through onActivityResult. Save sends the fields and the image as multipart
 * parts through EditProfileVm. On a success response the returned profile is stored, the screen
 * goes back to read-only mode and the labels are refreshed from the stored data.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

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

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText nameEt, emailEt, addressEt, phoneNoEt,labNameEt,aboutEt;
    /**
     * Working copies of the edited text, read again from the fields on each save; labNamestr,
     * about and specialityStr start as empty strings.
     */
    private String nameStr, emailStr, addressStr ,labNamestr="",about="",specialityStr="";
    private ImageView addImage, myProfileBackpress, labImage,editProfileField;
    private File license, storeImage;
    private  CardView phoneCard,labNameCard;
    private Activity activity;
    private String userIdStr,userType;
    private TextView addressLabel, labNameLabel;
    private Button saveChangesBtn;
    /**
     * Set to true after a successful crop; it decides whether updateProfile attaches the file at
     * UserimagePath or an empty image part.
     */
    private Boolean imageCheck = false;
    private String UserimagePath ;
    private  String type="";
    private String adddressLabel;
    private RelativeLayout profileAddIconImg;

    private  EditText labName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        activity = this;
        findIds();
        showData();

        // Read once here and reused by every save as the user id and user type parts.
        userIdStr = App.getSharedPre().getProfileModel().getDetails().getId();
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        // Sent as the dLicense part on every save, fixed here at "2".
        type = "2";


    }

    private void findIds() {


        labName = findViewById(R.id.et_labName);
        labNameCard = findViewById(R.id.card_labName);
        labNameLabel = findViewById(R.id.tv_labNameLabel);
        addressLabel = findViewById(R.id.tv_addressLabel);
        labImage = findViewById(R.id.iv_labImage);

        nameEt = findViewById(R.id.et_name);
        phoneCard = findViewById(R.id.card_phone) ;

        addImage = findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);

        myProfileBackpress = findViewById(R.id.my_profile_back_press);
        myProfileBackpress.setOnClickListener(this);

        saveChangesBtn = findViewById(R.id.save_changes_btn);
        saveChangesBtn.setOnClickListener(this);

        editProfileField = findViewById(R.id.edit_profile_fields_iv) ;
        editProfileField.setOnClickListener(this);

        profileAddIconImg  = findViewById(R.id.profile_add_icon_rl);
        profileAddIconImg.setOnClickListener(this);

        aboutEt = findViewById(R.id.about_et);
        aboutEt.setOnClickListener(this);

        addressEt = findViewById(R.id.address_et);
        phoneNoEt = findViewById(R.id.phone_no_et);
        emailEt	 = findViewById(R.id.email_et);




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters edit mode: the phone card is hidden and the editable lab name card takes its
            // place. The phone number is not among the parts updateProfile sends.
            case R.id.edit_profile_fields_iv:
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
                // imageCheck is set once the cropper returns an image. updateProfile then builds
                // the upload part from the file at UserimagePath.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                break;
            case R.id.my_profile_back_press:
                onBackPressed();
                break;
            case R.id.save_changes_btn:
                updateProfile();
                break;

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the cropper's request code is handled. A cancelled crop matches neither inner
        // branch and leaves the previous preview and imageCheck unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                UserimagePath = resultUri.getPath();
                imageCheck = true;
                Glide.with(this).load("file://" + UserimagePath).into(labImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads every editable field at the moment Save is tapped, so whatever is typed then is sent,
     * including empty text.
     */
    private void updateProfile() {
        MultipartBody.Part body;
        nameStr = nameEt.getText().toString();
        emailStr = emailEt.getText().toString();
        addressStr = addressEt.getText().toString();
        about= aboutEt.getText().toString();
        labNamestr = labName.getText().toString();

        // With a cropped image, for example a path ending in cropped1.jpg, the part is named
        // "image" and carries the filename cropped1.jpg and the file's bytes. Without one, an
        // "image" part with an empty filename and an empty body is still sent.
        if (imageCheck) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody brandImage1 = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            body = MultipartBody.Part.createFormData("image", storeImage.getName(), brandImage1);
        } else {
            body = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), nameStr);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), userIdStr);
        RequestBody userAddress = RequestBody.create(MediaType.parse("text/plain"), addressStr);
        RequestBody dLicense = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody userEmail = RequestBody.create(MediaType.parse("text/plain"), emailStr);
        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), userType);
        RequestBody userAbout = RequestBody.create(MediaType.parse("text/plain"), about);
        RequestBody labNam = RequestBody.create(MediaType.parse("text/plain"), labNamestr);
        // The speciality part is always sent as an empty string.
        RequestBody special = RequestBody.create(MediaType.parse("text/plain"), "");


        // ViewModelProviders.of(this) returns the same EditProfileVm instance for this activity on
        // every Save.
        EditProfileVm editProfileVm = ViewModelProviders.of(this).get(EditProfileVm.class);
        editProfileVm.editProfileResults(activity, userId, userEmail, userAddress, dLicense, usertype, userName, body, userAbout,labNam, special).
                observe(this, new Observer<RegisterPojo>() {
                    @Override
                    public void onChanged(RegisterPojo registerPojo) {
                        // Success is the string "1", compared ignoring case. Any other value only
                        // shows the server's message and keeps edit mode, so the user can correct
                        // the fields and save again.
                        if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                            Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                            // The response is stored first, so the two labels set below show the
                            // address and clinic name from the saved profile rather than the typed
                            // text.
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
                            addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
                            labNameLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
                        } else {
                            Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Fills every view from the stored profile. An empty image string shows the placeholder
     * drawable. On resume this runs only outside edit mode, so unsaved text in the fields is kept.
     */
    private void showData() {
        if (!"".equals(App.getSharedPre().getProfileModel().getDetails().getImage())){

            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getImage()).into(labImage);
        } else {
            labImage.setImageResource(R.drawable.license_img);
        }
        // The address goes to both addressEt and addressLabel, and the clinic name to both labName
        // and labNameLabel: the edit text is for edit mode and the label for read-only mode.
        emailEt.setText(App.getSharedPre().getProfileModel().getDetails().getEmail());
        phoneNoEt.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        nameEt.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        addressEt.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        aboutEt.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        labNameLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        labName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());

    }


    @Override
    protected void onResume() {
        // In edit mode the fields and the cropped preview are kept, including on return from the
        // crop screen.
        super.onResume();
        // editProfileField is visible only outside edit mode, because the pencil hides it on entry
        // and a successful save shows it again.
        if (editProfileField.getVisibility() == View.VISIBLE) {
            showData();
        }
    }

}
