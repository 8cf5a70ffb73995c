/*
 * Shows the video call screen. Its only interactive view is the card with id iv_red, and clicking
 * it leaves the screen through the normal back navigation.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.norvania.careenzo.R;

public class VideoCallDoctorActivity extends AppCompatActivity implements View.OnClickListener {


    private CardView red;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_doctor);

        findIds();
    }

    private void findIds() {
        // The view with id iv_red is assigned to a CardView field, so the layout must declare it
        // as a CardView or the assignment throws ClassCastException.
        red = findViewById(R.id.iv_red);
        red.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_red) {
            onBackPressed();
        }
    }
}
