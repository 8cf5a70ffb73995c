/*
 * Runs the onboarding pager: three layout ids are handed to the pager adapter, a circle indicator
 * tracks the current page, and two text buttons drive navigation. Next steps forward one page at a
 * time and, on the last page, opens HealthDeclarationActivity, while skip opens it straight away.
 * This activity is not finished in either case, so back returns to the pager.
 */
package com.norvania.careenzo.FragmentsSplash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.HealthDeclarationActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterViewpagerSplash;

import me.relex.circleindicator.CircleIndicator;

public class SplashFragmentsViewerActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private TextView next, skip;
    private AdapterViewpagerSplash adapterViewpagerSplash;

    /**
     * The order here is the page order, and the next handler assumes exactly three pages at
     * indices 0, 1 and 2.
     */
    int[] layouts = {R.layout.fragment_choose_the_service,
            R.layout.fragment_my_availability,
            R.layout.fragment_get_notified};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_fragments_viewer);

        findIds();

        adapterViewpagerSplash = new AdapterViewpagerSplash(layouts, SplashFragmentsViewerActivity.this);
        viewPager.setAdapter(adapterViewpagerSplash);
        // Bound after setAdapter so the indicator can read the page count from the adapter.
        circleIndicator.setViewPager(viewPager);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch moves exactly one page with smooth scrolling, for example 0 to 1;
                // adding a fourth layout needs another branch, or next does nothing on that page.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                } else if (viewPager.getCurrentItem() == 1) {
                    viewPager.setCurrentItem(2, true);
                } else if (viewPager.getCurrentItem() == 2) {
                    startActivity(new Intent(SplashFragmentsViewerActivity.this, HealthDeclarationActivity.class));
                }
            }


        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashFragmentsViewerActivity.this, HealthDeclarationActivity.class));
            }
        });


    }


    private void findIds(){
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        circleIndicator=(CircleIndicator)findViewById(R.id.circleindiactor);
        next=(TextView)findViewById(R.id.tv_next);
        skip=(TextView)findViewById(R.id.tv_skip);
    }
}
