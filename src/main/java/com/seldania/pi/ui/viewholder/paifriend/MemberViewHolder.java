/*
 * Shows one friend record in a RecyclerView row: name or note, sex icon, master code, birthday and
 * birth time, relation tag, avatar and a selection mark. The constructor binds the annotated views
 * and dimensions through ButterKnife and keeps the row's Context. bindMember then refills the row
 * from a FriendEntity, and its source code picks the row style. Source 102 shows the shortcut bar
 * and wires three buttons to open screens for the friend's id. Any other source hides the bar and
 * drops those listeners, which matters because holders are reused.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.luckycolor.LuckyColorActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;

public class MemberViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;
    @Bind(R.id.tv_relation)
    TextView mTvRelation;
    @Bind(R.id.ll_similarity)
    LinearLayout mLlSimilarity;
    @Bind(R.id.tv_similarity)
    TextView mTvSimilarity;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.iv_td_birthday)
    ImageView mIvTDBir;
    @Bind(R.id.bar_layout)
    LinearLayout mExtendLayout;
    @Bind(R.id.btn_to_runningyear)
    ImageView mBtnToRunningYear;
    @Bind(R.id.btn_to_flystar)
    ImageView mBtnToFlyStar;
    @Bind(R.id.btn_to_luckcolor)
    ImageView mBtnToLuckColor;
    @Bind(R.id.iv_item_select)
    ImageView mIvItemSelected;
    @Bind(R.id.rl_top_container)
    RelativeLayout mRlTopContainer;
    @Bind(R.id.tv_born_time)
    TextView mTvBornTime;
    /**
     * Always used as the row's top padding, and also as the bottom padding outside source 102.
     */
    @BindDimen(R.dimen.dp15)
    int dp15;
    @BindDimen(R.dimen.dp7)
    int dp7;
    /**
     * Kept for the button listeners, which start activities from the row's own Context.
     */
    Context context;

    public MemberViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields and dimensions, so bindMember must only be called after
        // construction has finished.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

    }

    /**
     * friend and type must be non-null, because both are dereferenced without checks; type "3"
     * gives the avatar a 32 dp left margin and any other value gives 16 dp.
     */
    public void bindMember(final FriendEntity friend, String type, int source) {
        ///是否展示更过功能
        if (source == 102) {
            mExtendLayout.setVisibility(View.VISIBLE);
            // The bottom padding is dp7 here and dp15 otherwise, which tightens the row above the
            // visible shortcut bar.
            mRlTopContainer.setPadding(0, dp15, 0, dp7);
            mTvRelation.setTextColor(Color.parseColor("#636363"));
            mTvRelation.setBackgroundResource(R.drawable.tag_bg_grey);
            mIvTDBir.setImageResource(R.drawable.icon_birthday);
            // Each listener captures the friend passed to this call, so rebinding replaces it with
            // one that targets the new friend's id.
            mBtnToRunningYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RY2020Activity.startReportDetail(context, friend.getId(), "11-2022", null, false, false, TarotUtils.YEAR_2022);
                }
            });
            mBtnToFlyStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlyStarHomeActivity.start(context, friend.getId(), false);
                }
            });
            mBtnToLuckColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LuckyColorActivity.launch(context, friend.getId(), true);
                }
            });
        } else {
            mExtendLayout.setVisibility(View.GONE);
            mRlTopContainer.setPadding(0, dp15, 0, dp15);
            mTvRelation.setTextColor(Color.parseColor("#FFFFFF"));
            mIvTDBir.setImageResource(R.drawable.ic_td_birthday);
            mTvRelation.setBackgroundResource(R.drawable.tag_bg);
            // Clearing the listeners stops a reused row that was once bound with source 102 from
            // opening screens for its previous friend.
            mBtnToRunningYear.setOnClickListener(null);
            mBtnToFlyStar.setOnClickListener(null);
            mBtnToLuckColor.setOnClickListener(null);
        }
        ////是否展示选中图标 ，批量选择幸运色挑战
        if (source == 107) {
            // Source 107 shows the mark from the lucky-colour selection flag; for sources other
            // than 107 and 108 the mark keeps whatever visibility it had before.
            mIvItemSelected.setVisibility(friend.isLuckyColorStatusSelected() ? View.VISIBLE : View.GONE);
        }
        ////是否展示选中图标 ，批量选择人际年运年历
        if (source == 108) {
            // Source 108 uses the running-note flag instead, so each batch selection keeps its own
            // state on the entity.
            mIvItemSelected.setVisibility(friend.isRunningNoteStatusSelected() ? View.VISIBLE : View.GONE);
        }
        //设置头像左边偏移
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvAvatar.getLayoutParams();
        layoutParams.leftMargin = ScreenUtil.dip2px(App.getInstance(), type.equals("3") ? 32.0F : 16.0F);
        mIvAvatar.setLayoutParams(layoutParams);
        //设置好友备注或者名字
        if (TextUtils.isEmpty(friend.getNote())) {
            mTvName.setText(friend.getName());
        } else {
            mTvName.setText(friend.getNote());
        }
        //设置性别图标
        int leftResId = friend.getSex() == 2 ? R.drawable.shape_female : R.drawable.shape_male;
        Drawable leftDrawable = App.getInstance().getResources().getDrawable(leftResId);
        // setCompoundDrawables uses the drawable's current bounds, so without this call the icon
        // would have zero size; it is placed as the right-hand drawable.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        mTvName.setCompoundDrawables(null, null, leftDrawable, null);
        //设置命宫
        mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.master_code_format), String.valueOf(friend.getMaster_code())));
        //设置生日
        String birthday = DateUtil.formatDate(friend.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
        mTvBirthday.setText(birthday);
        mTvBirthday.setVisibility(View.VISIBLE);
        // An empty birth time both clears the text and hides the view, so a reused row shows no
        // stale time.
        mTvBornTime.setText(!TextUtils.isEmpty(friend.getBorn_time()) ? friend.getBorn_time() : "");
        mTvBornTime.setVisibility(!TextUtils.isEmpty(friend.getBorn_time()) ? View.VISIBLE : View.GONE);
        //是否展示生日标签
        mIvTDBir.setVisibility(friend.getIs_birthday() == 1 ? View.VISIBLE : View.GONE);
        //设置自定义好友关系
        if (friend.getRelationship_type() == 6 && !TextUtils.isEmpty(friend.getOther_relation())) {
            mTvRelation.setText(friend.getOther_relation());
        } else {
            mTvRelation.setText(TarotUtils.getRelationLabel(friend.getRelationship_type()));
        }
        // A stored avatar is loaded after making sure it has an http prefix; otherwise a
        // configured avatar is chosen by master code and sex.
        if (!TextUtils.isEmpty(friend.getAvatar())) {
            ImageLoadUtil.displayCircleImage(App.getInstance(), ApiUrls.UrlUtil.ensureHttpPrefix(friend.getAvatar()), mIvAvatar);
        } else {
            String avatarUrl = XYConfigUtil.getInstance().getMasterCodeAvatar(friend.getMaster_code(), friend.getSex());
            ImageLoadUtil.displayCircleImage(App.getInstance(), avatarUrl, mIvAvatar);
        }
        // The similarity block is always hidden, and mTvSimilarity is never filled here.
        mLlSimilarity.setVisibility(View.GONE);
    }

}
