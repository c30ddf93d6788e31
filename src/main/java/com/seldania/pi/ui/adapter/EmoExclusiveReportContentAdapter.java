/*
 * Shows a vertical list of report sections, each with a title and a stack of paragraph views built
 * by hand inside the row's container. setData replaces the section list. onCreateViewHolder
 * records the Context that every create method inflates with. onBindViewHolder hides the connector
 * views at the ends of the list, then fills the container. From position 3 onward, a section's
 * last paragraph switches to the icon-and-highlight style of createLastParagraphView.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.seldania.pi.data.model.ParagraphsExclusiveEntity;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EmoExclusiveReportContentAdapter extends RecyclerView.Adapter {
    /**
     * Owned copy of the sections; setData refills it rather than keeping the caller's list.
     */
    private List<ParagraphsExclusiveEntity> entities = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder. The create methods use it, so they only work
     * after at least one holder has been created.
     */
    Context context;
    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParagraphsExclusiveEntity entity = entities.get(position);
        ViewHolder mholder = (ViewHolder) holder;
        mholder.tvDetailTitle.setText(entity.getTitle());
        // Both connectors are reset to visible first, because a recycled holder may still carry
        // GONE from an earlier position.
        mholder.rlLinkTop.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mholder.rlLinkTop, View.VISIBLE);
        mholder.rlLinkBottom.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mholder.rlLinkBottom, View.VISIBLE);
        // With one section, both connectors are hidden. Otherwise the first row loses only its top
        // connector and the last row loses only its bottom one. For 3 sections: position 0 hides
        // the top, position 1 shows both, position 2 hides the bottom.
        if (entities.size() == 1) {
            mholder.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mholder.rlLinkBottom, View.GONE);
            mholder.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mholder.rlLinkTop, View.GONE);
        } else if (position == 0) {
            mholder.rlLinkTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mholder.rlLinkTop, View.GONE);
        } else if (position == entities.size() - 1) {
            mholder.rlLinkBottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mholder.rlLinkBottom, View.GONE);
        }

        // Positions 0 to 2 render every paragraph in plain style. Later positions render the last
        // paragraph through createLastParagraphView instead.
        if (position < 3) {
            List<ParagraphsEntity> paragraphs = entity.getContent();
            // Clearing first stops a recycled holder from keeping, and adding to, the previous
            // section's paragraph views.
            mholder.llContainer.removeAllViews();
            for (int i = 0; i < paragraphs.size(); i++) {
                ParagraphsEntity children = paragraphs.get(i);
                // Passing true for the final paragraph gives it a 10dp bottom padding instead of
                // 20dp.
                mholder.llContainer.addView(createParagraphView(children, i == paragraphs.size() - 1));
            }
        } else {
            List<ParagraphsEntity> paragraphs = entity.getContent();
            mholder.llContainer.removeAllViews();
            for (int i = 0; i < paragraphs.size(); i++) {
                if (i == paragraphs.size() - 1) {
                    ParagraphsEntity lastParagraph = paragraphs.get(i);
                    mholder.llContainer.addView(createLastParagraphView(lastParagraph));
                } else {
                    // Here i never reaches the last index, so the flag is always false and these
                    // paragraphs get the 20dp bottom padding.
                    mholder.llContainer.addView(createParagraphView(paragraphs.get(i), i == paragraphs.size() - 1));
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the create methods, which inflate the inner paragraph and line views with
        // this Context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_en_detail_content, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Clears then copies, so later changes to the caller's list are not shown until setData is
     * called again.
     */
    public void setData(List<ParagraphsExclusiveEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detail_title)
        TextView tvDetailTitle;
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

    private View createParagraphView(ParagraphsEntity paragraphsEntity, boolean last) {
        // Inflated with no parent; the caller attaches the view to the row's container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emo_report_detail_content, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_child_title);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        // Paragraph lines are appended to this container, so it is emptied first.
        linearLayout.removeAllViews();
        if (last) {
            linearLayout.setPadding(0, ScreenUtil.dip2px(context, 12), 0, ScreenUtil.dip2px(context, 10));//最后一个段落底部空白小一点
        } else {
            linearLayout.setPadding(0, ScreenUtil.dip2px(context, 12), 0, ScreenUtil.dip2px(context, 20));
        }
        // Each content string becomes its own line view below the paragraph title.
        textView.setText(paragraphsEntity.getTitle());
        for (int i = 0; i < paragraphsEntity.getContent().size(); i++) {
            linearLayout.addView(createLineView(paragraphsEntity.getContent().get(i)));
        }
        return view;
    }

    private View createLastParagraphView(ParagraphsEntity paragraphsEntity) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_emo_report_detail_content, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_child_title);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        linearLayout.removeAllViews();
        // Uses the same 12dp top and 10dp bottom padding as a last plain paragraph.
        linearLayout.setPadding(0, ScreenUtil.dip2px(context, 12), 0, ScreenUtil.dip2px(context, 10));
        textView.setText(paragraphsEntity.getTitle());
        for (int i = 0; i < paragraphsEntity.getContent().size(); i++) {
            // The index is passed so that createItemView can style the first line differently from
            // the rest.
            linearLayout.addView(createItemView(paragraphsEntity.getContent().get(i), i));
        }
        return view;
    }

    private View createLineView(String line) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_emo_simple_text, null);

        TextView itemTextView = (TextView) view.findViewById(R.id.tv_content);
        // Every plain line uses this fixed colour, whatever the layout sets.
        itemTextView.setTextColor(Color.parseColor("#f8f6ff"));
        // HTML rendering collapses raw line breaks, so they are turned into <br /> tags before
        // Html.fromHtml.
        line = convertNewlines(line);
        itemTextView.setText(Html.fromHtml(line));
        return view;
    }

    private View createItemView(String text, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exclusive_text, null);
        TextView itemTextView = (TextView) view.findViewById(R.id.tv_text);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        if (i == 0) {//首节点不显示图标，文字高亮
            iv_icon.setVisibility(View.GONE);
            itemTextView.setText(Html.fromHtml(text));
            itemTextView.setTextColor(Color.parseColor("#81d3ff"));
        } else {
            // Lines after the first show the icon and are pushed right by eight non-breaking
            // spaces, since ordinary spaces would collapse in HTML. They also get 10dp of space
            // above.
            iv_icon.setVisibility(View.VISIBLE);
            itemTextView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + text));
            view.setPadding(0, ScreenUtil.dip2px(context, 10), 0, 0);
        }
        return view;
    }
    private String convertNewlines(String text) {
        // CRLF is replaced before a lone LF, so "a\r\nb" becomes "a<br />b" rather than leaving a
        // stray carriage return.
        return text.replace("\r\n", "<br />")
                .replace("\n", "<br />");
    }
}
