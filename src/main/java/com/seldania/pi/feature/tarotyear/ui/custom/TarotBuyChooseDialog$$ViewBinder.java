/*
 * Butter Knife binder for TarotBuyChooseDialog: bind looks up each view in the inflated dialog
 * layout and stores it in the matching dialog field, and unbind clears those fields. Both option
 * layouts get a click listener that forwards to onSelectionItemClick. mBtnOk is only stored,
 * because the dialog attaches its own OK listener in onViewCreated.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class TarotBuyChooseDialog$$ViewBinder<T extends TarotBuyChooseDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //单选
        view = finder.findRequiredView(source, R.id.layout_single_view, "field 'mLayoutSingleView' and method 'onSelectionItemClick'");
        target.mLayoutSingleView = finder.castView(view, R.id.layout_single_view, "field 'mLayoutSingleView'");
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectionItemClick(clicked);
            }
        });
        //单选圆圈
        view = finder.findRequiredView(source, R.id.iv_single_raido, "field 'mIvSingleRaido'");
        target.mIvSingleRaido = finder.castView(view, R.id.iv_single_raido, "field 'mIvSingleRaido'");
        //单选标题
        view = finder.findRequiredView(source, R.id.tv_single_title, "field 'mTvSingleTitle'");
        target.mTvSingleTitle = finder.castView(view, R.id.tv_single_title, "field 'mTvSingleTitle'");
        //单选价格
        view = finder.findRequiredView(source, R.id.tv_single_price, "field 'mTvSinglePrice'");
        target.mTvSinglePrice = finder.castView(view, R.id.tv_single_price, "field 'mTvSinglePrice'");
        //多选
        view = finder.findRequiredView(source, R.id.layout_multi_view, "field 'mLayoutMultiView' and method 'onSelectionItemClick'");
        target.mLayoutMultiView = finder.castView(view, R.id.layout_multi_view, "field 'mLayoutMultiView'");
        // Uses the same handler as the single option; onSelectionItemClick tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSelectionItemClick(clicked);
            }
        });

        //多选圆圈
        view = finder.findRequiredView(source, R.id.iv_multi_radio, "field 'mIvMultiRadio'");
        target.mIvMultiRadio = finder.castView(view, R.id.iv_multi_radio, "field 'mIvMultiRadio'");
        //多选标题
        view = finder.findRequiredView(source, R.id.tv_multi_title, "field 'mTvMultiTitle'");
        target.mTvMultiTitle = finder.castView(view, R.id.tv_multi_title, "field 'mTvMultiTitle'");
        //多选原价
        view = finder.findRequiredView(source, R.id.tv_multi_origin_price, "field 'mTvMultiOriginPrice'");
        target.mTvMultiOriginPrice = finder.castView(view, R.id.tv_multi_origin_price, "field 'mTvMultiOriginPrice'");
        //多选折后
        view = finder.findRequiredView(source, R.id.tv_multi_cost_price, "field 'mTvMultiCostPrice'");
        target.mTvMultiCostPrice = finder.castView(view, R.id.tv_multi_cost_price, "field 'mTvMultiCostPrice'");
        //确定按钮
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk'");
        target.mBtnOk = finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
    }

    /**
     * Nulls each of the ten fields that bind assigned, so the dialog keeps no view references
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mLayoutSingleView = null;
        target.mIvSingleRaido = null;
        target.mTvSingleTitle = null;
        target.mTvSinglePrice = null;
        target.mLayoutMultiView = null;
        target.mIvMultiRadio = null;
        target.mTvMultiTitle = null;
        target.mTvMultiOriginPrice = null;
        target.mTvMultiCostPrice = null;
        target.mBtnOk = null;
    }
}
