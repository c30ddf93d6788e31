/*
 * Wires an EnergyActivity's views and click handlers from a finder. bind looks up each required
 * view by id, casts it to its field's type, stores it on the target, and attaches debounced click
 * listeners that forward to the target's handler methods. unbind clears the same view fields. bind
 * must run before the activity reads any bound field, and after unbind those fields are null
 * again.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * The type parameter lets the same binder serve EnergyActivity or a subclass of it, since every
 * access goes through target.
 */
public class EnergyActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.EnergyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the layout, and the quoted text names the
        // field in the error. castView then converts the view to the declared field type, also
        // naming the field if the cast is wrong.
        target.mHlHeader = finder.castView((View) finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'"), R.id.hl_header, "field 'mHlHeader'");
        target.mTopView = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        target.mCalendarLayout = finder.castView((View) finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'"), R.id.calendarLayout, "field 'mCalendarLayout'");
        target.mCalendarView = finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'"), R.id.calendarView, "field 'mCalendarView'");
        target.mDataContainerLayout = finder.castView((View) finder.findRequiredView(source, R.id.energyCardLayout, "field 'mDataContainerLayout'"), R.id.energyCardLayout, "field 'mDataContainerLayout'");
        target.mTvCurMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_month, "field 'mTvCurMonth'"), R.id.tv_month, "field 'mTvCurMonth'");
        // One local is reused so that a single lookup feeds both the stored field and its click
        // listener.
        View view;
        view = finder.findRequiredView(source, R.id.btn_pre, "field 'mIbPre' and method 'onPreClick'");
        target.mIbPre = finder.castView(view, R.id.btn_pre, "field 'mIbPre'");
        // ButterKnife's debouncing listener ignores a click that follows another in quick
        // succession. The activity also applies its own ClickUtil guard inside onPreClick and
        // onNextClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mIbNext' and method 'onNextClick'");
        target.mIbNext = finder.castView(view, R.id.btn_next, "field 'mIbNext'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        target.mMonthChooseView = finder.castView((View) finder.findRequiredView(source, R.id.ll_choose_month, "field 'mMonthChooseView'"), R.id.ll_choose_month, "field 'mMonthChooseView'");
        target.mQrView = finder.castView((View) finder.findRequiredView(source, R.id.rl_qr_layout, "field 'mQrView'"), R.id.rl_qr_layout, "field 'mQrView'");
        target.mQrImage = finder.castView((View) finder.findRequiredView(source, R.id.rl_qr_image, "field 'mQrImage'"), R.id.rl_qr_image, "field 'mQrImage'");
        target.mRlCardView = finder.castView((View) finder.findRequiredView(source, R.id.rl_card, "field 'mRlCardView'"), R.id.rl_card, "field 'mRlCardView'");
        target.mNotSignView = finder.castView((View) finder.findRequiredView(source, R.id.not_sign_in_layout, "field 'mNotSignView'"), R.id.not_sign_in_layout, "field 'mNotSignView'");
        target.mUserInfoView = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_info, "field 'mUserInfoView'"), R.id.ll_user_info, "field 'mUserInfoView'");
        target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mShareLayout = finder.castView((View) finder.findRequiredView(source, R.id.view_share_layout, "field 'mShareLayout'"), R.id.view_share_layout, "field 'mShareLayout'");
        target.mMoreHotRecommendLayout = finder.castView((View) finder.findRequiredView(source, R.id.more_hot_layout, "field 'mMoreHotRecommendLayout'"), R.id.more_hot_layout, "field 'mMoreHotRecommendLayout'");
        // The five share rows are not kept in fields. Each forwards the clicked view to
        // onShareClick, which tells them apart by view id, so the ids here must match the cases
        // there.
        view = finder.findRequiredView(source, R.id.rl_weibo_share, "method 'onShareClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wechat_share, "method 'onShareClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_friends_circle_share, "method 'onShareClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qq_share, "method 'onShareClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_save_to_phone, "method 'onShareClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners stay attached to the views
        // themselves.
        target.mHlHeader = null;
        target.mTopView = null;
        target.mCalendarLayout = null;
        target.mCalendarView = null;
        target.mDataContainerLayout = null;
        target.mTvCurMonth = null;
        target.mIbPre = null;
        target.mIbNext = null;
        target.mMonthChooseView = null;
        target.mQrView = null;
        target.mQrImage = null;
        target.mRlCardView = null;
        target.mNotSignView = null;
        target.mUserInfoView = null;
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mShareLayout = null;
        target.mMoreHotRecommendLayout = null;
    }
}
