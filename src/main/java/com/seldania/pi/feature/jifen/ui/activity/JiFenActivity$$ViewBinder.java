/*
 * Connects the store screen's layout to its fields and click handler. bind looks up the header nav
 * and the recycler view as required views and casts them to their field types. It routes both
 * buttons to onBtnClick through debouncing listeners, which drop rapid repeat clicks. unbind
 * clears only the two view fields, so the click listeners stay on their views.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class JiFenActivity$$ViewBinder<T extends JiFenActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mHeaderNav = (ReportNavLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'"),
                R.id.header_nav,
                "field 'mHeaderNav'");
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"),
                R.id.recycler_view,
                "field 'mRecyclerView'");
        // One local variable is reused for both buttons. Neither button is stored in a field, so
        // unbind has nothing to clear for them.
        View view = (View) finder.findRequiredView(source, R.id.btn_flash_coupon, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.btn_item_exchange_records, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mRecyclerView = null;
    }
}
