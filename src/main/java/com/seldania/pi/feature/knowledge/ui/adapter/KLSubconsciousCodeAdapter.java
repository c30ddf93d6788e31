/*
 * Shows a list of KLSubconsciousCode entries, each row holding the code as text and its
 * annotation. setCodes copies a new list in and redraws all rows, and onBindViewHolder reads the
 * model at the row's position.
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
import com.seldania.pi.feature.knowledge.bean.KLSubconsciousCode;

import java.util.ArrayList;
import java.util.List;

public class KLSubconsciousCodeAdapter extends RecyclerView.Adapter {

    Context context;
    private List<KLSubconsciousCode> codes = new ArrayList<>();

    /**
     * Copies into the owned list, so later changes to the caller's list are not seen. A null
     * argument makes addAll throw.
     */
    public void setCodes(List<KLSubconsciousCode> codes) {
        this.codes.clear();
        this.codes.addAll(codes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        ViewHolder vh = (ViewHolder) h;
        KLSubconsciousCode model = codes.get(i);

        // String.valueOf turns the code into text whatever its type. If the code is an int,
        // setText would otherwise read it as a string resource id.
        vh.codeTv.setText(String.valueOf(model.getSubconscious_code()));
        vh.details.setText(model.getAnnotation());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        // Taken from the parent each time a holder is created.
        context = p.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_knowledge_library_subconscious, p, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.codeTv)
        TextView codeTv;
        @Bind(R.id.details)
        TextView details;

        public ViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills codeTv and details through
            // KLSubconsciousCodeAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, v);
        }
    }
}
