package com.seldania.pi.data.model;

import android.support.v4.app.Fragment;

/**
 * A pager page: the fragment and the title of its tab.
 */
public class FragmentEntity {

    private Fragment fragment;
    private String title;

    public FragmentEntity(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
