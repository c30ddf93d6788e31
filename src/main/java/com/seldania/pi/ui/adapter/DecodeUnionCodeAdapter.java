/*
 * Lists integer codes as text rows in a RecyclerView and reports taps to a listener. setUnionCodes
 * replaces the list and refreshes it. onBindViewHolder shows each number as a string and wires the
 * row click, which passes the same number, as a string, to OnUnionCodeClickListener.onItemClick.
 */
package com.seldania.pi.ui.adapter;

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

import java.util.ArrayList;
import java.util.List;

public class DecodeUnionCodeAdapter extends RecyclerView.Adapter {

    private List<Integer> unionCodes=new ArrayList<>();
    OnUnionCodeClickListener listener;

    public DecodeUnionCodeAdapter(OnUnionCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return unionCodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The adapter creates only one row class, so every holder from onCreateViewHolder is this
        // ViewHolder and the cast holds.
        ViewHolder viewHolder= (ViewHolder) holder;
        // Concatenating with "" turns the Integer into its decimal text, so 42 becomes "42".
        viewHolder.tvUnionCode.setText(""+unionCodes.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a null listener, taps do nothing.
                if (listener!=null){
                    listener.onItemClick(v,unionCodes.get(position)+"");
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decode_union_code, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_union_code)
        TextView tvUnionCode;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback for row taps; unionCode is the tapped integer as decimal text.
     */
    public interface OnUnionCodeClickListener{
        void onItemClick(View view, String unionCode);
    }

    /**
     * Copies the given codes into the adapter's own list, so later changes to the caller's list
     * don't show until this is called again.
     */
    public void setUnionCodes(List<Integer> unionCodes){
        this.unionCodes.clear();
        this.unionCodes.addAll(unionCodes);
        notifyDataSetChanged();
    }
}
