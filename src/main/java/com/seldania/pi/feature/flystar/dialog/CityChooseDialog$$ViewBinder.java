/*
 * Connects a CityChooseDialog to its inflated view. bind looks up each required view under its id,
 * casts the four wheels into the dialog's fields and routes clicks on two more views to
 * onBtnClick. unbind clears those fields. The dialog calls ButterKnife.bind in onViewCreated, so
 * the wheels exist only after that.
 */
package com.seldania.pi.feature.flystar.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimapai.app.address.wheel.WheelView;

public class CityChooseDialog$$ViewBinder<T extends CityChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and the quoted string names the field in
    // that error. The dialog's fields are package-private so that this class can assign them.
    view = finder.findRequiredView(source, 2131363336, "field 'mCountryWheelView'");
    target.mCountryWheelView = finder.<WheelView>castView(view, 2131363336, "field 'mCountryWheelView'");
    view = finder.findRequiredView(source, 2131363337, "field 'mProvinceWheelView'");
    target.mProvinceWheelView = finder.<WheelView>castView(view, 2131363337, "field 'mProvinceWheelView'");
    view = finder.findRequiredView(source, 2131363338, "field 'mCityWheelView'");
    target.mCityWheelView = finder.<WheelView>castView(view, 2131363338, "field 'mCityWheelView'");
    view = finder.findRequiredView(source, 2131363339, "field 'mAreaWheelView'");
    target.mAreaWheelView = finder.<WheelView>castView(view, 2131363339, "field 'mAreaWheelView'");
    view = finder.findRequiredView(source, 2131362579, "method 'onBtnClick'");
    // Both click views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131364135, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mCountryWheelView = null;
    target.mProvinceWheelView = null;
    target.mCityWheelView = null;
    target.mAreaWheelView = null;
  }
}
