/*
 * Lists QBookInfo history with pull-to-refresh and paged loading. onCreate binds views, builds the
 * recycler and adapter over the items list, then requests page 0. loadPage either replaces items
 * (first load, refresh, retry) or appends to them (load more), and advances pageOffset by one per
 * non-empty page. Long-press deletion arrives through the FriendCallback given to
 * QBookHistoryItemHolder, which calls the delete API and removes the matching row locally.
 * showListState and showLoadError choose between the full-screen empty view and the list footer.
 */
package com.seldania.pi.feature.qbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.api.BookOfAnswerApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.qbook.QBook;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QBookHistoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    @Bind(R.id.mTopView)
    View mTopView;
    @Bind(R.id.mNavHeader)
    HeaderLayout mNavHeader;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.mRecycler)
    SwipeMenuRecyclerView mRecycler;
    /**
     * Built in setupRecycler; showListState and showLoadError call it, so they must not run
     * earlier.
     */
    MultiAdapter adapter;
    /**
     * Raw list shared with the adapter; it holds QBookInfo items and is changed in place.
     */
    List items;
    /**
     * Page counter passed to getBookPage as the offset; it grows by one per non-empty page, not by
     * row count, and resets to 0 on refresh or retry.
     */
    int pageOffset = 0;
    int pageLimit = 20;

    public static void start(Context context) {
        Intent intent = new Intent(context, QBookHistoryListActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void setupRecycler() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        // pageOffset advances only on success, so a retry asks for the same page that failed.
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
        adapter = new MultiAdapter();
        // items is given to the adapter once, at the end of this method; later loads and deletes
        // change it in place and then call notifyDataSetChanged.
        items = new ArrayList<QBookInfo>();
        adapter.register(new QBookHistoryItemHolder(this, getSupportFragmentManager(), new FriendCallback() {
            @Override
            public void onFriendSelected(FriendEntity friend, int friendGroupId) {

            }

            @Override
            public void onSearch(final String query) {
                showLoading();
                BookOfAnswerApi.deleteAnswer(query, new NObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        if (s == null) return;
                        //success，本地数据删除
                        for (int i = 0; i < items.size(); i++) {
                            QBookInfo info = (QBookInfo) items.get(i);
                            if (info.getId().equals(query)) {
                                items.remove(i);
                                adapter.notifyDataSetChanged();
                                // Once the row is gone, an empty list shows the empty view.
                                if (adapter.getItemCount() <= 0) {
                                    showListState();
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }
        }));
        adapter.set(items);
        mRecycler.setAdapter(adapter);
    }

    /**
     * With no rows the empty-data view is shown; otherwise the footer is marked finished and set
     * to show the all-loaded text.
     */
    public void showListState() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.empty_icon_qbook, getString(R.string.empty_qbook_message));
        } else {
            mRecycler.loadMoreFinish(true, false);
            //all loaded.
            mRecycler.loadMoreError(2, getString(R.string.all_loaded));
        }
    }

    /**
     * A failure with no rows shows the no-network view; with rows, the footer shows a load-more
     * message instead.
     */
    public void showLoadError() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
        } else {
            mRecycler.loadMoreError(1, getString(R.string.load_more));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        mEmptyView.showLoadFailIcon();
        mNavHeader.setTitle(getString(R.string.qbox_title));
        mNavHeader.setHeaderWhite(Color.parseColor("#081001"));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });
        // A retry from the empty view reloads from page 0 as a fresh load.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                pageOffset = 0;
                loadPage(pageOffset, pageLimit, false);
            }
        });
        // The recycler and adapter must exist before the first loadPage, whose callbacks use items
        // and adapter.
        setupRecycler();
        mEmptyView.showLoading();
        pageOffset = 0;
        loadPage(pageOffset, pageLimit, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qbook_history_list_activity;
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        loadPage(pageOffset, pageLimit, true);
    }

    @Override
    public void onRefresh() {
        pageOffset = 0;
        loadPage(pageOffset, pageLimit, false);
    }

    private void loadPage(int offset, int limit, final boolean loadMore) {
        BookOfAnswerApi.getBookPage(offset, limit, new NObserver<QBook>() {
            @Override
            public void onNext(QBook book) {
                // The refresh spinner stops on every response, including a null one.
                mRefreshLayout.setRefreshing(false);
                if (book == null) {
                    showLoadError();
                    return;
                }
                List<QBookInfo> info = book.getList();
                // An empty page on a fresh load clears the list, so the empty view appears; on
                // load more the rows stay and the footer shows all loaded.
                if (info == null || info.size() <= 0) {
                    if (!loadMore) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    showListState();
                } else {
                    mEmptyView.hide();
                    mRecycler.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
                    if (!loadMore) {
                        items.clear();
                    }
                    items.addAll(info);
                    adapter.notifyDataSetChanged();
                    // Example: the first load moves pageOffset from 0 to 1; if getTotal() returns
                    // 1, the check below ends paging at once.
                    pageOffset++;
                    mRecycler.loadMoreFinish(false, true);
                    if (pageOffset == book.getTotal()) {
                        showListState();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error shows the failure state before stopping the refresh spinner, and
                // pageOffset is left unchanged.
                showLoadError();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {

    }
}
