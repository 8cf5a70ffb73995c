/*
 * Shows one lab's details for one test and lets the user go on to order it. onCreate reads the lab
 * id, test id and type from the shared App singleton model and binds the views. It then asks
 * LabUserVm for the details and fills the views when its LiveData delivers a response. Separately,
 * when Play Services are available, it requests a map asynchronously and, in onMapReady, centres
 * it on fixed coordinates with one marker. Each of the three order buttons opens
 * PayLabOrderActivity, but only the proceed button passes along the price text taken from the
 * details response.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.TestDetailPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabUserVm;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Acts as its own click listener for the toolbar and order buttons, its own map-ready callback and
 * its own marker listener, so each callback below is routed through this one instance.
 */
public class TestDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {
    private Activity activity;

    private ImageView backarrow;
    private TextView testdetails;
    private Button homecollection, labappointment, btnProceed;
    private ImageView labImage;

    private TextView testName, testInfo, labName, labAddress, labPhoneNumber, labAbout, price;

    /**
     * Read once in onCreate from the App singleton. TestShowingActivity stores testId and labId
     * there just before it opens this screen; testType keeps whatever was stored earlier.
     */
    private String labId, testId, testType;
    /**
     * Stays null until a successful details response arrives, so a proceed tap made before then
     * sends a null "price" extra.
     */
    private String priceStr;


