/*
 * Binds TarotAnimButton2's two price text views by id from the source view and clears both
 * references on unbind. It runs from the ButterKnife.bind call in TarotAnimButton2.initView.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TarotAnimButton2$$ViewBinder<T extends TarotAnimButton2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing tv_price throws here, before mTvPriceTitle is looked up.
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_, "field 'mTvPriceTitle'");
        target.mTvPriceTitle = finder.castView(view, R.id.tv_price_, "field 'mTvPriceTitle'");

    }

    @Override
    public void unbind(T target) {
        target.mTvPrice = null;
        target.mTvPriceTitle = null;
    }
}
