/*
 * Binds the operate dialog's layout to an AlertOperateDialog. btn_del and btn_update are stored in
 * fields, and those two buttons plus btn_cancel all send clicks to the same onBtnClick, which
 * tells them apart by the clicked view's id. Touches on rl_outside go to onOutsideClick. unbind
 * clears only the two stored fields.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class AlertOperateDialog$$ViewBinder<T extends AlertOperateDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its description text if the id is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.btn_del, "field 'mBtnDel' and method 'onBtnClick'");
        target.mBtnDel = finder.castView(view, R.id.btn_del, "field 'mBtnDel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The clicked view is passed on, because onBtnClick branches on its id.
                        target.onBtnClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onBtnClick'");
        target.mBtnUpdate = finder.castView(view, R.id.btn_update, "field 'mBtnUpdate'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBtnClick(p0);
                    }
                }
        );
        // btn_cancel is looked up only to receive the click listener and gets no field, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBtnClick(p0);
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.rl_outside, "method 'onOutsideClick'");
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View p0, MotionEvent p1) {
                        // onOutsideClick returns false, so the touch is not consumed and the
                        // view's own handling still runs.
                        return target.onOutsideClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.mBtnDel = null;
        target.mBtnUpdate = null;
    }

}
