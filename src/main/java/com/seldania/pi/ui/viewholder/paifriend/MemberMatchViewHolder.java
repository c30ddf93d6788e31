/*
 * Shows one member in a match list. The constructor binds the views and dimensions through
 * ButterKnife and keeps the row's context, and bindMember fills every field from a FriendEntity
 * each time the row is bound. sourceTag chooses the row mode: one value shows an expanded strip
 * with three buttons that open other screens for this member, while other values hide the strip
 * and drop the button listeners. Two further sourceTag values pick the selection flag behind the
 * check indicator. The string tag only changes the avatar's left margin.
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
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.luckycolor.LuckyColorActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;

public class MemberMatchViewHolder extends RecyclerView.ViewHolder {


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
    @Bind(R.id.tv_born_time)
    TextView mTvBornTime;
    @Bind(R.id.extend_layout)
    LinearLayout mExtendLayout;
    @Bind(R.id.btn_to_running_year)
    ImageView mBtnToRunningYear;
    @Bind(R.id.btn_to_fly_star)
    ImageView mBtnToFlyStar;
    @Bind(R.id.btn_to_luck_color)
    ImageView mBtnToLuckColor;
    @Bind(R.id.iv_item_seleted)
    ImageView mIvItemSelected;
    @Bind(R.id.rl_top_container)
    RelativeLayout mRlTopContainer;
    @BindDimen(R.dimen.dp15)
    int dp15;
    @BindDimen(R.dimen.dp7)
    int dp7;

    /**
     * Taken from the row view for the click listeners below, which start activities with it.
     */
    Context context;

    public MemberMatchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public void bindMember(final FriendEntity friendEntity, String tag, int sourceTag) {
        // For any sourceTag other than 107 and 108, the indicator's visibility is not changed
        // here.
        if(sourceTag == 107){
            mIvItemSelected.setVisibility(friendEntity.isLuckyColorStatusSelected() ?  View.VISIBLE : View.GONE);
        }
        if(sourceTag == 108){
            mIvItemSelected.setVisibility(friendEntity.isRunningNoteStatusSelected() ?  View.VISIBLE : View.GONE);
        }

        //是否展开合盘键
        if(sourceTag == 102) {
            mExtendLayout.setVisibility(View.VISIBLE);
            // Expanded rows get dp7 of bottom padding and collapsed rows get dp15. Both modes set
            // the top to dp15, so a recycled row never keeps the other mode's padding.
            mRlTopContainer.setPadding(0, dp15, 0, dp7);
            mTvRelation.setTextColor(Color.parseColor("#636363"));
            mTvRelation.setBackgroundResource(R.drawable.btn_transparent_all_corners);

            // Each listener captures the final friendEntity, so a click opens the screen for the
            // member bound most recently; rebinding replaces the listener.
            mBtnToRunningYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RY2020Activity.startReportDetail(context, friendEntity.getId(), "11-2022",null,
                            false, false,TarotUtils.YEAR_2022);
                }
            });
            mBtnToFlyStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyStarHomeActivity.start(context, friendEntity.getId(), false);
                }
            });

            mBtnToLuckColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuckyColorActivity.launch(context, friendEntity.getId(), true);
                }
            });
        }else{
            mExtendLayout.setVisibility(View.GONE);
            mRlTopContainer.setPadding(0, dp15, 0, dp15);
            mTvRelation.setTextColor(Color.parseColor("#FFFFFF"));
            mTvRelation.setBackgroundResource(R.drawable.btn_theme_all_corners);

            // Removing the listeners means a recycled row that was expanded can no longer open
            // screens for its previous member.
            mBtnToRunningYear.setOnClickListener(null);
            mBtnToFlyStar.setOnClickListener(null);
            mBtnToLuckColor.setOnClickListener(null);
        }

        //头像左边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvAvatar.getLayoutParams();
        // Throws NullPointerException when tag is null. A tag of "3" gives 32 and anything else
        // gives 16; the value goes through ScreenUtil.dip2px before it becomes the margin.
        layoutParams.leftMargin = ScreenUtil.dip2px(App.getInstance(), tag.equals("3") ? 32.0F : 16.0F);
        mIvAvatar.setLayoutParams(layoutParams);

        //昵称
        if (TextUtils.isEmpty(friendEntity.getNote())) {
            mTvName.setText(friendEntity.getName());
        } else {
            mTvName.setText(friendEntity.getNote());
        }

        //命理编号
        mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.format_master_code), String.valueOf(friendEntity.getMaster_code())));

        //性别
        int drawableImg = friendEntity.getSex() == 2 ?
                R.mipmap.yun_aixin_icon_girl :
                R.mipmap.yun_aixin_icon_boy;
        Drawable drawable = App.getInstance().getResources().getDrawable(drawableImg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The bounds must be set because setCompoundDrawables draws within them; otherwise the sex
        // icon has zero size.
        mTvName.setCompoundDrawables(null, null, drawable, null);

        //生日
        mTvBirthday.setText(DateUtil.formatDate(friendEntity.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        // Visibility is set back on every bind, since rows are reused.
        mTvBirthday.setVisibility(View.VISIBLE);
        //出生时间
        mTvBornTime.setText(TextUtils.isEmpty(friendEntity.getBorn_time()) ? "" : friendEntity.getBorn_time());
        // An empty or null born time hides the view and clears its text, so no old value from a
        // recycled row shows.
        mTvBornTime.setVisibility(TextUtils.isEmpty(friendEntity.getBorn_time()) ? View.GONE : View.VISIBLE);

        //关系
        if(friendEntity.getRelationship_type() == 6 && !TextUtils.isEmpty(friendEntity.getOther_relation())){
            mTvRelation.setText(friendEntity.getOther_relation());
        }else{
            mTvRelation.setText(TarotUtils.getRelationLabel(friendEntity.getRelationship_type()));
        }

        //头像
        if (!TextUtils.isEmpty(friendEntity.getAvatar())) {
            ImageLoadUtil.displayCircleImage(App.getInstance(), ApiUrls.UrlUtil.ensureHttpPrefix(friendEntity.getAvatar()), mIvAvatar);
        } else {
            // When there is no avatar URL, the fallback image comes from XYConfigUtil, chosen by
            // master code and sex.
            String avatar = XYConfigUtil.getInstance().getMasterCodeAvatar(friendEntity.getMaster_code(), friendEntity.getSex());
            ImageLoadUtil.displayCircleImage(App.getInstance(), avatar, mIvAvatar);
        }

        //匹配度
        if (friendEntity.getMatch_value() != -1) {
            // Shown when there is a value and hidden for -1, whatever the recycled view had. A
            // value of 85 shows as "85%".
            mLlSimilarity.setVisibility(View.VISIBLE);
            mTvSimilarity.setText(friendEntity.getMatch_value() + "%");
        } else {
            mLlSimilarity.setVisibility(View.GONE);
            // Clearing the text as well keeps the hidden view from holding a percentage that
            // belongs to another member.
            mTvSimilarity.setText("");
        }

    }

}
