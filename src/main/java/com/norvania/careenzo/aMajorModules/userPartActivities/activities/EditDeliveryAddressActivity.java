/*
 * Lets the user either type a new delivery address or pick one of their saved addresses, and hands
 * the chosen address back through the App singleton. onCreate binds the views and loads saved
 * addresses through CartVm, and onResume prefills the form each time the screen comes forward.
 * Submit validates the three fields and posts a new address, while Done reuses the row last tapped
 * in the list. Both paths write name, address, phone, country code and address id into the
 * singleton, set its address status to "1" and go back.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterAddresses;
import com.norvania.careenzo.pojoClasses.AddAddressPojo;
import com.norvania.careenzo.pojoClasses.GetAddressesPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.CartVm;
import com.hbb20.CountryCodePicker;

public class EditDeliveryAddressActivity extends AppCompatActivity implements View.OnClickListener {

    private Button  submitBtn , doneChooseBtn;
    private EditText userName , address , phoneNumber;
    private String userNameStr , addrssStr , numberStr , countryCode;

    /**
     * Filled by the list's Select callback with the last tapped row. idMain stays null until a row
     * is tapped, and that is what the Done button checks.
     */
    private String ccpMain , addressMain, nameMain, idMain, phoneMain;
    /**
     * Never changed here, so every new address is posted with the coordinates "0.0", "0.0".
     */
    private String latitute = "0.0";
    private String longitute = "0.0";
    /**
     * Evaluated when the activity object is constructed, before onCreate, so the profile must
     * already be stored in shared preferences when this screen is launched.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    private Activity activity = this;
    private ImageView backArrow;
    private TextView heading;
    private CountryCodePicker countryCodePicker;
    private AdapterAddresses adapterAddresses;
    private RecyclerView addressRecyclerView;
    private CartVm cartVm;
    private TextView orTxt;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delivery_address);

        cartVm = ViewModelProviders.of(this).get(CartVm.class);

        findIds();

        getAddress();

    }


    private void findIds() {

        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Edit Address");
        heading.setVisibility(View.VISIBLE);
        userName = findViewById(R.id.et_userName);
        address = findViewById(R.id.et_userAddress);
        phoneNumber = findViewById(R.id.et_userPhoneNo);
        submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);
        addressRecyclerView = findViewById(R.id.rv_addresses);
        countryCodePicker = findViewById(R.id.ccp_register);
        doneChooseBtn = findViewById(R.id.btn_done);
        doneChooseBtn.setOnClickListener(this);
        orTxt = findViewById(R.id.tv_or);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                // The filled look set here is reset to the outlined style in onResume.
                submitBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                submitBtn.setTextColor(getResources().getColor(R.color.white));

                userNameStr = userName.getText().toString();
                addrssStr = address.getText().toString();
                numberStr = phoneNumber.getText().toString();
                countryCode = countryCodePicker.getSelectedCountryCode();

                // Each empty field gets its own error, so all missing fields are flagged at once.
                if (userNameStr.isEmpty() || userNameStr.length() == 0) {
                    userName.setError(getString(R.string.fieldRequird_1));
                }
                if (addrssStr.isEmpty() || addrssStr.length() == 0) {
                    address.setError(getString(R.string.fieldRequird_1));
                } if (numberStr.isEmpty() || numberStr.length() == 0) {
                    phoneNumber.setError(getString(R.string.fieldRequird_1));
                } else if (!userNameStr.isEmpty() && !addrssStr.isEmpty()) {
                    // Reached only when the phone is non-empty and name and address are also
                    // non-empty. For example, a filled name and phone with an empty address shows
                    // the address error and sends nothing.
                    addAddress();
                }
                break;
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
            case R.id.btn_done:
                // Done does nothing until a saved address has been tapped at least once.
                if (idMain != null) {
                    setAddress(idMain , nameMain  , addressMain , phoneMain , ccpMain);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restores the outlined style each time the screen resumes, undoing the filled look set on
        // submit.
        submitBtn.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
        submitBtn.setTextColor(getResources().getColor(R.color.blue));

        // When the singleton's address status is "1", the fields come from the address last chosen
        // or saved; otherwise they come from the stored profile. Name is always overwritten, but
        // address and phone are set only when non-empty, so an empty source keeps whatever the
        // field held. Because this runs on every resume, text typed before the screen was paused
        // is replaced.
        if(App.getSingleTonModel().getCheckAddressStatus().equalsIgnoreCase("1")){
            userName.setText(App.getSingleTonModel().getNameAdd());
            if (!App.getSingleTonModel().getAddressAdd().equalsIgnoreCase("")){
                address.setText(App.getSingleTonModel().getAddressAdd());
            }
            if (!App.getSingleTonModel().getPhoneNumberAdd().equalsIgnoreCase("")){
                phoneNumber.setText(App.getSingleTonModel().getPhoneNumberAdd());
            }
        }else {
            userName.setText(App.getSharedPre().getProfileModel().getDetails().getUsername());
            if (!App.getSharedPre().getProfileModel().getDetails().getAddress().equalsIgnoreCase("")){
                address.setText(App.getSharedPre().getProfileModel().getDetails().getAddress());
            }if(!App.getSharedPre().getProfileModel().getDetails().getPhone().equalsIgnoreCase("")){
                phoneNumber.setText(App.getSharedPre().getProfileModel().getDetails().getPhone());
            }
        }

    }


    private void getAddress() {
        // Observed with this activity as lifecycle owner. On a "1" result the list, the Done
        // button and the "or" label are shown; otherwise all three are hidden, so only the manual
        // form remains.
        cartVm.getAddressResults(activity, userId).observe(this, new Observer<GetAddressesPojo>() {
            @Override
            public void onChanged(GetAddressesPojo getAddressesPojo) {
                if(getAddressesPojo.getSuccess().equalsIgnoreCase("1")){

                    addressRecyclerView.setVisibility(View.VISIBLE);
                    doneChooseBtn.setVisibility(View.VISIBLE);
                    orTxt.setVisibility(View.VISIBLE);
                     // The callback only records the tapped row; nothing is stored in the
                     // singleton until Done is pressed.
                     adapterAddresses = new AdapterAddresses(activity, getAddressesPojo.getDetails(), new AdapterAddresses.Select() {
                         @Override
                         public void onClick(String id , String username  , String address, String phone , String ccp) {
                             idMain = id;
                             nameMain = username;
                             addressMain = address;
                             phoneMain = phone;
                             ccpMain = ccp;
                         }
                     });

                    addressRecyclerView.setAdapter(adapterAddresses);
                }else{
                    addressRecyclerView.setVisibility(View.GONE);
                    orTxt.setVisibility(View.GONE);
                    doneChooseBtn.setVisibility(View.GONE);

                }

            }
        });
    }



    private void addAddress() {
         // The picker's country code is sent with a leading "+", so a picker value of "44" is
         // posted as "+44".
         cartVm.addAddressResults(activity , userId, userNameStr, numberStr, addrssStr, latitute, longitute, "+"+countryCode).observe(this, new Observer<AddAddressPojo>() {
            @Override
            public void onChanged(AddAddressPojo addAddressPojo) {
                 // On success the server's copy of the new address, including its id, is stored in
                 // the singleton the same way setAddress does, and the screen closes. On any other
                 // result nothing is shown and the screen stays open.
                 if(addAddressPojo.getSuccess().equalsIgnoreCase("1")){
                     Toast.makeText(activity, addAddressPojo.getMessage(), Toast.LENGTH_SHORT).show();
                     App.getSingleTonModel().setNameAdd(addAddressPojo.getDetails().getUsername());
                     App.getSingleTonModel().setAddressAdd(addAddressPojo.getDetails().getAddress());
                     App.getSingleTonModel().setPhoneNumberAdd(addAddressPojo.getDetails().getPhone());
                     App.getSingleTonModel().setCcp(addAddressPojo.getDetails().getCountryCode());
                     App.getSingleTonModel().setAddressId(addAddressPojo.getDetails().getId());
                     App.getSingleTonModel().setCheckAddressStatus("1");
                     onBackPressed();

                 }
            }
        });
    }

    /**
     * Copies a saved address into the singleton with status "1" and closes the screen. On a later
     * visit, onResume prefills the form from these values.
     */
    private void setAddress(String id, String name, String address , String phone , String ccp) {

        App.getSingleTonModel().setNameAdd(name);
        App.getSingleTonModel().setAddressAdd(address);
        App.getSingleTonModel().setPhoneNumberAdd(phone);
        App.getSingleTonModel().setAddressId(id);
        App.getSingleTonModel().setCcp(ccp);
        App.getSingleTonModel().setCheckAddressStatus("1");
        onBackPressed();
    }
}
