/*
 * Supplies a one-row block for a vlayout DelegateAdapter that shows a fixed title string. The
 * LayoutHelper and the title both come in through the constructor. vlayout asks for the helper to
 * place the block, and each bind writes the title into the row's TextView.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

public class KLMainCodeTitleAdapter extends DelegateAdapter.Adapter<KLMainCodeTitleAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;

    String title;

    public KLMainCodeTitleAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText(title);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with a null root drops the layout's own root params, so full width and
        // wrap-content height are set explicitly before the row is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.kl_item_main_code_title, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, so onBindViewHolder only ever sees position 0.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvTitle)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
