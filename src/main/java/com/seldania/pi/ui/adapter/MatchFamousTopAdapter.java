/*
 * Shows a list of FamousBaseInfo entries as rows, each with an avatar, name, code, match count and
 * go-match button, plus plain image cells for entries whose view type is 1. addAll replaces the
 * list and getItemViewType picks the holder kind for each entry. onCreateViewHolder builds either
 * an inflated row or an 80dp-wide image, and onBindViewHolder fills it and routes clicks to the
 * OnActionListener. The context field is captured in onCreateViewHolder and read during binding,
 * so binding relies on a holder having been created first.
 */
package com.seldania.pi.ui.adapter;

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
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchFamousTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * This default is always replaced, since the only constructor assigns this field.
     */
    int goMatchIconRes = R.drawable.ic_match_famous_top_go_match_icon_res;

    public MatchFamousTopAdapter(int goMatchIconRes) {
        this.goMatchIconRes = goMatchIconRes;
    }

    List<FamousBaseInfo> items = new ArrayList<>();

    /**
     * May stay null. Each click handler checks it at click time, so it can be set after binding.
     */
    OnActionListener listener;

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before copying, so old and new entries are never mixed. The elements are copied into
     * the adapter's own list rather than keeping the caller's list.
     */
    public void addAll(List<FamousBaseInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // view type 1 is the trailing "next page" placeholder, 0 a normal item
        if (items.get(position).getViewType() == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder cells only get a click handler that calls onClear, and no entry data is
        // bound to them.
        if (holder instanceof PlaceholderViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onClear();
                    }
                }
            });
            return;
        }
        FamousBaseInfo info = items.get(position);
        // Stops before the cast below, so an entry of view type 1 is never bound as an
        // InnerViewHolder.
        if (info.getViewType() == 1) {
            return;
        }
        InnerViewHolder innerViewHolder = (InnerViewHolder) holder;
        innerViewHolder.mTvName.setText(info.getCelebrity_name());
        innerViewHolder.mTvMasterCode.setText(info.getMaster_code()+"号人");
        // Concatenating with an empty string makes a String, so setText shows the number itself
        // rather than treating an int as a resource id.
        innerViewHolder.mTvHot.setText(info.getMatch_number() + "");
        ImageLoadUtil.displayFamousAvatar(context, info.getAvatar_url(), innerViewHolder.mIvAvatar);
        innerViewHolder.mBtnGoMatch.setImageResource(goMatchIconRes);
        // Avatar taps call onSubmit and go-match taps call onSearch, both with the celebrity id
        // turned into a string. Each handler captures this position's info.
        innerViewHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onSubmit(info.getCelebrity_info_id()+"");
                }
            }
        });
        innerViewHolder.mBtnGoMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null) {
                    listener.onSearch(info.getCelebrity_info_id()+"");
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == 1) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.ic_match_famous_top_image_view);
            // Fixed width of 80dp converted to pixels, with the full height of the parent.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ScreenUtil.dip2px(context, 80.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            return new PlaceholderViewHolder(imageView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_famous_top, parent, false);
        return new InnerViewHolder(view);
    }

    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_hot_2)
        TextView mTvHot;
        @Bind(R.id.tv_master_code)
        TextView mTvMasterCode;
        @Bind(R.id.btn_go_match)
        ImageView mBtnGoMatch;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
