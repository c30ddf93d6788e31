/*
 * Lists report categories as vlayout rows, each with a name and an image, and reports a tapped
 * row's name and id through ClassifyClickListener. setClassifies replaces the whole list and
 * redraws. The item count follows the list size, so an empty list shows no rows. The context used
 * for image loading is taken from the parent in onCreateViewHolder.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.ReportClassifyEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeReportClassifyAdapter extends DelegateAdapter.Adapter<HomeReportClassifyAdapter.ViewHolder> {
    Context context;
    LayoutHelper layoutHelper;
    /**
     * Created empty in the constructor and afterwards only cleared and refilled, never reassigned,
     * so it is never null.
     */
    List<ReportClassifyEntity> classifies;
    ClassifyClickListener listener;

    public HomeReportClassifyAdapter(LayoutHelper layoutHelper, ClassifyClickListener clickListener) {
        this.layoutHelper = layoutHelper;
        this.classifies = new ArrayList<>();
        this.listener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportClassifyEntity classify = classifies.get(position);
        holder.mTvName.setText(classify.name);
        ImageLoadUtil.displayCommonRectImage(context,classify.img, holder.mIvImage);

        // Each bind installs a new listener that captures this position's entity, so a recycled
        // row reports the entity it is showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, a tap does nothing beyond the VdsAgent call.
                if (listener == null) {
                    return;
                }
                listener.onClassifyClick(classify.name,classify.id);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_report_list_classify, null));
    }

    /**
     * Replaces the list rather than appending to it, and every row is redrawn.
     */
    public void setClassifies(List<ReportClassifyEntity> reportClassifyEntities) {
        classifies.clear();
        classifies.addAll(reportClassifyEntities);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;
        @Bind(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the entity's name and then its id, once for each row tap.
     */
    public interface ClassifyClickListener {
        void onClassifyClick(String name,String id);
    }
}
