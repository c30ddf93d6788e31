/*
 * Connects FeedbackActivity's fields to the views in its layout and sends two of their taps to its
 * methods. bind finds each view by id through the finder, casts it to the field's type and stores
 * it on the target. The add-picture view and the confirm button also get click listeners that call
 * onAddPicClicked and onConfirmClick. unbind clears the same eight fields again.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.HeaderLayout;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, and the quoted description names the field or method the view
    // was wanted for, so a missing id can be traced back to its binding.
    view = finder.findRequiredView(source, R.id.header, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, R.id.header, "field 'mHlHeader'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    // mTopView is declared as a plain View, so it is stored without a cast.
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_content_check, "field 'mTvContentCheck'");
    target.mTvContentCheck = finder.castView(view, R.id.tv_content_check, "field 'mTvContentCheck'");
    view = finder.findRequiredView(source, R.id.img_container, "field 'imgContainer'");
    target.imgContainer = finder.castView(view, R.id.img_container, "field 'imgContainer'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddPicClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // ButterKnife's DebouncingOnClickListener drops taps that come too close together, so a quick
    // double tap does not open the gallery twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onAddPicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The same debouncing keeps a double tap from submitting the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mHlHeader = null;
    target.mTopView = null;
    target.mEtContent = null;
    target.mTvContentCheck = null;
    target.imgContainer = null;
    target.ivAdd = null;
    target.mEtEmail = null;
    target.btnConfirm = null;
  }
}
