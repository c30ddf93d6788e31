/*
 * Connects the thirteen view fields of TM4_1_ResultTopView to views found in a given source. bind
 * looks up each resource id, casts the found view to the field's declared type and stores it on
 * the target. unbind clears the same fields. The target calls bind right after inflating its
 * layout, so the views already exist, and unbind is the step that drops those references again.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;

public class TM4_1_ResultTopView$$ViewBinder<T extends TM4_1_ResultTopView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup pairs a resource id with text naming the field. ButterKnife's findRequiredView
     * fails with that text in its message when the source has no view with that id, so a layout
     * missing any of these views stops binding at the first absent one.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view in turn. castView then converts it to the field's type:
        // TextView for the four title fields and ImageView for the nine image fields.
        View view;
        view = finder.findRequiredView(source, 2131364664, "field 'mTvSixthOpenTitle'");
        target.mTvSixthOpenTitle = finder.castView(view, 2131364664, "field 'mTvSixthOpenTitle'");
        view = finder.findRequiredView(source, 2131364646, "field 'mTvSeventhOpenTitle'");
        target.mTvSeventhOpenTitle = finder.castView(view, 2131364646, "field 'mTvSeventhOpenTitle'");
        view = finder.findRequiredView(source, 2131364108, "field 'mTvEightOpenTitle'");
        target.mTvEightOpenTitle = finder.castView(view, 2131364108, "field 'mTvEightOpenTitle'");
        view = finder.findRequiredView(source, 2131364434, "field 'mTvNinthOpenTitle'");
        target.mTvNinthOpenTitle = finder.castView(view, 2131364434, "field 'mTvNinthOpenTitle'");
        // Only positions six to nine have title text views. The image fields from here on cover
        // all nine positions.
        view = finder.findRequiredView(source, 2131362369, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, 2131362369, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, 2131363718, "field 'mSecondOpenImage'");
        target.mSecondOpenImage = finder.castView(view, 2131363718, "field 'mSecondOpenImage'");
        view = finder.findRequiredView(source, 2131363875, "field 'mThirdOpenImage'");
        target.mThirdOpenImage = finder.castView(view, 2131363875, "field 'mThirdOpenImage'");
        view = finder.findRequiredView(source, 2131362434, "field 'mFourthOpenImage'");
        target.mFourthOpenImage = finder.castView(view, 2131362434, "field 'mFourthOpenImage'");
        view = finder.findRequiredView(source, 2131362358, "field 'mFifthOpenImage'");
        target.mFifthOpenImage = finder.castView(view, 2131362358, "field 'mFifthOpenImage'");
        view = finder.findRequiredView(source, 2131363757, "field 'mSixthOpenImage'");
        target.mSixthOpenImage = finder.castView(view, 2131363757, "field 'mSixthOpenImage'");
        view = finder.findRequiredView(source, 2131363734, "field 'mSeventhOpenImage'");
        target.mSeventhOpenImage = finder.castView(view, 2131363734, "field 'mSeventhOpenImage'");
        view = finder.findRequiredView(source, 2131362306, "field 'mEightOpenImage'");
        target.mEightOpenImage = finder.castView(view, 2131362306, "field 'mEightOpenImage'");
        view = finder.findRequiredView(source, 2131363315, "field 'mNinthOpenImage'");
        target.mNinthOpenImage = finder.castView(view, 2131363315, "field 'mNinthOpenImage'");
    }

    @Override
    public void unbind(T target) {
        // Setting every bound field to null releases the view references, so the target must not
        // use these fields again until bind runs anew.
        target.mTvSixthOpenTitle = null;
        target.mTvSeventhOpenTitle = null;
        target.mTvEightOpenTitle = null;
        target.mTvNinthOpenTitle = null;
        target.mFirstOpenImage = null;
        target.mSecondOpenImage = null;
        target.mThirdOpenImage = null;
        target.mFourthOpenImage = null;
        target.mFifthOpenImage = null;
        target.mSixthOpenImage = null;
        target.mSeventhOpenImage = null;
        target.mEightOpenImage = null;
        target.mNinthOpenImage = null;
    }
}
