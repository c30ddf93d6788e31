/*
 * Fills the four views of Sample2_1_ResultTopView, a title and an image for each side, by resource
 * id when ButterKnife.bind runs in its initView, and nulls them in unbind. findRequiredView fails
 * with the quoted field description if the inflated layout lacks an id, so the layout and these
 * fields must stay in step.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample2_1_ResultTopView$$ViewBinder<T extends Sample2_1_ResultTopView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_left_open_title, "field 'mTvLeftOpenTitle'");
        target.mTvLeftOpenTitle = finder.castView(view, R.id.tv_left_open_title, "field 'mTvLeftOpenTitle'");
        view = finder.findRequiredView(source, R.id.first_open_image, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, R.id.first_open_image, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, R.id.tv_right_open_title, "field 'mTvRightOpenTitle'");
        target.mTvRightOpenTitle = finder.castView(view, R.id.tv_right_open_title, "field 'mTvRightOpenTitle'");
        view = finder.findRequiredView(source, R.id.second_open_image, "field 'mSecondOpenImage'");
        target.mSecondOpenImage = finder.castView(view, R.id.second_open_image, "field 'mSecondOpenImage'");
    }

    @Override
    public void unbind(T target) {
        target.mTvLeftOpenTitle = null;
        target.mFirstOpenImage = null;
        target.mTvRightOpenTitle = null;
        target.mSecondOpenImage = null;
    }
}
