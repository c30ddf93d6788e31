/*
 * Binds the nine views that TopUserInfoLayout uses. For each one, it looks the view up in the
 * source by resource id, casts it to the field type, and sets the field on the target. The quoted
 * field names let the finder report which field a failed lookup or cast was meant for. unbind
 * resets all nine fields to null.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TopUserInfoLayout$$ViewBinder<T extends TopUserInfoLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup, and every result is copied to its field before the
        // next lookup.
        View view;
        // A required lookup does not leave a field null when the id is absent, so the inflated
        // layout must contain every id listed here.
        view = (View) finder.findRequiredView(source, R.id.bg_top, "field 'mBgTop'");
        target.mBgTop = (ImageView) finder.castView(view, R.id.bg_top, "field 'mBgTop'");
        view = (View) finder.findRequiredView(source, R.id.bg_border, "field 'mBgBorder'");
        target.mBgBorder = (ConstraintLayout) finder.castView(view, R.id.bg_border, "field 'mBgBorder'");
        view = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
        target.mTvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = (View) finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
        target.mTvMasterCode = (TextView) finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_running_year, "field 'mTvRunningYear'");
        target.mTvRunningYear = (TextView) finder.castView(view, R.id.tv_running_year, "field 'mTvRunningYear'");
        view = (View) finder.findRequiredView(source, R.id.iv_liunian_link, "field 'mIvLiunianLink'");
        target.mIvLiunianLink = (ImageView) finder.castView(view, R.id.iv_liunian_link, "field 'mIvLiunianLink'");
        view = (View) finder.findRequiredView(source, R.id.birthday_link, "field 'mBirthdayLink'");
        target.mBirthdayLink = (ImageView) finder.castView(view, R.id.birthday_link, "field 'mBirthdayLink'");
        // mBgOuter is declared as a plain View, so the found view is assigned directly without a
        // cast.
        view = (View) finder.findRequiredView(source, R.id.bg_outer, "field 'mBgOuter'");
        target.mBgOuter = view;
    }

    @Override
    public void unbind(T target) {
        // These are the same nine fields that bind set. After unbind, any access to them sees null
        // until bind runs again.
        target.mBgTop = null;
        target.mBgBorder = null;
        target.mTvNickname = null;
        target.mTvBirthday = null;
        target.mTvMasterCode = null;
        target.mTvRunningYear = null;
        target.mIvLiunianLink = null;
        target.mBirthdayLink = null;
        target.mBgOuter = null;
    }
}
