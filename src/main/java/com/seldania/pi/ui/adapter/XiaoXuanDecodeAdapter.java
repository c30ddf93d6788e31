/*
 * Hosts a snapping carousel as one cell of a DelegateAdapter list. The cell's row holds a nested
 * RecyclerView, which receives the LinearLayoutManager and the XuanDecodeAdapter injected through
 * the constructor. The class also implements XuanDecodeAdapter.ItemClickListener, so a tapped item
 * that has a link opens BrowserActivity. For taps to reach this class, the owner must assign it to
 * xuanDecodeAdapter.listener.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.custom.SpaceItemDecoration;
import com.seldania.utils.ScreenUtil;

public class XiaoXuanDecodeAdapter extends DelegateAdapter.Adapter implements XuanDecodeAdapter.ItemClickListener {
    LayoutHelper layoutHelper;

    /**
     * Handed to the nested list in createHolder. A RecyclerView rejects a layout manager that is
     * already attached to another RecyclerView, so this one instance suits only one live holder at
     * a time.
     */
    LinearLayoutManager layoutManager;

    XuanDecodeAdapter xuanDecodeAdapter;
    /**
     * Saved in createHolder and used by onItemClick to launch BrowserActivity and to read the
     * title string.
     */
    Context context;

    public XiaoXuanDecodeAdapter(LayoutHelper layoutHelper, LinearLayoutManager layoutManager, XuanDecodeAdapter xuanDecodeAdapter) {
        this.layoutHelper = layoutHelper;
        this.layoutManager = layoutManager;
        this.xuanDecodeAdapter = xuanDecodeAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.home_xiaoxuan_decode_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Adds 7dp of spacing, converted to pixels for the current screen, through
        // SpaceItemDecoration. The decoration is added each time a holder is created.
        viewHolder.rvXiaoXuan.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(context, 7)));
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // LinearSnapHelper settles each fling so that one item lines up instead of stopping
        // between items.
        snapHelper.attachToRecyclerView(viewHolder.rvXiaoXuan);
        viewHolder.rvXiaoXuan.setLayoutManager(layoutManager);
        viewHolder.rvXiaoXuan.setAdapter(xuanDecodeAdapter);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    /**
     * Nothing to bind here: the nested list is fully set up in createHolder, and its content comes
     * from xuanDecodeAdapter.
     */
    public void bindHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one cell, the carousel row.
        return 1;
    }

    @Override
    public void onItemClick(NoticeSystemDetailListEntity.Item item) {
        // Items whose link is null or empty are ignored.
        if (TextUtils.isEmpty(item.link)) {
            return;
        }
        // Launches with the link, the home_subtitle_3 string, the item id and the fixed tag
        // web_from_xiaoxuan.
        BrowserActivity.launchWithFrom(context,
                item.link,
                context.getString(R.string.home_subtitle_3),
                item.id, "web_from_xiaoxuan");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_xiaoxuan_decode)
        RecyclerView rvXiaoXuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
