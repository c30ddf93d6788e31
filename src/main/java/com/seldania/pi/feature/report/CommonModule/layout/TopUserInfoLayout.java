/*
 * A FrameLayout that inflates the top user-info card into itself, binds nine child views, and
 * fills them from a TopInfoData. setData always sets the nickname, the birthday and the formatted
 * master code. It then styles the card by exact match on data.reportId. The 11-, 12- and 14-20xx
 * ids show the running-year row and may add a lock icon to the nickname, while 15, 10, pea001 and
 * pde001 hide that row. Id 10 also changes margins and a height through setViewMargins, which
 * needs ConstraintLayout parameters. Styling from one call stays until a later branch overwrites
 * it.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.TopInfoData;
import com.seldania.utils.ScreenUtil;

public class TopUserInfoLayout extends FrameLayout{

    /**
     * The constructor's context is kept for the string lookup in setData and for the dp-to-pixel
     * conversions in the 10 branch.
     */
    Context context;

    /**
     * These fields are filled by ButterKnife.bind in init and stay null until it runs.
     */
    @Bind(R.id.bg_border)
    ConstraintLayout mBgBorder;
    @Bind(R.id.bg_outer)
    View mBgOuter;
    @Bind(R.id.bg_top)
    ImageView mBgTop;
    @Bind(R.id.birthday_link)
    ImageView mBirthdayLink;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_running_year)
    TextView mTvRunningYear;
    @Bind(R.id.iv_liunian_link)
    ImageView mIvLiunianLink;

    /**
     * Each constructor forwards to FrameLayout and then calls init, so the card is built the same
     * way from code or XML.
     */
    public TopUserInfoLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TopUserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopUserInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root and attaching to it puts the card inside this
        // FrameLayout and returns this view, so the bind call fills this instance's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_top_user_info, this);
        ButterKnife.bind(view);
    }

    /**
     * data must not be null, and neither must data.reportId, because a null String in the switch
     * throws a NullPointerException after the three texts above it are already set. The nickname,
     * birthday and master code are applied for every id, including unknown ones. Colors,
     * backgrounds and icons change only inside a matching branch.
     */
    public void setData(TopInfoData data){
        mTvNickname.setText(data.nickname);
        setBirthday(data.origin,data.birthday);
        // The master code is turned into a string and inserted into the profile_master_code
        // pattern through String.format, so the pattern must hold one string placeholder.
        mTvMasterCode.setText(String.format(context.getString(R.string.profile_master_code), String.valueOf(data.masterCode)));
        switch (data.reportId){
            // The 11-2020, 11-2021 and 11-2022 branches are identical. They show the running-year
            // row and link, and color all four texts #C9301F. For example, liuNianMasterCode 3
            // shows 流年3. They also use the 11_2020 backgrounds, lock icon and birthday-link image.
            case "11-2020":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#C9301F"));
                mTvBirthday.setTextColor(Color.parseColor("#C9301F"));
                mTvMasterCode.setTextColor(Color.parseColor("#C9301F"));
                mTvRunningYear.setTextColor(Color.parseColor("#C9301F"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_11_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_11_2020);
                // Only isLocked equal to 1 counts as locked. Any other value, such as 0 or 2, adds
                // the lock drawable to the nickname.
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_11_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            // The 12-20xx and 14-20xx branches are identical. Each uses a dark nickname, #BC8E46
            // for the other texts, and the 12_2020 backgrounds and lock icon, yet keeps the
            // 11_2020 birthday-link image.
            case "12-2020":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "14-2020":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "11-2021":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#C9301F"));
                mTvBirthday.setTextColor(Color.parseColor("#C9301F"));
                mTvMasterCode.setTextColor(Color.parseColor("#C9301F"));
                mTvRunningYear.setTextColor(Color.parseColor("#C9301F"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_11_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_11_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_11_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "12-2021":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "14-2021":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "11-2022":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#C9301F"));
                mTvBirthday.setTextColor(Color.parseColor("#C9301F"));
                mTvMasterCode.setTextColor(Color.parseColor("#C9301F"));
                mTvRunningYear.setTextColor(Color.parseColor("#C9301F"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_11_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_11_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_11_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "12-2022":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            case "14-2022":
                mTvRunningYear.setVisibility(View.VISIBLE);
                mIvLiunianLink.setVisibility(View.VISIBLE);
                mTvRunningYear.setText("流年"+data.liuNianMasterCode);
                mTvNickname.setTextColor(Color.parseColor("#4B210B"));
                mTvBirthday.setTextColor(Color.parseColor("#BC8E46"));
                mTvMasterCode.setTextColor(Color.parseColor("#BC8E46"));
                mTvRunningYear.setTextColor(Color.parseColor("#BC8E46"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_12_2020);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_12_2020);
                setLockIcon(data.isLocked == 1,R.drawable.ic_top_user_info_lock_icon_12_2020);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_11_2020);
                break;
            // The 15 branch hides the running-year row but still sets its color. It does not call
            // setLockIcon or set the birthday-link image, so both stay as an earlier call or the
            // layout left them.
            case "15":
                mTvRunningYear.setVisibility(View.GONE);
                mIvLiunianLink.setVisibility(View.GONE);
                mTvNickname.setTextColor(Color.parseColor("#454F9F"));
                mTvBirthday.setTextColor(Color.parseColor("#648AFF"));
                mTvMasterCode.setTextColor(Color.parseColor("#648AFF"));
                mTvRunningYear.setTextColor(Color.parseColor("#648AFF"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_15);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_15);
                break;
            // Only the 10 branch changes margins. The 12dp margins and 106dp height on mBgOuter
            // and the 4dp margins on mBgBorder are not undone by any other branch, so they remain
            // if the same view is later given another id.
            case "10":
                mTvRunningYear.setVisibility(View.GONE);
                mIvLiunianLink.setVisibility(View.GONE);
                mTvNickname.setTextColor(Color.parseColor("#B4F2FF"));
                mTvBirthday.setTextColor(Color.parseColor("#B4F2FF"));
                mTvMasterCode.setTextColor(Color.parseColor("#B4F2FF"));
                mTvRunningYear.setTextColor(Color.parseColor("#B4F2FF"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_10);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_10);
                mBirthdayLink.setImageResource(R.drawable.ic_top_user_info_birthday_link_10);
                // The sizes are given in dp and converted to pixels for the device, so the frame
                // keeps the same physical size on any screen density.
                int outerMargin = ScreenUtil.dip2px(context,12.0F);
                setViewMargins(mBgOuter,ScreenUtil.dip2px(context,106.0F),outerMargin,outerMargin,outerMargin,outerMargin);

                // The outer frame gets its own background only in this branch. Other ids keep
                // whatever background it already had.
                mBgOuter.setBackgroundResource(R.drawable.bg_top_user_info_bg_outer_10);
                int marginpx = ScreenUtil.dip2px(context,4.0F);
                // -1 keeps the current height
                setViewMargins(mBgBorder,-1,marginpx,marginpx,marginpx,marginpx);
                break;
            // pea001 and pde001 differ only in palette and background images. Both hide the
            // running-year row and leave the lock icon and birthday-link image untouched.
            case "pea001":
                mTvRunningYear.setVisibility(View.GONE);
                mIvLiunianLink.setVisibility(View.GONE);
                mTvNickname.setTextColor(Color.parseColor("#4C2CAF"));
                mTvBirthday.setTextColor(Color.parseColor("#8F6CFC"));
                mTvMasterCode.setTextColor(Color.parseColor("#8F6CFC"));
                mTvRunningYear.setTextColor(Color.parseColor("#8F6CFC"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_pea001);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_pea001);
                break;
            case "pde001":
                mTvRunningYear.setVisibility(View.GONE);
                mIvLiunianLink.setVisibility(View.GONE);
                mTvNickname.setTextColor(Color.parseColor("#8538C3"));
                mTvBirthday.setTextColor(Color.parseColor("#CC86F6"));
                mTvMasterCode.setTextColor(Color.parseColor("#CC86F6"));
                mTvRunningYear.setTextColor(Color.parseColor("#CC86F6"));
                mBgTop.setBackgroundResource(R.drawable.bg_top_user_info_bg_top_pde001);
                mBgBorder.setBackgroundResource(R.drawable.bg_top_user_info_bg_border_pde001);
                break;
            // Unknown ids change nothing beyond the three texts set before the switch.
            default:
                break;
        }
    }

    // 设置是否上锁
    private void setLockIcon(boolean isLocked,int resId){
        // A locked report returns without touching the nickname. An icon added by an earlier
        // unlocked call is not removed here, so it stays visible.
        if (isLocked){
            return;
        }
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds must
        // be set to its size first. The third argument puts the icon after the nickname text.
        Drawable drawableLeft = getResources().getDrawable(resId);
        // 设置图片宽高
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // 设置图片位置
        mTvNickname.setCompoundDrawables(null, null, drawableLeft, null);
    }

    /**
     * The birthday text and its link icon are made visible on every call, so no styling branch in
     * setData hides them.
     */
    private void setBirthday(int isLunar,String text){
        mTvBirthday.setVisibility(VISIBLE);
        mBirthdayLink.setVisibility(VISIBLE);
        mTvBirthday.setText(text);
    }

    /**
     * The view's layout params are cast to ConstraintLayout.LayoutParams, so the view must sit
     * directly inside a ConstraintLayout or the cast throws a ClassCastException. Margins are
     * always replaced; the height changes only when it is not -1.
     */
    private void setViewMargins(View view,int height, int left, int top, int right, int bottom){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        // Because -1 is the same value as MATCH_PARENT, this method cannot set a view's height to
        // MATCH_PARENT.
        if(height!=-1){
            layoutParams.height = height;
        }
        // The modified params are set again so the new margins and height take effect in the next
        // layout pass.
        view.setLayoutParams(layoutParams);
    }
}
