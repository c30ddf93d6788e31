/*
 * Wires the About screen's layout views to AboutActivity's fields and sends taps on its rows to
 * the activity's handler methods. bind looks up each id in the source through the Finder, which
 * throws when a required id is missing from the layout and uses the quoted description in its
 * message. It then casts the view to the field's type and stores it on the target. Rows that
 * trigger an action get a DebouncingOnClickListener that calls the matching target method. unbind
 * clears only the stored view fields, so the target must not read them afterwards.
 */
package com.seldania.pi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.ui.custom.HeaderLayout;

/**
 * Used by ButterKnife.bind(this) in AboutActivity.onCreate, so every field below is set before
 * onCreate goes on to use it.
 */
public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup comes in two steps: findRequiredView fails fast on a missing id, and
        // castView then checks the view against the field's declared type.
        view = finder.findRequiredView(source, R.id.hl_header, "field 'mHlHeader'");
        target.mHlHeader = finder.castView(view, R.id.hl_header, "field 'mHlHeader'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // mTopView is declared as a plain View, so it is stored without a cast.
        target.mTopView = view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        target.mTvVersion = finder.castView(view, R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.iv_point, "field 'mIvPoint'");
        target.mIvPoint = finder.castView(view, R.id.iv_point, "field 'mIvPoint'");
        view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
        target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
        view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
        target.mTvFirst = finder.castView(view, R.id.tv_first, "field 'mTvFirst'");
        view = finder.findRequiredView(source, R.id.tv_first_content, "field 'mTvFirstContent'");
        target.mTvFirstContent = finder.castView(view, R.id.tv_first_content, "field 'mTvFirstContent'");
        view = finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'");
        target.mTvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'mTvWorkTime'");
        view = finder.findRequiredView(source, R.id.contact_us_layout, "field 'mContactUsLayout'");
        target.mContactUsLayout = finder.castView(view, R.id.contact_us_layout, "field 'mContactUsLayout'");
        // This row is both stored in a field and given a click handler, so its description names
        // the field and the method together.
        view = finder.findRequiredView(source, R.id.qq_layout, "field 'mQQLayout' and method 'onQQLongClick'");
        target.mQQLayout = finder.castView(view, R.id.qq_layout, "field 'mQQLayout'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQLongClick();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
        target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
        // From here on each row only gets a click handler, so the looked-up view is not kept after
        // its listener is set.
        view = finder.findRequiredView(source, R.id.version_layout, "method 'onVersionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVersionClick();
            }
        });
        view = finder.findRequiredView(source, R.id.story_layout, "method 'onStoryClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStoryClick();
            }
        });
        view = finder.findRequiredView(source, R.id.comment_layout, "method 'onCommentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick();
            }
        });
        view = finder.findRequiredView(source, R.id.clause_layout, "method 'onClauseClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClauseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tiao_kuan_layout, "method 'onTiaoKuanClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTiaoKuanClick();
            }
        });
        view = finder.findRequiredView(source, R.id.wx_public_layout, "method 'onWxPublicLongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxPublicLongClick();
            }
        });
        view = finder.findRequiredView(source, R.id.wx_kf_layout, "method 'onWxKfLongClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxKfLongClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Eleven fields are cleared here; the seven action-only rows were never stored, so there
        // is nothing to clear for them.
        target.mHlHeader = null;
        target.mTopView = null;
        target.mTvVersion = null;
        target.mIvPoint = null;
        target.mIvFirst = null;
        target.mTvFirst = null;
        target.mTvFirstContent = null;
        target.mTvWorkTime = null;
        target.mContactUsLayout = null;
        target.mQQLayout = null;
        target.mIvLogo = null;
    }
}
