/*
 * Shows a list of KLFamilyCode entries, one row each, with the code split into its first two
 * characters and the annotation beside them. setCodes replaces the adapter's list and redraws
 * every row, and onBindViewHolder reads one entry for each row.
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
import com.seldania.pi.feature.knowledge.bean.KLFamilyCode;

import java.util.ArrayList;
import java.util.List;

public class KLFamilyCodeAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setCodes copies entries into it.
     */
    private List<KLFamilyCode> codes=new ArrayList<>();

    Context context;

    /**
     * data must not be null, because addAll reads it.
     */
    public void setCodes(List<KLFamilyCode> data){
        codes.clear();
        codes.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        KLFamilyCode item=codes.get(position);
        String family_unicode=String.valueOf(item.getFamily_unicode());
        // A value shorter than two characters shows what it has and its annotation, then returns
        // before the listener is set.
        if(family_unicode==null || family_unicode.length()<2){
            viewHolder.code1Tv.setText(family_unicode);
            viewHolder.code2Tv.setText("");
            viewHolder.details.setText(item.getAnnotation());
            return;
        }
        // the code is shown as two separate characters
        String code1=family_unicode.substring(0,1);
        // Only the first two characters are shown: "ABC" gives "A" and "B", and "C" is not
        // displayed.
        String code2=family_unicode.substring(1,2);

        viewHolder.code1Tv.setText(code1);
        viewHolder.code2Tv.setText(code2);
        viewHolder.details.setText(item.getAnnotation());

        // The click handler only reports the tap to VdsAgent. The short-value branch above returns
        // before this line, so a reused holder keeps any handler it already had.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent view; the shown code uses it only to get the inflater.
        context=parent.getContext();
        View view= LayoutInflater.from(context)
                .inflate(R.layout.item_kl_family_code,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.code1_tv)
        TextView code1Tv;
        @Bind(R.id.code2_tv)
        TextView code2Tv;
        @Bind(R.id.details)
        TextView details;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
