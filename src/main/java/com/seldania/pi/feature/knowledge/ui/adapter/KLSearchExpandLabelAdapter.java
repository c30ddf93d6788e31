/*
 * Shows selectable label chips in a RecyclerView and keeps at most five of them selected.
 * Selection lives on each KLLabelModel, so the chip look, countSelected and getSelectedLabels all
 * read the same flags. A tap toggles one chip unless that would exceed five, redraws it and passes
 * the joined selection to the KnowledgeLabelView given at construction. clearSelection resets
 * every flag.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;
import com.seldania.pi.knowledge.view2.KnowledgeLabelView;
import com.seldania.pi.util.CornerUtils;
import com.seldania.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class KLSearchExpandLabelAdapter extends RecyclerView.Adapter {

    List<KLLabelModel> labels = new ArrayList<>();
    Context context;
    /**
     * May be null; the click handler checks it before each showMessage call.
     */
    KnowledgeLabelView listener;


    public KLSearchExpandLabelAdapter(KnowledgeLabelView listener) {
        this.listener = listener;
    }

    /**
     * Walks the whole list, so each check costs one pass over the labels.
     */
    private int countSelected(){
        int count = 0;
        for (int i = 0; i<labels.size(); i++){
            if (labels.get(i).isSelected()) count++;
        }
        return count;
    }

    /**
     * Joins selected label texts in list order with ";" and no trailing separator; with A, B, C
     * where A and C are selected the result is "A;C", and with none selected it is the empty
     * string.
     */
    public String getSelectedLabels(){
        String selectedLabels = "";
        for (int i = 0; i<labels.size(); i++){
            if (labels.get(i).isSelected()){
                if (selectedLabels.isEmpty()){
                    selectedLabels += labels.get(i).getLabel();
                }else {
                    selectedLabels += ";"+labels.get(i).getLabel();
                }
            }
        }
        return selectedLabels;
    }

    /**
     * Resets every flag but does not call the listener, so the KnowledgeLabelView is not sent the
     * now empty selection.
     */
    public void clearSelection(){
        for (int i = 0; i<labels.size(); i++){
            labels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final KLLabelModel label = labels.get(position);

        // Selected chips are filled from the label colour with 100 as radius and white text;
        // unselected ones get a background built from 0, eight radii of 100, dp05 and the label
        // colour, with text in the label colour.
        if (label.isSelected()) {
            viewHolder.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(label.getColor()),100.0F));
            viewHolder.mTvLabel.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            float[] radius = {100, 100, 100, 100, 100, 100, 100, 100};
            viewHolder.mTvLabel.setBackground(CornerUtils.cornerDrawable(0, radius, viewHolder.dp05, Color.parseColor(label.getColor())));
            viewHolder.mTvLabel.setTextColor(Color.parseColor(label.getColor()));
        }

        viewHolder.mTvLabel.setText(label.getLabel());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (label.isSelected()){
                    label.setSelected(false);
                    labels.set(position, label);
                    notifyItemChanged(position);
                    if (listener!=null){
                        listener.showMessage(getSelectedLabels());
                    }
                }else {
                    // Deselecting is always allowed; selecting is allowed only below five, so with
                    // five chosen a sixth tap shows a toast and changes nothing.
                    if (countSelected()<5){
                        label.setSelected(true);
                        labels.set(position, label);
                        notifyItemChanged(position);
                        if (listener!=null){
                            listener.showMessage(getSelectedLabels());
                        }
                    }else {
                        ToastUtil.show(context, "最多选5个标签");
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View viewItem = LayoutInflater.from(context).inflate(R.layout.item_label_search, parent, false);
        return new ViewHolder(viewItem);
    }

    public void setLabels(List<KLLabelModel> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the redraw that setLabels
     * triggers.
     */
    public List<KLLabelModel> getLabels() {
        return labels;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_label)
        TextView mTvLabel;
        @BindDimen(R.dimen.dp_6)
        int dp6;
        @BindDimen(R.dimen.dp_10)
        int dp10;
        @BindDimen(R.dimen.dp_12)
        int dp12;
        @BindDimen(R.dimen.dp_05)
        int dp05;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
