/*
 * Binds the letter layout's three views to its fields through ButterKnife's Finder and routes
 * clicks on the shrink button to onShrinkClick; unbind clears those same fields.
 */
package com.seldania.pi.ui.custom;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class PrivateChatLetterLayout$$ViewBinder<T extends PrivateChatLetterLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the inflated
        // layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.tv_shrink, "field 'mTvShrink' and method 'onShrinkClick'");
        target.mTvShrink = finder.castView(view, R.id.tv_shrink, "field 'mTvShrink'");
        // The debouncing listener drops a click that follows the previous one too closely, so
        // onShrinkClick never runs twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onShrinkClick();
            }
        });
        target.mCvTop = finder.castView(finder.findRequiredView(source, R.id.cv_top, "field 'mCvTop'"), R.id.cv_top, "field 'mCvTop'");
        target.mCvBottom = finder.castView(finder.findRequiredView(source, R.id.cv_bottom, "field 'mCvBottom'"), R.id.cv_bottom, "field 'mCvBottom'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the shrink button's listener stays attached and still
        // references the target.
        target.mTvShrink = null;
        target.mCvTop = null;
        target.mCvBottom = null;
    }
}
