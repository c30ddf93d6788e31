/*
 * Attaches the five view fields of an AchievementMonthItemAdapter.InnerViewHolder to views inside
 * its item layout, and detaches them again. bind asks the finder for each view by numeric id
 * within the source, casts it to the field's declared type and stores it on the target, and the
 * quoted text names the field in any lookup or cast error. unbind nulls the same five fields so
 * the holder stops referencing those views.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class AchievementMonthItemAdapter$InnerViewHolder$$ViewBinder<T extends AchievementMonthItemAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a view missing under this id stops binding with an error instead
    // of leaving the field null.
    view = finder.findRequiredView(source, 2131364851, "field 'mTvYear'");
    target.mTvYear = (TextView) finder.castView(view, 2131364851, "field 'mTvYear'");
    view = finder.findRequiredView(source, 2131362844, "field 'mIvXunZhang'");
    target.mIvXunZhang = (ImageView) finder.castView(view, 2131362844, "field 'mIvXunZhang'");
    view = finder.findRequiredView(source, 2131361959, "field 'mBtnExpend'");
    target.mBtnExpend = (RelativeLayout) finder.castView(view, 2131361959, "field 'mBtnExpend'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = (AutoHeightRecyclerView) finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362622, "field 'mIvExp'");
    target.mIvExp = (ImageView) finder.castView(view, 2131362622, "field 'mIvExp'");
  }

  @Override
  public void unbind(T target) {
    target.mTvYear = null;
    target.mIvXunZhang = null;
    target.mBtnExpend = null;
    target.mRecyclerView = null;
    target.mIvExp = null;
  }
}
