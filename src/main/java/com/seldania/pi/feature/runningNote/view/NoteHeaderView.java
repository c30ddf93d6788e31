/*
 * Shows the header of a running note: a friend's avatar, name and rank icon, a marker image for
 * the running year, a switch between by-year and by-running-year, a big/small text choice and a
 * star toggle. The constructor inflates and binds the layout, then sets by-year and small text as
 * the defaults. Clicks arrive in onBtnClick and go to the OnHeaderActionListener given to
 * setCallbacks. The text choice updates its own views first, while the year switch and the star
 * only report the click and leave the change to selectYearType, selectRunningYearType or
 * setStarSelected. setUserData must run before an avatar click can open the popup menu.
 */
package com.seldania.pi.feature.runningNote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.runningNote.RunningNoteStyles;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MultiRadioGroup;

public class NoteHeaderView extends FrameLayout {
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_masterCode)
    ImageView mIvMasterCode;
    @Bind(R.id.iv_runningYearNum)
    ImageView mIvRunningYearNum;
    @Bind(R.id.tv_byYear)
    TextView mTvByYear;
    @Bind(R.id.tv_byRunningYear)
    TextView mTvByRunningYear;

    @Bind(R.id.rb_bigBtn)
    RadioButton mRbBigBtn;
    @Bind(R.id.tv_bigText)
    TextView mTvBigText;
    @Bind(R.id.rb_smallBtn)
    RadioButton mRbSmallBtn;
    @Bind(R.id.tv_smallText)
    TextView mTvSmallText;
    @Bind(R.id.ll_option)
    LinearLayout mLlOption;

    @Bind(R.id.rg_choose)
    MultiRadioGroup mRgChoose;
    @Bind(R.id.iv_starOption)
    ImageView mIvStarOption;

    /**
     * Kept from the constructor and passed to PopViewUtil when the avatar popup opens.
     */
    Context mContext;
    // 1 = by year, 2 = by running year
    private int mSelectedType = 1;

    /**
     * Both callbacks stay null until setCallbacks; every listener call below is skipped in that
     * case, and mPopMenuCallback is handed to the popup as it is.
     */
    ProgressCallback mPopMenuCallback;
    OnHeaderActionListener mListener;
    /**
     * Set by setUserData; while it is null, an avatar click does nothing.
     */
    FriendEntity mFriend;

    public interface OnHeaderActionListener {
        void onYearClick();
        void onRunningYearClick();
        void onBigTextClick();
        void onSmallTextClick();
        void onStarChanged(boolean selected);
    }

    public NoteHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // inflate with this as root attaches the layout and returns this view, so binding fills
        // the fields of this instance; it must come before the two select calls, which use the
        // bound views.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.layout_note_header, this));
        selectYearType();
        selectSmallText();
    }

    /**
     * Sets both pairs explicitly so that exactly one of big and small ends up checked, selected
     * and bold, whatever the previous state was.
     */
    private void selectBigText() {
        mRbBigBtn.setChecked(true);
        mTvBigText.setSelected(true);
        mTvBigText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mRbSmallBtn.setChecked(false);
        mTvSmallText.setSelected(false);
        mTvSmallText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void selectSmallText() {
        mRbBigBtn.setChecked(false);
        mTvBigText.setSelected(false);
        mTvBigText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        mRbSmallBtn.setChecked(true);
        mTvSmallText.setSelected(true);
        mTvSmallText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void setCallbacks(OnHeaderActionListener listener, ProgressCallback callback) {
        mListener = listener;
        mPopMenuCallback = callback;
    }

    /**
     * Along with selectYearType, this is the only place that changes mSelectedType; the active tab
     * gets white bold text on the circle background, and the other gets the inactive color with no
     * background.
     */
    public void selectRunningYearType() {
        mSelectedType = 2;
        mTvByRunningYear.setTextColor(Color.parseColor("#FFFFFF"));
        mTvByRunningYear.setBackgroundResource(R.drawable.circle_switch_by_year);
        mTvByRunningYear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mTvByYear.setTextColor(Color.parseColor("#8B4427"));
        mTvByYear.setBackground(null);
        mTvByYear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void selectYearType() {
        mSelectedType = 1;
        mTvByYear.setTextColor(Color.parseColor("#FFFFFF"));
        mTvByYear.setBackgroundResource(R.drawable.circle_switch_by_year);
        mTvByYear.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mTvByRunningYear.setTextColor(Color.parseColor("#8B4427"));
        mTvByRunningYear.setBackground(null);
        mTvByRunningYear.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public int getSelectedType() {
        return mSelectedType;
    }

    /**
     * Each of the ten ids is wired through the binder to this method, so a new clickable view
     * needs both an id here and a case below.
     */
    @OnClick({R.id.tv_byYear, R.id.tv_byRunningYear, R.id.ll_bigText, R.id.rb_bigBtn, R.id.tv_bigText,
            R.id.ll_smallText, R.id.rb_smallBtn, R.id.tv_smallText, R.id.iv_starOption, R.id.iv_avatar})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            // The year tabs only notify the listener; the highlight and mSelectedType stay the
            // same until selectYearType or selectRunningYearType is called.
            case R.id.tv_byYear:
                if (mListener != null) {
                    mListener.onYearClick();
                }
                break;

            case R.id.tv_byRunningYear:
                if (mListener != null) {
                    mListener.onRunningYearClick();
                }
                break;

            // Row, radio button and label act alike: the choice is switched locally first, then
            // the listener is told.
            case R.id.ll_bigText:
            case R.id.rb_bigBtn:
            case R.id.tv_bigText:
                selectBigText();
                if (mListener != null) {
                    mListener.onBigTextClick();
                }
                break;

            case R.id.ll_smallText:
            case R.id.rb_smallBtn:
            case R.id.tv_smallText:
                selectSmallText();
                if (mListener != null) {
                    mListener.onSmallTextClick();
                }
                break;

            case R.id.iv_starOption:
                if (mListener != null) {
                    // The requested state is the inverse of the current one, so a selected star
                    // reports false; the icon is not changed here and flips only when
                    // setStarSelected is called.
                    boolean starSelected = !mIvStarOption.isSelected();
                    mListener.onStarChanged(starSelected);
                }
                break;

            case R.id.iv_avatar:
                // Without user data there is no id for the popup, so the click is ignored.
                if (mFriend == null) return;
                PopViewUtil.showPopMenu(mContext, mFriend.getId(), R.layout.layout_pop_menu_note, mIvAvatar, mPopMenuCallback);
                break;

            default:
                break;
        }
    }

    public void setEditable(boolean editable) {
        // editable true makes the option row and radio group INVISIBLE, which keeps their space in
        // the layout; false shows them. Each change is also passed to VdsAgent with the same
        // value.
        mLlOption.setVisibility(editable? INVISIBLE : VISIBLE);
        VdsAgent.onSetViewVisibility(mLlOption, editable? INVISIBLE : VISIBLE);
        mRgChoose.setVisibility(editable? INVISIBLE : VISIBLE);
        VdsAgent.onSetViewVisibility(mRgChoose, editable? INVISIBLE : VISIBLE);
    }

    public void setRunningYearNum(int num) {
        if (mIvRunningYearNum != null) mIvRunningYearNum.setImageResource(RunningNoteStyles.getMarkerImage(num));
    }

    public void setStarSelected(boolean selected) {
        mIvStarOption.setSelected(selected);
    }

    public boolean isStarSelected() {
        return mIvStarOption.isSelected();
    }

    /**
     * friend must not be null, since its fields are read right after it is stored.
     */
    public void setUserData(FriendEntity friend) {
        mFriend = friend;
        // The avatar address is resolved from the raw avatar together with master code and sex,
        // then loaded as a circle using the application context.
        String avatarUrl = XYConfigUtil.getInstance().getAvatar(friend.getAvatar(),
                 friend.getMaster_code(), friend.getSex());
        ImageLoadUtil.displayCircleImage(App.getInstance(), avatarUrl, mIvAvatar);
        mTvName.setText(friend.getName());
        // The master code is turned into a string because RankIconMapper looks icons up by string.
        mIvMasterCode.setImageResource(RankIconMapper.getIconRes(String.valueOf(friend.getMaster_code())));
    }
}
