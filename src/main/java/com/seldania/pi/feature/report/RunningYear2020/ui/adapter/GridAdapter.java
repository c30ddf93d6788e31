/*
 * Shows a list of title strings as text cells that all share one text color and one background.
 * setData replaces the titles and that shared styling, then asks RecyclerView for a full refresh.
 * onBindViewHolder reads each title by position, may swap it for fixed alternative wording, and
 * applies the shared color and background. ViewHolder gets its TextView through ButterKnife in its
 * constructor, so the view is ready before any bind.
 */
package com.seldania.pi.feature.report.RunningYear2020.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * These defaults apply until setData is first called, and setData always overwrites both
     * values.
     */
    int textColor = Color.parseColor("#4A4A4A");
    int backgroundRes = R.drawable.ic_grid_background_res;
    /**
     * The adapter owns this list, and setData copies into it. Later changes to the caller's list
     * therefore do not reach the adapter until setData is called again.
     */
    List<String> titles = new ArrayList<>();


    /**
     * textColor is a color int and backgroundRes is a drawable resource id. Both apply to every
     * cell, not to single rows.
     */
    public void setData(List<String> titles,int textColor,int backgroundRes) {
        this.textColor = textColor;
        this.backgroundRes = backgroundRes;
        this.titles.clear();
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is 0 until setData supplies titles.
        return titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        ViewHolder holder = (ViewHolder) mholder;
        String title = titles.get(position);
        // Huawei builds show alternative titles
        if(SessionManager.getInstance().isHuawei()){
            // The checks run in order and stop at the first match. All but one match a substring
            // through indexOf; the chart title must match exactly. Several replacements contain a
            // newline, so the cell shows them on two lines.
            if(title.indexOf("2020年整体运势")!=-1){
                title="2020年整体流年\n详细解读";
            }else if(title.equals("每月运势走势图")){
                title="流年月份走势图";
            }else if(title.indexOf("事业财运的")!=-1){
                title="事业财富的\n提升秘方";
            }else if(title.indexOf("提升整体财运的")!=-1){
                title="提升整体财富的\n专属锦囊";
            }else if(title.indexOf("流年对你财运的")!=-1){
                title="流年对你财富的\n影响如何";
            }
        }
        // Color and background are set on every bind, so a recycled cell always shows the current
        // shared styling.
        holder.mTvTitle.setText(title);
        holder.mTvTitle.setTextColor(textColor);
        holder.mTvTitle.setBackgroundResource(backgroundRes);

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvTitle)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
