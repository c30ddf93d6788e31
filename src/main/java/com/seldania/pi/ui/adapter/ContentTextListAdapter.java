/*
 * Renders a list of text lines, one row each, where each row is either HTML-styled text or a
 * divider image. onBindViewHolder treats a few exact marker strings as dividers and sends every
 * other line to bindTextRow. bindTextRow shows the text, hides the image, picks a text color from
 * the constructor's type (and, for types 9 and 10, from the row's position) and renders the line
 * through Html.fromHtml. setLines replaces the whole list.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;

import com.seldania.pi.R;
import java.util.ArrayList;
import java.util.List;

public class ContentTextListAdapter extends RecyclerView.Adapter {

    private List<String> lines = new ArrayList<>();
    private Context context;
    private int type;

    public ContentTextListAdapter(int type) {
        this.type = type;
    }

    public void setLines(List<String> lines) {
        this.lines.clear();
        this.lines.addAll(lines);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        final String item = lines.get(position);
        // Matching is exact and case-sensitive; every branch sets both views' visibility because a
        // recycled row may last have shown the other one.
        switch (item) {
            // These three markers share one divider image and the next six share another; the text
            // view is hidden so only the image shows.
            case "11-2020":
            case "11-2021":
            case "11-2022":
                vh.tvContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vh.tvContent, View.GONE);
                vh.mIvCuttingLine.setVisibility(View.VISIBLE);
                vh.mIvCuttingLine.setImageResource(R.drawable.ic_content_text_list_iv_cutting_line_11_2022);
                break;

            case "12-2020":
            case "14-2020":
            case "12-2021":
            case "14-2021":
            case "12-2022":
            case "14-2022":
                vh.tvContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vh.tvContent, View.GONE);
                vh.mIvCuttingLine.setVisibility(View.VISIBLE);
                vh.mIvCuttingLine.setImageResource(R.drawable.ic_content_text_list_iv_cutting_line_14_2022);
                break;

            default:
                bindTextRow(vh, position, item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_content_text_list, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * CRLF is replaced before LF; in the other order "\r\n" would leave a stray "\r" before the
     * break. Lines coming from CharacterContentAdapter were already split at CRLF, so only a lone
     * LF can remain in them.
     */
    private String toHtmlLineBreaks(String item) {
        return item.replace("\r\n", "<br />")
                .replace("\n", "<br/>");
    }

    private void bindTextRow(ViewHolder vh, int position, String item) {
        vh.tvContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(vh.tvContent, View.VISIBLE);
        vh.mIvCuttingLine.setVisibility(View.GONE);
        // Types 1 to 8 give one fixed color for every row; a type outside 1 to 10 leaves the text
        // color unchanged.
        if (type == 1)
            vh.tvContent.setTextColor(Color.parseColor("#ffffff"));
        else if (type == 2)
            vh.tvContent.setTextColor(Color.parseColor("#ffffff"));
        else if (type == 3)
            vh.tvContent.setTextColor(Color.parseColor("#5e5e5e"));
        else if (type == 4)
            vh.tvContent.setTextColor(Color.parseColor("#787878"));
        else if (type == 5)
            vh.tvContent.setTextColor(Color.parseColor("#c9301f"));
        else if (type == 6)
            vh.tvContent.setTextColor(Color.parseColor("#d4caff"));
        else if (type == 7)
            vh.tvContent.setTextColor(Color.parseColor("#f8f6ff"));
        else if (type == 8)
            vh.tvContent.setTextColor(Color.parseColor("#daceff"));
        else if (type == 9) {
            // Type 9 colors only the final line differently, e.g. with 4 lines only position 3.
            if (position == lines.size() - 1) {//最后一段文字，蓝色字体
                vh.tvContent.setTextColor(Color.parseColor("#6b90ff"));
            } else {
                vh.tvContent.setTextColor(Color.parseColor("#787878"));
            }
        }
        else if (type == 10) {
            // Type 10 colors the last four lines, e.g. with 6 lines positions 2 to 5; with 4 or
            // fewer lines every row gets that color.
            if (position >= lines.size() - 4) {
                vh.tvContent.setTextColor(Color.parseColor("#A9831B"));
            } else {
                vh.tvContent.setTextColor(Color.parseColor("#787878"));
            }
        }

        // Html.fromHtml interprets any markup in the line, so tags in the data style the text and
        // the inserted break tags become line breaks.
        vh.tvContent.setText(Html.fromHtml(toHtmlLineBreaks(item)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_cutting_line)
        ImageView mIvCuttingLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
