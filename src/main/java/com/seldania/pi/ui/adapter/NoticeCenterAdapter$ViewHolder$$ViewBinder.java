/*
 * Binds the four views of a NoticeCenterAdapter row to its ViewHolder, and unbind clears them
 * again. bind must run before any use of the fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NoticeCenterAdapter$ViewHolder$$ViewBinder<T extends NoticeCenterAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362656, "field \'mIvIcon\'");
        target.mIvIcon = finder.castView(view, 2131362656, "field \'mIvIcon\'");
        view = finder.findRequiredView(source, 2131364815, "field \'mTvUnreadPoint\'");
        target.mTvUnreadPoint = finder.castView(view, 2131364815, "field \'mTvUnreadPoint\'");
        view = finder.findRequiredView(source, 2131364759, "field \'mTvTitle\'");
        target.mTvTitle = finder.castView(view, 2131364759, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, 2131364304, "field \'mTvLastMessage\'");
        target.mTvLastMessage = finder.castView(view, 2131364304, "field \'mTvLastMessage\'");
    }

    @Override
    public void unbind(T target) {
        target.mIvIcon = null;
        target.mTvUnreadPoint = null;
        target.mTvTitle = null;
        target.mTvLastMessage = null;
    }
}
