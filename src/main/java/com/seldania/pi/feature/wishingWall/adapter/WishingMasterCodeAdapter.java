/*
 * Drives a multi-select list of master codes in which the last entry serves as the "all" option. A
 * row click either selects every entry or toggles one entry and then updates the last entry to
 * match. getSelectedMasterCodes reads the result: null means everything is selected, and otherwise
 * it returns the selected codes as strings. Each click changes the shared entities list and then
 * redraws every row.
 */
package com.seldania.pi.feature.wishingWall.adapter;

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
import com.seldania.pi.data.model.wishingWall.WishingMasterCodeEntity;

import java.util.ArrayList;
import java.util.List;

public class WishingMasterCodeAdapter extends RecyclerView.Adapter{

    List<WishingMasterCodeEntity> entities=new ArrayList<>();
    /**
     * Clearing first makes this a replace rather than an append, so calling it again does not
     * duplicate rows.
     */
    public void addAll(List<WishingMasterCodeEntity> list) {
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    Context context;
    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final WishingMasterCodeEntity item = entities.get(position);
        final ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.mTvMasterCode.setText(item.title);
        // A row shows its isSelected flag through the view's selected state, so the list must be
        // redrawn after each flag change.
        viewHolder.mTvMasterCode.setSelected(item.isSelected);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //判断是否点击了全部
                if (!(item.masterCode != -1 && !item.title.equals("全部"))) {
                    for (int i = 0; i < entities.size(); i++) {
                        entities.get(i).isSelected = true;
                    }
                    notifyDataSetChanged();
                    return;
                }
                //判断是否选中
                if (entities.get(position).isSelected) {
                    //设置单个item选中取消
                    entities.get(position).isSelected = false;
                    //全部的就要重置
                    entities.get(entities.size() - 1).isSelected = false;
                }else{
                    //没有选择，选中一个
                    entities.get(position).isSelected = true;
                    // When one entry is deselected, the last entry is also cleared. When selecting
                    // one brings the count of other selected entries to nine, the last entry is
                    // marked selected as well.
                    if (countSelected() >= 9){
                        //如果选中达到9个 设置全部的也选中
                        entities.get(entities.size()-1).isSelected = true;
                    }

                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 已经选中的
     */
    private int countSelected() {
        // Skips the last index. For example, with [A, B, C, All] where A, C and All are selected,
        // the count is 2.
        int count=0;
        for(int i=0;i<entities.size();i++){
            //点击的不是全部-而且isSelected是true
            if(i!=entities.size()-1 && entities.get(i).isSelected){
                count++;
            }
        }
        return count;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        // Passing the parent with attachToRoot false applies its layout parameters but leaves
        // attaching the row to the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.item_wishing_master_code,parent,false);
        return new ViewHolder(view);
    }

    /**
     * 获取选中
     */
    public List<String> getSelectedMasterCodes() {
        // Returns null as soon as the last entry is selected, so callers must handle null. Because
        // that check sits inside the loop, an empty list returns an empty result and never reads
        // index -1.
        List<String> result=new ArrayList<>();
        for(int i=0;i<entities.size();i++){
            if( entities.get(entities.size() - 1).isSelected){
                return  null;
            }
            if(entities.get(i).isSelected){
                // For example, with codes 3 and 5 selected and the last entry unselected, the
                // result is ["3", "5"].
                result.add(entities.get(i).masterCode+"");
            }
        }
        return result;
    }

    static class ViewHolder extends  RecyclerView.ViewHolder{

        @Bind(R.id.tv_title)
        TextView mTvMasterCode;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvMasterCode through the generated ViewHolder binder.
            ButterKnife.bind(this,itemView);
        }
    }
}
