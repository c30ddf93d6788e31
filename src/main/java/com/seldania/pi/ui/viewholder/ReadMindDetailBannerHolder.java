/*
 * Shows a single title line as a banner row in an ItemViewHolder list. onCreateViewHolder inflates
 * item_read_mind_detail_banner, and InnerViewHolder binds its title view. onBindViewHolder casts
 * the item to a String, and bindBanner shows or hides the title according to the shared showTitle
 * flag before setting the text.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;

public class ReadMindDetailBannerHolder extends ItemViewHolder {

    /**
     * Package-private and false by default, so titles stay hidden until code in this package sets
     * it; the flag applies to every row this instance binds.
     */
    boolean showTitle;
    private Context context;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        bindBanner((InnerViewHolder) holder, position, (String) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        return createViewHolder(infalter, parent, type);
    }

    public InnerViewHolder createViewHolder(LayoutInflater infalter, ViewGroup parent, int type) {
        context = parent.getContext();
        View view = infalter.inflate(R.layout.item_read_mind_detail_banner, parent, false);
        return new InnerViewHolder(view);
    }

    public void bindBanner(InnerViewHolder holder, int position, String title) {
        // Visibility is set on every bind because a recycled row would otherwise keep what the
        // previous item left; the same value is also passed to VdsAgent.
        int visibility = showTitle?View.VISIBLE:View.GONE;
        holder.mTvMainTitle.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(holder.mTvMainTitle, visibility);
        holder.mTvMainTitle.setText(title);
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.tv_main_title)
        TextView mTvMainTitle;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
