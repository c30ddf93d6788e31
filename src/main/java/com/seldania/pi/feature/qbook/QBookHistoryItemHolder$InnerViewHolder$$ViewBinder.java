/*
 * Fills a history row's InnerViewHolder from its item view: bind finds each of the five required
 * views by id, casts it to its field type and stores it, and unbind clears the same five fields.
 */
package com.seldania.pi.feature.qbook;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class QBookHistoryItemHolder$InnerViewHolder$$ViewBinder<T extends QBookHistoryItemHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is given the field description for its failure message, so a layout
        // lacking one of these ids fails at bind time.
        target.mTvQBookQuestion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvQBookQuestion, "field 'mTvQBookQuestion'"), R.id.mTvQBookQuestion, "field 'mTvQBookQuestion'");
        target.mTvQBookAnswer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvQBookAnswer, "field 'mTvQBookAnswer'"), R.id.mTvQBookAnswer, "field 'mTvQBookAnswer'");
        target.mTvQBookTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvQBookTime, "field 'mTvQBookTime'"), R.id.mTvQBookTime, "field 'mTvQBookTime'");
        target.mBtnCheck = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mBtnCheck, "field 'mBtnCheck'"), R.id.mBtnCheck, "field 'mBtnCheck'");
        target.mItemLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.mItemLayout, "field 'mItemLayout'"), R.id.mItemLayout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.mTvQBookQuestion = null;
        target.mTvQBookAnswer = null;
        target.mTvQBookTime = null;
        target.mBtnCheck = null;
        target.mItemLayout = null;
    }
}
