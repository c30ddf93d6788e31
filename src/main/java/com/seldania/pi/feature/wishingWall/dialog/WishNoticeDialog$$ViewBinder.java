/*
 * Binds the notice dialog's image, text and action views to the target's fields, sends clicks on
 * the action text to onBtnClick, and clears all three fields in unbind. The action view is the
 * only one that is both stored and clickable.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class WishNoticeDialog$$ViewBinder<T extends WishNoticeDialog> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_wish_now, "field 'mTvWishNow' and method 'onBtnClick'");
        target.mTvWishNow = finder.castView(view, R.id.tv_wish_now, "field 'mTvWishNow'");
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled, so one press navigates only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBtnClick(p0);
            }
        });
    }


    @Override
    public void unbind(T target)
    {
        target.mIvImage = null;
        target.mTvContent = null;
        target.mTvWishNow = null;
    }

}
