/*
 * Attaches the edit-friend screen's views and click handlers to an EditPiFriendActivity instance.
 * bind looks up each view by resource id in the source through the ButterKnife Finder and casts it
 * to the field's type before storing it on the target. For clickable views it also attaches a
 * DebouncingOnClickListener that calls the matching handler method on the target. unbind sets the
 * same fields back to null, but the listeners stay on the views. bind has to run before the
 * activity reads any bound field, and the activity's onCreate does this through ButterKnife.bind.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.KeyboardLinearLayout;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

/**
 * The type bound lets one binder serve EditPiFriendActivity or a subclass. target is final so that
 * the anonymous click listeners below can capture it and call its handlers later.
 */
public class EditPiFriendActivity$$ViewBinder<T extends EditPiFriendActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error carrying the description string when the id has no view
        // in the layout, and castView raises one when the view is not of the field's type. A
        // layout missing any of these views therefore stops bind instead of leaving a null field.
        target.mHlHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source,
                2131362477, "field 'mHlHeader'"), 2131362477, "field 'mHlHeader'");
        // Fields declared as plain View skip castView, because findRequiredView already returns a
        // View.
        target.mTopView = (View) finder.findRequiredView(source, 2131363912,
                "field 'mTopView'");
        target.mIvAvatar = (RoundedImageView) finder.castView(
                (View) finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"),
                2131362558, "field 'mIvAvatar'");
        target.mTvName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131364419, "field 'mTvName'"),
                2131364419, "field 'mTvName'");
        target.mEtNote = (EditText) finder.castView(
                (View) finder.findRequiredView(source, 2131362334, "field 'mEtNote'"),
                2131362334, "field 'mEtNote'");
        target.mTvGender = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131364165, "field 'mTvGender'"),
                2131364165, "field 'mTvGender'");
        // A view that is both a field and a click target is looked up once into a local. The field
        // and the listener then share the same instance.
        View view = (View) finder.findRequiredView(source, 2131362382,
                "field 'mFlBirthday' and method 'onBirthdayChoose'");
        target.mFlBirthday = (FrameLayout) finder.castView(view, 2131362382,
                "field 'mFlBirthday'");
        // doClick forwards to the activity handler. The debouncing base ignores a click that
        // arrives before clicks are re-enabled after the previous one, so a double tap does not
        // open the birthday picker twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthdayChoose();
            }
        });
        target.mTvBirthday = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'"),
                2131363969, "field 'mTvBirthday'");
        target.mRgChoose = (MultiRadioGroup) finder.castView(
                (View) finder.findRequiredView(source, 2131363491, "field 'mRgChoose'"),
                2131363491, "field 'mRgChoose'");
        // Tapping the male radio button runs onMaleClick, which checks it, rewrites the gender
        // text and may swap the default avatar.
        View view2 = (View) finder.findRequiredView(source, 2131363441,
                "field 'mRbMale' and method 'onMaleClick'");
        target.mRbMale = (RadioButton) finder.castView(view2, 2131363441,
                "field 'mRbMale'");
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMaleClick();
            }
        });
        View view3 = (View) finder.findRequiredView(source, 2131363430,
                "field 'mRbFemale' and method 'onFemaleClick'");
        target.mRbFemale = (RadioButton) finder.castView(view3, 2131363430,
                "field 'mRbFemale'");
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFemaleClick();
            }
        });
        target.mRvRecyclerView = (AutoHeightRecyclerView) finder.castView(
                (View) finder.findRequiredView(source, 2131363655, "field 'mRvRecyclerView'"),
                2131363655, "field 'mRvRecyclerView'");
        target.mEtRelation = (EditText) finder.castView(
                (View) finder.findRequiredView(source, 2131362336, "field 'mEtRelation'"),
                2131362336, "field 'mEtRelation'");
        target.mRootView = (KeyboardLinearLayout) finder.castView(
                (View) finder.findRequiredView(source, 2131363633, "field 'mRootView'"),
                2131363633, "field 'mRootView'");
        target.mRelationLine = (View) finder.findRequiredView(source, 2131362337,
                "field 'mRelationLine'");
        // The save button runs onBtnSave, which first requires a login and may ask to confirm a
        // changed birthday before submitting.
        View view4 = (View) finder.findRequiredView(source, 2131362059,
                "field 'mBtnSave' and method 'onBtnSave'");
        target.mBtnSave = (Button) finder.castView(view4, 2131362059,
                "field 'mBtnSave'");
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSave();
            }
        });
        target.mScrollView = (ScrollView) finder.castView(
                (View) finder.findRequiredView(source, 2131363696, "field 'mScrollView'"),
                2131363696, "field 'mScrollView'");
        // The avatar row and the edit-avatar row below both end up in onAvatarClick, so either of
        // them opens the image picker.
        View view5 = (View) finder.findRequiredView(source, 2131363065,
                "field 'mLlAvatarLayout' and method 'onAvatarClick'");
        target.mLlAvatarLayout = (LinearLayout) finder.castView(view5, 2131363065,
                "field 'mLlAvatarLayout'");
        view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        View view6 = (View) finder.findRequiredView(source, 2131363537,
                "field 'mRlEditLayout' and method 'onEditAvatarClick'");
        target.mRlEditLayout = (RelativeLayout) finder.castView(view6, 2131363537,
                "field 'mRlEditLayout'");
        view6.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditAvatarClick();
            }
        });
        target.mIvEditAvatar = (RoundedImageView) finder.castView(
                (View) finder.findRequiredView(source, 2131362614, "field 'mIvEditAvatar'"),
                2131362614, "field 'mIvEditAvatar'");
        target.mTvEditName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131364106, "field 'mTvEditName'"),
                2131364106, "field 'mTvEditName'");
        // The born-time and born-city frames rebuild their picker on every click, so each picker
        // opens preselected from the latest stored value.
        View view7 = (View) finder.findRequiredView(source, 2131362385,
                "field 'mFlBormTimeView' and method 'onBornTimeClick'");
        target.mFlBormTimeView = (FrameLayout) finder.castView(view7, 2131362385,
                "field 'mFlBormTimeView'");
        view7.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBornTimeClick();
            }
        });
        target.mTvBornTime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131363976, "field 'mTvBornTime'"),
                2131363976, "field 'mTvBornTime'");
        View view8 = (View) finder.findRequiredView(source, 2131362383,
                "field 'mFlBornCityView' and method 'onBornAreaClick'");
        target.mFlBornCityView = (FrameLayout) finder.castView(view8, 2131362383,
                "field 'mFlBornCityView'");
        view8.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBornAreaClick();
            }
        });
        target.mTvBornCity = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131363974, "field 'mTvBornCity'"),
                2131363974, "field 'mTvBornCity'");
        // The time-zone frame's click runs onShiQuClick, which builds and shows the time zone
        // picker.
        View view9 = (View) finder.findRequiredView(source, 2131362412, "");
        target.mFlShiQu = (FrameLayout) finder.castView(view9, 2131362412, "");
        view9.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShiQuClick();
            }
        });
        target.mTvShiQuTime = (TextView) finder.castView(
                (View) finder.findRequiredView(source, 2131364653, ""),
                2131364653, "");
        // The gender, relation and note rows are bound so that onCreate can hide them when origin
        // is 3.
        target.mRlGenderLayout = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, 2131363543, "field 'mRlGenderLayout'"),
                2131363543, "field 'mRlGenderLayout'");
        target.mGenderBottomLine = (View) finder.findRequiredView(source, 2131362444,
                "field 'mGenderBottomLine'");
        target.mLlRelationLayout = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, 2131363144, "field 'mLlRelationLayout'"),
                2131363144, "field 'mLlRelationLayout'");
        target.mViewNoteLine = (View) finder.findRequiredView(source, 2131364929,
                "field 'mViewNoteLine'");
        ((View) finder.findRequiredView(source, 2131361969, "method 'onMaleClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // This view is bound only for its click and has no field. Tapping it
                        // selects male in the same way as the radio button.
                        target.onMaleClick();
                    }
                });
        ((View) finder.findRequiredView(source, 2131361968, "method 'onFemaleClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Counterpart of the listener above: a field-less view whose click selects
                        // female through onFemaleClick.
                        target.onFemaleClick();
                    }
                });
    }

    /**
     * Clears every field that bind assigned, so the activity stops referencing its views. The
     * listeners attached in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mHlHeader = null;
        target.mTopView = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mEtNote = null;
        target.mTvGender = null;
        target.mFlBirthday = null;
        target.mTvBirthday = null;
        target.mRgChoose = null;
        target.mRbMale = null;
        target.mRbFemale = null;
        target.mRvRecyclerView = null;
        target.mEtRelation = null;
        target.mRootView = null;
        target.mRelationLine = null;
        target.mBtnSave = null;
        target.mScrollView = null;
        target.mLlAvatarLayout = null;
        target.mRlEditLayout = null;
        target.mIvEditAvatar = null;
        target.mTvEditName = null;
        target.mFlBormTimeView = null;
        target.mTvBornTime = null;
        target.mFlBornCityView = null;
        target.mTvBornCity = null;
        target.mFlShiQu = null;
        target.mTvShiQuTime = null;
        target.mRlGenderLayout = null;
        target.mGenderBottomLine = null;
        target.mLlRelationLayout = null;
        target.mViewNoteLine = null;
    }
}
