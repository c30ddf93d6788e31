/*
 * Navigation bar for report screens. It inflates its layout into itself, binds the child views
 * through ButterKnife, and exposes setters that restyle the back icon, title, right-side button
 * and background. A hint panel, mPaiBtnLayout, is shown or hidden by setType from a first-open
 * preference for each report type. The OK button clears that same preference and hides the panel.
 * Back and list clicks go to a NavActionListener when one is set, while the record button opens
 * MyBoughtReportActivity directly. Most visibility changes are also reported to VdsAgent with the
 * same value.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.ui.activity.MyBoughtReportActivity;

/**
 * 报告页面导航
 */

public class ReportNavLayout extends FrameLayout {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.nav_bar_layout)
    LinearLayout mNavBarLayout;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.pai_btn_layout)
    LinearLayout mPaiBtnLayout;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.change_friend_layout)
    LinearLayout mChangeFriendLayout;
    @Bind(R.id.btn_pai_list)
    TextView mBtnPiList;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_record)
    LinearLayout llRecord;  //按钮1:我的查询记录
    @Bind(R.id.iv_record)
    ImageView ivRecord;
    @Bind(R.id.tv_record)
    TextView tvRecord;
    @Bind(R.id.iv_right_wish_icon)
    ImageView mIvRightWishIcon;

    /**
     * Chooses which first-open preference onOkClicked clears. It stays false until setType is
     * called, so an OK click before that clears the full-report flag.
     */
    boolean isMiniReport = false;

    /**
     * Optional; while it is null, back and list clicks do nothing.
     */
    NavActionListener listener;

    public interface NavActionListener {
        void onBackClick();

        void onPiListClicked();
    }

    public ReportNavLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReportNavLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance.
     */
    public ReportNavLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this FrameLayout and
        // returns this, so the bind below finds ids among those children.
        View view = FrameLayout.inflate(context, R.layout.layout_report_nav, this);
        ButterKnife.bind(view);
        // Starts the bar fully transparent; setNavBackgroundAlpha later sets a value from 0
        // (transparent) to 255 (opaque). This needs nav_bar_layout to have a background in the
        // layout, or getBackground returns null.
        mNavBarLayout.getBackground().setAlpha(0);
    }

    //模式为浅色模式（黑色标题，黑色返回icon）
    public void setDarkTheme() {
        // Changes only the back icon and the title color. Unlike setNavStyle(1), it leaves the
        // record icon and text as they are.
        ivBack.setImageResource(R.mipmap.client_nav_back_icon);
        mTvTitle.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * 显示添加常用人按钮
     */
    public void showAddCommonPeopleButton() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_nav_add_icon);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; otherwise the icon has empty bounds and does not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnPiList.setCompoundDrawables(drawable, null, null, null);
        mBtnPiList.setTextColor(Color.parseColor("#8B4427"));
        mBtnPiList.setText("添加常用人");
    }


    /**
     * 显示切换他人按钮
     */
    public void showSwitchPeopleButton() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_backgroud_switch_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBtnPiList.setCompoundDrawables(drawable, null, null, null);
        mBtnPiList.setTextColor(Color.parseColor("#8B4427"));
        mBtnPiList.setText("切换他人");

    }

    public void hidePiButtons() {
        //隐藏HEADER按钮
        mBtnPiList.setVisibility(GONE);
        // Each setVisibility is paired with a VdsAgent call that passes the same view and value.
        VdsAgent.onSetViewVisibility(mBtnPiList, GONE);
        mPaiBtnLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mPaiBtnLayout, GONE);
    }

    /**
     * 获取拍一拍控件面板
     */
    public View getPaiOptionView() {
        return mPaiBtnLayout;
    }

    /**
     * 获取设置状态栏的占位view
     */
    public View getStatusBarView() {
        return mTopView;
    }


    @OnClick(R.id.ib_back)
    public void onBackClick() {
        if (listener != null)
            listener.onBackClick();
    }

    @OnClick(R.id.tv_ok)
    public void onOkClicked() {
        // Clears the first-open flag for the current report type, so a later setType for that type
        // keeps the hint panel hidden, then hides the panel at once.
        if (isMiniReport) {
            Preference.getInstance().putBoolean(Preference.Item.PREF_IS_FIRST_OPEN_MINIREPORT, false);
        } else {
            Preference.getInstance().putBoolean(Preference.Item.PREF_IS_FIRST_OPEN_REPORT, false);
        }
        mPaiBtnLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mPaiBtnLayout, GONE);
    }

    @OnClick({R.id.btn_pai_list, R.id.iv_right_wish_icon})
    public void onBtnPiListClick() {
        // Without a listener the click is ignored entirely, and the hint panel stays visible too.
        if (listener != null) {
            mPaiBtnLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mPaiBtnLayout, GONE);
            listener.onPiListClicked();
        }
    }

    public void setBackResource(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setListener(NavActionListener listener) {
        this.listener = listener;
    }

    /**
     * setNavBackgroundAlpha acts on whatever background this call leaves on the bar.
     */
    public void setNavBackground(@ColorInt int color) {
        mNavBarLayout.setBackgroundColor(color);
    }

    public void setNavBackgroundAlpha(int alpha) {
        mNavBarLayout.getBackground().setAlpha(alpha);
    }

    /**
     * Shows the image button and hides the change-friend layout that setPiListButton shows.
     */
    public void setRightBtnWishType(int resButtonBg) {
        mIvRightWishIcon.setImageResource(resButtonBg);
        mIvRightWishIcon.setVisibility(VISIBLE);
        mChangeFriendLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mChangeFriendLayout, GONE);
    }

    public void setTitle(String title) {
        // The title is parsed as HTML, so tags such as <b> change its style and a literal < or &
        // must be escaped.
        mTvTitle.setText(Html.fromHtml(title));
    }

    /**
     * Example: setType(true) while PREF_IS_FIRST_OPEN_MINIREPORT is still true shows the hint
     * panel. After onOkClicked stores false, a later setType(true) hides it.
     */
    public void setType(boolean isMiniReport) {
        this.isMiniReport = isMiniReport;
        if (isMiniReport) {
            int visibility = Preference.getInstance().getBoolean(Preference.Item.PREF_IS_FIRST_OPEN_MINIREPORT) ? VISIBLE : GONE;
            mPaiBtnLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mPaiBtnLayout, visibility);
        } else {
            int visibility = Preference.getInstance().getBoolean(Preference.Item.PREF_IS_FIRST_OPEN_REPORT) ? VISIBLE : GONE;
            mPaiBtnLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mPaiBtnLayout, visibility);
        }
    }

    public void hideFriendAndPiButtons() {
        mChangeFriendLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mChangeFriendLayout, GONE);
        mPaiBtnLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mPaiBtnLayout, GONE);
    }

    /**
     * Always shows the record button and hides the change-friend layout before the switch. A value
     * of 1 turns the record, back and title elements black and 2 turns them white; any other value
     * changes no colors.
     */
    public void setNavStyle(int isLight) {
        llRecord.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(llRecord, VISIBLE);
        mChangeFriendLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mChangeFriendLayout, GONE);
        switch (isLight) {
            case 1://纯黑色东西
                ivRecord.setImageResource(R.mipmap.ic_report_record_pressed);
                tvRecord.setTextColor(Color.parseColor("#000000"));
                ivBack.setImageResource(R.mipmap.client_nav_back_icon);
                mTvTitle.setTextColor(Color.parseColor("#000000"));

                break;
            case 2://纯白色东西
                ivRecord.setImageResource(R.mipmap.ic_report_record_light);
                tvRecord.setTextColor(Color.parseColor("#ffffff"));
                ivBack.setImageResource(R.mipmap.client_nav_back_light);
                mTvTitle.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    public void setPiListButton(int res, int btnTextColor, String btnText) {
        // -1 means no icon, so the button's compound drawables are cleared instead of loading a
        // resource.
        if (res != -1) {
            Drawable drawable = getResources().getDrawable(res);
            // Only the bounds step is guarded; a null drawable is still passed on, which leaves
            // the button without a left icon.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mBtnPiList.setCompoundDrawables(drawable, null, null, null);
        } else {
            mBtnPiList.setCompoundDrawables(null, null, null, null);
        }
        mBtnPiList.setTextColor(btnTextColor);
        mBtnPiList.setText(btnText);
        // Showing the layout here undoes hideFriendAndPiButtons, setRightBtnWishType and
        // setNavStyle, which all hide it.
        mChangeFriendLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mChangeFriendLayout, VISIBLE);
    }

    @OnClick(R.id.ll_record)
    public void onReportRecordClicked() {
        // Starts MyBoughtReportActivity from this view's context without involving the listener.
        MyBoughtReportActivity.start(getContext());
    }
}
