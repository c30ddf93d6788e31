/*
 * Shows the user's points history as a paged, pull-to-refresh list with a load-more footer.
 * onCreate binds the views, sets listeners, builds the list, then fetches page 0. Every fetch goes
 * through loadHistory, whose observer fills or appends rows and advances pageIndex only when a
 * page has rows. When a fetch finishes, the observer clears the spinner, the loading flag and the
 * refresh indicator. onRefresh and onLoadMore both check the loading flag, so a refresh or
 * load-more is ignored while one of them is in flight. Whether no-data and error states use the
 * empty view or the footer depends on whether rows are already shown.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.IntegralHistoryEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.adapter.IntegralHistoryAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 积分记录界面
 */
public class IntegralHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.view_top)
    View                   mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout           mHlHeader;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout     mRefreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView  mRecyclerView;
    @Bind(R.id.empty_view)
    EmptyLayout            mEmptyView;
    /**
     * Created in initRecyclerView, so the response handlers below depend on onCreate having run
     * it.
     */
    IntegralHistoryAdapter adapter;

    /**
     * Set by onRefresh and onLoadMore and cleared only in the observer's onComplete, which onError
     * also reaches, so it stays set until the request ends.
     */
    boolean loading = false;
    /**
     * Zero-based page to request next. Example: once pages 0 and 1 have returned rows it is 2, so
     * the next load-more asks for page 2 with 20 rows per page.
     */
    int     pageIndex = 0;
    int     pageSize  = 20;

    /**
     * 启动当前Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralHistoryActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // NEW_TASK lets a caller that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void loadHistory() {
        JiFenApi.fetchIntegralHistory(pageIndex,
                pageSize,
                new NObserver<IntegralHistoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable; onDestroy later calls
                        // disposeSubscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IntegralHistoryEntity entity) {
                        // A null response changes nothing, and pageIndex stays where it was.
                        if (entity == null) {
                            return;
                        }
                        if (entity.list != null && entity.list.size() > 0) {
                            // Page 0 means a first load or a refresh, so its rows go through
                            // setHistoryList; later pages are appended.
                            if (pageIndex == 0) {
                                setHistoryList(entity.list);
                            } else {
                                appendHistory(entity.list);
                            }
                            // pageIndex advances only here, so an empty or failed page is
                            // requested again on the next load-more.
                            pageIndex++;
                        } else {
                            // An empty list can mean no history at all or the end of the list;
                            // showNoData tells them apart by the adapter's item count.
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling onComplete first stops the spinner and clears loading and the
                        // refresh indicator before the error state is chosen.
                        onComplete();
                        showLoadError();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        loading = false;
                        mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void initData() {
        showLoading();
        loadHistory();
    }

    private void initRecyclerView() {
        adapter = new IntegralHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.FFF5F5F5), 2, 2, Color.WHITE));
        mRefreshLayout.setOnRefreshListener(this);
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        // Retrying from the footer shows its loading state and then goes through onLoadMore, so
        // the loading guard still applies.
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
        mRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // The empty view's retry calls loadHistory directly with pageIndex unchanged,
                // bypassing the loading flag.
                mEmptyView.showLoading();
                loadHistory();
            }
        });
    }

    /**
     * 填充数据源
     */
    public void setHistoryList(List<IntegralHistoryEntity.IntegralHistory> list) {
        adapter.addAll(list);
        // Ends the footer's loading state now that rows have arrived, then reveals the list and
        // hides the empty view.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        mEmptyView.hide();
    }

    public void appendHistory(List<IntegralHistoryEntity.IntegralHistory> list) {
        adapter.appendItems(list);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        mEmptyView.hide();
    }

    /**
     * 展示无数据页面
     */
    public void showNoData() {
        // With no rows on screen the full empty view is shown; otherwise only the footer reports
        // that nothing more came.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.ic_no_more_content, getString(R.string.no_track));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more));
        }
    }

    /**
     * 展示错误页面
     */
    public void showLoadError() {
        // With no rows the list is hidden behind the no-network view; otherwise only the footer
        // shows the error, with a different code than showNoData uses.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.nomal_http_error_tip));
        }
    }

    @OnClick(R.id.header_left_container)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used, starting with mTopView on the next line.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.integral_history));
        initListeners();
        // Runs before initData because the response handlers use the adapter that this call
        // creates.
        initRecyclerView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the base class tears down, so no response reaches views
        // that are gone.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_history;
    }

    @Override
    public void onLoadMore() {
        // A load already in flight makes this call a no-op.
        if (loading) {
            return;
        }
        loading = true;
        loadHistory();
    }

    @Override
    public void onRefresh() {
        if (loading) {
            return;
        }
        loading = true;
        // Resetting to 0 makes the response go through setHistoryList as the first page.
        pageIndex = 0;
        loadHistory();
    }
}
