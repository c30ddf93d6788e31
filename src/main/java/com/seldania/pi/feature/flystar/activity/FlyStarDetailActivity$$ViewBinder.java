/*
 * Copies views and two dimension values from a layout into the fields of a FlyStarDetailActivity,
 * or a subclass of it, through ButterKnife's Finder, and clears the view fields again on unbind.
 * bind walks a fixed list of numeric view ids. Each id is looked up as a required view, cast to
 * the field's type, and stored directly into the target's field. Once every view is in place, two
 * dimension resources are read as pixel sizes.
 */
package com.seldania.pi.feature.flystar.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed on T rather than the concrete activity, so the same binder fills the fields of any
 * subclass. Direct field writes work only because the target's fields are not private and this
 * class sits in the same package.
 */
public class FlyStarDetailActivity$$ViewBinder<T extends FlyStarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how an id is found within source and how a Context is obtained from it, so
   * this method does not depend on what kind of object source is.
   */
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. If a lookup fails partway, the fields
    // assigned before it stay set and the later ones are never written, so the order of the pairs
    // decides which failure is reported and how much gets bound.
    View view;
    // findRequiredView throws, naming the quoted description, when no view has this id. A layout
    // missing any listed id therefore stops binding here instead of leaving a null field. castView
    // gets the same id and text, and uses them to report a view of the wrong type.
    view = finder.findRequiredView(source, 2131363803, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131363803, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131363693, "field 'mScrollContentLayout'");
    target.mScrollContentLayout = finder.castView(view, 2131363693, "field 'mScrollContentLayout'");
    view = finder.findRequiredView(source, 2131363480, "field 'mTopDeltaView'");
    target.mTopDeltaView = finder.castView(view, 2131363480, "field 'mTopDeltaView'");
    view = finder.findRequiredView(source, 2131363481, "field 'mReportHeaderNav'");
    target.mReportHeaderNav = finder.castView(view, 2131363481, "field 'mReportHeaderNav'");
    // The twelve direction tile views come next, each bound the same way. The activity chooses
    // among them by direction string, so all twelve must resolve.
    view = finder.findRequiredView(source, 2131362931, "field 'mItemNorthView'");
    target.mItemNorthView = finder.castView(view, 2131362931, "field 'mItemNorthView'");
    view = finder.findRequiredView(source, 2131362894, "field 'mItemEastNorthNorthView'");
    target.mItemEastNorthNorthView = finder.castView(view, 2131362894, "field 'mItemEastNorthNorthView'");
    view = finder.findRequiredView(source, 2131362893, "field 'mItemEastNorthView'");
    target.mItemEastNorthView = finder.castView(view, 2131362893, "field 'mItemEastNorthView'");
    view = finder.findRequiredView(source, 2131362892, "field 'mItemEastView'");
    target.mItemEastView = finder.castView(view, 2131362892, "field 'mItemEastView'");
    view = finder.findRequiredView(source, 2131362895, "field 'mItemEastSouthView'");
    target.mItemEastSouthView = finder.castView(view, 2131362895, "field 'mItemEastSouthView'");
    view = finder.findRequiredView(source, 2131362896, "field 'mItemEastSouthSouthView'");
    target.mItemEastSouthSouthView = finder.castView(view, 2131362896, "field 'mItemEastSouthSouthView'");
    view = finder.findRequiredView(source, 2131362961, "field 'mItemSouthView'");
    target.mItemSouthView = finder.castView(view, 2131362961, "field 'mItemSouthView'");
    view = finder.findRequiredView(source, 2131362982, "field 'mItemWestSouthSouthView'");
    target.mItemWestSouthSouthView = finder.castView(view, 2131362982, "field 'mItemWestSouthSouthView'");
    view = finder.findRequiredView(source, 2131362981, "field 'mItemWestSouthView'");
    target.mItemWestSouthView = finder.castView(view, 2131362981, "field 'mItemWestSouthView'");
    view = finder.findRequiredView(source, 2131362978, "field 'mItemWestView'");
    target.mItemWestView = finder.castView(view, 2131362978, "field 'mItemWestView'");
    view = finder.findRequiredView(source, 2131362979, "field 'mItemWestNorthView'");
    target.mItemWestNorthView = finder.castView(view, 2131362979, "field 'mItemWestNorthView'");
    view = finder.findRequiredView(source, 2131362980, "field 'mItemWestNorthNorthView'");
    target.mItemWestNorthNorthView = finder.castView(view, 2131362980, "field 'mItemWestNorthNorthView'");
    // The twelve score text views, in the same direction order as the tiles above.
    view = finder.findRequiredView(source, 2131363680, "field 'mTvScoreNorth'");
    target.mTvScoreNorth = finder.castView(view, 2131363680, "field 'mTvScoreNorth'");
    view = finder.findRequiredView(source, 2131363677, "field 'mTvScoreEastNorthNorth'");
    target.mTvScoreEastNorthNorth = finder.castView(view, 2131363677, "field 'mTvScoreEastNorthNorth'");
    view = finder.findRequiredView(source, 2131363676, "field 'mTvScoreEastNorth'");
    target.mTvScoreEastNorth = finder.castView(view, 2131363676, "field 'mTvScoreEastNorth'");
    view = finder.findRequiredView(source, 2131363675, "field 'mTvScoreEast'");
    target.mTvScoreEast = finder.castView(view, 2131363675, "field 'mTvScoreEast'");
    view = finder.findRequiredView(source, 2131363678, "field 'mTvScoreEastSouth'");
    target.mTvScoreEastSouth = finder.castView(view, 2131363678, "field 'mTvScoreEastSouth'");
    view = finder.findRequiredView(source, 2131363679, "field 'mTvScoreEastSouthSouth'");
    target.mTvScoreEastSouthSouth = finder.castView(view, 2131363679, "field 'mTvScoreEastSouthSouth'");
    view = finder.findRequiredView(source, 2131363681, "field 'mTvScoreSouth'");
    target.mTvScoreSouth = finder.castView(view, 2131363681, "field 'mTvScoreSouth'");
    view = finder.findRequiredView(source, 2131363686, "field 'mTvScoreWestSouthSouth'");
    target.mTvScoreWestSouthSouth = finder.castView(view, 2131363686, "field 'mTvScoreWestSouthSouth'");
    view = finder.findRequiredView(source, 2131363685, "field 'mTvScoreWestSouth'");
    target.mTvScoreWestSouth = finder.castView(view, 2131363685, "field 'mTvScoreWestSouth'");
    view = finder.findRequiredView(source, 2131363682, "field 'mTvScoreWest'");
    target.mTvScoreWest = finder.castView(view, 2131363682, "field 'mTvScoreWest'");
    view = finder.findRequiredView(source, 2131363683, "field 'mTvScoreWestNorth'");
    target.mTvScoreWestNorth = finder.castView(view, 2131363683, "field 'mTvScoreWestNorth'");
    view = finder.findRequiredView(source, 2131363684, "field 'mTvScoreWestNorthNorth'");
    target.mTvScoreWestNorthNorth = finder.castView(view, 2131363684, "field 'mTvScoreWestNorthNorth'");
    // Text views of the description block, followed by the container and title image that onCreate
    // adjusts.
    view = finder.findRequiredView(source, 2131364622, "field 'mTvScoreRule'");
    target.mTvScoreRule = finder.castView(view, 2131364622, "field 'mTvScoreRule'");
    view = finder.findRequiredView(source, 2131364457, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, 2131364457, "field 'mTvNumber'");
    view = finder.findRequiredView(source, 2131364458, "field 'mTvNumber2'");
    target.mTvNumber2 = finder.castView(view, 2131364458, "field 'mTvNumber2'");
    view = finder.findRequiredView(source, 2131364100, "field 'mTvDirectionDes'");
    target.mTvDirectionDes = finder.castView(view, 2131364100, "field 'mTvDirectionDes'");
    view = finder.findRequiredView(source, 2131364101, "field 'mTvDirectionDes2'");
    target.mTvDirectionDes2 = finder.castView(view, 2131364101, "field 'mTvDirectionDes2'");
    view = finder.findRequiredView(source, 2131362884, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, 2131362884, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, 2131362441, "field 'mIvFxTitle'");
    target.mIvFxTitle = finder.castView(view, 2131362441, "field 'mIvFxTitle'");
    // Resources come from the source's context, so the dimensions resolve against that context's
    // current configuration, such as screen density.
    Resources res = finder.getContext(source).getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels and turns any non-zero size into
    // at least one pixel.
    target.dp30 = res.getDimensionPixelSize(2131165375);
    target.dp20 = res.getDimensionPixelSize(2131165372);
  }

  /**
   * Only view references are cleared; dp30 and dp20 are primitive ints and keep their values. Any
   * later code on target that touches these views would dereference null, so this must run only
   * after the views are no longer used.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mScrollContentLayout = null;
    target.mTopDeltaView = null;
    target.mReportHeaderNav = null;
    target.mItemNorthView = null;
    target.mItemEastNorthNorthView = null;
    target.mItemEastNorthView = null;
    target.mItemEastView = null;
    target.mItemEastSouthView = null;
    target.mItemEastSouthSouthView = null;
    target.mItemSouthView = null;
    target.mItemWestSouthSouthView = null;
    target.mItemWestSouthView = null;
    target.mItemWestView = null;
    target.mItemWestNorthView = null;
    target.mItemWestNorthNorthView = null;
    target.mTvScoreNorth = null;
    target.mTvScoreEastNorthNorth = null;
    target.mTvScoreEastNorth = null;
    target.mTvScoreEast = null;
    target.mTvScoreEastSouth = null;
    target.mTvScoreEastSouthSouth = null;
    target.mTvScoreSouth = null;
    target.mTvScoreWestSouthSouth = null;
    target.mTvScoreWestSouth = null;
    target.mTvScoreWest = null;
    target.mTvScoreWestNorth = null;
    target.mTvScoreWestNorthNorth = null;
    target.mTvScoreRule = null;
    target.mTvNumber = null;
    target.mTvNumber2 = null;
    target.mTvDirectionDes = null;
    target.mTvDirectionDes2 = null;
    target.mLayoutContainer = null;
    target.mIvFxTitle = null;
  }
}
