/*
 * Shows a list of report sections, each row an optional colored title above a nested list of the
 * section's paragraph lines. setEntities replaces the data. onCreateViewHolder inflates a row and
 * gives its nested list a vertical layout manager that does not scroll vertically.
 * onBindViewHolder styles the title by the constructor's type, then hands the paragraph, split at
 * CRLF, to a new ContentTextListAdapter built with the same type, which picks the line colors.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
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
import com.seldania.pi.data.model.ReportContentEntity;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CharacterContentAdapter extends RecyclerView.Adapter {

    private List<ReportContentEntity> entities = new ArrayList<>();
    /**
     * Picks the title icon and color here only for 1 to 3; other values keep the layout's own icon
     * and color, and the value is also passed down for the inner text colors.
     */
    private int type;
    private ContentTextListAdapter innerAdapter;
    private LinearLayoutManager layoutManager;

    public CharacterContentAdapter(int type) {
        this.type = type;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list do
     * not show until the next call; a null argument is ignored and the old rows stay.
     */
    public void setEntities(List<ReportContentEntity> entities) {
        if (this.entities == null) return;
        if (entities == null) return;
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ReportContentEntity item = entities.get(position);
        final ViewHolder vh = (ViewHolder) holder;
        if (type == 1) {
            vh.ivTitleIcon.setImageResource(R.drawable.ic_character_content_title_type1);
            vh.tvTitle.setTextColor(Color.parseColor("#81d3ff"));
        }
        else if (type == 2) {
            vh.ivTitleIcon.setImageResource(R.drawable.ic_character_content_title_type2);
            vh.tvTitle.setTextColor(Color.parseColor("#856dfb"));
        }
        else if (type == 3) {
            vh.ivTitleIcon.setImageResource(R.drawable.ic_character_content_title_type3);
            vh.tvTitle.setTextColor(Color.parseColor("#cb3727"));
        }

        // A null or empty title hides both the title text and its container; the other branch sets
        // both back to VISIBLE because a recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getTitle())) {
            vh.tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.tvTitle, View.GONE);
            vh.llTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vh.llTitle, View.GONE);
        }
        else {
            vh.llTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.llTitle, View.VISIBLE);
            vh.tvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vh.tvTitle, View.VISIBLE);
            vh.tvTitle.setText(item.getTitle());
        }
        innerAdapter = new ContentTextListAdapter(type);
        if (vh.textList.getLayoutManager() == null) {
            vh.textList.setLayoutManager(layoutManager);
        }
        vh.textList.setAdapter(innerAdapter);
        // Each CRLF-separated piece becomes one inner row, e.g. "a\r\nb" gives rows "a" and "b";
        // the paragraph must be non-null or split throws.
        innerAdapter.setLines(Arrays.asList(item.getParagraph().split("\r\n")));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // canScrollVertically returns false, so the nested list does not scroll vertically by
        // itself; its height is left to AutoHeightRecyclerView.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_character_content, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        vh.textList.setLayoutManager(layoutManager);
        return vh;
    }

    Context context;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_title_icon)
        ImageView ivTitleIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;
        @Bind(R.id.text_list)
        AutoHeightRecyclerView textList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
