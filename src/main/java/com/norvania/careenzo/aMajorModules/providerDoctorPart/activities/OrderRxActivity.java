/*
 * Builds and uploads a prescription for one booking: a drug is picked from server search
 * suggestions or added through a dialog, and strength, frequency and duration come from spinners.
 * A drawn signature is saved as an image and sent with the first upload. Text watchers and spinner
 * listeners write into string fields; validate checks those fields, and addMedicines sends them as
 * one multipart request with the patient, doctor and booking ids. After each successful upload, a
 * dialog either clears the form for another entry or closes the booking with status "4". Back
 * navigation asks for confirmation first, and for an emergency booking it sends status "2" before
 * closing.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.pojoClasses.AcceptRejectRequestPojo;
import com.norvania.careenzo.pojoClasses.AddNewMedInDb;
import com.norvania.careenzo.pojoClasses.GetFormPojo;
import com.norvania.careenzo.pojoClasses.GetFrequencyListPojo;
import com.norvania.careenzo.pojoClasses.GetMedicinesListPojo;
import com.norvania.careenzo.pojoClasses.GetUnitsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.DoctorVm;
import com.norvania.careenzo.viewModel.PhrInformationVm;
import com.norvania.careenzo.viewModel.RegisterVm;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderRxActivity extends AppCompatActivity implements View.OnClickListener, SignaturePad.OnSignedListener {
    private Button addBtn, cancelBtn, clear;
    private Spinner strenghtSpinner, frequencySpinner, durationSpinner, unitsAddSpinner, formsAddSpinner;
    private AlertDialog dailogbox;
    private LinearLayout buttonsLayout;
    private EditText form, dosage, instructions;
    private AutoCompleteTextView drugNameCompleteTextView;
    private ImageView backarrow;
    private TextView heading;
    /**
     * All of these start as "" rather than null, so the equalsIgnoreCase("") checks in validate
     * and the RequestBody.create calls in addMedicines work before the user has touched a field.
     */
    private String drugId = "", strenghtStr = "", formStr = "", dosageStr = "", frequencyStr = "", durationStr = "", instructionsStr = "", search = "", patientId = "", pathz = "", getBookingId = "";
    private PhrInformationVm phrInformationVm;
    private ArrayAdapter<String> strengthArrayAdapter, medicinesArrayAdapter, frequencyArrayAdapter, durationArrayAdapter, unitsArrayAdapter, formArrayAdapter;
    private Activity activity = OrderRxActivity.this;
    private String[] stenthList;
    private List<GetMedicinesListPojo.Detail> medList = new ArrayList<>();
    /**
     * Read once, when the activity object is constructed, from the stored profile; this assumes a
     * logged-in profile already exists at that point.
     */
    private String doctorId = App.getSharedPre().getProfileModel().getDetails().getId();
    private SignaturePad signaturePad;
    private RelativeLayout rl_signaturePad;
    private String path = "";
    private File storeImage;
    DoctorVm doctorVm;
    /**
     * check becomes 1 once the user picks "Add" after a successful upload; from then on the cancel
     * button (relabelled "Done") closes the booking instead of going back. apiCheck and checkForms
     * skip the units and forms fetches in addMedicineDailg only when they equal 1.
     */
    int check = 0, apiCheck = 0, checkForms = 0;
    EditText et_medName, et_stregth;
    private String unitNew = "", formNew = "", medNameNeew, stregnthNew = "";
    /**
     * checkImage stays true until the first successful upload, so only that request regenerates
     * the signature image and attaches it. backCheck lets onBackPressed reach the system back only
     * after the user has confirmed in warningDailog.
     */
    private Boolean checkImage = true, backCheck = false;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rx);
        // The view models must exist before findIds and the fetches below, because getFrequency
        // observes phrInformationVm immediately.
        doctorVm = ViewModelProviders.of(this).get(DoctorVm.class);
        phrInformationVm = ViewModelProviders.of(this).get(PhrInformationVm.class);
        findIds();
        patientId = App.getSingleTonModel().getPatientId();
        // The booking id comes from the launching intent's "bookingId" extra and is sent with
        // every upload and status change.
        getBookingId = getIntent().getStringExtra("bookingId");

        getFrequency();
        setDurationSpinner();
        // Created up front and only cleared later, so the strength spinner code in serachMeds can
        // add items to it without creating it again.
        strengthArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        strengthArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // When the singleton's medication type is "1", the bottom buttons are hidden and the form,
        // dosage and instruction fields cannot be edited.
        if (App.getSingleTonModel().getMedicationType().equalsIgnoreCase("1")) {
            buttonsLayout.setVisibility(View.GONE);
            form.setEnabled(false);
            dosage.setEnabled(false);
            instructions.setEnabled(false);

        }
        drugNameCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the drug name undoes a previous suggestion pick, so a later validate
                // sees no drug. Clearing form, drugId and strength here is also how
                // markCompleteDailog resets those fields: it calls setText("") on this view.
                if (editable.toString().isEmpty()) {
                    form.setText("");
                    drugId = "";
                    strenghtStr = "";
                    if (strengthArrayAdapter != null) {
                        strengthArrayAdapter.clear();


                    }
                } else {
                    // Each non-empty edit starts a new server search for the full current text.
                    // For example, typing "para" triggers four searches: "p", "pa", "par" and
                    // "para".
                    serachMeds(editable.toString());

                }

            }
        });
    }

    /**
     * Binds views and click handlers; onCreate calls it before anything else reads these view
     * fields.
     */
    private void findIds() {
        signaturePad = (SignaturePad) findViewById(R.id.signaturePad);
        signaturePad.setOnSignedListener(this);
        clear = (Button) findViewById(R.id.bt_clear);
        clear.setOnClickListener(this);


        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        // The toolbar back arrow is hidden, so back navigation here goes through the system back
        // button and onBackPressed.
        backarrow.setVisibility(View.GONE);
        backarrow.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Order Meds");
        heading.setVisibility(View.VISIBLE);
        rl_signaturePad = findViewById(R.id.rl_signaturePad);
        buttonsLayout = findViewById(R.id.ll_bottomButtons);
        drugNameCompleteTextView = (AutoCompleteTextView) findViewById(R.id.et_drugName);
        // Suggestions appear after a single typed character.
        drugNameCompleteTextView.setThreshold(1);
        strenghtSpinner = (Spinner) findViewById(R.id.spinner_strenght);
        form = (EditText) findViewById(R.id.et_form);
        dosage = (EditText) findViewById(R.id.et_dosage);
        frequencySpinner = (Spinner) findViewById(R.id.spinner_frequency);
        durationSpinner = (Spinner) findViewById(R.id.spinner_duration);
        instructions = (EditText) findViewById(R.id.et_notes);
        addBtn = (Button) findViewById(R.id.btn_add);
        cancelBtn = (Button) findViewById(R.id.btn_cancel);
        addBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        findViewById(R.id.ll_addMed).setOnClickListener(this);
        drugNameCompleteTextView.setThreshold(1);
    }
    // for signature pad

    @Override
    public void onStartSigning() {
    }

    @Override
    public void onSigned() {

    }

    /**
     * A cleared pad means there is no signature, so pathz is reset and validate will again ask for
     * one.
     */
    @Override
    public void onClear() {
        pathz = "";
    }

    @Override
    public void onBackPressed() {

        // The first back press shows the confirmation dialog; warningDailog sets backCheck before
        // calling back here, so the second call finishes the activity.
        if (backCheck) {
            super.onBackPressed();
        } else {
            warningDailog();
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_cancel:

                // After at least one medicine has been added and the user chose to add another,
                // this button reads "Done" and closes the booking with status "4" instead of
                // asking to cancel.
                if (check == 1) {
                    bookingDesicion();
                } else {
                    onBackPressed();
                }

                break;
            case R.id.btn_add:
                validate();
                break;
            case R.id.bt_clear:
                signaturePad.clear();
                // Reset here as well as in onClear, so the signature is always required again
                // after the clear button.
                pathz = "";

                break;
            case R.id.ll_addMed:
                addMedicineDailg();

                break;

        }

    }

    /**
     * Stores the signature bitmap in the device image gallery under the title "Title" plus the
     * booking id. The content URI string returned by MediaStore is kept in path and parsed for
     * getPath.
     */
    private Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title" + getBookingId, null);

        return Uri.parse(path);
    }

    /**
     * Turns a MediaStore content URI into a file system path by reading the DATA column of the
     * first row. It returns null when the query gives no cursor, and the cursor is closed on every
     * exit through the finally block.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else return null;
    }

    private void validate() {
        formStr = form.getText().toString();
        dosageStr = dosage.getText().toString();
        instructionsStr = instructions.getText().toString();
        // The signature is turned into a file only while checkImage is true. After the first
        // upload, pathz keeps the earlier path, so the signature check below still passes while
        // the pad is hidden.
        if (checkImage) {
            if (!(signaturePad.isEmpty())) {
                pathz = getPath(getImageUri(this, signaturePad.getSignatureBitmap()));
            }
        }

        // A signature is required before any other field is checked.
        if (pathz.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please add your signature", Toast.LENGTH_SHORT).show();

        } else {
            // A selected drug (non-empty drugId) always needs a frequency, whether or not
            // instructions were given.
            if (!drugId.equalsIgnoreCase("") && !instructionsStr.equalsIgnoreCase("")) {
                if (frequencyStr.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please Select frequency", Toast.LENGTH_SHORT).show();
                } else {
                    addMedicines();
                }

            } else if (!drugId.equalsIgnoreCase("")) {
                if (frequencyStr.equalsIgnoreCase("")) {
                    Toast.makeText(activity, "Please Select frequency", Toast.LENGTH_SHORT).show();
                } else {
                    addMedicines();
                }
            } else if (!instructionsStr.equalsIgnoreCase("")) {
                if (drugId.equalsIgnoreCase("")) {
                    frequencySpinner.setSelection(0);
                    frequencyStr = "";
                    addMedicines();
                } else {
                    addMedicines();

                }
            } else {
                // Reached only when there is neither a selected drug nor any instructions.
                Toast.makeText(activity, "Please either prescribe medicine or give instruction", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fills the frequency spinner from the server list, with "Select frequency" at position 0.
     * Nothing is added to the spinner unless the response's success value is "1".
     */
    private void getFrequency() {
        phrInformationVm.getFrequencyResult(activity).observe(this, getFrequencyListPojo -> {
            if (getFrequencyListPojo.getSuccess().equalsIgnoreCase("1")) {
                frequencyArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
                frequencyArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                frequencyArrayAdapter.add("Select frequency");
                for (int i = 0; i < getFrequencyListPojo.getDetails().size(); i++) {

                    frequencyArrayAdapter.add(getFrequencyListPojo.getDetails().get(i).getTitle());
                }
                frequencySpinner.setAdapter(frequencyArrayAdapter);

                frequencyArrayAdapter.notifyDataSetChanged();
                frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Positions are shifted by one because of the placeholder. Picking
                        // position 3 reads details[2]; position 0 means no frequency, which
                        // validate rejects when a drug is chosen.
                        if (i != 0) {
                            frequencyStr = getFrequencyListPojo.getDetails().get(i - 1).getTitle();
                        } else {
                            frequencyStr = "";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });


            }
        });
    }


    /**
     * Clears the old suggestions, builds a new adapter and observes a new search result for the
     * given text. The drug's id, generic name and strengths are only set when the user taps a
     * suggestion.
     */
    private void serachMeds(String editable) {
        if (medicinesArrayAdapter != null) {
            medicinesArrayAdapter.clear();
        }
        search = editable;


        medicinesArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_expandable_list_item_1, android.R.id.text1);
        phrInformationVm.getMedsResults(activity, search).observe(this, getMedicinesListPojo -> {
            if (getMedicinesListPojo.getSuccess().equalsIgnoreCase("1")) {
                List<String> list = new ArrayList<>();
                medList.clear();
                // medList is replaced by the response list, and a tapped suggestion is looked up
                // in it by its name.
                list.clear();
                // medList is replaced by the response list, and a tapped suggestion is looked up
                // in it by its name.
                medList = getMedicinesListPojo.getDetails();
                for (int i = 0; i < medList.size(); i++) {

                    list.add(medList.get(i).getItemName());
                }

                medicinesArrayAdapter.clear();
                medicinesArrayAdapter.addAll(list);
                drugNameCompleteTextView.setAdapter(medicinesArrayAdapter);
                medicinesArrayAdapter.notifyDataSetChanged();

                drugNameCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // The click position refers to the adapter's possibly filtered list, so
                        // the tapped name is looked up in the full name list to find its medList
                        // index. With duplicate names, indexOf returns the first match.
                        i = list.indexOf(String.valueOf(drugNameCompleteTextView.getAdapter().getItem(i)));
                        drugId = medList.get(i).getId();
                        // The form field receives the medicine's generic name, and validate later
                        // sends it as the form value.
                        form.setText(medList.get(i).getGenericName());

                        if (strengthArrayAdapter != null) {
                            strengthArrayAdapter.clear();
                        }
                        // Strength is reset on every pick, so a medicine without strengths is sent
                        // with an empty strength.
                        strenghtStr = "";

                        if (!medList.get(i).getStrength().equalsIgnoreCase("")) {
                            // Strengths arrive as one comma-separated string. For example,
                            // "250mg,500mg" gives two spinner entries, and the selected one
                            // becomes strenghtStr.
                            stenthList = medList.get(i).getStrength().split(",");

                            for (int j = 0; j < stenthList.length; j++) {
                                strengthArrayAdapter.add(stenthList[j]);
                                strenghtSpinner.setAdapter(strengthArrayAdapter);


                            }
                            strenghtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // No placeholder entry here, so position 0 is a real strength;
                                    // attaching the adapter normally selects it at once.
                                    strenghtStr = String.valueOf(adapterView.getItemAtPosition(i));

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {


                                }
                            });
                        }


                    }
                });
            }
        });


    }

    /**
     * Fixed duration choices with no placeholder, so durationStr is normally set to "One Day" as
     * soon as the adapter is attached.
     */
    private void setDurationSpinner() {
        durationArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item);
        durationArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        durationArrayAdapter.add("One Day");
        durationArrayAdapter.add("Three Day");
        durationArrayAdapter.add("One Week");
        durationArrayAdapter.add("Two Weeks");
        durationArrayAdapter.add("One Month");
        durationArrayAdapter.add("Three Months");
        durationArrayAdapter.add("Six Months");
        durationArrayAdapter.add("One Year");
        durationSpinner.setAdapter(durationArrayAdapter);
        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                durationStr = String.valueOf(adapterView.getItemAtPosition(i));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });

    }

    /**
     * Sends one prescription entry as a multipart request. The signature file is attached only
     * while checkImage is true; otherwise an "image" part with an empty file name and body is
     * sent, so the request always has the same set of parts.
     */
    private void addMedicines() {
        MultipartBody.Part filePart = null;
        if (checkImage) {
            // pathz comes from getPath in validate and is expected to name the saved signature
            // file.
            storeImage = new File(String.valueOf(pathz));
            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            filePart = MultipartBody.Part.createFormData("image", storeImage.getName(), surveyBody);
        } else {
            filePart = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }


        RequestBody rQpId = RequestBody.create(MediaType.parse("text/plain"), patientId);
        RequestBody rqDoctId = RequestBody.create(MediaType.parse("text/plain"), doctorId);
        RequestBody rqDrugId = RequestBody.create(MediaType.parse("text/plain"), drugId);
        RequestBody rqDosage = RequestBody.create(MediaType.parse("text/plain"), dosageStr);
        RequestBody rqForm = RequestBody.create(MediaType.parse("text/plain"), formStr);
        RequestBody rqStrength = RequestBody.create(MediaType.parse("text/plain"), strenghtStr);
        RequestBody rqFrequency = RequestBody.create(MediaType.parse("text/plain"), frequencyStr);
        RequestBody rqDuration = RequestBody.create(MediaType.parse("text/plain"), durationStr);
        RequestBody rqInstructions = RequestBody.create(MediaType.parse("text/plain"), instructionsStr);
        RequestBody rqBookingId = RequestBody.create(MediaType.parse("text/plain"), getBookingId);


        phrInformationVm.addMedicinesResults(activity, rQpId, rqDoctId, rqDrugId, rqDosage, rqForm, rqStrength, rqFrequency, rqDuration, rqInstructions, rqBookingId, filePart).observe(this, listMap -> {
            // On success, later uploads stop attaching the signature, and the user is asked
            // whether to add another medicine or finish. On failure, the server's message is shown
            // and the form is left as it was.
            if (listMap.get("success").toString().equalsIgnoreCase("1")) {
                checkImage = false;
                markCompleteDailog("getBookingId");
            } else {
                Toast.makeText(activity, listMap.get("message").toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The prId parameter is not read; the dialog's actions work only on activity state.
     */
    private void markCompleteDailog(String prId) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dailog_mark_complete, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v);
        dailogbox.setCanceledOnTouchOutside(false);

        TextView tv_text = v.findViewById(R.id.tv_text);

        tv_text.setText(getString(R.string.wantToaddMeds));


        Button Yes = (Button) v.findViewById(R.id.btn_yes);
        Yes.setText("Add");
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These resets prepare the form for the next medicine; the frequency placeholder
                // is reselected so the next drug needs a new choice.
                drugId = "";
                dosageStr = "";
                dosage.setText(dosageStr);
                formStr = "";
                instructions.setText(formStr);
                instructionsStr = "";

                rl_signaturePad.setVisibility(View.GONE);
                // Emptying the drug name fires the text watcher, which also clears the form field,
                // drugId and strength.
                drugNameCompleteTextView.setText("");
                // From here on the cancel button, relabelled "Done" below, closes the booking
                // through bookingDesicion.
                check = 1;
                frequencySpinner.setSelection(0);
                frequencyStr = "";

                cancelBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                cancelBtn.setTextColor(getResources().getColor(R.color.white));
                cancelBtn.setText("Done");
                // Focuses the drug name field and asks for the keyboard, so the next medicine can
                // be typed at once.
                openKeyword();
                dailogbox.dismiss();

            }
        });
        Button No = (Button) v.findViewById(R.id.btn_editBooking);
        No.setText("Done");
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing closes the booking with status "4"; on success that call also leaves
                // this screen.
                bookingDesicion();
                dailogbox.dismiss();

            }
        });
        dailogbox.show();
    }

    /**
     * Confirms leaving without finishing. The layout's btn_yes is relabelled "No" and only
     * dismisses, while btn_editBooking is relabelled "Yes" and leaves the screen.
     */
    private void warningDailog() {
        View v = LayoutInflater.from(activity).inflate(R.layout.dailog_mark_complete, null);
        final AlertDialog dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v);
        dailogbox.setCanceledOnTouchOutside(false);

        TextView tv_text = v.findViewById(R.id.tv_text);
        tv_text.setText("Do you want to cancel this prescription? If yes, you won't be able to prescribe medicine again, this call will be considered cancelled.");


        Button Yes = (Button) v.findViewById(R.id.btn_yes);
        Yes.setText("No");
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dailogbox.dismiss();

            }
        });
        Button No = (Button) v.findViewById(R.id.btn_editBooking);
        No.setText("Yes");
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backCheck must be set before onBackPressed runs, or back would reopen this
                // dialog instead of finishing.
                backCheck = true;
                // For an emergency booking, the booking is first marked with status "2"; back
                // navigation then happens in bookingDesicionReject once the server confirms.
                if (App.getSingleTonModel().getEmergencyCheck().equalsIgnoreCase("1")) {
                    bookingDesicionReject();
                } else {
                    onBackPressed();
                }

                dailogbox.dismiss();

            }
        });
        dailogbox.show();
    }

    /**
     * Builds the add-new-medicine dialog. It is stored in the dailogbox field rather than a local
     * variable, so addNewMed can dismiss it once the server confirms.
     */
    private void addMedicineDailg() {
        View v = LayoutInflater.from(activity).inflate(R.layout.dailog_add_med, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(v);
        dailogbox.setCanceledOnTouchOutside(false);

        TextView tv_text = v.findViewById(R.id.tv_text);

        tv_text.setText(getString(R.string.wantToaddMeds));

        et_medName = v.findViewById(R.id.et_medName);
        et_stregth = v.findViewById(R.id.et_stregth);

        View googleSearch = v.findViewById(R.id.webView);


        googleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens an external reference page in the in-app web view without leaving the
                // dialog.
                startActivity(new Intent(activity, WebViewMainActivity.class).putExtra("webPage", "https://en.m.wikipedia.org/wiki/Schedule_X"));

            }
        });
        View oldpharmaSearch = v.findViewById(R.id.webView1);
        oldpharmaSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(activity, WebViewMainActivity.class).putExtra("webPage", "https://www.mohfw.gov.in/"));
            }
        });

        // The spinner fields point at the views of the newest dialog, and the units and forms
        // fetches bind their adapters to whatever these fields hold when the results arrive.
        formsAddSpinner = (Spinner) v.findViewById(R.id.spinner_form);
        unitsAddSpinner = (Spinner) v.findViewById(R.id.spinner_units);

        if (apiCheck != 1) {
            getUnits();
        }
        if (checkForms != 1) {
            getFoms();
        }

        Button Yes = (Button) v.findViewById(R.id.btn_yes);
        Yes.setText("Add");
        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so a name of only spaces counts as empty in
                // validateNewMed.
                medNameNeew = et_medName.getText().toString().trim();
                stregnthNew = et_stregth.getText().toString().trim();

                validateNewMed();


            }
        });
        Button No = (Button) v.findViewById(R.id.btn_editBooking);
        No.setText("Cancel");
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dailogbox.dismiss();

            }
        });
        dailogbox.show();
    }

    /**
     * A name and a form are required; strength and unit are optional.
     */
    private void validateNewMed() {
        if (medNameNeew.isEmpty()) {
            et_medName.setError("Please enter medicine Name");
        } else if (formNew.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select medicine Form", Toast.LENGTH_SHORT).show();
        } else {
            // The unit is appended after a space. For example, "500" with unit "mg" gives "500
            // mg"; with no unit chosen it gives "500 " and with no strength " mg".
            stregnthNew = stregnthNew + " " + unitNew;
            addNewMed();
        }
    }

    /**
     * Saves the new medicine on the server and, on success, fills the prescription form as if it
     * had been picked from suggestions. Otherwise the dialog stays open with no message.
     */
    private void addNewMed() {
        doctorVm.addMedResults(activity, medNameNeew, formNew, stregnthNew, doctorId).observe(this, addNewMedInDb -> {
            if (addNewMedInDb.getSuccess().equalsIgnoreCase("1")) {
                // Setting the name fires the text watcher, which only starts a search for a
                // non-empty name. drugId and strength are assigned after it, so the new values
                // stay in place.
                drugNameCompleteTextView.setText(medNameNeew);
                Toast.makeText(activity, addNewMedInDb.getMessage(), Toast.LENGTH_SHORT).show();

                // The server-assigned id becomes the drug id sent by addMedicines.
                drugId = addNewMedInDb.getDetails().getId();
                formStr = formNew;
                form.setText(formNew);
                strenghtStr = stregnthNew;


                dailogbox.dismiss();

            }

        });
    }

    private void openKeyword() {
        drugNameCompleteTextView.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(drugNameCompleteTextView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Status "4" closes the booking. On success it opens DoctorMainActivity and finishes every
     * activity in this task, so back cannot return here.
     */
    private void bookingDesicion() {
        doctorVm.acceptRejectResults(activity, getBookingId, "4").observe(this, acceptRejectRequestPojo -> {
            if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                startActivity(new Intent(activity, DoctorMainActivity.class));
                // The completed-appointment flag is set only when the singleton holds a non-empty
                // booking id.
                if (!App.getSingleTonModel().getBookingId().equalsIgnoreCase("")) {
                    App.getSingleTonModel().setCompleteCheckAppointment("1");
                }
                finishAffinity();

            } else {
                Toast.makeText(activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads units into the add-medicine dialog, with "Units" at position 0 standing for no unit;
     * position i maps to details[i-1].
     */
    private void getUnits() {
        doctorVm.getUnitsResults(activity).observe(this, getUnitsPojo -> {
            if (getUnitsPojo.getSuccess().equalsIgnoreCase("1")) {
                unitsArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);

                unitsArrayAdapter.add("Units");
                for (int i = 0; i < getUnitsPojo.getDetails().size(); i++) {
                    unitsArrayAdapter.add(getUnitsPojo.getDetails().get(i).getTitle());
                }
                unitsAddSpinner.setAdapter(unitsArrayAdapter);
                unitsAddSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Position 0 leaves unitNew empty, so validateNewMed appends only a space.
                        if (i == 0) {

                            unitNew = "";
                        } else {

                            unitNew = getUnitsPojo.getDetails().get(i - 1).getTitle();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });

            } else {
                Toast.makeText(activity, "Can't fetch units", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads medicine forms into the add-medicine dialog, with "Select Form" at position 0; the
     * form is the only spinner value validateNewMed requires.
     */
    private void getFoms() {
        doctorVm.getFormsResults(activity).observe(this, getFormPojo -> {
            if (getFormPojo.getSuccess().equalsIgnoreCase("1")) {
                formArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);

                formArrayAdapter.add("Select Form");
                for (int i = 0; i < getFormPojo.getDetails().size(); i++) {
                    formArrayAdapter.add(getFormPojo.getDetails().get(i).getGenericName());
                }
                formsAddSpinner.setAdapter(formArrayAdapter);
                formsAddSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Choosing the placeholder clears formNew, which makes validateNewMed
                        // reject the entry.
                        if (i == 0) {

                            formNew = "";
                        } else {
                            formNew = getFormPojo.getDetails().get(i - 1).getGenericName();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {


                    }
                });

            } else {
                Toast.makeText(activity, "Can't fetch forms", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends busy status "0" for the logged-in doctor and ignores the response.
     */
    private void setBuzyStatus() {
        ViewModelProviders.of(this).get(RegisterVm.class).setBusySttaus(activity, App.getSharedPre().getProfileModel().getDetails().getId(), "0").observe(this, listMap -> {

        });

    }

    // if emergency call rejected
    private void bookingDesicionReject() {
        // Status "2" rejects the emergency booking. On success the emergency flag is cleared and
        // back, with backCheck already true, finishes the activity.
        ViewModelProviders.of(this).get(DoctorVm.class).acceptRejectResults(activity, getBookingId, "2").observe(this, acceptRejectRequestPojo -> {
            if (acceptRejectRequestPojo.getSuccess().equalsIgnoreCase("1")) {
                App.getSingleTonModel().setEmergencyCheck("");
                onBackPressed();
            } else {
                // On failure backCheck is reset, so the next back press asks for confirmation
                // again rather than leaving without a rejected booking.
                backCheck = false;
                Toast.makeText(activity, acceptRejectRequestPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
