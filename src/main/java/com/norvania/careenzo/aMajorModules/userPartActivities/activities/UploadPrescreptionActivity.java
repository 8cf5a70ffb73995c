/*
 * Lets the user pick and crop a prescription photo and pass it on to the pharmacy step. Tapping
 * the add icon opens the CropImage crop screen with guidelines. onActivityResult keeps the cropped
 * file's path in prescrptionImage and previews it with Glide. The upload button then writes an Rx
 * status of "1" and that path into the app's singleton model before opening PharmacyInfoActivity,
 * so the path travels through shared state, not intent extras. If no image has been chosen, the
 * button only shows a toast.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class UploadPrescreptionActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading;
    private Button uploadPrescreption;
    private ImageView prescImage, addImage;
    private File storeImage;
    /**
     * This initializer reads the stored profile's id when the activity object is constructed,
     * before onCreate runs.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();

    /**
     * An empty string means no image has been cropped yet; the upload button checks for exactly
     * this value.
     */
    private String prescrptionImage = "";
    private Boolean imageCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_prescreption);
        findIds();

    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Upload Prescription");
        addImage = findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        prescImage = findViewById(R.id.iv_prescriptionImage);
        uploadPrescreption = findViewById(R.id.btn_uploadImage);
        uploadPrescreption.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_tb__doc_backarrow) {

            onBackPressed();

        } else if (id == R.id.iv_addImage) {
            imageCheck = true;
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
        } else if (id == R.id.btn_uploadImage) {
            if (!prescrptionImage.equalsIgnoreCase("")) {
                // The singleton model is written before startActivity, so the values are already
                // in place when PharmacyInfoActivity is launched.
                App.getSingleTonModel().setRxStatus("1");
                App.getSingleTonModel().setPrescriptionImage(prescrptionImage);
                startActivity(new Intent(UploadPrescreptionActivity.this, PharmacyInfoActivity.class));

            } else {
                Toast.makeText(UploadPrescreptionActivity.this, "Please upload Doctor prescription", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying CropImage's own request code are handled; any other request code
        // is ignored here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled crop matches neither branch, so the previous path and preview stay as
            // they were.
            if (resultCode == RESULT_OK) {

                prescrptionImage = result.getUri().getPath();
                Glide.with(UploadPrescreptionActivity.this).load("file://" + prescrptionImage).into(prescImage);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(UploadPrescreptionActivity.this, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
