/*
 * Shows a fixed three-row ranking, one row per place, from a list supplied through replaceList.
 * The place icon, first-place tag, content visibility and divider of each row depend only on its
 * position. The avatar, name, master code and distance come from the list entry at that position.
 * Positions with no entry get a placeholder with a disabled gray match button. Taps on the avatar
 * and match button go to the OnActionListener as onSubmit and onSearch, with the entry's id as a
 * string.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class FamousRankChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnActionListener listener;
    Context context;

    List<FamousBaseInfo> famousList;
    /**
     * Chooses the first-place tag icon; the constructor always overwrites this default of 1.
     */
    int rankType = 1;

    public FamousRankChildAdapter(int rankType, OnActionListener listener) {
        this.rankType = rankType;
        this.famousList = new ArrayList<>();
        this.listener = listener;
    }

    // Picks the tag icon shown on the first place for the given rank type
    private void setRankIcon(int rankType, ImageView imageView) {
        // Values 1 to 4 each have their own icon; anything else, such as 0 or 5, gets the default
        // icon.
        switch (rankType) {
            case 1:
                imageView.setImageResource(R.drawable.ic_famous_rank_child_type_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_famous_rank_child_type_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_famous_rank_child_type_3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_famous_rank_child_type_4);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_famous_rank_child_type_default);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InnerViewHolder holder = (InnerViewHolder) viewHolder;

        // Each branch sets every position-dependent view, so a recycled holder never keeps the
        // look of a previous position. Position 0 hides the content text and shows the tag, and 1
        // shows the text. The last branch, reached only by 2 because there are three rows, also
        // hides the divider.
        if(i == 0) {
            holder.mIvTop.setImageResource(R.drawable.ic_famous_rank_child_top_first);
            holder.mTvContent.setVisibility(View.GONE);
            // Each visibility change is followed by a call to VdsAgent with the same view and
            // value.
            VdsAgent.onSetViewVisibility(holder.mTvContent, View.GONE);
            holder.mIvTop1Tag.setVisibility(View.VISIBLE);
            setRankIcon(rankType, holder.mIvTop1Tag);
            holder.mViewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mViewLine, View.VISIBLE);
        } else if(i == 1) {
            holder.mIvTop.setImageResource(R.drawable.ic_famous_rank_child_top_second);
            holder.mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvContent, View.VISIBLE);
            holder.mIvTop1Tag.setVisibility(View.GONE);
            holder.mViewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mViewLine, View.VISIBLE);
        } else {
            holder.mIvTop.setImageResource(R.drawable.ic_famous_rank_child_top_third);
            holder.mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mTvContent, View.VISIBLE);
            holder.mIvTop1Tag.setVisibility(View.GONE);
            holder.mViewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mViewLine, View.GONE);
        }

        FamousBaseInfo info = null;

        // A list shorter than three leaves the later positions without an entry. A list of one,
        // for example, gives placeholders at positions 1 and 2.
        if(famousList.size() > i) {
            info = famousList.get(i);
        }

        // The placeholder clears the text, avatar and avatar click handler and shows a disabled
        // gray match button. Positions 1 and 2 still show their label, with a distance of 0.
        if(info == null) {
            holder.mIvGoMatch.setEnabled(false);
            holder.mIvGoMatch.setImageResource(R.drawable.famous_icon_go_match_right_gray);
            if(i == 1) {
                holder.mTvContent.setText("距离榜一 0");
            } else if(i == 2) {
                holder.mTvContent.setText("距离榜二 0");
            } else {
                holder.mTvContent.setText("");
            }
            holder.mTvMasterCode.setText("");
            holder.mTvNickname.setText("");
            holder.mIvAvatar.setImageDrawable(null);
            holder.mIvAvatar.setOnClickListener(null);
            return;
        }

        // Held in a final local so the anonymous click handlers below can capture it.
        final int celebrityInfoId = info.getCelebrity_info_id();
        ImageLoadUtil.displayFamousAvatar(context, info.getAvatar_url(), holder.mIvAvatar);
        holder.mTvNickname.setText(info.getCelebrity_name());
        holder.mTvMasterCode.setText(info.getMaster_code() + "号人");

        if(i == 1) {
            // With a distance of 12, the second row reads "距离榜一 12". Position 0 gets empty text,
            // which its branch above has hidden anyway.
            holder.mTvContent.setText("距离榜一 " + info.getDistance());
        } else if(i == 2) {
            holder.mTvContent.setText("距离榜二 " + info.getDistance());
        } else {
            holder.mTvContent.setText("");
        }

        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(listener != null) {
                    listener.onSubmit("" + celebrityInfoId);
                }
            }
        });

        // Enabled and recolored explicitly because a recycled holder may arrive in the disabled
        // placeholder state.
        holder.mIvGoMatch.setEnabled(true);
        holder.mIvGoMatch.setImageResource(R.drawable.famous_icon_go_match_right_orange);
        holder.mIvGoMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(listener != null) {
                    listener.onSearch("" + celebrityInfoId);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // Inflating against the parent with attachToRoot false keeps the row layout's own layout
        // params.
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_famous_rank, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Always three rows whatever the list size, so an empty list still shows three
        // placeholders.
        return 3;
    }

    /**
     * The list must not be null. Its elements are copied in, and then all three rows are rebound.
     */
    public void replaceList(List<FamousBaseInfo> list) {
        this.famousList.clear();
        this.famousList.addAll(list);

        notifyDataSetChanged();
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_top)
        ImageView mIvTop;

        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;

        @Bind(R.id.tv_nickname)
        TextView mTvNickname;

        @Bind(R.id.tv_master_code)
        TextView mTvMasterCode;

        @Bind(R.id.tv_content)
        TextView mTvContent;

        @Bind(R.id.iv_top_1_tag)
        ImageView mIvTop1Tag;

        @Bind(R.id.iv_go_match)
        ImageView mIvGoMatch;
        
        @Bind(R.id.view_line)
        View mViewLine;

        public InnerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
