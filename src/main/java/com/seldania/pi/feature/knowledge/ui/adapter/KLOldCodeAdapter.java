/*
 * Shows KLOldCode entries and spreads the first three characters of each entry's old_age_unicode
 * value across three text views, with the annotation beside them. replaceCodes is the only way to
 * set the list, and it redraws every row. onCreateViewHolder inflates item_kl_old_code and stores
 * the parent's Context.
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
import com.seldania.pi.feature.knowledge.bean.KLOldCode;

import java.util.ArrayList;
import java.util.List;

public class KLOldCodeAdapter extends RecyclerView.Adapter{

    private List<KLOldCode> codes = new ArrayList<>();

    /**
     * Clears and then refills the list, so an empty argument blanks the view and a null argument
     * throws from addAll.
     */
    public void replaceCodes(List<KLOldCode> codes) {
        this.codes.clear();
        this.codes.addAll(codes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        KLOldCode code =codes.get(position);
        // String.valueOf turns whatever the getter returns into text before the length check.
        String unicode=String.valueOf(code.getOld_age_unicode());
        // Values shorter than three characters return early, leaving the row blank.
        if(unicode==null||unicode.length()<3)
        {
            viewHolder.code1Tv.setText("");
            viewHolder.code3Tv.setText("");
            viewHolder.code5Tv.setText("");
            viewHolder.details.setText("");
            return;
        }
        // Each view gets exactly one character. For example, "ABCD" puts "A", "B" and "C" into the
        // three views, and characters after the third are not shown.
        viewHolder.code1Tv.setText(unicode.substring(0,1));
        viewHolder.code3Tv.setText(unicode.substring(1,2));
        viewHolder.code5Tv.setText(unicode.substring(2,3));
        viewHolder.details.setText(code.getAnnotation());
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
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_old_code,parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.code1_tv)
        TextView code1Tv;
        @Bind(R.id.code3_tv)
        TextView code3Tv;
        @Bind(R.id.code5_tv)
        TextView code5Tv;
        @Bind(R.id.details)
        TextView details;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    Context context;
}
