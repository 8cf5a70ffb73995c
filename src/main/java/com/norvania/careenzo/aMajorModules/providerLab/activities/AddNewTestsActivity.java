/*
 * Screen with a single wired control, a back arrow that runs the default back handling, finishing
 * this screen and returning to whichever activity opened it.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class AddNewTestsActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView addNewTestsBackImg ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_tests);
        addNewTestsBackImg = findViewById(R.id.add_new_tests_back_img) ;

        addNewTestsBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow has this listener, so no other id reaches this switch.
        switch (v.getId()){
            case R.id.add_new_tests_back_img:
                onBackPressed();
                break;
        }
    }
}
