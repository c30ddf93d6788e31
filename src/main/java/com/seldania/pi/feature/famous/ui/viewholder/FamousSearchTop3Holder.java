/*
 * Renders one of the three top-ranked celebrity rows. The sort value picks a background image, and
 * the name, match count and avatar fill the rest. onCreateViewHolder inflates the row and saves
 * its Context for avatar loading in onBindViewHolder. Avatar clicks send the celebrity info id to
 * the listener's onInput, and the match button sends it to onSelected.
 */
package com.seldania.pi.feature.famous.ui.viewholder;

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
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnTextSelectListener;
import com.seldania.pi.feature.famous.bean.FamousSearchTop3Bean;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class FamousSearchTop3Holder extends ItemViewHolder<FamousSearchTop3Bean, FamousSearchTop3Holder.InnerViewHolder> {

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, FamousSearchTop3Bean bean) {
        // Sort 1 and 2 pick the first and second backgrounds. Every other value, including 3, 0 or
        // 7, gets the third, so a recycled row never keeps a stale background.
        if (bean.getSort() == 1) {
            holder.mIvTopBg.setImageResource(R.drawable.bg_famous_search_top3_first);
        } else if (bean.getSort() == 2) {
            holder.mIvTopBg.setImageResource(R.drawable.bg_famous_search_top3_second);
        } else {
            holder.mIvTopBg.setImageResource(R.drawable.bg_famous_search_top3_third);
        }
        holder.mTvName.setText(bean.getCelebrity_name());
        holder.mTvHot.setText(String.valueOf(bean.getMatch_number()));
        // Uses the Context stored by onCreateViewHolder, which is null if no holder was created
        // through this instance.
        ImageLoadUtil.displayFamousAvatar(context, bean.getAvatar_url(), holder.mIvAvatar);
        // Re-registered on every bind so the captured bean matches the row's current data after
        // recycling.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A null listener turns both clicks into no-ops apart from the analytics call.
                if (listener != null) {
                    listener.onInput(String.valueOf(bean.getCelebrity_info_id()));
                }
            }
        });

        holder.mBtnGoMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Same id as the avatar click, but onSelected rather than onInput, so the
                    // listener can tell the actions apart.
                    listener.onSelected(String.valueOf(bean.getCelebrity_info_id()));
                }
            }
        });
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_famous_search_top3, parent, false);
        // One field serves all rows; each create overwrites it with the parent's Context.
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    Context context;
    OnTextSelectListener listener;

    /**
     * The listener may be null and is never replaced after construction.
     */
    public FamousSearchTop3Holder(OnTextSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Binding happens in the constructor, so all five fields are set before onBindViewHolder first
     * touches them.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_goMatch)
        ImageView    mBtnGoMatch;
        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView     mTvName;
        @Bind(R.id.tv_hot)
        TextView     mTvHot;
        @Bind(R.id.iv_top_bg)
        ImageView    mIvTopBg;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
