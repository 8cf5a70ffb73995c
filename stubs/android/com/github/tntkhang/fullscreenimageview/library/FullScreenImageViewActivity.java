/*
 * Stand-in for full-screen-image-view's FullScreenImageViewActivity (a small working
 * replacement). It pages, on black, through the images whose URLs or paths are in the
 * ArrayList<String> extra URI_LIST_DATA, loaded with Glide, starting at the page in
 * IMAGE_FULL_SCREEN_CURRENT_POS (ViewPager keeps it within the list).
 */
package com.github.tntkhang.fullscreenimageview.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Builds its pager in code, not from a layout. The ViewPager makes a fit-centred ImageView for
 * each page it needs, Glide fills it from the list, and destroyItem removes it once the pager
 * drops that page.
 */
public class FullScreenImageViewActivity extends Activity {

    private static final String URI_LIST_DATA = "URI_LIST_DATA";
    private static final String IMAGE_FULL_SCREEN_CURRENT_POS = "IMAGE_FULL_SCREEN_CURRENT_POS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra(URI_LIST_DATA);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(FullScreenImageViewActivity.this).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(IMAGE_FULL_SCREEN_CURRENT_POS, 0));
        setContentView(pager);
    }
}
