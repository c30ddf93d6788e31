/*
 * Shows one string as a single text row in a vlayout DelegateAdapter section. setEmotion replaces
 * the list with that string and triggers a full rebind, so the section is empty until the first
 * call and holds one row afterwards. onBindViewHolder writes the string at the row's position into
 * the holder's only text view.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;

import java.util.ArrayList;
import java.util.List;

public class KLMainCodeEmotionAdapter extends DelegateAdapter.Adapter<KLMainCodeEmotionAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    List<String> emotions;

    public KLMainCodeEmotionAdapter( LayoutHelper helper) {
        layoutHelper = helper;
        emotions = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return emotions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTagDetail.setText(emotions.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.item_kl_main_code_emotion, null);
        // The row is inflated without a parent, which drops its XML layout params, so match-width
        // and wrap-height params are set here instead.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(root);
    }

    /**
     * A repeated or duplicate call still leaves exactly one element, because the list is cleared
     * before the add.
     */
    public void setEmotion(String emotion){
        emotions.clear();
        emotions.add(emotion);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_tag_detail)
        TextView mTvTagDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
