/*
 * Shows a single, unpaged list of old codes with a grid view as its header and a button that
 * scrolls back to the top. onCreate binds views, wires back and retry, sets up the recycler, shows
 * the loading state and asks OldCodePresenter.loadOldCodes for the data. Pull-to-refresh and retry
 * call the same load. showOldCodes hides the empty layout, shows mDataLayout and replaces the
 * rows. hideLoading stops the refresh spinner. The load-more and item-click callbacks are
 * registered but do nothing. The presenter is released in onDestroy.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLOldCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLOldCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.OldCodeGridView;
import com.seldania.pi.knowledge.presenter.OldCodePresenter;
import com.seldania.pi.knowledge.view.OldCodeView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLOldCodeActivity extends RxBaseActivity<OldCodeView, OldCodePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, OldCodeView {
    @Bind(R.id.main_top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler_swipe)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.data_layout)
    FrameLayout mDataLayout;

    /**
     * Built in initRecyclerView and attached as the recycler's header, above the code rows.
     */
    OldCodeGridView mHeaderView;
    KLOldCodeAdapter mAdapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when started from a non-Activity context, which has no task of
     * its own.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLOldCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every bound field below is null until this call.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.title_old_code));
        mNavHeader.setListener(new BackCallback() {

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {
            }
        });

        // Retry calls the loader directly and does not switch the empty layout to its loading
        // state.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadOldCodes();
            }
        });

        initRecyclerView();
        // The empty layout shows loading until showOldCodes hides it or showMessage replaces it
        // with the no-network state.
        mEmptyView.showLoading();
        presenter.loadOldCodes();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_code;
    }

    @Override
    protected OldCodePresenter createPresenter() {
        return new OldCodePresenter(this);
    }

    private void initRecyclerView() {
        // This screen registers its refresh listener here, not in onCreate.
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mHeaderView = new OldCodeGridView(this);
        // MATCH_PARENT width with WRAP_CONTENT height lets the grid header span the list and take
        // only the height it needs.
        mHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mRecycler.addHeaderView(mHeaderView);
        mRecycler.setLoadMoreListener(this);

        mAdapter = new KLOldCodeAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * A load-more listener is registered, but nothing is loaded past the first list.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list, and showOldCodes replaces it.
        presenter.loadOldCodes();
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        // The message is not shown. Any failure message switches to the no-network state.
        mEmptyView.showNoNet();
    }

    @OnClick(R.id.btn_top)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top:
                // Scrolls smoothly back to adapter position 0, the top of the list.
                mRecycler.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void showOldCodes(List<KLOldCode> list) {
        // The data container is made visible here, so it shows only once a load has succeeded.
        mEmptyView.hide();
        mDataLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
        // Replaces the rows rather than appending, since every load returns the whole list.
        mAdapter.replaceCodes(list);
    }
}
