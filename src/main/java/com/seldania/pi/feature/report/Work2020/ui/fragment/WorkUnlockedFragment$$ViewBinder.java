/*
 * Connects a WorkUnlockedFragment to its inflated views. bind looks up six required views, casts
 * each to its field's type and stores it on the target. It then gives two more views debouncing
 * click listeners that both forward to onBtnClick, which tells them apart by view id. unbind
 * clears the same six fields so the fragment stops referring to the views, but the click listeners
 * stay on the views. A missing view, or one of the wrong class, makes bind throw an exception
 * whose message uses the quoted field or method text.
 */
package com.seldania.pi.feature.report.Work2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.CommonModule.layout.LifeCodeDeltaLayout;
import com.seldania.pi.feature.report.CommonModule.layout.MultiViewContentLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;

import me.kareluo.ui.R;

public class WorkUnlockedFragment$$ViewBinder<T extends WorkUnlockedFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the same id argument and description text to findRequiredView and
        // castView, so any error points at the one field being bound.
        target.mScrollView = (CustomScrollView)finder.castView((View)finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.mTopUserInfoLayout = (TopUserInfoLayout)finder.castView((View)finder.findRequiredView(source, 2131363911, "field 'mTopUserInfoLayout'"), 2131363911, "field 'mTopUserInfoLayout'");
        target.mLifeCodeDeltaLayout = (LifeCodeDeltaLayout)finder.castView((View)finder.findRequiredView(source, 2131363010, "field 'mLifeCodeDeltaLayout'"), 2131363010, "field 'mLifeCodeDeltaLayout'");
        target.mWorkLuckSummaryLayout = (MultiViewContentLayout)finder.castView((View)finder.findRequiredView(source, 2131364966, "field 'mWorkLuckSummaryLayout'"), 2131364966, "field 'mWorkLuckSummaryLayout'");
        target.mLuckMoneyDetailLayout = (MultiViewContentLayout)finder.castView((View)finder.findRequiredView(source, 2131363190, "field 'mLuckMoneyDetailLayout'"), 2131363190, "field 'mLuckMoneyDetailLayout'");
        target.mMoreHotRecommendLayout = (MoreHotRecommendLayout)finder.castView((View)finder.findRequiredView(source, 2131363298, "field 'mMoreHotRecommendLayout'"), 2131363298, "field 'mMoreHotRecommendLayout'");
        ((View)finder.findRequiredView(source, 2131361879, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
        ((View)finder.findRequiredView(source, 2131363740, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six bound fields are reset; reportEntity and the listener fields on the
        // fragment are left as they are.
        target.mScrollView = null;
        target.mTopUserInfoLayout = null;
        target.mLifeCodeDeltaLayout = null;
        target.mWorkLuckSummaryLayout = null;
        target.mLuckMoneyDetailLayout = null;
        target.mMoreHotRecommendLayout = null;
    }
}
