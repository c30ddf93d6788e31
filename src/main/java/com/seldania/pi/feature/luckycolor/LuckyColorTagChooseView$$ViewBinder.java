/*
 * Connects a LuckyColorTagChooseView to the widgets of its inflated layout. bind looks up nineteen
 * views by id inside source and casts each into the matching field of target. It attaches a
 * debounced click listener to eleven of them, and every listener forwards to target.onBtnClick. It
 * then reads the dp_44 dimension into target.dp44. unbind clears only the nineteen view fields, so
 * target must not touch them afterwards, while dp44 keeps its value.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * Typed on T so the same binder serves LuckyColorTagChooseView and any subclass; the fields it
 * writes must stay non-private for these direct assignments to compile.
 */
public class LuckyColorTagChooseView$$ViewBinder<T extends com.seldania.pi.feature.luckycolor.LuckyColorTagChooseView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and always holds the view just found, which is why each
    // setOnClickListener call sits right after its own lookup and cast.
    View view;
    // findRequiredView throws with this description when the id is absent under source, so a
    // layout that drops any of these widgets fails at binding instead of leaving a null field.
    view = finder.findRequiredView(source, 2131364184, "field 'mTvHomeLabelTag'");
    target.mTvHomeLabelTag = finder.castView(view, 2131364184, "field 'mTvHomeLabelTag'");
    // The container is both stored and made clickable; onBtnClick hides the whole chooser when a
    // click's id matches the container case.
    view = finder.findRequiredView(source, 2131362882, "field 'mLayoutChooseTagContainer' and method 'onBtnClick'");
    target.mLayoutChooseTagContainer = finder.castView(view, 2131362882, "field 'mLayoutChooseTagContainer'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap gives one onBtnClick call; target is final so the anonymous listener can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362881, "field 'mLayoutChooseTag'");
    target.mLayoutChooseTag = finder.castView(view, 2131362881, "field 'mLayoutChooseTag'");
    // The radio group is only stored; checking is done by onBtnClick and refreshSelection setting
    // each button directly.
    view = finder.findRequiredView(source, 2131363491, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, 2131363491, "field 'mRadioGroup'");
    // Each of the five options repeats the same triple: its row layout and its radio button both
    // get listeners that call onBtnClick, while its label TextView is only stored and gets no
    // listener of its own.
    view = finder.findRequiredView(source, 2131362875, "field 'mLayoutCaiYun' and method 'onBtnClick'");
    target.mLayoutCaiYun = finder.castView(view, 2131362875, "field 'mLayoutCaiYun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363425, "field 'mRbCaiYun' and method 'onBtnClick'");
    target.mRbCaiYun = finder.castView(view, 2131363425, "field 'mRbCaiYun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363987, "field 'mTvCaiYun'");
    target.mTvCaiYun = finder.castView(view, 2131363987, "field 'mTvCaiYun'");
    view = finder.findRequiredView(source, 2131362904, "field 'mLayoutGuiRenYun' and method 'onBtnClick'");
    target.mLayoutGuiRenYun = finder.castView(view, 2131362904, "field 'mLayoutGuiRenYun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363435, "field 'mRbGuiRenYun' and method 'onBtnClick'");
    target.mRbGuiRenYun = finder.castView(view, 2131363435, "field 'mRbGuiRenYun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364171, "field 'mTvGuiRenYun'");
    target.mTvGuiRenYun = finder.castView(view, 2131364171, "field 'mTvGuiRenYun'");
    view = finder.findRequiredView(source, 2131362910, "field 'mLayoutJingShenNengLiang' and method 'onBtnClick'");
    target.mLayoutJingShenNengLiang = finder.castView(view, 2131362910, "field 'mLayoutJingShenNengLiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363437, "field 'mRbJingShenNengLiang' and method 'onBtnClick'");
    target.mRbJingShenNengLiang = finder.castView(view, 2131363437, "field 'mRbJingShenNengLiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364273, "field 'mTvJingShenNengLiang'");
    target.mTvJingShenNengLiang = finder.castView(view, 2131364273, "field 'mTvJingShenNengLiang'");
    view = finder.findRequiredView(source, 2131362876, "field 'mLayoutCaiZhi' and method 'onBtnClick'");
    target.mLayoutCaiZhi = finder.castView(view, 2131362876, "field 'mLayoutCaiZhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363426, "field 'mRbCaiZhi' and method 'onBtnClick'");
    target.mRbCaiZhi = finder.castView(view, 2131363426, "field 'mRbCaiZhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363988, "field 'mTvCaiZhi'");
    target.mTvCaiZhi = finder.castView(view, 2131363988, "field 'mTvCaiZhi'");
    view = finder.findRequiredView(source, 2131362891, "field 'mLayoutDiDiao' and method 'onBtnClick'");
    target.mLayoutDiDiao = finder.castView(view, 2131362891, "field 'mLayoutDiDiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363429, "field 'mRbDiDiao' and method 'onBtnClick'");
    target.mRbDiDiao = finder.castView(view, 2131363429, "field 'mRbDiDiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131364082, "field 'mTvDiDiao'");
    target.mTvDiDiao = finder.castView(view, 2131364082, "field 'mTvDiDiao'");
    // The context comes from source so the dimension resolves against the same resources, and thus
    // the same density, as the inflated layout.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels; if R.dimen.dp_44 resolves to 132 px, showAt
    // subtracts 132 when placing the chooser box.
    target.dp44 = res.getDimensionPixelSize(R.dimen.dp_44);
  }

  @Override
  public void unbind(T target) {
    target.mTvHomeLabelTag = null;
    target.mLayoutChooseTagContainer = null;
    target.mLayoutChooseTag = null;
    target.mRadioGroup = null;
    target.mLayoutCaiYun = null;
    target.mRbCaiYun = null;
    target.mTvCaiYun = null;
    target.mLayoutGuiRenYun = null;
    target.mRbGuiRenYun = null;
    target.mTvGuiRenYun = null;
    target.mLayoutJingShenNengLiang = null;
    target.mRbJingShenNengLiang = null;
    target.mTvJingShenNengLiang = null;
    target.mLayoutCaiZhi = null;
    target.mRbCaiZhi = null;
    target.mTvCaiZhi = null;
    target.mLayoutDiDiao = null;
    target.mRbDiDiao = null;
    target.mTvDiDiao = null;
  }
}
