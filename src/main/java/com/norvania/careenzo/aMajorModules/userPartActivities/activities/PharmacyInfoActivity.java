/*
 * Shows the pharmacy items and grand total returned for the user id in the stored profile, and
 * lets the user add more items or go on to pay. onCreate obtains CartVm, binds the views, and
 * calls getCartDetails. A successful result fills the list, the total text and priceTotal. The
 * Next button passes priceTotal to PayActivity, the add button opens PharmacyListActivity, and
 * onResume resets both buttons to the outlined style.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPharmacyOrder;
import com.norvania.careenzo.pojoClasses.GetPharMedicinsDetailPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;

public class PharmacyInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView myCart, grandTotal, userName, userPhone, userAddress;
    private ImageView backarrow;
    private RecyclerView pharmacyListRecyclerView;
    private AdapterPharmacyOrder adapterPharmacyOrder;
    private Button btn_next, addbtn;
    /**
     * Evaluated when the activity object is constructed, before onCreate, so the profile must
     * already be in shared preferences by then.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private String userrId;


    private CartVm cartVm;
    /**
     * Stays null until a successful result arrives; pressing Next before then sends a null "price"
     * extra.
     */
    private String priceTotal;
    private Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_info);
        activity = PharmacyInfoActivity.this;
        cartVm = ViewModelProviders.of(this).get(CartVm.class);
        findIds();
        // getCartDetails is called only here, so coming back to this screen does not request the
        // items again.
        getCartDetails();
        backarrow.setVisibility(View.VISIBLE);
    }

    private void findIds() {
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backmymeds);
        backarrow.setOnClickListener(this);
        myCart = findViewById(R.id.tv_tb_myCart);
        myCart.setVisibility(View.VISIBLE);
        myCart.setText(R.string.orderDetails);

        addbtn = findViewById(R.id.bt_addbtn_pharmacyinfo);
        addbtn.setOnClickListener(this);
        pharmacyListRecyclerView = findViewById(R.id.rv_pharmacy_list);
        grandTotal = findViewById(R.id.tv_gradeTotal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_addbtn_pharmacyinfo:
                addbtn.setTextColor(getResources().getColor(R.color.white));
                addbtn.setBackgroundResource(R.drawable.buttonshapeblue);
                btn_next.setTextColor(getResources().getColor(R.color.blue));
                btn_next.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                Intent intent1 = new Intent(PharmacyInfoActivity.this,PharmacyListActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_next:
                btn_next.setTextColor(getResources().getColor(R.color.white));
                btn_next.setBackgroundResource(R.drawable.buttonshapeblue);
                addbtn.setTextColor(getResources().getColor(R.color.blue));
                addbtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                Intent intent2 = new  Intent(PharmacyInfoActivity.this,PayActivity.class);
                // The price is the display string built in getCartDetails. For a total of 12 it is
                // " $ 12", without the ".0" the on-screen total adds.
                intent2.putExtra("price", priceTotal);
                startActivity(intent2);
                break;
            case R.id.iv_tb_backmymeds:
                onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addbtn.setTextColor(getResources().getColor(R.color.blue));
        addbtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        btn_next.setTextColor(getResources().getColor(R.color.blue));
        btn_next.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
    }

    private void getCartDetails() {
        // On success "1" a new AdapterPharmacyOrder over the returned details replaces any earlier
        // one. Any other value shows the server message in a toast and leaves the list and total
        // unchanged.
        cartVm.getPharmacyResults(activity, userId).observe(this, new Observer<GetPharMedicinsDetailPojo>() {
            @Override
            public void onChanged(GetPharMedicinsDetailPojo getPharMedicinsDetailPojo) {
                if (getPharMedicinsDetailPojo.getSuccess().equalsIgnoreCase("1")) {
                    adapterPharmacyOrder = new AdapterPharmacyOrder(activity, getPharMedicinsDetailPojo.getDetails());
                    pharmacyListRecyclerView.setAdapter(adapterPharmacyOrder);
                    // With a total of 12 and 3 items this reads "$12.0 (3 qty)". The ".0" is
                    // appended as text, and only to a total that has no decimals.
                    String totalAmount = String.valueOf(getPharMedicinsDetailPojo.getTotalAmount());
                    grandTotal.setText("$" + totalAmount + (totalAmount.contains(".") ? "" : ".0") + " (" + getPharMedicinsDetailPojo.getAllQuantity() + " qty" + ")");
                    priceTotal = " $ " + getPharMedicinsDetailPojo.getTotalAmount();
                } else {
                    Toast.makeText(PharmacyInfoActivity.this, getPharMedicinsDetailPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
