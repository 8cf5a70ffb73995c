/*
 * Form for a pharmacy to add a medicine with a name, a description, a type chosen through two
 * toggle buttons and a cropped image. Tapping the image control launches the cropper, and
 * onActivityResult stores the cropped file path and previews it. Submit runs validateMed, which
 * calls addMeds only when the name, description and type are all set. addMeds packs the fields
 * into multipart parts, posts them through PharmaciesVm and shows the server's message as a toast.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.AddMedicinesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PAddNewMedicinesActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity;
    private ImageView addNewTestsBackImg, medImage, addImage;
    private Button submit, RxBtn, otcBtn;
    /**
     * Read when the activity is constructed, so a stored profile must exist before this screen
     * opens.
     */
    private String pharmacyId = App.getSharedPre().getProfileModel().getDetails().getId();
    private EditText medName, medDescription;
    private String medNameStr, medDesStr;

    /**
     * Local path of the cropped image; it stays empty until a crop succeeds.
     */
    private String UserimagePath = "";
    private File storeImage;
    /**
     * Holds "1" after the Rx button is tapped and "2" after the OTC button, and stays empty until
     * one of them is tapped; it is sent as the type part.
     */
    private String type = "";
    /**
     * Set when the cropper is launched, not when it succeeds; addMeds also checks UserimagePath,
     * so a cancelled crop still leads to the empty image part.
     */
    private Boolean imageCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_padd_new_medicines);
        activity = this;
        findIds();

    }

    private void findIds() {
        addNewTestsBackImg = findViewById(R.id.add_new_tests_back_img);
        addNewTestsBackImg.setOnClickListener(this);

        medImage = findViewById(R.id.iv_medicineImage);

        addImage = findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);

        medName = findViewById(R.id.et_medName);

        medDescription = findViewById(R.id.tv_medDescription);

        submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(this);
        RxBtn = findViewById(R.id.btn_Rx);
        RxBtn.setOnClickListener(this);

        otcBtn = findViewById(R.id.btn_otc);
        otcBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_tests_back_img:
                onBackPressed();
                break;
            // The two buttons act as a radio pair: the tapped one gets the filled style and the
            // other gets the outlined style.
            case R.id.btn_Rx:
                RxBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                RxBtn.setTextColor(getResources().getColor(R.color.white));
                otcBtn.setBackgroundResource(R.drawable.green_stroke_button);
                otcBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                type = "1";
                break;
            case R.id.btn_otc:
                otcBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                otcBtn.setTextColor(getResources().getColor(R.color.white));
                RxBtn.setBackgroundResource(R.drawable.green_stroke_button);
                RxBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                type = "2";
                break;
            case R.id.btn_submit:
                validateMed();
                break;

            case R.id.iv_addImage:
                imageCheck = true;
                // The result arrives in onActivityResult under CropImage's request code.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                break;
        }
    }

    private void validateMed() {

        // Every check runs before any early exit, so the user sees all field errors at once rather
        // than only the first.
        boolean valid = true;
        if (medName.getText().toString().equalsIgnoreCase("")) {
            medName.setError("Field required");
            valid = false;
        }

        if (medDescription.getText().toString().equalsIgnoreCase("")) {
            medDescription.setError("Field required");
            valid = false;
        }
        if (UserimagePath.equalsIgnoreCase("")) {
            Toast.makeText(this, "Please upload medicine image", Toast.LENGTH_SHORT).show();
        }
        // The type check sits in the same chain as the submit call, so a missing type blocks
        // addMeds even when both fields are valid; with name and description filled but no type
        // tapped, only the type toast appears.
        if (type.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select medicine type", Toast.LENGTH_SHORT).show();
        } else if (valid) {
            addMeds();
        }
    }

    private void addMeds() {
        medNameStr = medName.getText().toString();
        medDesStr = medDescription.getText().toString();

        MultipartBody.Part image;
        // With a cropped file the image part carries that file; otherwise an empty part still
        // named image is sent, so the request always contains the image field.
        if (imageCheck && !UserimagePath.equalsIgnoreCase("")) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody requestImage = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            image = MultipartBody.Part.createFormData("image", storeImage.getName(), requestImage);
        } else {
            image = MultipartBody.Part.createFormData("image", "",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        // Each value is wrapped as its own RequestBody so it travels as a separate multipart field
        // next to the image part.
        RequestBody pharmacyId1= RequestBody.create(MediaType.parse(""),pharmacyId);
        RequestBody name= RequestBody.create(MediaType.parse("text/plain"),medNameStr);
        RequestBody description=RequestBody.create(MediaType.parse("text/plain"),medDesStr);
        RequestBody type1=RequestBody.create(MediaType.parse("text/plain"),type);


        // Each submit observes a newly returned LiveData, so repeated taps each get their own
        // observer and toast.
        PharmaciesVm pharmaciesVm = ViewModelProviders.of(this).get(PharmaciesVm.class);
        pharmaciesVm.addMedsResults(activity, pharmacyId1, name,description,type1,image).observe(this, new Observer<AddMedicinesPojo>() {
            @Override
            public void onChanged(AddMedicinesPojo addMedicinesPojo) {
                // Both branches show the server's message, and the activity stays open either way.
                if (addMedicinesPojo.getSuccess().equalsIgnoreCase("1")){
                    Toast.makeText(activity, addMedicinesPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(activity, addMedicinesPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Only RESULT_OK updates the path and the preview; a cancel keeps any earlier image,
            // and the cropper's error code shows a toast.
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                UserimagePath = resultUri.getPath();
                Glide.with(PAddNewMedicinesActivity.this).load("file://" + UserimagePath).into(medImage);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
