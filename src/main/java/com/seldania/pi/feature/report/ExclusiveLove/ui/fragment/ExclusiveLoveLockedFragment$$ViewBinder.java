/*
 * Binds the locked fragment's six views from the given source into its fields, casting each one to
 * its declared type. It also wires a click on the buy layout to onBtnClick. unbind clears the
 * fields but does not remove the click listener from the view.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;

public class ExclusiveLoveLockedFragment$$ViewBinder<T extends com.seldania.pi.feature.report.ExclusiveLove.ui.fragment.ExclusiveLoveLockedFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the fragment layout must contain each of these ids. The scroll
    // view's id is scrollView, while its field is named mScrollView.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = (CustomScrollView) finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.mTopUserInfoLayout, "field 'mTopUserInfoLayout'");
    target.mTopUserInfoLayout = (TopUserInfoLayout) finder.castView(view, R.id.mTopUserInfoLayout, "field 'mTopUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.mLeaderLayout, "field 'mLeaderLayout'");
    target.mLeaderLayout = (LeaderLanguageLayout) finder.castView(view, R.id.mLeaderLayout, "field 'mLeaderLayout'");
    view = finder.findRequiredView(source, R.id.mAfterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    target.mAfterUnLockKnowLayout = (ReportGridLayout) finder.castView(view, R.id.mAfterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    view = finder.findRequiredView(source, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = (MoreHotRecommendLayout) finder.castView(view, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // The view found here serves both the mBuyLayout field and the click handler, and the
    // description string names both for error messages.
    view = finder.findRequiredView(source, R.id.mBuyLayout, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = (FrameLayout) finder.castView(view, R.id.mBuyLayout, "field 'mBuyLayout'");
    // DebouncingOnClickListener suppresses repeated clicks that come in quick succession before
    // doClick runs, and onBtnClick then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBtnClick(view);
      }
    });
	}

	@Override public void unbind(T target) {
    // After unbind the fields are null, which scrollToTop guards against.
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLeaderLayout = null;
    target.mAfterUnLockKnowLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
	}
}
