/*
 * Binds TarotExplainView's six fields to the views found under source, casting each one to its
 * field type, and nulls them in unbind. TarotExplainView.init calls ButterKnife.bind with the
 * inflated item_explain root, so these lookups search that layout.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotExplainView$$ViewBinder<T extends TarotExplainView>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required, so a layout missing any of them throws here instead of leaving a null
     * field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mTopView = finder.castView(view, R.id.top_view, "field 'mTopView'");
        view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
        target.mBottomView = finder.castView(view, R.id.bottom_view, "field 'mBottomView'");
        view = finder.findRequiredView(source, R.id.iv_card, "field 'mIvCard'");
        target.mIvCard = finder.castView(view, R.id.iv_card, "field 'mIvCard'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_explain, "field 'mTvExplain'");
        target.mTvExplain = finder.castView(view, R.id.tv_explain, "field 'mTvExplain'");
    }

    /**
     * Clears the same six fields that bind set.
     */
    @Override public void unbind(T target) {
        target.mTopView = null;
        target.mBottomView = null;
        target.mIvCard = null;
        target.mTvTitle = null;
        target.mTvName = null;
        target.mTvExplain = null;
    }
}
