/*
 * Lists the user's own comments in a paged list with pull-to-refresh. onCreate binds views, wires
 * the back button and the empty-layout retry, sets up the recycler with a load-more footer, and
 * then loads the first page. CommentPresenter.loadComments(true) fetches the first page and
 * loadComments(false) fetches the next. The presenter answers through the CommentListView
 * callbacks, which replace or append rows or switch to the empty layout or a footer message. The
 * presenter is released when the screen is destroyed.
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
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMyCommentAdapter;
import com.seldania.pi.knowledge.presenter.CommentPresenter;
import com.seldania.pi.knowledge.view.CommentListView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 我的评论(意见)界面
 */
public class KLMyCommentActivity extends RxBaseActivity<CommentListView, CommentPresenter>
        implements CommentListView, SwipeMenuRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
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
     * Set in initRecyclerView. showComments and showMoreComments assume it exists.
     */
    KLMyCommentAdapter mAdapter;

    /**
     * A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. An activity
     * context does not get the flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLMyCommentActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null before this call.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.title_my_comments));
        // Back finishes the screen. Close is ignored.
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
        // Retrying shows the loading state and then re-requests the first page, just as a
        // pull-to-refresh would.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                KLMyCommentActivity.this.onRefresh();
            }
        });

        // Sets up the adapter before the first load, so the first answer has somewhere to go.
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
        return R.layout.activity_my_comment_list;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // This footer also acts as the load-more indicator. Its retry goes back to loading and
        // asks for the next page again.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                KLMyCommentActivity.this.onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        mAdapter = new KLMyCommentAdapter();
        // No methods are overridden, so no row action from this list reaches the presenter.
        mAdapter.setActionListener(new KLMyCommentAdapter.CommentActionListener() {
        });
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        presenter.loadComments(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadComments(true);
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
        // Keeps the current rows and puts the network error text, with code 1, in the footer.
        mRecycler.loadMoreError(1, getString(R.string.error_with_network));
    }

    @Override
    public void showNoContent() {
        // Hides the list and shows the empty layout with the no_content image. The VdsAgent calls
        // report each visibility change.
        mEmptyView.showNoData(R.drawable.no_content, "");
        mEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showError() {
        // Stops the refresh spinner and replaces the list with the empty layout's no-network
        // state.
        mRefreshLayout.setRefreshing(false);
        mEmptyView.showNoNet();
        mEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        // msg is ignored, and every message shows the no-network state.
        mEmptyView.showNoNet();
    }

    @Override
    public void showMoreComments(List<KLCommentInfo> list) {
        mAdapter.appendComments(list);
        // Ends the load-more pass with data present and more expected, so a later scroll to the
        // end triggers onLoadMore again.
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void showComments(List<KLCommentInfo> list) {
        mAdapter.replaceComments(list);
        mRecycler.loadMoreFinish(false, true);
        // Re-shows the list in case showNoContent or showError hid it before this load.
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
    }
}
