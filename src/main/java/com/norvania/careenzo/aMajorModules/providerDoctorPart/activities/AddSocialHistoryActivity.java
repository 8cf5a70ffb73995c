/*
 * Shows the social history screen with its toolbar title and back arrow; the back arrow is the
 * only click handled and simply goes back.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class AddSocialHistoryActivity extends AppCompatActivity implements View.OnClickListener {

private ImageView backArrow;
private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_social_history);
        findIds();
    }

    /**
     * Makes the shared toolbar's back arrow and heading visible and sets the title text.
     */
    private void findIds() {
     backArrow=(ImageView) findViewById(R.id.iv_tb__doc_backarrow);
     backArrow.setVisibility(View.VISIBLE);
     backArrow.setOnClickListener(this);
     heading=(TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
     heading.setVisibility(View.VISIBLE);
     heading.setText("Add Social History");
    }

    @Override
    public void onClick(View view) {
      int id=view.getId();
      switch (id){
          case R.id.iv_tb__doc_backarrow:
              onBackPressed();
              break;
      }
    }
}
