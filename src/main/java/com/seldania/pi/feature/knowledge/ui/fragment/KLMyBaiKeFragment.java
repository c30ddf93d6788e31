/*
 * Shows a list of the user's encyclopedia entries for one status, with pull-to-refresh, a
 * load-more footer and a delete confirmation on each row. Refresh and load-more both call the
 * presenter's loadBaikeList with the status and a first-page flag. The presenter answers through
 * the BaiKeView methods here, which fill the adapter or choose an empty or error display. The
 * status comes from the arguments that newInstance sets, and a NumberHolder event carrying the
 * same number starts a fresh load. The first load runs at the end of onViewCreated, once the
 * views, adapter and status are all set.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.event.NumberHolder;
import com.seldania.pi.knowledge.presenter.BaikePresenter;
import com.seldania.pi.knowledge.view.BaiKeView;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMyBaiKeAdapter;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 知识管理-我的百科
 */

public class KLMyBaiKeFragment extends RxBaseFragment<BaiKeView, BaikePresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        BaiKeView {
    /**
     * The status is stored under "key_status"; onViewCreated reads it back and uses 1 when the key
     * is missing.
     */
    public static KLMyBaiKeFragment newInstance(int status) {
        KLMyBaiKeFragment fragment = new KLMyBaiKeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.fragment_recyclerview_content_refresher)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.fragment_recyclerview_content_loadmore)
    SwipeMenuRecyclerView mRecyclerView;

    @Bind(R.id.fragment_recyclerview_content_empty)
    EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaikePresenter createPresenter() {
        return new BaikePresenter(this);
    }

    /**
     * Left empty because the first request is made from onViewCreated, once the views and mStatus
     * exist.
     */
    @Override
    protected void loadData() {
    }

    Context mContext;
    LinearLayoutManager mLayoutManager;
    KLMyBaiKeAdapter mAdapter;
    /**
     * Sent with every list request and compared against NumberHolder events; it is set only in
     * onViewCreated.
     */
    int mStatus;

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Undone in onDestroy; until then NumberHolder events reach onReceived.
        EventBusHelper.register(this);

        mContext = view.getContext();
        // Must run before any of the three view fields is used below, since they stay null until
        // bound.
        ButterKnife.bind(this, view);

        // Retry from the full-screen empty or error display shows its spinner and reloads from the
        // first page.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.showLoading();
                onRefresh();
            }
        });
        // bind onRefresh() with SwipeRefreshLayout
        mRefreshLayout.setOnRefreshListener(this);

        // Layout manager
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // load-more footer
        final LoadMoreView loadMoreView = new LoadMoreView(mContext);
        // Footer retry repeats the next-page request that failed, not a full refresh.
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

        // Each row's delete action opens a confirmation dialog in the child fragment manager. Its
        // callback's onError branch shows the loading dialog and passes the row's article id to
        // presenter.addCollect, while onStart only calls the base callback.
        mAdapter = new KLMyBaiKeAdapter(new KLMyBaiKeAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final String articleId) {
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("确认删除吗？");
                builder.setOpenText("删除");
                builder.setCancelText("取消");
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError() {
                        KLMyBaiKeFragment.this.showLoading();
                        presenter.addCollect(articleId);
                    }
                });
                builder.show(getChildFragmentManager());
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Needs the arguments that newInstance provides; a fragment created without them has a
        // null bundle here.
        mStatus = getArguments().getInt("key_status", 1);

        mAdapter.setMode(mStatus);

        mEmptyLayout.showLoadFailIcon();
        mEmptyLayout.showLoading();
        // Starting state: the empty layout shows loading over the list, then the first page is
        // requested.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadBaikeList(mStatus,false);
    }

    @Override
    public void onRefresh() {
        // While there is no presenter, both the spinner and the request are skipped, including for
        // calls from retry or events.
        if (presenter != null) {
            mRefreshLayout.setRefreshing(true);
            presenter.loadBaikeList(mStatus,true);
        }
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog opened by the delete path as well as the pull-to-refresh
        // spinner.
        dismissLoading();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        mRefreshLayout.setRefreshing(false);
        showErrorState();
    }

    /**
     * Show failure UI
     */
    public void showErrorState() {
        // With no rows, the whole area switches to the no-network view. With, say, 20 rows already
        // shown, only the footer reports the error, so the list stays visible and the footer's
        // retry can resume paging.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoNet();
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.no_network));
        }
    }

    @Override
    public void showEmptyState() {
        // With no rows, the empty illustration is shown; otherwise loading is marked finished with
        // no more pages and the footer shows the no-more-data text.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoData(R.drawable.none_baike_new, getString(R.string.baike_new_empty));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_keep_data));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        presenter.release();
    }

    @Override
    public void showBaiKeList(List<BaiKeInfo> baiKeList) {
        // Adds the received entries after the current ones, marks loading finished with more pages
        // possible, and shows the list in place of the empty layout.
        mAdapter.addItems(baiKeList);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.hide();
    }

    @Override
    public void showArticleList(List<KLArticleInfo> list) {

    }

    @Override
    public void showRelatedArticles(List<KLArticleInfo> list) {

    }

    @Override
    public void showTitle(String articleId) {
        // The argument is used as an article id and that row is removed; the null check covers
        // calls made before the adapter exists.
        if (mAdapter != null) {
            mAdapter.removeArticle(articleId);
        }
    }

    @Override
    public void appendBaiKeList(List<BaiKeInfo> baiKeList) {
        // Replaces the adapter's whole contents instead of adding to them, then updates the footer
        // and visibility the same way showBaiKeList does.
        mAdapter.setItems(baiKeList);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(NumberHolder holder) {
        // Delivered on the main thread, so it can touch views. An event whose number differs from
        // mStatus, for example 2 when mStatus is 1, is ignored.
        if (holder.number == mStatus){
            onRefresh();
        }
    }

}
