/*
 * Shows a grid of image-and-label cells from a list of KongKinInfo, and turns a tap into opening
 * TarotListEntryActivity with a sort value taken from the cell's position. addAll replaces the
 * whole list and refreshes the grid. A tap is ignored when ClickUtil reports a fast double click
 * or when no ListCallback was given. A logged-out user at any of the first four positions gets
 * listener.onLoginRequired and no activity. The context used to start the activity is the one
 * captured in onCreateViewHolder.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.KongKinInfo;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTarotGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ListCallback listener;
    /**
     * Starts empty and is changed only by addAll, which swaps its whole contents.
     */
    List<KongKinInfo> items = new ArrayList<>();

    public HomeTarotGridAdapter(ListCallback listener) {
        this.listener = listener;
    }

    /**
     * Clears before copying, so passing an empty list leaves the grid with no cells.
     */
    public void addAll(List<KongKinInfo> tarotItems) {
        items.clear();
        items.addAll(tarotItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cell's image is used as a drawable resource id and its text as the label.
        KongKinInfo info = items.get(position);
        InnerHolder innerHolder = ((InnerHolder) holder);
        innerHolder.mIvImage.setImageResource(info.image);
        innerHolder.mTvText.setText(info.text);
        // The listener captures the final position from this bind call. The switch below uses that
        // value, not the holder's current position.
        innerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Throttles repeated taps before any login check or navigation happens.
                if (ClickUtil.isFastDoubleClick()) return;
                if (listener == null) return;
                // Position n opens sort n + 1. For example, the third cell, at position 2, starts
                // TarotListEntryActivity with sort 3. Positions above 3 fall through the switch
                // and do nothing.
                switch (position) {
                    case 0:
                        // A logged-out tap only calls onLoginRequired and opens nothing.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        // context comes from the last onCreateViewHolder call.
                        TarotListEntryActivity.startWithSort(context, 1);
                        break;
                    case 1:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        TarotListEntryActivity.startWithSort(context, 2);
                        break;
                    case 2:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        TarotListEntryActivity.startWithSort(context, 3);
                        break;
                    case 3:
                        if (!UserSession.getInstance().isLoggedIn()) {
                            listener.onLoginRequired();
                            return;
                        }
                        TarotListEntryActivity.startWithSort(context, 4);
                        break;
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with the parent but attachToRoot false keeps the cell layout's own layout
        // params for the grid.
        return new InnerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tarot_grid, parent, false));
    }

    public class InnerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image) ImageView mIvImage;
        @Bind(R.id.tv_text) TextView mTvText;

        public InnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
