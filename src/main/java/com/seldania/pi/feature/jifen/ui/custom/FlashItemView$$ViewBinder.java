/*
 * Implements the ButterKnife view binder that FlashItemView relies on to wire its child views.
 * bind() looks up each of thirteen ids in the inflated source, casts the result to the field's
 * declared widget type and assigns it straight into the target's package-private fields. unbind()
 * clears those same thirteen fields so the target no longer holds the child views. The two methods
 * list the same fields, so adding or removing a bound view means editing both.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * Generic over FlashItemView subclasses, so any subclass whose bound fields are inherited can
 * reuse this binder.
 */
public class FlashItemView$$ViewBinder<T extends FlashItemView> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when an id is absent from the
     * source, and castView fails with that label when the found view has a different class, so a
     * layout change surfaces here rather than as a later null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup; each found view is stored on the target
        // before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_delta, "field 'mTvDelta'");
        target.mTvDelta = (TextView) finder.castView(view, R.id.tv_delta, "field 'mTvDelta'");
        view = (View) finder.findRequiredView(source, R.id.tv_voucher, "field 'mTvVoucher'");
        target.mTvVoucher = (TextView) finder.castView(view, R.id.tv_voucher, "field 'mTvVoucher'");
        view = (View) finder.findRequiredView(source, R.id.tv_delta_label, "field 'mTvDeltaLabel'");
        target.mTvDeltaLabel = (TextView) finder.castView(view, R.id.tv_delta_label, "field 'mTvDeltaLabel'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_Title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_Title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_expire_time, "field 'mTvExpireTime'");
        target.mTvExpireTime = (TextView) finder.castView(view, R.id.tv_expire_time, "field 'mTvExpireTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_pai_value, "field 'mTvPaiValue'");
        target.mTvPaiValue = (TextView) finder.castView(view, R.id.tv_pai_value, "field 'mTvPaiValue'");
        view = (View) finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
        target.mBtnChange = (ImageView) finder.castView(view, R.id.btn_change, "field 'mBtnChange'");
        view = (View) finder.findRequiredView(source, R.id.iv_exchanged, "field 'mIvExchanged'");
        target.mIvExchanged = (ImageView) finder.castView(view, R.id.iv_exchanged, "field 'mIvExchanged'");
        view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
        target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.btn_start_pre, "field 'mBtnStartPre'");
        target.mBtnStartPre = (TextView) finder.castView(view, R.id.btn_start_pre, "field 'mBtnStartPre'");
        view = (View) finder.findRequiredView(source, R.id.ll_voucher_view, "field 'mLlVoucherView'");
        target.mLlVoucherView = (LinearLayout) finder.castView(view, R.id.ll_voucher_view, "field 'mLlVoucherView'");
        view = (View) finder.findRequiredView(source, R.id.tv_miusPrice, "field 'mTvMiusPrice'");
        target.mTvMiusPrice = (TextView) finder.castView(view, R.id.tv_miusPrice, "field 'mTvMiusPrice'");
    }

    /**
     * Sets the same thirteen fields that bind() fills back to null; after this, any method of the
     * target that touches a view throws.
     */
    @Override
    public void unbind(T target) {
        target.mTvDelta = null;
        target.mTvVoucher = null;
        target.mTvDeltaLabel = null;
        target.mTvPrice = null;
        target.mTvTitle = null;
        target.mTvExpireTime = null;
        target.mTvPaiValue = null;
        target.mBtnChange = null;
        target.mIvExchanged = null;
        target.mTvStartTime = null;
        target.mBtnStartPre = null;
        target.mLlVoucherView = null;
        target.mTvMiusPrice = null;
    }
}
