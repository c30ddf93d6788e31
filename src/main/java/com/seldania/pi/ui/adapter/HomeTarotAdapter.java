/*
 * Shows one row holding a title and a four-column grid of tarot entries inside a vlayout
 * DelegateAdapter. Each ViewHolder builds its own non-scrolling GridLayoutManager and
 * HomeTarotGridAdapter, and passes on the ListCallback given to this adapter. On each bind the
 * adapter sets the row's layout params and picks the title text from SessionManager.isHuawei. It
 * then hands the grid a fresh four-entry list, which replaces the grid's previous contents. The
 * order of entries in that list sets the sort value each grid cell opens.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.KongKinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： 首页塔罗占卜入口
 */
public class HomeTarotAdapter extends DelegateAdapter.Adapter<HomeTarotAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    /**
     * Shared by the outer adapter but reassigned in every ViewHolder constructor. It refers to the
     * layout manager of the last holder created.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Passed through unchanged to each grid adapter, which calls it for login prompts.
     */
    ListCallback listener;

    public HomeTarotAdapter(LayoutHelper layoutHelper, ListCallback listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Sets full-width, wrap-height params for the vlayout manager on every bind. The item view
        // was inflated with a null parent and has no params of its own.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.mTvTarotTitle.setText(SessionManager.getInstance().isHuawei() ? "天使卡" : "塔罗报告");
        // Each bind builds a new list. addAll on the grid clears its old items first, so rebinding
        // never duplicates cells.
        holder.addTarotItems(getTarotItems());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The null parent means the layout root's layout_ attributes are ignored. onBindViewHolder
        // supplies the params instead.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tarot, null));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Returns four entries in a fixed order. HomeTarotGridAdapter maps positions 0 to 3 to sort
     * values 1 to 4, so reordering here changes which list each cell opens.
     */
    private List<KongKinInfo> getTarotItems() {
        List<KongKinInfo> items = new ArrayList<>();
        KongKinInfo info1 = new KongKinInfo();
        info1.image = R.drawable.ic_home_tarot_emotion;
        info1.text = "感情";
        items.add(info1);
        KongKinInfo info2 = new KongKinInfo();
        info2.image = R.drawable.ic_home_tarot_career;
        info2.text = "事业";
        items.add(info2);
        KongKinInfo info3 = new KongKinInfo();
        info3.image = R.drawable.ic_home_tarot_invest;
        info3.text = "投资";
        items.add(info3);
        KongKinInfo info4 = new KongKinInfo();
        info4.image = R.drawable.ic_home_tarot_fortune;
        // Only this fourth label, along with the row title, depends on isHuawei.
        info4.text = SessionManager.getInstance().isHuawei() ? "趋势" : "运势";
        items.add(info4);
        return items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.rv_tarot) RecyclerView mGridRecyclerView;
        @Bind(R.id.tv_tarot_title) TextView mTvTarotTitle;
        HomeTarotGridAdapter gridAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A span count of 4 places the four entries in one row. Both scroll directions are
            // disabled so the grid does not scroll on its own inside the outer list.
            gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mGridRecyclerView.setLayoutManager(gridLayoutManager);
            // Uses the outer adapter's listener as it is when the holder is created.
            gridAdapter = new HomeTarotGridAdapter(listener);
            mGridRecyclerView.setAdapter(gridAdapter);
        }

        public void addTarotItems(List<KongKinInfo> items) {
            if (gridAdapter == null) return;
            gridAdapter.addAll(items);
        }
    }
}
