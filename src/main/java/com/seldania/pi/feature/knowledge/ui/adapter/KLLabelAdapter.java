/*
 * Shows a row of coloured labels with white text. The constructor takes a text size and a
 * horizontal padding, where 0 for either means the holder's dp10 text size or dp7 padding.
 * onBindViewHolder applies these, builds a rounded background from each label's colour string and
 * insets every item but the first by dp12 on the left.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLLabelSimpleInfo;
import com.seldania.pi.util.CornerUtils;

import java.util.ArrayList;
import java.util.List;

public class KLLabelAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list; setLabels clears, refills and redraws it.
     */
    List<KLLabelSimpleInfo> labels = new ArrayList<>();
    Context context;
    /**
     * 0 means dp10 in pixels; any other value goes to setTextSize(float), which reads it as sp.
     */
    int textSize;
    /**
     * Pixels for the left and right padding of the label text; 0 means dp7.
     */
    int paddingHorizontal;

    public KLLabelAdapter(int textSize, int paddingHorizontal) {
        this.textSize = textSize;
        this.paddingHorizontal = paddingHorizontal;
    }

    public void setLabels(List<KLLabelSimpleInfo> list) {
        labels.clear();
        labels.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The padding default is written back into the field, so after the first bind the adapter
        // keeps that value for all later rows. The text size default is applied in pixels.
        paddingHorizontal = paddingHorizontal == 0 ? holder.dp7 : paddingHorizontal;

        if (textSize == 0) {
            holder.mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.dp10);
        } else {
            holder.mTvLabel.setTextSize(textSize);
        }
        // Vertical padding is always dp2, above and below.
        holder.mTvLabel.setPadding(paddingHorizontal, holder.dp2, paddingHorizontal, holder.dp2);

        KLLabelSimpleInfo label = labels.get(position);
        // The label's colour string becomes the background colour, and the text colour is always
        // white.
        holder.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(label.getColor()), 100));
        holder.mTvLabel.setTextColor(Color.parseColor("#FFFFFF"));
        holder.mTvLabel.setText(label.getLabel());
        // The gap between labels is left padding on the item view: 0 for the first and dp12 for
        // the rest, so the row starts flush.
        holder.itemView.setPadding(position == 0 ? 0 : holder.dp12, 0, 0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_label, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindDimen(R.dimen.dp12)
        int dp12;
        @BindDimen(R.dimen.dp10)
        int dp10;
        @BindDimen(R.dimen.dp2)
        int dp2;
        @BindDimen(R.dimen.dp7)
        int dp7;

        @Bind(R.id.tv_label)
        TextView mTvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
