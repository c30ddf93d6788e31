/*
 * Copies views out of an inflated layout into the target activity's fields and attaches click
 * handlers, in the form ButterKnife's ViewBinder interface expects. bind looks up each view by
 * resource ID in the heightValue source through the supplied Finder, casts it to the field's type
 * and stores it. Five of the views also get a DebouncingOnClickListener that passes the clicked
 * view to target.onBtnClick, which tells them apart by ID. unbind drops the stored view references
 * so the activity no longer holds them. bind must run before any code reads these fields, and
 * unbind after the last such read.
 */
package com.seldania.pi.feature.runningNote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.feature.runningNote.view.NoteDeltaLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

/**
 * Generic over T, so the same binder fills the fields of RunningNoteDetailActivity or of any
 * subclass of it.
 */
public class RunningNoteDetailActivity$$ViewBinder<T extends RunningNoteDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup pairs findRequiredView, which in ButterKnife throws with the given description
     * in its message when the ID is absent, with castView, which fails the same way when the view
     * is not of the field's type. A layout missing any of these IDs fails the whole bind rather
     * than leaving a field null.
     */
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, final T target, Object heightValue) {
        target.mHeaderNav = (ReportNavLayout) finder.castView((View) finder.findRequiredView(heightValue, R.id.header_nav_layout, "field 'mHeaderNav'"), R.id.header_nav_layout, "field 'mHeaderNav'");
        target.mIvAvatar = (RoundedImageView) finder.castView((View) finder.findRequiredView(heightValue, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
        target.mIvMasterCode = (ImageView) finder.castView((View) finder.findRequiredView(heightValue, R.id.iv_master_code, "field 'mIvMasterCode'"), R.id.iv_master_code, "field 'mIvMasterCode'");
        target.mTvRunningYearNum = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_running_year_num, "field 'mTvRunningYearNum'"), R.id.tv_running_year_num, "field 'mTvRunningYearNum'");
        target.mTvTag1 = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_tag_1, "field 'mTvTag1'"), R.id.tv_tag_1, "field 'mTvTag1'");
        target.mTvTag2 = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_tag_2, "field 'mTvTag2'"), R.id.tv_tag_2, "field 'mTvTag2'");
        target.mTvTag3 = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_tag_3, "field 'mTvTag3'"), R.id.tv_tag_3, "field 'mTvTag3'");
        target.mTvNoteTitle = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_note_title, "field 'mTvNoteTitle'"), R.id.tv_note_title, "field 'mTvNoteTitle'");
        target.mTvNoteContent = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_note_content, "field 'mTvNoteContent'"), R.id.tv_note_content, "field 'mTvNoteContent'");
        target.mLlSelectLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(heightValue, R.id.ll_select_layout, "field 'mLlSelectLayout'"), R.id.ll_select_layout, "field 'mLlSelectLayout'");
        target.mTvTitleDate = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_note_title_date, "field 'mTvTitleDate'"), R.id.tv_note_title_date, "field 'mTvTitleDate'");
        target.mNoteDeltaLayout = (NoteDeltaLayout) finder.castView((View) finder.findRequiredView(heightValue, R.id.ndl_note_delta, "field 'mNoteDeltaLayout'"), R.id.ndl_note_delta, "field 'mNoteDeltaLayout'");
        target.mMoreHotRecommendLayout = (MoreHotRecommendLayout) finder.castView((View) finder.findRequiredView(heightValue, R.id.ryl_hot_recommend, "field 'mMoreHotRecommendLayout'"), R.id.ryl_hot_recommend, "field 'mMoreHotRecommendLayout'");
        target.mTvLastModifyTime = (TextView) finder.castView((View) finder.findRequiredView(heightValue, R.id.tv_last_modify_time, "field 'mTvLastModifyTime'"), R.id.tv_last_modify_time, "field 'mTvLastModifyTime'");
        // The star icon is looked up once and used for both its field and its click listener, so
        // the description names both the field and the method for the error message.
        View heightValue2 = (View) finder.findRequiredView(heightValue, R.id.iv_star_option, "field 'mIvStarOption' and method 'onBtnClick'");
        target.mIvStarOption = (ImageView) finder.castView(heightValue2, R.id.iv_star_option, "field 'mIvStarOption'");
        // DebouncingOnClickListener drops a click that arrives right after another accepted one,
        // so a quick double tap reaches onBtnClick once.
        heightValue2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(heightValue, R.id.iv_add_note, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(heightValue, R.id.btn_to_name, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(heightValue, R.id.btn_to_edit, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(heightValue, R.id.btn_delete_run_note, "method 'onBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onBtnClick(clickedView);
            }
        });
    }

    /**
     * Nulls exactly the sixteen fields set in bind. The click listeners stay attached to their
     * views, and no view is looked up here.
     */
    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mIvMasterCode = null;
        target.mTvRunningYearNum = null;
        target.mTvTag1 = null;
        target.mTvTag2 = null;
        target.mTvTag3 = null;
        target.mTvNoteTitle = null;
        target.mTvNoteContent = null;
        target.mLlSelectLayout = null;
        target.mTvTitleDate = null;
        target.mNoteDeltaLayout = null;
        target.mMoreHotRecommendLayout = null;
        target.mTvLastModifyTime = null;
        target.mIvStarOption = null;
    }
}
