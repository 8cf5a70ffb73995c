/*
 * Shows a doctor's transaction history and wallet balance, and runs a withdrawal flow. onCreate
 * loads the transaction list, and onResume reloads the balance into doubleAbmount. The withdraw
 * button then runs a chain of ViewModel results: getMinAmount stores the minimum in
 * withdrawalAmount, getBankDetails checks for bank details, and then either withDrawDailog or
 * addBankDetaisl runs. The withdraw dialog checks the typed amount against the two stored numbers
 * before withAmount submits it. Both numbers are set by asynchronous callbacks, so each check uses
 * whatever value arrived most recently.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.AddBankDetailsActivity;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.AdapterDoctorPayment;
import com.norvania.careenzo.pojoClasses.GetDoctorTransactionHistoryPojo;
import com.norvania.careenzo.pojoClasses.GetbankDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.RegisterVm;

import java.util.Map;

public class PaymentDocActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the activity as an Activity so the anonymous observers and listeners below can pass it
     * as a context without qualifying `this`.
     */
    private Activity activity = PaymentDocActivity.this;
    private ProgressBar progressBar;
    private RecyclerView paymentRv;
    private ImageView backArrow;
    private TextView heading;
    private RegisterVm registerVm;
    /**
     * userType starts as "user" and onCreate switches it to "doctor" for profile type "1". It is
     * sent with the bank-details and withdraw requests, but the wallet-balance request always
     * sends "doctor".
     */
    private String userId, getBalanceStr = "", userType = "user";
    private Button btn_withdraw;
    private TextView tv_balance;
    private AdapterDoctorPayment adapterDoctorPayment;
    private String finalAmount = ""; // entered amount as string
    /**
     * doubleAbmount is the last wallet balance loaded and starts at 0.0. withdrawalAmount is the
     * server's minimum withdrawal. withDrawEnterAmount is the amount parsed from the dialog.
     */
    private Double doubleAbmount = 0.0, withdrawalAmount=0.0,withDrawEnterAmount=0.0;
    /**
     * dailogbox holds the add-bank-details prompt and alertDialog holds the withdraw dialog, so
     * each one's buttons and withAmount can dismiss the right dialog later.
     */
    private AlertDialog dailogbox,alertDialog;

    /**
     * userId is read when the instance is constructed, before onCreate runs, so the chained calls
     * expect a stored profile with details to exist already.
     */
    public PaymentDocActivity() {
        userId = App.getSharedPre().getProfileModel().getDetails().getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymen_usert);
        registerVm = ViewModelProviders.of(this).get(RegisterVm.class);
        findIds();
        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("1")) {
            userType = "doctor";
        }
        getTransactions();
    }

    /**
     * Builds a new adapter from the returned details only when success is "1". On any other result
     * the list keeps whatever it showed before.
     */
    private void getTransactions() {
        registerVm.getDocTransactionResults(activity, userId).observe(this, new Observer<GetDoctorTransactionHistoryPojo>() {
            @Override
            public void onChanged(GetDoctorTransactionHistoryPojo pojo) {
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    adapterDoctorPayment = new AdapterDoctorPayment(activity, pojo.getDetails());
                    paymentRv.setLayoutManager(new LinearLayoutManager(activity));
                    paymentRv.setAdapter(adapterDoctorPayment);
                }
            }
        });
    }

    /**
     * Parses walletAmount into doubleAbmount: "250.50" shows as "250.50" and stores 250.5. On
     * failure the label shows the "na" string and doubleAbmount keeps its previous value, which
     * starts at 0.0. A non-numeric walletAmount would make parseDouble throw.
     */
    private void getWalletBalance() {
        progressBar.setVisibility(View.VISIBLE);
        registerVm.walletBalResults(activity, userId, "doctor").observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    progressBar.setVisibility(View.GONE);
                    getBalanceStr = map.get("walletAmount").toString();
                    tv_balance.setText(getBalanceStr);
                    doubleAbmount = Double.parseDouble(getBalanceStr);
                } else {
                    progressBar.setVisibility(View.GONE);
                    tv_balance.setText(getString(R.string.na));
                }
            }
        });
    }

    /**
     * Binds the toolbar and list views and routes back-arrow and withdraw clicks to onClick.
     */
    private void findIds() {
        progressBar = findViewById(R.id.progressBar);
        paymentRv = findViewById(R.id.payment_rv);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        btn_withdraw = findViewById(R.id.btn_withdraw);
        btn_withdraw.setOnClickListener(this);
        tv_balance = findViewById(R.id.tv_balance);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("My Payments");
    }

    /**
     * Dispatches on the clicked view's id. The withdraw button does not open a dialog directly; it
     * starts the minimum-amount lookup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.btn_withdraw: {
                getMinAmount();
            }
            break;
        }
    }

    /**
     * The balance is refreshed on every resume, including the return from AddBankDetailsActivity,
     * so the withdraw checks use a fresh doubleAbmount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWalletBalance();

    }

    /**
     * A success of "1" means bank details exist, so the withdraw dialog opens. Any other result
     * opens the add-bank prompt along with a toast.
     */
    private void getBankDetails() {
        registerVm.getBankResults(activity, userId, userType).observe(this, new Observer<GetbankDetailsPojo>() {
            @Override
            public void onChanged(GetbankDetailsPojo pojo) {
                if (pojo.getSuccess().equalsIgnoreCase("1")) {
                    withDrawDailog();
                } else {
                    addBankDetaisl();
                    Toast.makeText(activity, "Please Add your bank detail first", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the trimmed string exactly as typed, not the parsed double. The server message is
     * toasted on every result. Only on success are the balance and history reloaded and the
     * withdraw dialog dismissed.
     */
    private void withAmount(String amount) {
        registerVm.withdrawResults(activity, userId, amount, userType).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    getWalletBalance();
                    getTransactions();
                    alertDialog.dismiss();
                }
                Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Inflates the shared withdraw layout into a new dialog each time and stores it in
     * alertDialog. Touching outside the dialog does not dismiss it.
     */
    private void withDrawDailog() {
        View addCradview = LayoutInflater.from(activity).inflate(R.layout.dailog_withdraw_money, null);
        alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(addCradview);
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tvDailogShow = addCradview.findViewById(R.id.tv_text);
        tvDailogShow.setText("Withdraw Money");
        EditText amountEt = addCradview.findViewById(R.id.et_amount);
        Button btnYes = addCradview.findViewById(R.id.btn_yes);
        btnYes.setText("Withdraw");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAmount = amountEt.getText().toString().trim();
                // Empty input sets a field error. Text that parseDouble rejects, such as "abc",
                // sets the same error and returns without sending anything.
                if (!finalAmount.equalsIgnoreCase("") && !finalAmount.isEmpty()) {
                    try {
                        withDrawEnterAmount = Double.parseDouble(finalAmount);
                    } catch (NumberFormatException e) {
                        amountEt.setError("Please enter amount");
                        return;
                    }
                    // Accepts only amounts from withdrawalAmount up to doubleAbmount, inclusive.
                    // With a minimum of 100 and a balance of 250.5, entering 50 gives the minimum
                    // toast, 300 gives the maximum toast, and 120 calls withAmount("120").
                    if (withDrawEnterAmount >= withdrawalAmount) {
                        if (withDrawEnterAmount <= doubleAbmount) {
                            withAmount(finalAmount);
                        } else {
                            Toast.makeText(activity, "Amount should be equal or less then "+String.valueOf(doubleAbmount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "You can only withdraw amount greater then " + String.valueOf(withdrawalAmount), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    amountEt.setError("Please enter amount");
                }
            }
        });
        Button btnNo = addCradview.findViewById(R.id.btn_editBooking);
        btnNo.setText("Cancel");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Reuses the withdraw layout with the ll_linear section hidden, turning it into a simple
     * confirm prompt. Add opens AddBankDetailsActivity and closes the prompt.
     */
    private void addBankDetaisl() {
        View addCradview = LayoutInflater.from(activity).inflate(R.layout.dailog_withdraw_money, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(addCradview);
        dailogbox.setCanceledOnTouchOutside(false);
        TextView tvDailogShow = addCradview.findViewById(R.id.tv_text);
        tvDailogShow.setText("Add Bank details");
        View linerHide = addCradview.findViewById(R.id.ll_linear);
        linerHide.setVisibility(View.GONE);
        EditText amountEt = addCradview.findViewById(R.id.et_amount);
        Button btnYes = addCradview.findViewById(R.id.btn_yes);
        btnYes.setText("Add");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, AddBankDetailsActivity.class));
                dailogbox.dismiss();
            }
        });
        Button btnNo = addCradview.findViewById(R.id.btn_editBooking);
        btnNo.setText("Cancel");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogbox.dismiss();
            }
        });
        dailogbox.show();
    }
    /**
     * Parses the server minimum into withdrawalAmount and compares it with the last loaded
     * balance. For example, a minimum of 100 and a balance of 80 shows a toast and stops. A result
     * other than "1" does nothing.
     */
    private void getMinAmount(){
        registerVm.minAmountResults(activity).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                if (map.get("success").toString().equalsIgnoreCase("1")){
                    withdrawalAmount=Double.parseDouble(map.get("amount").toString());
                    if (doubleAbmount>=withdrawalAmount){
                        getBankDetails();
                    }else{
                        Toast.makeText(activity, "You can only withdraw amount greater then "+String.valueOf(withdrawalAmount), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
