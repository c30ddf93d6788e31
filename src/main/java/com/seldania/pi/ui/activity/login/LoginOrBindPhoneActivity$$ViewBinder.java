/*
 * Connects each annotated view field of LoginOrBindPhoneActivity to its view and clears the fields
 * again. bind looks up eleven views in source through the ButterKnife Finder. It casts every view
 * except topView to the field's declared widget type and writes each one onto target. unbind sets
 * the same eleven fields back to null. bind must run once the layout exists and before the
 * activity reads any of these fields.
 */
package com.seldania.pi.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.HeaderLayout;

public class LoginOrBindPhoneActivity$$ViewBinder<T extends LoginOrBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView treats every view as mandatory. The quoted description names the field
        // in the error raised when the view is absent, and castView reuses it when the view has an
        // unexpected type.
        view = finder.findRequiredView(source, 2131363912, "field 'topView'");
        // topView is declared as a plain View, so it is assigned without a cast.
        target.topView = view;
        view = finder.findRequiredView(source, 2131364855, "field 'mTvYinSi'");
        target.mTvYinSi = (TextView) finder.castView(view, 2131364855, "field 'mTvYinSi'");
        view = finder.findRequiredView(source, 2131364818, "field 'mTvTiaoKuan'");
        target.mTvTiaoKuan = (TextView) finder.castView(view, 2131364818, "field 'mTvTiaoKuan'");
        view = finder.findRequiredView(source, 2131362477, "field 'mHeaderLayout'");
        target.mHeaderLayout = (HeaderLayout) finder.castView(view, 2131362477, "field 'mHeaderLayout'");
        view = finder.findRequiredView(source, 2131362331, "field 'mEtMobile'");
        target.mEtMobile = (EditText) finder.castView(view, 2131362331, "field 'mEtMobile'");
        view = finder.findRequiredView(source, 2131362322, "field 'mEtCode'");
        target.mEtCode = (EditText) finder.castView(view, 2131362322, "field 'mEtCode'");
        view = finder.findRequiredView(source, 2131362104, "field 'mBtnVerify'");
        target.mBtnVerify = (Button) finder.castView(view, 2131362104, "field 'mBtnVerify'");
        view = finder.findRequiredView(source, 2131361997, "field 'mBtnLogin'");
        // mBtnLogin and mBtnNextSkip are cast to TextView, matching their declared field types.
        target.mBtnLogin = (TextView) finder.castView(view, 2131361997, "field 'mBtnLogin'");
        view = finder.findRequiredView(source, 2131362019, "field 'mBtnNextSkip'");
        target.mBtnNextSkip = (TextView) finder.castView(view, 2131362019, "field 'mBtnNextSkip'");
        view = finder.findRequiredView(source, 2131362976, "field 'mLayoutUserPro'");
        target.mLayoutUserPro = (LinearLayout) finder.castView(view, 2131362976, "field 'mLayoutUserPro'");
        view = finder.findRequiredView(source, 2131362140, "field 'mCbAgree'");
        target.mCbAgree = (CheckBox) finder.castView(view, 2131362140, "field 'mCbAgree'");
    }

    /**
     * Must stay in step with bind. A field added there needs a null assignment here, or the
     * activity keeps that view referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.topView = null;
        target.mTvYinSi = null;
        target.mTvTiaoKuan = null;
        target.mHeaderLayout = null;
        target.mEtMobile = null;
        target.mEtCode = null;
        target.mBtnVerify = null;
        target.mBtnLogin = null;
        target.mBtnNextSkip = null;
        target.mLayoutUserPro = null;
        target.mCbAgree = null;
    }
}
