/*
 * Shows report sections, each with a title and its content lines, as rows of a vertical list. For
 * most rows the lines go into a nested, non-scrolling list driven by a new ContentTextListAdapter.
 * The row at position 3 instead splits its lines on CRLF and stacks hand-built text views, where
 * the line index picks icon, highlight and indent. onCreateViewHolder must run first: it sets the
 * Context and layout manager that binding relies on.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmotionReportContentAdapter extends RecyclerView.Adapter {
    private List<ParagraphsEntity> items = new ArrayList<>();
    Context context;
    /**
     * Replaced on every onCreateViewHolder call, so it refers to the manager made for the most
     * recently created holder.
     */
    private LinearLayoutManager layoutManager;//节点文本竖向

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.tvDetailTitle.setText(items.get(position).getTitle());
        // Connectors are reset to visible because recycled holders keep the visibility from their
        // last position. The checks below then hide the ends: both for a single row, the top for
        // the first row, the bottom for the last.
        mHolder.rlLinkTop.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mHolder.rlLinkTop, View.VISIBLE);
        mHolder.rlLinkBottom.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mHolder.rlLinkBottom, View.VISIBLE);
        if (items.size() == 1) {
            mHolder.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.rlLinkBottom, View.GONE);
            mHolder.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.rlLinkTop, View.GONE);
        } else if (position == 0) {
            mHolder.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.rlLinkTop, View.GONE);
        } else if (position == items.size() - 1) {
            mHolder.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.rlLinkBottom, View.GONE);
        }
        // Exactly one of the two content views is shown, so a recycled row never displays both.
        if (position != 3) {//加载节点文本
            mHolder.contentList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.contentList, View.VISIBLE);
            mHolder.llContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.llContainer, View.GONE);
            // A fresh inner adapter is made on each bind and then handed this section's lines.
            ContentTextListAdapter adapter = new ContentTextListAdapter(7);
            // Holders already get a manager in onCreateViewHolder, so this only covers a list that
            // has none.
            if (mHolder.contentList.getLayoutManager() == null) {
                mHolder.contentList.setLayoutManager(layoutManager);
            }
            mHolder.contentList.setAdapter(adapter);
            adapter.setLines(items.get(position).getContent());
        } else {
            mHolder.contentList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHolder.contentList, View.GONE);
            mHolder.llContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHolder.llContainer, View.VISIBLE);
            // Emptied first so the lines from a previous bind are not kept.
            mHolder.llContainer.removeAllViews();
            List<String> listLine = splitLines(items.get(position).getContent());
            for (int i = 0; i < listLine.size(); i++) {
                mHolder.llContainer.addView(createTextView(listLine.get(i), i));
            }

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Vertical scrolling is turned off, so the nested list does not scroll inside the outer
        // list.
        layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return  false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.item_em_detail_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Each new holder's nested list gets the manager created just above.
        viewHolder.contentList.setLayoutManager(layoutManager);
        return viewHolder;
    }

    /**
     * Copies into the owned list and redraws every row.
     */
    public void setData(List<ParagraphsEntity> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @Bind(R.id.content_list)
        AutoHeightRecyclerView contentList;
        @Bind(R.id.ll_container)
        LinearLayout llContainer;
        @Bind(R.id.rl_link_top)
        RelativeLayout rlLinkTop;
        @Bind(R.id.rl_link_bottom)
        RelativeLayout rlLinkBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private View createTextView(String text, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive_text, null);
        TextView itemTextView = (TextView) view.findViewById(R.id.tv_text);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);

        if (i == 0 || i == 1 || i == 5) {//这几行不显示图标，第1、5行文字高亮
            if (i == 0) {
                iv_icon.setVisibility(View.GONE);
                itemTextView.setText(Html.fromHtml(text));
            } else if (i == 1 || i == 5) {
                iv_icon.setVisibility(View.GONE);
                itemTextView.setText(Html.fromHtml(text));
                itemTextView.setTextColor(Color.parseColor("#81d3ff"));
            }
        } else {
            itemTextView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + text));
        }
        // Every line except the first gets 10dp of space above it.
        if (i != 0) {
            view.setPadding(0, ScreenUtil.dip2px(context, 10), 0, 0);
        }
        return view;
    }

    private List<String> splitLines(List<String> lines) {
        List<String> newLines = new ArrayList<>();
        for (String s : lines) {//包含\r\n，去掉
            // Only CRLF separates lines; a lone "\n" stays inside its piece. For example,
            // ["a\r\nb", "c"] becomes ["a", "b", "c"]. String.split drops trailing empty pieces,
            // so "a\r\n" yields just ["a"].
            newLines.addAll(Arrays.asList(s.split("\r\n")));
        }
        return newLines;
    }
}
