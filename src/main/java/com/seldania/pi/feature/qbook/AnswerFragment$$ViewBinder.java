/*
 * Puts the answer screen's views into an AnswerFragment. bind looks up each view by id inside
 * source, casts it to the field's declared type and stores it on the target. It also sends clicks
 * on the hide-question row and the share button to the fragment's onBtnClick. unbind only sets
 * those fields back to null, so the fragment must call bind before touching them and must expect
 * null after unbind.
 */
package com.seldania.pi.feature.qbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * 代替findViewById
 * Generated code from Butter Knife. Do not modify!
 */
public class AnswerFragment$$ViewBinder<T extends AnswerFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * The description string is only used to name the field or method when findRequiredView cannot
   * find the id. A layout missing any of these ids therefore fails here, not later with a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target and reads the clicked
    // view from its parameter, so reassigning this local does not change listeners already set.
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
    view = finder.findRequiredView(source, R.id.iv_rotation, "field 'mIvRotationView'");
    target.mIvRotationView = finder.castView(view, R.id.iv_rotation, "field 'mIvRotationView'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer'");
    target.mTvAnswer = finder.castView(view, R.id.tv_answer, "field 'mTvAnswer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'mLayoutAnswer'");
    target.mLayoutAnswer = finder.castView(view, R.id.ll_answer, "field 'mLayoutAnswer'");
    view = finder.findRequiredView(source, R.id.iv_hide_ques, "field 'mIvHideQues'");
    target.mIvHideQues = finder.castView(view, R.id.iv_hide_ques, "field 'mIvHideQues'");
    view = finder.findRequiredView(source, R.id.tv_hide_ques, "field 'mTvHideQues'");
    target.mTvHideQues = finder.castView(view, R.id.tv_hide_ques, "field 'mTvHideQues'");
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQR'");
    target.mIvQR = finder.castView(view, R.id.iv_qr, "field 'mIvQR'");
    view = finder.findRequiredView(source, R.id.ll_qr_share, "field 'mLayoutQrShare'");
    target.mLayoutQrShare = finder.castView(view, R.id.ll_qr_share, "field 'mLayoutQrShare'");
    // This view is both a field and a click source, so after the cast the same view object also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.ll_hide_ques, "field 'mLayoutHideQues' and method 'onBtnClick'");
    target.mLayoutHideQues = finder.castView(view, R.id.ll_hide_ques, "field 'mLayoutHideQues'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.iv_image_center, "field 'mIvImageCenter'");
    target.mIvImageCenter = finder.castView(view, R.id.iv_image_center, "field 'mIvImageCenter'");
    view = finder.findRequiredView(source, R.id.cl_share_card_layout, "field 'mShareCardLayout'");
    target.mShareCardLayout = finder.castView(view, R.id.cl_share_card_layout, "field 'mShareCardLayout'");
    view = finder.findRequiredView(source, R.id.q_scroll_view, "field 'mQScrollView'");
    target.mQScrollView = finder.castView(view, R.id.q_scroll_view, "field 'mQScrollView'");
    view = finder.findRequiredView(source, R.id.iv_top_image, "field 'mTopImage'");
    target.mTopImage = finder.castView(view, R.id.iv_top_image, "field 'mTopImage'");
    view = finder.findRequiredView(source, R.id.more_hot_recommend_layout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.more_hot_recommend_layout, "field 'mMoreHotRecommendLayout'");
    // The share button goes to the same onBtnClick as the hide-question row, which tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_btn_share, "field 'mBtnShare' and method 'onBtnClick'");
    target.mBtnShare = finder.castView(view, R.id.tv_btn_share, "field 'mBtnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onBtnClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share_view, "field 'mLlShareView'");
    target.mLlShareView = finder.castView(view, R.id.ll_share_view, "field 'mLlShareView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views. Because of
   * this, the fragment's late callbacks check fields such as mIvRotationView or mQScrollView for
   * null before using them.
   */
  @Override
  public void unbind(T target) {
    target.mTvQuestion = null;
    target.mIvRotationView = null;
    target.mTvAnswer = null;
    target.mLayoutAnswer = null;
    target.mIvHideQues = null;
    target.mTvHideQues = null;
    target.mIvQR = null;
    target.mLayoutQrShare = null;
    target.mLayoutHideQues = null;
    target.mIvCover = null;
    target.mIvImageCenter = null;
    target.mShareCardLayout = null;
    target.mQScrollView = null;
    target.mTopImage = null;
    target.mMoreHotRecommendLayout = null;
    target.mBtnShare = null;
    target.mLlShareView = null;
  }
}
