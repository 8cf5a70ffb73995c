/*
 * Lets the user crop and preview an ID-proof image and an insurance-copy image, then uploads both
 * with booking details in one multipart request. onCreate reads the profile id and the booking
 * extras from the launching intent. Each upload button records which image it is for in position
 * and opens the crop screen, and onActivityResult uses that same field to decide which path and
 * preview receive the cropped file. Submit sends the parts through UserSettingVm, and a success
 * response opens PaymentTestActivity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.modelClass.UploadInsuranceModel;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.UserSettingVm;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InsuranceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView proof, insurance, backarrow;
    private Button uploadId, uploadInsurance, submit;
    /**
     * position links onClick to onActivityResult: "1" means the ID proof, "2" means the insurance
     * copy. It starts empty, so a crop result that arrives before any button click updates neither
     * image.
     */
    private String position = "", imagePath = "", userId = "", imagePathTwo = "", doctorIdz = "", bookingIdz = "";
    private UserSettingVm viewModel;
    private File proofimage, insuranceimage;
    private String getCoveredInsurance;
    private String getbookingDate;
    private String getbookingTime;
    private String getmemberId;
    private String gettype;
    private String getreason;

    private TextView payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        viewModel = ViewModelProviders.of(this).get(UserSettingVm.class);
        // Reads the id from the stored profile model, so a saved profile with details must exist
        // before this screen opens.
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
        doctorIdz = getIntent().getStringExtra("doctorId");
        // Must run before the next two lines, because backarrow and payment stay null until findId
        // assigns them.
        findId();
        backarrow.setVisibility(View.VISIBLE);
        payment.setVisibility(View.VISIBLE);
        payment.setText("Verify Insurance");
        // The booking id is read under the extra key "bookindId", while the success handler
        // forwards it under "bookingId".
        bookingIdz = getIntent().getStringExtra("bookindId");
        getbookingDate = getIntent().getStringExtra("bookingDate");
        getbookingTime = getIntent().getStringExtra("bookingTime");
        getmemberId = getIntent().getStringExtra("memberId");
        gettype = getIntent().getStringExtra("type");
        getreason = getIntent().getStringExtra("reason");
    }


    private void findId() {
        proof = findViewById(R.id.iv_proofId);
        uploadId = findViewById(R.id.bt_uploadProofId);
        uploadId.setOnClickListener(this);
        insurance = findViewById(R.id.iv_insurance);

        uploadInsurance = findViewById(R.id.uploadInsurance);
        payment = findViewById(R.id.tv_tb_payment);
        uploadInsurance.setOnClickListener(this);
        submit = findViewById(R.id.bt_submit);
        submit.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the crop screen are handled; any other request code is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled crop and a failed crop both take the toast branch and leave the earlier
            // path and preview as they were.
            if (resultCode == RESULT_OK) {
                if (position.equals("1")) {
                    Uri resultUri = result.getUri();
                    // Stores the file-system path of the cropped URI, which uploadInsurance later
                    // turns into a File.
                    imagePath = resultUri.getPath();
                    Glide.with(this)
                            .load(imagePath)
                            .into(proof);
                } else if (position.equals("2")) {
                    Uri resultUri = result.getUri();
                    imagePathTwo = resultUri.getPath();
                    Glide.with(this)
                            .load(imagePathTwo)
                            .into(insurance);
                }

            } else {
                Toast.makeText(this, "Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both upload buttons start the same crop flow; only the position value set just before it
        // tells onActivityResult which slot to fill.
        switch (v.getId()) {
            case R.id.bt_uploadProofId:
                position = "1";
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                break;
            case R.id.uploadInsurance:
                position = "2";
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);

                break;
            case R.id.bt_submit:
                uploadInsurance();
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }


    }

    private void uploadInsurance() {
        // Each path stays empty until its crop succeeds, so nothing is sent until both images have
        // been chosen.
        if (imagePath.isEmpty() || imagePathTwo.isEmpty()) {
            Toast.makeText(this, "Please select both images", Toast.LENGTH_SHORT).show();
            return;
        }
        // The insurance image (second button, imagePathTwo) is sent as "icopy".
        insuranceimage = new File(String.valueOf(imagePathTwo));

        RequestBody requestFileIns = RequestBody.create(MediaType.parse("multipart/form-data"), insuranceimage);
        MultipartBody.Part bodyIns = MultipartBody.Part.createFormData("icopy", insuranceimage.getName(), requestFileIns);
        // The ID proof (first button, imagePath) is sent as "adhar".
        proofimage = new File(String.valueOf(imagePath));
        RequestBody resquestfileproofid = RequestBody.create(MediaType.parse("multipart/form-data"), proofimage);
        MultipartBody.Part bodyproof = MultipartBody.Part.createFormData("adhar", proofimage.getName(), resquestfileproofid);
        // Plain-text parts carry the ids and the booking fields copied from the intent in
        // onCreate.
        RequestBody requestBody_id = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody requestBody_doctor_id = RequestBody.create(MediaType.parse("text/plain"), doctorIdz);
        RequestBody requestBody_bookingId = RequestBody.create(MediaType.parse("text/plain"), bookingIdz);
        RequestBody rbbDate = RequestBody.create(MediaType.parse("text/plain"), getbookingDate);
        RequestBody rbbTime = RequestBody.create(MediaType.parse("text/plain"), getbookingTime);

        RequestBody rbmemId = RequestBody.create(MediaType.parse("text/plain"), getmemberId);

        RequestBody rbtype = RequestBody.create(MediaType.parse("text/plain"), gettype);

        RequestBody rbreaons = RequestBody.create(MediaType.parse("text/plain"), getreason);




        // The parts are passed by position, so this order must match the parameter order of
        // UserSettingVm.uploadInsurance.
        viewModel.uploadInsurance(this,
                requestBody_id,
                requestBody_doctor_id,
                requestBody_bookingId,
                bodyproof,
                bodyIns,
                rbbDate,
                rbbTime,
                rbmemId,
                rbtype,
                rbreaons)
                .observe
                        (this, new Observer<UploadInsuranceModel>() {

                            @Override
                            public void onChanged(UploadInsuranceModel uploadInsuranceModel) {
                                // Success is the string "1", compared case-insensitively; any
                                // other value only shows a toast and stays on this screen.
                                if (uploadInsuranceModel.getSuccess().equalsIgnoreCase("1")) {
                                    getCoveredInsurance = uploadInsuranceModel.getMessage().getCoveredUnderInsurance();
                                    String doctorId = uploadInsuranceModel.getMessage().getDoctorId();
                                    // Sets the lab page flag to "1" in the app-wide singleton
                                    // model before the payment screen starts.
                                    App.getSingleTonModel().setLabPageCheck("1");
                                    // The doctor id forwarded here comes from the response, not
                                    // from the "doctorId" extra this screen received.
                                    startActivity(new Intent(InsuranceActivity.this, PaymentTestActivity.class)
                                            .putExtra("coveredinsurance", getCoveredInsurance)
                                            .putExtra("doctorId", doctorId)
                                            .putExtra("bookingId", bookingIdz));
                                } else {
                                    Toast.makeText(InsuranceActivity.this, "Error", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }

}
