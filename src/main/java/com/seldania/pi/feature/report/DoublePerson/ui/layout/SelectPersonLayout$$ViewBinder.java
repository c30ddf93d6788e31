/*
 * Fills and clears the view fields of a SelectPersonLayout and wires two clicks to its methods.
 * bind looks up each required view by id, casts it to the field's declared type and stores it. It
 * then gives two more views click listeners that call onChangeClick and onProfileClick on the
 * target. unbind nulls the ten fields but leaves those click listeners attached to their views.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

public class SelectPersonLayout$$ViewBinder<T extends SelectPersonLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field-naming string goes into the error raised when a required view is missing or
        // has another type.
        target.mContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131363581, "field 'mContainer'"), 2131363581, "field 'mContainer'");
        target.mProfileLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131363585, "field 'mProfileLayout'"), 2131363585, "field 'mProfileLayout'");
        target.mAddLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363062, "field 'mAddLayout'"), 2131363062, "field 'mAddLayout'");
        target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'"), 2131362558, "field 'mIvAvatar'");
        target.mTvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364430, "field 'mTvNickName'"), 2131364430, "field 'mTvNickName'");
        target.mTvMasterCode = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364343, "field 'mTvMasterCode'"), 2131364343, "field 'mTvMasterCode'");
        target.mIvLink = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362683, "field 'mIvLink'"), 2131362683, "field 'mIvLink'");
        target.mTvBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'"), 2131363969, "field 'mTvBirthday'");
        target.mTvAddTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131363932, "field 'mTvAddTitle'"), 2131363932, "field 'mTvAddTitle'");
        target.mIvAddIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362545, "field 'mIvAddIcon'"), 2131362545, "field 'mIvAddIcon'");
        ((View) finder.findRequiredView(source, 2131364002, "method 'onChangeClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive right after one it has passed on,
            // so rapid taps do not call onChangeClick over and over.
            @Override
            public void doClick(View p0) {
                target.onChangeClick();
            }
        });
        ((View) finder.findRequiredView(source, 2131364004, "method 'onProfileClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here, so the target must not use them after unbind.
        target.mContainer = null;
        target.mProfileLayout = null;
        target.mAddLayout = null;
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvMasterCode = null;
        target.mIvLink = null;
        target.mTvBirthday = null;
        target.mTvAddTitle = null;
        target.mIvAddIcon = null;
    }
}
