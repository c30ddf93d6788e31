/*
 * Shows the notice center list and keeps it current. On every resume, pull-to-refresh, retry tap
 * or NewMessageEvent it sends two requests. fetchNoticeList stores the summary in `notices` and
 * gives it to the adapter as last messages. fetchNotices loads the list rows, copies titles from
 * whatever `notices` holds at that moment, and shows them. The list request's callbacks clear the
 * loading view, the swipe spinner and `refreshing`. A failure shows the no-network view only while
 * the adapter is empty. Every subscription goes through addDisposable, and onDestroy calls
 * disposeSubscriptions.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.NoticeApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.event.NewMessageEvent;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.messageCenter.bean.NoticeCenterEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.NoticeCenterAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.util.MarginDecoration;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener, BackCallback {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recyclerView)
    AutoHeightRecyclerView mRecyclerView;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    NoticeCenterAdapter adapter;
    /**
     * Set in onRefresh and cleared only in the list request's onComplete, which onError also
     * calls. A second swipe during a fetch therefore starts no duplicate requests.
     */
    boolean refreshing;
    /**
     * Holds the last non-empty summary response. It is refilled in place, so a null or empty
     * response keeps the previous entries.
     */
    List<NoticeCenterEntity> notices = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeCenterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void fetchNotices() {
        // A null or empty response shows nothing and leaves the current rows in place; only
        // onComplete then runs. For each new entry, the inner loop takes the title of the first
        // cached entry with an equal module_id. For example, if a new entry and a cached entry
        // share module_id "a", the new entry gets the cached title, while entries with no match
        // keep their own title. TextUtils.equals treats two null ids as equal.
        NoticeApi.getNoticeCenterList(new NObserver<List<NoticeCenterEntity>>() {
            @Override
            public void onNext(List<NoticeCenterEntity> noticeCenterEntities) {
                if (noticeCenterEntities != null && noticeCenterEntities.size() > 0) {
                    // Keep the titles already known from the summary list
                    if (notices != null && notices.size() > 0) {
                        for (int i=0; i<noticeCenterEntities.size(); i++) {
                            NoticeCenterEntity entity = noticeCenterEntities.get(i);
                            String id = entity.module_id;
                            for (int j=0; j<notices.size(); j++) {
                                String currentId = notices.get(j).module_id;
                                if (TextUtils.equals(id, currentId)) {
                                    noticeCenterEntities.get(i).title = notices.get(j).title;
                                    break;
                                }
                            }
                        }
                    }
                    showNotices(noticeCenterEntities);
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();
                refreshing = false;
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                onComplete();
                // Runs after the cleanup, so the no-network view appears only when there are no
                // rows left to show.
                showEmptyState();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void fetchNoticeList() {
        // Overrides neither onError nor onComplete. This request therefore never changes the
        // loading, empty or refresh state; only the list request does.
        NoticeApi.getNoticeCenterSummary(new NObserver<List<NoticeCenterEntity>>() {
            @Override
            public void onNext(List<NoticeCenterEntity> data) {
                if (data != null && data.size() > 0) {
                    // The field keeps the same list object; clear and addAll replace only its
                    // contents.
                    notices.clear();
                    notices.addAll(data);
                    adapter.updateLastMessages(notices);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It also creates the adapter
     * that every fetch callback and showEmptyState dereference.
     */
    private void initRecyclerView() {
        adapter = new NoticeCenterAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_fcd19f), 2, 2, -1));
        // The 20 dp margin is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new MarginDecoration(ScreenUtil.dip2px(this, 20.0F), 0, 0, 0));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            // Shows the loading state first; the list request's onComplete or onError later
            // replaces it.
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                fetchNotices();
                fetchNoticeList();
            }
        });
    }

    public void showEmptyState() {
        // If rows from an earlier load are present, a failed refresh keeps them visible instead of
        // showing the error.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
        }
    }

    @Override
    public void onBack() {
        finish();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        mHlHeader.setListener(this);
        mHlHeader.setTitle(getString(R.string.notice_center));
        initListeners();
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_center;
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * MAIN delivery runs the refetch on the main thread, where the callbacks update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NewMessageEvent event) {
        fetchNotices();
        fetchNoticeList();
    }

    @Override
    public void onRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        fetchNotices();
        fetchNoticeList();
    }

    /**
     * Only the first onResume shows the full loading view; later resumes refetch with the current
     * rows still on screen.
     */
    boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if(firstResume){
            if(mEmptyView != null){
                mEmptyView.showLoading();
            }
            firstResume = false;
        }
        // Refetches on every resume, so the list updates after returning from another screen.
        fetchNotices();
        fetchNoticeList();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * The parameter hides the `notices` field; the rows come from the list request, not from the
     * summary cache. Showing rows also sets the session's last-active value to 0.
     */
    public void showNotices(List<NoticeCenterEntity> notices) {
        adapter.addAll(notices);
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        mEmptyView.hide();
        SessionManager.getInstance().setLastActive(0L);
    }
}
