/*
 * Supplies a fixed list of fragments and their tab titles to a ViewPager, with both looked up by
 * the same page position. The pager asks for the count, the fragment at each position and its
 * title. It re-checks each item's position when notified of a change.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Must hold at least as many entries as fragments, because getPageTitle indexes it by page
     * position; a shorter array throws ArrayIndexOutOfBoundsException for the extra pages.
     */
    private String[] titles;

    public FragmentTabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments,
                                   String[] titles) {
        super(fm);
        // The caller's list is kept by reference, so later changes to that list change what
        // getCount and getItem return.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//返回POSITION_NONE，notifyDataSetChanged时页面会重新加载
    }

}
