/*
 * Lists KLOutCodeModel items in a RecyclerView, inflating item_code_details for each row and
 * filling its code, unicode and content text views. setModels swaps in a new list and redraws
 * every row. Each holder gets its views from ButterKnife when it is constructed.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLOutCodeModel;

import java.util.ArrayList;
import java.util.List;

public class KLOutCodeAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned list; setModels copies the entries in, so the caller's list object is not
     * kept.
     */
    private List<KLOutCodeModel> models = new ArrayList<>();
    Context context;

    public void setModels(List<KLOutCodeModel> models) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        KLOutCodeModel model = models.get(position);
        // Appending "" turns the code into a String, so setText shows it as text; if the code is
        // an int, setText(int) would instead read it as a string resource id.
        viewHolder.codeTv.setText(model.getExternal_code()+"");
        viewHolder.mTvUnicode.setText(model.getExternal_unicode_string());
        viewHolder.details.setText(model.getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent on each row creation; nothing else in this class sets it.
        context = parent.getContext();
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_code_details, parent, false);
        return new ViewHolder(viewItem);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.code_tv)
        TextView codeTv;
        @Bind(R.id.details)
        TextView details;
        @Bind(R.id.tv_unicode)
        TextView mTvUnicode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
