/*
 * Shows a paged list of delta history records with pull-to-refresh, load-more at the bottom, and
 * an empty or error page. The activity forwards every load to the presenter and gets results back
 * through the DeltaHistoryView callbacks. showDeltaHistory and appendDeltaHistory add rows,
 * showDeltaHistoryEmpty marks the end of the data, and showMessage marks a failure. The loading
 * flag is set when a refresh or load-more starts and is cleared only in hideLoading, so onRefresh
 * and onLoadMore do nothing while it is set.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.presenter.DeltaHistoryPresenter;
import com.seldania.pi.view.DeltaHistoryView;
import com.seldania.pi.data.model.DeltaHistoryEntity;
import com.seldania.pi.ui.adapter.DeltaHistoryAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class DeltaHistoryActivity extends RxBaseActivity<DeltaHistoryView, DeltaHistoryPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, DeltaHistoryView, BackCallback {
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.rv_delta_history)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.el_empty)
    EmptyLayout mEmptyView;

    DeltaHistoryAdapter adapter;
    boolean loading;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DeltaHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delta_history;
    }

    @Override
    protected DeltaHistoryPresenter createPresenter() {
        return new DeltaHistoryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        // initial header
        mHlHeader.setTitle(getString(R.string.activity_title_delta_history));
        initListeners();
        initRecyclerView();
        // load data
        loadData();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Resets the presenter's page to 0 before loading, so a refresh asks for the first page while
     * onLoadMore keeps the current page.
     */
    @Override
    public void onRefresh() {
        if (loading) return;
        loading = true;
        presenter.page = 0;
        presenter.loadDeltaHistory();
    }

    @Override
    public void onLoadMore() {
        if (loading) return;
        loading = true;
        presenter.loadDeltaHistory();
    }

    /**
     * Shows the loading indicator, then asks the presenter for the current page.
     */
    private void loadData() {
        showLoading();
        presenter.loadDeltaHistory();
    }

    private void initRecyclerView() {
        adapter = new DeltaHistoryAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color), 2, 2, -1));
        mRefreshLayout.setOnRefreshListener(this);
        LoadMoreView loadMoreView = new LoadMoreView(this);
        // Retry puts the footer back into its loading look, then goes through onLoadMore, which
        // does nothing if loading is still set.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        // The same view serves as the footer and as the load-more view the list drives.
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        // Retry from the empty page calls the presenter directly, without the loading flag check.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                presenter.loadDeltaHistory();
            }
        });
    }

    @Override
    public void showDeltaHistory(List<DeltaHistoryEntity.DeltaHistory> deltaHistories) {
        adapter.appendHistories(deltaHistories);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void appendDeltaHistory(List<DeltaHistoryEntity.DeltaHistory> bookLists) {
        adapter.addAll(bookLists);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void showDeltaHistoryEmpty() {
        // With no rows the empty page is shown. With rows, the footer reports that nothing more
        // came, using code 2 and a different message from the failure path in updateEmptyState.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.error_empty_history, getString(R.string.empty_message_delta_history));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.error_message_load_more_not_data));
        }
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        updateEmptyState();
    }


    @Override
    public void hideLoading() {
        dismissLoading();
        loading = false;
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 加载失败：列表为空时显示错误页，否则在列表底部提示
     */
    public void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            // The list is hidden so only the error page is seen.
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.error_message_load_more_no_data));
        }
    }

    /**
     * Both the back callback and the back icon just finish the activity.
     */
    @Override
    public void onBack() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClose() {

    }
}
