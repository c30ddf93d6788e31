/*
 * Connects each view field of FamousMatchRankAdapter.OtherViewHolder to its child view in a row,
 * and later releases those fields. The holder's constructor calls ButterKnife.bind, which reaches
 * bind here with the row view as source; bind fills all eight fields, and unbind sets the same
 * eight back to null.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class FamousMatchRankAdapter$OtherViewHolder$$ViewBinder<T extends FamousMatchRankAdapter.OtherViewHolder> implements ButterKnife.ViewBinder<T> {
    public FamousMatchRankAdapter$OtherViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field's description, so a view missing from the layout is
        // reported by name. castView then narrows the view to the field's declared type, so a
        // mismatched layout fails during binding instead of at first use.
        target.mTvTopNum = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364798, "field 'mTvTopNum'"), 2131364798, "field 'mTvTopNum'");
        target.mIvAvatar = (RoundedImageView)finder.castView((View)finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
        target.mTvNickname = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364430, "field 'mTvNickname'"), 2131364430, "field 'mTvNickname'");
        target.mTvMasterCode = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'"), 2131364372, "field 'mTvMasterCode'");
        target.mTvHp = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364190, "field 'mTvHp'"), 2131364190, "field 'mTvHp'");
        target.mTvHePaiDu = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364191, "field 'mTvHePaiDu'"), 2131364191, "field 'mTvHePaiDu'");
        target.mIvLabel = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362669, "field 'mIvLabel'"), 2131362669, "field 'mIvLabel'");
        target.mTvLabel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364284, "field 'mTvLabel'"), 2131364284, "field 'mTvLabel'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder must not use its views until bind runs again.
        target.mTvTopNum = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvMasterCode = null;
        target.mTvHp = null;
        target.mTvHePaiDu = null;
        target.mIvLabel = null;
        target.mTvLabel = null;
    }
}
