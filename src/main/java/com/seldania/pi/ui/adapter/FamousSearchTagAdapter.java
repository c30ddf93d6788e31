/*
 * Shows a list of search tags in which at most one is selected after a click. A click marks only
 * the clicked tag as selected, redraws the list and reports the tag to the listener. The selected
 * flag on each FamousTag decides how the row looks.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.FamousTag;

import java.util.ArrayList;
import java.util.List;

public class FamousSearchTagAdapter extends RecyclerView.Adapter<FamousSearchTagAdapter.ViewHolder> {
    /**
     * The adapter's own list; addAll replaces its contents. Clicks change the selected flags on
     * the tag objects it holds.
     */
    List<FamousTag> tags = new ArrayList<>();
    Context context;
    OnTagSelectListener listener;

    public FamousSearchTagAdapter(OnTagSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FamousTag tag = tags.get(position);
        // The selected state and white text mark the chosen tag; other tags get the blue text.
        if (tag.selected) {
            holder.mTvTag.setSelected(true);
            holder.mTvTag.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvTag.setSelected(false);
            holder.mTvTag.setTextColor(Color.parseColor("#6B90FF"));
        }
        holder.mTvTag.setText(tag.name);
        // A new listener is set on each bind, so it always holds this row's current position and
        // tag.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a null listener a click changes nothing, not even the selection.
                if (listener != null) {
                    for (int i = 0; i < tags.size(); i++) {
                        // Exactly the clicked index becomes selected and every other tag is
                        // cleared. Clicking tag 2 of 4 leaves only tags[2].selected true.
                        tags.get(i).selected = i == position;
                    }
                    notifyDataSetChanged();
                    listener.onTagSelected(tag);
                }
            }
        });
    }
    /**
     * Replaces the tags rather than adding to them, and redraws the list.
     */
    public void addAll(List<FamousTag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag)
        TextView mTvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTagSelectListener {
        void onTagSelected(FamousTag tag);
    }
}
