/*
 * Shows the calling screen with hang-up and connect images, both registered for clicks; only the
 * hang-up image is handled, and it leaves the screen.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class CallingActivity extends AppCompatActivity implements View.OnClickListener {


  ImageView hangImg;
  ImageView connectIm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calling);

    hangImg = (ImageView) findViewById(R.id.hang_img);
    hangImg.setOnClickListener(this);

    connectIm = (ImageView) findViewById(R.id.connect_im);
    connectIm.setOnClickListener(this);

  }

  /**
   * Any id other than hang_img falls through the switch and does nothing.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    switch (id) {
      case R.id.hang_img:
        onBackPressed();
        break;


    }
  }
}
