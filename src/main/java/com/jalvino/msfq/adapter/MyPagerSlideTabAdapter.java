/*
 * Serves a ViewPager from fixed lists of fragments and titles; the page count comes from the
 * fragment list alone.
 */
package com.jalvino.msfq.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager with their titles for PagerSlidingTabStrip; titles pair with pages by index.
 */
public class MyPagerSlideTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> pages;
    private List<String> titles;

    public MyPagerSlideTabAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as pages, or this lookup throws for the extra
        // pages; a null titles list throws on any page.
        return titles.get(position);
    }
}
