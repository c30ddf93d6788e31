/*
 * Lists text paragraphs in a RecyclerView, replacing the tokens "name1" and "name2" with two names
 * wrapped in a colored font tag and rendering the result as HTML. The font markup is built once in
 * the constructor. Each bind only substitutes the tokens and calls Html.fromHtml.
 */
package com.seldania.pi.ui.adapter.doubleReport;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

import java.util.List;

public class DoubleReportParaAdapter extends RecyclerView.Adapter{
    private List<String> paragraphs;
    private String firstHighlight;
    private String secondHighlight;

    public DoubleReportParaAdapter(List<String> paragraphs, String firstName, String secondName,
                                   String highColor) {
        this.paragraphs = paragraphs;
        // With highColor "#acfff3" and name "X", this gives <font color="#acfff3">X</font>; the
        // name itself is inserted as is, so any markup inside it is parsed too.
        this.firstHighlight = "<font color=\"" + highColor + "\">" + firstName + "</font>";
        this.secondHighlight = "<font color=\"" + highColor + "\">" + secondName + "</font>";
    }

    @Override
    public int getItemCount() {
        return paragraphs.size();
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String paraContent = paragraphs.get(position);
        // "name1" is replaced first, so a "name2" inside the first name's inserted markup is also
        // replaced by the second highlight.
        final String content = paraContent.replace("name1",
            firstHighlight).replace("name2", secondHighlight);
        viewHolder.tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_double_para, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The field is filled by ButterKnife.bind through the generated ViewBinder when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
