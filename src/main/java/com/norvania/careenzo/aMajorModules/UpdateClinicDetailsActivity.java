/*
 * Shows the signed-in business account's stored details (image, name, address, about, license)
 * read-only, relabels the screen by user type, and lets the user switch into edit mode to change
 * them. In edit mode each image icon opens a cropper. The shared check field records which icon
 * was tapped, so onActivityResult knows whether the cropped file is the company image or the
 * license. Saving builds a multipart request from the field texts and any cropped files, then
 * sends it through EditProfileVm. On a success response it stores the returned profile and goes
 * back to read-only mode.
 */
package com.norvania.careenzo.aMajorModules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

public class UpdateClinicDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow, editDetails, addImage, licenseImage, addLicenseImage, companyImage;
    private EditText companyName, companyAbout, companyAddress;
    private TextView heading, labNameLabel, addressLabel, companyNameTxt, companyAddressTxt;
    private Button saveBtn;
    private Activity activity;
    /**
     * clinicImagePath and clinicImageLicense hold plain file paths from a successful crop and stay
     * null until then; userType and userId are read once in onCreate and reused in every save
     * request.
     */
    private String userType, userId, companyNameStr, companyAddressStr, companyAboutStr, clinicImagePath, clinicImageLicense;
    private File license, storeImage;
    /**
     * Set when a picker is opened, not when a crop succeeds, so a file part is sent only when the
     * flag and the matching path are both set.
     */
    private Boolean imageCheck = false, licenseCheck = false;
    /**
     * "1" means the company-image picker was opened last and "2" the license picker; while it is
     * still empty, crop results are ignored.
     */
    private String check = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_clinic_deails);
        activity = this;
        // findIds must run before showData, because showData writes into the views it looks up.
        findIds();
        showData();
        // The user type comes from the stored profile, not the intent; codes "2" to "5" relabel
        // the heading and field captions, and any other code keeps the layout's own texts.
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        // Example: a stored user type of "3" skips this block and the next matches, so the heading
        // reads "Pharmacy Details".
        if (userType.equalsIgnoreCase("2")) {
            heading.setText("Laboratory Details");
            companyNameTxt.setText("Laboratory Name");
            companyAddressTxt.setText("Laboratory Address");
        }
        if (userType.equalsIgnoreCase("3")) {
            heading.setText("Pharmacy Details");
            companyNameTxt.setText("Pharmacy Name");
            companyAddressTxt.setText("Pharmacy Address");
        }
        if (userType.equalsIgnoreCase("4")) {
            heading.setText("Hospital Details");
            companyNameTxt.setText("Hospital Name");
            companyAddressTxt.setText("Hospital Address");
        }
        if (userType.equalsIgnoreCase("5")) {
            heading.setText("Agency Details");
            companyNameTxt.setText("Agency Name");
            companyAddressTxt.setText("Agency Address");
        }
    }

    /**
     * Looks up every view and wires the back arrow, edit icon, both add-image icons and the save
     * button to onClick; the edit icon and heading are forced visible here.
     */
    private void findIds() {
        companyNameTxt = (TextView) findViewById(R.id.tv_companyNameTxt);
        companyAddressTxt = (TextView) findViewById(R.id.tv_cpmanyAddress);
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        editDetails = (ImageView) findViewById(R.id.iv_edit_doc);
        editDetails.setOnClickListener(this);
        editDetails.setVisibility(View.VISIBLE);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        addImage = (ImageView) findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        companyImage = (ImageView) findViewById(R.id.iv_labImage);
        companyName = (EditText) findViewById(R.id.et_name);
        companyAddress = (EditText) findViewById(R.id.et_labAddress);
        companyAbout = (EditText) findViewById(R.id.about_et);
        saveBtn = (Button) findViewById(R.id.save_changes_btn);
        saveBtn.setOnClickListener(this);
        licenseImage = (ImageView) findViewById(R.id.iv_licenseImage);
        addLicenseImage = (ImageView) findViewById(R.id.iv_addLicenseImage);
        addLicenseImage.setOnClickListener(this);
        labNameLabel = (TextView) findViewById(R.id.tv_labNameLabel);
        addressLabel = (TextView) findViewById(R.id.tv_addressLabel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.iv_edit_doc:
                // Enters edit mode: hides the edit icon, enables the three text fields and shows
                // both pickers and save; the success branch of updateClinicDetails reverses
                // exactly these steps.
                editDetails.setVisibility(View.GONE);
                companyAbout.setEnabled(true);
                companyAddress.setEnabled(true);
                companyName.setEnabled(true);
                addLicenseImage.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_addImage:
                // The flag and check are set before the cropper starts, because its result only
                // arrives later in onActivityResult; if the crop is then cancelled, the flag stays
                // true but the path stays null.
                imageCheck = true;
                check = "1";
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(UpdateClinicDetailsActivity.this);
                break;
            case R.id.iv_addLicenseImage:
                licenseCheck = true;
                check = "2";
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
                        .start(UpdateClinicDetailsActivity.this);
                break;
            case R.id.save_changes_btn:
                updateClinicDetails();
                break;
        }
    }

    /**
     * Reads the three fields at tap time, builds two file parts and five text parts, and posts
     * them through the activity-scoped view model.
     */
    private void updateClinicDetails() {
        companyNameStr = companyName.getText().toString();
        companyAddressStr = companyAddress.getText().toString();
        companyAboutStr = companyAbout.getText().toString();
        MultipartBody.Part body1, body2;
        // Example: the user opened the image picker, so imageCheck is true, but cancelled the
        // crop, so clinicImagePath is null; the else branch then sends the empty placeholder
        // instead of a file.
        if (imageCheck && clinicImagePath != null) {
            storeImage = new File(String.valueOf(clinicImagePath));
            RequestBody reqFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            body1 = MultipartBody.Part.createFormData("companyImage", storeImage.getName(), reqFile1);
        } else {
            // The placeholder keeps a part named companyImage in every request, with an empty
            // filename and empty body, so both image fields are always present.
            body1 = MultipartBody.Part.createFormData("companyImage","", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        if (licenseCheck && clinicImageLicense != null) {
            license = new File(String.valueOf(clinicImageLicense));
            RequestBody reqFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), license);
            body2 = MultipartBody.Part.createFormData("licenseImage", license.getName(), reqFile2);
        } else {
            body2 = MultipartBody.Part.createFormData("licenseImage","", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        // Text fields go as text/plain parts; an empty field is sent as an empty string, not left
        // out.
        RequestBody companyNameBody = RequestBody.create(MediaType.parse("text/plain"), companyNameStr);
        RequestBody companyAddressBody = RequestBody.create(MediaType.parse("text/plain"), companyAddressStr);
        RequestBody companyAboutBody = RequestBody.create(MediaType.parse("text/plain"), companyAboutStr);
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody userTypeBody = RequestBody.create(MediaType.parse("text/plain"), userType);

        EditProfileVm editProfileVm = ViewModelProviders.of(this).get(EditProfileVm.class);
        // The observer is tied to this activity's lifecycle, so the response is delivered only
        // while the activity is active.
        editProfileVm.editClinicDetails(activity, idBody, userTypeBody, companyNameBody, companyAddressBody, companyAboutBody, body1, body2).observe(this, new Observer<RegisterPojo>() {
            @Override
            public void onChanged(RegisterPojo registerPojo) {
                // Only a success code of "1" shows the message, saves the returned profile and
                // leaves edit mode; any other response keeps the form editable with no feedback.
                if (registerPojo.getSuccess().equalsIgnoreCase("1")) {
                    Toast.makeText(activity, registerPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    // Saving the returned profile means showData and the next onCreate read the
                    // updated values.
                    App.getSharedPre().setProfileData(registerPojo);
                    editDetails.setVisibility(View.VISIBLE);
                    companyAbout.setEnabled(false);
                    companyAddress.setEnabled(false);
                    companyName.setEnabled(false);
                    addImage.setVisibility(View.GONE);
                    saveBtn.setVisibility(View.GONE);
                    addLicenseImage.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cropper results are handled; the result object is read first because the error
        // branch also needs it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // Example: after tapping the license icon, check is "2", so the cropped path goes
                // into clinicImageLicense and its preview into licenseImage.
                if (check.equalsIgnoreCase("1")) {
                    Uri imageUri = result.getUri();
                    clinicImagePath = imageUri.getPath();
                    Glide.with(this).load("file://" + clinicImagePath).into(companyImage);
                } else if (check.equalsIgnoreCase("2")) {
                    Uri imageUri = result.getUri();
                    clinicImageLicense = imageUri.getPath();
                    Glide.with(this).load("file://" + clinicImageLicense).into(licenseImage);

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills the views from the stored profile: an empty clinic-image value shows the built-in
     * hospital drawable, otherwise Picasso loads the stored value; the read-only labels repeat the
     * name and address.
     */
    private void showData() {
        if (!App.getSharedPre().getProfileModel().getDetails().getClinicImage().equalsIgnoreCase("")) {
            Picasso.get().load(App.getSharedPre().getProfileModel().getDetails().getClinicImage()).into(companyImage);
        } else {
            companyImage.setImageResource(R.drawable.ic_hospital_buildings);
        }
        companyName.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
        companyAddress.setText(App.getSharedPre().getProfileModel().getDetails().getClinicAddress());
        companyAbout.setText(App.getSharedPre().getProfileModel().getDetails().getAbout());
        addressLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicAddress());
        labNameLabel.setText(App.getSharedPre().getProfileModel().getDetails().getClinicName());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
