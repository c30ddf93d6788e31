/*
 * Binds the note list fragment's views and click handlers. The target's view fields are filled
 * from the inflated layout by id and cast to their declared types. Four buttons are routed to the
 * fragment's single onBtnClick, and unbind clears the view references again.
 */
package com.seldania.pi.feature.runningNote;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Generic over T so that subclasses of RunningNoteFragment reuse the same binder; bind must run
 * before the fragment touches any of the five view fields.
 */
public class RunningNoteFragment$$ViewBinder<T extends RunningNoteFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so every id here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.emptyview, "field 'mEmptyView'");
        target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.emptyview, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_note, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_note, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_menu_note, "field 'mRecyclerView'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.recycler_menu_note, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_bottom_select_note, "field 'mLlSelect'");
        target.mLlSelect = (LinearLayout) finder.castView(view, R.id.ll_bottom_select_note, "field 'mLlSelect'");
        view = finder.findRequiredView(source, R.id.ll_bottom_editable_note, "field 'mLlEditable'");
        target.mLlEditable = (LinearLayout) finder.castView(view, R.id.ll_bottom_editable_note, "field 'mLlEditable'");
        // All four buttons share onBtnClick, which tells them apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.iv_new_add_note, "method 'onBtnClick'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap runs onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit_note, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_note, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_del_note, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLlSelect = null;
        target.mLlEditable = null;
    }
}
