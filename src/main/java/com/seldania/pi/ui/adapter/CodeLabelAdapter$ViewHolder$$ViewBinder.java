/*
 * Fills a CodeLabelAdapter.ViewHolder: bind looks up the required label TextView by id, then reads
 * four dimension resources as whole pixel sizes through the source's Context; unbind clears only
 * the view, since the dimension fields are plain ints.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CodeLabelAdapter$ViewHolder$$ViewBinder<T extends CodeLabelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364284, "field 'mTvLabel'"), 2131364284, "field 'mTvLabel'");
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.strokeWidth = res.getDimensionPixelSize(2131165360);
        target.spacingSmall = res.getDimensionPixelSize(2131165384);
        target.spacingMedium = res.getDimensionPixelSize(2131165361);
        target.spacingLarge = res.getDimensionPixelSize(2131165363);
    }

    @Override
    public void unbind(T target) {
        target.mTvLabel = null;
    }
}
