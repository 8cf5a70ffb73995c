/*
 * Shows the report images attached to one booking. The booking id comes from the launching intent
 * under "bookingId"; AppointmentVm fetches that booking's images, each path is turned into a full
 * URL in uriStringImages, and AdapterReportsAppImages renders them. A tap on an image opens
 * FullScreenImageViewActivity with the whole URL list and the tapped index, so the viewer can page
 * through all images starting there.
 */
package com.norvania.careenzo.aMajorModules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.AppointmentAdditonalImagePojo;
import com.norvania.careenzo.viewModel.AppointmentVm;
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity;

import java.util.ArrayList;

public class AppointmentReportsImagesActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity activity = this;
    private AdapterReportsAppImages adapterReportsAppImages;
    private RecyclerView rv_labReports;
    private ImageView backArrow;
    private TextView heading;
    ArrayList<String> uriStringImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_reports_images);

        findIds();
        getReports();

    }

    private void getReports() {

        AppointmentVm viewModel = ViewModelProviders.of(this).get(AppointmentVm.class);

        // If the extra is absent, null is passed on as the booking id; only answers whose success
        // equals "1" change the screen.
        viewModel.getReportsResults(activity, getIntent().getStringExtra("bookingId")).observe(AppointmentReportsImagesActivity.this, new Observer<AppointmentAdditonalImagePojo>() {
            @Override
            public void onChanged(AppointmentAdditonalImagePojo appointmentReports) {
                if (appointmentReports.getSuccess().equalsIgnoreCase("1")) {

                    // Cleared first so a repeated emission of the LiveData replaces the list
                    // instead of appending duplicates.
                    uriStringImages.clear();
                    for (int i = 0; i < appointmentReports.getDetails().size(); i++) {
                        // The server returns paths, not full URLs, so each one gets the fixed base
                        // prefix before Glide can load it.
                        uriStringImages.add("https://app-server.example/" + appointmentReports.getDetails().get(i).getImage());
                    }

                    // A two-column grid is set only for two or more images; with one image or
                    // none, no layout manager is set here.
                    if (uriStringImages.size() > 1) {
                        rv_labReports.setLayoutManager(new GridLayoutManager(activity, 2));
                    }

                    // A new adapter is built on each successful answer, sharing uriStringImages,
                    // so zoomImage reads the same list the rows show.
                    adapterReportsAppImages = new AdapterReportsAppImages(activity, uriStringImages, new AdapterReportsAppImages.Select() {
                        @Override
                        public void onClick(int pos) {
                            zoomImage(pos);
                        }
                    });
                    rv_labReports.setAdapter(adapterReportsAppImages);
                }
            }
        });
    }

    private void findIds() {
        rv_labReports = findViewById(R.id.rv_labReports);
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Reports");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;
        }
    }

    private void zoomImage(int pos) {
        Intent intentImageFullScreen = new Intent(
                activity, FullScreenImageViewActivity.class);
        // The viewer expects these exact extra keys; the list goes as a Serializable ArrayList and
        // the position indexes into it.
        intentImageFullScreen
                .putExtra("URI_LIST_DATA", uriStringImages);
        intentImageFullScreen
                .putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", pos);

        startActivity(intentImageFullScreen);
    }
}
