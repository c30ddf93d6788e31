/*
 * Shows one MasterCodeEntity as a row with a title and a description. onCreateViewHolder inflates
 * item_read_mind_detail_code into an InnerViewHolder whose views ButterKnife binds in its
 * constructor. onBindViewHolder casts the item and copies getCodeTitle and getDescription into the
 * two text views.
 */
package com.seldania.pi.ui.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.MasterCodeEntity;

public class ReadMindDetailCodeHolder extends ItemViewHolder {

    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        // Throws ClassCastException if the item is not a MasterCodeEntity or the holder was not
        // created by this class.
        bindCode((InnerViewHolder) holder, position, (MasterCodeEntity) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        return createViewHolder(infalter, parent, type);
    }

    public InnerViewHolder createViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        context = parent.getContext();
        View view = infalter.inflate(R.layout.item_read_mind_detail_code, parent, false);
        return new InnerViewHolder(view);
    }

    public void bindCode(InnerViewHolder holder, int position, MasterCodeEntity entity) {
        // Both texts are overwritten on every bind, which keeps a recycled row from showing a
        // previous entry.
        holder.mTvTitle.setText(entity.getCodeTitle());
        holder.mTvDetail.setText(entity.getDescription());
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {


        /**
         * Package-private so the ViewBinder in this package can assign it during ButterKnife.bind.
         */
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
