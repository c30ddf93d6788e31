/*
 * Binds an AlertLessThan18Dialog's title, message and ok button to its fields, calls open on
 * debounced ok clicks, and passes touches on the base view to onOutsideClick. The value
 * onOutsideClick returns decides whether each touch is consumed. unbind clears the three view
 * fields.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AlertLessThan18Dialog$$ViewBinder<T extends AlertLessThan18Dialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.mTvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131364759, "field 'mTvTitle'"), 2131364759, "field 'mTvTitle'"));
    target.mTvContent = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131364031, "field 'mTvContent'"), 2131364031, "field 'mTvContent'"));
    // Looked up once and used both as the mBtnOk field and as the click source, so a missing view
    // reports both uses.
    View okView = (View)finder.findRequiredView(source, 2131362024, "field 'mBtnOk' and method 'open'");
    target.mBtnOk = ((TextView)finder.castView(okView, 2131362024, "field 'mBtnOk'"));
    okView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.open();
      }
    });
    ((View)finder.findRequiredView(source, 2131363347, "method 'onOutsideClick'")).setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event)
      {
        // The target returns false, so these touches are never consumed and reach the views
        // beneath.
        return target.onOutsideClick();
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnOk = null;
  }
}
