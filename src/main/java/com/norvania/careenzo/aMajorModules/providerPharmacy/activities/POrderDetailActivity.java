/*
 * Shows one pharmacy order, fetched through PharmaciesVm using the booking id held in the app
 * singleton, and lets the pharmacy move the order to its next status. The first order line's
 * status sets up the process button. Status "1" or "2" makes it open a dialog that sends "2" or
 * "3", while status "3" turns it into a back button. The dialog's buttons call acceptRejectOrder
 * with the chosen status, and a success reply flags the change in the singleton and closes the
 * screen. A prescription image, when present, can be opened full screen.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.AdapterMedsPharmacy;
import com.norvania.careenzo.pojoClasses.OrderDetailPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.PharmaciesVm;
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity;

import java.util.ArrayList;
import java.util.Map;

public class POrderDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow, userImage;
    private TextView heading, name, orderIdTxt, bookingDate, deliveryType, address, phoneNumber;
    /**
     * This field initialiser captures the activity itself, which is used as the Context for views,
     * dialogs and toasts once onCreate runs.
     */
    private Activity activity = this;
    private RecyclerView medsRecyclerView;
    private Button processBtn;
    private AdapterMedsPharmacy adapterMedsPharmacy;
    private RelativeLayout prsecriptionReportRelativeLayout;
    private PharmaciesVm pharmaciesVm;
    private String orderId;
    /**
     * Read from the stored profile when the activity is constructed, and sent with the order
     * request.
     */
    private String userId= App.getSharedPre().getProfileModel().getDetails().getId();
    private String prscriptionImage,image;
    /**
     * Holds the URLs handed to the full-screen viewer; it is filled only when the order carries a
     * prescription image.
     */
    private ArrayList<String> uriImage = new ArrayList<>();
    /**
     * 1 means the process button opens the status dialog; getOrderDetail sets it to 2 for status
     * "3", and the button then goes back instead.
     */
    int check=1;
    /**
     * Target status for the dialog: 2 when the order is at "1", 3 when it is at "2". It stays 0
     * before the order arrives and for other statuses.
     */
    int checkStatus;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_porder_detail);
        pharmaciesVm = ViewModelProviders.of(this).get(PharmaciesVm.class);
        // The order id comes from the singleton, not from the intent; only the customer image is
        // passed as an extra.
        orderId=App.getSingleTonModel().getBookingId();
        image=getIntent().getStringExtra("image");
        findIds();
        getOrderDetail();

    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setOnClickListener(this);
        backArrow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText(R.string.orderDetails);
        userImage = findViewById(R.id.iv_userImage);
        orderIdTxt = findViewById(R.id.tv_bookingId);
        bookingDate = findViewById(R.id.tv_bookingDate);
        deliveryType = findViewById(R.id.tv_deliveryType);
        name = findViewById(R.id.tv_patientName);
        address = findViewById(R.id.tv_patientAddress);
        phoneNumber = findViewById(R.id.tv_phoneNumber);
        medsRecyclerView = findViewById(R.id.rv_meds);
        processBtn = findViewById(R.id.btn_process);
        processBtn.setOnClickListener(this);
        prsecriptionReportRelativeLayout = findViewById(R.id.rl_prscriptionReport);
        prsecriptionReportRelativeLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

            case R.id.btn_process:

                // Gives a brief pressed look: the button turns filled blue with white text, and
                // the handler restores the outlined blue style 200 ms later.
                processBtn.setBackgroundResource(R.drawable.buttonshapeblue);
                processBtn.setTextColor(getResources().getColor(R.color.white));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        processBtn.setBackgroundResource(R.drawable.squareblue_stroke

                        );
                        processBtn.setTextColor(activity.getResources().getColor(R.color.blue));
                    }
                }, 200);
                // Before the order loads, check is 1 and checkStatus is 0, so the dialog opens
                // with neither confirm branch matching and only its second button acts.
                if (check ==1){
                    dailog1(checkStatus);
                    }else {
                    onBackPressed();
                    }


                break;
            case R.id.rl_prscriptionReport:
                // Opens the prescription in the library's full-screen viewer, passing the URL list
                // and a start position under the library's extra keys.
                Intent FullScreenIntent = new Intent(this, FullScreenImageViewActivity.class);
                FullScreenIntent.putExtra("URI_LIST_DATA", uriImage);
                FullScreenIntent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS",1);
                startActivity(FullScreenIntent);
                break;
        }
    }

    private void getOrderDetail() {
        pharmaciesVm.orderAllResults(activity, orderId, userId).observe(this, new Observer<OrderDetailPojo>() {
            @Override
            public void onChanged(OrderDetailPojo orderDetailPojo) {
                if (orderDetailPojo.getSuccess().equalsIgnoreCase("1")) {
                // Status is read from the first order line only. The mapping is "1" to target 2,
                // "2" to target 3, and "3" to a back button.
                if (orderDetailPojo.getDetails().getOrderList().get(0).getStatus().equalsIgnoreCase("1")){
                    checkStatus =2;
                }else if(orderDetailPojo.getDetails().getOrderList().get(0).getStatus().equalsIgnoreCase("2")){
                    checkStatus =3;
                }else if(orderDetailPojo.getDetails().getOrderList().get(0).getStatus().equalsIgnoreCase("3")){
                    processBtn.setText(R.string.back1);
                    check=2;
                }
                    // An empty image string means there is no prescription; otherwise the image
                    // name is appended to the media base URL for the viewer.
                    if (!orderDetailPojo.getDetails().getImage().equalsIgnoreCase("")){
                        prscriptionImage=orderDetailPojo.getDetails().getImage();
                        uriImage.add("http://media.example/"+prscriptionImage);

                    }
                    // The customer picture comes from the intent extra, and an empty string skips
                    // loading it.
                    if (! image.equalsIgnoreCase("")){
                        Glide.with(activity).load(image).into(userImage);
                    }
                    orderIdTxt.setText(orderDetailPojo.getDetails().getOrderId());
                    bookingDate.setText(orderDetailPojo.getDetails().getOrderDate());
                    if (!orderDetailPojo.getDetails().getImage().equalsIgnoreCase("")){
                        prsecriptionReportRelativeLayout.setVisibility(View.VISIBLE);}
                    // Delivery type "1" fills the name, address, phone as country code plus
                    // number, and the home-delivery label; any other type sets only the pname
                    // value.
                    if (orderDetailPojo.getDetails().getDeliveryType().equalsIgnoreCase("1")){

                        name.setText(orderDetailPojo.getDetails().getUsername());
                        deliveryType.setText(R.string.home_delivery);
                        address.setText(orderDetailPojo.getDetails().getAddress());
                        phoneNumber.setText(orderDetailPojo.getDetails().getCountryCode()+" "+orderDetailPojo.getDetails().getPhone());
                        bookingDate.setText(orderDetailPojo.getDetails().getOrderDate());

                    }else {
                        name.setText(orderDetailPojo.getDetails().getPname());

                    }
                    // The adapter gets the same order list whose first entry set the status above.
                    adapterMedsPharmacy = new AdapterMedsPharmacy(activity, orderDetailPojo.getDetails().getOrderList());
                    medsRecyclerView.setAdapter(adapterMedsPharmacy);

                } else {
                    Toast.makeText(activity, orderDetailPojo.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }
        });


    }
    private String newStatus;
    private AlertDialog dailogbox;
    /**
     * Builds the status dialog for the target status. Touching outside does not close it;
     * acceptRejectOrder dismisses it when the reply arrives.
     */
    private void dailog1(final int status1) {
        View dailogview1 = LayoutInflater.from(activity).inflate(R.layout.dailog_accept_nd_reject_order, null);
        dailogbox = new AlertDialog.Builder(activity).create();
        dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dailogbox.setView(dailogview1);
        dailogbox.setCanceledOnTouchOutside(false);
        Button confirmBookingBtn = dailogview1.findViewById(R.id.confirmBooking);
        // For target 3 the confirm button reads "Complete"; for other targets it keeps the text
        // from the layout.
        if (status1 ==3){
            confirmBookingBtn.setText("Complete");
        }
        confirmBookingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the target as a string: 2 sends "2", 3 sends "3", and any other
                // value sends nothing.
                if (status1 ==2){
                    newStatus ="2";
                    acceptRejectOrder();
                }else if (status1 ==3){
                    newStatus ="3";
                    acceptRejectOrder();
                }
            }
        });
        Button editBookingBtn = dailogview1.findViewById(R.id.btn_editBooking);
        editBookingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second button always sends "4", whatever the target status is.
                newStatus ="4";
                acceptRejectOrder();
            }
        });
        dailogbox.show();
    }

    /**
     * Sends orderId with newStatus, which a dialog button sets just before calling this method.
     */
    private void acceptRejectOrder() {
        pharmaciesVm.acceptRejectOrdersResults(activity, orderId,newStatus).observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                // The dialog is dismissed on either outcome. On success the singleton's remove
                // status is also set to "1" before leaving, so the toast appears after the screen
                // starts closing.
                if (map.get("success").toString().equalsIgnoreCase("1")){
                    dailogbox.dismiss();
                    App.getSingleTonModel().setRemoveStatus("1");
                    onBackPressed();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }else {
                    dailogbox.dismiss();
                    Toast.makeText(activity, map.get("message").toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
