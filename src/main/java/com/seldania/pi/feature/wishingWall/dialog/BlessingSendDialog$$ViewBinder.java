/*
 * Wires a BlessingSendDialog to its inflated layout. bind looks up each required view by id in the
 * source and casts it into the matching target field. It then attaches debounced click listeners
 * to the close and prepay views, and both forward to the same onBtnClick. It also reads three
 * dimension resources as pixel sizes into int fields. unbind later clears the view fields, so bind
 * must run before the target reads any of them.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaygoo.widget.RangeSeekBar;
import com.seldania.pi.R;

public class BlessingSendDialog$$ViewBinder<T extends BlessingSendDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is not in the layout, and the
    // description string names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.mSbPaiZhiDisable, "field 'mSbPaiZhiDisable'");
    // castView converts the found View to the field's declared type, so a layout whose view has a
    // different class fails here rather than later.
    target.mSbPaiZhiDisable = finder.castView(view, R.id.mSbPaiZhiDisable, "field 'mSbPaiZhiDisable'");
    view = finder.findRequiredView(source, R.id.mSbPaiZhi, "field 'mSbPaiZhi'");
    target.mSbPaiZhi = finder.castView(view, R.id.mSbPaiZhi, "field 'mSbPaiZhi'");
    view = finder.findRequiredView(source, R.id.mSbPaiBiDisable, "field 'mSbPaiBiDisable'");
    target.mSbPaiBiDisable = finder.castView(view, R.id.mSbPaiBiDisable, "field 'mSbPaiBiDisable'");
    view = finder.findRequiredView(source, R.id.mSbPaiBi, "field 'mSbPaiBi'");
    target.mSbPaiBi = finder.castView(view, R.id.mSbPaiBi, "field 'mSbPaiBi'");
    view = finder.findRequiredView(source, R.id.mTvStarCount, "field 'mTvStarCount'");
    target.mTvStarCount = finder.castView(view, R.id.mTvStarCount, "field 'mTvStarCount'");
    view = finder.findRequiredView(source, R.id.mTvNeedPaiZhi, "field 'mTvNeedPaiZhi'");
    target.mTvNeedPaiZhi = finder.castView(view, R.id.mTvNeedPaiZhi, "field 'mTvNeedPaiZhi'");
    view = finder.findRequiredView(source, R.id.mTvNeedPaiBi, "field 'mTvNeedPaiBi'");
    target.mTvNeedPaiBi = finder.castView(view, R.id.mTvNeedPaiBi, "field 'mTvNeedPaiBi'");
    view = finder.findRequiredView(source, R.id.mTvLabelPaiZhi, "field 'mTvLabelPaiZhi'");
    target.mTvLabelPaiZhi = finder.castView(view, R.id.mTvLabelPaiZhi, "field 'mTvLabelPaiZhi'");
    view = finder.findRequiredView(source, R.id.mTvLabelPaiBi, "field 'mTvLabelPaiBi'");
    target.mTvLabelPaiBi = finder.castView(view, R.id.mTvLabelPaiBi, "field 'mTvLabelPaiBi'");
    view = finder.findRequiredView(source, R.id.mTvPaiZhiCenterValue, "field 'mTvPaiZhiCenterValue'");
    target.mTvPaiZhiCenterValue = finder.castView(view, R.id.mTvPaiZhiCenterValue, "field 'mTvPaiZhiCenterValue'");
    view = finder.findRequiredView(source, R.id.mTvPaiBiCenterValue, "field 'mTvPaiBiCenterValue'");
    target.mTvPaiBiCenterValue = finder.castView(view, R.id.mTvPaiBiCenterValue, "field 'mTvPaiBiCenterValue'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onBtnClick'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives while an earlier one is
    // still pending. This keeps a quick double tap from running onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // This listener shares onBtnClick with the close button, and that method tells the two apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btnPrePayment, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The resources come from the source's context, and getDimensionPixelSize rounds each
    // dimension to whole pixels for the current screen density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.dp8 = res.getDimensionPixelSize(R.dimen.dp8);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    target.dp13 = res.getDimensionPixelSize(R.dimen.dp13);
  }

  /**
   * Only the view references are set to null. The three dimension ints keep their values, and the
   * click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mSbPaiZhiDisable = null;
    target.mSbPaiZhi = null;
    target.mSbPaiBiDisable = null;
    target.mSbPaiBi = null;
    target.mTvStarCount = null;
    target.mTvNeedPaiZhi = null;
    target.mTvNeedPaiBi = null;
    target.mTvLabelPaiZhi = null;
    target.mTvLabelPaiBi = null;
    target.mTvPaiZhiCenterValue = null;
    target.mTvPaiBiCenterValue = null;
  }
}
