/*
 * Attaches the eight views of one MyCouponInvalidAdapter row to a ViewHolder and detaches them
 * again. bind has to run before any of the holder's fields are used, and unbind releases every
 * reference that bind set.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyCouponInvalidAdapter$ViewHolder$$ViewBinder<T extends MyCouponInvalidAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131364066, "field \'tvDelta\'");
        target.tvDelta = finder.castView(view, 2131364066, "field \'tvDelta\'");
        view = finder.findRequiredView(source, 2131364529, "field \'tvPrice\'");
        target.tvPrice = finder.castView(view, 2131364529, "field \'tvPrice\'");
        view = finder.findRequiredView(source, 2131364828, "field \'tvVoucher\'");
        target.tvVoucher = finder.castView(view, 2131364828, "field \'tvVoucher\'");
        view = finder.findRequiredView(source, 2131364759, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, 2131364759, "field \'tvTitle\'");
        view = finder.findRequiredView(source, 2131364050, "field \'tvDate\'");
        target.tvDate = finder.castView(view, 2131364050, "field \'tvDate\'");
        view = finder.findRequiredView(source, 2131362836, "field \'ivWatermark\'");
        target.ivWatermark = finder.castView(view, 2131362836, "field \'ivWatermark\'");
        view = finder.findRequiredView(source, 2131363177, "field \'mLlVoucherView\'");
        target.mLlVoucherView = finder.castView(view, 2131363177, "field \'mLlVoucherView\'");
        view = finder.findRequiredView(source, 2131364394, "field \'mTvMiusPrice\'");
        target.mTvMiusPrice = finder.castView(view, 2131364394, "field \'mTvMiusPrice\'");
    }

    @Override
    public void unbind(T target) {
        target.tvDelta = null;
        target.tvPrice = null;
        target.tvVoucher = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.ivWatermark = null;
        target.mLlVoucherView = null;
        target.mTvMiusPrice = null;
    }
}
