/*
 * Checkout screen for placing an order: the user picks home delivery or pickup, picks a payment
 * method, and confirms. The choices are held in the string fields deliveryType, payment_type and
 * addressId, which the button handlers and address loaders fill in. On confirm, validate requires
 * both delivery type and payment type to be non-empty before uploadPrescreptionSet builds a
 * multipart request and submits it through CartVm.getOrderResults. The shown address comes from
 * the singleton model in onResume, from a server last-address lookup, or from the stored profile
 * as a fallback. A prescription image file is attached when the singleton's Rx status is "1".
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetLastAddPojo;
import com.norvania.careenzo.pojoClasses.OrderDetailsPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btn_confirm_pay, cardBtn, payPalBtn, codBtn, pichUp, homeDelivery, changeBtn;
    private TextView pay, priceTag, userName, userAddress, userPhone;
    private CartVm cartVm;
    private String[] listMethodaa = {"COD", "Card", "payPal"};
    private Spinner spinner1, spinner2;
    private ImageView backarrow;
    private File storeImage;
    /**
     * Held so that anonymous observers and intents can refer to the activity without writing
     * PayActivity.this.
     */
    private Activity activity = this;
    private String instructions = "";
    /**
     * Empty until a delivery button is tapped; homeBtn sets "1" and pickUpbtn sets "2", and
     * validate refuses to submit while it is still empty.
     */
    private String deliveryType = "";
    private LinearLayout cardMethodLinearLayout, codLinearLayout, addressLinearLayout;
    private View viewLine;
    /**
     * Sent as the payment_type form field; codMethod is the only place that sets a non-empty value
     * ("1"), so validate passes only after COD is chosen.
     */
    private String payment_type = "";
    /**
     * Filled by onResume from the singleton or by getLastAddress from the server response; sent
     * as-is, so it may stay empty when neither has supplied an id.
     */
    private String addressId = "";
    /**
     * Evaluated during construction, before onCreate runs, so a stored profile with details must
     * already exist when this activity is created.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * True only when onCreate saw an Rx status of "1"; it decides whether uploadPrescreptionSet
     * attaches a real file or an empty image part.
     */
    private Boolean imageCheck = false;
    private String prescrptionImage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        cartVm = ViewModelProviders.of(PayActivity.this).get(CartVm.class);

        // The Rx flag is read once here, so a later change to the singleton during this screen's
        // life is not picked up.
        if (App.getSingleTonModel().getRxStatus().equalsIgnoreCase("1")) {
            imageCheck = true;
            prescrptionImage = App.getSingleTonModel().getPrescriptionImage();
        }

        // findIds must run before any view field is used, because every view reference is null
        // until it is looked up here.
        findIds();
        pay.setVisibility(View.VISIBLE);
        backarrow.setVisibility(View.VISIBLE);

        // Month values "01" to "12" for the first spinner, shown as two-digit strings.
        List<String> listOfFerDates = new ArrayList<>();
        listOfFerDates.add("01");
        listOfFerDates.add("02");
        listOfFerDates.add("03");
        listOfFerDates.add("04");
        listOfFerDates.add("05");
        listOfFerDates.add("06");
        listOfFerDates.add("07");
        listOfFerDates.add("08");
        listOfFerDates.add("09");
        listOfFerDates.add("10");
        listOfFerDates.add("11");
        listOfFerDates.add("12");

        // Two-digit year values from "19" to "31" for the second spinner.
        List<String> listOfFerYears = new ArrayList<>();
        listOfFerYears.add("19");
        listOfFerYears.add("20");
        listOfFerYears.add("21");
        listOfFerYears.add("22");
        listOfFerYears.add("23");
        listOfFerYears.add("24");
        listOfFerYears.add("25");
        listOfFerYears.add("26");
        listOfFerYears.add("27");
        listOfFerYears.add("28");
        listOfFerYears.add("29");
        listOfFerYears.add("30");
        listOfFerYears.add("31");


        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOfFerDates);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listOfFerYears);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner1.setAdapter(arrayAdapter);

        spinner2.setAdapter(arrayAdapter2);
    }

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
        cardBtn = findViewById(R.id.btn_card);
        payPalBtn = findViewById(R.id.btn_payPal);
        codBtn = findViewById(R.id.btn_cod);
        cardBtn.setOnClickListener(this);
        payPalBtn.setOnClickListener(this);
        codBtn.setOnClickListener(this);
        cardMethodLinearLayout = findViewById(R.id.ll_cardMethod);
        codLinearLayout = findViewById(R.id.ll__cod);
        addressLinearLayout = findViewById(R.id.ll_addressFeilds);
        changeBtn = findViewById(R.id.btn_change);
        changeBtn.setOnClickListener(this);
        priceTag = findViewById(R.id.tv_pay);
        // The label is the pay1 string followed by the "price" extra; if the extra is absent, Java
        // string concatenation appends the text "null".
        priceTag.setText(getString(R.string.pay1)+getIntent().getStringExtra("price"));
        userName = findViewById(R.id.tv_receiverName);
        userAddress = findViewById(R.id.tv_Receiveraddress);
        userPhone = findViewById(R.id.tv_receiverPhoneNumber);
        viewLine = findViewById(R.id.view_1);

    }

    @Override
    public void onClick(View view) {
        // A single listener serves every clickable view, and the switch dispatches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.iv_tb_backmymeds:
                onBackPressed();
                break;
            case R.id.btn_homedelivery:
                homeBtn();
                break;
            case R.id.btn_pickUp:
                pickUpbtn();
                break;
            case R.id.bttn_confirm_pay:
                // The confirm button is restyled before validation, so it shows the pressed style
                // even when validate rejects the input.
                btn_confirm_pay.setBackgroundResource(R.drawable.buttonshapeblue);
                btn_confirm_pay.setTextColor(getResources().getColor(R.color.white));
                validate();
                break;
            case R.id.btn_card:
                cardBtn.setBackgroundResource(R.drawable.blueroundrectangle);
                cardBtn.setTextColor(getResources().getColor(R.color.white));
                payPalBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                payPalBtn.setTextColor(getResources().getColor(R.color.blue));
                codBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                codBtn.setTextColor(getResources().getColor(R.color.blue));
                // Card only changes the button styling and clears payment_type. Only codMethod assigns a code.
                payment_type = "";
                Toast.makeText(this, "Not working yet", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_payPal:
                payPalBtn.setBackgroundResource(R.drawable.blueroundrectangle);
                payPalBtn.setTextColor(getResources().getColor(R.color.white));
                cardBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                cardBtn.setTextColor(getResources().getColor(R.color.blue));
                codBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
                codBtn.setTextColor(getResources().getColor(R.color.blue));
                payment_type = "";
                Toast.makeText(this, "Not working yet", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_cod:
                codMethod();
                break;
            case R.id.btn_change:
                // After the edit screen returns, onResume reads the chosen address back from the
                // singleton model.
                startActivity(new Intent(activity, EditDeliveryAddressActivity.class));
                break;
        }
    }

    private void homeBtn() {
        homeDelivery.setBackgroundResource(R.drawable.buttonshapeblue);
        homeDelivery.setTextColor(getResources().getColor(R.color.white));
        pichUp.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        pichUp.setTextColor(getResources().getColor(R.color.blue));
        addressLinearLayout.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        // The server lookup is skipped when the singleton already reports a chosen address with
        // status "1", because onResume has filled the fields from it.
        if (!App.getSingleTonModel().getCheckAddressStatus().equalsIgnoreCase("1")) {
            getLastAddress();
        }

        deliveryType = "1";
    }

    private void pickUpbtn() {
        pichUp.setBackgroundResource(R.drawable.buttonshapeblue);
        pichUp.setTextColor(getResources().getColor(R.color.white));
        homeDelivery.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        homeDelivery.setTextColor(getResources().getColor(R.color.blue));
        // Hiding the address block leaves addressId unchanged, so any id set earlier is still sent
        // with a pickup order.
        addressLinearLayout.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        deliveryType = "2";
    }

    private void codMethod() {
        codBtn.setBackgroundResource(R.drawable.blueroundrectangle);
        codBtn.setTextColor(getResources().getColor(R.color.white));
        payPalBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
        payPalBtn.setTextColor(getResources().getColor(R.color.blue));
        cardBtn.setBackgroundResource(R.drawable.blueroundrectangleoutline);
        cardBtn.setTextColor(getResources().getColor(R.color.blue));
        // "1" is the only payment code this screen produces, and it marks cash on delivery.
        payment_type = "1";
        codLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from EditDeliveryAddressActivity; status "1"
        // means the singleton holds an address to show.
        if (App.getSingleTonModel().getCheckAddressStatus().equalsIgnoreCase("1")) {
            userName.setText(App.getSingleTonModel().getNameAdd());
            // An empty singleton address or phone leaves whatever text the field already holds.
            if (!App.getSingleTonModel().getAddressAdd().equalsIgnoreCase("")) {
                userAddress.setText(App.getSingleTonModel().getAddressAdd());
            }
            if (!App.getSingleTonModel().getPhoneNumberAdd().equalsIgnoreCase("")) {
                // When a country code is present, it is joined to the number with one space, for
                // example "+1" and "5551234" give "+1 5551234".
                if (!App.getSingleTonModel().getCcp().equalsIgnoreCase("")) {
                    userPhone.setText(App.getSingleTonModel().getCcp() + " " + App.getSingleTonModel().getPhoneNumberAdd());
                } else {
                    userPhone.setText(App.getSingleTonModel().getPhoneNumberAdd());
                }
            }
            addressId = App.getSingleTonModel().getAddressId();
        }
    }

    private void uploadPrescreptionSet() {


        MultipartBody.Part imgRegister = null;
        // With an image, the part is named "image" and carries the file named by the stored path;
        // otherwise an empty "image" part is still sent, so the form always has that field.
        if (imageCheck) {
            storeImage = new File(String.valueOf(prescrptionImage));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), storeImage);
            imgRegister = MultipartBody.Part.createFormData("image", storeImage.getName(), requestFile);
        } else {
            imgRegister = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        }

        // Each scalar value is wrapped as a text/plain part, in the order that getOrderResults
        // expects.
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), userId);
        RequestBody delivery_type = RequestBody.create(MediaType.parse("text/plain"), deliveryType);
        RequestBody payment_type = RequestBody.create(MediaType.parse("text/plain"), this.payment_type);
        RequestBody instructions = RequestBody.create(MediaType.parse("text/plain"), this.instructions);
        RequestBody addressIds = RequestBody.create(MediaType.parse("text/plain"), this.addressId);

        // Each confirm press makes a new request and attaches a new observer tied to this
        // activity's lifecycle.
        cartVm.getOrderResults(activity, user_id, delivery_type, payment_type, instructions, imgRegister, addressIds).observe(this, new Observer<OrderDetailsPojo>() {
            @Override
            public void onChanged(OrderDetailsPojo orderDetailsPojo) {
                // A success value of "1" opens the thank-you screen and shows the server message;
                // any other value shows only the message. This activity is not finished in either
                // case.
                if (orderDetailsPojo.getSuccess().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(PayActivity.this, PaymentThankYouMasterDMActivity.class);
                    startActivity(intent);
                    Toast.makeText(activity, orderDetailsPojo.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, orderDetailsPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void validate() {

        // Delivery type is checked first, so when both choices are missing only the delivery
        // message appears.
        if (deliveryType.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select delivery Type", Toast.LENGTH_SHORT).show();
        } else if (payment_type.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Please select payment method", Toast.LENGTH_SHORT).show();
        } else {
            uploadPrescreptionSet();
        }
    }

    private void getLastAddress() {
        // The result fills the receiver fields asynchronously once the LiveData emits, which may
        // happen after the user has already switched to pickup.
        cartVm.getLastAddResults(activity, userId, "1").observe(PayActivity.this, new Observer<GetLastAddPojo>() {
            @Override
            public void onChanged(GetLastAddPojo getLastAddPojo) {
                // On success, the server's username, address and phone are shown, with the phone
                // built as country code, a space and the number, and addressId takes the server
                // id.
                if (getLastAddPojo.getSuccess().equalsIgnoreCase("1")) {
                    userName.setText(getLastAddPojo.getDetails().getUsername());
                    userAddress.setText(getLastAddPojo.getDetails().getAddress());
                    userPhone.setText(getLastAddPojo.getDetails().getCountryCode() + " " + getLastAddPojo.getDetails().getPhone());
                    addressId = getLastAddPojo.getDetails().getAddressId();
                } else {
                    // On failure, the stored profile is used instead, and addressId keeps its
                    // previous value.
                    setValues();

                }
            }
        });
    }

    /**
     * This is the fallback display from the stored profile; it does not set addressId and shows
     * the phone without a country code.
     */
    private void setValues() {
        userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
        // Empty profile address or phone values leave the current field text as it is.
        if (!App.getSharedPre().getProfileModel().getDetails().getAddress().equalsIgnoreCase("")) {
            userAddress.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
        }
        if (!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")) {
            userPhone.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
        }
    }
}
