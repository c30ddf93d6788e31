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
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;

/**
 * Card that starts with an "add" prompt and switches to a friend's profile once data is set.
 */
public class SelectPersonLayout extends FrameLayout {

    @Bind(2131363581)
    RelativeLayout mContainer;
    @Bind(2131363585)
    RelativeLayout mProfileLayout;
    @Bind(2131363062)
    LinearLayout mAddLayout;
    @Bind(2131362558)
    RoundedImageView mIvAvatar;
    @Bind(2131364430)
    TextView mTvNickName;
    @Bind(2131364343)
    TextView mTvMasterCode;
    @Bind(2131362683)
    ImageView mIvLink;
    @Bind(2131363969)
    TextView mTvBirthday;
    @Bind(2131363932)
    TextView mTvAddTitle;
    @Bind(2131362545)
    ImageView mIvAddIcon;

    /**
     * May be null, in which case both click handlers do nothing.
     */
    PersonActionListener listener;

    Context context;

    public SelectPersonLayout(@NonNull Context context) {
        super(context);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(2131559044, this);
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

    /**
     * Hides the add prompt and shows the profile. Nothing in this class switches back. The entity
     * must be non-null.
     */
    public void setPersonData(FriendEntity entity) {
        mAddLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mAddLayout, GONE);
        mProfileLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mProfileLayout, VISIBLE);
        // An empty avatar falls back to a default picked by master code and sex.
        String avatar = TextUtils.isEmpty(entity.getAvatar()) ? XYConfigUtil.getInstance().getMasterCodeAvatar(entity.getMaster_code(), entity.getSex()) : entity.getAvatar();
        ImageLoadUtil.displayCircleImage(context, avatar, mIvAvatar);
        mTvMasterCode.setText(entity.getMaster_code() + "号人");
        String birthday = "";
        // A birthday containing '-' is shown as is. Otherwise it is read as yyyyMMdd, so
        // "19900105" becomes "1990-01-05". A null birthday shows as empty.
        if (entity.getBirthday() != null) {
            if (entity.getBirthday().contains("-")) {
                birthday = entity.getBirthday();
            } else {
                birthday = DateUtil.formatDate(entity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
            }
        }
        // Origin 2 shows "来自匹配" in place of the birthday.
        mTvBirthday.setText(entity.getOrigin() == 2 ? "来自匹配" : birthday);
        // A note, when present, replaces the name. Only the name gets two trailing spaces before
        // the end-side sex icon.
        String showName = TextUtils.isEmpty(entity.getNote()) ? entity.getName() + "  " : entity.getNote();
        mTvNickName.setText(showName);
        // Sex 1 picks one icon, and every other value picks the second.
        mTvNickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(entity.getSex() == 1 ? 2131232212 : 2131232211), null);
    }

    /**
     * Only "prt001" changes the add prompt, and other codes keep the inflated text and icon. A
     * null style throws NullPointerException.
     */
    public void setInitData(String style) {
        switch (style){
            case "prt001" :
                mTvAddTitle.setText("点击添加孩子信息");
                mIvAddIcon.setImageResource(2131232104);
                break;
        }
    }

    public void setContainerBackground(int resId) {
        mContainer.setBackgroundResource(resId);

    }

    @OnClick(2131364002)
    public void onChangeClick() {
        if (listener == null) {
            return;
        }
        listener.onChangeRequested();
    }

    @OnClick(2131364004)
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
