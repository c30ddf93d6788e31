/*
 * Shows a paged, pull-to-refresh list of the user's agreed articles, and lets each row send an
 * approval change back through the presenter. onCreate binds the views, wires the header, refresh
 * and retry listeners, builds the recycler and then calls onRefresh. The presenter's loadCollects
 * calls answer through the ArticleListView callbacks below, which move the screen between the
 * list, the empty view and the load-more footer.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMyAgreeArticleAdapter;
import com.seldania.pi.knowledge.presenter.CollectArticlePresenter;
import com.seldania.pi.knowledge.view.ArticleListView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLMyAgreeArticleActivity extends RxBaseActivity<ArticleListView, CollectArticlePresenter>
        implements ArticleListView, SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    KLMyAgreeArticleAdapter adapter;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;

    /**
     * A context that is not an activity cannot start an activity without FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLMyAgreeArticleActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_my_agree_article;
    }

    @Override
    protected CollectArticlePresenter createPresenter() {
        return new CollectArticlePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.title_my_agree_article));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Retry puts the empty view back into its loading state before reloading, so progress is
        // visible while the request runs.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        setupRecycler();
        // The first load is requested only after setupRecycler, because the result callbacks write
        // into adapter.
        onRefresh();
    }

    private void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // With change animations off, a row that the adapter reports as changed is redrawn in
        // place without the default crossfade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecycler.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        // The footer's retry works like the empty view's: the footer shows loading, then the next
        // page is requested.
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
        adapter = new KLMyAgreeArticleAdapter();
        adapter.setApprovalListener(new KLMyAgreeArticleAdapter.ApprovalListener() {
            @Override
            public void onApprovalChanged(String articleId, int position) {
                // If no presenter exists the change is dropped; otherwise the article id and row
                // position are passed on unchanged.
                if (presenter != null) {
                    presenter.submitFeedback(articleId, position);
                }
            }
        });
        mRecycler.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // onRefresh passes true and onLoadMore passes false; pull-to-refresh, both retry paths and
        // the initial load all arrive through these two methods.
        presenter.loadCollects(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadCollects(false);
    }

    @Override
    public void showNoData() {
        mEmptyView.showNoData(R.drawable.img_klmy_agree_article_empty, "");
        mEmptyView.setVisibility(View.VISIBLE);
        // Every setVisibility here is followed by a VdsAgent call with the same view and value, so
        // the two must change together.
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showEmpty() {
        mRecycler.loadMoreError(1, getString(R.string.load_more_error_retry));
    }

    @Override
    public void showMoreArticles(List<KLArticleInfo> articles) {
        // Appending keeps the rows already shown; loadMoreFinish(false, true) reports the data as
        // not empty and more pages as available.
        adapter.appendArticles(articles);
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void showArticles(List<KLArticleInfo> articles) {
        // A first-page result replaces all rows, then hides the empty view and shows the recycler
        // again, which undoes showNoData or showError.
        adapter.replaceArticles(articles);
        mRecycler.loadMoreFinish(false, true);
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
    }

    @Override
    public void showError() {
        mRefreshLayout.setRefreshing(false);
        mEmptyView.showNoNet();
        mEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showLoadMoreError() {
        // Ends loading with (true, false), meaning empty data and no further pages, before the
        // footer shows the no-more text; showEmpty instead shows the retry text.
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, getString(R.string.load_more_no_more));
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String s) {
        mEmptyView.showNoNet();
    }
}
