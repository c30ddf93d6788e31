/*
 * Connects NoticeGoodDayNightActivity to its views. bind looks up five required views in source,
 * casts each to its field's type and stores it on the target, then gives the back button a click
 * listener that calls onBackClick. unbind nulls the same five fields. bind must run before any of
 * those fields is read, and a missing view makes the lookup fail with the quoted description in
 * its message.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoticeGoodDayNightActivity$$ViewBinder<T extends NoticeGoodDayNightActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTopView = (View) finder.findRequiredView(source, 2131363912, "field 'mTopView'");
        target.mHlHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, 2131362477, "field 'mHlHeader'"), 2131362477, "field 'mHlHeader'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'"), 2131363795, "field 'mRefreshLayout'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'"), 2131363466, "field 'mRecyclerView'");
        target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, 2131362314, "field 'mEmptyView'"), 2131362314, "field 'mEmptyView'");
        ((View) finder.findRequiredView(source, 2131362488, "method 'onBackClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields set in bind are cleared here; the back button's listener is left
        // attached.
        target.mTopView = null;
        target.mHlHeader = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
