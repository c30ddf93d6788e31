/*
 * Shows a ranked list of wishing entries in a RecyclerView, where the rank is derived only from
 * the row position. The first three rows get medal images and later rows get a number. Type-4
 * entries also show a master-code icon and a match button, whose click reports the entry's user id
 * to an OnMatchListener. An avatar click opens a pop menu unless the entry's view_status is 1. The
 * list is replaced by addAll or extended by appendAll. incrementMatchNumber bumps one entry's
 * match count and redraws only that row. The Context captured in onCreateViewHolder is reused by
 * binding for image loading and the pop menu.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class BlessingAdapter extends RecyclerView.Adapter {

    /**
     * Order in this list is the displayed rank: index 0 is shown as first place.
     */
    List<WishingEntity> blessings = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and read during binding and clicks, so it is null until the first
     * holder has been created.
     */
    Context context;
    /**
     * Passed unchanged to PopViewUtil.showPopMenu when an avatar is clicked.
     */
    ProgressCallback popMenuCallback;

    /**
     * Either argument may be null. The match click checks listener for null before calling it.
     */
    public BlessingAdapter(OnMatchListener listener, ProgressCallback popMenuCallback) {
        this.listener = listener;
        this.popMenuCallback = popMenuCallback;
    }

    /**
     * 设置截取后的文本
     */
    private void setTruncatedText(TextView textView, String content, int maxLength) {
        // Null or empty content clears the view's text.
        if (!TextUtils.isEmpty(content)) {
            // Only content longer than maxLength is cut. With maxLength 4, "abcdefg" becomes
            // "abcd...", while "abcd" stays as it is.
            if (content.length() > maxLength) {
                content = content.substring(0, maxLength) + "...";
            }

            textView.setText(content);
        } else {
            textView.setText("");
        }
    }

    /**
     * Clears the current rows and then copies the given entries in, so the caller's list object is
     * not kept. The whole list is then redrawn.
     */
    public void addAll(List<WishingEntity> list) {
        this.blessings.clear();
        blessings.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return blessings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listeners created below capture this row's entity.
        final WishingEntity entity = blessings.get(position);
        // The rank shown comes from position, not from any field of the entity. Each branch sets
        // both rank views, so a recycled row never keeps the other state.
        ViewHolder viewHolder = (ViewHolder) holder;
        //排名
        if (position == 0) {
            viewHolder.mIvRank.setImageResource(R.drawable.ic_blessing_rank_first);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank.setVisibility(View.GONE);
            // Mirrors the visibility just set to the analytics SDK. It is paired with the TextView
            // and layout visibility changes throughout this method.
            VdsAgent.onSetViewVisibility(viewHolder.mTvRank, View.GONE);
        } else if (position == 1) {
            viewHolder.mIvRank.setImageResource(R.drawable.ic_blessing_rank_second);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvRank, View.GONE);
        } else if (position == 2) {
            viewHolder.mIvRank.setImageResource(R.drawable.ic_blessing_rank_third);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvRank, View.GONE);
        } else {
            viewHolder.mIvRank.setVisibility(View.GONE);
            viewHolder.mTvRank.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvRank, View.VISIBLE);
            // Ranks below the top three show position plus one, e.g. position 3 shows "4".
            viewHolder.mTvRank.setText(String.valueOf(position + 1));
        }
        //命理码
        if (entity.getType() == 4) {//愿望墙命理码
            // The numeric master code is turned into a string to choose its icon.
            viewHolder.mIvMasterCode.setImageResource(RankIconMapper.getIconRes(String.valueOf(entity.getMaster_code())));
            // The match button and count appear only for entries that belong to another user and
            // whose view_status is not 1. Both are hidden otherwise, including on recycled rows.
            if (!UserSession.getInstance().isSelfUid(entity.getUser_id()) && entity.getView_status() != 1) {
                viewHolder.mBtnMatch.setVisibility(View.VISIBLE);
                viewHolder.mTvMatchNumber.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvMatchNumber, View.VISIBLE);
                viewHolder.mTvMatchNumber.setText(String.valueOf(entity.getMatch_number()));
            } else {
                viewHolder.mBtnMatch.setVisibility(View.GONE);
                viewHolder.mTvMatchNumber.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvMatchNumber, View.GONE);
            }
            // A new listener is set on every bind, so a recycled row reports the entity it
            // currently shows.
            viewHolder.mBtnMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The type is checked again at click time, before the user id is reported.
                    if (entity.getType() != 4) {
                        return;
                    }
                    if (null != listener) {
                        listener.onMatch(entity.getUser_id());
                    }
                }
            });
            viewHolder.mLlMasterCodeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mLlMasterCodeLayout, View.VISIBLE);
        } else {//愿望墙普通心愿
            viewHolder.mLlMasterCodeLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mLlMasterCodeLayout, View.GONE);
        }
        //头像和名字
        setTruncatedText(viewHolder.mTvName, entity.getNickname(), 4);
        // Uses the Context captured in onCreateViewHolder.
        ImageLoadUtil.displayCircleImage(context, entity.getAvatar(), viewHolder.mIvAvatar);
        viewHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Entries with view_status 1 do not open the avatar menu, which matches how the
                // match button is hidden for them.
                if (entity.getView_status() == 1) {
                    return;
                }
                PopViewUtil.showPopMenu(context, entity.getUser_id(),
                        R.layout.pop_menu_avatar, viewHolder.mIvAvatar,popMenuCallback);
            }
        });
        //星星和数量
        viewHolder.mIvStar.setSelected(true);
        // The star count shows the entity's value field. The star icon itself is always drawn
        // selected here.
        viewHolder.mTvStarCount.setText(String.valueOf(entity.getValue()));
        //祝福语
        if (!TextUtils.isEmpty(entity.getBlessing_words())) {
            viewHolder.mTvWords.setText(entity.getBlessing_words());
            viewHolder.mTvWords.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvWords, View.VISIBLE);
        } else {
            // Empty or null blessing words hide the line entirely instead of showing blank text.
            viewHolder.mTvWords.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.mTvWords, View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured on every holder creation so that binding and click handlers have a Context.
        context = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blessing, parent, false));
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_rank)
        ImageView mIvRank;//排名图标
        @Bind(R.id.tv_rank)
        TextView mTvRank;//排名
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;//头像
        @Bind(R.id.tv_nickname)
        TextView mTvName;//昵称名称
        @Bind(R.id.ll_master_code_layout)
        LinearLayout mLlMasterCodeLayout;//命理码布局
        @Bind(R.id.iv_master_code)
        ImageView mIvMasterCode;//命理码
        @Bind(R.id.btn_match)
        ImageView mBtnMatch;//匹配按钮
        @Bind(R.id.tv_match_number)
        TextView mTvMatchNumber;//匹配次数
        @Bind(R.id.iv_star)
        ImageView mIvStar;//星星
        @Bind(R.id.tv_star_count)
        TextView mTvStarCount;//星星数量
        @Bind(R.id.tv_words)
        TextView mTvWords;//祝福语

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView once, so binding can reuse them for each
            // entity.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the user id when a type-4 entry's match button is clicked. It may be null.
     */
    OnMatchListener listener;

    /**
     * Finds the first entry whose user id equals userId, adds one to its match_number, and redraws
     * only that row. For example, a count of 3 becomes 4. If no entry matches, nothing changes.
     */
    public void incrementMatchNumber(String userId) {
        for (int i = 0; i < blessings.size(); i++) {
            if (blessings.get(i).getUser_id().equals(userId)) {
                blessings.get(i).setMatch_number(blessings.get(i).getMatch_number() + 1);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public interface OnMatchListener {
        void onMatch(String userId);
    }

    /**
     * Adds entries after the existing ones without clearing them, so the new rows continue the
     * rank numbering. The whole list is redrawn.
     */
    public void appendAll(List<WishingEntity> list) {
        blessings.addAll(list);
        notifyDataSetChanged();
    }
}
