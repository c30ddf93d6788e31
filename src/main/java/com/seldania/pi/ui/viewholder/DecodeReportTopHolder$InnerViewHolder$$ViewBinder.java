/*
 * ButterKnife binder for DecodeReportTopHolder.InnerViewHolder. bind finds the title container and
 * the title text by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DecodeReportTopHolder$InnerViewHolder$$ViewBinder<T extends com.seldania.pi.ui.viewholder.DecodeReportTopHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception naming the field if the layout lacks the id, so
        // the header layout must contain both views.
        View view;
        view = finder.findRequiredView(source, R.id.rlTitle, "field 'mRlTitle'");
        target.mRlTitle = finder.castView(view, R.id.rlTitle, "field 'mRlTitle'");
        view = finder.findRequiredView(source, R.id.tvReportTitle, "field 'mTvReportTitle'");
        target.mTvReportTitle = finder.castView(view, R.id.tvReportTitle, "field 'mTvReportTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mRlTitle = null;
        target.mTvReportTitle = null;
    }
}
