/*
 * Wires a RelationMatchDoubleReportLayout to its inflated layout. It stores two
 * RelationMatchDecodeLayout panels and the title, name and image views of two cards on the target.
 * It also attaches click listeners to both panels and both card-name views, which call the
 * target's matching handlers. unbind nulls the eight fields.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class RelationMatchDoubleReportLayout$$ViewBinder<T extends RelationMatchDoubleReportLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View serves as both field and click source, so the id must resolve to a
    // RelationMatchDecodeLayout or castView throws before any listener is set.
    view = finder.findRequiredView(source, R.id.ll_left, "field 'leftDecode' and method 'onLeftDecode'");
    target.leftDecode = (RelationMatchDecodeLayout) finder.castView(view, R.id.ll_left, "field 'leftDecode'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap calls onLeftDecode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftDecode();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'rightDecode' and method 'onRightDecode'");
    target.rightDecode = (RelationMatchDecodeLayout) finder.castView(view, R.id.ll_right, "field 'rightDecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightDecode();
      }
    });
    // Title and image views get no listener; among the card views only tv_first and tv_second
    // react to taps.
    target.tvFirstCardTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_detail_first, "field 'tvFirstCardTitle'"), R.id.tv_show_detail_first, "field 'tvFirstCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirstCard' and method 'onFirstCardClicked'");
    target.tvFirstCard = (TextView) finder.castView(view, R.id.tv_first, "field 'tvFirstCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstCardClicked();
      }
    });
    target.ivFirstCard = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_card_first, "field 'ivFirstCard'"), R.id.iv_card_first, "field 'ivFirstCard'");
    target.tvSecondCardTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_show_detail_second, "field 'tvSecondCardTitle'"), R.id.tv_show_detail_second, "field 'tvSecondCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecondCard' and method 'onSecondCardClicked'");
    target.tvSecondCard = (TextView) finder.castView(view, R.id.tv_second, "field 'tvSecondCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondCardClicked();
      }
    });
    target.ivSecondCard = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_card_second, "field 'ivSecondCard'"), R.id.iv_card_second, "field 'ivSecondCard'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views and still call into
    // target.
    target.leftDecode = null;
    target.rightDecode = null;
    target.tvFirstCardTitle = null;
    target.tvFirstCard = null;
    target.ivFirstCard = null;
    target.tvSecondCardTitle = null;
    target.tvSecondCard = null;
    target.ivSecondCard = null;
  }
}
