/*
 * Connects a ReportNavLayout's fields and click handlers to the views of an already inflated
 * hierarchy. bind walks the ids in a fixed order. For each id it looks the view up in source,
 * casts it to the field's type and stores it on the target. For clickable views it also installs a
 * debouncing listener that calls back into the target. unbind clears the same twelve fields, but
 * the click listeners stay attached to the views. ReportNavLayout reaches this through
 * ButterKnife.bind in its initView, so every id below must exist in the layout it inflates.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ReportNavLayout$$ViewBinder<T extends ReportNavLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // view is reused for each lookup. findRequiredView throws when an id is missing, with the
        // description string in its message, so one missing view stops all bindings after it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav_bar_layout, "field 'mNavBarLayout'");
        // castView throws if the found view is not the field's declared type, for example if
        // nav_bar_layout were no longer a LinearLayout.
        target.mNavBarLayout = finder.castView(view, R.id.nav_bar_layout, "field 'mNavBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
        // mTopView is declared as a plain View, so no cast step is needed.
        target.mTopView = view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.pai_btn_layout, "field 'mPaiBtnLayout'");
        target.mPaiBtnLayout = finder.castView(view, R.id.pai_btn_layout, "field 'mPaiBtnLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onOkClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap calls onOkClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.change_friend_layout, "field 'mChangeFriendLayout'");
        target.mChangeFriendLayout = finder.castView(view, R.id.change_friend_layout, "field 'mChangeFriendLayout'");
        view = (View) finder.findRequiredView(source, R.id.btn_pai_list, "field 'mBtnPiList' and method 'onBtnPiListClick'");
        target.mBtnPiList = finder.castView(view, R.id.btn_pai_list, "field 'mBtnPiList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPiListClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onReportRecordClicked'");
        target.llRecord = finder.castView(view, R.id.ll_record, "field 'llRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportRecordClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_record, "field 'ivRecord'");
        target.ivRecord = finder.castView(view, R.id.iv_record, "field 'ivRecord'");
        view = (View) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
        // The wish icon shares onBtnPiListClick with btn_pai_list, so both views hide the hint
        // panel and notify the listener in the same way.
        view = (View) finder.findRequiredView(source, R.id.iv_right_wish_icon, "field 'mIvRightWishIcon' and method 'onBtnPiListClick'");
        target.mIvRightWishIcon = finder.castView(view, R.id.iv_right_wish_icon, "field 'mIvRightWishIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnPiListClick();
            }
        });
        // The view for this literal id is not stored in any field; it only receives a listener
        // that calls onBackClick.
        view = (View) finder.findRequiredView(source, 2131362488, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind still hold the target.
        target.mNavBarLayout = null;
        target.mTopView = null;
        target.mTvTitle = null;
        target.mPaiBtnLayout = null;
        target.tvOk = null;
        target.mChangeFriendLayout = null;
        target.mBtnPiList = null;
        target.ivBack = null;
        target.llRecord = null;
        target.ivRecord = null;
        target.tvRecord = null;
        target.mIvRightWishIcon = null;
    }
}
