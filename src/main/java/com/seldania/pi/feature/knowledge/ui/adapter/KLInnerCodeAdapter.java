/*
 * Lists inner codes, each shown as its number next to an annotation text. setCodes clears and
 * refills the owned list and redraws every row; onCreateViewHolder inflates item_kl_inner_code and
 * onBindViewHolder writes the two texts.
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
import com.seldania.pi.feature.knowledge.bean.KLInnerCode;

import java.util.ArrayList;
import java.util.List;

public class KLInnerCodeAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list, replaced as a whole by setCodes.
     */
    private List<KLInnerCode> codes = new ArrayList<>();
    Context context;

    public void setCodes(List<KLInnerCode> list) {
        codes.clear();
        codes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final KLInnerCode code = codes.get(position);
        // String.valueOf makes the value text so setText shows its characters; a bare int passed
        // to setText would be taken as a string resource id.
        holder.innerNumberVTv.setText(String.valueOf(code.getInner_code()));
        holder.unionDetails.setText(code.getAnnotation());

        // The handler only reports the tap to VdsAgent.onClick and takes no other action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent so inflation uses its theme; inflating with attachToRoot false
        // lets RecyclerView add the view itself.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_inner_code, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.innerNumber_v_tv)
        TextView innerNumberVTv;
        @Bind(R.id.unionDetails)
        TextView unionDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
