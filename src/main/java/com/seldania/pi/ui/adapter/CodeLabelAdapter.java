/*
 * Shows selectable labels as rounded chips and reports choices to a KnowledgeLabelView. In
 * single-choice mode a tap only sends that label's text to the listener. Otherwise a tap toggles
 * the label's selected flag, with at most five selected, redraws that row and sends all selected
 * labels joined by semicolons. The KLLabelModel objects hold the selection state, so the list
 * passed to setLabels decides what starts selected.
 */
package com.seldania.pi.ui.adapter;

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

public class CodeLabelAdapter extends RecyclerView.Adapter {
    List<KLLabelModel> labels = new ArrayList<>();
    Context context;
    boolean singleChoice;
    KnowledgeLabelView listener;

    public CodeLabelAdapter(KnowledgeLabelView listener, boolean singleChoice) {
        this.listener = listener;
        this.singleChoice = singleChoice;
    }

    /**
     * Linear scan used for the five-label cap; it is recomputed on each tap rather than tracked.
     */
    private int countSelected() {
        int count = 0;
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected())
                count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final KLLabelModel label = labels.get(position);
        // Selected chips are filled with the label's color and get white text; unselected ones get
        // a fill color of 0, a stroke of the label's color and text in that color. getColor must
        // return a string Color.parseColor accepts, or binding throws.
        if (label.isSelected()) {
            vh.mTvLabel.setBackground(CornerUtils.cornerDrawable(Color.parseColor(label.getColor()), 100.0F));
            vh.mTvLabel.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            float[] radius = new float[]{
                    (float) 100, (float) 100,
                    (float) 100, (float) 100,
                    (float) 100, (float) 100,
                    (float) 100, (float) 100
            };
            vh.mTvLabel.setBackground(CornerUtils.cornerDrawable(0, radius, vh.strokeWidth, Color.parseColor(label.getColor())));
            vh.mTvLabel.setTextColor(Color.parseColor(label.getColor()));
        }
        vh.mTvLabel.setText(label.getLabel());
        // The position is captured when the row is bound, and the listener is replaced on each
        // bind, so it follows the last item bound into this row.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (singleChoice) {
                    if (listener != null) listener.showMessage(labels.get(position).getLabel());
                    return;
                }
                if (label.isSelected()) {
                    label.setSelected(false);
                    labels.set(position, label);
                    notifyItemChanged(position);
                    if (listener != null) listener.showMessage(getSelectedLabels());
                }
                else {
                    // Only reached when selecting: with five already selected, a sixth tap shows a
                    // toast and leaves the state unchanged; deselecting is never blocked.
                    if (countSelected() >= 5) {
                        ToastUtil.show(context, "最多选5个标签");
                        return;
                    }
                    label.setSelected(true);
                    labels.set(position, label);
                    notifyItemChanged(position);
                    if (listener != null) listener.showMessage(getSelectedLabels());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_code_label, viewGroup, false);
        return new ViewHolder(root);
    }

    /**
     * Joins the selected labels in list order with ';' and no trailing separator, e.g. A and C
     * selected gives "A;C"; none selected gives an empty string.
     */
    public String getSelectedLabels() {
        String selected = "";
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).isSelected()) {
                if (!selected.isEmpty())
                    selected += ";" + labels.get(i).getLabel();
                else
                    selected += labels.get(i).getLabel();
            }
        }
        return selected;
    }

    /**
     * Copies into the adapter's own list; a null argument makes addAll throw.
     */
    public void setLabels(List<KLLabelModel> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView mTvLabel;
        @BindDimen(R.dimen.dp_6)
        int spacingSmall;
        @BindDimen(R.dimen.dp_10)
        int spacingMedium;
        @BindDimen(R.dimen.dp_12)
        int spacingLarge;
        @BindDimen(R.dimen.dp_1)
        int strokeWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
