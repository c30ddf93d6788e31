/*
 * Shows relationship sections as a vertical list; each row has an optional title and a nested,
 * non-scrolling RecyclerView whose paragraphs DoubleReportParaAdapter renders with highlighted
 * names. The last row is styled apart: its divider is hidden, the star icon is set, and the title
 * and names use "#f6efba". Every other row shows the divider, gets back the title color stored in
 * its holder, and highlights names in "#acfff3". The context saved in onCreateViewHolder is used
 * to build the nested layout managers during binding.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.ParaContentEntity;

import java.util.List;

public class TogetherModeAdapter extends RecyclerView.Adapter {

    private List<ParaContentEntity> entities;
    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any holder is bound, so it is
     * available in onBindViewHolder.
     */
    private Context context;
    private String firstName;
    private String secondName;

    public TogetherModeAdapter(List<ParaContentEntity> entities, String firstName, String secondName) {
        this.entities = entities;
        this.firstName = firstName;
        this.secondName = secondName;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ParaContentEntity entity = entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null or empty title hides the whole title row; holders are recycled, so the other
        // branch must make the row visible again.
        if (TextUtils.isEmpty(entity.getTitle())) {
            viewHolder.llTitle.setVisibility(View.GONE);
            // The VdsAgent SDK is told about each visibility change alongside the view itself.
            VdsAgent.onSetViewVisibility(viewHolder.llTitle, View.GONE);
        } else {
            viewHolder.llTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.llTitle, View.VISIBLE);
            viewHolder.tvTitle.setText(entity.getTitle().replace("name1",
                firstName).replace("name2", secondName));
        }
        // With three entities only position 2 takes this branch, and positions 0 and 1 take the
        // other.
        if (position == entities.size() - 1) {
            viewHolder.viewLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.viewLine, View.GONE);
            viewHolder.ivStar.setImageResource(R.drawable.ic_measure_relevance);

            DoubleReportParaAdapter adapter = new DoubleReportParaAdapter(
                entity.getPara(), firstName, secondName, "#f6efba");
            // Turning off vertical scrolling keeps the nested list from scrolling on its own
            // inside the outer list; each bind builds a fresh layout manager and adapter.
            LinearLayoutManager manager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            viewHolder.rvRelation.setLayoutManager(manager);
            viewHolder.rvRelation.setAdapter(adapter);
            viewHolder.tvTitle.setTextColor(Color.parseColor("#f6efba"));
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.viewLine, View.VISIBLE);
            // Needed because a holder recycled from the last row would otherwise keep the
            // "#f6efba" title color.
            viewHolder.tvTitle.setTextColor(viewHolder.defaultTitleColors);
            DoubleReportParaAdapter adapter = new DoubleReportParaAdapter(
                entity.getPara(), firstName, secondName, "#acfff3");
            LinearLayoutManager manager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            viewHolder.rvRelation.setLayoutManager(manager);
            viewHolder.rvRelation.setAdapter(adapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for the nested layout managers created during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_together_mode, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.rv_relation)
        RecyclerView rvRelation;
        @Bind(R.id.iv_star)
        ImageView ivStar;
        @Bind(R.id.view_line)
        View viewLine;
        /**
         * Read in the constructor, before any bind changes the title color, so it keeps the
         * layout's own text colors for later restoring.
         */
        ColorStateList defaultTitleColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTitleColors = tvTitle.getTextColors();
        }
    }
}
