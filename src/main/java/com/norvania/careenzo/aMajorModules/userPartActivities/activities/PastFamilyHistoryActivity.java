/*
 * Shows the user's past and family history as four swipeable pages (Allergy, Surgical Treatment,
 * Past Family History, Immunization) under a tab strip. onCreate binds the top bar and the tabs,
 * adds the tabs, sizes the page adapter by the tab count, and links the pager and the tabs in both
 * directions.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerPastFamilyHistoryAdapter;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.AllergyFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.ImmunizationFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.PastDiseaseFragment;
import com.norvania.careenzo.aMajorModules.userPartActivities.fragments.SurgicalTreatmentFragment;
import com.google.android.material.tabs.TabLayout;

public class PastFamilyHistoryActivity extends AppCompatActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ImageView backarrow;
    private TextView heading;
    private LinearLayout allergy, surgicalTreatment, pastDisease, immunization;
    private AllergyFragment allergyFragment;
    private SurgicalTreatmentFragment surgicalTreatmentFragment;
    private ImmunizationFragment immunizationFragment;
    private PastDiseaseFragment pastDiseaseFragment;
    private View allergytxt, surgicalTreatmenttxt, pastDiseasetxt, immunizationtxt, pastFamilyHistory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_family_history);
        // Must run first, because it assigns tabLayout and backarrow, which the rest of onCreate
        // uses.
        findIds();
        tabLayout.addTab(tabLayout.newTab().setText("Allergy"));
        tabLayout.addTab(tabLayout.newTab().setText("Surgical Treatment"));
        tabLayout.addTab(tabLayout.newTab().setText("Past Family History"));
        tabLayout.addTab(tabLayout.newTab().setText("Immunization"));

        final ViewPager viewPager = findViewById(R.id.container_pastFamilyHistory);
        // The adapter is built only after all four tabs are added, so getTabCount gives 4 pages,
        // and adding a tab above also adds a page.
        ViewPagerPastFamilyHistoryAdapter adapter = new ViewPagerPastFamilyHistoryAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Swiping a page selects the matching tab.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index equals the page index, so tapping Immunization (index 3) shows
                // page 3.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The arrow already got its click listener in findIds; here it is only made visible.
        backarrow.setVisibility(View.VISIBLE);
    }



    private void findIds() {
        tabLayout = findViewById(R.id.tab_pastFamilyHistory);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Past/Family History");

        backarrow = findViewById(R.id.iv_tb_backarrow);
        // Routes taps to onClick, which acts only on the back arrow's id.
        backarrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {



        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                // The top bar arrow behaves like the system back key.
                onBackPressed();
                break;
        }
    }
    // set fragment
    private void getfragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_pastFamilyHistory, fragment);
        fragmentTransaction.commit();
    }

    private void allergy() {
        getfragment(new AllergyFragment());
        allergytxt.setBackgroundResource(R.color.green);
        surgicalTreatmenttxt.setBackgroundResource(R.color.white);
        pastDiseasetxt.setBackgroundResource(R.color.white);
        immunizationtxt.setBackgroundResource(R.color.white);
    }

    private void surgicalTreatment() {
        getfragment(new SurgicalTreatmentFragment());
        surgicalTreatmenttxt.setBackgroundResource(R.color.green);
        allergytxt.setBackgroundResource(R.color.white);
        pastDiseasetxt.setBackgroundResource(R.color.white);
        immunizationtxt.setBackgroundResource(R.color.white);
    }

    private void pastDisease() {
        getfragment(new PastDiseaseFragment());
        pastDiseasetxt.setBackgroundResource(R.color.green);
        allergytxt.setBackgroundResource(R.color.white);
        surgicalTreatmenttxt.setBackgroundResource(R.color.white);
        immunizationtxt.setBackgroundResource(R.color.white);
    }

    private void immunization() {
        getfragment(new ImmunizationFragment());
        immunizationtxt.setBackgroundResource(R.color.green);
        allergytxt.setBackgroundResource(R.color.white);
        surgicalTreatmenttxt.setBackgroundResource(R.color.white);
        pastDiseasetxt.setBackgroundResource(R.color.white);
    }
}
