/*
 * Shows the user's collected articles in a paged list with pull-to-refresh. onCreate binds the
 * views, wires the header back button and the empty-layout retry, builds the recycler with its
 * load-more footer, and then requests the first page. Refresh asks ArticleCollectPresenter for the
 * first page with loadCollects(true), and load-more asks for the next page with
 * loadCollects(false). The presenter answers through the ArticleSearchView callbacks: showArticles
 * replaces the rows, showMoreArticles appends them, and the other show methods switch between the
 * list, the empty layout and footer messages. The presenter is released in onDestroy.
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
import com.seldania.pi.feature.knowledge.ui.adapter.KLMyCollectArticleAdapter;
import com.seldania.pi.knowledge.presenter.ArticleCollectPresenter;
import com.seldania.pi.knowledge.view.ArticleSearchView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 我的收藏文章列表界面
 */
public class KLMyCollectArticleActivity extends RxBaseActivity<ArticleSearchView, ArticleCollectPresenter>
        implements ArticleSearchView, SwipeMenuRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.main_top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler_swipe)
    SwipeMenuRecyclerView mRecycler;

    /**
     * Created in initRecyclerView. The presenter callbacks write into it, so they depend on
     * onCreate having already run.
     */
    KLMyCollectArticleAdapter mAdapter;

    /**
     * With a non-Activity context there is no task to join, so FLAG_ACTIVITY_NEW_TASK is set. From
     * an activity, the screen opens on that activity's task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLMyCollectArticleActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, and every step below uses them.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.title_my_collect_article));
        // Only the back action is handled here and it closes the screen. onClose does nothing.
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
        // Retrying from the empty layout shows its loading state and reloads from the first page,
        // the same request that a pull-to-refresh makes.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                KLMyCollectArticleActivity.this.onRefresh();
            }
        });

        // The adapter must exist before the first request goes out, because the answer is written
        // into mAdapter.
        initRecyclerView();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_article_list;
    }

    @Override
    protected ArticleCollectPresenter createPresenter() {
        return new ArticleCollectPresenter(this);
    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The footer view is also the load-more indicator. Its retry switches it back to loading
        // and asks again for the next page.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                KLMyCollectArticleActivity.this.onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        mAdapter = new KLMyCollectArticleAdapter();
        // A tap on a row hands the article id and row position to the presenter: approval goes to
        // submitFeedback and collect goes to submitOpinion. The null check means a tap does
        // nothing if the presenter is absent.
        mAdapter.setActionListener(new KLMyCollectArticleAdapter.ArticleActionListener() {
            @Override
            public void onApprovalClick(String articleId, int position) {
                if (presenter != null) {
                    presenter.submitFeedback(articleId, position);
                }
            }

            @Override
            public void onCollectClick(String articleId, int position) {
                if (presenter != null) {
                    presenter.submitOpinion(articleId, position);
                }
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        presenter.loadCollects(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadCollects(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMoreError() {
        // A later page came back empty: ends the load-more pass, then says in the footer, with
        // code 2, that there is no more. showEmpty, for a later page that failed, uses code 1.
        mRecycler.loadMoreFinish(true, false);
        mRecycler.loadMoreError(2, getString(R.string.load_empty));
    }

    @Override
    public void showEmpty() {
        // Leaves the rows already shown in place and puts a network error message, with code 1, in
        // the footer.
        mRecycler.loadMoreError(1, getString(R.string.error_with_network));
    }

    @Override
    public void showNoContent() {
        // Swaps the list for the empty layout with the no_content2 image and empty text. Each
        // setVisibility is paired with a VdsAgent call that reports the same change.
        mEmptyView.showNoData(R.drawable.no_content2, "");
        mEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showError() {
        // Also stops the refresh spinner, then replaces the list with the no-network state of the
        // empty layout.
        mRefreshLayout.setRefreshing(false);
        mEmptyView.showNoNet();
        mEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // The message text is not used. Any message shows the no-network state.
        mEmptyView.showNoNet();
    }

    @Override
    public void showMoreArticles(List<KLArticleInfo> list) {
        mAdapter.appendArticles(list);
        // Finishes the load-more pass as having data with more to come, so scrolling to the end
        // can call onLoadMore again.
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void showArticles(List<KLArticleInfo> list) {
        mAdapter.replaceArticles(list);
        mRecycler.loadMoreFinish(false, true);
        // The empty layout is hidden and the list shown again, because an earlier showNoContent or
        // showError may have hidden the list.
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
    }
}
