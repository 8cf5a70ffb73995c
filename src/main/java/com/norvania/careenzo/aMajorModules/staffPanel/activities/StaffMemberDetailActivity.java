/*
 * Shows one staff member's details, fetched by the "id" extra, and lets the user edit the name and
 * designation or delete the member. onCreate binds the views and asks StaffVm for the details,
 * whose LiveData result fills the read-only fields. The edit icon switches to edit mode and loads
 * designations for the "type" extra from RegisterVm into a spinner. The save button validates,
 * sends a multipart edit and reloads the details when it succeeds. The delete button opens a
 * confirmation dialog whose buttons route back into the same onClick, and a confirmed delete calls
 * StaffVm and leaves the screen.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.activities;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DesignationPojo;
import com.norvania.careenzo.pojoClasses.GetStaffMemberDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.norvania.careenzo.viewModel.StaffVm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class StaffMemberDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText nameEt, emailEt, phoneEt, designationEt;
    private Button saveDetails, NoBtn, deleteBtn, yesBtn;
    /**
     * Kept as a Context for the anonymous observers and listeners, where this would mean the inner
     * object.
     */
    private Activity activity = this;
    private String type, nameStr, id, phoneStr, emailStr, UserimagePath;
    private File storeImage;
    private String position;
    private ImageView staffImage, backArrow;
    private TextView heading, gender;
    private StaffVm staffVm;
    private RegisterVm registerVm;
    private ImageView editIcon;
    private Spinner spinnerDesignation;
    private LinearLayout nameEmailLinearLayout;
    /**
     * Designations from the latest getDesignation result, in spinner order but shifted by one:
     * spinner index i is list index i - 1.
     */
    private List<DesignationPojo.Detail> list = new ArrayList<>();
    /**
     * Id of the chosen designation; "" means none is chosen, and saving is refused while it is "".
     * It starts "", so a save needs a pick in edit mode first.
     */
    private String designation = "";
    /**
     * Chooses whether editProfile uploads the file at UserimagePath or an empty image part.
     */
    private Boolean imageCheck = false;
    /**
     * Delete confirmation dialog, created by dailog() and dismissed by the two dialog button cases
     * in onClick.
     */
    private AlertDialog dailogbox;
    private ArrayAdapter designationAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_member_detail);
        // Both ViewModels are scoped to this activity, so their LiveData results are observed with
        // this activity's lifecycle.
        staffVm = ViewModelProviders.of(this).get(StaffVm.class);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // findIds must run before staffMemberDetails, because the details observer writes into the
        // views it binds.
        findIds();
        staffMemberDetails();
    }

    private void findIds() {
        nameEt = (EditText) findViewById(R.id.name_et);
        emailEt = (EditText) findViewById(R.id.email_et);
        phoneEt = (EditText) findViewById(R.id.phone_no_et);
        designationEt = (EditText) findViewById(R.id.et_designation);
        saveDetails = (Button) findViewById(R.id.save_details_btn);
        saveDetails.setOnClickListener(this);
        staffImage = (ImageView) findViewById(R.id.iv_staffImage);
        backArrow = (ImageView) findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        gender = (TextView) findViewById(R.id.tv_gender);
        editIcon = (ImageView) findViewById(R.id.iv_edit_doc);
        editIcon.setOnClickListener(this);
        editIcon.setVisibility(View.VISIBLE);
        deleteBtn = (Button) findViewById(R.id.btn_delteStaff);
        deleteBtn.setOnClickListener(this);
        spinnerDesignation = (Spinner) findViewById(R.id.spinner_designationStaff);
        nameEmailLinearLayout = (LinearLayout) findViewById(R.id.ll_nameEmail);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_details_btn:
                // vaidate reads the fields into nameStr, phoneStr and emailStr and sends the edit
                // when valid. The same check is repeated here so that, on invalid input, edit mode
                // stays open.
                vaidate();
                if (nameStr.equalsIgnoreCase("") || designation.equalsIgnoreCase("")) {
                    break;
                }
                // The edit request is already sent, so the UI returns to read-only without waiting
                // for its result.
                saveDetails.setVisibility(View.GONE);
                editIcon.setVisibility(View.VISIBLE);
                emailEt.setEnabled(false);
                nameEt.setEnabled(false);
                phoneEt.setEnabled(false);
                designationEt.setEnabled(false);
                spinnerDesignation.setEnabled(false);
                // Restores the read-only layout: the designation text field and the email/phone
                // layout are shown again and the spinner is hidden.
                designationEt.setVisibility(View.VISIBLE);
                spinnerDesignation.setVisibility(View.GONE);
                nameEmailLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            // Edit mode makes only the name and designation editable; the email/phone block and
            // the designation text are hidden, and the spinner replaces the text.
            case R.id.iv_edit_doc:
                saveDetails.setVisibility(View.VISIBLE);
                editIcon.setVisibility(View.GONE);
                nameEt.setEnabled(true);
                spinnerDesignation.setEnabled(true);
                nameEmailLinearLayout.setVisibility(View.GONE);
                designationEt.setVisibility(View.GONE);
                spinnerDesignation.setVisibility(View.VISIBLE);
                // getDesignation's observer adds titles to designationAdapter, which spinnerData
                // builds with its placeholder entry.
                getDesignation();
                spinnerData();
                break;
            case R.id.btn_delteStaff:
                dailog();
                break;
            // Cancel button of the delete dialog.
            case R.id.btn_editBooking:
                dailogbox.dismiss();
                break;
            // Confirm button of the delete dialog; the delete request is sent before the dialog
            // closes.
            case R.id.confirmBooking:
                deleteStaffMember();
                dailogbox.dismiss();
                break;
        }
    }

    /**
     * Also called after a successful edit to refresh the fields. A failed response shows the
     * server message and closes the screen.
     */
    private void staffMemberDetails() {
        LiveData<GetStaffMemberDetailsPojo> staff = staffVm.staffMemberResult(activity, id);
        staff.observe(this, new Observer<GetStaffMemberDetailsPojo>() {
            @Override
            public void onChanged(GetStaffMemberDetailsPojo pojo) {
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    // The photo is loaded only when the record has an image path; the path is
                    // relative and is appended to the server base.
                    if (!pojo.getDetails().getImage().equalsIgnoreCase("")) {
                        Glide.with(activity).load("http://staff-portal.example/" + pojo.getDetails().getImage()).into(staffImage);
                    }
                    heading.setText(pojo.getDetails().getName());
                    emailEt.setText(pojo.getDetails().getEmail());
                    phoneEt.setText(pojo.getDetails().getPhone());
                    nameEt.setText(pojo.getDetails().getName());
                    gender.setText(pojo.getDetails().getGender());
                    designationEt.setText(pojo.getDetails().getTitle());
                } else {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            }
        });
    }

    private void dailog() {
        // Inflated with no parent because the dialog attaches the view itself.
        final View view = LayoutInflater.from(activity).inflate(R.layout.propt_confirm_booking, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        // A transparent window background lets the inflated layout's own background show.
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(view);
        dailogbox.setCanceledOnTouchOutside(false);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setText("Are you sure to delete " + nameEt.getText().toString() + " from your staff");
        yesBtn = (Button) view.findViewById(R.id.confirmBooking);
        yesBtn.setOnClickListener(this);
        yesBtn.setText("Delete");
        NoBtn = (Button) view.findViewById(R.id.btn_editBooking);
        NoBtn.setOnClickListener(this);
        NoBtn.setText("Back");
        dailogbox.show();
    }

    private void deleteStaffMember() {
        LiveData<Map> delete = staffVm.deleteStaffResult(activity, id);
        delete.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // Response values are read with toString, so "success" is compared as text and "1"
                // means success.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    // Records "1" as the delete status in the app singleton before leaving the
                    // screen.
                    App.getSingleTonModel().setDeleteStatus("1");
                    onBackPressed();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getDesignation() {
        LiveData<DesignationPojo> getDesignationVm = registerVm.getDesignationResults(activity, type);
        getDesignationVm.observe(this, new Observer<DesignationPojo>() {
            @Override
            public void onChanged(DesignationPojo pojo) {
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    // Titles are appended after the placeholder in list order, which gives the
                    // offset of one between spinner and list indexes.
                    list = pojo.getDetails();
                    for (int j = 0; j < list.size(); j++) {
                        designationAdapter.add(list.get(j).getTitle());
                    }
                    // Selects the member's current designation, found by the title shown.
                    spinnerDesignation.setSelection(designationAdapter.getPosition(designationEt.getText().toString()));
                    spinnerDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                            // entry 0 is the "Please select designation" placeholder
                            if (i == 0) {
                                designation = "";
                            } else {
                                // For example, picking spinner entry 2 stores list.get(1).getId(),
                                // the second designation's id.
                                designation = list.get(i - 1).getId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } else {
                    Toast.makeText(activity, pojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void spinnerData() {
        // A fresh adapter that holds only the placeholder at index 0 until getDesignation appends
        // the titles.
        designationAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, android.R.id.text1);
        designationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        designationAdapter.add("Please select designation");
        spinnerDesignation.setAdapter(designationAdapter);
        designationAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the three fields into their string fields, then either reports every problem found (a
     * missing name and a missing designation together) or calls editProfile.
     */
    private void vaidate() {
        nameStr = nameEt.getText().toString();
        phoneStr = phoneEt.getText().toString();
        emailStr = emailEt.getText().toString();
        if (nameStr.equalsIgnoreCase("") || designation.equalsIgnoreCase("")) {
            if (nameStr.equalsIgnoreCase("")) {
                nameEt.setError("Please enter name");
            }
            if (designation.equalsIgnoreCase("")) {
                Toast.makeText(activity, "Please select designation", Toast.LENGTH_SHORT).show();
            }
        } else {
            editProfile();
        }
    }

    /**
     * Builds a multipart form with text/plain parts for id, name, email, designation id and phone,
     * plus one "image" part, and sends it through StaffVm.
     */
    private void editProfile() {
        MultipartBody.Part part;
        if (imageCheck) {
            storeImage = new File(String.valueOf(UserimagePath));
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            part = MultipartBody.Part.createFormData("image", storeImage.getName(), reqFile);
        } else {
            // With no new image, an empty "image" part with an empty filename is sent, so the form
            // always carries that field.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");
            part = MultipartBody.Part.createFormData("image", "", reqFile);
        }
        RequestBody staffId = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody staffName = RequestBody.create(MediaType.parse("text/plain"), nameStr);
        RequestBody staffemail = RequestBody.create(MediaType.parse("text/plain"), emailStr);
        RequestBody designationId = RequestBody.create(MediaType.parse("text/plain"), designation);
        RequestBody staffphone = RequestBody.create(MediaType.parse("text/plain"), phoneStr);

        LiveData<Map> editStaff = staffVm.editStaffResults(activity, staffId, staffemail, staffName, staffphone, designationId, part);
        editStaff.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    // Reloads the details so the read-only fields show what the server saved.
                    staffMemberDetails();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
