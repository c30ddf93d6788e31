/*
 * Supplies one vlayout section that always has exactly one row: a header styled by rankType, a
 * "more" link, and a nested non-scrolling RecyclerView. The nested list shows every entry through
 * FamousRankChildAdapter. setItems copies the new entries into items and asks for a rebind.
 * onBindViewHolder then reapplies the header images and hands items to the child adapter. The
 * Context used by the "more" link is captured in onCreateViewHolder, which always runs before a
 * holder is bound. rankType and the listener are fixed at construction and are also passed down to
 * each child adapter.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.ui.activity.FamousSearchActivity;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FamousRankOtherAdapter extends DelegateAdapter.Adapter<FamousRankOtherAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and read later by the "more" click listener.
     */
    Context             context;
    /**
     * Picks the header images in bindTagStyle, is passed to the child adapter, and is sent as the
     * nav tag when "more" is tapped. The constructor always overwrites the default of 1.
     */
    int                 rankType   = 1;
    LayoutHelper        layoutHelper;
    OnActionListener    listener;
    /**
     * Owned by this adapter and filled only through setItems. The same list object is handed to
     * childAdapter.replaceList on every bind.
     */
    List<FamousBaseInfo> items;

    public FamousRankOtherAdapter(int rankType, LayoutHelper layoutHelper, OnActionListener listener) {
        this.rankType = rankType;
        this.layoutHelper = layoutHelper;
        this.listener = listener;

        items = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this section with the helper given to the constructor, so the caller
        // decides its layout.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(FamousRankOtherAdapter.ViewHolder holder, int i) {
        // This rebind is how a setItems call reaches the nested list. The single outer row is
        // rebound, and it pushes the current items into its child adapter.
        bindTagStyle(rankType, holder);
        holder.childAdapter.replaceList(items);

        // Each bind replaces the previous listener. A tap opens the search screen with rankType as
        // the nav tag and 0 as the third argument.
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamousSearchActivity.startWithNavTag(context, rankType, 0);
            }
        });
    }

    @Override
    public FamousRankOtherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        context = mContext;

        // Inflating with a null root drops the layout params from the XML root, so params are set
        // explicitly below.
        View mView = View.inflate(mContext, R.layout.item_famous_rank_other, null);
        ViewHolder mViewHolder = new ViewHolder(mView, rankType, listener);

        // Height wraps content while width is forced to the screen width in pixels. For example, a
        // 1080 px wide screen gives a width of 1080 whatever the parent measures.
        RecyclerView.LayoutParams containerParam = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParam.width = ScreenUtils.getScreenWidth(context);
        mViewHolder.mContainerLayout.setLayoutParams(containerParam);

        return mViewHolder;
    }

    private void bindTagStyle(int rankType, FamousRankOtherAdapter.ViewHolder viewHolder) {
        // Values 1 to 4 each select their own header background and title image. Any other value,
        // such as 0 or 5, falls through to the default pair.
        switch (rankType) {
            case 1:
                viewHolder.mFlHeader.setBackgroundResource(R.drawable.bg_famous_rank_other_fl_header_1);
                viewHolder.mIvTagTitle.setImageResource(R.drawable.ic_famous_rank_other_iv_tag_title_1);
                break;
            case 2:
                viewHolder.mFlHeader.setBackgroundResource(R.drawable.bg_famous_rank_other_fl_header_2);
                viewHolder.mIvTagTitle.setImageResource(R.drawable.ic_famous_rank_other_iv_tag_title_2);
                break;
            case 3:
                viewHolder.mFlHeader.setBackgroundResource(R.drawable.bg_famous_rank_other_fl_header_3);
                viewHolder.mIvTagTitle.setImageResource(R.drawable.ic_famous_rank_other_iv_tag_title_3);
                break;
            case 4:
                viewHolder.mFlHeader.setBackgroundResource(R.drawable.bg_famous_rank_other_fl_header_4);
                viewHolder.mIvTagTitle.setImageResource(R.drawable.ic_famous_rank_other_iv_tag_title_4);
                break;
            default:
                viewHolder.mFlHeader.setBackgroundResource(R.drawable.bg_famous_rank_other_fl_header_default);
                viewHolder.mIvTagTitle.setImageResource(R.drawable.ic_famous_rank_other_iv_tag_title_default);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even when items is empty. The whole ranking lives in the nested list of
        // that single holder.
        return 1;
    }

    /**
     * Copies the elements with clear then addAll, so later changes to the caller's list are not
     * seen here. A null list throws NullPointerException at addAll. notifyDataSetChanged rebinds
     * the single row.
     */
    public void setItems(List<FamousBaseInfo> list) {
        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Holds the bound views plus one child adapter, which is created once per holder and reused on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.container_layout)
        LinearLayout                mContainerLayout;
        @Bind(R.id.fl_header)
        FrameLayout                 mFlHeader;
        @Bind(R.id.iv_tag_title)
        ImageView                   mIvTagTitle;
        @Bind(R.id.tv_more)
        TextView                    mTvMore;
        @Bind(R.id.recycler_view)
        AutoHeightRecyclerView      mRecyclerView;

        FamousRankChildAdapter childAdapter;

        public ViewHolder(View view, int rankType, OnActionListener listener) {
            super(view);

            // Fills the @Bind fields. It must run before mRecyclerView is used below, or that
            // field is still null.
            ButterKnife.bind(this, itemView);

            // This manager reports that it can scroll in neither direction, so the nested list
            // never scrolls by itself.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Receives the same rankType and listener as the outer adapter, so actions from the
            // nested rows reach the same OnActionListener.
            childAdapter = new FamousRankChildAdapter(rankType, listener);
            mRecyclerView.setAdapter(childAdapter);
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.requestFocus();
        }
    }
}