    private LabUserVm labUserVm;
    /**
     * Assigned only in onMapReady, so goToLocationZoom must not run before the map is delivered.
     */
    private GoogleMap mgoogleMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail_s);

        activity = TestDetailsActivity.this;

        labUserVm = ViewModelProviders.of(this).get(LabUserVm.class);

        labId = App.getSingleTonModel().getLabId();
        testId = App.getSingleTonModel().getTestId();
        testType = App.getSingleTonModel().getType();

        // Views must be bound before getDetails, because its observer may write into them as soon
        // as the LiveData delivers.
        FindIds();
        getDetails();

        // The map is requested only when Play Services report success; otherwise
        // googleServicesAvailable has already shown a dialog or toast and the map fragment is left
        // empty.
        if (googleServicesAvailable())
            initMap();

        backarrow.setVisibility(View.VISIBLE);
        testdetails.setVisibility(View.VISIBLE);
    }

    private void FindIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);

        testdetails = findViewById(R.id.tv_tb_testDetails);

        homecollection = findViewById(R.id.btn_homecollection);
        homecollection.setOnClickListener(this);

        labappointment = findViewById(R.id.btn_labappointment);
        labappointment.setOnClickListener(this);

        testName = findViewById(R.id.tv_testName);
        testInfo = findViewById(R.id.tv_testInfo);
        labName = findViewById(R.id.tv_labName);
        labAbout = findViewById(R.id.tv_labAbout);
        labPhoneNumber = findViewById(R.id.tv_labPhone);
        labAddress = findViewById(R.id.tv_labAddress);
        labImage = findViewById(R.id.iv_labImage);
        price = findViewById(R.id.tv_price);
        btnProceed = findViewById(R.id.btn_proceed);

        btnProceed.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_tb_backarrow:

                onBackPressed();

                break;
            case R.id.btn_homecollection:

                // Marks home collection as the chosen option by giving it the filled style and the
                // other button the outline style, then opens the order screen without extras.
                homecollection.setBackgroundResource(R.drawable.blueroundrectangle);

                labappointment.setBackgroundResource(R.drawable.blueroundrectangleoutline);

                homecollection.setTextColor(getResources().getColor(R.color.white));

                labappointment.setTextColor(getResources().getColor(R.color.blueappcolor));

                startActivity(new Intent(activity, PayLabOrderActivity.class));


                break;

            case R.id.btn_labappointment:

                // Mirror of the home-collection case with the roles swapped; it also opens
                // PayLabOrderActivity with no extras.
                labappointment.setBackgroundResource(R.drawable.blueroundrectangle);

                homecollection.setBackgroundResource(R.drawable.blueroundrectangleoutline);

                labappointment.setTextColor(getResources().getColor(R.color.white));

                homecollection.setTextColor(getResources().getColor(R.color.blueappcolor));

                startActivity(new Intent(activity, PayLabOrderActivity.class));
                break;

            case R.id.btn_proceed:

                btnProceed.setBackgroundResource(R.drawable.solid_squareblue);

                btnProceed.setTextColor(getResources().getColor(R.color.white));

                // briefly show the pressed style, then restore the outline style
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        btnProceed.setBackgroundResource(R.drawable.squareblue_stroke);

                        btnProceed.setTextColor(getResources().getColor(R.color.blue));



                    }
                }, 200L);


                // Starts at once, without waiting for the 200 ms style restore posted above. The
                // extra carries the already formatted text, for example "$25", not a bare number.
                Intent intent = new Intent(activity, PayLabOrderActivity.class)
                        .putExtra("price",priceStr);
                startActivity(intent);
                break;

        }
    }

    private void getDetails() {
        // Observes with this activity as lifecycle owner, so onChanged runs only while the screen
        // is at least started and stops when it is destroyed.
        labUserVm.getTestResults(activity, testId, labId,testType).observe(TestDetailsActivity.this, new Observer<TestDetailPojo>() {
            @Override
            public void onChanged(TestDetailPojo testDetailPojo) {

                // A success flag of "1" (compared ignoring case) fills the views; any other value
                // shows the server message as a toast and leaves the views unchanged.
                if (testDetailPojo.getSuccess().equalsIgnoreCase("1")) {

                    // An empty image URL skips Glide, so the ImageView keeps whatever the layout
                    // gives it.
                    if(!testDetailPojo.getDetails().getCompanyImage().equalsIgnoreCase("")){
                        Glide.with(activity).load(testDetailPojo.getDetails().getCompanyImage()).into(labImage);

                    }
                    testName.setText(testDetailPojo.getDetails().getTestName());

                    // Each optional text field below falls back to a string resource when the
                    // server sends an empty string: test info, address, about text and phone.
                    if(!testDetailPojo.getDetails().getTestInfo().equalsIgnoreCase("")){
                        testInfo.setText(testDetailPojo.getDetails().getTestInfo());

                    }else {
                        testInfo.setText(R.string.testInformationNotAvailable);
                    }


                    labName.setText(testDetailPojo.getDetails().getCompanyName());

                    if(!testDetailPojo.getDetails().getCompanyAddress().equalsIgnoreCase("")){
                        labAddress.setText(testDetailPojo.getDetails().getCompanyAddress());
                    }else {
                        labAddress.setText(R.string.na);
                    }

                    if(!testDetailPojo.getDetails().getAbout().equalsIgnoreCase("")){
                        labAbout.setText(testDetailPojo.getDetails().getAbout());
                    }else {
                        labAbout.setText(R.string.lab2InformationNotAvailable);
                    }

                    if(!testDetailPojo.getDetails().getPhone().equalsIgnoreCase("")){
                        labPhoneNumber.setText(testDetailPojo.getDetails().getPhone());
                    }else {
                        labPhoneNumber.setText(R.string.na);
                    }

                    // The price is shown and stored with a "$" prefix: a price of "25" becomes
                    // "$25" in both the TextView and priceStr.
                    price.setText("$"+testDetailPojo.getDetails().getPrice());
                    priceStr= "$"+ testDetailPojo.getDetails().getPrice();




                } else {
                    Toast.makeText(activity, testDetailPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initMap() {
        // Uses the framework fragment manager and casts to MapFragment, so the layout's R.id.map
        // fragment must be a MapFragment. getMapAsync later calls onMapReady on this activity.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows Google's error
     * dialog with request code 0; any other error shows a long toast. Both of those paths return
     * false.
     */
    public boolean googleServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailable = api.isGooglePlayServicesAvailable(this);
        if (isAvailable == ConnectionResult.SUCCESS) {
            return true;
        } else if (api.isUserResolvableError(isAvailable)) {
            Dialog dialog = api.getErrorDialog(this, isAvailable, 0);
            dialog.show();
        } else {
            Toast.makeText(this, "cannot connect to play services", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mgoogleMap = googleMap;
        // Moves the camera straight to the fixed point at zoom 12, with no animation, before
        // adding a marker at that same point.
        goToLocationZoom(30.67995,76.72211,12);
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(30.67995,76.72211))
                .title("Hello Maps");
        mgoogleMap.addMarker(options);
        mgoogleMap.setOnMarkerClickListener(this);

    }

    /**
     * Builds a single CameraUpdate that sets centre and zoom together and applies it immediately
     * through moveCamera.
     */
    private void goToLocationZoom(double lat, double lng, float zoom) {
        LatLng ll = new LatLng(lat, lng);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
        mgoogleMap.moveCamera(update);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

}
