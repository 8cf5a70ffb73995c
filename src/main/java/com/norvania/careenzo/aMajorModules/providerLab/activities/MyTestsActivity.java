/*
 * Shows a two-tab screen, one tab for lab tests and one for radiology tests, with each tab's page
 * supplied by a fragment pager adapter. onCreate inflates the layout, gets the LabVm view model
 * and calls findIds to bind the top bar and tab layout. It then adds the tabs, builds the pager
 * adapter and links tabs and pager in both directions so swiping and tapping stay in step. The
 * back arrow is the only view wired to this activity's click handler, and it closes the screen
 * through onBackPressed.
 */
package com.norvania.careenzo.aMajorModules.providerLab.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.AdapterViewPagerTest_Radiology;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.MyTestsAdapter;
import com.norvania.careenzo.pojoClasses.LabTestPojo;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.LabVm;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTestsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView myTestsBackPress;
    private RecyclerView myTestsRv;
    private TextView response0, heading;
    private MyTestsAdapter myTestsAdapter;
    private Activity activity = this;
    private LabVm labVm;
    /**
     * Field initializers run when the activity is constructed, before onCreate, so the stored
     * profile and its details must already exist here or construction fails with a
     * NullPointerException.
     */
    private String labId = App.getSharedPre().getProfileModel().getDetails().getId();
    private List<LabTestPojo.Detail> list = new ArrayList<>();
    private TabLayout tabLayout;
    FloatingActionButton addTestFoatingBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meds);
        labVm = ViewModelProviders.of(this).get(LabVm.class);
        findIds();

        // Tabs must be added before the adapter is built, because the adapter receives
        // tabLayout.getTabCount(), which is 2 here; findIds must have run first so tabLayout is
        // not null.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.labTest)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.radiologyTest)));

        final ViewPager viewPager = (ViewPager) findViewById(R.id.vp_viewpager_myMeds);
        AdapterViewPagerTest_Radiology adapterViewPagerTest_radiology = new AdapterViewPagerTest_Radiology(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapterViewPagerTest_radiology);
        // Swiping the pager selects the matching tab; the tab listener below does the reverse, so
        // either input keeps both views on the same index.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 and 1 map directly to pager pages 0 and 1 because both follow
                // the order of the addTab calls above.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

    private void findIds() {
        myTestsBackPress = findViewById(R.id.iv_tb_backarrow);
        myTestsBackPress.setVisibility(View.VISIBLE);
        myTestsBackPress.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tl_tablayout_mymedsheadings);
        myTestsRv = findViewById(R.id.my_tests_rv);
        response0 = findViewById(R.id.tv_response0);

        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("My Tests");

    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other id falls through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }

    }
}
