/*
 * Binds the six views that ReportGridLayout uses. For each one, it looks the view up in the given
 * source by its resource id, casts it to the field's declared type, and stores it on the target.
 * The quoted field name passed with each id lets the finder say which field it was filling if a
 * lookup or cast fails. unbind sets the same six fields back to null.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class ReportGridLayout$$ViewBinder<T extends ReportGridLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each result is stored on the target before the
        // next lookup overwrites it.
        View view;
        // findRequiredView does not hand back null for a missing id, so every view listed here
        // must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = (AutoHeightRecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.fl_title_layout, "field 'mFlTitleLayout'");
        target.mFlTitleLayout = (FrameLayout) finder.castView(view, R.id.fl_title_layout, "field 'mFlTitleLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchase_tip, "field 'mTvPurchaseTip'");
        target.mTvPurchaseTip = (TextView) finder.castView(view, R.id.tv_purchase_tip, "field 'mTvPurchaseTip'");
        view = (View) finder.findRequiredView(source, R.id.tv_purchase_tip_pre, "field 'mTvPurchaseTipPre'");
        target.mTvPurchaseTipPre = (TextView) finder.castView(view, R.id.tv_purchase_tip_pre, "field 'mTvPurchaseTipPre'");
        view = (View) finder.findRequiredView(source, R.id.layout_recycler, "field 'mLayoutRecycler'");
        target.mLayoutRecycler = (LinearLayout) finder.castView(view, R.id.layout_recycler, "field 'mLayoutRecycler'");
    }

    @Override
    public void unbind(T target) {
        // These are exactly the fields bind filled, so after this call any use of them sees null
        // until bind runs again.
        target.mTvTitle = null;
        target.mRecycler = null;
        target.mFlTitleLayout = null;
        target.mTvPurchaseTip = null;
        target.mTvPurchaseTipPre = null;
        target.mLayoutRecycler = null;
    }
}
