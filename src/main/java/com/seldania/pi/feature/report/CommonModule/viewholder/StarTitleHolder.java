/*
 * Renders a StarTitleEntity as a row with a title and a rating bar. onCreateViewHolder inflates
 * the row and lets ButterKnife fill the two view fields. onBindViewHolder sets the title and
 * decides whether the rating shows.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.StarTitleEntity;

public class StarTitleHolder extends ItemViewHolder<StarTitleEntity,StarTitleHolder.InnerViewHolder> {


    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, StarTitleEntity item) {
        holder.mTvTitle.setText(item.title);
        // The rating bar shows only for a positive star value, and 0 or a negative value hides it.
        // Both branches set visibility, so a recycled row is reset either way.
        if(item.star > 0){
            holder.mRatingBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mRatingBar, View.VISIBLE);
            holder.mRatingBar.setRating(item.star);
        }else{
            holder.mRatingBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mRatingBar, View.GONE);
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.item_star_title,parent,false);
        itemView.getContext();
        return new InnerViewHolder(itemView);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ratingBar)
        RatingBar mRatingBar;

        public InnerViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
