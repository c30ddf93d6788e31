/*
 * Shows one match-history record that pairs two people: both names and avatars, the match
 * percentage, and either a relation image or a relation text. onCreateViewHolder inflates the row
 * and stores its Context in a field that onBindViewHolder later uses for images and strings, so
 * creation must come before binding. Each bind installs an AddItemLongClickListener. That
 * listener, AddOperateDialogCallback and AddDeleteConfirmCallback read this holder's
 * fragmentManager and listener to show dialogs and report the chosen record's id.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;


public class MatchAddHistoryHolder extends ItemViewHolder<MatchHistoryItemEntity, MatchAddHistoryHolder.InnerViewHolder> {

    /**
     * listener may be null, and AddDeleteConfirmCallback checks for that before forwarding an id.
     * fragmentManager shows every dialog in the long-press flow.
     */
    FriendCallback listener;
    Context context;

    FragmentManager fragmentManager;

    /**
     * The activity is not stored. The field holds an ordinary reference to the FragmentManager
     * for the holder's lifetime.
     */
    public MatchAddHistoryHolder(Activity activity, FragmentManager fragmentManager, FriendCallback callback) {
        this.fragmentManager = fragmentManager;
        this.listener = callback;
    }

    @Override
    public void onBindViewHolder(final InnerViewHolder holder, int position, final MatchHistoryItemEntity item) {


        holder.mTvLeftName.setText(item.getFirst_people_name());
        String url;
        // A missing avatar URL is replaced by one derived from the person's master code and sex.
        // It is written back into the item, so later binds of the same item skip the lookup. The
        // second person is handled the same way below.
        if (TextUtils.isEmpty(item.getFirst_people_avatar_url())) {
            url = XYConfigUtil.getInstance().getMasterCodeAvatar(item.getFirst_people_master_code(), item.getFirst_people_sex());
            item.setFirst_people_avatar_url(url);
        }
        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(item.getFirst_people_avatar_url()), holder.mIvLeftAvatar);

        holder.mTvRightName.setText(item.getSecond_people_name());
        if (TextUtils.isEmpty(item.getSecond_people_avatar_url())) {
            url = XYConfigUtil.getInstance().getMasterCodeAvatar(item.getSecond_people_master_code(), item.getSecond_people_sex());
            item.setSecond_people_avatar_url(url);
        }
        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(item.getSecond_people_avatar_url()), holder.mIvRightAvatar);


        //匹配结果tip
        holder.mTvMatchTip.setText(String.format(context.getString(R.string.format_friends_mate_tips), item.getRecord_info().getMatch_value() + "%"));


        // An empty helpful-person URL shows the relation description as text and hides the image.
        // Otherwise the text is hidden and the image is loaded from the URL. Both branches set
        // both views because rows are recycled and may still show the other state. VdsAgent is
        // told of each text-view visibility change.
        if (TextUtils.isEmpty(item.getHelpful_person_url())) {
            holder.mTvGRText.setText(item.getRelation_description());
            holder.mTvGRText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvGRText, View.VISIBLE);
            holder.mIvGr.setVisibility(View.GONE);
        } else {
            holder.mTvGRText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTvGRText, View.GONE);
            //loadGrByUrl
            holder.mIvGr.setVisibility(View.VISIBLE);
            ImageLoadUtil.displaySimpleImage(context, item.getHelpful_person_url(), holder.mIvGr);
        }


        // Each bind creates a new listener for this row's current record. It replaces any listener
        // left from the record the recycled row showed before.
        holder.itemView.setOnLongClickListener(new AddItemLongClickListener(this, holder, item));

    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_history_match_view, parent, false);
        // 获取上下文
        context = view.getContext();

        return new InnerViewHolder(view);
    }

    /**
     * mItemLayout is the view highlighted while the delete dialogs are open.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivLeftAvatar)
        RoundedImageView mIvLeftAvatar;
        @Bind(R.id.tvLeftName)
        TextView mTvLeftName;
        @Bind(R.id.ivRightAvatar)
        RoundedImageView mIvRightAvatar;
        @Bind(R.id.tvRightName)
        TextView mTvRightName;
        @Bind(R.id.tvMatchTip)
        TextView mTvMatchTip;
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
