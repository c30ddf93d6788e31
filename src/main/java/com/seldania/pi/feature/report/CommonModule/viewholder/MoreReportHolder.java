/*
 * Renders a MoreReportEntity as a row with a title and up to two report buttons, each of which
 * opens its report through a UrlCallback. onCreateViewHolder inflates the row and records its
 * Context in a shared field. onBindViewHolder styles both buttons by the entity's bgType, sets the
 * title, and shows or hides each button. applyStyle reads that stored Context, so a holder must be
 * created before any bind. A click hands the left or right report id to the listener given at
 * construction.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.callback2.UrlCallback;
import com.seldania.pi.feature.report.CommonModule.entity.MoreReportEntity;

public class MoreReportHolder extends ItemViewHolder<MoreReportEntity, MoreReportHolder.InnerViewHolder> {

    /**
     * May be null, in which case the click handlers do nothing.
     */
    UrlCallback listener;

    /**
     * Set in onCreateViewHolder and read by applyStyle to load the style drawable. One field is
     * shared by every row this holder creates.
     */
    Context context;

    public MoreReportHolder(UrlCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, MoreReportEntity item) {
        // When bgType matches none of the three constants, applyStyle is skipped. The labels and
        // lines then keep whatever colours and icons they already had, which for a recycled row
        // are those of its previous item.
        switch (item.bgType) {
            case MoreReportEntity.BG_TYPE_BLUE:
                applyStyle(holder, Color.parseColor("#648AFF"), R.drawable.ic_more_report_apply_style_1);
                break;
            case MoreReportEntity.BG_TYPE_RED:
                applyStyle(holder, Color.parseColor("#D8688B"), R.drawable.ic_more_report_apply_style_2);
                break;
            case MoreReportEntity.BG_TYPE_YELLOW:
                applyStyle(holder, Color.parseColor("#BC8E46"), R.drawable.ic_more_report_apply_style_3);
                break;
        }
        holder.mTvContent.setText(item.title);
        // A button shows only when both its report type and its title are non-empty; for example,
        // a title with an empty type hides the button.
        if (!TextUtils.isEmpty(item.leftReportType) && !TextUtils.isEmpty(item.leftReportTitle)) {
            holder.mBtnLeftReport.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mBtnLeftReport, View.VISIBLE);
            holder.mTvLeftReport.setText(item.leftReportTitle);
            // Each bind sets a new listener that replaces the one from any earlier item. The
            // listener captures this item, so the click reports this row's id.
            holder.mBtnLeftReport.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The null check runs at click time, so with no listener the button stays
                    // visible but inert.
                    if (listener == null) return;
                    listener.onUrl(item.leftReportId);
                }
            });
        } else {
            holder.mBtnLeftReport.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mBtnLeftReport, View.GONE);
        }
        if (!TextUtils.isEmpty(item.rightReportType) && !TextUtils.isEmpty(item.rightReportTitle)) {
            holder.mBtnRightReport.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mBtnRightReport, View.VISIBLE);
            holder.mTvRightReport.setText(item.rightReportTitle);
            holder.mBtnRightReport.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (listener == null) return;
                    listener.onUrl(item.rightReportId);
                }
            });
        } else {
            holder.mBtnRightReport.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mBtnRightReport, View.GONE);
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_more_report, parent, false);
        // Each creation overwrites the shared context field that applyStyle later uses.
        context = itemView.getContext();
        return new InnerViewHolder(itemView);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_left_report)
        RelativeLayout mBtnLeftReport;
        @Bind(R.id.btn_right_report)
        RelativeLayout mBtnRightReport;
        @Bind(R.id.tv_left_report)
        TextView mTvLeftReport;
        @Bind(R.id.tv_right_report)
        TextView mTvRightReport;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.left_line)
        View mLeftLine;
        @Bind(R.id.right_line)
        View mRightLine;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gives both report labels and both divider lines one colour and puts the same drawable at the
     * end side of each label.
     */
    private void applyStyle(InnerViewHolder holder, int color, int drawable) {
        holder.mTvLeftReport.setTextColor(color);
        holder.mLeftLine.setBackgroundColor(color);
        // The WithIntrinsicBounds variant sizes the drawable from its own dimensions, so no
        // setBounds call is needed. The relative form places it at the end, which flips with
        // layout direction.
        holder.mTvLeftReport.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(drawable), null);

        holder.mTvRightReport.setTextColor(color);
        holder.mRightLine.setBackgroundColor(color);
        holder.mTvRightReport.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(drawable), null);
    }
}
