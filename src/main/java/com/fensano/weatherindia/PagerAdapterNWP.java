/*
 * Pager adapter that creates a new rainfall fragment for a page position. FragmentPagerAdapter
 * calls getItem only for pages it has no fragment for yet. getCount returns the tab count the
 * caller passed in.
 */
package com.fensano.weatherindia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of NWPRinfallActivity, one rainfall forecast a tab: today, then days 1 to 4 (the 00, 24,
 * 48, 72 and 96 hour images).
 */
public class PagerAdapterNWP extends FragmentPagerAdapter {

    int mNumOfTabs;

    public PagerAdapterNWP(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 4 map, in order, to the five fragment classes.
        switch (position) {
            case 0:
                return new Rain48H();
            case 1:
                return new Rain96H();
            case 2:
                return new Rain144H();
            case 3:
                return new Rain192H();
            case 4:
                return new Rain240H();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
