/*
 * Shows DesignData rows, each with a planet icon and a text value, in a RecyclerView. setData
 * replaces the whole list together with one selected flag that applies to every row; on API 21 and
 * later that flag picks which of two tints the icons get. A row click passes its position, the
 * full list and the inverted flag to the DesignListListener, which decides what happens next.
 */
package com.seldania.pi.feature.humanMap.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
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
import com.seldania.pi.planet.PlanetResources;
import com.seldania.pi.planet.callback.DesignListListener;
import com.seldania.pi.feature.humanMap.bean.DesignData;

import java.util.ArrayList;
import java.util.List;

public class HumanDesignAdapter extends RecyclerView.Adapter<HumanDesignAdapter.InnerViewHolder> {
    Context context;
    List<DesignData> items = new ArrayList<>();
    /**
     * One flag for the whole list rather than per row, and only setData changes it.
     */
    boolean selected;
    DesignListListener listener;

    public HumanDesignAdapter(DesignListListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(InnerViewHolder holder, final int position) {
        final DesignData item = items.get(position);

        holder.mIvIcon.setImageResource(PlanetResources.getSmallIconRes(item.getPlanet_id()));
        // setImageTintList exists only from API 21, so on older devices the icon keeps its own
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (selected) {
                holder.mIvIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#3D6392")));
            } else {
                holder.mIvIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#DE5446")));

            }
        }

        holder.mTvName.setText(item.getValue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    // Passes !selected, so a list shown with selected false reports true on click.
                    // The list passed is the adapter's own one, which setData later clears and
                    // refills.
                    listener.onDesignList(position, items, !selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept only to get an inflater here.
        this.context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_human_design, parent, false));
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_name)
        TextView mTvName;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list do not
     * reach the rows. A null argument throws at addAll after the old entries are already cleared.
     */
    public void setData(List<DesignData> items, boolean selected) {
        this.selected = selected;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
