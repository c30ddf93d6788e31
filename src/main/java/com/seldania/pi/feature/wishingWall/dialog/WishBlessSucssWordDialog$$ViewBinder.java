/*
 * Looks up the wish-bless dialog's views by id in the given source and stores five of them in the
 * target's fields. It also sends clicks from seven views to the target's single onBtnClick method.
 * Every lookup is a required one, so bind must run after the layout is inflated, and a missing id
 * fails with the quoted description. unbind clears the stored fields afterwards. The quoted text
 * in each call only names the field or method for those error messages.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * The type parameter lets one binder serve the dialog and its subclasses, since it writes only
 * fields and calls only the method that the dialog declares.
 */
public class WishBlessSucssWordDialog$$ViewBinder<T extends WishBlessSucssWordDialog> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
        target.mTvMsg = finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'mRadioGroup'");
        target.mRadioGroup = finder.castView(view, R.id.radiogroup, "field 'mRadioGroup'");
        // rb_open both fills a field and gets a click listener, so the single lookup that serves
        // both steps names the field and the method together.
        view = finder.findRequiredView(source, R.id.rb_open, "field 'mRbOpen' and method 'onBtnClick'");
        target.mRbOpen = finder.castView(view, R.id.rb_open, "field 'mRbOpen'");
        // Each listener is a debouncing one, so a repeat tap that lands before the previous one is
        // handled is dropped. All seven listeners forward to onBtnClick, which branches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_self, "field 'mRbSelf' and method 'onBtnClick'");
        target.mRbSelf = finder.castView(view, R.id.rb_self, "field 'mRbSelf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // The send button and the open/self rows and labels keep no field, so they are looked up
        // only to attach the shared handler.
        view = finder.findRequiredView(source, R.id.tv_send_now, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_open, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_open, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_self, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_self, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }


    @Override
    public void unbind(T target) {
        // Only the five fields set in bind are nulled, and the listeners already attached stay on
        // the views themselves.
        target.mEtContent = null;
        target.mTvMsg = null;
        target.mRadioGroup = null;
        target.mRbOpen = null;
        target.mRbSelf = null;

    }

}
