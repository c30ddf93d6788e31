/*
 * Finds the required iv_item_image view in the holder's item view, casts it to the field's type
 * and stores it; unbind clears that field again.
 */
package com.seldania.pi.feature.luckycolor;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class LuckyColorImageAdapter$ViewHolder$$ViewBinder<T extends LuckyColorImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_image, "field 'mIvItemImage'");
        target.mIvItemImage = finder.castView(view, R.id.iv_item_image, "field 'mIvItemImage'");
    }

    @Override public void unbind(T target) {
        target.mIvItemImage = null;
    }
}
