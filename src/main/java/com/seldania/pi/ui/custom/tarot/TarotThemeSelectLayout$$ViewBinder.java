/*
 * Wires a TarotThemeSelectLayout to its views. bind looks up six required views by id and stores
 * them in the target's fields. It then attaches debounced click listeners to five more views, each
 * of which forwards to one of the target's theme click handlers. unbind clears only the six
 * fields. findRequiredView is used for every lookup, so each id must already exist under source
 * when bind runs.
 */
package com.seldania.pi.ui.custom.tarot;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TarotThemeSelectLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.tarot.TarotThemeSelectLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it. The single view variable is
   * reused for every lookup, so each find must be consumed by its cast or listener before the next
   * find overwrites it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364177, "field 'tvHealth'");
    target.tvHealth = finder.castView(view, 2131364177, "field 'tvHealth'");
    view = finder.findRequiredView(source, 2131363997, "field 'tvCareer'");
    target.tvCareer = finder.castView(view, 2131363997, "field 'tvCareer'");
    view = finder.findRequiredView(source, 2131364687, "field 'tvStudy'");
    target.tvStudy = finder.castView(view, 2131364687, "field 'tvStudy'");
    view = finder.findRequiredView(source, 2131364832, "field 'tvWealth'");
    target.tvWealth = finder.castView(view, 2131364832, "field 'tvWealth'");
    view = finder.findRequiredView(source, 2131364110, "field 'tvEmotion'");
    target.tvEmotion = finder.castView(view, 2131364110, "field 'tvEmotion'");
    view = finder.findRequiredView(source, 2131362555, "field 'ivArrowDown'");
    target.ivArrowDown = finder.castView(view, 2131362555, "field 'ivArrowDown'");
    // The listeners go on separate ids rather than on the text views bound above, so the tappable
    // area can be larger than the label. DebouncingOnClickListener suppresses rapid repeat clicks
    // before calling doClick.
    view = finder.findRequiredView(source, 2131362906, "method 'onHealthClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHealthClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362878, "method 'onCareerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCareerClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362963, "method 'onStudyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStudyClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362977, "method 'onWealthClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWealthClicked();
      }
    });
    view = finder.findRequiredView(source, 2131362897, "method 'onEmotionClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmotionClicked();
      }
    });
  }

  /**
   * Only the field references are dropped. The click listeners set in bind stay on their views and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.tvHealth = null;
    target.tvCareer = null;
    target.tvStudy = null;
    target.tvWealth = null;
    target.tvEmotion = null;
    target.ivArrowDown = null;
  }
}
