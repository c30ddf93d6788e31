/*
 * Binds the three option titles and three card images of Sample3_1_ResultTopView, casting each
 * found view to its field type, and unbind clears all six fields. The six ids are the same as
 * those of the option and image fields in Sample3_1ViewHolder$$ViewBinder.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;

import butterknife.ButterKnife;

public class Sample3_1_ResultTopView$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1_ResultTopView>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder,
        final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if a view is absent, so the
        // inflated layout must contain all six ids.
        view = finder.findRequiredView(source, 2131364145, "field 'mTvFirstOpenTitle'");
        target.mTvFirstOpenTitle = finder.castView(view, 2131364145, "field 'mTvFirstOpenTitle'");
        view = finder.findRequiredView(source, 2131362369, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, 2131362369, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, 2131364634, "field 'mTvSecondOpenTitle'");
        target.mTvSecondOpenTitle = finder.castView(view, 2131364634, "field 'mTvSecondOpenTitle'");
        view = finder.findRequiredView(source, 2131363718, "field 'mSecondOpenImage'");
        target.mSecondOpenImage = finder.castView(view, 2131363718, "field 'mSecondOpenImage'");
        view = finder.findRequiredView(source, 2131364745, "field 'mTvThirdOpenTitle'");
        target.mTvThirdOpenTitle = finder.castView(view, 2131364745, "field 'mTvThirdOpenTitle'");
        view = finder.findRequiredView(source, 2131363875, "field 'mThirdOpenImage'");
        target.mThirdOpenImage = finder.castView(view, 2131363875, "field 'mThirdOpenImage'");
    }

    /**
     * Sets every bound field to null; bind has to run again before setNameList or bindCard touch
     * the views.
     */
    @Override public void unbind(T target) {
        target.mTvFirstOpenTitle = null;
        target.mFirstOpenImage = null;
        target.mTvSecondOpenTitle = null;
        target.mSecondOpenImage = null;
        target.mTvThirdOpenTitle = null;
        target.mThirdOpenImage = null;
    }
}
