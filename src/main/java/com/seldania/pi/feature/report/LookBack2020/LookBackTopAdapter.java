/*
 * Supplies the single top row of the look-back list to a vlayout DelegateAdapter. The caller
 * provides the layout helper, which is handed back whenever the delegate asks for it. Each bind
 * writes the same fixed two-line title, so the row never depends on loaded data.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

public class LookBackTopAdapter extends DelegateAdapter.Adapter<LookBackTopAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public LookBackTopAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText("了解过去走什么数字\n" +
                "才能够更好地把握如何将过去的优势带入未来的运势！");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is taken from the parent when the first holder is created, and it is null until
        // then.
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lookback2020_top, null));

        return holder;
    }

    @Override
    public int getItemCount() {
        // One row only, and the activity relies on this row sitting at list position 0.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
