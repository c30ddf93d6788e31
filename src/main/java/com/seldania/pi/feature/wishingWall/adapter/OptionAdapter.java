/*
 * Lists selectable WishOptionBean entries as rows of titles. Each row's look follows its bean:
 * isSelected drives both the selected state and the fake bold text. A tap only reports the bean
 * and the current multiSelect flag to OptionSelectListener. The adapter changes no selection
 * itself, so a new state shows only after the beans are updated and the rows are bound again, for
 * example through addAll.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishOptionBean;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter {

    public interface OptionSelectListener {

        void onOptionSelected(boolean multiSelect, WishOptionBean optionBean);

        void onReset();

    }

    List<WishOptionBean> options = new ArrayList<>();

    OptionSelectListener listener;

    Context context;

    /**
     * Read when a row is tapped, not when it is bound, so setMultiSelect takes effect at once for
     * rows already on screen.
     */
    boolean multiSelect;

    public void setListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all options and redraws every row.
     */
    public void addAll(List<WishOptionBean> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final WishOptionBean bean = options.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;

        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) holder.mViewLine.getLayoutParams();

        // The first row gets no margins and every later row gets dp14 on both sides: position 0
        // gives 0 and 0, and position 2 gives dp14 and dp14.
        layoutParam.leftMargin = position == 0 ? 0 : holder.dp14;
        layoutParam.rightMargin = position != 0 ? holder.dp14 : 0;
        holder.mViewLine.setLayoutParams(layoutParam);

        holder.mTvTitle.setText(bean.title);

        holder.mTvTitle.setSelected(bean.isSelected);
        // Bold is set on the paint on every bind, both on and off, so a recycled row does not keep
        // the bold of a selected bean it showed earlier.
        holder.mTvTitle.getPaint().setFakeBoldText(bean.isSelected);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onOptionSelected(multiSelect, bean);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_option, viewGroup, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_line)
        View mViewLine;
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        @BindDimen(R.dimen.dp_14)
        int dp14;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
