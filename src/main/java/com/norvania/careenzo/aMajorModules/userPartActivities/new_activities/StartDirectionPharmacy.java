/*
 * Pharmacy directions screen that shows a toolbar and a map. After checking Google Play services,
 * it asynchronously loads the map fragment's GoogleMap. onMapReady moves the camera to a fixed
 * coordinate at zoom 12 and drops one marker there. The start direction button hides itself and
 * reveals the card view in its place. The activity serves as the map callback and as click
 * listener for the back arrow and the my-location image. mgoogleMap stays null until onMapReady
 * assigns it.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norvania.careenzo.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class StartDirectionPharmacy extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener{
    /**
     * imge_my_location sends its clicks to onClick, but its id has no case there.
     */
    private ImageView backarrow,imge_my_location;
    private TextView pharmacy;
    private Button btn_start_direction;
    private CardView cardView;

    private GoogleMap mgoogleMap;


    int count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_direction_pharmacy);

        findIds();

        backarrow.setVisibility(View.VISIBLE);
        pharmacy.setVisibility(View.VISIBLE);

        // Registered after findIds, because the listener reads btn_start_direction and cardView,
        // which findIds assigns.
        btn_start_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing in this class shows the button again, so the swap to the card view lasts
                // as long as this activity instance.
                btn_start_direction.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
            }
        });

        // On success a toast appears before the map is requested. On failure
        // googleServicesAvailable has already shown its own dialog or toast, and initMap is
        // skipped, so onMapReady never runs.
        if(googleServicesAvailable()){
           Toast.makeText(this,"perfect",Toast.LENGTH_LONG).show();
            initMap();
        }
    }

    private void findIds() {
        backarrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);

        pharmacy = (TextView) findViewById(R.id.tv_tb_pharmacy);
        btn_start_direction = (Button) findViewById(R.id.start_direction_bttn);
        cardView = (CardView) findViewById(R.id.card_view);

        imge_my_location = (ImageView) findViewById(R.id.imgMyLocation);
        imge_my_location.setOnClickListener(this);




    }

    private void initMap() {
        // The cast expects R.id.map to be a framework MapFragment found via getFragmentManager(),
        // not the support manager.
        MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable code shows the Play
     * services error dialog with request code 0, and any other code shows a long toast; both
     * return false.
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
        // The camera is placed first, then the marker at the same coordinates, so the marker sits
        // at the centre of the initial view.
        goToLocationZoom(30.67995,76.72211,12);
        // we will need to pass latitude and longitude in order to draw on map
            mgoogleMap.addMarker(new MarkerOptions().position(new LatLng(30.67995,76.72211)).title("Hello Maps"));

    }

    private void goToLocation(double lat, double lng) {
        LatLng ll = new LatLng(lat,lng);
        CameraUpdate update = CameraUpdateFactory.newLatLng(ll);
        mgoogleMap.moveCamera(update);
    }

    /**
     * newLatLngZoom sets target and zoom in one update, for example the coordinate with zoom 12
     * from onMapReady. moveCamera applies it immediately with no animation.
     */
    private void goToLocationZoom(double lat,double lng,float zoom) {
        LatLng ll = new LatLng(lat,lng);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll,zoom);
        mgoogleMap.moveCamera(update);
    }



    @Override
    public void onClick(View v) {

        // Only the back arrow id is matched; clicks from other views registered here fall through.
        switch (v.getId()){

            case R.id.iv_tb_backarrow:{
                onBackPressed();
                break;
            }
        }
    }
}
