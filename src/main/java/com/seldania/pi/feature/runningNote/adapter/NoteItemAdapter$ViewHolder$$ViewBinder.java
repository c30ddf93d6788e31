/*
 * Fills a note row holder's view fields and two pixel sizes when the holder is built, and nulls
 * the view fields on unbind. Every view lookup is required, so a row layout lacking any of these
 * IDs fails when the holder is built instead of leaving a null field. The two dimensions are read
 * once per holder. The adapter's bindCheckBox later uses them as the main container's right
 * margin.
 */
package com.seldania.pi.feature.runningNote.adapter;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

public class NoteItemAdapter$ViewHolder$$ViewBinder<T extends NoteItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362158, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, 2131362158, "field 'mCheckBox'");
    view = finder.findRequiredView(source, 2131363115, "field 'mLlMainContainer'");
    target.mLlMainContainer = finder.castView(view, 2131363115, "field 'mLlMainContainer'");
    view = finder.findRequiredView(source, 2131362758, "field 'mIvRunningYearNum'");
    target.mIvRunningYearNum = finder.castView(view, 2131362758, "field 'mIvRunningYearNum'");
    view = finder.findRequiredView(source, 2131364050, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, 2131364050, "field 'mTvDate'");
    view = finder.findRequiredView(source, 2131364706, "field 'mTvTag1'");
    target.mTvTag1 = finder.castView(view, 2131364706, "field 'mTvTag1'");
    view = finder.findRequiredView(source, 2131364707, "field 'mTvTag2'");
    target.mTvTag2 = finder.castView(view, 2131364707, "field 'mTvTag2'");
    view = finder.findRequiredView(source, 2131364708, "field 'mTvTag3'");
    target.mTvTag3 = finder.castView(view, 2131364708, "field 'mTvTag3'");
    view = finder.findRequiredView(source, 2131363765, "field 'mSmallTitleLayout'");
    target.mSmallTitleLayout = finder.castView(view, 2131363765, "field 'mSmallTitleLayout'");
    view = finder.findRequiredView(source, 2131364669, "field 'mTvSmallTitle'");
    target.mTvSmallTitle = finder.castView(view, 2131364669, "field 'mTvSmallTitle'");
    view = finder.findRequiredView(source, 2131364667, "field 'mTvSmallContent'");
    target.mTvSmallContent = finder.castView(view, 2131364667, "field 'mTvSmallContent'");
    view = finder.findRequiredView(source, 2131363966, "field 'mTvBigTitle'");
    target.mTvBigTitle = finder.castView(view, 2131363966, "field 'mTvBigTitle'");
    view = finder.findRequiredView(source, 2131364929, "field 'mViewNoteLine'");
    // No cast is needed here because the field is declared as a plain View.
    target.mViewNoteLine = view;
    view = finder.findRequiredView(source, 2131362787, "field 'mIvStar'");
    target.mIvStar = finder.castView(view, 2131362787, "field 'mIvStar'");
    view = finder.findRequiredView(source, 2131362962, "field 'mLayoutStar'");
    target.mLayoutStar = finder.castView(view, 2131362962, "field 'mLayoutStar'");
    // The resources come from the same source the views were found in. getDimensionPixelSize
    // converts each dimension to pixels for the current display and rounds it to a whole number.
    Resources resources = finder.getContext(source).getResources();
    target.dp10 = resources.getDimensionPixelSize(2131165361);
    target.dp14 = resources.getDimensionPixelSize(2131165366);
  }

  @Override
  public void unbind(T target) {
    // Only view references are released; dp10 and dp14 keep their values, since they are plain
    // ints that hold no view.
    target.mCheckBox = null;
    target.mLlMainContainer = null;
    target.mIvRunningYearNum = null;
    target.mTvDate = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.mSmallTitleLayout = null;
    target.mTvSmallTitle = null;
    target.mTvSmallContent = null;
    target.mTvBigTitle = null;
    target.mViewNoteLine = null;
    target.mIvStar = null;
    target.mLayoutStar = null;
  }
}
