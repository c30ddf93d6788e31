/*
 * Connects EditProfileActivity to its inflated layout through ButterKnife's ViewBinder contract.
 * bind looks up each view by resource id in source through the Finder, casts it to the matching
 * field's type and stores it on the activity. It then attaches debouncing click listeners that all
 * forward to the single handler target.onBtnClick, which tells the rows apart by view id. unbind
 * sets the same fourteen fields that bind assigned back to null. Every lookup is required, so bind
 * must run after the layout is in place.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * T is bounded to EditProfileActivity so bind and unbind can write its package-visible view fields
 * directly.
 */
public class EditProfileActivity$$ViewBinder<T extends com.seldania.pi.ui.activity.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is stored in a field or given a
        // listener before the next lookup replaces it.
        View view;
        // findRequiredView fails when the id is absent from source instead of returning null, and
        // the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
        // castView casts the found view to the field's declared type, here HeaderLayout, and
        // reports the same description if the cast does not fit.
        target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // No cast is needed because mTopView is declared as a plain View.
        target.mTopView = view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        // The description names both the field and the handler because this one view is stored and
        // also made clickable, so tapping the nickname text opens its editor.
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onBtnClick'");
        target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        // The debouncing listener drops a click that comes right after another debounced click, so
        // a fast double tap does not open two editors.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'");
        target.mTvGender = finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.tv_education, "field 'mTvEducation'");
        target.mTvEducation = finder.castView(view, R.id.tv_education, "field 'mTvEducation'");
        view = finder.findRequiredView(source, R.id.tv_feeling, "field 'mTvFeeling'");
        target.mTvFeeling = finder.castView(view, R.id.tv_feeling, "field 'mTvFeeling'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.tv_born_time, "field 'mTvBornTime'");
        target.mTvBornTime = finder.castView(view, R.id.tv_born_time, "field 'mTvBornTime'");
        view = finder.findRequiredView(source, R.id.tv_born_location, "field 'mTvBornLocation'");
        target.mTvBornLocation = finder.castView(view, R.id.tv_born_location, "field 'mTvBornLocation'");
        view = finder.findRequiredView(source, R.id.tv_time_zone, "field 'mTvTimeZone'");
        target.mTvTimeZone = finder.castView(view, R.id.tv_time_zone, "field 'mTvTimeZone'");
        view = finder.findRequiredView(source, R.id.fl_bottom_layout, "field 'mFlBottomLayout'");
        target.mFlBottomLayout = finder.castView(view, R.id.fl_bottom_layout, "field 'mFlBottomLayout'");
        // The row containers from here on are bound only for clicks; they get no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_gender, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_city, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_birthday, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_born_time, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_born_location, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_profession, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_education, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_feeling, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_time_zone, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The submit button shares the same handler, and onBtnClick branches on btn_submit to
        // validate and leave the screen.
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    /**
     * Clears only the fields that bind assigned; the listeners set in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.mHlHeader = null;
        target.mTopView = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvGender = null;
        target.mTvBirthday = null;
        target.mTvProfession = null;
        target.mTvEducation = null;
        target.mTvFeeling = null;
        target.mTvCity = null;
        target.mTvBornTime = null;
        target.mTvBornLocation = null;
        target.mTvTimeZone = null;
        target.mFlBottomLayout = null;
    }
}
