/*
 * Binds the note-editing activity's view fields to their layout views and wires its clickable
 * views. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target activity. Four views get click listeners, and every one of them calls
 * the same onBtnClick method, which branches on the view id. unbind later sets the stored fields
 * back to null, so the activity drops its references to the views.
 */
package com.seldania.pi.feature.runningNote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.feature.runningNote.view.NoteDeltaLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

/**
 * Binder for RunningNoteEditActivity and its subclasses. Its field names must match the activity's
 * package-visible fields, because it assigns them directly.
 */
public class RunningNoteEditActivity$$ViewBinder<T extends RunningNoteEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails with the quoted description if the id is missing, so the layout
     * must contain every id listed here. The castView check then confirms the view has the field's
     * type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The reused local view holds only the most recent lookup. Each listener is attached to
        // view right after its lookup and before view is reassigned.
        view = finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'");
        target.mHeaderNav = (ReportNavLayout) finder.castView(view, R.id.header_nav, "field 'mHeaderNav'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.iv_masterCode, "field 'mIvMasterCode'");
        target.mIvMasterCode = (ImageView) finder.castView(view, R.id.iv_masterCode, "field 'mIvMasterCode'");
        view = finder.findRequiredView(source, R.id.tv_running_year_My, "field 'mTvRunningYearNum'");
        target.mTvRunningYearNum = (TextView) finder.castView(view, R.id.tv_running_year_My, "field 'mTvRunningYearNum'");
        view = finder.findRequiredView(source, R.id.tv_Tag1, "field 'mTvTag1'");
        target.mTvTag1 = (TextView) finder.castView(view, R.id.tv_Tag1, "field 'mTvTag1'");
        view = finder.findRequiredView(source, R.id.tv_Tag2, "field 'mTvTag2'");
        target.mTvTag2 = (TextView) finder.castView(view, R.id.tv_Tag2, "field 'mTvTag2'");
        view = finder.findRequiredView(source, R.id.tv_Tag3, "field 'mTvTag3'");
        target.mTvTag3 = (TextView) finder.castView(view, R.id.tv_Tag3, "field 'mTvTag3'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
        target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        // The date header is both stored in a field and made clickable. Its description names both
        // uses, and the error message for a missing view shows that description.
        view = finder.findRequiredView(source, R.id.tv_title_date, "field 'mTvTitleDate' and method 'onBtnClick'");
        target.mTvTitleDate = (TextView) finder.castView(view, R.id.tv_title_date, "field 'mTvTitleDate'");
        // DebouncingOnClickListener suppresses rapid repeat clicks. This keeps a fast double tap
        // from opening the date dialog twice or toggling the star twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.note_delta_layout, "field 'mNoteDeltaLayout'");
        target.mNoteDeltaLayout = (NoteDeltaLayout) finder.castView(view, R.id.note_delta_layout, "field 'mNoteDeltaLayout'");
        view = finder.findRequiredView(source, R.id.iv_star_option, "field 'mIvStarOption' and method 'onBtnClick'");
        target.mIvStarOption = (ImageView) finder.castView(view, R.id.iv_star_option, "field 'mIvStarOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        // The tip icon and the add button are looked up only to attach listeners, so they have no
        // fields and nothing to clear in unbind.
        view = finder.findRequiredView(source, R.id.iv_tip, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add_note, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    /**
     * Clears the same 13 fields that bind assigned. The click listeners stay attached to the
     * views, because only the activity's references are removed.
     */
    @Override public void unbind(T target) {
        target.mHeaderNav = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mIvMasterCode = null;
        target.mTvRunningYearNum = null;
        target.mTvTag1 = null;
        target.mTvTag2 = null;
        target.mTvTag3 = null;
        target.mEtTitle = null;
        target.mEtContent = null;
        target.mTvTitleDate = null;
        target.mNoteDeltaLayout = null;
        target.mIvStarOption = null;
    }
}
