/*
 * Registers a new staff member for the signed-in admin and then offers to register another.
 * onCreate maps the profile's user type to a staff type, binds the form, and loads designations
 * into a spinner whose first entry is a prompt. The gender buttons, the spinner and the crop
 * result fill the shared fields gender, designation and UserimagePath. validate reads those fields
 * before registerStaff sends everything as one multipart request through RegisterVm. On success a
 * dialog asks whether to add more: Yes clears the form and reloads designations, and No leaves the
 * screen.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DesignationPojo;
import com.norvania.careenzo.pojoClasses.RegisterStaffPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.hbb20.CountryCodePicker;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterStaffActivity extends AppCompatActivity implements View.OnClickListener {
    private Button registerBtn;
    private Button maleBtn;
    private Button femaleBtn;
    private Button yesBtn;
    private Button NoBtn;
    private EditText genderEt;
    private EditText nameEt;
    private EditText emailEt;
    private EditText phoneEt;
    private Spinner spinnerDesignation;
    private CountryCodePicker countryCodePicker;
    private ArrayAdapter designationAdapter;
    private TextView heading;
    private ImageView addImage;
    private ImageView backArrow;
    private ImageView staffImage;
    private File storeImage;
    private AlertDialog dailogbox;
    private RegisterVm registerVm;
    private String type;
    private String UserimagePath;
    /**
     * Read from the stored profile when the activity object is built, and sent as the owning
     * admin's id.
     */
    private String adminId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String emailStr;
    private String nameStr;
    /**
     * Empty means no gender has been chosen; only the male and female buttons set it, to "Male" or
     * "Female".
     */
    private String gender = "";
    private String phoneStr = "";
    /**
     * Holds the id, not the title, of the picked designation; it stays empty until a real entry is
     * chosen.
     */
    private String designation = "";
    private String userType;
    private Activity activity = this;
    /**
     * Set when cropping starts, before any image exists, so registerStaff also requires
     * UserimagePath before it attaches a file.
     */
    private Boolean imageCheck = false;
    private List<DesignationPojo.Detail> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_staff);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        userType = App.getSharedPre().getProfileModel().getDetails().getUserType();
        // Maps user type to staff type: "2" becomes "1", "3" and "5" become "2", and "4" becomes "3".
        if (userType.equalsIgnoreCase("2")) {
            type = "1";
        } else if (userType.equalsIgnoreCase("3") || userType.equalsIgnoreCase("5")) {
            type = "2";
        } else if (userType.equalsIgnoreCase("4")) {
            type = "3";
        }
        findIds();
        getDesignation();
        // Creates the adapter that holds only the prompt; getDesignation's observer appends titles
        // to this adapter, so designations always follow the prompt at position 0.
        spinnerData();
    }

    private void findIds() {
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Register Staff");
        heading.setVisibility(View.VISIBLE);
        staffImage = (ImageView) findViewById(R.id.iv_userImage);
        addImage = (ImageView) findViewById(R.id.iv_addImage);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp_registerStaff);
        registerBtn = (Button) findViewById(R.id.bt_register);
        registerBtn.setOnClickListener(this);
        maleBtn = (Button) findViewById(R.id.btn_male);
        maleBtn.setOnClickListener(this);
        femaleBtn = (Button) findViewById(R.id.btn_female);
        femaleBtn.setOnClickListener(this);
        addImage = (ImageView) findViewById(R.id.iv_addImage);
        addImage.setOnClickListener(this);
        genderEt = (EditText) findViewById(R.id.et_gender);
        nameEt = (EditText) findViewById(R.id.et_userName);
        emailEt = (EditText) findViewById(R.id.et_email);
        phoneEt = (EditText) findViewById(R.id.et_phoneNumberField);
        spinnerDesignation = findViewById(R.id.spinner_designationStaff);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                validate();
                return;
            // This is the No button of the add-more dialog: it leaves the screen, then closes the
            // dialog.
            case R.id.btn_editBooking:
                onBackPressed();
                dailogbox.dismiss();
                return;
            // Fills the chosen button and outlines the other one, and clears any earlier gender
            // error.
            case R.id.btn_female:
                genderEt.setError(null);
                femaleBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                femaleBtn.setTextColor(getResources().getColor(R.color.white));
                maleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                maleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                gender = "Female";
                return;
            case R.id.btn_male:
                genderEt.setError(null);
                maleBtn.setBackgroundResource(R.drawable.shape_blue_20dp);
                maleBtn.setTextColor(getResources().getColor(R.color.white));
                femaleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                femaleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                gender = "Male";
                return;
            // This is the Yes button of the add-more dialog: every field and choice is reset so
            // that the next registration starts empty.
            case R.id.confirmBooking:
                phoneEt.setText("");
                emailEt.setText("");
                nameEt.setText("");
                gender = "";
                designation = "";
                UserimagePath = null;
                imageCheck = false;
                staffImage.setImageResource(R.drawable.ic_userpicsetting);
                femaleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                femaleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                maleBtn.setBackgroundResource(R.drawable.green_stroke_button);
                maleBtn.setTextColor(getResources().getColor(R.color.blueappcolor));
                // A new prompt-only adapter is built before designations are fetched again, so
                // titles are not appended twice.
                spinnerData();
                getDesignation();
                dailogbox.dismiss();
                return;
            case R.id.iv_addImage:
                imageCheck = true;
                // The cropped image comes back through onActivityResult.
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this);
                return;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    private void validate() {
        emailStr = emailEt.getText().toString();
        nameStr = nameEt.getText().toString();
        // The full number, with country code and plus sign, is taken only when the field has text;
        // otherwise phoneStr keeps its earlier value.
        if (!phoneEt.getText().toString().equalsIgnoreCase("")) {
            countryCodePicker.registerCarrierNumberEditText(phoneEt);
            phoneStr = countryCodePicker.getFullNumberWithPlus();
        }
        // Registration runs only when every check passes, and the checks below still run either
        // way, so each failing field gets its own error. The raw phone text needs at least 8
        // characters: 7 digits fail and 8 pass.
        if (emailValidator(emailStr) && !nameStr.equalsIgnoreCase("") && !gender.equalsIgnoreCase("") && phoneEt.getText().toString().length() > 7) {
            registerStaff();
        }
        if (!emailValidator(emailStr)) {
            emailEt.setError("Please write proper Format");
        }
        if (nameStr.equalsIgnoreCase("")) {
            nameEt.setError("Please enter name");
        }
        if (gender.equalsIgnoreCase("")) {
            genderEt.setError("Please select gender");
        }
        if (phoneEt.getText().toString().length() <= 7) {
            phoneEt.setError("Please enter Phone Number");
        }
    }

    private void registerStaff() {
        MultipartBody.Part imageFileBody;
        // A file part is sent only after a finished crop; otherwise an "image" part with an empty
        // name and an empty body keeps the field in the request.
        if (imageCheck.booleanValue() && UserimagePath != null) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody Image = RequestBody.create(MediaType.parse("multipart/form-data"), this.storeImage);
            imageFileBody = MultipartBody.Part.createFormData("image", this.storeImage.getName(), Image);
        } else {
            imageFileBody = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }
        // Each text value becomes its own plain-text part; the phone part carries the country-code
        // number built in validate, not the raw field text.
        RequestBody adminId1 = RequestBody.create(MediaType.parse("text/plain"), this.adminId);
        RequestBody nameStr1 = RequestBody.create(MediaType.parse("text/plain"), this.nameStr);
        RequestBody genderStr = RequestBody.create(MediaType.parse("text/plain"), this.gender);
        RequestBody emailStr1 = RequestBody.create(MediaType.parse("text/plain"), this.emailStr);
        RequestBody designationBody = RequestBody.create(MediaType.parse("text/plain"), this.designation);
        RequestBody TypeStr = RequestBody.create(MediaType.parse("text/plain"), this.type);
        RequestBody phoneStr1 = RequestBody.create(MediaType.parse("text/plain"), this.phoneStr);
        this.registerVm.staffResults(this.activity, adminId1, nameStr1, genderStr, designationBody, phoneStr1, emailStr1, TypeStr, imageFileBody).observe(this, new Observer<RegisterStaffPojo>() {
            public void onChanged(RegisterStaffPojo registerStaffPojo) {
                // On "1" the add-more dialog opens; in both cases the server's message is shown.
                if (registerStaffPojo.getSuccess().equalsIgnoreCase("1")) {
                    RegisterStaffActivity.this.dailog();
                    Toast.makeText(RegisterStaffActivity.this.activity, registerStaffPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(RegisterStaffActivity.this.activity, registerStaffPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean emailValidator(String email) {
        return Pattern.compile("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
    }

    private void spinnerData() {
        // Each call builds a new adapter that holds just the prompt and drops any titles added
        // before.
        this.designationAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, android.R.id.text1);
        this.designationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.designationAdapter.add("Please select designation");
        this.spinnerDesignation.setAdapter(this.designationAdapter);
        this.designationAdapter.notifyDataSetChanged();
    }

    private void getDesignation() {
        this.registerVm.getDesignationResults(this.activity, this.type).observe(this, new Observer<DesignationPojo>() {
            public void onChanged(DesignationPojo designationPojo) {
                if (designationPojo.getSuccess().equalsIgnoreCase("1")) {
                    list = designationPojo.getDetails();
                    int i = 0;
                    // Titles are appended after the prompt, so spinner position n maps to list
                    // index n - 1.
                    while (i < list.size()) {
                        designationAdapter.add(list.get(i).getTitle());
                        i++;
                    }
                    spinnerDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the prompt and leaves designation unchanged; choosing
                            // position 3, for example, stores the id of list item 2.
                            if (i == 0) {
                                Toast.makeText(activity, "Please Select", Toast.LENGTH_SHORT).show();
                            } else {
                                designation = list.get(i - 1).getId();
                            }
                        }

                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                    return;
                }
                // On failure no titles are added and no selection listener is set, so only the
                // prompt remains in the spinner.
                Toast.makeText(activity, designationPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled here; a cancelled crop leaves UserimagePath as it was.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The local file path is kept for the upload, and the preview is loaded from it as
                // a file URI.
                UserimagePath = result.getUri().getPath();
                Glide.with(this).load("file://" + UserimagePath).into(staffImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(activity, "Image could not be cropped", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the add-more dialog, whose Yes and No buttons reach onClick under the confirmBooking
     * and btn_editBooking ids.
     */
    private void dailog() {
        View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.propt_confirm_booking, null);
        this.dailogbox = new AlertDialog.Builder(this.activity).create();
        // The window is transparent, so only the inflated layout is visible as the dialog.
        this.dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dailogbox.setView(dialogView);
        // Taps outside the dialog are ignored, so the user has to answer Yes or No.
        this.dailogbox.setCanceledOnTouchOutside(false);
        ((TextView) dialogView.findViewById(R.id.tv_text)).setText("Want to add more staff?");
        this.yesBtn = (Button) dialogView.findViewById(R.id.confirmBooking);
        this.yesBtn.setOnClickListener(this);
        this.yesBtn.setText("Yes");
        this.NoBtn = (Button) dialogView.findViewById(R.id.btn_editBooking);
        this.NoBtn.setOnClickListener(this);
        this.NoBtn.setText("No");
        this.dailogbox.show();
    }
}
