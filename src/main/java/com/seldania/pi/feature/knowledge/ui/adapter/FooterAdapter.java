/*
 * Supplies one fixed footer row to a vlayout DelegateAdapter. getItemCount always reports a single
 * item, and onCreateViewHolder inflates item_kl_footer stretched to the parent's width.
 * onBindViewHolder is empty because the row carries no data. The LayoutHelper given to the
 * constructor is returned unchanged from onCreateLayoutHelper, so the caller decides how the
 * DelegateAdapter places the footer.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

public class FooterAdapter extends DelegateAdapter.Adapter<FooterAdapter.FooterViewHolder> {

    /**
     * Set from the parent each time onCreateViewHolder runs; it stays null until the first holder
     * is created.
     */
    Context mContext;

    LayoutHelper layoutHelper;

    public FooterAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return layoutHelper;
    }

    @Override
    public FooterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        View view =
                LayoutInflater.from(mContext).inflate(R.layout.item_kl_footer, null);
        // The view was inflated without a parent, so it needs layout params set by hand.
        // MATCH_PARENT makes the footer span the list's width, and WRAP_CONTENT lets the layout
        // set its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FooterViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            // Binds any ButterKnife-annotated members of this holder to itemView; this holder
            // declares none.
            ButterKnife.bind(this, itemView);
        }
    }
}
