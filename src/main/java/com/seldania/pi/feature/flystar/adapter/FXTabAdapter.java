/*
 * Shows a row of selectable tabs in a RecyclerView. setTabs copies the given tabs into the
 * adapter's own list, selectTab sets the selected flag on each tab by label, and onBindViewHolder
 * styles each row from that flag. A click only forwards the tab to TabSelectListener; the
 * highlight changes only when selectTab or setTabs changes the flags.
 */
package com.seldania.pi.feature.flystar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.flystar.bean.FXTab;
import com.seldania.pi.flystar.callback.TabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FXTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter. Adding to or removing from the caller's list has no effect here until
     * setTabs is called again.
     */
    List<FXTab> tabs = new ArrayList<>();
    TabSelectListener listener;

    Context context;

    public FXTabAdapter(TabSelectListener listener){
        this.listener = listener;
    }

    /**
     * A null tab is ignored. Tabs are matched by getTab() with equals, so two tabs with the same
     * label are both selected, and every row is redrawn afterwards.
     */
    public void selectTab(FXTab tab){
        if(tab == null)
            return;
        for(int i=0; i< tabs.size(); i++){
            if(tabs.get(i).getTab().equals(tab.getTab())){
                tabs.get(i).setSelected(true);
            }else{
                tabs.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InnerViewHolder h = (InnerViewHolder)holder;
        final FXTab tab = tabs.get(position);
        h.mTvTab.setText(tab.getTab());
        // Selected tabs get #FD9D50 text, fake bold and a visible indicator. Other tabs get
        // #BCD7FF, normal weight and a GONE indicator that takes no space.
        h.mTvTab.setTextColor(Color.parseColor(tab.isSelected()?"#FD9D50":"#BCD7FF"));
        h.mTvTab.getPaint().setFakeBoldText(tab.isSelected());
        h.mIndicator.setVisibility(tab.isSelected()?View.VISIBLE:View.GONE);
        // A new listener is set on each bind, so a recycled row reports the tab it now shows.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onTabSelected(tab);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflates item_fx_tab without attaching it to the parent, since RecyclerView attaches the
        // row itself.
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fx_tab, parent, false));
    }

    /**
     * tabs must not be null, because addAll throws on a null collection.
     */
    public void setTabs(List<FXTab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }


    public class InnerViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_tab)
        TextView mTvTab;

        @Bind(R.id.indicator)
        View mIndicator;

        public InnerViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
