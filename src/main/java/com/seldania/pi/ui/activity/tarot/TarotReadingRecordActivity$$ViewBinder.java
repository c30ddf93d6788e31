/*
 * Binds the record activity's views by resource id onto its package-visible fields and routes
 * back-button clicks to onBtnClick. bind must run before any of those fields are used. unbind sets
 * the four fields back to null but leaves the click listener on the back view.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TarotReadingRecordActivity$$ViewBinder<T extends TarotReadingRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id, naming the field in the message,
        // so a renamed id fails at bind time rather than later.
        view = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopView = view;
        view = (View) finder.findRequiredView(source, R.id.empty_tips, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.empty_tips, "field 'mEmptyView'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        target.mTvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a fast double tap calls onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTopView = null;
        target.mEmptyView = null;
        target.mRecycler = null;
        target.mTvHeaderTitle = null;
    }
}
