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
import com.seldania.pi.app.App;
import com.seldania.pi.callback2.ListCallback;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.data.model.KongKinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the shortcut grid as a single vlayout row. A nested RecyclerView holds the tiles, and
 * their taps go to the given ListCallback.
 */
public class HomeKongKingAdapter extends DelegateAdapter.Adapter<HomeKongKingAdapter.ViewHolder> {

    GridLayoutManager gridLayoutManager;
    Context context;
    LayoutHelper layoutHelper;
    ListCallback listener;

    public HomeKongKingAdapter(LayoutHelper layoutHelper, ListCallback listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }


    /**
     * List order fixes the positions that HomeKongKingGridAdapter's click switch dispatches on, so
     * reordering entries changes what each tile opens. The list is rebuilt on every call, so the
     * review state is read again at each bind.
     */
    private List<KongKinInfo> createKongKinList() {
        List<KongKinInfo> kongKinInfoList = new ArrayList<>();
        KongKinInfo kongKinInfo0 = new KongKinInfo();
        kongKinInfo0.image = 2131231740;
        kongKinInfo0.tagImage = 2131232057;
        kongKinInfo0.text = App.getInstance().getString(2131755435);
        kongKinInfo0.showTag = false;
        kongKinInfoList.add(kongKinInfo0);

        KongKinInfo kongKinInfo1 = new KongKinInfo();
        kongKinInfo1.image = 2131231771;
        kongKinInfo1.tagImage = 2131231746;
        kongKinInfo1.text = App.getInstance().getString(2131755438);
        kongKinInfo1.showTag = false;
        kongKinInfoList.add(kongKinInfo1);

        KongKinInfo kongKinInfo6 = new KongKinInfo();
        kongKinInfo6.image = 2131231765;
        kongKinInfo6.tagImage = 2131232057;
        kongKinInfo6.text = App.getInstance().getString(2131755445);
        kongKinInfo6.showTag = false;
        kongKinInfoList.add(kongKinInfo6);

        KongKinInfo kongKinInfo2 = new KongKinInfo();
        kongKinInfo2.image = 2131231301;
        kongKinInfo2.tagImage = 2131232057;
        kongKinInfo2.text = App.getInstance().getString(2131755443);
        kongKinInfo2.showTag = false;
        kongKinInfoList.add(kongKinInfo2);

        // This entry is skipped while checkInReview() is true. Later entries then sit one index
        // lower, and the grid shows 7 tiles instead of 8.
        if (!InReviewChecker.getInstance().checkInReview()) {
            KongKinInfo kongKinInfo3 = new KongKinInfo();
            kongKinInfo3.image = 2131231816;
            kongKinInfo3.tagImage = 2131232057;
            kongKinInfo3.text = App.getInstance().getString(2131755446);
            kongKinInfo3.showTag = false;
            kongKinInfoList.add(kongKinInfo3);
        }

        KongKinInfo kongKinInfoVersus = new KongKinInfo();
        kongKinInfoVersus.image = 2131231811;
        kongKinInfoVersus.tagImage = 2131232057;
        kongKinInfoVersus.text = App.getInstance().getString(2131755436);
        kongKinInfoVersus.showTag = false;
        kongKinInfoList.add(kongKinInfoVersus);

        KongKinInfo kongKinInfoQBook = new KongKinInfo();
        kongKinInfoQBook.image = 2131231782;
        kongKinInfoQBook.tagImage = 2131232057;
        kongKinInfoQBook.text = App.getInstance().getString(2131755442);
        kongKinInfoQBook.showTag = false;
        kongKinInfoList.add(kongKinInfoQBook);

        KongKinInfo kongKinInfoHuman = new KongKinInfo();
        kongKinInfoHuman.image = 2131231763;
        kongKinInfoHuman.tagImage = 2131232057;
        kongKinInfoHuman.text = App.getInstance().getString(2131755437);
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
        // The whole grid is always exactly one row of the outer layout.
        return 1;
    }

    /**
     * Returns null until a ViewHolder is built. Each new holder replaces the stored manager.
     */
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Full width with content height, so the row grows to fit every grid line. For example, 8
        // tiles in 4 columns give 2 lines, and 7 tiles give 4 plus 3.
        VirtualLayoutManager.LayoutParams lp = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(lp);

        holder.setItems(createKongKinList());

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View contentView = LayoutInflater.from(context).inflate(2131558880, null);
        ViewHolder holder = new ViewHolder(contentView);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(2131362454)
        RecyclerView mGridRecyclerView;
        HomeKongKingGridAdapter gridAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Four columns. Scrolling is disabled in both directions, so the grid lays out all
            // tiles and the outer list does all the scrolling.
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
            gridAdapter = new HomeKongKingGridAdapter(listener);
            mGridRecyclerView.setAdapter(gridAdapter);
        }


        public void setItems(List<KongKinInfo> kongKinInfoList) {
            if (null != gridAdapter) {
                // Replaces the grid's earlier tiles rather than appending to them.
                gridAdapter.addAll(kongKinInfoList);
            }
        }
    }

}
