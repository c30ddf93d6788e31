/*
 * Connects the view fields of a PhoneMsgLayout to the views of its inflated layout: bind looks up
 * each view by id and casts it into its field, and unbind clears those same fields again.
 */
package com.seldania.pi.ui.widget;

import android.view.View;

import com.seldania.pi.R;

public class PhoneMsgLayout$$ViewBinder<T extends PhoneMsgLayout> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the id is not found, so
        // all six views must be present in the layout.
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_verify, "field 'btnVerify'");
        target.btnVerify = finder.castView(view, R.id.btn_verify, "field 'btnVerify'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.mFlOldMobile, "field 'mFlOldMobile'");
        target.mFlOldMobile = finder.castView(view, R.id.mFlOldMobile, "field 'mFlOldMobile'");
        view = finder.findRequiredView(source, R.id.mTvOldMobile, "field 'mTvOldMobile'");
        target.mTvOldMobile = finder.castView(view, R.id.mTvOldMobile, "field 'mTvOldMobile'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to its views once it is unbound.
        target.etMobile = null;
        target.etCode = null;
        target.btnVerify = null;
        target.btnLogin = null;
        target.mFlOldMobile = null;
        target.mTvOldMobile = null;
    }
}
