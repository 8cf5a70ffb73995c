/*
 * Sets up a pharmacy product screen with a toolbar (back, cart and search/filter controls) and a
 * three-tab strip (All, OTC, Rx) tied to a ViewPager whose pages come from
 * ViewPagerPharmacyProductsAdapter. onCreate first resolves the toolbar and tab views through
 * findIds, then adds the tabs, then builds the pager adapter from the tab count, so the tabs must
 * exist before the adapter is created. Tabs and pages stay in step both ways: swiping the pager
 * selects the matching tab, and tapping a tab moves the pager.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.ViewPagerPharmacyProductsAdapter;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.AdapterPharmacyProduct;
import com.google.android.material.tabs.TabLayout;

public class PharmacyProductListActivity extends AppCompatActivity implements View.OnClickListener {
    int[] images = {R.drawable.gel, R.drawable.poly, R.drawable.gel, R.drawable.poly,
            R.drawable.gel, R.drawable.poly, R.drawable.gel, R.drawable.poly};

    private RecyclerView recyclerViewPharmacyProduct;
    private AdapterPharmacyProduct adapterPharmacyProduct;
    private TabLayout tabLayout;
    private ImageView backaroow, cartIcon;
    private TextView heading;
    private LinearLayout searchFilterIcon;
    /**
     * Holds this activity as the Context for the cart Intent; field initializers run at
     * construction, so it is set before any click arrives.
     */
    private Activity activity = PharmacyProductListActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Must run before the visibility calls below, which dereference the fields it assigns.
        findIds();

        searchFilterIcon.setVisibility(View.VISIBLE);
        heading.setVisibility(View.VISIBLE);
        heading.setText(R.string.med_listt);
        backaroow.setVisibility(View.VISIBLE);

        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addTab(tabLayout.newTab().setText("OTC"));
        tabLayout.addTab(tabLayout.newTab().setText("Rx"));

        final ViewPager viewPager = findViewById(R.id.vp_phramacyProducts);
        // The page count is read from the tab strip at this moment, so it is 3; tabs added after
        // this line would have no matching page.
        final ViewPagerPharmacyProductsAdapter adapter = new ViewPagerPharmacyProductsAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Forwards pager swipes to the tab strip so the selected tab follows the visible page.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used directly as the page index, e.g. tapping "Rx" (position 2)
                // shows page 2.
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

    /**
     * Replays the fall-down layout animation on a RecyclerView: the controller is attached, the
     * adapter is told all data changed so every child is laid out again, and the animation is
     * scheduled for that next layout pass. The view must already have an adapter, since
     * getAdapter() is dereferenced.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void findIds() {
        backaroow = findViewById(R.id.iv_tb_backmymeds);
        // Both icons send clicks to this activity's onClick, which dispatches on view id.
        backaroow.setOnClickListener(this);
        heading = findViewById(R.id.tv_tb_topbarHeading);
        searchFilterIcon = findViewById(R.id.ll_tb_filter_search);
        tabLayout = findViewById(R.id.tab_pharmacyProductList);
        cartIcon = findViewById(R.id.iv_tb_cartoutline);
        cartIcon.setVisibility(View.VISIBLE);
        cartIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backmymeds:
                onBackPressed();
                break;
            case R.id.iv_tb_cartoutline:
                startActivity(new Intent(activity, MyCartActivity.class));
                break;
        }
    }
}
