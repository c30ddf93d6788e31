/*
 * Shows a single-choice list of KLPopupOptionValue options. The selected option's tag turns blue
 * and gets the right icon, and every row except the last shows a bottom divider. A tap marks only
 * that row as selected, redraws all rows and then passes the option to the OptionSelectListener
 * given to the constructor. replaceOptions sets the list and keeps each option's own isSelected
 * flag.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLPopupOptionValue;

import java.util.ArrayList;
import java.util.List;

public class KLOptionPopupAdapter extends RecyclerView.Adapter {

    private List<KLPopupOptionValue> options = new ArrayList<>();

    /**
     * May be null. A tap then still updates the selection and redraws the rows.
     */
    OptionSelectListener listener;

    public KLOptionPopupAdapter(OptionSelectListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        final KLPopupOptionValue option = options.get(position);
        viewHolder.mTvTag.setText(option.getTag());

        // Both branches set the colour and the icon, so a recycled row loses an earlier highlight.
        if(option.isSelected()){
            viewHolder.mTvTag.setTextColor(Color.parseColor("#648AFF"));
            viewHolder.mIvRightIcon.setImageResource(R.drawable.ic_kloption_popup_iv_right_icon);
        }else{
            viewHolder.mTvTag.setTextColor(Color.parseColor("#4A4A4A"));
            viewHolder.mIvRightIcon.setImageDrawable(null);
        }

        // The divider is hidden on the last row only. With 3 options, positions 0 and 1 show it
        // and position 2 hides it.
        int bottomVisibility = position == this.options.size() - 1 ? View.GONE : View.VISIBLE;
        viewHolder.mViewBottom.setVisibility(bottomVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.mViewBottom, bottomVisibility);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Every option's flag is rewritten, so exactly one option is selected after a tap,
                // even if several arrived selected.
                for(int i=0; i < options.size(); i++){
                    options.get(i).setSelected(i == position);
                }
                // All rows are redrawn because the previously selected row, wherever it is, must
                // lose its highlight. The listener runs afterwards and receives an option whose
                // flag is already true.
                notifyDataSetChanged();
                if(listener != null){
                    listener.onOptionSelected(option);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_option_popup,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Clears and then refills the list, so a null argument throws from addAll. The incoming
     * isSelected flags are used as they are.
     */
    public void replaceOptions(List<KLPopupOptionValue> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_right_icon)
        ImageView mIvRightIcon;
        @Bind(R.id.tv_kl_pop_item_tag)
        TextView mTvTag;
        @Bind(R.id.view_option_bottom)
        View mViewBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    Context context;




    public interface OptionSelectListener{
        void onCancel();
        void onOptionSelected(KLPopupOptionValue option);
    }
}
