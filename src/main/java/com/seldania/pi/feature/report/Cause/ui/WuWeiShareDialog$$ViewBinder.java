/*
 * Connects WuWeiShareDialog's seven view fields to views in a given source, finding each by its
 * layout id and casting it to the field's type, and clears them again on unbind. The dialog calls
 * ButterKnife.bind after inflating and ButterKnife.unbind in onDestroyView, which reach bind and
 * unbind here.
 */
package com.seldania.pi.feature.report.Cause.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class WuWeiShareDialog$$ViewBinder<T extends WuWeiShareDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so a layout missing any of these ids fails here, and the quoted
     * field name appears in the error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvMasterCode = finder.castView((View) finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'"), R.id.tv_master_code, "field 'mTvMasterCode'");
        target.mIvQrCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mTvTitle1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_1, "field 'mTvTitle1'"), R.id.tv_title_1, "field 'mTvTitle1'");
        target.mTvTitle2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_2, "field 'mTvTitle2'"), R.id.tv_title_2, "field 'mTvTitle2'");
        target.mRadarView = finder.castView((View) finder.findRequiredView(source, R.id.radar_view, "field 'mRadarView'"), R.id.radar_view, "field 'mRadarView'");
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    }

    /**
     * Nulling the fields lets the dialog check mScrollView for null in its save callback once the
     * view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mTvName = null;
        target.mTvMasterCode = null;
        target.mIvQrCode = null;
        target.mTvTitle1 = null;
        target.mTvTitle2 = null;
        target.mRadarView = null;
        target.mScrollView = null;
    }
}
