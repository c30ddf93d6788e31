/*
 * Connects KLArticleActivity's view fields and its onBtnClick handler to the inflated layout. bind
 * looks up each view by id in the given source, casts it to the field's type and stores it on the
 * target, and unbind nulls those same fields. The quoted descriptions name the field or method
 * each id serves and appear in the failure message when a required view is missing. Four ids get a
 * click listener that forwards to target.onBtnClick: two of them are also kept as fields, and two
 * are used only for clicks.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class KLArticleActivity$$ViewBinder<T extends KLArticleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with its description text
        // instead of returning null, so a layout that lacks any of these ids stops binding at that
        // point.
        View view;
        view = finder.findRequiredView(source, 2131363354, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, 2131363354, "field 'mContainerLayout'");
        view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
        // mTopView is a plain View field, so the found view is stored without a cast;
        // mOutTouchView below is handled the same way.
        target.mTopView = view;
        view = finder.findRequiredView(source, 2131362477, "field 'mNavHeader'");
        target.mNavHeader = finder.castView(view, 2131362477, "field 'mNavHeader'");
        view = finder.findRequiredView(source, 2131363811, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, 2131363811, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
        view = finder.findRequiredView(source, 2131363462, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, 2131363462, "field 'mRecycler'");
        view = finder.findRequiredView(source, 2131362323, "field 'mEtCommentContent'");
        target.mEtCommentContent = finder.castView(view, 2131362323, "field 'mEtCommentContent'");
        view = finder.findRequiredView(source, 2131361906, "field 'mBottomPanelLayout'");
        target.mBottomPanelLayout = finder.castView(view, 2131361906, "field 'mBottomPanelLayout'");

        view = finder.findRequiredView(source, 2131361907, "field 'mBottomView'");
        target.mBottomView = finder.castView(view, 2131361907, "field 'mBottomView'");
        view = finder.findRequiredView(source, 2131361944, "field 'mBtnCollect' and method 'onBtnClick'");
        target.mBtnCollect = finder.castView(view, 2131361944, "field 'mBtnCollect'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it
        // re-enables after the previous one, so a quick double tap reaches onBtnClick only once.
        // The handler receives the clicked view and switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        view = finder.findRequiredView(source, 2131364025, "field 'mTvCommentCount' and method 'onBtnClick'");
        target.mTvCommentCount = finder.castView(view, 2131364025, "field 'mTvCommentCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        view = finder.findRequiredView(source, 2131363342, "field 'mOutTouchView'");
        target.mOutTouchView = view;
        // This id and the next one are wired only to onBtnClick and keep no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, 2131364026, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        view = finder.findRequiredView(source, 2131362065, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order; the listeners attached in bind stay
        // on their views.
        target.mContainerLayout = null;
        target.mTopView = null;
        target.mNavHeader = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mRecycler = null;
        target.mEtCommentContent = null;
        target.mBottomPanelLayout = null;
        target.mBottomView = null;
        target.mBtnCollect = null;
        target.mTvCommentCount = null;
        target.mOutTouchView = null;
    }
}
