/*
 * Feeds a ViewPager one page per layout resource in the given array. Each page is inflated into
 * the container when it is instantiated and removed again when it is destroyed. The inflated view
 * itself serves as the page key, which is why isViewFromObject compares by identity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class AdapterViewpagerSplash extends PagerAdapter {
    private int[] layouts;
    private LayoutInflater layoutInflater;
    private Context context;

    public AdapterViewpagerSplash(int[] layouts, Context context) {
        this.layouts = layouts;
        this.context = context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates without attaching and then adds the view itself, so the returned view is the
        // exact object later passed to destroyItem and isViewFromObject.
        View view = layoutInflater.inflate(layouts[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view  = (View)object;
        container.removeView(view);
    }
}
