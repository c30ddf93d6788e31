/*
 * Shows a paged, pull-to-refresh list of notices for one module id, using DayNightAdapter as the
 * list adapter. onCreate binds the views, reads the module id and title from the launch intent,
 * sets up the refresh and load-more listeners and the footer, and then asks the presenter for the
 * first page. The presenter reports back through the NoticeListView callbacks, which add rows to
 * the adapter or switch the empty view and footer between no-network, no-data and no-more states.
 * A shared loading flag lets only one request run at a time. Leaving by the back key or the header
 * button posts NoticeListClosedEvent and then finishes.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.event.NoticeListClosedEvent;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.messageCenter.adapter.DayNightAdapter;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.presenter.NoticeSystemPresenter;
import com.seldania.pi.view.NoticeListView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Serves as the presenter's view, the refresh and load-more listener and the header's back
 * callback, so every event source feeds into the methods below.
 */
public class NoticeGoodDayNightActivity extends RxBaseActivity<NoticeListView, NoticeSystemPresenter>
        implements NoticeListView,
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        BackCallback {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.stll_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    /**
     * Its item count decides where failures and empty results are shown: the full-screen empty
     * view while it is zero, the list footer once rows exist.
     */
    DayNightAdapter adapter;
    /**
     * Set by onRefresh and onLoadMore and cleared only in hideLoading; while it is true, both of
     * them return without asking the presenter.
     */
    boolean loading;


    /**
     * Read from key_module_id; sent with every load and compared with "20" to pick the empty-state
     * text.
     */
    String moduleId;
    String title;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service or the
     * application, start this screen.
     */
    public static void start(Context context, String key_module_id, String key_title) {
        Intent intent = new Intent(context, NoticeGoodDayNightActivity.class);
        intent.putExtra("key_module_id", key_module_id);
        intent.putExtra("key_title", key_title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come first, because setStatusBarHeight and setListener use the bound
        // fields.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mHlHeader.setListener(this);

        // The extras are read before initData, which shows title and sends moduleId with the first
        // load.
        moduleId = getIntent().getStringExtra("key_module_id");
        title = getIntent().getStringExtra("key_title");
        initListeners();
        initRecyclerView();
        initData();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry from the full-screen empty view shows its spinner and repeats the
                // first-page load; onRefresh ignores it if a request is still running.
                mEmptyView.showLoading();
                onRefresh();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(this);

        // The same LoadMoreView is both the footer row and the load-more indicator, so a retry tap
        // on the footer calls onLoadMore again.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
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

        adapter = new DayNightAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化显示数据
     */
    private void initData() {
        mHlHeader.setTitle(title);
        showLoading();
        // The first load goes through onRefresh, so it sets loading and asks for the first page.
        onRefresh();
    }

    @Override
    protected NoticeSystemPresenter createPresenter() {
        return new NoticeSystemPresenter(this);
    }

    @Override
    public void onRefresh() {
        if (loading) return;
        loading = true;

        // true asks for the first page; onLoadMore passes false for the next one.
        presenter.loadNoticeByKeyword(moduleId, true);
    }

    @Override
    public void onLoadMore() {
        if (loading) return;
        loading = true;

        presenter.loadNoticeByKeyword(moduleId, false);
    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter only ends the loading state; the text itself is not
        // displayed.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        // Clearing the flag here is what lets the next refresh or load-more request through.
        loading = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideNoticeLoading() {
        // With no rows yet, a failure hides the list behind the no-network view, whose retry calls
        // onRefresh. Otherwise the rows stay visible and the footer shows a retryable error.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.net_on_exception_retry));
        }
    }

    @Override
    public void showNotices(List<NoticeSystemDetailListEntity.Item> list) {
        adapter.appendAll(list);

        // loadMoreFinish(false, true) reports that data arrived and more may follow, so scrolling
        // to the end can trigger onLoadMore again.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void appendNotices(List<NoticeSystemDetailListEntity.Item> list) {
        adapter.addAll(list);

        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void showNoticeEmpty() {
        // With no rows at all, the full-screen no-data view appears, showing one text for module
        // "20" and another for every other module. Once rows exist, the footer marks the end of
        // the list instead.
        if (adapter.getItemCount() <= 0) {
            if (moduleId.equals("20")) {
                mEmptyView.showNoData(R.mipmap.no_content, getString(R.string.none_content_1));
            } else {
                mEmptyView.showNoData(R.mipmap.no_content, getString(R.string.none_content_2));
            }
        } else {
            // loadMoreFinish(true, false) reports an empty result with no further pages, then the
            // footer shows the no-more text.
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBack so the NoticeListClosedEvent is posted before the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            // Returning false after onBack keeps the default back handling from also running.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        // The event is posted before finish, whether the close came from the back key or the
        // header button.
        EventBusHelper.post(new NoticeListClosedEvent());
        finish();
    }

    /**
     * Required by BackCallback; a close request from the header does nothing on this screen.
     */
    @Override
    public void onClose() {

    }

    /**
     * The view binder attaches this to the back button through a debouncing click listener.
     */
    @OnClick(R.id.ib_back)
    public void onBackClick() {
        onBack();
    }
}
