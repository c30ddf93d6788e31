/*
 * Shows one shared match record from the other person's side: name, avatar, master code
 * description, match percentage, and a relation image or text. A tap opens
 * RelationMatchResult2Activity with the whole record serialized to JSON. A long press starts the
 * delete flow through ShareItemLongClickListener, ShareOperateDialogCallback and
 * ShareDeleteConfirmCallback, which read this holder's fragmentManager and listener.
 * onCreateViewHolder stores the Context used for images and for starting the activity, so binding
 * relies on a row having been created first.
 */
package com.seldania.pi.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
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
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.app.App;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.util.glide.ImageLoadUtil;


public class MatchShareHistoryHolder extends ItemViewHolder<MatchHistoryItemEntity, MatchShareHistoryHolder.InnerViewHolder> {

    /**
     * listener may be null; ShareDeleteConfirmCallback skips forwarding in that case.
     * fragmentManager shows the long-press dialogs.
     */
    FriendCallback listener;
    Context context;

    FragmentManager fragmentManager;

    public MatchShareHistoryHolder(Activity activity, FragmentManager fragmentManager, FriendCallback callback) {
        this.fragmentManager = fragmentManager;
        this.listener = callback;
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder holder, int position, final MatchHistoryItemEntity entity) {


        holder.mTvName.setText(entity.getSecond_people_name()); //对方的名字
        // Unlike the added-history row, this row computes no fallback avatar, so the stored URL
        // goes straight through ensureHttpPrefix to the loader.
        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(entity.getSecond_people_avatar_url()), holder.mIvAvatar);
        holder.mTvMasterCode.setText(entity.getSecond_master_code_description());
        // The format string comes from the application instance, not the row context. A percent
        // sign is appended to the match value, so a value of 72 fills the placeholder with "72%".
        // getRecord_info() must not be null.
        holder.mTvSimilarity.setText(String.format(App.getInstance().getString(R.string.format_friends_mate_tips), entity.getRecord_info().getMatch_value() + "%"));

        // Both branches set both views because a recycled row may keep the previous state.
        // VdsAgent is notified only of the text view's visibility changes.
        if (!TextUtils.isEmpty(entity.getHelpful_person_url())) {
            holder.mIvGr.setVisibility(View.VISIBLE);
            holder.mTvGRText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvGRText, View.GONE);
            ImageLoadUtil.displaySimpleImage(context, entity.getHelpful_person_url(), holder.mIvGr);
        } else {
            holder.mIvGr.setVisibility(View.GONE);
            holder.mTvGRText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvGRText, View.VISIBLE);
            holder.mTvGRText.setText(entity.getRelation_description());
        }

        // The anonymous listener captures the final entity, so each bind points the tap at the
        // current record. VdsAgent.onClick reports the click before the activity starts with the
        // entity's JSON, the type "relation" and the value 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                RelationMatchResult2Activity.start(context, JSON.toJSONString(entity), "relation", 1);
            }
        });
        // Each bind installs a fresh long-press listener for the same record the tap opens.
        holder.itemView.setOnLongClickListener(new ShareItemLongClickListener(this, holder, entity));

    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_share_view, parent, false);
        // 获取上下文
        context = view.getContext();

        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivAvatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tvName)
        TextView mTvName;
        @Bind(R.id.tvMasterCode)
        TextView mTvMasterCode;
        @Bind(R.id.tvSimilarity)
        TextView mTvSimilarity;
        @Bind(R.id.ivGr)
        ImageView mIvGr;
        @Bind(R.id.tvGRText)
        TextView mTvGRText;
        @Bind(R.id.itemLayout)
        ViewGroup mItemLayout;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
