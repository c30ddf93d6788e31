/*
 * Wires the five views of one MatchFamousTopAdapter row into an InnerViewHolder and clears them
 * again. bind must run before any of the holder's fields are read, and unbind drops the view
 * references afterwards.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class MatchFamousTopAdapter$InnerViewHolder$$ViewBinder<T extends MatchFamousTopAdapter.InnerViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362558, "field \'mIvAvatar\'");
        target.mIvAvatar = finder.castView(view, 2131362558, "field \'mIvAvatar\'");
        view = finder.findRequiredView(source, 2131364419, "field \'mTvName\'");
        target.mTvName = finder.castView(view, 2131364419, "field \'mTvName\'");
        view = finder.findRequiredView(source, 2131364188, "field \'mTvHot\'");
        target.mTvHot = finder.castView(view, 2131364188, "field \'mTvHot\'");
        view = finder.findRequiredView(source, 2131364372, "field \'mTvMasterCode\'");
        target.mTvMasterCode = finder.castView(view, 2131364372, "field \'mTvMasterCode\'");
        view = finder.findRequiredView(source, 2131361973, "field \'mBtnGoMatch\'");
        target.mBtnGoMatch = finder.castView(view, 2131361973, "field \'mBtnGoMatch\'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvHot = null;
        target.mTvMasterCode = null;
        target.mBtnGoMatch = null;
    }
}
