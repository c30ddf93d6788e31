/*
 * Connects the nine view fields of FamousMatchRankAdapter.Top3ViewHolder to child views of a
 * top-three card, and later releases them. ButterKnife.bind in the holder's constructor leads to
 * bind here with the row view as source; bind looks each field up by id and casts it, and unbind
 * nulls the same nine fields.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class FamousMatchRankAdapter$Top3ViewHolder$$ViewBinder<T extends FamousMatchRankAdapter.Top3ViewHolder> implements ButterKnife.ViewBinder<T> {
    public FamousMatchRankAdapter$Top3ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The container is bound because the adapter swaps its background per position. The other
        // ids are shared with the rank row type, so both layouts must define them. Any lookup that
        // finds no view, or a view of another type, stops binding with an error naming the field.
        target.mLayoutContainer = (ConstraintLayout)finder.castView((View)finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'"), 2131362884, "field 'mLayoutContainer'");
        target.mIvTopBg = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362821, "field 'mIvTopBg'"), 2131362821, "field 'mIvTopBg'");
        target.mIvAvatar = (RoundedImageView)finder.castView((View)finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
        target.mTvNickname = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364430, "field 'mTvNickname'"), 2131364430, "field 'mTvNickname'");
        target.mTvMasterCode = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'"), 2131364372, "field 'mTvMasterCode'");
        target.mTvHePaiDu = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364191, "field 'mTvHePaiDu'"), 2131364191, "field 'mTvHePaiDu'");
        target.mTvHp = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364190, "field 'mTvHp'"), 2131364190, "field 'mTvHp'");
        target.mIvLabel = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131362669, "field 'mIvLabel'"), 2131362669, "field 'mIvLabel'");
        target.mTvLabel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364284, "field 'mTvLabel'"), 2131364284, "field 'mTvLabel'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder drops its view references.
        target.mLayoutContainer = null;
        target.mIvTopBg = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvMasterCode = null;
        target.mTvHePaiDu = null;
        target.mTvHp = null;
        target.mIvLabel = null;
        target.mTvLabel = null;
    }
}
