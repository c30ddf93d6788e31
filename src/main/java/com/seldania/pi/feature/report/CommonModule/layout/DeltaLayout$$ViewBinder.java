/*
 * Fills DeltaLayout's twenty view fields from the views found in source, and clears them again.
 * ButterKnife.bind on a DeltaLayout finds this binder for its class and calls bind, which for each
 * field first fetches the required view by id and then casts it to the field's declared type.
 * unbind sets the same twenty fields back to null. Every id here must exist in the bound layout,
 * otherwise binding stops at the first missing one.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;

import butterknife.ButterKnife;

public class DeltaLayout$$ViewBinder<T extends DeltaLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks up one view and stores it; the order of the pairs only decides which
        // missing view is reported first.
        view = finder.findRequiredView(source, 2131364557, "field 'tvR'");
        target.tvR = finder.castView(view, 2131364557, "field 'tvR'");
        view = finder.findRequiredView(source, 2131364541, "field 'tvQ'");
        target.tvQ = finder.castView(view, 2131364541, "field 'tvQ'");
        view = finder.findRequiredView(source, 2131364487, "field 'tvP'");
        target.tvP = finder.castView(view, 2131364487, "field 'tvP'");

        view = finder.findRequiredView(source, 2131364461, "field 'tvO'");
        target.tvO = finder.castView(view, 2131364461, "field 'tvO'");
        view = finder.findRequiredView(source, 2131364616, "field 'tvS'");
        target.tvS = finder.castView(view, 2131364616, "field 'tvS'");
        view = finder.findRequiredView(source, 2131364849, "field 'tvX'");
        target.tvX = finder.castView(view, 2131364849, "field 'tvX'");

        view = finder.findRequiredView(source, 2131364831, "field 'tvW'");
        target.tvW = finder.castView(view, 2131364831, "field 'tvW'");
        view = finder.findRequiredView(source, 2131364365, "field 'tvM'");
        target.tvM = finder.castView(view, 2131364365, "field 'tvM'");
        view = finder.findRequiredView(source, 2131364416, "field 'tvN'");
        target.tvN = finder.castView(view, 2131364416, "field 'tvN'");

        view = finder.findRequiredView(source, 2131364819, "field 'tvV'");
        target.tvV = finder.castView(view, 2131364819, "field 'tvV'");
        view = finder.findRequiredView(source, 2131364810, "field 'tvU'");
        target.tvU = finder.castView(view, 2131364810, "field 'tvU'");
        view = finder.findRequiredView(source, 2131364695, "field 'tvT'");
        target.tvT = finder.castView(view, 2131364695, "field 'tvT'");

        view = finder.findRequiredView(source, 2131364193, "field 'tvI'");
        target.tvI = finder.castView(view, 2131364193, "field 'tvI'");
        view = finder.findRequiredView(source, 2131364270, "field 'tvJ'");
        target.tvJ = finder.castView(view, 2131364270, "field 'tvJ'");
        view = finder.findRequiredView(source, 2131364274, "field 'tvK'");
        target.tvK = finder.castView(view, 2131364274, "field 'tvK'");

        view = finder.findRequiredView(source, 2131364277, "field 'tvL'");
        target.tvL = finder.castView(view, 2131364277, "field 'tvL'");
        view = finder.findRequiredView(source, 2131364334, "field 'mTvLeftTN'");
        target.mTvLeftTN = finder.castView(view, 2131364334, "field 'mTvLeftTN'");

        view = finder.findRequiredView(source, 2131364611, "field 'mTvRightTN'");
        target.mTvRightTN = finder.castView(view, 2131364611, "field 'mTvRightTN'");
        // mIvHead is the only ImageView among these fields, so the view at this id must be an
        // ImageView rather than a TextView.
        view = finder.findRequiredView(source, 2131362651, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, 2131362651, "field 'mIvHead'");

        view = finder.findRequiredView(source, 2131364345, "field 'mTvLifeNumberTitle'");
        target.mTvLifeNumberTitle = finder.castView(view, 2131364345, "field 'mTvLifeNumberTitle'");
    }

    @Override
    public void unbind(T target) {
        target.tvR = null;
        target.tvQ = null;
        target.tvP = null;

        target.tvO = null;
        target.tvS = null;
        target.tvX = null;

        target.tvW = null;
        target.tvM = null;
        target.tvN = null;

        target.tvV = null;
        target.tvU = null;
        target.tvT = null;

        target.tvI = null;
        target.tvJ = null;
        target.tvK = null;

        target.tvL = null;
        target.mTvLeftTN = null;
        target.mTvRightTN = null;
        target.mIvHead = null;
        target.mTvLifeNumberTitle = null;
    }
}
