/*
 * Loads and edits one user's bank details through RegisterVm. On start it fetches saved details;
 * if the fetch reports success it fills the form and leaves it locked, otherwise it unlocks the
 * form for entry. The submit button has two modes told apart only by its text: showing the edit
 * string it unlocks the fields, otherwise it validates every field and sends an update. A
 * successful update locks the form again and restores the edit text. The account type comes from a
 * spinner whose selection is mirrored into acc_Type.
 */
package com.norvania.careenzo.aMajorModules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetbankDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddBankDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText holdName, bankName, branchName, accountNum, ifscCode, tv_accountNumRe, emailE;
    private ImageView bankArrow;
    private TextView heading;
    private Button btnSave;
    private String holderStr, bankStr, branchStr, accountStr, ifscStr, emailStr;
    private RegisterVm registerVml;
    /**
     * Read when the instance is constructed, before onCreate, so a stored profile with details
     * must already exist or construction fails.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String userType = "user";
    private Activity activity = this;
    private String acc_Type = "";
    /**
     * Index 0 is a placeholder; its text is never sent, and the spinner listener maps it to an
     * empty acc_Type.
     */
    String[] listAccountType = {"Select account type", "Saving Account", "Current Account"};
    Spinner spinnerAccountTYpe;
    ArrayAdapter<String> spinnerDataArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_details);

        registerVml = ViewModelProviders.of(this).get(RegisterVm.class);
        findIds();
        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("1")) {
            userType = "doctor";
        }
        getBankDetails();

        spinnerDataArrayAdapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_1);
        spinnerDataArrayAdapter.addAll(listAccountType);
        spinnerAccountTYpe.setAdapter(spinnerDataArrayAdapter);
        // Starts locked to match the read-only state; edit() unlocks it together with the text
        // fields.
        spinnerAccountTYpe.setEnabled(false);

        spinnerAccountTYpe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a real entry, for example index 2, sets acc_Type to "Current Account";
                // the placeholder clears it so validation rejects it.
                if (i != 0) {
                    acc_Type = listAccountType[i];
                } else {
                    acc_Type = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void findIds() {
        bankArrow = findViewById(R.id.iv_tb__doc_backarrow);
        bankArrow.setVisibility(View.VISIBLE);
        bankArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(getString(R.string.bankDetails));
        heading.setVisibility(View.VISIBLE);
        btnSave = findViewById(R.id.btn_submit);
        btnSave.setOnClickListener(this);
        holdName = findViewById(R.id.tv_holderName);
        bankName = findViewById(R.id.tv_bankName);
        branchName = findViewById(R.id.tv_branchName);
        accountNum = findViewById(R.id.tv_accountNum);
        ifscCode = findViewById(R.id.tv_ifscCode);
        tv_accountNumRe = findViewById(R.id.tv_accountNumRe);
        emailE = findViewById(R.id.tv_emailEt);
        spinnerAccountTYpe = findViewById(R.id.spinnerAccountTYpe);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.btn_submit:
                // The button text is the only mode flag: edit12 is set after a successful save,
                // submit2 by edit(), so renaming either string resource changes which branch runs.
                if (btnSave.getText().toString().equalsIgnoreCase(getString(R.string.
                        edit12))) {
                    edit();
                } else {
                    emailStr = emailE.getText().toString();
                    holderStr = holdName.getText().toString();
                    bankStr = bankName.getText().toString();
                    branchStr = branchName.getText().toString();
                    accountStr = accountNum.getText().toString();
                    ifscStr = ifscCode.getText().toString();

                    // Every field must be non-empty, the email must match the pattern, an account
                    // type must be chosen, and both account number entries must be equal ignoring
                    // case, so "12ab" and "12AB" pass.
                    if (!acc_Type.equalsIgnoreCase("") && !emailStr.isEmpty() && emailValidator(emailStr) && !holderStr.isEmpty() && !bankStr.isEmpty()
                            && !branchStr.isEmpty() && !accountStr.isEmpty() && !ifscStr.isEmpty() && !tv_accountNumRe.getText().toString().isEmpty()
                            && accountStr.equalsIgnoreCase(tv_accountNumRe.getText().toString())) {
                        updateBankDetails();

                    } else {
                        // The error checks are independent ifs, so every faulty field is flagged
                        // in one tap instead of stopping at the first.
                        if (emailStr.isEmpty() || !emailValidator(emailStr)) {
                            if (emailStr.isEmpty()) {
                                emailE.setError("Field Required");
                            } else {
                                emailE.setError("Please write proper format");
                            }
                        }

                        if (acc_Type.equalsIgnoreCase("")) {
                            Toast.makeText(activity, "Please select account type", Toast.LENGTH_SHORT).show();
                        }
                        if (holderStr.isEmpty()) {
                            holdName.setError("Field Required");
                        }
                        if (bankStr.isEmpty()) {
                            bankName.setError("Field Required");
                        }
                        if (branchStr.isEmpty()) {
                            branchName.setError("Field Required");
                        }
                        if (accountStr.isEmpty()) {
                            accountNum.setError("Field Required");
                        }
                        if (ifscStr.isEmpty()) {
                            ifscCode.setError("Field Required");
                        }

                        // A mismatch is reported only when the re-entry is non-empty, so an empty
                        // re-entry shows "Field required" rather than a mismatch.
                        if (tv_accountNumRe.getText().toString().isEmpty()) {
                            tv_accountNumRe.setError("Field required");
                        } else if (!accountStr.equalsIgnoreCase(tv_accountNumRe.getText().toString())) {
                            tv_accountNumRe.setError("Account no. mismatch");
                        }
                    }

                }

                break;

        }
    }

    /**
     * Unlocks every input and relabels the button to submit2, which switches onClick into
     * validate-and-save mode.
     */
    private void edit() {
        holdName.setEnabled(true);
        bankName.setEnabled(true);
        branchName.setEnabled(true);
        accountNum.setEnabled(true);
        tv_accountNumRe.setEnabled(true);
        ifscCode.setEnabled(true);
        emailE.setEnabled(true);
        spinnerAccountTYpe.setEnabled(true);
        btnSave.setText(getString(R.string.submit2));
    }

    private void updateBankDetails() {

        registerVml.updatebankResults(activity, userId, userType, bankStr, accountStr, branchStr, holderStr, ifscStr, emailStr, acc_Type).observe(AddBankDetailsActivity.this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {

                // The response is a raw map; success equal to "1" relocks the form, and the
                // server's message is shown whether or not the save worked.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    holdName.setEnabled(false);
                    bankName.setEnabled(false);
                    branchName.setEnabled(false);
                    accountNum.setEnabled(false);
                    ifscCode.setEnabled(false);
                    tv_accountNumRe.setEnabled(false);
                    emailE.setEnabled(false);
                    spinnerAccountTYpe.setEnabled(false);

                    btnSave.setText(getString(R.string.edit12));
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getBankDetails() {

        registerVml.getBankResults(activity, userId, userType).observe(AddBankDetailsActivity.this, new Observer<GetbankDetailsPojo>() {
            @Override
            public void onChanged(GetbankDetailsPojo getbankDetails) {

                // Only the first entry of details is shown; on success every field, including the
                // account number re-entry, is filled from it.
                if (getbankDetails.getSuccess().equalsIgnoreCase("1")) {

                    holdName.setText(getbankDetails.getDetails().get(0).getHolderName());
                    bankName.setText(getbankDetails.getDetails().get(0).getBankName());
                    branchName.setText(getbankDetails.getDetails().get(0).getBranchName());
                    accountNum.setText(getbankDetails.getDetails().get(0).getAccNumber());
                    tv_accountNumRe.setText(getbankDetails.getDetails().get(0).getAccNumber());
                    ifscCode.setText(getbankDetails.getDetails().get(0).getIfsc());
                    emailE.setText(getbankDetails.getDetails().get(0).getEmail());
                    // Chooses the spinner entry whose text equals the stored type ignoring case;
                    // setSelection fires the listener, which sets acc_Type, and an unknown type
                    // leaves the current selection.
                    for (int i = 0; i < listAccountType.length; i++) {
                        if (listAccountType[i].equalsIgnoreCase(getbankDetails.getDetails().get(0).getAccType())) {
                            spinnerAccountTYpe.setSelection(i);
                        }
                    }

                } else {

                    // Any non-success answer is treated as no saved details, so the form opens
                    // unlocked for first entry.
                    edit();
                }
            }
        });
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
