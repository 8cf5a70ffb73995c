/*
 * Shows test results with four period selectors, tv_d, tv_w, tv_m and tv_y, that act as a
 * single-choice toggle. The pressed selector gets white text on blue and the other three get blue
 * text on white, while img_results switches to a drawable tied to that selector. onCreate binds
 * views in FindIds, then firstTextView marks tv_d as the default, then the toolbar back arrow,
 * heading and add icon are made visible. onClick handles the back arrow, opens
 * AddToFavoritesActivity from rl_showalldata, and handles the four selector cases.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class CBCTestActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backarrow;
    /**
     * Period selectors; after a selector click, exactly one of the four has the blue background.
     */
    private TextView tv_d, tv_m, tv_w, tv_y;
    private ImageView img_results;
    private RelativeLayout rl_showalldata;
    private TextView tb_heading;
    private ImageView img_tb_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cbctest);

        // Must come before firstTextView, which writes to tv_d and img_results and would hit null
        // fields otherwise.
        FindIds();

        // Only tv_d is styled here; the other three keep their layout colours until the first
        // selector click resets them.
        firstTextView();

        backarrow.setVisibility(View.VISIBLE);
        tb_heading.setVisibility(View.VISIBLE);
        img_tb_add.setVisibility(View.VISIBLE);
    }

    private void FindIds() {
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        tv_d = findViewById(R.id.tv_d_results);
        tv_d.setOnClickListener(this);
        tv_m = findViewById(R.id.tv_m_results);
        tv_m.setOnClickListener(this);
        tv_w = findViewById(R.id.tv_w_results);
        tv_w.setOnClickListener(this);
        tv_y = findViewById(R.id.tv_y_results);
        tv_y.setOnClickListener(this);
        img_results = findViewById(R.id.img_results);
        rl_showalldata = findViewById(R.id.rl_showalldata);
        rl_showalldata.setOnClickListener(this);
        tb_heading = findViewById(R.id.tv_tb_cbc_test);
        img_tb_add = findViewById(R.id.img_tb_add);
    }

    /**
     * Applies the same highlight and image as the tv_d_results case but does not touch the other
     * selectors, which is enough on first show.
     */
    private void firstTextView() {
        tv_d.setTextColor(getResources().getColor(R.color.white));
        tv_d.setBackgroundColor(getResources().getColor(R.color.blue));
        img_results.setImageResource(R.drawable.vector);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
            case R.id.rl_showalldata:
                // Starts AddToFavoritesActivity on top; this screen stays on the back stack, so
                // returning shows it with its current selector state.
                startActivity(new Intent(this, AddToFavoritesActivity.class));
                break;
            // Every selector case sets its own view to white on blue, sets its image, then resets
            // the other three, because any one of them may hold the previous highlight.
            case R.id.tv_d_results:
                tv_d.setTextColor(getResources().getColor(R.color.white));
                tv_d.setBackgroundColor(getResources().getColor(R.color.blue));
                img_results.setImageResource(R.drawable.vector);

                // Example: if tv_w was highlighted and tv_d is pressed, these lines turn tv_w back
                // to blue on white.
                tv_w.setTextColor(getResources().getColor(R.color.blue));
                tv_w.setBackgroundColor(getResources().getColor(R.color.white));
                tv_y.setTextColor(getResources().getColor(R.color.blue));
                tv_y.setBackgroundColor(getResources().getColor(R.color.white));
                tv_m.setTextColor(getResources().getColor(R.color.blue));
                tv_m.setBackgroundColor(getResources().getColor(R.color.white));
                break;

            case R.id.tv_m_results:
                tv_m.setTextColor(getResources().getColor(R.color.white));
                tv_m.setBackgroundColor(getResources().getColor(R.color.blue));
                // tv_m maps to vector_smart_object1, while tv_d uses vector.
                img_results.setImageResource(R.drawable.vector_smart_object1);

                tv_w.setTextColor(getResources().getColor(R.color.blue));
                tv_w.setBackgroundColor(getResources().getColor(R.color.white));
                tv_d.setTextColor(getResources().getColor(R.color.blue));
                tv_d.setBackgroundColor(getResources().getColor(R.color.white));
                tv_y.setTextColor(getResources().getColor(R.color.blue));
                tv_y.setBackgroundColor(getResources().getColor(R.color.white));
                break;

            case R.id.tv_w_results:
                tv_w.setTextColor(getResources().getColor(R.color.white));
                tv_w.setBackgroundColor(getResources().getColor(R.color.blue));
                // tv_w maps to vector_smart_object_2.
                img_results.setImageResource(R.drawable.vector_smart_object_2);
                tv_m.setTextColor(getResources().getColor(R.color.blue));
                tv_m.setBackgroundColor(getResources().getColor(R.color.white));
                tv_d.setTextColor(getResources().getColor(R.color.blue));
                tv_d.setBackgroundColor(getResources().getColor(R.color.white));
                tv_y.setTextColor(getResources().getColor(R.color.blue));
                tv_y.setBackgroundColor(getResources().getColor(R.color.white));
                break;

            case R.id.tv_y_results:
                tv_y.setTextColor(getResources().getColor(R.color.white));
                tv_y.setBackgroundColor(getResources().getColor(R.color.blue));
                // tv_y maps to vector_smart_object.
                img_results.setImageResource(R.drawable.vector_smart_object);
                tv_w.setTextColor(getResources().getColor(R.color.blue));
                tv_w.setBackgroundColor(getResources().getColor(R.color.white));
                tv_m.setTextColor(getResources().getColor(R.color.blue));
                tv_m.setBackgroundColor(getResources().getColor(R.color.white));
                tv_d.setTextColor(getResources().getColor(R.color.blue));
                tv_d.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }

    }
}
