/*
 * Collects the delivery type and payment method for a lab-test order, then submits the order and
 * opens the thank-you screen. onCreate reads the order context (lab, test, type ids and, when
 * flagged, doctor and request ids) from App's singleton model. Button taps go through onClick to
 * helpers that set deliveryType and payment_type. validate needs both before takeLabOrder sends
 * everything through LabUserVm. The address comes from CartVm's last saved address, from the
 * profile, or from the singleton when EditDeliveryAddressActivity has set its flag; onResume
 * copies that address in after each return.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetLastAddPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;
import com.norvania.careenzo.viewModel.LabUserVm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayLabOrderActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView pay, userName, userAddress, userPhone, priceTag;
    private Button changeBtn, cardBtn, payPalBtn, codBtn, btnProceed, pichUp, homeDelivery, btn_confirm_pay;
    private Spinner spinner1, spinner2;
    private LinearLayout cardMethodLinearLayout, codLinearLayout, addressLinearLayout;
    private View viewLine;
    private CartVm cartVm;
    private LabUserVm labUserVm;
    private File storeImage;
    private String[] listMethodaa = {"COD", "Card", "payPal"};
    private Activity activity = this;
    private String instructions = "";
    /**
     * Empty until a delivery button is tapped: pickUpbtn sets "1" and homeBtn sets "2". validate
     * refuses to submit while it is empty.
     */
    private String deliveryType = "";
    /**
     * Only codMethod assigns this ("1"). The card and PayPal branches restyle buttons and show a
     * toast without touching it.
     */
    private String payment_type = "";
    /**
     * Stays empty unless onResume copies the singleton's address id or getLastAddress succeeds. It
     * is sent with the order whatever the delivery type.
     */
    private String addressId = "";
    private String labId, testId, type, testType;
    /**
     * requestId and doctorId stay empty unless the singleton's doctorIdCheck is "1"; they are
     * passed to the order as they stand.
     */
    private String requestId = "";
    /**
     * Evaluated when the activity object is constructed, before onCreate, so a stored profile with
     * details must already exist.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private Boolean imageCheck = false;
    private String prescrptionImage = "";
    private String doctorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Both ViewModels are scoped to this activity, so they survive configuration changes along
        // with its observers.
        cartVm = ViewModelProviders.of(this).get(CartVm.class);
        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);
        labId = App.getSingleTonModel().getLabId();
        testId = App.getSingleTonModel().getTestId();
        testType = App.getSingleTonModel().getType();
        type = App.getSingleTonModel().getTestTypeP();
        // The flags are compared with equalsIgnoreCase on the returned value, so the singleton
        // must hold non-null strings here.
        if (App.getSingleTonModel().getDoctorIdCheck().equalsIgnoreCase("1")) {
            doctorId = App.getSingleTonModel().getDoctorId();
            requestId = App.getSingleTonModel().getRequestId();
        }
        if (App.getSingleTonModel().getRxStatus().equalsIgnoreCase("1")) {
            imageCheck = true;
            prescrptionImage = App.getSingleTonModel().getPrescriptionImage();
        }
        // Must run before the next lines, because pay and backarrow are only assigned inside
        // findIds.
        findIds();
        pay.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);

        // Month values "01" to "12" for spinner1. The second list holds "19" to "31" for spinner2.
        List<String> list = new ArrayList<String>();
        list.add("01");
        list.add("02");
        list.add("03");
        list.add("04");
        list.add("05");
        list.add("06");
        list.add("07");
        list.add("08");
        list.add("09");
        list.add("10");
        list.add("11");
        list.add("12");

        List<String> list1 = new ArrayList<String>();
        list1.add("19");
        list1.add("20");
        list1.add("21");
        list1.add("22");
        list1.add("23");
        list1.add("24");
        list1.add("25");
        list1.add("26");
        list1.add("27");
        list1.add("28");
        list1.add("29");
        list1.add("30");
        list1.add("31");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner1.setAdapter(dataAdapter);
        spinner2.setAdapter(dataAdapter1);
    }

    /**
     * Binds the views and registers this activity as the click listener for every button that
     * onClick handles.
     */
    private void findIds() {

        homeDelivery = findViewById(R.id.btn_homedelivery);
        homeDelivery.setOnClickListener(this);
        pichUp = findViewById(R.id.btn_pickUp);
        pichUp.setOnClickListener(this);
        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        btn_confirm_pay = findViewById(R.id.bttn_confirm_pay);
        btn_confirm_pay.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backmymeds);
        backarrow.setOnClickListener(this);
        pay = findViewById(R.id.tv_tb_pay);
        changeBtn = findViewById(R.id.btn_change);
        cardBtn = findViewById(R.id.btn_card);
        payPalBtn = findViewById(R.id.btn_payPal);
        codBtn = findViewById(R.id.btn_cod);
        cardBtn.setOnClickListener(this);
        payPalBtn.setOnClickListener(this);
        codBtn.setOnClickListener(this);
        cardMethodLinearLayout = findViewById(R.id.ll_cardMethod);
        codLinearLayout = findViewById(R.id.ll__cod);
        addressLinearLayout = findViewById(R.id.ll_addressFeilds);
        changeBtn.setOnClickListener(this);
        priceTag = findViewById(R.id.tv_pay);
        // The amount comes from the launching Intent's "price" extra and is appended to the pay1
        // string. Without that extra, getStringExtra returns null and the concatenation shows the
        // word null.
        priceTag.setText(getString(R.string.pay1) + getIntent().getStringExtra("price"));
        userName = findViewById(R.id.tv_receiverName);
        userAddress = findViewById(R.id.tv_Receiveraddress);
        userPhone = findViewById(R.id.tv_receiverPhoneNumber);
        viewLine = findViewById(R.id.view_1);
        homeDelivery.setText(R.string.home_collectionq);
        pichUp.setText("Lab Appointment");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Each case handles one button registered in findIds.
        switch (v.getId()) {

            case R.id.bttn_confirm_pay:
                // The confirm button is restyled on every tap, even when validate then rejects the
                // input.
                btn_confirm_pay.setBackgroundResource(R.drawable.buttonshapeblue);
                btn_confirm_pay.setTextColor(getResources().getColor(R.color.white));
                validate();
                break;

            case R.id.btn_pickUp:
                pickUpbtn();
                break;

            case R.id.btn_homedelivery:
                homeBtn();
                break;

            case R.id.btn_cod:
                codMethod();
                break;

            case R.id.btn_card:
                cardBtn.setBackgroundResource(R.drawable.blueroundrectangle);
                cardBtn.setTextColor(getResources().getColor(R.color.white));
                payPalBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                payPalBtn.setTextColor(getResources().getColor(R.color.blue));
                codBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                codBtn.setTextColor(getResources().getColor(R.color.blue));
                Toast.makeText(this, "Not working yet", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_payPal:
                payPalBtn.setBackgroundResource(R.drawable.blueroundrectangle);
                payPalBtn.setTextColor(getResources().getColor(R.color.white));
                cardBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                cardBtn.setTextColor(getResources().getColor(R.color.blue));
                codBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                codBtn.setTextColor(getResources().getColor(R.color.blue));
                Toast.makeText(this, "Not working yet", Toast.LENGTH_SHORT).show();
                break;

            case R.id.btn_change:
                // This activity is not finished, so onResume runs on return and picks up the
                // address chosen there.
                startActivity(new Intent(activity, EditDeliveryAddressActivity.class));
                break;

            case R.id.iv_tb_backmymeds:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the address block and marks home collection. The last saved address is fetched only
     * when no address has been chosen on the edit screen, and it is fetched again on every tap.
     */
    private void homeBtn() {
        homeDelivery.setBackgroundResource(R.drawable.buttonshapeblue);
        homeDelivery.setTextColor(getResources().getColor(R.color.white));
        pichUp.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        pichUp.setTextColor(getResources().getColor(R.color.blue));
        addressLinearLayout.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        if (!App.getSingleTonModel().getCheckAddressStatus().equalsIgnoreCase("1")) {
            getLastAddress();
        }
        deliveryType = "2";
    }

    /**
     * Hides the address block, but addressId keeps any value already set and is still sent with
     * the order.
     */
    private void pickUpbtn() {
        pichUp.setBackgroundResource(R.drawable.buttonshapeblue);
        pichUp.setTextColor(getResources().getColor(R.color.white));
        homeDelivery.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        homeDelivery.setTextColor(getResources().getColor(R.color.blue));
        addressLinearLayout.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        deliveryType = "1";
    }

    /**
     * The COD panel is made visible here, and no other branch in this class hides it again.
     */
    private void codMethod() {
        codBtn.setBackgroundResource(R.drawable.blueroundrectangle);
        codBtn.setTextColor(getResources().getColor(R.color.white));
        payPalBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
        payPalBtn.setTextColor(getResources().getColor(R.color.blue));
        cardBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
        cardBtn.setTextColor(getResources().getColor(R.color.blue));
        payment_type = "1";
        codLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so an address already flagged in the singleton
        // shows on first display. Empty address or phone values leave the previous text in place.
        // A country code is joined with a space, e.g. "+44" and "123" give "+44 123".
        if (App.getSingleTonModel().getCheckAddressStatus().equalsIgnoreCase("1")) {
            userName.setText(App.getSingleTonModel().getNameAdd());
            if (!App.getSingleTonModel().getAddressAdd().equalsIgnoreCase("")) {
                userAddress.setText(App.getSingleTonModel().getAddressAdd());
            }
            if (!App.getSingleTonModel().getPhoneNumberAdd().equalsIgnoreCase("")) {
                if (!App.getSingleTonModel().getCcp().equalsIgnoreCase("")) {
                    userPhone.setText(App.getSingleTonModel().getCcp()+" "+App.getSingleTonModel().getPhoneNumberAdd());
                } else {
                    userPhone.setText(App.getSingleTonModel().getPhoneNumberAdd());
                }

            }
            // Overwrites any id set by getLastAddress whenever the flag is "1".
            addressId = App.getSingleTonModel().getAddressId();
        }
    }

    private void takeLabOrder() {
        // The arguments are positional and must match the order getLabOrderResults expects. The
        // confirm button stays disabled until a response arrives.
        btn_confirm_pay.setEnabled(false);
        LiveData<Map> mapLiveData = labUserVm.getLabOrderResults(activity, userId, labId, testId, type, payment_type, "1995-09-06", deliveryType, testType, addressId, "", doctorId, requestId);
        // Each call observes a fresh LiveData tied to this activity's lifecycle. Disabling the
        // button is what stops a second submission while one is pending.
        mapLiveData.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // The response map must contain "success" and "message", or toString throws.
                if (map.get("success").toString().equalsIgnoreCase("1")) {
                    // Clears the doctor context so a later order started from the singleton does
                    // not carry these ids.
                    App.getSingleTonModel().setDoctorIdCheck("");
                    App.getSingleTonModel().setDoctorId("");
                    App.getSingleTonModel().setRequestId("");
                    startActivity(new Intent(activity, ThankYouLabActivity.class));
                    // Finishes this activity and those below it in the task, so going back from
                    // the thank-you screen does not return to this order.
                    finishAffinity();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                } else {
                    btn_confirm_pay.setEnabled(true);
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Delivery type is checked first, so with nothing chosen only the delivery message appears.
     */
    private void validate() {
        if (deliveryType.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select delivery Type", Toast.LENGTH_SHORT).show();
        } else if (payment_type.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select payment method", Toast.LENGTH_SHORT).show();
        } else {
            takeLabOrder();
        }
    }

    /**
     * Fills the receiver fields from the user's last saved address. On success, addressId is set
     * from the response; otherwise setValues uses the profile.
     */
    private void getLastAddress() {

        LiveData<GetLastAddPojo> getLastAddPojoLiveData = cartVm.getLastAddResults(activity, userId, "2");
        getLastAddPojoLiveData.observe(this, new Observer<GetLastAddPojo>() {
            @Override
            public void onChanged(GetLastAddPojo getLastAddPojo) {

                // getSuccess must be non-null. Any value other than "1" falls through to the
                // profile details.
                if (getLastAddPojo.getSuccess().equalsIgnoreCase("1")) {
                    userName.setText(getLastAddPojo.getDetails().getUsername());
                    userAddress.setText(getLastAddPojo.getDetails().getAddress());
                    // Formatted as country code, a space, then phone, the same shape onResume
                    // uses.
                    userPhone.setText(getLastAddPojo.getDetails().getCountryCode()+" "+getLastAddPojo.getDetails().getPhone());
                    addressId = getLastAddPojo.getDetails().getAddressId();
                } else {
                    // No saved address: fall back to the profile details
                    setValues();
                }
            }
        });
    }

    /**
     * Leaves addressId unchanged. The username is always written, while an empty profile address
     * or phone keeps the earlier text. The phone is shown without a country code.
     */
    private void setValues() {

        userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        if (!App.getSharedPre().getProfileModel().getDetails().getAddress().equalsIgnoreCase("")) {
            userAddress.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        }

        if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
            userPhone.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        }

    }
}
