/*
 * Connects RelationMatchTogetherModeLayout to the views of its inflated layout through
 * ButterKnife's ViewBinder contract. bind runs once per target. It looks up each view by resource
 * id inside source, casts it to the field's declared type and stores it on the target. It also
 * attaches debounced click listeners that forward to the target's handlers. unbind later nulls the
 * same fields so the target stops holding them. The target's fields have no access modifier, so
 * this class has to live in the target's package to assign them.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class RelationMatchTogetherModeLayout$$ViewBinder<T extends RelationMatchTogetherModeLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind with the target and a source to search. When the layout binds
   * itself, target and source are the same instance.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is needed only until it is cast and,
    // for clickable views, given a listener.
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent from
    // source, so a layout missing any of these ids fails at binding instead of leaving a null
    // field. castView then casts to the field type and fails the same way if the view in the XML
    // has a different class.
    view = finder.findRequiredView(source, R.id.tvHubu, "field 'tvHubu'");
    target.tvHubu = finder.castView(view, R.id.tvHubu, "field 'tvHubu'");
    view = finder.findRequiredView(source, R.id.progressButton, "field 'progressButton'");
    target.progressButton = finder.castView(view, R.id.progressButton, "field 'progressButton'");
    view = finder.findRequiredView(source, R.id.tvXiangsi, "field 'tvXiangsi'");
    target.tvXiangsi = finder.castView(view, R.id.tvXiangsi, "field 'tvXiangsi'");
    view = finder.findRequiredView(source, R.id.tvSummaryEnd, "field 'tvSummaryEnd'");
    target.tvSummaryEnd = finder.castView(view, R.id.tvSummaryEnd, "field 'tvSummaryEnd'");
    view = finder.findRequiredView(source, R.id.leftDelta, "field 'leftDelta'");
    target.leftDelta = finder.castView(view, R.id.leftDelta, "field 'leftDelta'");
    view = finder.findRequiredView(source, R.id.rightDelta, "field 'rightDelta'");
    target.rightDelta = finder.castView(view, R.id.rightDelta, "field 'rightDelta'");
    view = finder.findRequiredView(source, R.id.tvLeftActive, "field 'tvLeftActive'");
    target.tvLeftActive = finder.castView(view, R.id.tvLeftActive, "field 'tvLeftActive'");
    view = finder.findRequiredView(source, R.id.tvLeftActive2, "field 'tvLeftActive2'");
    target.tvLeftActive2 = finder.castView(view, R.id.tvLeftActive2, "field 'tvLeftActive2'");
    view = finder.findRequiredView(source, R.id.tvRightActive, "field 'tvRightActive'");
    target.tvRightActive = finder.castView(view, R.id.tvRightActive, "field 'tvRightActive'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener. The same pattern repeats for the right avatar and both nicknames.
    view = finder.findRequiredView(source, R.id.left_avatar, "field 'leftAvatar' and method 'onAvatarLayoutListener'");
    target.leftAvatar = finder.castView(view, R.id.left_avatar, "field 'leftAvatar'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap runs the handler once. All four avatar and nickname listeners
    // call the same handler with the clicked view, and the handler picks left or right by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_avatar, "field 'rightAvatar' and method 'onAvatarLayoutListener'");
    target.rightAvatar = finder.castView(view, R.id.right_avatar, "field 'rightAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLeftActiveValue, "field 'tvLeftActiveValue'");
    target.tvLeftActiveValue = finder.castView(view, R.id.tvLeftActiveValue, "field 'tvLeftActiveValue'");
    view = finder.findRequiredView(source, R.id.tvRightActiveVlue, "field 'tvRightActiveVlue'");
    target.tvRightActiveVlue = finder.castView(view, R.id.tvRightActiveVlue, "field 'tvRightActiveVlue'");
    view = finder.findRequiredView(source, R.id.tvNicknameLeft, "field 'tvNicknameLeft' and method 'onAvatarLayoutListener'");
    target.tvNicknameLeft = finder.castView(view, R.id.tvNicknameLeft, "field 'tvNicknameLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNicknameRight, "field 'tvNicknameRight' and method 'onAvatarLayoutListener'");
    target.tvNicknameRight = finder.castView(view, R.id.tvNicknameRight, "field 'tvNicknameRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarLayoutListener(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyActive, "field 'tvMyActive'");
    target.tvMyActive = finder.castView(view, R.id.tvMyActive, "field 'tvMyActive'");
    view = finder.findRequiredView(source, R.id.tvTaActive, "field 'tvTaActive'");
    target.tvTaActive = finder.castView(view, R.id.tvTaActive, "field 'tvTaActive'");
    view = finder.findRequiredView(source, R.id.tvOurActive, "field 'tvOurActive'");
    target.tvOurActive = finder.castView(view, R.id.tvOurActive, "field 'tvOurActive'");
    view = finder.findRequiredView(source, R.id.ivLeftElements, "field 'ivLeftElements'");
    target.ivLeftElements = finder.castView(view, R.id.ivLeftElements, "field 'ivLeftElements'");
    view = finder.findRequiredView(source, R.id.ivRightELements, "field 'ivRightELements'");
    target.ivRightELements = finder.castView(view, R.id.ivRightELements, "field 'ivRightELements'");
    view = finder.findRequiredView(source, R.id.leftArrow, "field 'leftArrow'");
    target.leftArrow = finder.castView(view, R.id.leftArrow, "field 'leftArrow'");
    view = finder.findRequiredView(source, R.id.rightArrow, "field 'rightArrow'");
    target.rightArrow = finder.castView(view, R.id.rightArrow, "field 'rightArrow'");
    view = finder.findRequiredView(source, R.id.tvRelation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tvRelation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.tvPayDesc, "field 'tvPayDesc'");
    target.tvPayDesc = finder.castView(view, R.id.tvPayDesc, "field 'tvPayDesc'");
    view = finder.findRequiredView(source, R.id.tvLeftEmotion, "field 'tvLeftEmotion'");
    target.tvLeftEmotion = finder.castView(view, R.id.tvLeftEmotion, "field 'tvLeftEmotion'");
    view = finder.findRequiredView(source, R.id.tvRightEmotion, "field 'tvRightEmotion'");
    target.tvRightEmotion = finder.castView(view, R.id.tvRightEmotion, "field 'tvRightEmotion'");
    view = finder.findRequiredView(source, R.id.ivLeftEmotion, "field 'ivLeftEmotion'");
    target.ivLeftEmotion = finder.castView(view, R.id.ivLeftEmotion, "field 'ivLeftEmotion'");
    view = finder.findRequiredView(source, R.id.ivRightEmotion, "field 'ivRightEmotion'");
    target.ivRightEmotion = finder.castView(view, R.id.ivRightEmotion, "field 'ivRightEmotion'");
    view = finder.findRequiredView(source, R.id.tvMyEmotion, "field 'tvMyEmotion'");
    target.tvMyEmotion = finder.castView(view, R.id.tvMyEmotion, "field 'tvMyEmotion'");
    view = finder.findRequiredView(source, R.id.tvTaEmotion, "field 'tvTaEmotion'");
    target.tvTaEmotion = finder.castView(view, R.id.tvTaEmotion, "field 'tvTaEmotion'");
    view = finder.findRequiredView(source, R.id.tvOurEmotion, "field 'tvOurEmotion'");
    target.tvOurEmotion = finder.castView(view, R.id.tvOurEmotion, "field 'tvOurEmotion'");
    view = finder.findRequiredView(source, R.id.tvFirstFeature, "field 'tvFirstFeature'");
    target.tvFirstFeature = finder.castView(view, R.id.tvFirstFeature, "field 'tvFirstFeature'");
    view = finder.findRequiredView(source, R.id.tvSecondFeature, "field 'tvSecondFeature'");
    target.tvSecondFeature = finder.castView(view, R.id.tvSecondFeature, "field 'tvSecondFeature'");
    view = finder.findRequiredView(source, R.id.tvSimilarityDesc, "field 'tvSimilarityDesc'");
    target.tvSimilarityDesc = finder.castView(view, R.id.tvSimilarityDesc, "field 'tvSimilarityDesc'");
    // rlEmotion is the last stored field. The two views after it are looked up only to receive
    // listeners and are never kept on the target.
    view = finder.findRequiredView(source, R.id.rlEmotion, "field 'rlEmotion'");
    target.rlEmotion = finder.castView(view, R.id.rlEmotion, "field 'rlEmotion'");
    // rlleft and rlRight are still required, so removing either from the layout also makes binding
    // fail, even though no field holds them.
    view = finder.findRequiredView(source, R.id.rlleft, "method 'onFirstPeopleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed here. The handler reads the target's match item, which is null until
        // bindData has run, so a click before that throws.
        target.onFirstPeopleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rlRight, "method 'onSecondPeopleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondPeopleClicked();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The click listeners set in bind stay
   * on their views. rlleft and rlRight need no clearing because no field refers to them. Using any
   * of these fields after unbind gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvHubu = null;
    target.progressButton = null;
    target.tvXiangsi = null;
    target.tvSummaryEnd = null;
    target.leftDelta = null;
    target.rightDelta = null;
    target.tvLeftActive = null;
    target.tvLeftActive2 = null;
    target.tvRightActive = null;
    target.leftAvatar = null;
    target.rightAvatar = null;
    target.tvLeftActiveValue = null;
    target.tvRightActiveVlue = null;
    target.tvNicknameLeft = null;
    target.tvNicknameRight = null;
    target.tvMyActive = null;
    target.tvTaActive = null;
    target.tvOurActive = null;
    target.ivLeftElements = null;
    target.ivRightELements = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.tvRelation = null;
    target.tvPayDesc = null;
    target.tvLeftEmotion = null;
    target.tvRightEmotion = null;
    target.ivLeftEmotion = null;
    target.ivRightEmotion = null;
    target.tvMyEmotion = null;
    target.tvTaEmotion = null;
    target.tvOurEmotion = null;
    target.tvFirstFeature = null;
    target.tvSecondFeature = null;
    target.tvSimilarityDesc = null;
    target.rlEmotion = null;
  }
}
