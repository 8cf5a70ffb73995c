/*
 * Shows a patient health record screen as four swipeable pages under a tab strip, with a back
 * arrow and a heading in the top bar. onCreate first binds the views through findIds. It then adds
 * the tabs, builds the page adapter sized by the tab count, and links the pager and the tabs in
 * both directions so that swiping and tapping stay in step.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.ViewPagerPatientDetailsAdapter;
import com.google.android.material.tabs.TabLayout;

public class MyPhrPatientPartActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backArrow;
    private TextView heading;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_phr_patient_part);
        // Must run before the tabs are added, because it is what assigns tabLayout.
        findIds();
        tabLayout.addTab(tabLayout.newTab().setText("Vitals"));
        tabLayout.addTab(tabLayout.newTab().setText("Lab Results"));
        tabLayout.addTab(tabLayout.newTab().setText("Medication"));
        tabLayout.addTab(tabLayout.newTab().setText("Diagnosis"));
        final ViewPager viewPager=findViewById(R.id.patient_Part_contaioner);

        // The page count comes from getTabCount, which is 4 once the four tabs above exist, so the
        // adapter has as many pages as the strip has tabs.
        final ViewPagerPatientDetailsAdapter adapter=new ViewPagerPatientDetailsAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab selection to match the new page.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is passed unchanged as the page index, so tapping tab 2
                // (Medication) shows page 2.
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
        tabLayout = findViewById(R.id.tab_UserPhr);

        //backbutton
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        // Taps land in onClick, which routes them by view id.
        backArrow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setVisibility(View.VISIBLE);
        heading.setText(R.string.myPhr1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                // The top bar arrow acts the same as the system back key.
                onBackPressed();
                break;

        }

    }
}
