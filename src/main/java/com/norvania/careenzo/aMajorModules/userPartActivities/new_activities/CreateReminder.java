/*
 * Presents the reminder form, where two text rows open dialogs. Tapping the time-and-week row
 * shows a plain dialog with the time_week layout. Tapping the additional-option row shows a
 * choose_date dialog whose right-pointing arrow starts RefillReminder. findIds finds the views,
 * and onClick dispatches clicks by id.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.new_activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class CreateReminder extends AppCompatActivity implements View.OnClickListener {
    private TextView tv_time_week, tv_additional_option, createareminder;
    private ImageView crossimage, tickimage;
    ImageView image_pointing_right;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_reminder);
        findIds();
        createareminder.setVisibility(View.VISIBLE);
        tickimage.setVisibility(View.VISIBLE);
        createareminder.setVisibility(View.VISIBLE);

    }

    private void findIds() {
        crossimage=findViewById(R.id.iv_tb_cross);
        tickimage=findViewById(R.id.iv_tb_tickimage);
        createareminder=findViewById(R.id.tv_tb_create_a_reminder);
        tv_additional_option=findViewById(R.id.tv_additional_option);
        tv_time_week=findViewById(R.id.tv_time_and_week);
        // Only these two rows are registered with this listener here.
        tv_additional_option.setOnClickListener(this);
        tv_time_week.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_and_week:
                openDilog();
                break;
            case R.id.tv_additional_option:
                openDilog1();
                break;
            case R.id.iv_tb_cross: onBackPressed();
        }
    }

    /**
     * Each call builds and shows a new Dialog, and this class never dismisses it, so it stays up
     * until the user cancels it with the back key.
     */
    public void openDilog() {
        final Dialog dialog = new Dialog(CreateReminder.this);
        dialog.setContentView(R.layout.time_week);
        dialog.show();

    }

    public void openDilog1() {
        final Dialog dialog = new Dialog(CreateReminder.this);
        dialog.setContentView(R.layout.choose_date);
        // The listener is set before show(), and the arrow id must exist in choose_date, or
        // findViewById returns null here.
        dialog.findViewById(R.id.image_pointing_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed first, so it is still showing when the user returns
                // from RefillReminder.
                Intent intent = new Intent(CreateReminder.this, RefillReminder.class);
                startActivity(intent);
            }
        });
        dialog.show();


    }
}
