/*
 * Supplies a ViewPager with fragments taken from a list, titling each page with the string at the
 * same index in a parallel list.
 */
package com.torsanix.huandian.Text;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments, each titled, for a ViewPager under a TabLayout. */
public class TabNestViewpager extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;
    private final List<String> titles;

    /**
     * Both lists are stored as given, so the caller's later changes show once the pager is told
     * the data changed.
     */
    public TabNestViewpager(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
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
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
