/*
 * ButterKnife binder for DayNightAdapter.ViewHolder. bind looks up the four row views by id and
 * casts each into the holder's matching field. unbind sets those fields back to null.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.seldania.pi.feature.messageCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;

public class DayNightAdapter$ViewHolder$$ViewBinder<T extends DayNightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the row layout. Its description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = (RoundedImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvImage = null;
    }
}
