/*
 * Shows a ranked list of match-history entries in a RecyclerView, giving positions 0 to 2 a card
 * layout and every later position a row with its rank number. setItems replaces the adapter's own
 * list and addItems appends to it, and each is followed by a full refresh. getItemViewType picks
 * the layout by position, onCreateViewHolder inflates it and captures the Context, and
 * onBindViewHolder routes to a bind method by holder class. Both bind methods fill in similarity,
 * label, avatar, name with a sex icon and master code, and make the row open
 * RelationMatchResult2Activity with the item as JSON.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;

public class FamousMatchRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are copied in by setItems and addItems, so later edits to the caller's list show
     * only after it is passed in again.
     */
    ArrayList<MatchHistoryItemEntity> items = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and read by the bind methods and click listeners, so it is null
     * until the first holder has been created.
     */
    Context                           context;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder, which treats any
     * value other than STATUS_TOP as the rank row.
     */
    private static final int STATUS_TOP = 0;
    private static final int STATUS_OTHER = 1;

    /**
     * Clears before copying, so passing an empty list empties the view.
     */
    public void setItems(ArrayList<MatchHistoryItemEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class, which follows getItemViewType, so positions below 3 reach
        // bindTop3Holder.
        if (holder instanceof Top3ViewHolder) {
            bindTop3Holder(((Top3ViewHolder) holder), position);
        } else if (holder instanceof OtherViewHolder) {
            bindOtherHolder((OtherViewHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == STATUS_TOP) {
            return new Top3ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_famous_match_rank_top3, parent, false));
        } else {
            return new OtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_famous_match_rank_other, parent, false));
        }
    }

    /**
     * Fills a top-three card; pos indexes straight into items.
     */
    private void bindTop3Holder(Top3ViewHolder holder, int pos) {
        final MatchHistoryItemEntity item = items.get(pos);

        // Picks the last card in the top block for the drawable background: with 1 item that is
        // position 0, with 2 it is position 1, and with 3 or more it is position 2. So with 5
        // items, positions 0 and 1 get the flat colour. Both branches set a background because a
        // recycled holder keeps its previous one.
        if ((getItemCount() == 1 && pos == 0) || (getItemCount() == 2 && pos == 1) || (getItemCount() >= 3 && pos == 2)) {
            holder.mLayoutContainer.setBackgroundResource(R.drawable.bg_famous_match_rank_layout_container);
        } else {
            holder.mLayoutContainer.setBackgroundColor(Color.parseColor("#FAF0E9"));
        }

        holder.mTvHePaiDu.setText("相似度");
        holder.mTvHp.setText(item.getSimilarity_v1() + "%");

        //set image
        final String relation_description_or_helpful_person_url = item.getRelation_description_or_helpful_person_url();
        //根据是否有助人图标，调整是否从服务器端取图片
        if (TextUtils.isEmpty(relation_description_or_helpful_person_url)) {
            // Both branches set the visibility of both views, since a recycled holder still shows
            // whatever the last item left; VdsAgent is told of each change to the text view.
            holder.mIvLabel.setVisibility(View.GONE);
            holder.mTvLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvLabel, View.VISIBLE);
            holder.mTvLabel.setText(item.getRelation_description());
        } else {
            holder.mIvLabel.setVisibility(View.VISIBLE);
            ImageLoadUtil.displaySimpleImage(context, relation_description_or_helpful_person_url, holder.mIvLabel);
            holder.mTvLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvLabel, View.GONE);
        }

        //加载头像
        String sp_avatar = item.getRanking_people_avatar_url();
        if (TextUtils.isEmpty(sp_avatar)) {//如果url为空，则根据大师码和性别加载本地头像
            sp_avatar = XYConfigUtil.getInstance().getMasterCodeAvatar(item.getRanking_people_master_code(), item.getRanking_people_sex());
        }
        ImageLoadUtil.displayFamousAvatar(context, sp_avatar, holder.mIvAvatar);
        holder.mTvNickname.setText(item.getRanking_people_name());
        int imgId = R.drawable.ic_search_friend_sex_male;
        // Only a sex value of 2 picks the female icon; any other value gets the male icon.
        if (item.getRanking_people_sex() == 2) {
            imgId = R.drawable.ic_search_friend_sex_female;
        }
        Drawable drawable = App.getInstance().getResources().getDrawable(imgId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTvNickname.setCompoundDrawables(null, null, drawable, null);
        holder.mTvMasterCode.setText(String.format(context.getString(R.string.profile_master_code), String.valueOf(item.getRanking_people_master_code())));
        // A new listener is set on every bind and captures this item, so a recycled row opens the
        // entry it currently shows. The item is serialized with fastjson and passed with the fixed
        // arguments "relation" and 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RelationMatchResult2Activity.start(context, JSON.toJSONString(item), "relation", 1);
            }
        });
    }


    /**
     * Fills a rank row the same way as bindTop3Holder, except for the rank number and where the
     * label image URL comes from.
     */
    private void bindOtherHolder(OtherViewHolder holder, int pos) {
        final MatchHistoryItemEntity item = items.get(pos);

        //set top num
        holder.mTvTopNum.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mTvTopNum, View.VISIBLE);
        // The rank number is orange when the row's master code equals the current user's and black
        // otherwise. It shows pos + 1, so position 3 reads 4.
        holder.mTvTopNum.setTextColor(Color.parseColor(isNotSelf(item) ? "#000000" : "#F5A623"));
        holder.mTvTopNum.setText(String.valueOf(pos + 1));

        holder.mTvHePaiDu.setText("相似度");
        holder.mTvHp.setText(item.getSimilarity_v1() + "%");

        //set image
        final String helpful_person_url = item.getRecord_info().getHelpful_person_url();
        //根据是否有助人图标，调整是否从服务器端取图片
        if (TextUtils.isEmpty(helpful_person_url)) {
            // The URL here comes from getRecord_info(), not from the field the top three use, so
            // every item past position 2 needs a non-null record info or binding throws.
            holder.mIvLabel.setVisibility(View.GONE);
            holder.mTvLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvLabel, View.VISIBLE);
            holder.mTvLabel.setText(item.getRelation_description());
        } else {
            holder.mIvLabel.setVisibility(View.VISIBLE);
            ImageLoadUtil.displaySimpleImage(context, helpful_person_url, holder.mIvLabel);
            holder.mTvLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvLabel, View.GONE);
        }
        //加载头像
        String sp_avatar = item.getRanking_people_avatar_url();
        if (TextUtils.isEmpty(sp_avatar)) {//如果url为空，则根据大师码和性别加载本地头像
            sp_avatar = XYConfigUtil.getInstance().getMasterCodeAvatar(item.getRanking_people_master_code(), item.getRanking_people_sex());
        }
        ImageLoadUtil.displayFamousAvatar(context, sp_avatar, holder.mIvAvatar);
        holder.mTvNickname.setText(item.getRanking_people_name());
        int imgId = R.drawable.ic_search_friend_sex_male;
        if (item.getRanking_people_sex() == 2) {
            imgId = R.drawable.ic_search_friend_sex_female;
        }
        Drawable drawable = App.getInstance().getResources().getDrawable(imgId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTvNickname.setCompoundDrawables(null, null, drawable, null);
        holder.mTvMasterCode.setText(String.format(context.getString(R.string.profile_master_code), String.valueOf(item.getRanking_people_master_code())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RelationMatchResult2Activity.start(context, JSON.toJSONString(item), "relation", 1);
            }
        });
    }

    /**
     * True when the row's master code differs from the one on UserSession's self record, which
     * must be present whenever a rank row is bound.
     */
    private boolean isNotSelf(MatchHistoryItemEntity item) {
        return item.getRanking_people_master_code() != UserSession.getInstance().getSelf().getMaster_code();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use the card layout; position 3 onward uses the numbered row.
        if (position < 3) {
            return STATUS_TOP;
        } else {
            return STATUS_OTHER;
        }
    }

    /**
     * 前三名的样式
     */
    class Top3ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_container)
        ConstraintLayout    mLayoutContainer;
        @Bind(R.id.iv_top_bg)
        ImageView           mIvTopBg;
        @Bind(R.id.iv_avatar)
        RoundedImageView    mIvAvatar;
        @Bind(R.id.tv_nickname)
        TextView            mTvNickname;
        @Bind(R.id.tv_master_code)
        TextView            mTvMasterCode;
        @Bind(R.id.tv_hepaidu)
        TextView            mTvHePaiDu;
        @Bind(R.id.tv_hp)
        TextView            mTvHp;
        @Bind(R.id.iv_label)
        ImageView           mIvLabel;
        @Bind(R.id.tv_label)
        TextView            mTvLabel;

        public Top3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row for positions 3 and up; unlike Top3ViewHolder it adds the rank number view and has no
     * container or top background.
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        RoundedImageView     mIvAvatar;
        @Bind(R.id.tv_top_num)
        TextView             mTvTopNum;
        @Bind(R.id.tv_nickname)
        TextView             mTvNickname;
        @Bind(R.id.tv_master_code)
        TextView             mTvMasterCode;
        @Bind(R.id.tv_hepaidu)
        TextView             mTvHePaiDu;
        @Bind(R.id.tv_hp)
        TextView             mTvHp;
        @Bind(R.id.iv_label)
        ImageView            mIvLabel;
        @Bind(R.id.tv_label)
        TextView             mTvLabel;

        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Appends without clearing and refreshes the whole list. If fewer than 3 entries were present,
     * some appended ones land in the top-three positions and take the card layout.
     */
    public void addItems(ArrayList<MatchHistoryItemEntity> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
