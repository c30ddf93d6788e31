/*
 * Shows a paged list of match-history entries under a fixed header view, with pull-to-refresh, a
 * load-more footer and an empty layout for the loading, no-data and no-network states. onCreate
 * wires the views and listeners, then calls onRefresh. onRefresh, onLoadMore and onRetry all go
 * through loadData, which requests one page of ten entries for pageIndex. Its observer either
 * replaces the list (page 1) or appends to it, then advances pageIndex. refreshCount is shared
 * with the observer so that any response to a request made before the latest refresh is dropped,
 * and subscriptions are collected with addDisposable and disposed in onDestroy.
 */
package com.seldania.pi.feature.famous.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.MatchHistoryApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.famous.ui.adapter.FamousMatchRankAdapter;
import com.seldania.pi.feature.famous.ui.view.FamousMatchRankHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FamousMatchRankActivity extends BaseActivity implements BackCallback,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreView.RetryListener,
        SwipeMenuRecyclerView.LoadMoreListener {
    Context context;
    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.btn_go_pi)
    ImageView mBtnGoPi;

    LoadMoreView loadMoreView;

    FamousMatchRankAdapter adapter;

    /**
     * Next page to request, starting at 1. A refresh resets it, and it advances only after a
     * non-empty page arrives, so an error leaves it unchanged and a retry asks for the same page.
     */
    int pageIndex = 1;

    /**
     * Counts refreshes, so a response to a request made before the latest refresh is ignored.
     */
    private int refreshCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_match_rank;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FamousMatchRankActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context such as an
        // application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        setStatusBarHeight(mTopView);
        mHlHeader.setHeaderWhite(Color.parseColor("#F66938"));
        mHlHeader.setTitle(getString(R.string.title_famous_match_rank));
        mHlHeader.setListener(this);
        mBtnGoPi.setOnClickListener(v -> {
            FamousSearchActivity.startFromNav(getBaseContext(), 1);
        });

        FamousMatchRankHeaderView headerView = new FamousMatchRankHeaderView(context);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRecyclerView.addHeaderView(headerView);

        // The same LoadMoreView is both the list footer and the recycler's load-more view, so the
        // loadMoreFinish and loadMoreError calls below drive what it shows, and its retry action
        // reports back to onRetry.
        loadMoreView = new LoadMoreView(context);
        loadMoreView.setOnRetryListener(this);
        mRecyclerView.addFooterView(loadMoreView);

        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new FamousMatchRankAdapter();
        mRecyclerView.setAdapter(adapter);
        // The empty layout shows a loading state until the first response arrives; onRefresh then
        // fetches page 1.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            refreshCount++;
        }
        // Captured per request so each callback can compare it with the current refreshCount.
        // Example: a load-more for page 3 is started, then the user refreshes and refreshCount
        // goes from 1 to 2; when the page-3 response arrives, its captured 1 differs from 2 and it
        // is ignored.
        final int requestRefresh = refreshCount;
        MatchHistoryApi.getMatchHistoryItems(pageIndex, 10, 3, new NObserver<ArrayList<MatchHistoryItemEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ArrayList<MatchHistoryItemEntity> matchHistoryItemEntities) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                if (null != matchHistoryItemEntities && matchHistoryItemEntities.size() > 0) {
                    // pageIndex is read before the increment below, so page 1 replaces the rows
                    // and later pages append to them.
                    if (pageIndex == 1) {
                        setMatches(matchHistoryItemEntities);
                    } else {
                        appendMatches(matchHistoryItemEntities);
                    }
                    pageIndex++;
                    finishLoadMore();

                    // A page shorter than the requested ten ends paging. For example, three full
                    // pages leave pageIndex at 4; a fourth page of seven entries moves it to 5 and
                    // switches the footer to the no-more message with code 2.
                    if (matchHistoryItemEntities.size() < 10 && adapter.getItemCount() > 0) {
                        mRecyclerView.loadMoreFinish(true, false);
                        mRecyclerView.loadMoreError(2, getString(R.string.load_more_no_more));
                    }

                } else {
                    // A null or empty page is handled by showEmpty(). An empty first page
                    // clears rows from an earlier load.
                    if (pageIndex == 1) {
                        setMatches(new ArrayList<>());
                    }
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // With rows already shown, the footer offers a retry (code 1). Otherwise the list
                // is hidden and the empty layout shows its no-network state.
                mRefreshLayout.setRefreshing(false);
                if (adapter.getItemCount() > 0) {
                    mRecyclerView.loadMoreFinish(true, false);
                    mRecyclerView.loadMoreError(1, getString(R.string.load_more_error_retry));
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.showNoNet();
                }
            }

            @Override
            public void onComplete() {
                if (requestRefresh != refreshCount) {
                    return;
                }
                // Runs only for the latest refresh's requests; it closes the loading state and
                // stops the pull-to-refresh spinner.
                dismissLoading();
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * 追加列表数据
     *
     * @param list 要追加的数据
     */
    public void appendMatches(ArrayList<MatchHistoryItemEntity> list) {
        // Adds the page's rows after the existing ones and makes the list, rather than the empty
        // layout, visible, undoing the state set by showEmpty or onError.
        if (adapter != null) {
            adapter.addItems(list);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.hide();
        }
    }

    /**
     * 设置列表数据
     *
     * @param list 这是的数据
     */
    public void setMatches(ArrayList<MatchHistoryItemEntity> list) {
        if (adapter != null) {
            // Replaces all rows, so an earlier page-1 result is discarded.
            adapter.setItems(list);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.hide();
        }
    }

    public void finishLoadMore() {
        // Called after each non-empty page. Passing true as the second argument keeps further
        // load-more calls possible, unlike the (true, false) calls used when paging ends or fails.
        mRecyclerView.loadMoreFinish(false, true);
    }

    /**
     * 点击重试
     */
    @Override
    public void onRetry() {
        // Puts the footer back into its loading state, then requests pageIndex again, which an
        // error left unchanged.
        loadMoreView.onLoading();
        onLoadMore();
    }

    /**
     * 返回
     */
    @Override
    public void onBack() {
        finish();
    }

    /**
     * 关闭
     */
    @Override
    public void onClose() {

    }

    @Override
    protected void onDestroy() {
        // Disposes the requests registered in onSubscribe before the base class tears down.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Not a refresh, so refreshCount is kept and the next page is requested.
        loadData(false);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        loadData(true);
    }

    /**
     * 显示无数据空页面
     */
    public void showEmpty() {
        // With rows already shown, an empty page only means paging has ended, so the footer
        // switches to the no-more message instead of the list being replaced.
        if (adapter.getItemCount() > 0) {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.load_more_no_more));
            return;
        }
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.showNoData(R.drawable.img_invite_friend_record_empty,
                getString(R.string.list_empty_no_data));
    }
}
