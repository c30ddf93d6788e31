/*
 * Wires the views of a TestingFragment layout into the fragment's fields and sends clicks on the
 * answer rows and radio buttons to its onRadioClick handler. bind looks up each view by numeric id
 * within source through the Finder, casts it to the field's declared type and assigns it. For the
 * twelve clickable views, bind also attaches a debouncing click listener that forwards the clicked
 * view. unbind nulls all twenty fields that bind set, so the fragment no longer holds those views
 * once binding ends.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so one binder serves TestingFragment and any subclass of it; it reaches only
 * package-visible fields and the public onRadioClick of the target, which is why it sits in the
 * same package.
 */
public class TestingFragment$$ViewBinder<T extends TestingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next lookup overwrites view.
    View view;
    // The title and the radio group are bound as plain fields with no listener.
    view = finder.findRequiredView(source, 2131364556, "field 'mTvQuestionTitle'");
    target.mTvQuestionTitle = finder.castView(view, 2131364556, "field 'mTvQuestionTitle'");
    view = finder.findRequiredView(source, 2131363300, "field 'mMRGAnswer'");
    target.mMRGAnswer = finder.castView(view, 2131363300, "field 'mMRGAnswer'");
    // Each answer row is both stored in a field and given a click handler; the same found view is
    // cast into the field and then receives the listener.
    view = finder.findRequiredView(source, 2131364898, "field 'mViewAnswer1' and method 'onRadioClick'");
    target.mViewAnswer1 = finder.castView(view, 2131364898, "field 'mViewAnswer1'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // through the main thread, so a rapid double tap reaches onRadioClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is captured as a final local, so the listener keeps the fragment reachable for as
        // long as the view holds the listener; unbind only nulls fields and leaves listeners in
        // place.
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131364899, "field 'mViewAnswer2' and method 'onRadioClick'");
    target.mViewAnswer2 = finder.castView(view, 2131364899, "field 'mViewAnswer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131364900, "field 'mViewAnswer3' and method 'onRadioClick'");
    target.mViewAnswer3 = finder.castView(view, 2131364900, "field 'mViewAnswer3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131364901, "field 'mViewAnswer4' and method 'onRadioClick'");
    target.mViewAnswer4 = finder.castView(view, 2131364901, "field 'mViewAnswer4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131364902, "field 'mViewAnswer5' and method 'onRadioClick'");
    target.mViewAnswer5 = finder.castView(view, 2131364902, "field 'mViewAnswer5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    // The sixth row follows the same pattern; every row handler passes the row view itself, and
    // onRadioClick maps its id to an option number.
    view = finder.findRequiredView(source, 2131364903, "field 'mViewAnswer6' and method 'onRadioClick'");
    target.mViewAnswer6 = finder.castView(view, 2131364903, "field 'mViewAnswer6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    // The six answer text views get no handler; the fragment fills in their text after binding.
    view = finder.findRequiredView(source, 2131363947, "field 'mTvAnswer1'");
    target.mTvAnswer1 = finder.castView(view, 2131363947, "field 'mTvAnswer1'");
    view = finder.findRequiredView(source, 2131363948, "field 'mTvAnswer2'");
    target.mTvAnswer2 = finder.castView(view, 2131363948, "field 'mTvAnswer2'");
    view = finder.findRequiredView(source, 2131363949, "field 'mTvAnswer3'");
    target.mTvAnswer3 = finder.castView(view, 2131363949, "field 'mTvAnswer3'");
    view = finder.findRequiredView(source, 2131363950, "field 'mTvAnswer4'");
    target.mTvAnswer4 = finder.castView(view, 2131363950, "field 'mTvAnswer4'");
    view = finder.findRequiredView(source, 2131363951, "field 'mTvAnswer5'");
    target.mTvAnswer5 = finder.castView(view, 2131363951, "field 'mTvAnswer5'");
    view = finder.findRequiredView(source, 2131363952, "field 'mTvAnswer6'");
    target.mTvAnswer6 = finder.castView(view, 2131363952, "field 'mTvAnswer6'");
    // The radio buttons forward to the same onRadioClick as the rows, so tapping a row or its
    // button selects the same option.
    view = finder.findRequiredView(source, 2131363418, "field 'mRbAnswer1' and method 'onRadioClick'");
    target.mRbAnswer1 = finder.castView(view, 2131363418, "field 'mRbAnswer1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363419, "field 'mRbAnswer2' and method 'onRadioClick'");
    target.mRbAnswer2 = finder.castView(view, 2131363419, "field 'mRbAnswer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363420, "field 'mRbAnswer3' and method 'onRadioClick'");
    target.mRbAnswer3 = finder.castView(view, 2131363420, "field 'mRbAnswer3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363421, "field 'mRbAnswer4' and method 'onRadioClick'");
    target.mRbAnswer4 = finder.castView(view, 2131363421, "field 'mRbAnswer4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363422, "field 'mRbAnswer5' and method 'onRadioClick'");
    target.mRbAnswer5 = finder.castView(view, 2131363422, "field 'mRbAnswer5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131363423, "field 'mRbAnswer6' and method 'onRadioClick'");
    target.mRbAnswer6 = finder.castView(view, 2131363423, "field 'mRbAnswer6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadioClick(clickedView);
      }
    });
  }

  /**
   * Clears exactly the twenty fields that bind assigned, in the same order, so no field keeps a
   * view from the old hierarchy after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvQuestionTitle = null;
    target.mMRGAnswer = null;
    target.mViewAnswer1 = null;
    target.mViewAnswer2 = null;
    target.mViewAnswer3 = null;
    target.mViewAnswer4 = null;
    target.mViewAnswer5 = null;
    target.mViewAnswer6 = null;
    target.mTvAnswer1 = null;
    target.mTvAnswer2 = null;
    target.mTvAnswer3 = null;
    target.mTvAnswer4 = null;
    target.mTvAnswer5 = null;
    target.mTvAnswer6 = null;
    target.mRbAnswer1 = null;
    target.mRbAnswer2 = null;
    target.mRbAnswer3 = null;
    target.mRbAnswer4 = null;
    target.mRbAnswer5 = null;
    target.mRbAnswer6 = null;
  }
}
