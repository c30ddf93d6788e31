/*
 * Fills and clears the view fields of a SelectLeaderLanguageLayout. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. unbind sets the same six
 * fields back to null.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectLeaderLanguageLayout$$ViewBinder<T extends SelectLeaderLanguageLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The string passed with each id names the field, for the error raised when the view is
        // missing or of another type.
        target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362661, "field 'mIvImage'"), 2131362661, "field 'mIvImage'");
        target.mTvLeaderPart1 = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364309, "field 'mTvLeaderPart1'"), 2131364309, "field 'mTvLeaderPart1'");
        target.mTvLeaderPart2 = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364310, "field 'mTvLeaderPart2'"), 2131364310, "field 'mTvLeaderPart2'");
        // Stored as a plain View, so no cast is needed.
        target.mLeaderBorderView = (View) finder.findRequiredView(source, 2131362985, "field 'mLeaderBorderView'");
        target.mIvQQRight = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362727, "field 'mIvQQRight'"), 2131362727, "field 'mIvQQRight'");
        target.mIvQQLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362726, "field 'mIvQQLeft'"), 2131362726, "field 'mIvQQLeft'");
    }

    @Override
    public void unbind(T target) {
        target.mIvImage = null;
        target.mTvLeaderPart1 = null;
        target.mTvLeaderPart2 = null;
        target.mLeaderBorderView = null;
        target.mIvQQRight = null;
        target.mIvQQLeft = null;
    }
}
