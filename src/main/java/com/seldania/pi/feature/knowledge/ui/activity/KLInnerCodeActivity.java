/*
 * Shows a list of inner codes loaded by a presenter. onCreate binds the views and sets up the
 * header, the empty view and the recycler with a grid header row, then shows loading and asks the
 * presenter for data. The presenter answers through the InnerCodeView methods: showInnerCodes
 * reveals the data layout and fills the adapter, showMessage switches to the no-network state, and
 * hideLoading stops the refresh spinner. Pull-to-refresh and retry both call loadInnerCodes again.
 * onDestroy releases the presenter before the base teardown.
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
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLInnerCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLInnerCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.InnerCodeGridView;
import com.seldania.pi.knowledge.presenter.InnerCodePresenter;
import com.seldania.pi.knowledge.view.InnerCodeView;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLInnerCodeActivity extends RxBaseActivity<InnerCodeView, InnerCodePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener
        , SwipeItemClickListener, InnerCodeView {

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
     * The header row above the adapter's rows, created in initViews; this class never gives it
     * data.
     */
    InnerCodeGridView gridView;
    KLInnerCodeAdapter adapter;

    /**
     * Pixel sizes set when the views are bound; nothing in this class reads them.
     */
    @BindDimen(R.dimen.dp_70)  int dp70;
    @BindDimen(R.dimen.dp_52)  int dp52;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, such as an application
     * context, because Android requires it to start an activity from outside an activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, KLInnerCodeActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the next lines touch mTopView, mNavHeader and mEmptyView, or those
        // fields are still null.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.title_inner_code));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });
        // Retry only asks the presenter to reload. Unlike the first load, it does not switch the
        // empty view to loading first.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadInnerCodes();
            }
        });
        // initViews runs before the first load so that the adapter exists when showInnerCodes
        // calls setCodes.
        initViews();
        mEmptyView.showLoading();
        presenter.loadInnerCodes();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The grid is added as a full-width, wrap-height header before setAdapter, so it sits at
        // position 0 above the code rows.
        gridView = new InnerCodeGridView(this);
        gridView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        mRecycler.addHeaderView(gridView);
        // onLoadMore is empty, so reaching the end of the list starts no further load.
        mRecycler.setLoadMoreListener(this);

        adapter = new KLInnerCodeAdapter();
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list. The spinner keeps running until the presenter calls
        // hideLoading.
        presenter.loadInnerCodes();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released while the activity is still in place, before the base class
        // tears it down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_inner_code;
    }

    @Override
    protected InnerCodePresenter createPresenter() {
        return new InnerCodePresenter(this);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showInnerCodes(List<KLInnerCode> innerCodes) {
        // The empty view gives way to the data layout. The VdsAgent call reports the same
        // visibility change to VdsAgent.
        mEmptyView.hide();
        mDataLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
        adapter.setCodes(innerCodes);
    }

    @Override
    public void showMessage(String cause) {
        // The cause text is not shown. Every failure reported here appears as the no-network
        // state.
        mEmptyView.showNoNet();
    }

    /**
     * Only a click whose id is btn scrolls, smoothly back to position 0, the top of the list where
     * the grid header sits.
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
