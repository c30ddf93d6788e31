/*
 * Shows report sections from CoordinationEntity items, each with a title, keyword, paragraph text
 * and a nested list of the paragraph's lines. replaceEntities swaps in the data.
 * onCreateViewHolder gives each row's nested list a vertical layout manager that does not scroll.
 * onBindViewHolder fills the texts, hides the link layouts at the ends of the list and installs a
 * fresh ContentTextListAdapter.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.CoordinationEntity;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报告公用 Adapter
 */

public class ReportCommonAdapter extends RecyclerView.Adapter {

    private List<CoordinationEntity> entities = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoordinationEntity entity = entities.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvDetailTitle.setText(entity.getTitle());
        viewHolder.tvDetailKeyword.setText(entity.getKeyword());
        // Each \r\n is doubled and then turned into <br /> tags, so "a\r\nb" becomes "a<br /><br
        // />b" and paragraphs render with a blank line between them.
        String contentHtml = convertNewlinesToHtml(entity.getParagraph().replace("\r\n", "\r\n\r\n"));
        Spanned spanned = Html.fromHtml(contentHtml);
        viewHolder.tvDetailContent.setText(spanned);


        // Both links are shown first so a recycled row does not keep a hidden state. With a single
        // entry both are hidden; otherwise the first row drops the top link and the last row drops
        // the bottom link. With three entries, row 0 keeps only the bottom link, row 1 keeps both
        // and row 2 keeps only the top link.
        viewHolder.rlLinkTop.setVisibility(View.VISIBLE);
        viewHolder.rlLinkBottom.setVisibility(View.VISIBLE);

        if (entities.size() == 1) {
            viewHolder.rlLinkBottom.setVisibility(View.GONE);
            viewHolder.rlLinkTop.setVisibility(View.GONE);
        } else if (position == 0) {
            viewHolder.rlLinkTop.setVisibility(View.GONE);
        } else if (position == entities.size() - 1) {
            viewHolder.rlLinkBottom.setVisibility(View.GONE);
        }

        // A new nested adapter is made on every bind. Its lines come from the original paragraph
        // split on \r\n, so an empty paragraph yields one empty line.
        ContentTextListAdapter adapter = new ContentTextListAdapter(4);

        if (viewHolder.contentList.getLayoutManager() == null){
            viewHolder.contentList.setLayoutManager(layoutManager);
        }
        viewHolder.contentList.setAdapter(adapter);
        adapter.setLines(Arrays.asList(entity.getParagraph().split("\r\n")));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // canScrollVertically returns false, so the nested list does not scroll vertically by
        // itself.
        layoutManager = new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int layoutId = R.layout.adapter_report_common;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        ViewHolder holder = new ViewHolder(view);
        holder.contentList.setLayoutManager(layoutManager);

        return holder;
    }


    public void replaceEntities(List<CoordinationEntity> entities) {
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @Bind(R.id.tv_detail_keyword)
        TextView tvDetailKeyword;
        @Bind(R.id.tv_detail_content)
        TextView tvDetailContent;
        @Bind(R.id.content_list)
        AutoHeightRecyclerView contentList;
        @Bind(R.id.rl_link_top)
        RelativeLayout rlLinkTop;
        @Bind(R.id.rl_link_bottom)
        RelativeLayout rlLinkBottom;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * \r\n must be replaced before \n, because in the other order each \r\n would leave a stray \r
     * in front of its tag.
     */
    private String convertNewlinesToHtml(String paragraph) {
        paragraph = paragraph.replace("\r\n", "<br />");
        paragraph = paragraph.replace("\n", "<br />");
        return paragraph;
    }
}
