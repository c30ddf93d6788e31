/*
 * Shows one title row in a DelegateAdapter list, placed by the layoutHelper field and labeled from
 * the title field. onCreateViewHolder inflates the row and keeps the parent's Context.
 * getItemCount fixes the section at one row.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

public class HomeReportList2019TitleAdapter extends DelegateAdapter.Adapter<HomeReportList2019TitleAdapter.ViewHolder> {

    Context context;
    String title;
    LayoutHelper layoutHelper;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_report_list_2019_title,null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null title skips setText, so the view keeps its layout text or the text from an
        // earlier bind; an empty string still clears it.
        if (title == null){
            return;
        }
        holder.mTvTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
