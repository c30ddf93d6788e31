/*
 * Binds the nine views of the lucky-color header into a LuckColorHeaderView. bind finds each
 * required id in the source view, casts it and stores it in the matching field. The avatar also
 * gets a click listener. unbind sets every field back to null.
 */
package com.seldania.pi.feature.luckycolor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class LuckColorHeaderView$$ViewBinder<T extends LuckColorHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onBtnClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // DebouncingOnClickListener ignores rapid repeat clicks and then forwards the click to the
    // target's onBtnClick. This is the wiring for the @OnClick on iv_avatar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The remaining views are only stored. Any click handling for them, such as on btn_home_label,
    // is set up by the view itself.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, R.id.dl_delta, "field 'mDlDelta'");
    target.mDlDelta = finder.castView(view, R.id.dl_delta, "field 'mDlDelta'");
    view = finder.findRequiredView(source, R.id.date_recycler, "field 'mDateRecycler'");
    target.mDateRecycler = finder.castView(view, R.id.date_recycler, "field 'mDateRecycler'");
    view = finder.findRequiredView(source, R.id.ll_home_page_show, "field 'mLayoutHomePageShow'");
    target.mLayoutHomePageShow = finder.castView(view, R.id.ll_home_page_show, "field 'mLayoutHomePageShow'");
    view = finder.findRequiredView(source, R.id.tv_home_label_tag, "field 'mTvHomeLabelTag'");
    target.mTvHomeLabelTag = finder.castView(view, R.id.tv_home_label_tag, "field 'mTvHomeLabelTag'");
    view = finder.findRequiredView(source, R.id.btn_home_label, "field 'mBtnHomeLabel'");
    target.mBtnHomeLabel = finder.castView(view, R.id.btn_home_label, "field 'mBtnHomeLabel'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvBirthday = null;
    target.mTvMasterCode = null;
    target.mDlDelta = null;
    target.mDateRecycler = null;
    target.mLayoutHomePageShow = null;
    target.mTvHomeLabelTag = null;
    target.mBtnHomeLabel = null;
  }
}
