/*
 * Binds the selection view's fields to the views in its inflated layout. bind looks up each
 * required view by id, casts it to the field's type and assigns it to the target. unbind clears
 * the same nine fields.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.SlideScrollView;

public class TM1_1_SelectionView$$ViewBinder<T extends TM1_1_SelectionView> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup is required, so a missing id fails and names the field in the quoted
	 * description. A view of the wrong type fails in castView.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_selection, "field 'mTvSelection'");
		target.mTvSelection = (TextView) finder.castView(view, R.id.tv_selection, "field 'mTvSelection'");
		view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
		target.mCardContainer = (FrameLayout) finder.castView(view, R.id.container, "field 'mCardContainer'");
		// The scroll view id comes from a separate library's R class, not the app's own R.
		view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
		target.mScrollView = (SlideScrollView) finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
		view = finder.findRequiredView(source, R.id.iv_first_open, "field 'mFirstOpenImage'");
		target.mFirstOpenImage = (ImageView) finder.castView(view, R.id.iv_first_open, "field 'mFirstOpenImage'");
		view = finder.findRequiredView(source, R.id.iv_first_hide, "field 'mFirstHideImage'");
		target.mFirstHideImage = (ImageView) finder.castView(view, R.id.iv_first_hide, "field 'mFirstHideImage'");
		view = finder.findRequiredView(source, R.id.iv_first_border, "field 'mFirstImageBorder'");
		target.mFirstImageBorder = (ImageView) finder.castView(view, R.id.iv_first_border, "field 'mFirstImageBorder'");
		view = finder.findRequiredView(source, R.id.iv_move, "field 'mIvTranslate'");
		target.mIvTranslate = (ImageView) finder.castView(view, R.id.iv_move, "field 'mIvTranslate'");
		view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
		target.mTopLayout = (ConstraintLayout) finder.castView(view, R.id.top_layout, "field 'mTopLayout'");
		view = finder.findRequiredView(source, R.id.tv_content_tip, "field 'mTvContentTip'");
		target.mTvContentTip = (TextView) finder.castView(view, R.id.tv_content_tip, "field 'mTvContentTip'");
	}

	@Override
	public void unbind(T target) {
		target.mTvSelection = null;
		target.mCardContainer = null;
		target.mScrollView = null;
		target.mFirstOpenImage = null;
		target.mFirstHideImage = null;
		target.mFirstImageBorder = null;
		target.mIvTranslate = null;
		target.mTopLayout = null;
		target.mTvContentTip = null;
	}
}
