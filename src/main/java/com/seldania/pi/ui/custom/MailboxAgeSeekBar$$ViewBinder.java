/*
 * Connects MailboxAgeSeekBar's annotated fields to views found in a source and wires its tap
 * handlers. bind looks up each view by numeric id with findRequiredView and casts it into the
 * matching field of the target. For the three row layouts and the three radio buttons it also
 * attaches a DebouncingOnClickListener that forwards to onNoneClick, onMaleClick or onFemaleClick.
 * unbind clears the same fifteen fields. bind must run before any target method that touches these
 * fields, as they stay null until then.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.seekbar.widget.CrystalRangeSeekbar;
import com.seldania.pi.widget.MultiRadioGroup;

/**
 * T is bounded by MailboxAgeSeekBar so the assignments can reach its package-private fields, which
 * is also why this class sits in the same package.
 */
public class MailboxAgeSeekBar$$ViewBinder<T extends com.seldania.pi.ui.custom.MailboxAgeSeekBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not
    // found. castView then converts the view to the field's declared type, so a type mismatch
    // surfaces here and not later.
    view = finder.findRequiredView(source, 2131363406, "field 'mSeekbar'");
    target.mSeekbar = finder.castView(view, 2131363406, "field 'mSeekbar'");
    view = finder.findRequiredView(source, 2131364392, "field 'mTvMinAge'");
    target.mTvMinAge = finder.castView(view, 2131364392, "field 'mTvMinAge'");
    view = finder.findRequiredView(source, 2131364388, "field 'mTvMaxAge'");
    target.mTvMaxAge = finder.castView(view, 2131364388, "field 'mTvMaxAge'");
    // The description names both the field and the handler because this one view fills the field
    // and also receives the click listener.
    view = finder.findRequiredView(source, 2131363128, "field 'mLlNone' and method 'onNoneClick'");
    target.mLlNone = finder.castView(view, 2131363128, "field 'mLlNone'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the row does not
    // call onNoneClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNoneClick();
      }
    });
    // The row and its radio button share a handler, so a tap on either gives the same result.
    view = finder.findRequiredView(source, 2131363444, "field 'mRbNone' and method 'onNoneClick'");
    target.mRbNone = finder.castView(view, 2131363444, "field 'mRbNone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNoneClick();
      }
    });
    view = finder.findRequiredView(source, 2131364440, "field 'mTvNone'");
    target.mTvNone = finder.castView(view, 2131364440, "field 'mTvNone'");
    view = finder.findRequiredView(source, 2131363117, "field 'mLlMale' and method 'onMaleClick'");
    target.mLlMale = finder.castView(view, 2131363117, "field 'mLlMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131363428, "field 'mRbMale' and method 'onMaleClick'");
    target.mRbMale = finder.castView(view, 2131363428, "field 'mRbMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131364369, "field 'mTvMale'");
    target.mTvMale = finder.castView(view, 2131364369, "field 'mTvMale'");
    view = finder.findRequiredView(source, 2131363089, "field 'mLlFemale' and method 'onFemaleClick'");
    target.mLlFemale = finder.castView(view, 2131363089, "field 'mLlFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFemaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131363427, "field 'mRbFemale' and method 'onFemaleClick'");
    target.mRbFemale = finder.castView(view, 2131363427, "field 'mRbFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFemaleClick();
      }
    });
    view = finder.findRequiredView(source, 2131364129, "field 'mTvFemale'");
    target.mTvFemale = finder.castView(view, 2131364129, "field 'mTvFemale'");
    // The radio group, switch and frame are bound without click handlers; the switch gets its
    // checked-change listener in MailboxAgeSeekBar.initView after bind has run.
    view = finder.findRequiredView(source, 2131363303, "field 'mMultiRadioGroup'");
    target.mMultiRadioGroup = finder.castView(view, 2131363303, "field 'mMultiRadioGroup'");
    view = finder.findRequiredView(source, 2131363814, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, 2131363814, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, 2131363457, "field 'mReceiveSwitchLayout'");
    target.mReceiveSwitchLayout = finder.castView(view, 2131363457, "field 'mReceiveSwitchLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to the views
    // themselves.
    target.mSeekbar = null;
    target.mTvMinAge = null;
    target.mTvMaxAge = null;
    target.mLlNone = null;
    target.mRbNone = null;
    target.mTvNone = null;
    target.mLlMale = null;
    target.mRbMale = null;
    target.mTvMale = null;
    target.mLlFemale = null;
    target.mRbFemale = null;
    target.mTvFemale = null;
    target.mMultiRadioGroup = null;
    target.mSwitchButton = null;
    target.mReceiveSwitchLayout = null;
  }
}
