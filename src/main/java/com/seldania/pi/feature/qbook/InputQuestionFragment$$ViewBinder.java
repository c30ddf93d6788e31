/*
 * Wires InputQuestionFragment to its inflated layout: bind looks up each required view by id,
 * casts it into the fragment's field, and attaches debounced click listeners that forward to
 * onBtnClick; unbind clears the view fields again.
 */
package com.seldania.pi.feature.qbook;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class InputQuestionFragment$$ViewBinder<T extends InputQuestionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvQLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvQLimit, "field 'mTvQLimit'"), R.id.mTvQLimit, "field 'mTvQLimit'");
        target.mEtQuestion = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mEtQuestion, "field 'mEtQuestion'"), R.id.mEtQuestion, "field 'mEtQuestion'");
        // One lookup serves both the mBtnFindQuestion field and its click handler, while
        // mIconClose gets only a listener and no field.
        View view = (View) finder.findRequiredView(source, R.id.mBtnFindQuestion, "field 'mBtnFindQuestion' and method 'onBtnClick'");
        target.mBtnFindQuestion = (TextView) finder.castView(view, R.id.mBtnFindQuestion, "field 'mBtnFindQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.mIconClose, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three view fields are nulled; the listeners stay attached to the views
        // themselves.
        target.mTvQLimit = null;
        target.mEtQuestion = null;
        target.mBtnFindQuestion = null;
    }
}
