/*
 * Shows friend search results in a RecyclerView, one row per FriendEntity. setFriends swaps in the
 * list and redraws. onCreateViewHolder inflates a row and records the parent's context, which
 * onBindViewHolder then uses for text, icons and starting screens. selectMode picks one of two row
 * styles: an expanded row with three shortcut buttons (102), or a compact picking row (any other
 * value) whose selected mark depends on 107 or 108. A tap on a row is passed to
 * friendClickListener, unless the mode's already-selected check turns it into a toast.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.feature.flystar.activity.FlyStarHomeActivity;
import com.seldania.pi.feature.luckycolor.LuckyColorActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： 搜索好友适配器
 */

public class SearchFriendAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 until setFriends is called. setFriends replaces this
     * reference and does not copy it.
     */
    List<FriendEntity> friends = new ArrayList<>(); // 搜索结果
    /**
     * Null until the first onCreateViewHolder call. onBindViewHolder and every click handler
     * depend on it having been set there.
     */
    Context context;
    /**
     * Optional. While it is null, tapping a row that passes the selected check does nothing.
     */
    public OnFriendClickListener friendClickListener;
    /**
     * Defaults to 0. Like every value other than 102, 0 gives the compact row.
     */
    int selectMode; // 幸运色，伴运笔记分别是107，108

    public SearchFriendAdapter() {
    }

    /**
     * Does not redraw. Rows already on screen keep their old style until they are bound again, so
     * set the mode before setFriends.
     */
    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }


    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Final so the click listeners created below keep the friend of this binding.
        final FriendEntity friend = friends.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled between modes and friends, so each branch resets the padding,
        // colours and listeners the other branch sets.
        if (selectMode != 102) {
            if (selectMode == 107) { // 幸运色
                // Outside 107 and 108 this mark's visibility is never set in this method, so it
                // keeps what the layout or an earlier binding left.
                viewHolder.mIvItemSelected.setVisibility(friend.getIn_common_use_status() == 1 ? View.VISIBLE : View.GONE);
            }
            if (selectMode == 108) { // 伴运笔记
                viewHolder.mIvItemSelected.setVisibility(friend.getCommon_use_status() == 1 ? View.VISIBLE : View.GONE);
            }
            viewHolder.mExtendLayout.setVisibility(View.GONE);
            // Top and bottom padding are both dp15, because the extended button bar is hidden in
            // this style.
            viewHolder.mRlTopContainer.setPadding(0, viewHolder.dp15, 0, viewHolder.dp15);
            viewHolder.tvRelation.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.tvRelation.setBackgroundResource(R.drawable.bg_search_friend_relation_highlight);
            // Clears the listeners so a recycled holder last bound in mode 102 cannot still open
            // screens for its earlier friend.
            viewHolder.mBtnToRunningYear.setOnClickListener(null);
            viewHolder.mBtnToFlyStar.setOnClickListener(null);
            viewHolder.mBtnToLuckColor.setOnClickListener(null);
        } else {
            viewHolder.mExtendLayout.setVisibility(View.VISIBLE);
            // The bottom padding shrinks to dp7 because the button bar now sits below the top
            // container.
            viewHolder.mRlTopContainer.setPadding(0, viewHolder.dp15, 0, viewHolder.dp7);
            // #636363
            viewHolder.tvRelation.setTextColor(Color.parseColor("#636363"));
            viewHolder.tvRelation.setBackgroundResource(R.drawable.bg_search_friend_relation_normal);
            viewHolder.mBtnToRunningYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 流年详情
                    RY2020Activity.startReportDetail(context, friend.getId(), "11-2022", null, false, false, TarotUtils.YEAR_2022);
                }
            });
            viewHolder.mBtnToFlyStar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 飞星布局详情
                    FlyStarHomeActivity.start(context, friend.getId(), false);
                }
            });
            viewHolder.mBtnToLuckColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 幸运色详情
                    LuckyColorActivity.launch(context, friend.getId(), true);
                }
            });
        }
        // 头像
        if (!TextUtils.isEmpty(friend.getAvatar())) {
            // A non-empty avatar is sent through ensureHttpPrefix and loaded as a circle, using
            // the application instance as the loader's context.
            ImageLoadUtil.displayCircleImage(App.getInstance(), UrlUtil.ensureHttpPrefix(friend.getAvatar()), viewHolder.ivAvatar);
        } else {
            // With no avatar, a picture is chosen from the friend's master code and sex.
            String avatar = XYConfigUtil.getInstance().getMasterCodeAvatar(friend.getMaster_code(), friend.getSex());
            ImageLoadUtil.displayCircleImage(App.getInstance(), avatar, viewHolder.ivAvatar);
        }
        //名字
        viewHolder.tvName.setText(TextUtils.isEmpty(friend.getNote()) ? friend.getName() : friend.getNote());
        //名字性别
        viewHolder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(friend.getSex() == 1 ? R.drawable.ic_search_friend_sex_male : R.drawable.ic_search_friend_sex_female), null);
        //master code
        viewHolder.tvMasterCode.setText(String.format(context.getString(R.string.search_friend_master_code), String.valueOf(friend.getMaster_code())));
        // 相似度、生日
        if (friend.getOrigin() == 1) {
            viewHolder.llSimilarity.setVisibility(View.GONE);
            viewHolder.tvBirthday.setVisibility(View.VISIBLE);
            viewHolder.tvBirthday.setText(DateUtil.formatDate(friend.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            viewHolder.tvBirthday.setVisibility(View.GONE);
            viewHolder.llSimilarity.setVisibility(View.VISIBLE);
            viewHolder.tvSimilarity.setText(friend.getMatch_value() + "%");
        }
        //        关系类型
        if (friend.getRelationship_type() == 6 && !TextUtils.isEmpty(friend.getOther_relation())) {
            viewHolder.tvRelation.setText(friend.getOther_relation());
        } else {
            viewHolder.tvRelation.setText(TarotUtils.getRelationLabel(friend.getRelationship_type()));
        }
        // A new listener replaces the previous one on each bind. In mode 107 or 108, a friend
        // already marked for that feature gets a toast instead of the callback. Mode 102 and other
        // modes always forward the tap.
        viewHolder.rlMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode == 107 && friend.isLuckyColorStatusSelected()) {
                    ToastUtil.showCenter(context, R.string.friend_status_already_selected);
                } else if (selectMode == 108 && friend.isRunningNoteStatusSelected()) {
                    ToastUtil.showCenter(context, R.string.friend_status_already_selected);
                } else {
                    if (friendClickListener != null) {
                        friendClickListener.onFriendClick(friend);
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every call. Rows all come from the same RecyclerView, so the value stays
        // that parent's context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_friend, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Static, so it holds no adapter reference. Its fields are filled by the matching view binder,
     * and dp15 and dp7 hold pixel sizes for padding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivAvatar)
        RoundedImageView ivAvatar;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvMasterCode)
        TextView tvMasterCode;
        @Bind(R.id.tvBirthday)
        TextView tvBirthday;
        @Bind(R.id.tvSimilarity)
        TextView tvSimilarity;
        @Bind(R.id.llSimilarity)
        LinearLayout llSimilarity;
        @Bind(R.id.tvRelation)
        TextView tvRelation;
        @Bind(R.id.rlMainLayout)
        RelativeLayout rlMainLayout;
        @Bind(R.id.mExtendLayout)
        LinearLayout mExtendLayout;
        @Bind(R.id.mRlTopContainer)
        RelativeLayout mRlTopContainer;
        @Bind(R.id.mBtnToRunningYear)
        ImageView mBtnToRunningYear;
        @Bind(R.id.mBtnToFlyStar)
        ImageView mBtnToFlyStar;
        @Bind(R.id.mBtnToLuckColor)
        ImageView mBtnToLuckColor;
        @Bind(R.id.mIvItemSelected)
        ImageView mIvItemSelected;
        @BindDimen(R.dimen.dp_15)
        int dp15;
        @BindDimen(R.dimen.dp_7)
        int dp7;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor makes every field ready before onBindViewHolder first
            // reads it.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it appear only after another notify. The
     * list must be non-null, because getItemCount calls size on it.
     */
    public void setFriends(List<FriendEntity> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    public interface OnFriendClickListener {
        void onFriendClick(FriendEntity friend);
    }
}
