/*
 * Refill reminder screen whose toolbar cross and tick icons and btn_switch button all route their
 * clicks to this activity's onClick. The cross goes back and the tick opens CreateAReminder. Taps
 * on btn_switch reach onClick but match neither case.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class RefillReminder extends AppCompatActivity implements View.OnClickListener {

    Button btn_switch;
    private TextView createareminder;
    private ImageView crossimage, tickimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refill_reminder);

        // findIds must run first, because the visibility calls below dereference the fields it
        // assigns.
        findIds();

        tickimage.setVisibility(View.VISIBLE);
        createareminder.setVisibility(View.VISIBLE);
        crossimage.setVisibility(View.VISIBLE);
    }

    private void findIds() {
        btn_switch = (Button) findViewById(R.id.btn_switch);
        btn_switch.setOnClickListener(this);

        createareminder = (TextView) findViewById(R.id.tv_tb_create_a_reminder);

        crossimage = (ImageView) findViewById(R.id.iv_tb_cross);
        crossimage.setOnClickListener(this);

        tickimage = (ImageView) findViewById(R.id.iv_tb_tickimage);
        tickimage.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){

            case R.id.iv_tb_cross:{
                onBackPressed();
                break;

            }
            // CreateAReminder is started on top of this activity without finishing it, so going
            // back from there returns here.
            case R.id.iv_tb_tickimage:{
                startActivity(new Intent(this,CreateAReminder.class));
                break;
            }
        }
    }
}
