/*
 * Binds the report layout's fourteen view fields to their ids through ButterKnife's Finder. It
 * also attaches debounced click handlers: the expand button calls onExtendClick and the query
 * button calls onReportClick. Every lookup is required, so the inflated layout must contain all
 * sixteen ids looked up here, including the query button that has no field. unbind nulls the
 * fourteen fields in the same order they were bound.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.ui.widget.ProgressButton;

public class PrivateChatReportLayout$$ViewBinder<T extends PrivateChatReportLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view reference serves both the field assignment and the listener, so the lookup
        // happens once.
        view = finder.findRequiredView(source, R.id.tv_expend, "field 'mTvExpend' and method 'onExtendClick'");
        target.mTvExpend = finder.castView(view, R.id.tv_expend, "field 'mTvExpend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onExtendClick();
            }
        });
        // castView casts each found view to the field's declared type; a mismatch fails with the
        // quoted description in the error.
        target.mBtnProgress = finder.castView(finder.findRequiredView(source, R.id.btn_progress, "field 'mBtnProgress'"), R.id.btn_progress, "field 'mBtnProgress'");
        target.mIvLeftAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_left_avatar, "field 'mIvLeftAvatar'"), R.id.iv_left_avatar, "field 'mIvLeftAvatar'");
        target.mTvLeftMasterCode = finder.castView(finder.findRequiredView(source, R.id.tv_left_master_code, "field 'mTvLeftMasterCode'"), R.id.tv_left_master_code, "field 'mTvLeftMasterCode'");
        target.mTvLeftNickname = finder.castView(finder.findRequiredView(source, R.id.tv_left_nickname, "field 'mTvLeftNickname'"), R.id.tv_left_nickname, "field 'mTvLeftNickname'");
        target.mIvRightAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_right_avatar, "field 'mIvRightAvatar'"), R.id.iv_right_avatar, "field 'mIvRightAvatar'");
        target.mTvRightMasterCode = finder.castView(finder.findRequiredView(source, R.id.tv_right_master_code, "field 'mTvRightMasterCode'"), R.id.tv_right_master_code, "field 'mTvRightMasterCode'");
        target.mTvRightNickname = finder.castView(finder.findRequiredView(source, R.id.tv_right_nickname, "field 'mTvRightNickname'"), R.id.tv_right_nickname, "field 'mTvRightNickname'");
        target.mTvMatchTitle = finder.castView(finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'"), R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvMatchValue = finder.castView(finder.findRequiredView(source, R.id.tv_match_value, "field 'mTvMatchValue'"), R.id.tv_match_value, "field 'mTvMatchValue'");
        target.mTvMatchDesc = finder.castView(finder.findRequiredView(source, R.id.tv_match_desc, "field 'mTvMatchDesc'"), R.id.tv_match_desc, "field 'mTvMatchDesc'");
        target.mTvNotSimilartityValue = finder.castView(finder.findRequiredView(source, R.id.tv_not_similartity_value, "field 'mTvNotSimilartityValue'"), R.id.tv_not_similartity_value, "field 'mTvNotSimilartityValue'");
        target.mTvSimilarityValue = finder.castView(finder.findRequiredView(source, R.id.tv_similarity_value, "field 'mTvSimilarityValue'"), R.id.tv_similarity_value, "field 'mTvSimilarityValue'");
        target.tvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        // The query button is looked up only to attach a click handler; no field stores it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_query_report, "method 'onReportClick'");
        // Debouncing here sits in front of the separate double-click check that onReportClick runs
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onReportClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvExpend = null;
        target.mBtnProgress = null;
        target.mIvLeftAvatar = null;
        target.mTvLeftMasterCode = null;
        target.mTvLeftNickname = null;
        target.mIvRightAvatar = null;
        target.mTvRightMasterCode = null;
        target.mTvRightNickname = null;
        target.mTvMatchTitle = null;
        target.mTvMatchValue = null;
        target.mTvMatchDesc = null;
        target.mTvNotSimilartityValue = null;
        target.mTvSimilarityValue = null;
        target.tvLabel = null;
    }
}
