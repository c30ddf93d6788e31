/*
 * Custom frame layout for one person slot that shows either an add prompt or a filled profile card
 * and reports two action taps to a listener. setPersonData hides the add area and shows the
 * profile area. It fills in the avatar, the code, the birthday or source text, and the name.
 * setInitData restyles the add prompt for one style code. Clicks reach onChangeClick and
 * onProfileClick through the view binding and are dropped while no listener is set.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;

public class SelectPersonLayout extends FrameLayout {

    @Bind(R.id.container_4)
    RelativeLayout mContainer;
    @Bind(R.id.profile_layout)
    RelativeLayout mProfileLayout;
    @Bind(R.id.ll_add)
    LinearLayout mAddLayout;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_nickname)
    TextView mTvNickName;
    @Bind(R.id.tv_master_code_4)
    TextView mTvMasterCode;
    @Bind(R.id.iv_link)
    ImageView mIvLink;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_add_title)
    TextView mTvAddTitle;
    @Bind(R.id.iv_add_icon)
    ImageView mIvAddIcon;

    PersonActionListener listener;

    /**
     * Kept by initView for the image loader in setPersonData.
     */
    Context context;

    public SelectPersonLayout(@NonNull Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.layout_select_person, this);
        // inflate attaches the layout to this view and returns it, so binding root binds this
        // layout's fields.
        ButterKnife.bind(root);
    }


    public SelectPersonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectPersonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setPersonData(FriendEntity entity) {
        mAddLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mAddLayout, GONE);
        mProfileLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mProfileLayout, VISIBLE);
        // Uses the entity's avatar when it is non-empty, and otherwise the configured avatar for
        // its master code and sex.
        String avatar = TextUtils.isEmpty(entity.getAvatar()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(), entity.getSex()) : entity.getAvatar();
        ImageLoadUtil.displayCircleImage(context, avatar, mIvAvatar);
        mTvMasterCode.setText(entity.getMaster_code() + "号人");
        String birthday = "";
        // A null birthday leaves an empty string, and one containing a dash is shown as is. Any
        // other value goes to DateUtil.formatDate with the patterns yyyyMMdd and yyyy-MM-dd.
        if (entity.getBirthday() != null) {
            if (entity.getBirthday().contains("-")) {
                birthday = entity.getBirthday();
            } else {
                birthday = DateUtil.formatDate(entity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
            }
        }
        // Origin 2 shows the fixed text 来自匹配 in place of the birthday.
        mTvBirthday.setText(entity.getOrigin() == 2 ? "来自匹配" : birthday);
        // A non-empty note replaces the name. The name gets two trailing spaces, which the note
        // does not.
        String showName = TextUtils.isEmpty(entity.getNote()) ? entity.getName() + "  " : entity.getNote();
        mTvNickName.setText(showName);
        // Sex 1 gets the male icon and any other value the female one, drawn to the right of the
        // name.
        mTvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(entity.getSex() == 1 ? R.drawable.ic_select_person_sex_male : R.drawable.ic_select_person_sex_female), null);
    }

    /**
     * Only prt001 changes the add prompt, and other codes leave the inflated defaults. A null code
     * throws NullPointerException.
     */
    public void setInitData(String style) {
        switch (style){
            case "prt001" :
                mTvAddTitle.setText("点击添加孩子信息");
                mIvAddIcon.setImageResource(R.drawable.ic_select_person_iv_add_icon_prt001);
                break;
        }
    }

    public void setContainerBackground(int resId) {
        mContainer.setBackgroundResource(resId);

    }

    @OnClick(R.id.tv_change_one)
    public void onChangeClick() {
        // Taps before setListener, or after it is given null, do nothing.
        if (listener == null) {
            return;
        }
        listener.onChangeRequested();
    }

    @OnClick(R.id.tv_change_profile)
    public void onProfileClick() {
        if (listener == null) {
            return;
        }
        listener.onProfileSelected();
    }

    public void setListener(PersonActionListener listener) {
        this.listener = listener;
    }

    public interface PersonActionListener {
        /**
         * 选择切换人员
         */
        void onChangeRequested();

        /**
         * 选择个人资料
         */
        void onProfileSelected();
    }
}
