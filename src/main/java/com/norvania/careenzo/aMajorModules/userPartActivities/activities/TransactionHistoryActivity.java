/*
 * Shows the signed-in user's payment history in a list. onCreate sets up the toolbar and list.
 * setups then asks AppointmentVm for the transaction history of the id held in the app's stored
 * profile, and observes the returned LiveData with this activity as lifecycle owner. Each emission
 * either puts a fresh AdapterPaymentHistory on the list or shows the server's message as a toast.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPaymentHistory;
import com.norvania.careenzo.pojoClasses.GetTransactionHistoryPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.AppointmentVm;

public class TransactionHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
private TextView heading;
private RecyclerView rc_payment_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        // findIds must run before setups, because the observer set up there writes to
        // rc_payment_history, which is only assigned in findIds.
        findIds();
        setups();
    }

    private void findIds() {

        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText(getString(R.string.transHistory));
        rc_payment_history = findViewById(R.id.rc_payment_history);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_tb__doc_backarrow) {
            onBackPressed();

        }
    }

    private void setups(){

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is handed back after a configuration change such as rotation.
        AppointmentVm appointmentVm=ViewModelProviders.of(this).get(AppointmentVm.class);
        appointmentVm.getTransactionHistoryResults(this, App.getSharedPre().getProfileModel().getDetails().getId()).observe(this, new Observer<GetTransactionHistoryPojo>() {
            @Override
            public void onChanged(GetTransactionHistoryPojo getTransactionHistoryPojo) {

                // Only a success flag of "1" counts as success (case is ignored). Any other value,
                // including "0", falls through to the toast with the server message.
                if(getTransactionHistoryPojo.getSuccess().equalsIgnoreCase("1")){
                    // A new adapter is built on every successful emission instead of updating the
                    // one already attached.
                    AdapterPaymentHistory adapterPaymentHistory=new AdapterPaymentHistory(TransactionHistoryActivity.this,getTransactionHistoryPojo.getData());
                    rc_payment_history.setAdapter(adapterPaymentHistory);
                }
                else{
                    Toast.makeText(TransactionHistoryActivity.this,getTransactionHistoryPojo.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
