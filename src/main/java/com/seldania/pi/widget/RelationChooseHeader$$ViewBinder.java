/*
 * Binds the header's views for ButterKnife. bind looks up each id in the source, stores the cast
 * view in the matching field of the target, and on clickable ids attaches a listener that forwards
 * to target.onBtnClick; unbind later clears those fields. bind must run before any bound field is
 * read, because the header's setup code uses them right after binding. The description strings
 * only feed ButterKnife's error message when a required view is missing.
 */
package com.seldania.pi.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * T is bounded by RelationChooseHeader so the assignments reach its package-private fields, which
 * ties this binder to the same package.
 */
public class RelationChooseHeader$$ViewBinder<T extends RelationChooseHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener is attached to the view just
    // found before the next lookup overwrites it.
    View view;
    // A required id absent from the layout makes the lookup throw at bind time instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.top_rank_recycler, "field 'mTopRankRecycler'");
    target.mTopRankRecycler = finder.castView(view, R.id.top_rank_recycler, "field 'mTopRankRecycler'");
    view = finder.findRequiredView(source, R.id.iv_left_people, "field 'mIvLeftPeople' and method 'onBtnClick'");
    target.mIvLeftPeople = finder.castView(view, R.id.iv_left_people, "field 'mIvLeftPeople'");
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a double
    // tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_people, "field 'mIvRightPeople' and method 'onBtnClick'");
    target.mIvRightPeople = finder.castView(view, R.id.iv_right_people, "field 'mIvRightPeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.first_layout, "field 'mFirstLayout'");
    target.mFirstLayout = finder.castView(view, R.id.first_layout, "field 'mFirstLayout'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'mRightLayout'");
    target.mRightLayout = finder.castView(view, R.id.right_layout, "field 'mRightLayout'");
    view = finder.findRequiredView(source, R.id.tv_left_nickname, "field 'mTvLeftNickname'");
    target.mTvLeftNickname = finder.castView(view, R.id.tv_left_nickname, "field 'mTvLeftNickname'");
    view = finder.findRequiredView(source, R.id.tv_left_masterCode, "field 'mTvLeftMasterCode'");
    target.mTvLeftMasterCode = finder.castView(view, R.id.tv_left_masterCode, "field 'mTvLeftMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_right_nickname, "field 'mTvRightNickname'");
    target.mTvRightNickname = finder.castView(view, R.id.tv_right_nickname, "field 'mTvRightNickname'");
    view = finder.findRequiredView(source, R.id.tv_right_masterCode, "field 'mTvRightMasterCode'");
    target.mTvRightMasterCode = finder.castView(view, R.id.tv_right_masterCode, "field 'mTvRightMasterCode'");
    view = finder.findRequiredView(source, R.id.btn_match, "field 'mBtnMatch' and method 'onBtnClick'");
    target.mBtnMatch = finder.castView(view, R.id.btn_match, "field 'mBtnMatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_match_rank, "field 'mbtnMyMatchRank' and method 'onBtnClick'");
    target.mbtnMyMatchRank = finder.castView(view, R.id.btn_my_match_rank, "field 'mbtnMyMatchRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_famous_rank, "field 'mbtnMyFamousRank' and method 'onBtnClick'");
    target.mbtnMyFamousRank = finder.castView(view, R.id.btn_my_famous_rank, "field 'mbtnMyFamousRank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'");
    target.mTvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'");
    // Back, next and guide get only a click handler and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gr_guide, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  /**
   * Only the thirteen bound fields are reset; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTopRankRecycler = null;
    target.mIvLeftPeople = null;
    target.mIvRightPeople = null;
    target.mFirstLayout = null;
    target.mRightLayout = null;
    target.mTvLeftNickname = null;
    target.mTvLeftMasterCode = null;
    target.mTvRightNickname = null;
    target.mTvRightMasterCode = null;
    target.mBtnMatch = null;
    target.mbtnMyMatchRank = null;
    target.mbtnMyFamousRank = null;
    target.mTvSubTitle = null;
  }
}
