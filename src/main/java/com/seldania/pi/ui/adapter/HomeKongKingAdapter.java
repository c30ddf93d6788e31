/*
 * Provides a single-row vlayout section whose row hosts a non-scrolling four-column grid of
 * shortcut tiles. The holder's constructor builds the grid layout manager, stores it in the outer
 * gridLayoutManager field and attaches a HomeKongKingGridAdapter that receives the shared
 * ListCallback. Each bind rebuilds the tile list through createKongKinList and hands it to the
 * grid adapter, which replaces its previous contents. Which tiles appear depends on
 * InReviewChecker at bind time, while the grid adapter maps taps by position.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.data.model.KongKinInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeKongKingAdapter extends DelegateAdapter.Adapter<HomeKongKingAdapter.ViewHolder> {

    /**
     * Assigned by each ViewHolder constructor, so it refers to the manager of the most recently
     * created holder and is null until the first holder exists.
     */
    GridLayoutManager gridLayoutManager;
    Context context;
    LayoutHelper layoutHelper;
    /**
     * Passed through to every grid adapter, which calls it for login prompts and for taps at
     * position 0.
     */
    ListCallback listener;

    public HomeKongKingAdapter(LayoutHelper layoutHelper, ListCallback listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }


    /**
     * Builds a fresh list on every call, in display order, with showTag false on every entry so no
     * tag badge is shown. It holds eight tiles normally and seven when checkInReview returns true,
     * because the wishing tile is then left out and every later tile moves up one position. The
     * variable suffixes do not follow list order: kongKinInfo6 is the third entry.
     */
    private List<KongKinInfo> createKongKinList() {
        List<KongKinInfo> kongKinInfoList = new ArrayList<>();
        KongKinInfo kongKinInfo0 = new KongKinInfo();
        kongKinInfo0.image = R.drawable.ic_home_kong_king_decode;
        kongKinInfo0.tagImage = R.drawable.ic_home_kong_king_tag_new;
        // Labels are read through the application instance each time the list is built, so they
        // follow the resources in effect at bind time.
        kongKinInfo0.text = App.getInstance().getString(R.string.home_entry_decode);
        kongKinInfo0.showTag = false;
        kongKinInfoList.add(kongKinInfo0);

        KongKinInfo kongKinInfo1 = new KongKinInfo();
        kongKinInfo1.image = R.drawable.ic_fast_enter_relation;
        kongKinInfo1.tagImage = R.drawable.ic_home_kong_king_tag_hot;
        kongKinInfo1.text = App.getInstance().getString(R.string.home_entry_relation);
        kongKinInfo1.showTag = false;
        kongKinInfoList.add(kongKinInfo1);

        KongKinInfo kongKinInfo6 = new KongKinInfo();
        kongKinInfo6.image = R.drawable.ic_home_kong_king_running_note;
        kongKinInfo6.tagImage = R.drawable.ic_home_kong_king_tag_new;
        kongKinInfo6.text = App.getInstance().getString(R.string.home_entry_running_note);
        kongKinInfo6.showTag = false;
        kongKinInfoList.add(kongKinInfo6);

        KongKinInfo kongKinInfo2 = new KongKinInfo();
        kongKinInfo2.image = R.drawable.ic_fast_enter_fly_star;
        kongKinInfo2.tagImage = R.drawable.ic_home_kong_king_tag_new;
        kongKinInfo2.text = App.getInstance().getString(R.string.home_entry_fly_star);
        kongKinInfo2.showTag = false;
        kongKinInfoList.add(kongKinInfo2);

        if (!InReviewChecker.getInstance().checkInReview()) {
            KongKinInfo kongKinInfo3 = new KongKinInfo();
            kongKinInfo3.image = R.drawable.ic_home_kong_king_wishing;
            kongKinInfo3.tagImage = R.drawable.ic_home_kong_king_tag_new;
            kongKinInfo3.text = App.getInstance().getString(R.string.home_entry_wishing);
            kongKinInfo3.showTag = false;
            kongKinInfoList.add(kongKinInfo3);
        }

        KongKinInfo kongKinInfoVersus = new KongKinInfo();
        kongKinInfoVersus.image = R.drawable.ic_fast_enter_five_dimension;
        kongKinInfoVersus.tagImage = R.drawable.ic_home_kong_king_tag_new;
        kongKinInfoVersus.text = App.getInstance().getString(R.string.home_entry_cause);
        kongKinInfoVersus.showTag = false;
        kongKinInfoList.add(kongKinInfoVersus);

        KongKinInfo kongKinInfoQBook = new KongKinInfo();
        kongKinInfoQBook.image = R.drawable.ic_home_kong_king_qbook;
        kongKinInfoQBook.tagImage = R.drawable.ic_home_kong_king_tag_new;
        kongKinInfoQBook.text = App.getInstance().getString(R.string.home_entry_qbook);
        kongKinInfoQBook.showTag = false;
        kongKinInfoList.add(kongKinInfoQBook);

        KongKinInfo kongKinInfoHuman = new KongKinInfo();
        kongKinInfoHuman.image = R.drawable.ic_fast_enter_human;
        kongKinInfoHuman.tagImage = R.drawable.ic_home_kong_king_tag_new;
        kongKinInfoHuman.text = App.getInstance().getString(R.string.home_entry_human);
        kongKinInfoHuman.showTag = false;
        kongKinInfoList.add(kongKinInfoHuman);
        return kongKinInfoList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole grid lives inside a single holder, and the tile count is
        // handled by the inner adapter.
        return 1;
    }

    /**
     * Returns null before the first ViewHolder has been constructed.
     */
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Replaces the row's layout params on every bind with full-width, wrap-content params of
        // the vlayout type.
        VirtualLayoutManager.LayoutParams lp = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(lp);

        // A new list per bind means a rebind re-reads the review state; addAll clears the old
        // tiles first, so tiles never pile up across binds.
        holder.setItems(createKongKinList());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_home_kong_king, null);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.grid_recycler)
        RecyclerView mGridRecyclerView;
        HomeKongKingGridAdapter gridAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Four columns, so eight tiles fill two full rows, while seven leave the second row
            // with three.
            gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false; //禁止竖向滚动
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false; //禁止横向滚动
                }
            };
            mGridRecyclerView.setLayoutManager(gridLayoutManager);
            // Each holder gets its own grid adapter, all sharing the outer listener.
            gridAdapter = new HomeKongKingGridAdapter(listener);
            mGridRecyclerView.setAdapter(gridAdapter);
        }


        public void setItems(List<KongKinInfo> kongKinInfoList) {
            if (null != gridAdapter) {
                gridAdapter.addAll(kongKinInfoList);
            }
        }
    }

}
