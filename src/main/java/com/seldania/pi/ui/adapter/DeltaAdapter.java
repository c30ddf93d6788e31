/*
 * Backs a list of recharge options for an AdapterView, showing each option's coin amount and cash
 * price and highlighting the selected ones. getView reuses rows through a ViewHolder stored as the
 * row's tag, and addItems appends options. selectEntity sets the isSelected flags on the stored
 * entities, and the refresh that follows redraws them.
 */
package com.seldania.pi.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.RechargeDeltaEntity;

import java.util.ArrayList;
import java.util.List;

public class DeltaAdapter extends BaseAdapter{
    List<RechargeDeltaEntity> items = new ArrayList<>();

    /**
     * Appends to, rather than replaces, the current options, so calling it twice with the same
     * list shows each option twice.
     */
    public void addItems(List<RechargeDeltaEntity> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RechargeDeltaEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when items shift.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        final RechargeDeltaEntity entity = getItem(position);
        final ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. The holder is stored as the
        // row's tag, so a recycled row gets its bound views back without another lookup.
        if(contentView == null){
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delta, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }else{
            holder = (ViewHolder) contentView.getTag();
        }
        // Selection drives the selected state of the container, amount and money symbol; the delta
        // text is left unchanged.
        if(entity.isSelected){
            holder.mLlContainer.setSelected(true);
            holder.mTvMoney.setSelected(true);
            holder.mTvMoneySymbol.setSelected(true);
        }else{
            holder.mLlContainer.setSelected(false);
            holder.mTvMoney.setSelected(false);
            holder.mTvMoneySymbol.setSelected(false);
        }
        // Shows the coin amount followed by a space and the pai_coin string.
        holder.mTvDelta.setText(entity.virtual_coin + " " + App.getInstance().getString(R.string.pai_coin));
        holder.mTvMoney.setText(entity.cash);
        return contentView;
    }

    class ViewHolder{
        @Bind(R.id.tv_delta)
        TextView mTvDelta;
        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_money_symbol)
        TextView mTvMoneySymbol;

        public ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Marks as selected each item whose virtual_coin equals the given entity's and unmarks the
     * rest. TextUtils.equals also matches two nulls, and several items with the same amount would
     * all be selected.
     */
    public void selectEntity(RechargeDeltaEntity entity){
        for(int i = 0; i < items.size(); i++){
            items.get(i).isSelected = false;
            if(TextUtils.equals(items.get(i).virtual_coin, entity.virtual_coin)){
                items.get(i).isSelected = true;
            }
        }
        notifyDataSetChanged();
    }
}
