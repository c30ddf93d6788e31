/*
 * Creates and fills tag cells for a RecyclerView list of TarotLabel items. inflateViewHolder sizes
 * each cell so five fit across the screen and records the context and width on the instance.
 * bindLabel then styles the text by the label's selected flag and shows its name.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.utils.ScreenUtil;

public class TagItemHolder extends ItemViewHolder {

    Context context;
    int itemWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        bindLabel((InnerViewHolder) holder, position, (TarotLabel) data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                      ViewGroup parent, int layoutRes) {
        return inflateViewHolder(inflater, parent, layoutRes);
    }

    public InnerViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent,
                                             int layoutRes) {
        View view = inflater.inflate(R.layout.view_tarot_list_tag_item, parent, false);
        context = view.getContext();
        // Subtracts 14 dp on each side plus four 11 dp gaps; on a 1080 px screen with dip2px
        // scaling by 3, that is 216 px, leaving (1080 - 216) / 5 = 172 px per cell.
        int allPadding = ScreenUtil.dip2px(context, 14) * 2 + ScreenUtil.dip2px(context, 11) * 4;
        itemWidth = (ScreenUtil.getScreenWidth(context) - allPadding) / 5;
        InnerViewHolder holder = new InnerViewHolder(view);
        // The cast requires tv_tag's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) holder.mTvTag.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.mTvTag.setLayoutParams(layoutParams);
        return holder;
    }

    public void bindLabel(InnerViewHolder holder, int position, TarotLabel data) {
        // Both branches set selection, colour and typeface, so a recycled holder never keeps the
        // previous label's style.
        if (data.isSelected()) {
            holder.mTvTag.setSelected(true);
            holder.mTvTag.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.mTvTag.setSelected(false);
            holder.mTvTag.setTextColor(Color.parseColor("#171E48"));
            holder.mTvTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.mTvTag.setText(data.getName());
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
