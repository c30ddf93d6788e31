/*
 * Connects FastEnterKongKimView to the children of its inflated layout. bind looks up each id
 * under source through the Finder, casts the view to its field's type and stores it in the target,
 * then hooks the six slot containers to the target's OnViewBtnClick. Four containers get both a
 * field and a listener, while layout_first and layout_fourth get only a listener. unbind nulls the
 * sixteen fields but leaves the listeners on the views. FastEnterKongKimView's setData reads these
 * fields, so it relies on bind having run first.
 */
package com.seldania.pi.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class FastEnterKongKimView$$ViewBinder<T extends FastEnterKongKimView> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order. findRequiredView raises an error that names the description
   * string when an id is absent from source, so a missing id stops binding at that point and
   * leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.icon_first, "field 'mIconFirst'");
    target.mIconFirst = finder.castView(view, R.id.icon_first, "field 'mIconFirst'");
    view = finder.findRequiredView(source, R.id.icon_second, "field 'mIconSecond'");
    target.mIconSecond = finder.castView(view, R.id.icon_second, "field 'mIconSecond'");
    view = finder.findRequiredView(source, R.id.icon_third, "field 'mIconThird'");
    target.mIconThird = finder.castView(view, R.id.icon_third, "field 'mIconThird'");
    view = finder.findRequiredView(source, R.id.icon_fourth, "field 'mIconFourth'");
    target.mIconFourth = finder.castView(view, R.id.icon_fourth, "field 'mIconFourth'");
    view = finder.findRequiredView(source, R.id.icon_fifth, "field 'mIconFifth'");
    target.mIconFifth = finder.castView(view, R.id.icon_fifth, "field 'mIconFifth'");
    view = finder.findRequiredView(source, R.id.icon_sixth, "field 'mIconSixth'");
    target.mIconSixth = finder.castView(view, R.id.icon_sixth, "field 'mIconSixth'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
    target.mTvFirst = finder.castView(view, R.id.tv_first, "field 'mTvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'mTvThird'");
    target.mTvThird = finder.castView(view, R.id.tv_third, "field 'mTvThird'");
    view = finder.findRequiredView(source, R.id.tv_fourth, "field 'mTvFourth'");
    target.mTvFourth = finder.castView(view, R.id.tv_fourth, "field 'mTvFourth'");
    view = finder.findRequiredView(source, R.id.tv_fifth, "field 'mTvFifth'");
    target.mTvFifth = finder.castView(view, R.id.tv_fifth, "field 'mTvFifth'");
    view = finder.findRequiredView(source, R.id.tv_sixth, "field 'mTvSixth'");
    target.mTvSixth = finder.castView(view, R.id.tv_sixth, "field 'mTvSixth'");
    // The description names both the field and the click method because this one view serves both;
    // the string appears only in the error text.
    view = finder.findRequiredView(source, R.id.layout_second, "field 'mLayoutSecond' and method 'OnViewBtnClick'");
    target.mLayoutSecond = finder.castView(view, R.id.layout_second, "field 'mLayoutSecond'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap reaches OnViewBtnClick once. The clicked view is passed on
    // so that method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_third, "field 'mLayoutThird' and method 'OnViewBtnClick'");
    target.mLayoutThird = finder.castView(view, R.id.layout_third, "field 'mLayoutThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fifth, "field 'mLayoutFifth' and method 'OnViewBtnClick'");
    target.mLayoutFifth = finder.castView(view, R.id.layout_fifth, "field 'mLayoutFifth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sixth, "field 'mLayoutSixth' and method 'OnViewBtnClick'");
    target.mLayoutSixth = finder.castView(view, R.id.layout_sixth, "field 'mLayoutSixth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
    // The target has no field for layout_first, so the view is looked up only to attach the
    // listener, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_first, "method 'OnViewBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fourth, "method 'OnViewBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnViewBtnClick(clickedView);
      }
    });
  }

  /**
   * Nulls the same sixteen fields bind set: six icons, six labels and four containers. The click
   * listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mIconFirst = null;
    target.mIconSecond = null;
    target.mIconThird = null;
    target.mIconFourth = null;
    target.mIconFifth = null;
    target.mIconSixth = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
    target.mTvFourth = null;
    target.mTvFifth = null;
    target.mTvSixth = null;
    target.mLayoutSecond = null;
    target.mLayoutThird = null;
    target.mLayoutFifth = null;
    target.mLayoutSixth = null;
  }
}
