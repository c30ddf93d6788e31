/*
 * Binds an AlertDialog's views to its fields and handlers. bind looks up each required view in the
 * source by id and casts it into the matching field on the target. It attaches debounced click
 * listeners that call cancel and open, and a touch listener that returns onOutsideClick's result.
 * unbind clears the five view fields so the target keeps no views once its layout is gone.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AlertDialog$$ViewBinder<T extends AlertDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131364759, "field 'mTvTitle'"), 2131364759, "field 'mTvTitle'"));
    target.mTvContent = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131364031, "field 'mTvContent'"), 2131364031, "field 'mTvContent'"));
    // The cancel view is looked up once and serves as both the field and the click source, so the
    // description names both uses if the view is missing.
    View cancelView = (View)finder.findRequiredView(source, 2131361927, "field 'mBtnCancel' and method 'cancel'");
    target.mBtnCancel = ((TextView)finder.castView(cancelView, 2131361927, "field 'mBtnCancel'"));
    // ButterKnife's debouncing listener drops a tap that arrives while a previous click is still
    // being handled, so rapid taps do not call cancel twice.
    cancelView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.cancel();
      }
    });
    View openView = (View)finder.findRequiredView(source, 2131362026, "field 'mBtnOpen' and method 'open'");
    target.mBtnOpen = ((TextView)finder.castView(openView, 2131362026, "field 'mBtnOpen'"));
    openView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.open();
      }
    });
    target.mEtContent = ((EditText)finder.castView((View)finder.findRequiredView(source, 2131362324, "field 'mEtContent'"), 2131362324, "field 'mEtContent'"));
    ((View)finder.findRequiredView(source, 2131363347, "method 'onOutsideClick'")).setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event)
      {
        // Android uses this return value to decide whether the touch is consumed; AlertDialog
        // returns false, so the event keeps propagating.
        return target.onOutsideClick();
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mBtnOpen = null;
    target.mEtContent = null;
  }
}
