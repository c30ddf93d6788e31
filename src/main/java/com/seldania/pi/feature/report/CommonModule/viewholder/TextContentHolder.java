/*
 * Renders a text row in the report list: the holder inflates the row layout, and binding shows the
 * entity's text as HTML with its line breaks kept, optionally preceded by a start icon and an
 * indented first line.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.TextContentEntity;

public class TextContentHolder extends ItemViewHolder<TextContentEntity, TextContentHolder.InnerViewHolder> {

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.view_holder_text_content, parent, false);
        itemView.getContext();
        return new InnerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, TextContentEntity item) {
        // showStartIcon decides both whether the icon shows and whether the text is indented; when
        // it is true, startIcon must be a drawable resource id.
        if (item.showStartIcon) {
            holder.mIvPointImage.setVisibility(View.VISIBLE);
            holder.mIvPointImage.setImageResource(item.startIcon);
            // The eight &nbsp; entities indent the first line to leave room for the start icon.
            // Html.fromHtml collapses plain spaces, so they must stay as entities.
            holder.mTvContent.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + formatContent(item.content)));
        } else {
            holder.mIvPointImage.setVisibility(View.GONE);
            holder.mTvContent.setText(Html.fromHtml(formatContent(item.content)));
        }
    }

    /**
     * Turns line breaks into <br /> so that fromHtml, which treats raw newlines as spaces, keeps
     * them. "\r\n" is replaced first, because replacing "\n" first would leave a stray "\r"; e.g.
     * "a\r\nb\nc" becomes "a<br />b<br />c". content must be non-null.
     */
    private String formatContent(String content) {
        return content.replace("\r\n", "<br />").replace("\n", "<br />");
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mTvContent;

        @Bind(R.id.iv_point_image)
        ImageView mIvPointImage;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
