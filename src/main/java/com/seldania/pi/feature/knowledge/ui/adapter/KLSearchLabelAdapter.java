/*
 * Shows a row of selectable labels and keeps the selection state inside the label models
 * themselves. setLabels copies a list in and redraws. onBindViewHolder draws each label either
 * filled with its colour and white text, or with its colour as text and outline styling. Its click
 * handler toggles the model, caps selections at five, and then passes getSelectedLabels to the
 * listener. clearSelection unselects everything without telling the listener.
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

public class KLSearchLabelAdapter extends RecyclerView.Adapter {
    /**
     * May be null; the click handler checks for null before each showMessage call.
     */
    KnowledgeLabelView listener;
    Context context;
    /**
     * The adapter owns this list, and setLabels replaces its contents. getLabels returns this same
     * list, so changes made through it skip the notify calls.
     */
    List<KLLabelModel> labels = new ArrayList<>();

    public KLSearchLabelAdapter(KnowledgeLabelView listener) {
        this.listener = listener;
    }

    /**
     * Walks the whole list on every call. It is used only to refuse a sixth selection.
     */
    private int countSelected() {
        int count = 0;

        for (int i = 0; i < labels.size(); i++) {
            KLLabelModel m = labels.get(i);
            if (m.isSelected()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Joins the selected labels in list order with ';' and adds no trailing separator. For
     * example, with [A, B, C] and A and C selected, A gives "A" and then C gives "A;C". With
     * nothing selected the result is an empty string.
     */
    public String getSelectedLabels() {
        String labelsStr = "";

        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) {
                if (!labelsStr.isEmpty()) {
                    labelsStr += ";" + labels.get(i).getLabel();
                } else {
                    labelsStr += labels.get(i).getLabel();
                }
            }
        }

        return labelsStr;
    }

    public void clearSelection() {
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        ViewHolder vh = (ViewHolder) h;

        final int position = i;
        final KLLabelModel label = labels.get(i);

        // Color.parseColor throws IllegalArgumentException if getColor returns a string it cannot
        // parse, so every model's colour must be valid.
        if (label.isSelected()) {
            vh.mTvLabel.setBackground(CornerUtils.cornerDrawable(
                    Color.parseColor(label.getColor()), 100.0F));
            vh.mTvLabel.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Uses the same 100 radius as the selected branch. Here the label colour goes to the
            // drawable together with dp05 and to the text, instead of serving as a solid fill.
            float[] corners = {100, 100, 100, 100, 100, 100, 100, 100};
            vh.mTvLabel.setBackground(CornerUtils.cornerDrawable(0,
                    corners, vh.dp05, Color.parseColor(label.getColor())));
            vh.mTvLabel.setTextColor(Color.parseColor(label.getColor()));
        }

        vh.mTvLabel.setText(label.getLabel());
        // Items at the edges get no padding on their outer side. The first item has left 0, the
        // last has right 0, and the rest have dp6 on each side. A single item gets 0 on both
        // sides.
        int left = (i == 0) ? 0 : vh.dp6;
        int right = (i == labels.size() - 1) ? 0 : vh.dp6;
        vh.itemView.setPadding(left, 0, right, 0);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (label.isSelected()) {
                    label.setSelected(false);
                    // set writes back the same instance, so the list content stays the same.
                    // notifyItemChanged rebinds only this row with the new style.
                    labels.set(position, label);
                    notifyItemChanged(position);

                    if (listener != null) {
                        listener.showMessage(getSelectedLabels());
                    }
                } else {
                    // A new selection is refused once five are already selected, so at most five
                    // stay selected. Unselecting has no limit.
                    if (countSelected() >= 5) {
                        ToastUtil.show(context, "最多选5个标签");
                    } else {
                        label.setSelected(true);
                        labels.set(position, label);
                        notifyItemChanged(position);

                        if (listener != null) {
                            listener.showMessage(getSelectedLabels());
                        }
                    }
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        context = p.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_knowledge_library_search_label,
                p, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Copies into the owned list, so later changes to the argument do not reach the adapter. A
     * null argument makes addAll throw.
     */
    public void setLabels(List<KLLabelModel> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    public List<KLLabelModel> getLabels() {
        return labels;
    }

    /**
     * ButterKnife.bind fills these fields through KLSearchLabelAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindDimen(R.dimen.dp05)
        int dp05;
        @BindDimen(R.dimen.dp6)
        int dp6;
        @BindDimen(R.dimen.dp20)
        int dp20;
        @BindDimen(R.dimen.dp12)
        int dp12;
        @Bind(R.id.tvLabel)
        TextView mTvLabel;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
