/*
 * Connects an ExplainActivity instance to the views of its layout: bind looks up each required id
 * under source, casts it to the field's type and stores it on the target. It also installs
 * debounced click listeners on the share and close buttons, both of which route to onBtnClick.
 * unbind nulls the stored fields again. bind has to run before the activity reads any of these
 * fields.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type bound T lets this binder serve ExplainActivity or any subclass of it, since every field
 * it writes is declared on ExplainActivity.
 */
public class ExplainActivity$$ViewBinder<T extends ExplainActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, here the activity itself. findRequiredView throws,
     * using the quoted description in its message, when an id is missing from the layout, so
     * binding stops at the first absent view.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The top view is stored with a plain View cast rather than castView, because its field is
        // already typed as View.
        view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopView = (View) view;
        view = finder.findRequiredView(source, R.id.iv_tarot_card, "field 'mIvTarotCard'");
        target.mIvTarotCard = finder.castView(view, R.id.iv_tarot_card, "field 'mIvTarotCard'");
        view = finder.findRequiredView(source, R.id.tv_tarot_name, "field 'mTvTarotName'");
        target.mTvTarotName = finder.castView(view, R.id.tv_tarot_name, "field 'mTvTarotName'");
        view = finder.findRequiredView(source, R.id.tv_db, "field 'mTvDb'");
        target.mTvDb = finder.castView(view, R.id.tv_db, "field 'mTvDb'");
        view = finder.findRequiredView(source, R.id.tv_keyword, "field 'mTvKeyword'");
        target.mTvKeyword = finder.castView(view, R.id.tv_keyword, "field 'mTvKeyword'");
        view = finder.findRequiredView(source, R.id.tv_ex_plain, "field 'mTvExPlain'");
        target.mTvExPlain = finder.castView(view, R.id.tv_ex_plain, "field 'mTvExPlain'");
        view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
        target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
        view = finder.findRequiredView(source, R.id.iv_tarot_share_card, "field 'mIvTarotShareCard'");
        target.mIvTarotShareCard = finder.castView(view, R.id.iv_tarot_share_card, "field 'mIvTarotShareCard'");
        view = finder.findRequiredView(source, R.id.tv_tarot_share_name, "field 'mTvTarotShareName'");
        target.mTvTarotShareName = finder.castView(view, R.id.tv_tarot_share_name, "field 'mTvTarotShareName'");
        view = finder.findRequiredView(source, R.id.tv_share_keyword, "field 'mTvShareKeyword'");
        target.mTvShareKeyword = finder.castView(view, R.id.tv_share_keyword, "field 'mTvShareKeyword'");
        view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQr'");
        target.mIvQr = finder.castView(view, R.id.iv_qr, "field 'mIvQr'");
        // The share button is both stored in a field and wired to onBtnClick, so its description
        // names both uses for the error message.
        view = finder.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onBtnClick'");
        target.mBtnShare = finder.castView(view, R.id.btn_share, "field 'mBtnShare'");
        // DebouncingOnClickListener ignores a second click that lands before the first has been
        // handled, so a quick double tap does not open two share dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.share_scroll_view, "field 'mShareScrollView'");
        target.mShareScrollView = finder.castView(view, R.id.share_scroll_view, "field 'mShareScrollView'");
        view = finder.findRequiredView(source, R.id.iv_zhan_bu, "field 'mIvZhanBu'");
        target.mIvZhanBu = finder.castView(view, R.id.iv_zhan_bu, "field 'mIvZhanBu'");
        view = finder.findRequiredView(source, R.id.layout_dai_biao, "field 'mLayoutDaiBiao'");
        target.mLayoutDaiBiao = finder.castView(view, R.id.layout_dai_biao, "field 'mLayoutDaiBiao'");
        // The close button is looked up only to attach the listener. It has no field, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ib_close, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigned; the click listeners stay on the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.mTopView = null;
        target.mIvTarotCard = null;
        target.mTvTarotName = null;
        target.mTvDb = null;
        target.mTvKeyword = null;
        target.mTvExPlain = null;
        target.mTvShareTitle = null;
        target.mIvTarotShareCard = null;
        target.mTvTarotShareName = null;
        target.mTvShareKeyword = null;
        target.mIvQr = null;
        target.mBtnShare = null;
        target.mShareScrollView = null;
        target.mIvZhanBu = null;
        target.mLayoutDaiBiao = null;
    }
}
