/*
 * Shows a list of TarotLabel entries as single-choice tags in a RecyclerView. addAll replaces the
 * list and redraws it. onCreateViewHolder inflates each row and sizes its text view to a fifth of
 * the usable screen width. onBindViewHolder styles each row from its label's selected flag and
 * sets a click handler. A click marks only that position as selected in the shared labels list,
 * redraws every row and then passes the label to the listener.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.pi.net.R;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TagItemAdapter extends RecyclerView.Adapter<TagItemAdapter.ViewHolder> {

    List<TarotLabel> labels = new ArrayList<>();
    Context context;
    /**
     * Only a starting value; each onCreateViewHolder call overwrites it with the computed width.
     */
    int itemWidth = 120;

    OnTagSelectListener listener;

    public TagItemAdapter(OnTagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final TarotLabel label = labels.get(position);
        if (label.isSelected()) {
            viewHolder.mTvTag.setSelected(true);
            viewHolder.mTvTag.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.mTvTag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.mTvTag.setSelected(false);
            viewHolder.mTvTag.setTextColor(Color.parseColor("#171E48"));
            viewHolder.mTvTag.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewHolder.mTvTag.setText(label.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, a click neither changes the selection nor redraws.
                if (listener != null) {
                    // Selection is keyed by the position captured at bind time, so after the loop
                    // exactly one label is selected, or none if that position is no longer in the
                    // list.
                    for(int i = 0; i < labels.size(); i++) {
                        labels.get(i).setSelected(i == position);
                    }
                    // A full redraw is needed because the row that was selected before, possibly
                    // off in another position, must lose its bold white style.
                    notifyDataSetChanged();
                    listener.onTagSelected(label);
                }
            }
        });
    }

    public interface OnTagSelectListener {
        void onTagSelected(TarotLabel label);
    }

    public void addAll(List<TarotLabel> list) {
        // Replaces rather than appends, so an empty list clears all tags.
        labels.clear();
        labels.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tag_flow, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // five tags per row: screen width minus the gaps and side paddings, split evenly
        int margin = ScreenUtil.dip2px(context, 11) * 4 + ScreenUtil.dip2px(context, 14) * 2;
        int width = ScreenUtil.getScreenWidth(context);
        // For example, with 1 dp = 3 px the margin is 33*4 + 42*2 = 216 px, and a 1080 px screen
        // gives (1080 - 216) / 5 = 172 px, the integer division dropping the remainder.
        itemWidth = (width - margin) / 5;
        // The cast requires the tag view's parent in item_tag_flow to be a FrameLayout; any other
        // parent type would throw here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.mTvTag.getLayoutParams();
        layoutParams.width = itemWidth;
        viewHolder.mTvTag.setLayoutParams(layoutParams);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag)
        TextView mTvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
