/*
 * Connects a TarotCardExpandLayout to its inflated views. bind finds thirteen views by id, casts
 * each one to its field's type and stores it, then puts a debouncing click listener on the share
 * text that calls onShareBottomClicked. unbind sets the same thirteen fields back to null. Every
 * lookup is required, so the target's layout must contain each listed id.
 */
package com.seldania.pi.ui.custom.tarot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.widget.MixtureTextView;

public class TarotCardExpandLayout$$ViewBinder<T extends TarotCardExpandLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when its id is absent, so the order of
    // these lookups decides which missing view is reported first.
    view = finder.findRequiredView(source, R.id.mixtureTextView, "field 'mixtureTextView'");
    target.mixtureTextView = finder.castView(view, R.id.mixtureTextView, "field 'mixtureTextView'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.ivTarotCard, "field 'ivTarotCard'");
    target.ivTarotCard = finder.castView(view, R.id.ivTarotCard, "field 'ivTarotCard'");
    view = finder.findRequiredView(source, R.id.tvCardName, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tvCardName, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tvKeyword, "field 'tvKeyword'");
    target.tvKeyword = finder.castView(view, R.id.tvKeyword, "field 'tvKeyword'");
    view = finder.findRequiredView(source, R.id.tvTarotTheme, "field 'tvTarotTheme'");
    target.tvTarotTheme = finder.castView(view, R.id.tvTarotTheme, "field 'tvTarotTheme'");
    view = finder.findRequiredView(source, R.id.tvTarotDetail, "field 'tvTarotDetail'");
    target.tvTarotDetail = finder.castView(view, R.id.tvTarotDetail, "field 'tvTarotDetail'");
    view = finder.findRequiredView(source, R.id.rlShareLayout, "field 'rlShareLayout'");
    target.rlShareLayout = finder.castView(view, R.id.rlShareLayout, "field 'rlShareLayout'");
    view = finder.findRequiredView(source, R.id.mRlMainLayout, "field 'mRlMainLayout'");
    target.mRlMainLayout = finder.castView(view, R.id.mRlMainLayout, "field 'mRlMainLayout'");
    view = finder.findRequiredView(source, R.id.mMoreRecommendLayout, "field 'mMoreRecommendLayout'");
    target.mMoreRecommendLayout = finder.castView(view, R.id.mMoreRecommendLayout, "field 'mMoreRecommendLayout'");
    view = finder.findRequiredView(source, R.id.ivQR, "field 'ivQR'");
    target.ivQR = finder.castView(view, R.id.ivQR, "field 'ivQR'");
    view = finder.findRequiredView(source, R.id.mSlTarotCardExpand, "field 'mSlTarotCardExpand'");
    target.mSlTarotCardExpand = finder.castView(view, R.id.mSlTarotCardExpand, "field 'mSlTarotCardExpand'");
    // tvShare is looked up only to attach the listener and is not stored in any field.
    view = finder.findRequiredView(source, R.id.tvShare, "method 'onShareBottomClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {

      // DebouncingOnClickListener drops a second click that lands within its debounce window, so a
      // quick double tap calls onShareBottomClicked once.
      @Override
      public void doClick(View v) {
        target.onShareBottomClicked();

      }
    });
  }

  /**
   * Only the bound fields are cleared. The share click listener stays on the view, and the
   * target's cardUp and shareListener are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mixtureTextView = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.ivTarotCard = null;
    target.tvCardName = null;
    target.tvKeyword = null;
    target.tvTarotTheme = null;
    target.tvTarotDetail = null;
    target.rlShareLayout = null;
    target.mRlMainLayout = null;
    target.mMoreRecommendLayout = null;
    target.ivQR = null;
    target.mSlTarotCardExpand = null;
  }
}
