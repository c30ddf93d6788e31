/*
 * Shows a grid of report tiles, one image for each HomeReportEntity, and opens MiniReportActivity
 * when a tile is tapped. addAll replaces the whole list. onBindViewHolder picks either a bundled
 * image or a remote one, then attaches a click handler. Before it notifies the ListCallback and
 * starts the activity, that handler filters out fast repeat taps, a missing callback and a
 * logged-out session. Image loading and the activity start both use the context stored in
 * onCreateViewHolder.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.ui.activity.report.MiniReportActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMiniGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Passed as the last argument to MiniReportActivity.start for every tile; nothing in this
     * class changes it.
     */
    String source = TarotUtils.YEAR_2022;
    List<HomeReportEntity> reports = new ArrayList<>();
    ListCallback listener;

    public HomeMiniGridAdapter(ListCallback callback) {
        this.listener = callback;
    }

    /**
     * Replaces the list rather than appending to it, so the grid mirrors the latest list, and
     * notifyDataSetChanged redraws every tile.
     */
    public void addAll(List<HomeReportEntity> reportEntityList) {
        reports.clear();
        reports.addAll(reportEntityList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeReportEntity item = reports.get(position);
        final InnerHolder innerHolder = (InnerHolder) holder;
        // The bundled drawable is used only when isHuawei() is true and the report name contains
        // "财运提升"; every other tile loads getReport_small_img_url through ImageLoadUtil.
        if (SessionManager.getInstance().isHuawei() && (item.getReport_name().contains("财运提升"))) {
            innerHolder.mIvImage.setImageResource(R.drawable.fate_mini_report_incre);
        } else {
            ImageLoadUtil.displaySimpleImage(context, item.getReport_small_img_url(), innerHolder.mIvImage);
        }

        innerHolder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap that isFastDoubleClick rejects does nothing beyond the VdsAgent call
                // above.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // Logged-out taps only call onLoginRequired and never open the report.
                if (!UserSession.getInstance().isLoggedIn()) {
                    listener.onLoginRequired();
                    return;
                }
                if (listener != null) {
                    listener.onItemSelected(item.getReport_name());
                }
                // Reached only with a listener and a logged-in user; onItemSelected receives the
                // report name first, and then the activity starts with the item's id, name and
                // source.
                MiniReportActivity.start(context, null, item.getId(), null, item.getReport_name(), source);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with the parent and false gives the tile the parent's layout params without
        // attaching it; RecyclerView attaches the view itself.
        return new InnerHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mini_report_layout, parent, false));
    }

    public class InnerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_image)
        ImageView mIvImage;

        public InnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
