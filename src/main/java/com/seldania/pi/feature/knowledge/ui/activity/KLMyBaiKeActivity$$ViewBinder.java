/*
 * Binds the two header views and the four tab buttons of KLMyBaiKeActivity. A click on any of the
 * four buttons goes to the activity's single onBtnClick handler, which tells them apart by view
 * id, and unbind clears every field that bind set.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.ui.custom.KLBaiKeNavView;
import com.seldania.pi.ui.custom.HeaderLayout;

public class KLMyBaiKeActivity$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.activity.KLMyBaiKeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each button, so that the same looked-up view is both cast into its field
    // and given the click listener.
    View view;
    target.mTopView = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mNavHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'"), R.id.nav_header, "field 'mNavHeader'");
    // The description names both the field and the method, so an error for a missing btn_draft
    // points at both.
    view = (View) finder.findRequiredView(source, R.id.btn_draft, "field 'mBtnDraft' and method 'onBtnClick'");
    target.mBtnDraft = (KLBaiKeNavView) finder.castView(view, R.id.btn_draft, "field 'mBtnDraft'");
    // DebouncingOnClickListener filters out a rapid repeat click before calling doClick, so a fast
    // double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_auditing, "field 'mBtnAuditing' and method 'onBtnClick'");
    target.mBtnAuditing = (KLBaiKeNavView) finder.castView(view, R.id.btn_auditing, "field 'mBtnAuditing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_no_pass, "field 'mBtnNoPass' and method 'onBtnClick'");
    target.mBtnNoPass = (KLBaiKeNavView) finder.castView(view, R.id.btn_no_pass, "field 'mBtnNoPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_published, "field 'mBtnPublished' and method 'onBtnClick'");
    target.mBtnPublished = (KLBaiKeNavView) finder.castView(view, R.id.btn_published, "field 'mBtnPublished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.mTopView = null;
    target.mNavHeader = null;
    target.mBtnDraft = null;
    target.mBtnAuditing = null;
    target.mBtnNoPass = null;
    target.mBtnPublished = null;
  }
}
