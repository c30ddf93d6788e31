/*
 * Shows one row, holding a title and a go button, as a section of a DelegateAdapter list; the
 * layoutHelper field sets where the section is placed. onCreateViewHolder inflates the row and
 * stores the parent's Context. onBindViewHolder writes the title field into the text view and
 * wires the button to the OnGoClickListener. getItemCount fixes the section at a single row. The
 * title, layout helper and listener are read only at layout and bind time, so a change made after
 * binding shows up only on the next bind.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;

public class HomeLinkAdapter extends DelegateAdapter.Adapter<HomeLinkAdapter.ViewHolder> {

    Context context;
    String title;
    LayoutHelper layoutHelper;
    OnGoClickListener listener;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_link,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitle.setText(title);
        holder.mBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener, a click does nothing after it has been reported to VdsAgent.
                if (listener == null){
                    return;
                }
                listener.onGoClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.btn_go)
        RelativeLayout mBtnGo;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGoClickListener{
        void onGoClick();
    }
}
