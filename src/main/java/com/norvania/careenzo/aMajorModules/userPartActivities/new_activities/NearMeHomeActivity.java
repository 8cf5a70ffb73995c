/*
 * Shows a toolbar and a map, and if Google Play services are available, asks the map fragment for
 * its GoogleMap asynchronously. When the map arrives in onMapReady, the camera jumps to a fixed
 * coordinate at zoom 12 and one marker is placed at that point. Tapping any marker opens
 * StartDirectionPharmacy. The activity is its own listener for map readiness, marker taps and view
 * clicks. mgoogleMap stays null until onMapReady runs, so the camera helpers must not be called
 * before then.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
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

public class NearMeHomeActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, View.OnClickListener {
    private ImageView backarrow,searchIcon;
    private TextView nearMe;
    /**
     * Assigned only in onMapReady; both camera helpers dereference it.
     */
    private GoogleMap mgoogleMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_me_home);

        findIds();

        // If this returns false, the map is never requested, so onMapReady never fires and the
        // user sees only the dialog or toast from googleServicesAvailable.
        if(googleServicesAvailable()){
            initMap();
        }

    }

    private void findIds() {
        nearMe = (TextView) findViewById(R.id.tv_tb_nearme);

        backarrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);

        // The search icon is looked up and shown but gets no click listener; only the back arrow
        // routes to onClick.
        searchIcon = (ImageView) findViewById(R.id.iv_tb_searchicon);


        backarrow.setVisibility(View.VISIBLE);
        nearMe.setVisibility(View.VISIBLE);
        searchIcon.setVisibility(View.VISIBLE);
    }

    private void initMap() {
        // The cast expects R.id.map to be a framework MapFragment, reached through
        // getFragmentManager() rather than the support fragment manager.
        MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For a user-resolvable code it shows the Play
     * services error dialog with request code 0; otherwise it shows a long toast. Both of those
     * cases return false.
     */
    public boolean googleServicesAvailable() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int isAvailabale = api.isGooglePlayServicesAvailable(this);
        if (isAvailabale == ConnectionResult.SUCCESS) {
            return true;
        } else if (api.isUserResolvableError(isAvailabale)) {
            Dialog dialog = api.getErrorDialog(this, isAvailabale, 0);
            dialog.show();
        } else {
            Toast.makeText(this, "cannot connect to play services", Toast.LENGTH_LONG).show();
        }
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mgoogleMap = googleMap;
        // moveCamera applies the update at once without animation, and the marker below uses the
        // same coordinates so it lands in the view's centre.
        goToLocationZoom(30.67995,76.72211,12);
        mgoogleMap.addMarker(new MarkerOptions().position(new LatLng(30.67995,76.72211)).title("Hello Maps"));

        // Because onMarkerClick returns true, the map skips its default marker behaviour of
        // centring on the marker and opening its info window.
        mgoogleMap.setOnMarkerClickListener(this);

    }

    private void goToLocation(double lat, double lng) {
        LatLng ll = new LatLng(lat,lng);
        CameraUpdate update = CameraUpdateFactory.newLatLng(ll);
        mgoogleMap.moveCamera(update);
    }

    private void goToLocationZoom(double lat,double lng,float zoom) {
        LatLng ll = new LatLng(lat,lng);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll,zoom);
        mgoogleMap.moveCamera(update);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // The tapped marker is not read, so every marker opens the same screen.
        startActivity(new Intent(this,StartDirectionPharmacy.class));
        return true;
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow id has a case; any other view id falls through the switch unhandled.
        switch (v.getId()){

            case R.id.iv_tb_backarrow:{
                onBackPressed();
                break;
            }
        }
    }
}
