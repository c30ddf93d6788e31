/*
 * Fills InnerViewHolder's two fields from the inflated row: tv_name goes to mTvContent and
 * iv_point_image to mIvPointImage, each looked up as required, so a layout missing either id fails
 * at bind time; unbind nulls both fields.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TextContentHolder$InnerViewHolder$$ViewBinder<T extends TextContentHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_name, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.iv_point_image, "field 'mIvPointImage'");
        target.mIvPointImage = finder.castView(view, R.id.iv_point_image, "field 'mIvPointImage'");
    }

    @Override
    public void unbind(T target) {
        target.mTvContent = null;
        target.mIvPointImage = null;
    }
}
