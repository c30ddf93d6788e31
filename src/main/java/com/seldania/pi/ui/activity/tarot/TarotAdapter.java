/*
 * Backs a vlayout section that shows a list of tarot records, picking one of several card layouts
 * for each row. Callers fill the list through addAll or appendAll, then change it with
 * selectPosition and removeAt, and each of these refreshes the whole section. For each row,
 * getItemViewType turns the record's report id, and sometimes its multi-card type, into an
 * integer. onCreateViewHolder turns that integer into a holder and layout, and onBindViewHolder
 * finds the holder's class and passes it the record together with the style given at construction.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.sample4_1.Sample4_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.simple2_1.Sample2_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.tm2_1.TM2_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.tm3_1.TM3_1ViewHolder;
import com.seldania.pi.feature.tarotmulti.tm4_1.TM4_1ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TarotAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing list owned by the adapter; addAll copies the caller's entries into it rather than
     * keeping the caller's list.
     */
    List<TarotRecordEntity> records=new ArrayList<>();
    Context context;
    LayoutHelper layoutHelper;
    /**
     * Display style from the constructor, handed unchanged to every holder's bindRecord call.
     */
    int style;

    public TarotAdapter(LayoutHelper layoutHelper,int type){
        this.layoutHelper=layoutHelper;
        style=type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public void addAll(List<TarotRecordEntity> entityList){
        // Clearing first makes this a full replacement, unlike appendAll, which keeps existing
        // rows.
        records.clear();
        records.addAll(entityList);
        notifyDataSetChanged();
    }

    public void selectPosition(int position){
        // Sets the flag to 1 on exactly the chosen row and 0 on every other row; a position
        // outside the list leaves every row at 0.
        for(int i=0;i<records.size();i++){
            records.get(i).setIsSelected(i==position?1:0);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int position){
        // A position at or past the end is ignored, so a stale index after a refresh does nothing.
        if(getItemCount()>position){
            records.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    // 根据报告编号和多牌类型选择条目布局
    @Override
    public int getItemViewType( int position) {
        TarotRecordEntity tarotRecordEntity=records.get(position);
        // Example: a record with id "tlms001" and multi_type 3 falls to the default branch and
        // gets type 5, which onCreateViewHolder maps to the three-card TM3_1 layout.
        switch (tarotRecordEntity.getGoods_report_id()){
            case "tlny001":
            case "tlny003":
            case "tlny004":
            case "tlny002":
                // onCreateViewHolder has no branch for type 2, so these reports end up in its
                // final else with the year layout.
                return 2;
            case "tarot001-1":
            case "tarot001-2":
            case "tarot001-3":
            case "tarot006-1":
            case "tarot006-2":
            case "tarot006-3":
            case "tarot115-1":
                return 3;
            case "tlms003":
                // For "tlms003", multi_type 2, 3 and 4 select the sample layouts (types 7 to 9); a
                // missing info object or any other multi_type gives the plain type 1.
                if(tarotRecordEntity.getTarot_relevant_info() !=null){
                    if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==2){
                        return 7;
                    }else if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==3){
                        return 8;
                    }else if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==4){
                        return 9;
                    }
                }
                return 1;
            default:
                if(tarotRecordEntity.getTarot_relevant_info() !=null){
                    // Only "tlms001" and "tlms002" reach the multi-card types here; multi_type 1
                    // shares type 3 with the fixed tarot ids above, and every other id gets type
                    // 1.
                    if(tarotRecordEntity.getGoods_report_id().equals("tlms001") || tarotRecordEntity.getGoods_report_id().equals("tlms002")){
                        if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==1){
                            return 3;
                        }else if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==2){
                            return 4;
                        }else if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==3){
                            return 5;
                        }else if(tarotRecordEntity.getTarot_relevant_info().getMulti_type()==4){
                            return 6;
                        }
                    }
                }
                return 1;
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        TarotRecordEntity tarotRecordEntity=records.get(position);
        // Dispatches on the holder's class instead of the view type, so a holder of a class not
        // listed here is left unbound.
        if(holder instanceof TarotViewHolder){
            ((TarotViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof TarotYearViewHolder){
            ((TarotYearViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof TM1_1ViewHolder){
            ((TM1_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof TM2_1ViewHolder){
            ((TM2_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof TM3_1ViewHolder){
            ((TM3_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof TM4_1ViewHolder){
            ((TM4_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof Sample2_1ViewHolder){
            ((Sample2_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof Sample3_1ViewHolder){
            ((Sample3_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }else if(holder instanceof Sample4_1ViewHolder){
            ((Sample4_1ViewHolder) holder).bindRecord(tarotRecordEntity,style);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Saved on every creation so the field always holds the most recent parent's context.
        context=parent.getContext();
        if(viewType==1){
            return new TarotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_recommend,parent,false));
        }else if(viewType==3){
            return new TM1_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_multi1,parent,false));
        }else if(viewType==4){
            return new TM2_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_multi2,parent,false));
        }else if(viewType==5){
            return new TM3_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_multi3,parent,false));
        }else if(viewType==6){
            return new TM4_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_multi4,parent,false));
        }else if(viewType==7){
            return new Sample2_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_sample2,parent,false));
        }else if(viewType==8){
            return new Sample3_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_sample3,parent,false));
        }else if(viewType==9){
            return new Sample4_1ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_sample4,parent,false));
        }
        else{
            // Catches every type without its own branch, including 2 from getItemViewType.
            return new TarotYearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tarot_year,parent,false));
        }
    }

    public void appendAll(List<TarotRecordEntity> newRecords) {
        // Adds after the current rows, for loading further pages.
        records.addAll(newRecords);
        notifyDataSetChanged();
    }

    public TarotRecordEntity getItem(int position) {
        // Returns null rather than throwing when the position is at or past the end.
        if(getItemCount()>position){
            return  records.get(position);
        }else{
            return null;

        }
    }
}
