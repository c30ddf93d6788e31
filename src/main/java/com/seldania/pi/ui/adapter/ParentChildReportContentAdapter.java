/*
 * Shows a list of report paragraphs, each row with an optional title, a highlight line and a
 * column of paragraph views built at bind time. The owner sets display options through
 * setTitleVisible, setUseHtml and setHighlightIndex, then passes data to setItems. setItems copies
 * the list and triggers a full rebind, so options set before it apply to every row. The context
 * saved in onCreateViewHolder is later used to inflate paragraph views and to convert dp to
 * pixels.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.pi.util.span.TextLabel;

import java.util.ArrayList;
import java.util.List;

public class ParentChildReportContentAdapter extends RecyclerView.Adapter<ParentChildReportContentAdapter.ViewHolder> {
    /**
     * Owned copy of the caller's list; setItems replaces its contents but keeps this reference.
     */
    private List<ParagraphsEntity> items = new ArrayList<>();
    boolean titleVisible;
    boolean useHtml;
    /**
     * Row position whose mBgImageLine is shown; -1, or any value outside the list, shows none.
     */
    int highlightIndex = 1;
    Context context;

    public void setItems(List<ParagraphsEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setUseHtml(boolean useHtml) {
        this.useHtml = useHtml;
    }

    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    private String convertNewlines(String text) {
        // CRLF is replaced first so that it yields a single break: "a\r\nb\nc" becomes "a<br
        // />b<br />c", whereas replacing "\n" first would leave "a\r<br />b".
        return text.replace("\r\n", "<br />").replace("\n", "<br />");
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_para_exclusive_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    private View createParagraphView(String content) {
        // Inflated without a parent because the caller adds it to the row's content layout;
        // exactly one of the two text views is left visible.
        View paraView = LayoutInflater.from(context).inflate(R.layout.item_two_paragraph, null);
        TextView mTvContentTwoPara = (TextView) paraView.findViewById(R.id.tv_content_two_para);
        TextLabel mHtmlTwoPara = (TextLabel) paraView.findViewById(R.id.html_two_para);
        if (useHtml) {
            // HTML mode hands the markup to TextLabel, while plain mode below parses it into the
            // TextView with Html.fromHtml; both modes pass the text through convertNewlines first.
            mHtmlTwoPara.setHTML(convertNewlines(content));
            mHtmlTwoPara.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mHtmlTwoPara,View.VISIBLE);
            mTvContentTwoPara.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvContentTwoPara,View.GONE);
        } else {
            mHtmlTwoPara.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHtmlTwoPara,View.GONE);
            mTvContentTwoPara.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContentTwoPara,View.VISIBLE);
            mTvContentTwoPara.setText(Html.fromHtml(convertNewlines(content)));
        }

        return paraView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ParagraphsEntity entity = items.get(position);

        holder.mTvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(holder.mTvTitle,titleVisible?View.VISIBLE:View.GONE);
        holder.mTvTitle.setText(entity.getTitle());
        // The highlight line shows only on the row equal to highlightIndex. The row at position 4
        // gets 5dp of bottom padding, and every other row is reset to zero, since a recycled
        // holder keeps its earlier padding.
        holder.mBgImageLine.setVisibility(position == highlightIndex ? View.VISIBLE : View.GONE);
        if (position==4)
        {
            holder.mBgImageLine.setPadding(0,0,0,ScreenUtils.dp2px(context,5));
        }
        else
        {
            holder.mBgImageLine.setPadding(0,0,0,0);
        }
        // Clears the paragraph views left from the holder's previous row before adding one per
        // content string; an empty content list leaves the layout empty.
        holder.mLayoutContent.removeAllViews();
        for (int i = 0; i < entity.getContent().size(); i++) {
            // Every content element must be a String. Any other type throws ClassCastException.
            String content = entity.getContent().get(i);
            View paraView = createParagraphView(content);
            holder.mLayoutContent.addView(paraView);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.layout_content)
        LinearLayout mLayoutContent;
        @Bind(R.id.bg_image_line)
        ImageView mBgImageLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
