/*
 * Binds ReportLockButtonView's wave view, lock layout and lock icon for ButterKnife by looking up
 * and casting each id. bind fails on a missing id or a wrong view type, and unbind clears all
 * three fields.
 */
package com.seldania.pi.ui.custom.report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class ReportLockButtonView$$ViewBinder<T extends ReportLockButtonView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.water_wave_view, "field 'waterWaveView'");
    target.waterWaveView = finder.castView(view, R.id.water_wave_view, "field 'waterWaveView'");
    view = finder.findRequiredView(source, R.id.ll_lock_layout, "field 'mLlLockLayout'");
    target.mLlLockLayout = finder.castView(view, R.id.ll_lock_layout, "field 'mLlLockLayout'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'mIvLock'");
    target.mIvLock = finder.castView(view, R.id.iv_lock, "field 'mIvLock'");
  }

  @Override
  public void unbind(T target) {
    target.waterWaveView = null;
    target.mLlLockLayout = null;
    target.mIvLock = null;
  }
}
