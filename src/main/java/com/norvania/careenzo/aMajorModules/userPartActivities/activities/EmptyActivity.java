/*
 * Displays the activity_empty layout and nothing more; it holds no state, wires no views and
 * handles no input.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }
}
