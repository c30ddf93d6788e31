/*
 * Shows overview sections of GateData in a RecyclerView. Each section has a title, a subtitle, a
 * description and a title bar whose background depends on the entry's type. The list changes only
 * through setData or clear, and both refresh every row. Binding sets the top padding and divider
 * visibility from the row's position as well as from its data.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.feature.humanMap.bean.GateData;

import java.util.ArrayList;
import java.util.List;

public class HumanOverviewAdapter extends RecyclerView.Adapter<HumanOverviewAdapter.InnerViewHolder> {
    Context context;
    List<GateData> items = new ArrayList<>();


    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position) {
        // Padding is set before the null check, so even a null entry's row gets it. The first row
        // gets the smaller dp10 gap and every later row gets dp25, with the sides and bottom set
        // to zero.
        holder.itemView.setPadding(0, position == 0 ? holder.dp10 : holder.dp25, 0, 0);
        GateData item = items.get(position);
        // A null entry returns here and keeps the text, background and divider from whatever row
        // the holder showed before.
        if (item == null) {
            return;
        }
        // Null or empty fields are cleared, so a recycled row shows no text from an earlier
        // section.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getTitle_description())) {
            holder.tvTitleDes.setText(item.getTitle_description());
        } else {
            holder.tvTitleDes.setText("");
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.tvDescription.setText(item.getDescription());
        } else {
            holder.tvDescription.setText("");
        }
        // Types 1 to 8 each pick their own drawable, and any other value, such as 0 or 9, gets the
        // default background. Every branch sets a background, so a recycled holder never keeps a
        // previous type's shape.
        switch (item.getType()) {
            case 1:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_1);
                break;
            case 2:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_2);
                break;
            case 3:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_3);
                break;
            case 4:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_4);
                break;
            case 5:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_5);
                break;
            case 6:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_6);
                break;
            case 7:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.shape_human_type_7);
                break;
            case 8:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.bg_human_overview_ll_title_layout_8);
                break;
            default:
                holder.mLlTitleLayout.setBackgroundResource(R.drawable.bg_human_overview_ll_title_layout_default);
                break;

        }
        View viewLine = holder.viewLine;
        // Only the last row hides its divider, and the divider keeps its space. With 4 items,
        // position 3 gets INVISIBLE.
        int visibility = position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE;
        viewLine.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewLine, visibility);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_human_overview, parent, false));
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView   tvTitle;
        @Bind(R.id.tv_titleDes)
        TextView   tvTitleDes;
        @Bind(R.id.tv_description)
        TextView   tvDescription;
        @Bind(R.id.view_line)
        View       viewLine;
        @Bind(R.id.ll_title_layout)
        LinearLayout mLlTitleLayout;

        /**
         * ButterKnife fills these pixel sizes when the holder is bound, and onBindViewHolder reads
         * them for the top padding.
         */
        @BindDimen(R.dimen.dp_25)int dp25;
        @BindDimen(R.dimen.dp_10)int dp10;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the list and refreshes, so getItemCount drops to 0 and no row is bound.
     */
    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Entries are copied into the adapter's own list. A null argument fails at addAll after the
     * old entries have already been cleared.
     */
    public void setData(List<GateData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
