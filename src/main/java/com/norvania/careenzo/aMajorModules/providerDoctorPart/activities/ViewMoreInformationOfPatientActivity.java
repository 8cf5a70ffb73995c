/*
 * Displays a patient's details in four swipeable tabs under a toolbar with a back arrow. onCreate
 * reads the patient uid from the app singleton and the name and image from Intent extras, then
 * binds the views. It shows the call label when the stored profile has a non-empty user type, then
 * adds the tabs and attaches the pager adapter. The pager and the tab strip stay in step both
 * ways: swiping moves the tab selection and tapping a tab moves the pager. Two helpers recolour a
 * selected card and reset the others.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor.ViewPagerPatientDetailsAdapter;
import com.norvania.careenzo.utils.App;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ViewMoreInformationOfPatientActivity extends AppCompatActivity implements View.OnClickListener {


    ArrayList<Integer> opponentsList = new ArrayList<>();

    private String image, uid, name;
private Activity activity = this;
    private ImageView backarrow;
    private TextView heading, callpatient;
    private View[] unchangedCard;
    private TextView[] unchangedText;

    private TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_information_of_patient);

        uid = App.getSingleTonModel().getUid();
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        findIds();
        // Runs after findIds, since callpatient is null until it is looked up there. Otherwise the
        // label keeps the visibility its layout gives it.
        if (!App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
            callpatient.setVisibility(View.VISIBLE);
        }
        // Tabs are added before the adapter is created because the adapter is sized from
        // getTabCount, which is 4 at that point.
        tabLayout.addTab(tabLayout.newTab().setText("Vitals"));
        tabLayout.addTab(tabLayout.newTab().setText("Lab Results"));
        tabLayout.addTab(tabLayout.newTab().setText("Medication"));
        tabLayout.addTab(tabLayout.newTab().setText("Diagnosis"));


        final ViewPager viewPager = findViewById(R.id.patient_contaioner);

        ViewPagerPatientDetailsAdapter adapter = new ViewPagerPatientDetailsAdapter(getSupportFragmentManager(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Forwards page swipes to the tab strip so that the highlighted tab follows the visible
        // page.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The reverse link: a tab tap scrolls the pager to the page with the same index.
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
        tabLayout = findViewById(R.id.tab_patientDeatils);
        heading = (TextView) findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Patient Detail");
        backarrow = findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);
        callpatient = findViewById(R.id.tv_callToPatient);
        callpatient.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the back arrow is handled here, and it behaves like the system back button.
        if (id == R.id.iv_tb__doc_backarrow) {
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Marks before as selected with a green background and blue text, then resets each card in
     * unBeforeCard to the white curved drawable. The loop runs over unBeforeCard's length and
     * indexes the unchangedText field with the same index, so that field must hold at least as
     * many entries.
     */
    private void changeButtonBackground(View before, TextView beforeText, View[] unBeforeCard, TextView[] unBeforeText) {
        before.setBackgroundResource(R.color.green);
        beforeText.setTextColor(getResources().getColor(R.color.blueappcolor));

        if ((unBeforeCard != null) || (unchangedText != null)) {
            for (int i = 0; i < unBeforeCard.length; i++) {
                unBeforeCard[i].setBackgroundResource(R.drawable.curved_bothsides_white);
                unchangedText[i].setTextColor(getResources().getColor(R.color.blueappcolor));
            }
        }
    }

    /**
     * Resets every card to the white curved drawable and its text to blue. unBeforeText must be at
     * least as long as unBeforeCard, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void unChangeButtonBackground(CardView[] unBeforeCard, TextView[] unBeforeText) {
        for (int i = 0; i < unBeforeCard.length; i++) {
            unBeforeCard[i].setBackgroundResource(R.drawable.curved_bothsides_white);
            unBeforeText[i].setTextColor(getResources().getColor(R.color.blueappcolor));
        }
    }
}
