/*
 * Binds the views of Sample2_1_SelectionView to its fields and clears them again. bind looks up
 * each view in source by resource id through the ButterKnife Finder, casts it to the field's type
 * and assigns it. unbind sets the same sixteen fields back to null. bind has to run before the
 * view touches any of these fields, and the view's initView does this through ButterKnife.bind.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;

/**
 * The type parameter lets the binder serve the selection view or any subclass of it. The fields
 * are written directly, so they must stay visible to this package.
 */
public class Sample2_1_SelectionView$$ViewBinder<T extends Sample2_1_SelectionView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A scratch reference that is reused for every lookup, so each field is found and then
        // cast in two steps.
        View view;
        // findRequiredView fails if the id is not in the inflated layout, so the field is never
        // left silently null. The quoted text names the field in the error message.
        view = finder.findRequiredView(source, R.id.tv_selection, "field 'mTvSelection'");
        // castView converts the found View to the declared type of the field it is assigned to,
        // such as TextView here or FrameLayout for the container.
        target.mTvSelection = finder.castView(view, R.id.tv_selection, "field 'mTvSelection'");
        view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
        target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
        // This id comes from the me.kareluo.ui resource class, not the app's own R. The layout
        // must therefore declare the scroll view with that library's id.
        view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.iv_first_open, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, R.id.iv_first_open, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, R.id.iv_first_hide, "field 'mFirstHideImage'");
        target.mFirstHideImage = finder.castView(view, R.id.iv_first_hide, "field 'mFirstHideImage'");
        view = finder.findRequiredView(source, R.id.iv_first_image_border, "field 'mFirstImageBorder'");
        target.mFirstImageBorder = finder.castView(view, R.id.iv_first_image_border, "field 'mFirstImageBorder'");
        view = finder.findRequiredView(source, R.id.ll_first_card_label, "field 'mFirstCardLabel'");
        target.mFirstCardLabel = finder.castView(view, R.id.ll_first_card_label, "field 'mFirstCardLabel'");
        view = finder.findRequiredView(source, R.id.tv_first_option_name, "field 'mTvFirstOptionName'");
        target.mTvFirstOptionName = finder.castView(view, R.id.tv_first_option_name, "field 'mTvFirstOptionName'");
        view = finder.findRequiredView(source, R.id.iv_second_open, "field 'mSecondOpenImage'");
        target.mSecondOpenImage = finder.castView(view, R.id.iv_second_open, "field 'mSecondOpenImage'");
        view = finder.findRequiredView(source, R.id.iv_second_hide, "field 'mSecondHideImage'");
        target.mSecondHideImage = finder.castView(view, R.id.iv_second_hide, "field 'mSecondHideImage'");
        view = finder.findRequiredView(source, R.id.iv_second_image_border, "field 'mSecondImageBorder'");
        target.mSecondImageBorder = finder.castView(view, R.id.iv_second_image_border, "field 'mSecondImageBorder'");
        view = finder.findRequiredView(source, R.id.ll_second_card_label, "field 'mSecondCardLabel'");
        target.mSecondCardLabel = finder.castView(view, R.id.ll_second_card_label, "field 'mSecondCardLabel'");
        view = finder.findRequiredView(source, R.id.tv_second_option_name, "field 'mTvSecondOptionName'");
        target.mTvSecondOptionName = finder.castView(view, R.id.tv_second_option_name, "field 'mTvSecondOptionName'");
        view = finder.findRequiredView(source, R.id.iv_translate, "field 'mIvTranslate'");
        target.mIvTranslate = finder.castView(view, R.id.iv_translate, "field 'mIvTranslate'");
        view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        target.mTopLayout = finder.castView(view, R.id.top_layout, "field 'mTopLayout'");
        view = finder.findRequiredView(source, R.id.tv_content_tip, "field 'mTvContentTip'");
        target.mTvContentTip = finder.castView(view, R.id.tv_content_tip, "field 'mTvContentTip'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every bound field is null. Code that runs later on the target must not use
        // these views.
        target.mTvSelection = null;
        target.mCardContainer = null;
        target.mScrollView = null;
        target.mFirstOpenImage = null;
        target.mFirstHideImage = null;
        target.mFirstImageBorder = null;
        target.mFirstCardLabel = null;
        target.mTvFirstOptionName = null;
        target.mSecondOpenImage = null;
        target.mSecondHideImage = null;
        target.mSecondImageBorder = null;
        target.mSecondCardLabel = null;
        target.mTvSecondOptionName = null;
        target.mIvTranslate = null;
        target.mTopLayout = null;
        target.mTvContentTip = null;
    }
}
