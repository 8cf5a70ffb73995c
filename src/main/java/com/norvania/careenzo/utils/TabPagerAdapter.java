package com.norvania.careenzo.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A tabbed screen's pager: page i is a new instance of the i-th fragment class, and the page count
 * is the screen's tab count.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final int tabs;
    private final Class<? extends Fragment>[] pages;

    @SafeVarargs
    public TabPagerAdapter(FragmentManager fm, int tabs, Class<? extends Fragment>... pages) {
        super(fm);
        this.tabs = tabs;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            return pages[position].getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return tabs;
    }
}
