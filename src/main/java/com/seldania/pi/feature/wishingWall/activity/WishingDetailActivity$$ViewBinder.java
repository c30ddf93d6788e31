/*
 * Finds each view the detail screen needs in the given source, stores it in the matching activity
 * field, and sends taps on eight of those views to the activity's onBtnClick. bind looks up every
 * id with findRequiredView and casts it to the field's type. For each tappable id it attaches a
 * DebouncingOnClickListener that forwards the tapped view. Three ids (share, new wish, my wish
 * tip) get only a listener and no field. It also resolves the dp18 dimension to pixels. unbind
 * clears exactly the view fields that bind set. The activity's ButterKnife.bind(this) call must
 * run before any code reads those fields.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

/**
 * T is bounded by the activity type, so bind and unbind can write its package-private fields
 * directly from this same package.
 */
public class WishingDetailActivity$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each listener captures its own view through
        // the callback argument, not through this variable.
        View view;
        view = finder.findRequiredView(source, R.id.nav_header, "field 'mHeaderNav'");
        // castView converts the found view to the field's declared type and reuses the same
        // description if the view has another type.
        target.mHeaderNav = finder.castView(view, R.id.nav_header, "field 'mHeaderNav'");
        view = finder.findRequiredView(source, R.id.id_scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.id_scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'mWishTopView'");
        target.mWishTopView = finder.castView(view, R.id.iv_more, "field 'mWishTopView'");
        view = finder.findRequiredView(source, R.id.tv_wishing_cout, "field 'mTvWishingCout'");
        target.mTvWishingCout = finder.castView(view, R.id.tv_wishing_cout, "field 'mTvWishingCout'");
        // The description names both the field and onBtnClick because this one id supplies a field
        // and a click handler.
        view = finder.findRequiredView(source, R.id.id_avatar, "field 'mIvAvatar' and method 'onBtnClick'");
        target.mIvAvatar = finder.castView(view, R.id.id_avatar, "field 'mIvAvatar'");
        // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast
        // double tap reaches onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // Every listener passes the tapped view unchanged, and onBtnClick picks its action
                // from v.getId().
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_username, "field 'mTvNickname'");
        target.mTvNickname = finder.castView(view, R.id.id_username, "field 'mTvNickname'");
        view = finder.findRequiredView(source, R.id.tv_starcount, "field 'mTvStarCount' and method 'onBtnClick'");
        target.mTvStarCount = finder.castView(view, R.id.tv_starcount, "field 'mTvStarCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_tv_pattern, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.id_tv_pattern, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.id_label_back, "field 'mIvBackedImage'");
        target.mIvBackedImage = finder.castView(view, R.id.id_label_back, "field 'mIvBackedImage'");
        view = finder.findRequiredView(source, R.id.id_wish_time, "field 'mTvWishingTime'");
        target.mTvWishingTime = finder.castView(view, R.id.id_wish_time, "field 'mTvWishingTime'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
        target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
        view = finder.findRequiredView(source, R.id.iv_wish_delta, "field 'mIvDeltaBg'");
        target.mIvDeltaBg = finder.castView(view, R.id.iv_wish_delta, "field 'mIvDeltaBg'");
        view = finder.findRequiredView(source, R.id.id_emptylayout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.id_emptylayout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.id_author_code, "field 'mIvAuthorCode'");
        target.mIvAuthorCode = finder.castView(view, R.id.id_author_code, "field 'mIvAuthorCode'");
        view = finder.findRequiredView(source, R.id.tv_match_number, "field 'mTvMathNumber'");
        target.mTvMathNumber = finder.castView(view, R.id.tv_match_number, "field 'mTvMathNumber'");
        view = finder.findRequiredView(source, R.id.id_send_me, "field 'mBtnSendMe' and method 'onBtnClick'");
        target.mBtnSendMe = finder.castView(view, R.id.id_send_me, "field 'mBtnSendMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_back_wishing, "field 'mBtnBack' and method 'onBtnClick'");
        target.mBtnBack = finder.castView(view, R.id.id_back_wishing, "field 'mBtnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_bless_record, "field 'mBlessRecyclerView'");
        target.mBlessRecyclerView = finder.castView(view, R.id.rv_bless_record, "field 'mBlessRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout_send_bless, "field 'mSendBlessLayout'");
        target.mSendBlessLayout = finder.castView(view, R.id.layout_send_bless, "field 'mSendBlessLayout'");
        view = finder.findRequiredView(source, R.id.loadMore, "field 'mLoadMoreView'");
        target.mLoadMoreView = finder.castView(view, R.id.loadMore, "field 'mLoadMoreView'");
        view = finder.findRequiredView(source, R.id.iv_deklite, "field 'mBtnMatch' and method 'onBtnClick'");
        target.mBtnMatch = finder.castView(view, R.id.iv_deklite, "field 'mBtnMatch'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // This id has a click handler but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.my_new_wish_pointed, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.id_my_wish_tip, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // The context comes from the same source the views were found in. getDimensionPixelSize
        // gives a whole pixel count, which the activity later uses as an absolute text size.
        Context context = finder.getContext(source);
        target.dp18 = context.getResources().getDimensionPixelSize(R.dimen.dp18);
    }

    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mScrollView = null;
        target.mWishTopView = null;
        target.mTvWishingCout = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvStarCount = null;
        target.mTvContent = null;
        target.mIvBackedImage = null;
        target.mTvWishingTime = null;
        target.mTvDistance = null;
        target.mIvDeltaBg = null;
        target.mEmptyLayout = null;
        target.mIvAuthorCode = null;
        target.mTvMathNumber = null;
        target.mBtnSendMe = null;
        target.mBtnBack = null;
        target.mBlessRecyclerView = null;
        target.mSendBlessLayout = null;
        target.mLoadMoreView = null;
        target.mBtnMatch = null;
    }
}
