/*
 * Lists KLMarriageCode entries in a RecyclerView, one row per entry showing its code, state and
 * summary. Callers push data through replaceItems, which swaps the whole backing list and
 * refreshes every row. Binding then reads each row by its position in that list.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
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
import com.seldania.pi.feature.knowledge.bean.KLMarriageCode;

import java.util.ArrayList;
import java.util.List;

public class KLMarriageCodeAdapter extends RecyclerView.Adapter {
    Context context;

    private List<KLMarriageCode> items = new ArrayList<>();

    /**
     * Copies the entries into the adapter's own list, so later additions or removals on the
     * caller's list are not seen; the argument must not be null.
     */
    public void replaceItems(List<KLMarriageCode> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final KLMarriageCode item = items.get(position);
        // String.valueOf hands setText text, so it never gets a bare int that it would read as a
        // string resource id.
        viewHolder.codeTv.setText(String.valueOf(item.getMarriage_code()));
        viewHolder.stateTv.setText(item.getPerfect_state());
        viewHolder.details.setText(item.getSummary());

        // The row listener only reports the click to the VdsAgent tracker.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing parent with attachToRoot false gives the row RecyclerView layout params without
        // attaching it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.kl_item_marriage_code, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvCode)
        TextView codeTv;
        @Bind(R.id.tvState)
        TextView stateTv;
        @Bind(R.id.tvDetails)
        TextView details;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
