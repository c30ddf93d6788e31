/*
 * Wires the city-input screen's views and clicks into a FlyStarCityInputActivity. bind looks up
 * each view by id in the given source, stores eight of them in the activity's fields, and routes
 * clicks from four views to the single onBtnClick handler, which then switches on the view id.
 * unbind nulls those fields so the activity stops holding the views, but the click listeners stay
 * on the views. bind must run before the activity touches any of the fields.
 */
package com.seldania.pi.feature.flystar.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.HeaderLayout;

public class FlyStarCityInputActivity$$ViewBinder<T extends FlyStarCityInputActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent from the
        // layout, so a removed or renamed id shows up at bind time instead of as a later null
        // field.
        target.mTopView = finder.findRequiredView(source, R.id.vTopView, "field 'mTopView'");
        // castView converts the found view to the field's declared type; the id and description
        // are used only to word the error if the view has another type.
        target.mHlHeader = finder.castView(finder.findRequiredView(source, R.id.hlHeader, "field 'mHlHeader'"), R.id.hlHeader, "field 'mHlHeader'");
        target.mTvOptionFirst = finder.castView(finder.findRequiredView(source, R.id.tvOptionFirst, "field 'mTvOptionFirst'"), R.id.tvOptionFirst, "field 'mTvOptionFirst'");
        target.mTvOptionSecond = finder.castView(finder.findRequiredView(source, R.id.tvOptionSecond, "field 'mTvOptionSecond'"), R.id.tvOptionSecond, "field 'mTvOptionSecond'");
        target.mTvOptionThird = finder.castView(finder.findRequiredView(source, R.id.tvOptionThird, "field 'mTvOptionThird'"), R.id.tvOptionThird, "field 'mTvOptionThird'");
        target.mTvCityTips = finder.castView(finder.findRequiredView(source, R.id.tvCityTips, "field 'mTvCityTips'"), R.id.tvCityTips, "field 'mTvCityTips'");
        View view;
        // One local is reused for each click target, and the description names both the field and
        // the method so a lookup failure reports both.
        view = finder.findRequiredView(source, R.id.rlBtnOptionSecond, "field 'mBtnOptionSecond' and method 'onBtnClick'");
        target.mBtnOptionSecond = finder.castView(view, R.id.rlBtnOptionSecond, "field 'mBtnOptionSecond'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onBtnClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.rlBtnOptionThird, "field 'mBtnOptionThird' and method 'onBtnClick'");
        target.mBtnOptionThird = finder.castView(view, R.id.rlBtnOptionThird, "field 'mBtnOptionThird'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onBtnClick(v);
                    }
                });
        // These two ids only get a listener, because the activity keeps no field for them.
        view = finder.findRequiredView(source, R.id.btnCompleteFlyStarCity, "method 'onBtnClick'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onBtnClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.btnOption, "method 'onBtnClick'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onBtnClick(v);
                    }
                });
    }

    /**
     * Only the fields are cleared; the listeners attached in bind remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTopView = null;
        target.mHlHeader = null;
        target.mTvOptionFirst = null;
        target.mTvOptionSecond = null;
        target.mTvOptionThird = null;
        target.mTvCityTips = null;
        target.mBtnOptionSecond = null;
        target.mBtnOptionThird = null;
    }
}
