/*
 * Finds the background image and the question text of one question row under the given source,
 * casts them into a TarotQuestionAdapter.ViewHolder's fields and clears both fields on unbind; a
 * missing or mistyped view fails the lookup with the quoted field name.
 */
package com.seldania.pi.ui.activity.tarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotQuestionAdapter$ViewHolder$$ViewBinder<T extends TarotQuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
  }

  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvQuestion = null;
  }
}
