/*
 * Attaches the views of one mail list row to the matching fields of ChooseMailAdapter.ViewHolder,
 * and detaches them again. bind looks up each resource id in the source through the Finder and
 * then casts the view to the field's declared type. findRequiredView stops binding with an error
 * that names the field when the layout lacks that id. unbind sets the same sixteen fields back to
 * null, so the holder stops referring to the row's views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * The warning is suppressed because castView returns a generic type that the compiler cannot check
 * against each field's declared type.
 */
@SuppressWarnings("unchecked")
public class ChooseMailAdapter$ViewHolder$$ViewBinder<T extends ChooseMailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each view is held only until it is cast and
        // stored on the target.
        View view;
        // The quoted field name is used only in the error message when the id is missing or the
        // cast fails.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = (View) finder.findRequiredView(source, R.id.fl_avatar, "field 'flAvatar'");
        target.flAvatar = finder.castView(view, R.id.fl_avatar, "field 'flAvatar'");
        view = (View) finder.findRequiredView(source, R.id.rl_multi_avatar, "field 'rlMultiAvatar'");
        target.rlMultiAvatar = finder.castView(view, R.id.rl_multi_avatar, "field 'rlMultiAvatar'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_right, "field 'ivAvatarRight'");
        target.ivAvatarRight = finder.castView(view, R.id.iv_avatar_right, "field 'ivAvatarRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'");
        target.ivAvatarLeft = finder.castView(view, R.id.iv_avatar_left, "field 'ivAvatarLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_top_point, "field 'tvTopPoint'");
        target.tvTopPoint = finder.castView(view, R.id.tv_top_point, "field 'tvTopPoint'");
        // The id rl_close_top fills the field rlTopClose; the id and field names are in a
        // different order, so match by id when you edit the layout.
        view = (View) finder.findRequiredView(source, R.id.rl_close_top, "field 'rlTopClose'");
        target.rlTopClose = finder.castView(view, R.id.rl_close_top, "field 'rlTopClose'");
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = (View) finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
        target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
        view = (View) finder.findRequiredView(source, R.id.iv_overdue, "field 'ivOverdue'");
        target.ivOverdue = finder.castView(view, R.id.iv_overdue, "field 'ivOverdue'");
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        // The id rl_mail_layout fills rlMainLayout; this is the row view that gets the click and
        // long-click listeners in the adapter.
        view = (View) finder.findRequiredView(source, R.id.rl_mail_layout, "field 'rlMainLayout'");
        target.rlMainLayout = finder.castView(view, R.id.rl_mail_layout, "field 'rlMainLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order that bind set them; any field added to bind must also
        // be cleared here.
        target.tvTitle = null;
        target.ivAvatar = null;
        target.flAvatar = null;
        target.rlMultiAvatar = null;
        target.ivAvatarRight = null;
        target.ivAvatarLeft = null;
        target.tvTime = null;
        target.ivSex = null;
        target.tvDesc = null;
        target.tvTopPoint = null;
        target.rlTopClose = null;
        target.tvDistance = null;
        target.tvTime1 = null;
        target.ivOverdue = null;
        target.tvLabel = null;
        target.rlMainLayout = null;
    }
}
