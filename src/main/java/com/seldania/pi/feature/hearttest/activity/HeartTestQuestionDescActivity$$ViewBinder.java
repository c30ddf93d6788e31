/*
 * Looks up the activity's views by id in the source, casts each one to its field's type and stores
 * it on the target. It wires four clickable views to the activity's one onBtnClick handler and
 * reads three pixel sizes from resources. bind has to run before the activity uses any of these
 * fields. unbind later clears the view fields but does not remove the listeners, and it leaves the
 * three int sizes as they are.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.content.res.Resources;
import android.view.View;

import me.kareluo.ui.R;

public class HeartTestQuestionDescActivity$$ViewBinder<T extends com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when the id is not in the source's hierarchy, and
   * castView fails when the view's type does not match the field. The quoted description names the
   * field or method in that error, so one missing or mistyped view stops the whole bind.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, 2131362477, "field 'mNavHeader'");
    view = finder.findRequiredView(source, 2131362314, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, 2131362314, "field 'mEmptyView'");
    // This lookup uses the id constant from the imported R class rather than a literal, so it
    // follows whatever value that class holds.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mContainerView'");
    target.mContainerView = finder.castView(view, R.id.scrollView, "field 'mContainerView'");
    view = finder.findRequiredView(source, 2131362822, "field 'mIvTopImage'");
    target.mIvTopImage = finder.castView(view, 2131362822, "field 'mIvTopImage'");
    view = finder.findRequiredView(source, 2131364735, "field 'mTvTestTitle'");
    target.mTvTestTitle = finder.castView(view, 2131364735, "field 'mTvTestTitle'");
    view = finder.findRequiredView(source, 2131364736, "field 'mTvBannerLeft'");
    target.mTvBannerLeft = finder.castView(view, 2131364736, "field 'mTvBannerLeft'");
    view = finder.findRequiredView(source, 2131364737, "field 'mTvBannerRight'");
    target.mTvBannerRight = finder.castView(view, 2131364737, "field 'mTvBannerRight'");
    view = finder.findRequiredView(source, 2131364732, "field 'mTvTestintroDesc'");
    target.mTvTestintroDesc = finder.castView(view, 2131364732, "field 'mTvTestintroDesc'");
    view = finder.findRequiredView(source, 2131362969, "field 'mLayoutTestExplain'");
    target.mLayoutTestExplain = finder.castView(view, 2131362969, "field 'mLayoutTestExplain'");
    // The same view fills mTvStartTest and also receives a click listener, so its description
    // names both uses.
    view = finder.findRequiredView(source, 2131364682, "field 'mTvStartTest' and method 'onBtnClick'");
    target.mTvStartTest = finder.castView(view, 2131364682, "field 'mTvStartTest'");
    // The debouncing listener ignores repeat clicks until it re-enables itself. The activity's
    // handler then applies its own fast-click check on top of this.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131362231, "field 'mStartLayout'");
    target.mStartLayout = finder.castView(view, 2131362231, "field 'mStartLayout'");
    view = finder.findRequiredView(source, 2131362874, "field 'mLayoutBuyTest'");
    target.mLayoutBuyTest = finder.castView(view, 2131362874, "field 'mLayoutBuyTest'");
    view = finder.findRequiredView(source, 2131362870, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, 2131362870, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, 2131362890, "field 'mLayoutDescSub'");
    target.mLayoutDescSub = finder.castView(view, 2131362890, "field 'mLayoutDescSub'");
    view = finder.findRequiredView(source, 2131361925, "field 'mBtnBuyTest' and method 'onBtnClick'");
    target.mBtnBuyTest = finder.castView(view, 2131361925, "field 'mBtnBuyTest'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364734, "field 'mTvTestResultInclude'");
    target.mTvTestResultInclude = finder.castView(view, 2131364734, "field 'mTvTestResultInclude'");
    view = finder.findRequiredView(source, 2131364727, "field 'mTvTestBase'");
    target.mTvTestBase = finder.castView(view, 2131364727, "field 'mTvTestBase'");
    view = finder.findRequiredView(source, 2131362459, "field 'mSaleTypeGroup'");
    target.mSaleTypeGroup = finder.castView(view, 2131362459, "field 'mSaleTypeGroup'");
    view = finder.findRequiredView(source, 2131362227, "field 'mCvPrice'");
    target.mCvPrice = finder.castView(view, 2131362227, "field 'mCvPrice'");
    view = finder.findRequiredView(source, 2131364584, "field 'mTvReportPrice'");
    target.mTvReportPrice = finder.castView(view, 2131364584, "field 'mTvReportPrice'");
    // These two views are bound only for clicks and get no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, 2131361938, "method 'onBtnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131361937, "method 'onBtnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBtnClick(p0);
      }
    });
    // The sizes are read through the source's Context. getDimensionPixelSize rounds to whole
    // pixels, and the stored value comes from the resource id, not from the number in the field
    // name.
    Resources res = finder.getContext(source).getResources();
    target.dp25 = res.getDimensionPixelSize(2131165532);
    target.dp32 = res.getDimensionPixelSize(2131165534);
    target.dp14 = res.getDimensionPixelSize(2131165521);
  }

  /**
   * Nulling these fields drops the activity's references to the views. The click listeners stay
   * set on the views, and the dimension ints keep their values.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
    target.mEmptyView = null;
    target.mContainerView = null;
    target.mIvTopImage = null;
    target.mTvTestTitle = null;
    target.mTvBannerLeft = null;
    target.mTvBannerRight = null;
    target.mTvTestintroDesc = null;
    target.mLayoutTestExplain = null;
    target.mTvStartTest = null;
    target.mStartLayout = null;
    target.mLayoutBuyTest = null;
    target.mLayoutBottom = null;
    target.mLayoutDescSub = null;
    target.mBtnBuyTest = null;
    target.mTvTestResultInclude = null;
    target.mTvTestBase = null;
    target.mSaleTypeGroup = null;
    target.mCvPrice = null;
    target.mTvReportPrice = null;
  }
}
