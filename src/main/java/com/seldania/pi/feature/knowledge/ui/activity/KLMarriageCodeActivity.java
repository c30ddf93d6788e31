/*
 * Shows a list of marriage codes loaded by a presenter, in the same shape as the inner-code
 * screen. onCreate binds the views and sets up the header, the empty view and the recycler with a
 * grid header row, then shows loading and calls loadMarriageCodes. The presenter answers through
 * the MarriageCodeView methods: showMarriageCodes reveals the data layout and replaces the
 * adapter's items, showMessage shows the no-network state, and hideLoading stops the refresh
 * spinner. Refresh and retry reload the full list. onDestroy releases the presenter.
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
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLMarriageCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMarriageCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.MarriageCodeGridView;
import com.seldania.pi.knowledge.presenter.MarriageCodePresenter;
import com.seldania.pi.knowledge.view.MarriageCodeView;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLMarriageCodeActivity extends RxBaseActivity<MarriageCodeView, MarriageCodePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener
        , SwipeItemClickListener, MarriageCodeView {

    @Bind(R.id.v_status_bar_place_holder)
    View mTopView;
    @Bind(R.id.header)
    HeaderLayout mNavHeader;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.data_layout)
    FrameLayout mDataLayout;

    /**
     * The header row above the adapter's rows; this class never gives it data.
     */
    MarriageCodeGridView gridView;
    KLMarriageCodeAdapter adapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, which Android
     * requires to start an activity from such a context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, KLMarriageCodeActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the next lines touch mTopView and the other bound views.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.title_marriage_code));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {
            }
        });
        // Retry first switches the empty view back to loading, then asks the presenter to load
        // again.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                presenter.loadMarriageCodes();
            }
        });
        // initViews runs before the first load so that the adapter exists when showMarriageCodes
        // calls replaceItems.
        initViews();
        mEmptyView.showLoading();
        presenter.loadMarriageCodes();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The grid is added as a full-width, wrap-height header before setAdapter, so it sits at
        // position 0.
        gridView = new MarriageCodeGridView(this);
        gridView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mRecycler.addHeaderView(gridView);
        // onLoadMore is empty, so reaching the end of the list starts no further load.
        mRecycler.setLoadMoreListener(this);

        adapter = new KLMarriageCodeAdapter();
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A pull refresh reloads the whole list. The spinner keeps running until the presenter
        // calls hideLoading.
        presenter.loadMarriageCodes();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class's onDestroy runs.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This screen uses the inner-code layout resource, so every id bound for this activity
        // comes from that layout.
        return R.layout.activity_kl_inner_code;
    }

    @Override
    protected MarriageCodePresenter createPresenter() {
        return new MarriageCodePresenter(this);
    }

    @Override
    public void hideLoading() {
        // Only the pull-to-refresh spinner is stopped here; the empty view's loading state is
        // cleared in showMarriageCodes or showMessage.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMarriageCodes(List<KLMarriageCode> marriageCodes) {
        // Hides the empty view and shows the data layout, with VdsAgent told of the visibility
        // change. replaceItems then swaps the adapter's contents for the new list.
        mEmptyView.hide();
        mDataLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
        adapter.replaceItems(marriageCodes);
    }

    @Override
    public void showMessage(String cause) {
        // The cause is ignored. Any failure appears as the no-network state, from which retry can
        // reload.
        mEmptyView.showNoNet();
    }

    /**
     * Only a click whose id is btn scrolls, smoothly back to position 0, the grid header at the
     * top.
     */
    @OnClick(R.id.btn)
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                mRecycler.smoothScrollToPosition(0);
                break;
        }
    }
}
