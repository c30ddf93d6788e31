/*
 * Shows a paged, pull-to-refresh list of match history records for one data type, with loading
 * delegated to MatchHistoryPresenter2, which reports back through the MatchRecordView callbacks.
 * onViewCreated binds the views, reads the type from the arguments, wires the listeners and
 * adapter, then starts a refresh. onRefresh and onLoadMore share the isLoading flag, so only one
 * request starts at a time, and hideLoading clears it. showRecords replaces the shared items list
 * and appendRecords extends it. Errors and empty results show the full empty view when the adapter
 * has no rows and a footer message otherwise.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.app.event.MatchRecordDeleted;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.presenter.MatchHistoryPresenter2;
import com.seldania.pi.view.MatchRecordView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.viewholder.MatchAddHistoryHolder;
import com.seldania.pi.ui.viewholder.MatchShareHistoryHolder;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryFragment extends RxBaseFragment<MatchRecordView, MatchHistoryPresenter2>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, MatchRecordView {
    /**
     * Chooses the row holder and is sent with every history request; set from the 'key_data_type'
     * argument in onViewCreated.
     */
    private int dataType;
    Context context;
    @Bind(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    MultiAdapter adapter;
    List<MatchHistoryItemEntity> items;
    /**
     * True while a refresh or load-more is outstanding; hideLoading is the only place it is reset.
     */
    boolean isLoading;
    /**
     * Handed to the row holders: onSearch shows the loading dialog and submits the token to the
     * presenter, and friend selection does nothing here.
     */
    FriendCallback listener = new FriendCallback() {
        @Override
        public void onSearch(String token) {
            showLoading();
            presenter.submitMatch(token);
        }

        @Override
        public void onFriendSelected(FriendEntity entity, int pos) {
        }
    };

    /**
     * Stores type under 'key_data_type', the key onViewCreated reads back into dataType.
     */
    public static MatchHistoryFragment newInstance(int type) {
        MatchHistoryFragment fragment = new MatchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_data_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Removes the first item whose id equals id, posts MatchRecordDeleted on the event bus and
     * shows the empty state if that was the last row; an unknown id changes nothing. For example,
     * with items [a, b] and id b, one row remains and no empty view appears.
     */
    @Override
    public void showRecordError(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                items.remove(i);
                adapter.notifyDataSetChanged();
                EventBusHelper.post(new MatchRecordDeleted());
                if (adapter.getItemCount() <= 0) {
                    showRecordEmpty();
                }
                return;
            }
        }
    }

    @Override
    public void showRecordEmpty() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.no_calculate_history, getString(R.string.no_match_history));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_data_now));
        }
    }

    /**
     * The message text is not shown: any message counts as a failed load, so the spinner and
     * isLoading are cleared and updateEmptyState picks the view.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
        updateEmptyState();
    }

    /**
     * Needs the bound views and dataType, so it runs after ButterKnife.bind and after the argument
     * is read. items is created here and given to the adapter; the record callbacks later edit
     * items and call notifyDataSetChanged.
     */
    private void initRecyclerView() {
        items = new ArrayList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Dividers 1 dp wide and 1 dp high in the background colour.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this.context, R.color.colorBackground), ScreenUtil.dip2px(this.context, 1.0f), ScreenUtil.dip2px(this.context, 1.0f), -1));
        mRecyclerView.setSwipeItemClickListener(this);
        LoadMoreView loadMoreView = new LoadMoreView(this.context);
        // Retry on the footer shows its loading state and calls onLoadMore again, which still does
        // nothing while another request is running.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);
        MultiAdapter multiAdapter = adapter = new MultiAdapter();
        int i = dataType;
        // Types 1, 3 and 4 list added records, the others shared ones.
        if (i == 1 || i == 3 || i == 4) {
            multiAdapter.register(new MatchAddHistoryHolder(getActivity(), getChildFragmentManager(), listener));
        } else {
            multiAdapter.register(new MatchShareHistoryHolder(getActivity(), getChildFragmentManager(), listener));
        }
        multiAdapter.set(items);
        mRecyclerView.setAdapter(multiAdapter);
    }

    /**
     * Retry on the empty view shows its own spinner and runs a full refresh.
     */
    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
    }

    /**
     * Stops the fragment's subscriptions and releases the presenter before the base class
     * teardown.
     */
    @Override
    public void onDestroy() {
        this.disposeSubscriptions();
        this.presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_list;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Opens the result screen for the tapped record, serialised to JSON with fastjson; the size
     * check ignores positions past the last record.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        if (items.size() > position) {
            MatchHistoryItemEntity item = items.get(position);
            if (item != null) {
                RelationMatchResult2Activity.start(context, JSON.toJSONString(item), "relation", 1);
            }
        }
    }

    @Override
    protected MatchHistoryPresenter2 createPresenter() {
        return new MatchHistoryPresenter2(this);
    }

    /**
     * Asks for the next page (false) of dataType, unless a request is already running.
     */
    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            presenter.loadMatchHistory(false, dataType);
        }
    }

    /**
     * Same guard as onLoadMore, but calls loadMatchHistory with true; pull-to-refresh, empty-view
     * retry and the first load all go through here.
     */
    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            presenter.loadMatchHistory(true, dataType);
        }
    }

    /**
     * Order matters: the views must be bound and dataType read before initRecyclerView, and the
     * adapter and items must exist before the first onRefresh can deliver results.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        dataType = getArguments().getInt("key_data_type");
        initListeners();
        initRecyclerView();
        onRefresh();
    }

    /**
     * Adds a page after the current rows, tells the footer that more may follow, and hides the
     * empty view in case an earlier error showed it.
     */
    @Override
    public void appendRecords(List<MatchHistoryItemEntity> result) {
        items.addAll(result);
        adapter.notifyDataSetChanged();
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    /**
     * Replaces every row with a fresh first page; otherwise it behaves like appendRecords.
     */
    @Override
    public void showRecords(List<MatchHistoryItemEntity> result) {
        items.clear();
        items.addAll(result);
        adapter.notifyDataSetChanged();
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    /**
     * With no rows the no-network view replaces the hidden list. Otherwise the rows stay and the
     * footer shows a network error with code 1; its retry then calls onLoadMore.
     */
    public void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mRecyclerView.loadMoreError(1, getString(R.string.network_error));
    }
}
