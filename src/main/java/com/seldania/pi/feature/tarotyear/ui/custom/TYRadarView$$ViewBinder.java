/*
 * Binds TYRadarView's view fields from a view tree by resource id and releases them again. bind
 * looks up each id in source, casts the result to the field's declared type and stores it on
 * target. unbind sets every one of those same fields back to null. TYRadarView reaches this binder
 * through ButterKnife.bind(this) right after inflating its layout, with the view itself as source,
 * so every id used here must exist in that layout.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TYRadarView$$ViewBinder<T extends TYRadarView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then assigns its
    // cast form, so a field is never set to a view whose type was not checked.
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field in
    // that error. castView fails the same way when the found view's type does not match the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.radar_view, "field 'mRadarView'");
    target.mRadarView = finder.castView(view, R.id.radar_view, "field 'mRadarView'");
    view = finder.findRequiredView(source, R.id.card_shiye, "field 'mCardShiye'");
    target.mCardShiye = finder.castView(view, R.id.card_shiye, "field 'mCardShiye'");
    view = finder.findRequiredView(source, R.id.card_caiyun, "field 'mCardCaiyun'");
    target.mCardCaiyun = finder.castView(view, R.id.card_caiyun, "field 'mCardCaiyun'");
    view = finder.findRequiredView(source, R.id.card_ganqing, "field 'mCardGanqing'");
    target.mCardGanqing = finder.castView(view, R.id.card_ganqing, "field 'mCardGanqing'");
    view = finder.findRequiredView(source, R.id.card_renji, "field 'mCardRenji'");
    target.mCardRenji = finder.castView(view, R.id.card_renji, "field 'mCardRenji'");
    view = finder.findRequiredView(source, R.id.card_xueye, "field 'mCardXueye'");
    target.mCardXueye = finder.castView(view, R.id.card_xueye, "field 'mCardXueye'");
    view = finder.findRequiredView(source, R.id.card_jiankang, "field 'mCardJiankang'");
    target.mCardJiankang = finder.castView(view, R.id.card_jiankang, "field 'mCardJiankang'");
    // v_stub is bound while it is still a ViewStub, before TYRadarView inflates it. After
    // inflation the stub leaves the hierarchy, but this field keeps referring to the stub object
    // because nothing reassigns it.
    view = finder.findRequiredView(source, R.id.v_stub, "field 'mCardDesViewStub'");
    target.mCardDesViewStub = finder.castView(view, R.id.v_stub, "field 'mCardDesViewStub'");
    view = finder.findRequiredView(source, R.id.layout_qr_container, "field 'mLayoutQrContainer'");
    target.mLayoutQrContainer = finder.castView(view, R.id.layout_qr_container, "field 'mLayoutQrContainer'");
    view = finder.findRequiredView(source, R.id.d_iv_qr, "field 'mDIvQr'");
    target.mDIvQr = finder.castView(view, R.id.d_iv_qr, "field 'mDIvQr'");
    view = finder.findRequiredView(source, R.id.layout_radar_container, "field 'mLayoutRadarContainer'");
    target.mLayoutRadarContainer = finder.castView(view, R.id.layout_radar_container, "field 'mLayoutRadarContainer'");
    view = finder.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatar'");
    target.mLayoutAvatar = finder.castView(view, R.id.layout_avatar, "field 'mLayoutAvatar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.buy_layout, "field 'mBuyLayout'");
    target.mBuyLayout = finder.castView(view, R.id.buy_layout, "field 'mBuyLayout'");
    view = finder.findRequiredView(source, R.id.radar_scroll_view, "field 'mRadarScrollView'");
    target.mRadarScrollView = finder.castView(view, R.id.radar_scroll_view, "field 'mRadarScrollView'");
    view = finder.findRequiredView(source, R.id.btn_share_image, "field 'mBtnShareImage'");
    target.mBtnShareImage = finder.castView(view, R.id.btn_share_image, "field 'mBtnShareImage'");
    view = finder.findRequiredView(source, R.id.iv_scroll_guide, "field 'mIvScrollGuide'");
    target.mIvScrollGuide = finder.castView(view, R.id.iv_scroll_guide, "field 'mIvScrollGuide'");
    view = finder.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    target.mMainContainer = finder.castView(view, R.id.main_container, "field 'mMainContainer'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mIvTitle = finder.castView(view, R.id.iv_title, "field 'mIvTitle'");
    view = finder.findRequiredView(source, R.id.tv_qr_title, "field 'mTvQrTitle'");
    target.mTvQrTitle = finder.castView(view, R.id.tv_qr_title, "field 'mTvQrTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same twenty-one fields that bind set, in the same order. A field added to bind
    // without a matching line here would keep its view after unbind.
    target.mRadarView = null;
    target.mCardShiye = null;
    target.mCardCaiyun = null;
    target.mCardGanqing = null;
    target.mCardRenji = null;
    target.mCardXueye = null;
    target.mCardJiankang = null;
    target.mCardDesViewStub = null;
    target.mLayoutQrContainer = null;
    target.mDIvQr = null;
    target.mLayoutRadarContainer = null;
    target.mLayoutAvatar = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mBuyLayout = null;
    target.mRadarScrollView = null;
    target.mBtnShareImage = null;
    target.mIvScrollGuide = null;
    target.mMainContainer = null;
    target.mIvTitle = null;
    target.mTvQrTitle = null;
  }
}
