/*
 * Lists the signed-in user's notifications in a vertical RecyclerView, or shows a no-results text
 * when the server reports failure. onCreate gets NotificationVm, binds the views, and then
 * requests the list using the stored user id and user type. Tapping an item stores its id as the
 * booking id in the shared singleton model, opens the appointment details screen and closes this
 * one.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterMainNotifications;
import com.norvania.careenzo.pojoClasses.NotificationUserPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.NotificationVm;

import java.util.ArrayList;
import java.util.List;

public class NotificationsMainActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading;
    private NotificationVm notificationVm;
    /**
     * Field initializers run when the activity object is constructed, before onCreate.
     */
    private Activity activity = this;
    /**
     * Read from the stored profile at construction time, so the profile must already exist when
     * this screen opens.
     */
    private String userId = App.getSharedPre().getProfileModel().getDetails().getId();
    /**
     * Starts empty and is replaced wholesale by the server's list on success.
     */
    private List<NotificationUserPojo.Detail> list = new ArrayList<>();
    private AdapterMainNotifications adapterMainNotifications;
    private RecyclerView notificationRecyclerView;
    private TextView response0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_main);

        // Created before getNotification, which uses it.
        notificationVm = ViewModelProviders.of(this).get(NotificationVm.class);

        findIds();

        getNotification();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText(R.string.notificationhead);

        notificationRecyclerView=findViewById(R.id.rv_myNotifications);

        response0=findViewById(R.id.tv_response0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

        }
    }

    private void getNotification() {

        // The user id and user type are read fresh from the stored profile at call time.
        notificationVm.notificationResults(activity, App.getSharedPre().getProfileModel().getDetails().getId(),
                App.getSharedPre().getProfileModel().getDetails().getUserType())
                .observe(this, new Observer<NotificationUserPojo>() {
                    @Override
                    public void onChanged(NotificationUserPojo notificationUserPojo) {
                        // Only the string "1", compared ignoring case, counts as success.
                        if (notificationUserPojo.getSuccess().equalsIgnoreCase("1")) {
                            list = notificationUserPojo.getDetails();

                            // A new adapter and layout manager are built for every reply, so a
                            // repeated emission replaces the whole list.
                            adapterMainNotifications = new AdapterMainNotifications(activity, list, new AdapterMainNotifications.Select() {
                                @Override
                                public void onClick(String id) {
                                    // Set before the details screen starts, so the id is already
                                    // in the shared model when that screen opens.
                                    App.getSingleTonModel().setBookingId(id);
                                    startActivity(new Intent(activity,AppointmentDetailsActivity.class));
                                    // Finishing removes this list from the back stack, so pressing
                                    // back on the details screen does not return here.
                                    finish();
                                }
                            });
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                            notificationRecyclerView.setLayoutManager(linearLayoutManager);
                            notificationRecyclerView.setAdapter(adapterMainNotifications);
                        } else {
                            // Shows the empty-state text and hides the list entirely.
                            response0.setVisibility(View.VISIBLE);
                            notificationRecyclerView.setVisibility(View.GONE);
                        }

                    }
                });


    }
}
