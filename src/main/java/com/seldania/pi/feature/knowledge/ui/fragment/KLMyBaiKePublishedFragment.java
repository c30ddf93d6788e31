/*
 * Shows the user's published encyclopedia articles in a list that can be refreshed and paged,
 * where each row can send an agree action. Refresh and load-more call the presenter's
 * loadArticleList with a first-page flag. Results come back through showArticleList, which
 * replaces the rows, and showRelatedArticles, which appends them. Empty and error results choose
 * between full-screen and footer displays. A CountedName event updates the approval count of the
 * row matching its name, and the first request is made at the end of onViewCreated.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.event.CountedName;
import com.seldania.pi.knowledge.presenter.BaikePresenter;
import com.seldania.pi.knowledge.view.BaiKeView;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMyBaiKePublishedAdapter;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的百科-已发布
 */

public class KLMyBaiKePublishedFragment extends RxBaseFragment<BaiKeView, BaikePresenter>
        implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,BaiKeView {
    /**
     * The arguments bundle is left empty; this screen takes no status.
     */
    public static KLMyBaiKePublishedFragment newInstance() {
        KLMyBaiKePublishedFragment fragment = new KLMyBaiKePublishedFragment();
        Bundle bundle = new Bundle();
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
     * Empty because loading starts from onViewCreated.
     */
    @Override
    protected void loadData() {
    }

    Context mContext;
    LinearLayoutManager mLayoutManager;
    KLMyBaiKePublishedAdapter mAdapter;

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with unregister in onDestroy; while registered, CountedName events reach
        // onReceiveMessage.
        EventBusHelper.register(this);

        // Binding comes before every use of the view fields below.
        ButterKnife.bind(this, view);
        mContext = view.getContext();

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
        // Footer retry repeats the next-page request.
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

        mAdapter = new KLMyBaiKePublishedAdapter();
        // A row's agree action sends the article id and the chosen status to the presenter;
        // nothing is sent while there is no presenter.
        mAdapter.setListener(new KLMyBaiKePublishedAdapter.OnAgreeListener() {
            @Override
            public void onAgree(String articleId, int status) {
                if (presenter != null) {
                    presenter.submitFeedback(articleId, status);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mEmptyLayout.showLoadFailIcon();
        mEmptyLayout.showLoading();
        // The empty layout shows loading while the first page is fetched.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadArticleList(false);
    }

    @Override
    public void onRefresh() {
        // Requests the first page; hideLoading or showMessage turns the refresh spinner off again.
        presenter.loadArticleList(true);
    }

    @Override
    public void hideLoading() {
        // Only stops the pull-to-refresh spinner; this screen opens no loading dialog.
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
        // With no rows, the full-screen no-network view is shown; when rows exist they stay
        // visible and the error appears in the footer instead.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoNet();
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.no_network));
        }
    }

    @Override
    public void showEmptyState() {
        // With no rows, the published-list illustration is shown; otherwise paging is marked
        // finished and the footer shows the no-more-data text.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoData(R.drawable.none_baike_publiced, getString(R.string.baike_publiced_empty));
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

    /**
     * This screen does not show entry lists, so this callback does nothing.
     */
    @Override
    public void showBaiKeList(List<BaiKeInfo> baiKeList) {

    }

    @Override
    public void showArticleList(List<KLArticleInfo> list) {
        // First page: replaces all rows, allows further pages, and shows the list in place of the
        // empty layout.
        mAdapter.setItems(list);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.hide();
    }

    @Override
    public void showRelatedArticles(List<KLArticleInfo> list) {
        // Next page: appends rows and updates the footer and visibility the same way.
        mAdapter.addItems(list);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.hide();
    }

    @Override
    public void appendBaiKeList(List<BaiKeInfo> baiKeList) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CountedName countedName) {
        // Null events and empty names are ignored. A matching name has its count updated in the
        // adapter, and the adapter check covers events that arrive before the view is set up.
        if (countedName != null && !TextUtils.isEmpty(countedName.name)) {
            if (mAdapter != null) {
                mAdapter.updateApproval(countedName.name, countedName.count);
            }
        }
    }

    /**
     * Titles are not shown on this screen, so the call is ignored.
     */
    @Override
    public void showTitle(String title) {

    }
}
