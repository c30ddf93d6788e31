/*
 * Shows the user's own psychological test records as a paged list with pull-to-refresh, load-more
 * and long-press delete. onCreate binds the views, sets up the header and empty-view retry, builds
 * the list in initRecyclerView and requests page 0. Refresh, retry and load-more all go through
 * loadRecords, which replaces or appends to mRecords and advances mPageIndex. mRecords is the list
 * handed to the adapter, so changing it and calling notifyDataSetChanged updates the screen.
 * Network subscriptions are passed to addDisposable and released in onDestroy.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.heart.MyHeartTestData;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.feature.hearttest.viewholder.MyHeartTestItemHolder;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyHeartTestActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @Bind(R.id.topView)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;

    /**
     * Created in initRecyclerView, which must run before any load because the callbacks use these
     * without null checks.
     */
    MultiAdapter mAdapter;
    List mRecords;

    /**
     * Index of the next page to request. It is reset to 0 for refresh and retry, and incremented
     * after each non-empty page.
     */
    int mPageIndex = 0;
    int mPageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_heart_test_result;
    }

    /**
     * A non-Activity context has no task of its own, so NEW_TASK is added before starting the
     * screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyHeartTestActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreate.
     */
    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The footer acts as the load-more indicator. Its retry shows loading and calls
        // onLoadMore, which re-requests the same mPageIndex because a failed load never
        // incremented it.
        LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);
        mAdapter = new MultiAdapter();
        mRecords = new ArrayList<>();
        // A long press highlights the row and asks for confirmation. The dialog's onStart only
        // clears the highlight, while its onError callback clears it and performs the delete.
        mAdapter.register(new MyHeartTestItemHolder(new MyHeartTestItemHolder.ItemLongClickListener() {
            @Override
            public void onItemLongClick(ViewGroup group, TestResultData data) {
                group.setSelected(true);
                AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.app_name);
                builder.setCenterContentText("确认删除？");
                builder.setOpenTextRes(R.string.confirm);
                builder.setCancelTextRes(R.string.cancel);
                builder.setCancelable(true);
                builder.setCanceledOnTouchOutside(true);
                builder.setListener(new SimpleCallback() {
                    @Override
                    public void onStart() {
                        group.setSelected(false);
                    }

                    @Override
                    public void onError() {
                        group.setSelected(false);
                        showLoading();
                        // Every entry in mRecords is cast to TestResultData and must have a
                        // non-null record id, because equals is called on it. Each matching entry
                        // is removed and the adapter is refreshed, but only when the server
                        // response is non-null.
                        PsychologyTestApi.deleteRecord(data.getRecord_id(), new NObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                dismissLoading();
                                if (s != null) {
                                    for (int i = 0; i < mRecords.size(); i++) {
                                        TestResultData result = (TestResultData) mRecords.get(i);
                                        if (result.getRecord_id().equals(data.getRecord_id())) {
                                            mRecords.remove(result);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                super.onError(e);
                            }

                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the subscription lets disposeSubscriptions in
                                // onDestroy cancel a delete still in flight.
                                addDisposable(d);
                            }
                        });
                    }
                });
                builder.show(getSupportFragmentManager());
            }
        }));
        mAdapter.set(mRecords);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * With an empty adapter the full-screen empty view shows no-data. Otherwise the recycler's
     * load-more is finished with (true, false) and the footer gets state 2 with the load-complete
     * text.
     */
    public void showLoadComplete() {
        if (mAdapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.ic_no_note, getString(R.string.failed_load_data));
        } else {
            mRecycler.loadMoreFinish(true, false);
            mRecycler.loadMoreError(2, getString(R.string.failed_load_complete));
        }
    }

    /**
     * An empty list shows the full-screen no-network view. A partly filled list keeps its rows,
     * and the footer gets state 1 with the error tip so its retry can run again.
     */
    public void showLoadError() {
        if (mAdapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
        } else {
            mRecycler.loadMoreError(1, getString(R.string.tip_load_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the @Bind fields below.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.my_psychological_test));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry starts again from page 0 as a non-load-more call, so the list is replaced
                // rather than appended to.
                mEmptyView.showLoading();
                mPageIndex = 0;
                loadRecords(mPageIndex, mPageSize, false);
            }
        });
        initRecyclerView();
        mEmptyView.showLoading();
        mPageIndex = 0;
        loadRecords(mPageIndex, mPageSize, false);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the base teardown so no callback touches views of a
        // destroyed screen.
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Plain taps do nothing; only the long-press handler acts on items.
     */
    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    @Override
    public void onLoadMore() {
        // No increment is needed here, since mPageIndex already points at the next page after the
        // last successful load.
        loadRecords(mPageIndex, mPageSize, true);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 0;
        loadRecords(mPageIndex, mPageSize, false);
    }

    /**
     * mPageIndex is compared with data.getTotal(), so the total acts as the number of pages. For
     * example, with total 2, page 0 moves the index from 0 to 1 and no match occurs. The load-more
     * of page 1 moves it to 2, which equals the total and ends loading. An empty or null list also
     * ends loading, and a null response counts as an error.
     */
    private void loadRecords(int pageIndex, int pageSize, boolean isLoadMore) {
        PsychologyTestApi.getRecords(pageIndex,
                pageSize, new NObserver<MyHeartTestData>() {
                    @Override
                    public void onNext(MyHeartTestData data) {
                        // The refresh spinner is stopped on every onNext path before the response
                        // is looked at.
                        mRefreshLayout.setRefreshing(false);
                        if (data != null) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                mEmptyView.hide();
                                mRecycler.setVisibility(View.VISIBLE);
                                // The first load and refresh replace the list, while load-more
                                // appends to it.
                                if (!isLoadMore) {
                                    mRecords.clear();
                                }
                                mRecords.addAll(data.getList());
                                mAdapter.notifyDataSetChanged();
                                mPageIndex++;
                                if (mPageIndex == data.getTotal()) {
                                    showLoadComplete();
                                }
                            } else {
                                showLoadComplete();
                            }
                        } else {
                            showLoadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves mPageIndex unchanged, so a retry asks for the
                        // same page.
                        showLoadError();
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
