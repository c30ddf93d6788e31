/*
 * Binds the views of the multi-line alert layout to an AlertMutilDialog and wires its clicks and
 * touches. bind looks up each id in source through the finder and stores the cast view in the
 * matching field. For the two buttons and the outer area, it attaches a listener that forwards to
 * cancel, open or onOutsideClick on the same target. unbind clears the six view fields, but the
 * listeners stay on the views.
 */
package com.seldania.pi.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class AlertMutilDialog$$ViewBinder<T extends AlertMutilDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused, and each listener below attaches to whichever view was looked up
        // just before it, so a lookup and its listener must stay next to each other.
        View view;
        // findRequiredView fails with the description text if the id is missing from the layout,
        // so every id bound here must exist in that layout.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'cancel'");
        target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap calls cancel once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.cancel();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'open'");
        target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.open();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
        target.mTvDetail = finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_center_content, "field 'tvCenterContent'");
        target.tvCenterContent = finder.castView(view, R.id.tv_center_content, "field 'tvCenterContent'");
        // rl_outside is looked up only for its touch listener and gets no field, which is why
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_outside, "method 'onOutsideClick'");
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View p0, MotionEvent p1) {
                        // The return value decides whether the touch is consumed; onOutsideClick
                        // returns false, so the view's own touch handling still runs.
                        return target.onOutsideClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCancel = null;
        target.mBtnOpen = null;
        target.mTvDetail = null;
        target.tvCenterContent = null;
    }

}
