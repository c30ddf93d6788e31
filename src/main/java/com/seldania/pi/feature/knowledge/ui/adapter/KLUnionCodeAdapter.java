/*
 * Shows a list of KLUnionCode entries, with each row showing its model's unicode value and
 * summary. setCodes copies a list in and redraws, and onBindViewHolder reads the model at the
 * row's position.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLUnionCode;

import java.util.ArrayList;
import java.util.List;

public class KLUnionCodeAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The adapter owns this list and only setCodes changes it. setCodes clears the list first, so
     * repeated calls replace the contents instead of appending.
     */
    private List<KLUnionCode> codes = new ArrayList<>();

    public void setCodes(List<KLUnionCode> codes) {
        this.codes.clear();
        this.codes.addAll(codes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder h = (ViewHolder) holder;
        KLUnionCode model = codes.get(i);

        h.unionCodeTv.setText(model.getUnicode());
        h.unionDetails.setText(model.getSummary());

        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        context = p.getContext();
        // The parent is passed so the row gets matching layout params. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_knowledge_unioncode, p, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.unionNameTv)
        TextView unionNameTv;
        @Bind(R.id.unionCodeTv)
        TextView unionCodeTv;
        @Bind(R.id.unionDetails)
        TextView unionDetails;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the three text fields through
            // KLUnionCodeAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, v);
        }
    }
}
