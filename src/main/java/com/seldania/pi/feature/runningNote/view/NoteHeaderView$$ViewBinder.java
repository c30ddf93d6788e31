/*
 * Wires the views of a NoteHeaderView to its fields and its click handling. bind looks up each
 * view by id in source through the finder and casts it into the matching field on target. For ten
 * of those views it also installs a debouncing listener that forwards to target.onBtnClick, which
 * then chooses what to do by view id. unbind clears the thirteen view fields again, so bind has to
 * run on an inflated hierarchy before the target's methods touch those fields.
 */
package com.seldania.pi.feature.runningNote.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.widget.MultiRadioGroup;

/**
 * The type bound ties the binder to NoteHeaderView and its subclasses, which keeps the target's
 * package-private view fields and onBtnClick reachable from this package.
 */
public class NoteHeaderView$$ViewBinder<T extends NoteHeaderView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a listener, so each
        // listener goes on the view that was just looked up.
        View view;
        // findRequiredView fails with an error that quotes this description when iv_avatar is not
        // in source, so a layout missing any listed id breaks binding at once instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onBtnClick'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst
        // of taps within one frame reaches onBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // Name, rank icon and running-year marker are only displayed, so they get a field but no
        // listener.
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mIvMasterCode = finder.castView(finder.findRequiredView(source, R.id.iv_masterCode, "field 'mIvMasterCode'"), R.id.iv_masterCode, "field 'mIvMasterCode'");
        target.mIvRunningYearNum = finder.castView(finder.findRequiredView(source, R.id.iv_runningYearNum, "field 'mIvRunningYearNum'"), R.id.iv_runningYearNum, "field 'mIvRunningYearNum'");
        view = finder.findRequiredView(source, R.id.tv_byYear, "field 'mTvByYear' and method 'onBtnClick'");
        target.mTvByYear = finder.castView(view, R.id.tv_byYear, "field 'mTvByYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_byRunningYear, "field 'mTvByRunningYear' and method 'onBtnClick'");
        target.mTvByRunningYear = finder.castView(view, R.id.tv_byRunningYear, "field 'mTvByRunningYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The radio button gets its own listener into the same handler as its label and row, so a
        // tap on any of the three has the same effect.
        view = finder.findRequiredView(source, R.id.rb_bigBtn, "field 'mRbBigBtn' and method 'onBtnClick'");
        target.mRbBigBtn = finder.castView(view, R.id.rb_bigBtn, "field 'mRbBigBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bigText, "field 'mTvBigText' and method 'onBtnClick'");
        target.mTvBigText = finder.castView(view, R.id.tv_bigText, "field 'mTvBigText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_smallBtn, "field 'mRbSmallBtn' and method 'onBtnClick'");
        target.mRbSmallBtn = finder.castView(view, R.id.rb_smallBtn, "field 'mRbSmallBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_smallText, "field 'mTvSmallText' and method 'onBtnClick'");
        target.mTvSmallText = finder.castView(view, R.id.tv_smallText, "field 'mTvSmallText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The option row and the radio group are bound only so that setEditable can change their
        // visibility; no click is wired to them.
        target.mLlOption = finder.castView(finder.findRequiredView(source, R.id.ll_option, "field 'mLlOption'"), R.id.ll_option, "field 'mLlOption'");
        target.mRgChoose = finder.castView(finder.findRequiredView(source, R.id.rg_choose, "field 'mRgChoose'"), R.id.rg_choose, "field 'mRgChoose'");
        view = finder.findRequiredView(source, R.id.iv_starOption, "field 'mIvStarOption' and method 'onBtnClick'");
        target.mIvStarOption = finder.castView(view, R.id.iv_starOption, "field 'mIvStarOption'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The two text rows have no field; they are looked up only to make the whole row a click
        // target for onBtnClick, and a missing id still fails binding.
        view = finder.findRequiredView(source, R.id.ll_bigText, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_smallText, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped, and the listeners set in bind stay on the views;
        // target methods that read these fields need bind to run again first.
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mIvMasterCode = null;
        target.mIvRunningYearNum = null;
        target.mTvByYear = null;
        target.mTvByRunningYear = null;
        target.mRbBigBtn = null;
        target.mTvBigText = null;
        target.mRbSmallBtn = null;
        target.mTvSmallText = null;
        target.mLlOption = null;
        target.mRgChoose = null;
        target.mIvStarOption = null;
    }
}
