/*
 * Binds a ColorCommonPeopleListActivity to its layout. bind looks up four required views by id,
 * casts each into the matching activity field, and routes clicks on the btn view to onBtnClick.
 * unbind clears those four fields again. The description strings given to the finder name the
 * field or method, and ButterKnife uses them in the error it raises when a required view is
 * missing.
 */
package com.seldania.pi.feature.commonPeople;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ColorCommonPeopleListActivity$$ViewBinder<T extends com.seldania.pi.feature.commonPeople.ColorCommonPeopleListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'");
        target.mHeaderNav = finder.castView(view, R.id.header_nav, "field 'mHeaderNav'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = finder.findRequiredView(source, R.id.recycler_container_layout, "field 'mRecyclerContainerLayout'");
        target.mRecyclerContainerLayout = finder.castView(view, R.id.recycler_container_layout, "field 'mRecyclerContainerLayout'");
        // The btn view is not kept in a field; it is looked up only to attach the listener, and
        // DebouncingOnClickListener hands each accepted click to doClick.
        view = finder.findRequiredView(source, R.id.btn, "method 'onBtnClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields are nulled; the click listener attached in bind stays on the
        // view.
        target.mHeaderNav = null;
        target.mEmptyView = null;
        target.mRecycler = null;
        target.mRecyclerContainerLayout = null;
    }
}
