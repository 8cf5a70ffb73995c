/*
 * Hosts a tabbed data-entry screen in which four icons switch one fragment container between
 * Cutlery, Medicine, Running and Inject. onCreate binds the views in findIds, titles the toolbar
 * and opens on the Cutlery tab with its icon highlighted. Each icon click hides the soft keyboard,
 * repaints all four icons so only the chosen one has the blue background, and swaps in a new
 * fragment through getfragment. The back arrow leaves through onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry.Cutlery;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry.Inject;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry.Medicine;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry.Running;

public class DataEntryActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView cutlery, medi, running, inject, back_arrow;
    RelativeLayout toolbar;
    private TextView text, toolbar_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_entry);
        findIds();

        // toolbar_text is assigned in findIds, so this must come after that call.
        toolbar_text.setText("Data Entry");

        // This runs on every onCreate, including recreation after a configuration change, so the
        // screen always opens on Cutlery. The icon highlight is set by hand because no click has
        // happened yet.
        getfragment(new Cutlery());
        cutlery.setBackgroundResource(R.drawable.curved_both_blue);


    }

    private void findIds() {
        text = findViewById(R.id.et_text);

        toolbar = findViewById(R.id.main_toolbar);
        toolbar_text = findViewById(R.id.toolbar_text);


        back_arrow = findViewById(R.id.back_activity);
        back_arrow.setOnClickListener(this);
        cutlery = findViewById(R.id.img_cutlery_data);
        cutlery.setOnClickListener(this);
        medi = findViewById(R.id.img_pills_data);
        medi.setOnClickListener(this);
        running = findViewById(R.id.img_run_data);
        running.setOnClickListener(this);
        inject = findViewById(R.id.img_syringe_data);
        inject.setOnClickListener(this);
    }

    /**
     * replace removes whatever fragment is in dataEntry_fragment before adding ftt, so only one
     * tab's fragment is attached at a time. commit schedules the change on the main thread rather
     * than applying it immediately.
     */
    private void getfragment(Fragment ftt) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.dataEntry_fragment, ftt);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        // Tapping the icon that is already selected still builds and swaps in a new fragment
        // instance.
        switch (v.getId()) {
            case R.id.back_activity:
                onBackPressed();
                break;
            case R.id.img_cutlery_data:
                // The keyboard is hidden before the swap so it does not stay open after the
                // focused view is replaced.
                keywordOff();
                // All four backgrounds are reset in every branch, because nothing records which
                // icon was highlighted before.
                cutlery.setBackgroundResource(R.drawable.curved_both_blue);
                medi.setBackgroundResource(R.drawable.curved_bothsides_white);
                running.setBackgroundResource(R.drawable.curved_bothsides_white);
                inject.setBackgroundResource(R.drawable.curved_bothsides_white);
                getfragment(new Cutlery());
                break;
            case R.id.img_pills_data:
                keywordOff();
                cutlery.setBackgroundResource(R.drawable.curved_bothsides_white);
                medi.setBackgroundResource(R.drawable.curved_both_blue);
                running.setBackgroundResource(R.drawable.curved_bothsides_white);
                inject.setBackgroundResource(R.drawable.curved_bothsides_white);
                getfragment(new Medicine());
                break;

            case R.id.img_run_data:
                keywordOff();
                cutlery.setBackgroundResource(R.drawable.curved_bothsides_white);
                medi.setBackgroundResource(R.drawable.curved_bothsides_white);
                running.setBackgroundResource(R.drawable.curved_both_blue);
                inject.setBackgroundResource(R.drawable.curved_bothsides_white);
                getfragment(new Running());
                break;

            case R.id.img_syringe_data:
                keywordOff();
                cutlery.setBackgroundResource(R.drawable.curved_bothsides_white);
                medi.setBackgroundResource(R.drawable.curved_bothsides_white);
                running.setBackgroundResource(R.drawable.curved_bothsides_white);
                inject.setBackgroundResource(R.drawable.curved_both_blue);
                getfragment(new Inject());
                break;
        }
    }

    /**
     * hideSoftInputFromWindow needs a window token, which is taken from the focused view.
     * getCurrentFocus returns null when nothing has focus, hence the check. isAcceptingText skips
     * the call when no editor is connected to the input method. Flag 0 hides the keyboard even if
     * it was shown explicitly.
     */
    private void keywordOff() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
