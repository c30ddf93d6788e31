/*
 * Shows a vertical list of the master codes 1 to 9 and reports the one the user picks.
 * setMasterCodeData stores which codes are enabled, and updateItems turns that list into nine row
 * items, each enabled or disabled, with at most one selected, which it hands to the adapter.
 * Tapping an enabled row runs updateItems again with that code as the selection and passes the
 * code to the PageCallback. masterCodes is shared by the data setters, refresh and the click
 * handler; while it is null, selection calls and clicks do nothing.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.PageCallback;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面切换--总码切换
 */

public class PaiMasterCodeSwitchLayout extends FrameLayout {
    AutoHeightRecyclerView recyclerView;
    MasterCodeAdapter adapter;
    PageCallback listener;
    /**
     * Codes that are currently enabled, as numbers from 1 to 9; null until setMasterCodeData is
     * given a list.
     */
    List<Integer> masterCodes;

    public void setListener(PageCallback listener) {
        this.listener = listener;
    }

    public PaiMasterCodeSwitchLayout(Context context) {
        super(context);
        initView(context);
    }

    public PaiMasterCodeSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaiMasterCodeSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Rebuilds the rows from the stored codes, which also moves the selection back to the first
     * stored code.
     */
    public void refresh(){
        if (masterCodes != null){
            setMasterCodeData(masterCodes);
        }
    }

    public void setMasterCodeData(List<Integer> masterCodeData) {
        masterCodes = masterCodeData;
        // The first code in the list becomes the selection, not the smallest: for [3, 2], code 3
        // is selected. A null or empty list falls back to 1, but no row is enabled then, so
        // nothing is selected.
        int select = masterCodeData != null && masterCodeData.size() > 0 ? masterCodeData.get(0) : 1;
        updateItems(masterCodeData, select);
    }

    /**
     * Despite the name, position is a code value from 1 to 9, not a list index; a value missing
     * from masterCodes leaves no row selected.
     */
    public void setMasterCodeSelectedPosition(int position){
        if (masterCodes == null)return;

        updateItems(masterCodes, position);
    }

    private void updateItems(List<Integer> enables, int select){
        List<MasterCodeItem> items = new ArrayList<>();
        // i is raised before it is used, so the body runs for 1 to 9. With enables [2, 5] and
        // select 5, this yields nine items in which only 2 and 5 are enabled and only 5 is
        // selected.
        for (int i = 0; i < 9;){
            i++;
            if (enables != null && enables.contains(i)){
                MasterCodeItem item = new MasterCodeItem();
                item.text = String.valueOf(i);
                item.enabled = true;
                item.selected = (select == i);
                items.add(item);
            }else {
                // Disabled rows are never selected, even if select names them.
                MasterCodeItem item = new MasterCodeItem();
                item.text = String.valueOf(i);
                item.enabled = false;
                item.selected = false;
                items.add(item);
            }
        }

        adapter.setItems(items);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_master_code_switch, this);
        recyclerView = findViewById(R.id.master_code_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MasterCodeAdapter(new OnMasterCodeClickListener() {
            @Override
            public void onItemClick(int position, MasterCodeItem item) {
                if (masterCodes == null)return;
                // The row text holds the code as a string, so parsing it gives the number back;
                // the position argument is not used.
                int master = Integer.valueOf(item.text);
                updateItems(masterCodes, master);

                if (null != listener) {
                    listener.onPageChanged(master);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    public class MasterCodeAdapter extends RecyclerView.Adapter<MasterCodeAdapter.ViewHolder> {
        OnMasterCodeClickListener listener;

        public MasterCodeAdapter(OnMasterCodeClickListener listener) {
            this.listener = listener;
        }

        List<MasterCodeItem> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final MasterCodeItem item = items.get(position);
            // Selected rows get the selection background and white text. Other rows have their
            // background cleared and use one text colour for enabled codes and another for
            // disabled ones.
            if (item.selected){
                holder.mMasterCodeLayout.setBackgroundResource(R.drawable.shape_master_select_bg);
                holder.mTvMasterCode.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.mMasterCodeLayout.setBackground(null);
                holder.mTvMasterCode.setTextColor(Color.parseColor(item.enabled ? "#4A4A4A" : "#9B9B9B"));
            }

            holder.mTvMasterCode.setText(String.valueOf(item.text));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Runs before the checks, so it is reached even for disabled rows, which never
                    // get to the listener.
                    VdsAgent.onClick(this, view);
                    if (null == listener)return;
                    if (!item.enabled)return;

                    listener.onItemClick(position, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_code, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Replaces the whole item list and redraws every row.
         */
        public void setItems(List<MasterCodeItem> masterCodes) {
            items.clear();
            items.addAll(masterCodes);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.ll_master_code)
            FrameLayout mMasterCodeLayout;
            @Bind(R.id.tv_master_code)
            TextView mTvMasterCode;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the two @Bind fields from the row view through the generated ViewHolder
                // binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public interface OnMasterCodeClickListener{
        void onItemClick(int position, MasterCodeItem item);
    }

    public class  MasterCodeItem {
        public String text;
        public boolean enabled;
        public boolean selected;
    }
}
