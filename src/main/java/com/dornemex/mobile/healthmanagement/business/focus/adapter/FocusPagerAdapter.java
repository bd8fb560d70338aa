/*
 * Feeds a ViewPager from two parallel lists. The fragment at each position is the page, and the
 * string at the same index is its tab title. Both lists are kept by reference, not copied.
 */
package com.dornemex.mobile.healthmanagement.business.focus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FocusPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    /**
     * Needs an entry for every fragment index, or getPageTitle throws for the pages past its end.
     */
    private List<String> titles;

    public FocusPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
