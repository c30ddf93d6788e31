/*
 * Connects each view field of DoubleReportEmotionLayout to its view in the inflated layout and
 * releases them again. bind runs once per target after inflation. It looks up every id in source
 * with findRequiredView and casts the result to the field's declared type. unbind sets the same
 * twenty-five fields back to null. Both lists mirror the @Bind fields of the layout class one for
 * one.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DoubleReportEmotionLayout$$ViewBinder<T extends DoubleReportEmotionLayout> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required: findRequiredView throws if an id is absent from source, so a layout
   * missing any of these ids cannot be bound at all. The string argument only labels the field in
   * that error.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.tvEmotionTitle, "field 'tvEmotionTitle'");
    // castView converts the found view to the type inferred from the assignment. A view of another
    // class under that id raises an error naming the same field description.
    target.tvEmotionTitle = finder.castView(view, R.id.tvEmotionTitle, "field 'tvEmotionTitle'");
    view = finder.findRequiredView(source, R.id.tvTogetherTitle, "field 'tvTogetherTitle'");
    target.tvTogetherTitle = finder.castView(view, R.id.tvTogetherTitle, "field 'tvTogetherTitle'");
    view = finder.findRequiredView(source, R.id.tvPayMethodTitle, "field 'tvPayMethodTitle'");
    target.tvPayMethodTitle = finder.castView(view, R.id.tvPayMethodTitle, "field 'tvPayMethodTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftElements, "field 'ivLeftElements'");
    target.ivLeftElements = finder.castView(view, R.id.ivLeftElements, "field 'ivLeftElements'");
    view = finder.findRequiredView(source, R.id.ivLeftArrow, "field 'ivLeftArrow'");
    target.ivLeftArrow = finder.castView(view, R.id.ivLeftArrow, "field 'ivLeftArrow'");
    view = finder.findRequiredView(source, R.id.tvRelation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tvRelation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.ivRightArrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.ivRightArrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.ivRightElement, "field 'ivRightElement'");
    target.ivRightElement = finder.castView(view, R.id.ivRightElement, "field 'ivRightElement'");
    view = finder.findRequiredView(source, R.id.tvOutsideTitle, "field 'tvOutsideTitle'");
    target.tvOutsideTitle = finder.castView(view, R.id.tvOutsideTitle, "field 'tvOutsideTitle'");
    view = finder.findRequiredView(source, R.id.tvEmotionStatusTitle, "field 'tvEmotionStatusTitle'");
    target.tvEmotionStatusTitle = finder.castView(view, R.id.tvEmotionStatusTitle, "field 'tvEmotionStatusTitle'");
    view = finder.findRequiredView(source, R.id.tvLeftEmotion, "field 'tvLeftEmotion'");
    target.tvLeftEmotion = finder.castView(view, R.id.tvLeftEmotion, "field 'tvLeftEmotion'");
    view = finder.findRequiredView(source, R.id.tvRightEmotion, "field 'tvRightEmotion'");
    target.tvRightEmotion = finder.castView(view, R.id.tvRightEmotion, "field 'tvRightEmotion'");
    view = finder.findRequiredView(source, R.id.ivLeftEmotion, "field 'ivLeftEmotion'");
    target.ivLeftEmotion = finder.castView(view, R.id.ivLeftEmotion, "field 'ivLeftEmotion'");
    view = finder.findRequiredView(source, R.id.ivRightEmotion, "field 'ivRightEmotion'");
    target.ivRightEmotion = finder.castView(view, R.id.ivRightEmotion, "field 'ivRightEmotion'");
    view = finder.findRequiredView(source, R.id.llOutsideTitle, "field 'llOutsideTitle'");
    target.llOutsideTitle = finder.castView(view, R.id.llOutsideTitle, "field 'llOutsideTitle'");
    view = finder.findRequiredView(source, R.id.rlEmotion, "field 'rlEmotion'");
    target.rlEmotion = finder.castView(view, R.id.rlEmotion, "field 'rlEmotion'");
    view = finder.findRequiredView(source, R.id.llEmotion, "field 'llEmotion'");
    target.llEmotion = finder.castView(view, R.id.llEmotion, "field 'llEmotion'");
    view = finder.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    // The three divider fields are declared as plain View, so no cast is needed and the looked-up
    // view is stored directly.
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.viewLine3, "field 'viewLine3'");
    target.viewLine3 = view;
    view = finder.findRequiredView(source, R.id.viewLine4, "field 'viewLine4'");
    target.viewLine4 = view;
    view = finder.findRequiredView(source, R.id.rvTogether, "field 'rvTogether'");
    target.rvTogether = finder.castView(view, R.id.rvTogether, "field 'rvTogether'");
    view = finder.findRequiredView(source, R.id.rvPayMethod, "field 'rvPayMethod'");
    target.rvPayMethod = finder.castView(view, R.id.rvPayMethod, "field 'rvPayMethod'");
    view = finder.findRequiredView(source, R.id.rvOutSide, "field 'rvOutSide'");
    target.rvOutSide = finder.castView(view, R.id.rvOutSide, "field 'rvOutSide'");
    view = finder.findRequiredView(source, R.id.rvEmotion, "field 'rvEmotion'");
    target.rvEmotion = finder.castView(view, R.id.rvEmotion, "field 'rvEmotion'");
    // Each lookup only reads source and writes one field, so the order of these pairs does not
    // change the result.
    view = finder.findRequiredView(source, R.id.rlMainLayout, "field 'rlMainLayout'");
    target.rlMainLayout = finder.castView(view, R.id.rlMainLayout, "field 'rlMainLayout'");
  }

  /**
   * Clears every field set in bind, so the target no longer holds its views. Afterwards each of
   * those fields reads null until bind runs again.
   */
  public void unbind(T target) {

    target.tvEmotionTitle = null;
    target.tvTogetherTitle = null;
    target.tvPayMethodTitle = null;
    target.ivLeftElements = null;
    target.ivLeftArrow = null;
    target.tvRelation = null;
    target.ivRightArrow = null;
    target.ivRightElement = null;
    target.tvOutsideTitle = null;
    target.tvEmotionStatusTitle = null;
    target.tvLeftEmotion = null;
    target.tvRightEmotion = null;
    target.ivLeftEmotion = null;
    target.ivRightEmotion = null;
    target.llOutsideTitle = null;
    target.rlEmotion = null;
    target.llEmotion = null;
    target.viewLine1 = null;
    target.viewLine3 = null;
    target.viewLine4 = null;
    target.rvTogether = null;
    target.rvPayMethod = null;
    target.rvOutSide = null;
    target.rvEmotion = null;
    target.rlMainLayout = null;
  }
}
