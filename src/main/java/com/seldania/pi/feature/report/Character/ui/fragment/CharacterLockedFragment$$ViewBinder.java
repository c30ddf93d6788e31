/*
 * Binds the locked preview fragment's six views from its inflated view and releases them in
 * unbind. The buy container is stored as a field and also given a click listener that forwards to
 * onBtnClick. Every lookup is required, so a missing id in the fragment layout fails at bind time.
 */
package com.seldania.pi.feature.report.Character.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class CharacterLockedFragment$$ViewBinder<T extends CharacterLockedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.mTopUserInfoLayout, "field 'mTopUserInfoLayout'");
        target.mTopUserInfoLayout = finder.castView(view, R.id.mTopUserInfoLayout, "field 'mTopUserInfoLayout'");
        view = finder.findRequiredView(source, R.id.mLeaderLayout, "field 'mLeaderLayout'");
        target.mLeaderLayout = finder.castView(view, R.id.mLeaderLayout, "field 'mLeaderLayout'");
        view = finder.findRequiredView(source, R.id.mAfterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
        target.mAfterUnLockKnowLayout = finder.castView(view, R.id.mAfterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
        view = finder.findRequiredView(source, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
        target.mMoreHotRecommendLayout = finder.castView(view, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
        view = finder.findRequiredView(source, R.id.fl_buy, "field 'mBuyLayout' and method 'onBtnClick'");
        target.mBuyLayout = finder.castView(view, R.id.fl_buy, "field 'mBuyLayout'");
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs,
        // filtering rapid repeat taps before the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the view.
        target.mScrollView = null;
        target.mTopUserInfoLayout = null;
        target.mLeaderLayout = null;
        target.mAfterUnLockKnowLayout = null;
        target.mMoreHotRecommendLayout = null;
        target.mBuyLayout = null;
    }
}
