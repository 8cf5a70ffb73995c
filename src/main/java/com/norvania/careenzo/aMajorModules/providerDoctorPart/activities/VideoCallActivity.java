/*
 * Shows the connected-call layout with a hang-up icon, and tapping the icon leaves the screen
 * through onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class VideoCallActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView hangBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_connected);
        findIds();
    }

    private void findIds() {
        hangBtn = findViewById(R.id.hang_icon_img);
        hangBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // The hang-up icon is the only view routed here; it closes the screen the same way the
            // back button does.
            case R.id.hang_icon_img:
                onBackPressed();
                break;
        }
    }
}
