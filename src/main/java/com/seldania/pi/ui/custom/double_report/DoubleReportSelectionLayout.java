/*
 * Shows one side of the two-person report picker, with buttons to swap the person or change the
 * profile. setData hides the add view, shows the profile card, stores the friend and fills in
 * avatar, name, life number, birthday and sex icon. setType picks the background from a title key.
 * Clicks on the two buttons pass the stored friend to the public SelectionListener, if one is set.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;

/**
 * Description: 双人报告页的选择
 */

public class DoubleReportSelectionLayout extends RelativeLayout {
    @Bind(R.id.iv_avatar) ImageView ivAvatar;
    @Bind(R.id.tv_nickname) TextView tvNickname;        // 昵称
    @Bind(R.id.tv_life_num_des) TextView tvLifeNumDes;  // 灵数
    @Bind(R.id.tv_birthday) TextView tvBirthday;        // 生日
    @Bind(R.id.tv_change_one) TextView tvChangeOne;
    @Bind(R.id.tv_change_profile) TextView tvChangeProfile;
    @Bind(R.id.ll_add) LinearLayout llAdd;              // 添加
    @Bind(R.id.rl_profile) RelativeLayout rlProfile;    // 有档案状态
    @Bind(R.id.rl_main_layout) RelativeLayout rlMainLayout;

    /**
     * Assigned only by setData, so it is null until then, and it is handed to the listener
     * unchanged.
     */
    FriendEntity friend;

    /**
     * Public and may stay null; both click handlers check it before calling.
     */
    public SelectionListener listener;

    public DoubleReportSelectionLayout(Context context) {
        super(context);
    }

    public DoubleReportSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @OnClick(R.id.tv_change_one)
    public void onChangeOneClicked() {
        if (listener != null) {
            listener.onChangeOne(friend);
        }
    }

    @OnClick(R.id.tv_change_profile)
    public void onChangeProfileClicked() {
        if (listener != null) {
            listener.onChangeProfile(friend);
        }
    }

    /**
     * 设置双人匹配数据类型
     */
    public void setData(FriendEntity friend) {
        // Each visibility change is also reported to VdsAgent, the GrowingIO tracking hook, right
        // after the View call.
        llAdd.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(llAdd, GONE);
        rlProfile.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(rlProfile, VISIBLE);
        this.friend = friend;

        // An empty avatar falls back to the config's avatar for the friend's master code and sex.
        ImageLoadUtil.displayCircleImage(getContext(), TextUtils.isEmpty(friend.getAvatar())?XYConfigUtil.getInstance().getMasterCodeAvatar(friend.getMaster_code(),friend.getSex()):friend.getAvatar(), ivAvatar);        // 头像
        // An empty note shows the name followed by two spaces; a non-empty note is shown as is.
        tvNickname.setText(TextUtils.isEmpty(friend.getNote()) ? friend.getName() + "  " : friend.getNote());
        // Master code 7, for example, shows as 7号人.
        tvLifeNumDes.setText(friend.getMaster_code() + "号人");                          // 人生数字
        // Origin 2 shows the matched-from text without reading the birthday. A birthday containing
        // a dash is shown as is; otherwise it is read as yyyyMMdd and reformatted, so 19900101
        // becomes 1990-01-01.
        tvBirthday.setText(friend.getOrigin() == 2 ? "来自匹配" :
                friend.getBirthday().contains("-") ? friend.getBirthday() :
                        DateUtil.formatDate(friend.getBirthday(), "yyyyMMdd", "yyyy-MM-dd")); // 生日
        // Places the sex icon at the end of the nickname: sex 1 gives the male icon, any other
        // value the female icon.
        tvNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(friend.getSex() == 1 ? R.mipmap.male_blue : R.mipmap.female_blue), null);
    }


    /**
     * title must be non-null. The exact key rml selects one background, and any other key selects
     * the other.
     */
    public void setType(String title) {
        // 设置背景图片
        if (title.equals("rml")) {
            rlMainLayout.setBackgroundResource(R.mipmap.duce_bg_mfl);
        } else {
            rlMainLayout.setBackgroundResource(R.mipmap.duce_bg_rml);
        }
    }

    /**
     * Both callbacks receive the friend stored by setData, or null if setData has not been called.
     */
    public interface SelectionListener {

        void onChangeProfile(FriendEntity friend);

        void onChangeOne(FriendEntity friend);

    }

}
