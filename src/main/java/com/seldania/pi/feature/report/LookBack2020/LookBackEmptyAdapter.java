/*
 * Supplies one fixed placeholder row to a vlayout DelegateAdapter, using the layout helper the
 * caller passes in. Each holder inflates the row and gives its inner empty view the configured top
 * padding, so whoever builds the adapter sets the gap above it. Binding changes nothing.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

public class LookBackEmptyAdapter extends DelegateAdapter.Adapter<LookBackEmptyAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    int paddingTop = 0;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public LookBackEmptyAdapter(LayoutHelper layoutHelper, int paddingTop) {
        this.layoutHelper = layoutHelper;
        this.paddingTop = paddingTop;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, inflate drops the layout parameters declared on the item's root in
        // XML.
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lookback_empty, null));
        // Only the top padding is set. Left, right and bottom become 0, overriding any padding
        // from the layout.
        holder.mEmptyView.setPadding(0 , paddingTop, 0, 0);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever data exists.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.empty_view)
        View mEmptyView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
