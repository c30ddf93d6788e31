/*
 * Connects the pre-purchase screen's seven views to the activity's fields and routes clicks on the
 * purchase and check-result buttons to onBtnClick. The two button lookups also name the method in
 * their error text, so a missing button reports both the field and the handler. unbind nulls all
 * seven fields.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TestPrePurchaseActivity$$ViewBinder<T extends TestPrePurchaseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // @formatter:off
        View view = finder.findRequiredView(source, R.id.topView, "field 'mTopView'");
        target.mTopView = view;
        view = finder.findRequiredView(source, R.id.nav_header, "field 'mHeaderLayout'");
        target.mHeaderLayout = finder.castView(view, R.id.nav_header, "field 'mHeaderLayout'");
        view = finder.findRequiredView(source, R.id.iv_top_image, "field 'mIvTopImage'");
        target.mIvTopImage = finder.castView(view, R.id.iv_top_image, "field 'mIvTopImage'");
        view = finder.findRequiredView(source, R.id.tv_test_title, "field 'mTvTestTitle'");
        target.mTvTestTitle = finder.castView(view, R.id.tv_test_title, "field 'mTvTestTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.btn_purchase, "field 'mBtnPurchase' and method 'onBtnClick'");
        target.mBtnPurchase = finder.castView(view, R.id.btn_purchase, "field 'mBtnPurchase'");
        // ButterKnife's debouncing listener drops a click that comes too soon after another,
        // before onBtnClick's own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // This button shares the same handler, which tells the two buttons apart by view id.
        view = finder.findRequiredView(source, R.id.btn_check_result, "field 'mBtnCheckResult' and method 'onBtnClick'");
        target.mBtnCheckResult = finder.castView(view, R.id.btn_check_result, "field 'mBtnCheckResult'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        // @formatter:on
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // the views.
        target.mTopView = null;
        target.mHeaderLayout = null;
        target.mIvTopImage = null;
        target.mTvTestTitle = null;
        target.mTvPrice = null;
        target.mBtnPurchase = null;
        target.mBtnCheckResult = null;
    }
}
