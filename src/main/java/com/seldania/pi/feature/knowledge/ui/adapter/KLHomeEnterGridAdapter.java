/*
 * Shows a grid of code entries, each with an icon, a title and a description, and passes a tapped
 * entry to the CodeClickListener given at construction. setCodes replaces the list and redraws it.
 * onBindViewHolder chooses the icon from the entry's id through getIconRes and sets a click
 * handler that skips fast repeat taps.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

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
import com.seldania.pi.feature.knowledge.bean.KLCodeLeadingInfo;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class KLHomeEnterGridAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, cleared and refilled by setCodes.
     */
    private List<KLCodeLeadingInfo> codes = new ArrayList<>();
    private CodeClickListener listener;
    Context context;

    public interface CodeClickListener {
        void onMoreClick();

        void onTypeClick(int index);

        void onCodeClick(KLCodeLeadingInfo code);
    }

    /**
     * The listener may be null; taps then do nothing.
     */
    public KLHomeEnterGridAdapter(CodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final KLCodeLeadingInfo code = codes.get(position);
        // The icon is set as a background resource chosen from the id: e.g. id 3 gives icon 3,
        // while id 0 or 9 gives the default icon.
        holder.mIvImage.setBackgroundResource(getIconRes(code.getId()));
        holder.mTvTitle.setText(code.getTitle());
        holder.mTvContent.setText(code.getDescription());

        // The handler captures this row's entry and is replaced on each bind;
        // ClickUtil.isFastDoubleClick drops taps that come too close together.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onCodeClick(code);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_home_enter_grid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clears, refills and redraws all rows.
     */
    public void setCodes(List<KLCodeLeadingInfo> list) {
        codes.clear();
        codes.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the icon, title and description views, bound by ButterKnife in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Maps a code id to its icon drawable resource
    private int getIconRes(int id) {
        // Ids 1 to 7 each have their own drawable; every other id, including 0 and negatives,
        // falls to the default.
        switch (id) {
            case 1:
                return R.drawable.ic_klhome_enter_grid_icon_res_1;
            case 2:
                return R.drawable.ic_klhome_enter_grid_icon_res_2;
            case 3:
                return R.drawable.ic_klhome_enter_grid_icon_res_3;
            case 4:
                return R.drawable.ic_klhome_enter_grid_icon_res_4;
            case 5:
                return R.drawable.ic_klhome_enter_grid_icon_res_5;
            case 6:
                return R.drawable.ic_klhome_enter_grid_icon_res_6;
            case 7:
                return R.drawable.ic_klhome_enter_grid_icon_res_7;
            default:
                return R.drawable.ic_klhome_enter_grid_icon_res_default;
        }
    }
}
