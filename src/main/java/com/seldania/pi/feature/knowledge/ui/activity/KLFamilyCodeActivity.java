/*
 * Shows family codes in a swipe-menu list, with a FamilyCodeGridView as its header, and loads them
 * through a FamilyCodePresenter. onCreate binds the views, sets up the header bar, retry action
 * and recycler, shows the loading state and then requests the codes. Pull-to-refresh and retry
 * repeat that same request. The presenter answers through the FamilyCodeView callbacks:
 * showFamilyCodes reveals the data layout and passes the list to the adapter, showMessage switches
 * the empty layout to its no-network state, and hideLoading stops the refresh spinner. onDestroy
 * releases the presenter.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLFamilyCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLFamilyCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.FamilyCodeGridView;
import com.seldania.pi.knowledge.presenter.FamilyCodePresenter;
import com.seldania.pi.knowledge.view.FamilyCodeView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLFamilyCodeActivity extends RxBaseActivity<FamilyCodeView, FamilyCodePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, FamilyCodeView {

    @Bind(R.id.top_view)
    View                          mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout                  mNavHeader;
    @Bind(R.id.emptyView)
    EmptyLayout                   mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView         mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout            mRefreshLayout;
    @Bind(R.id.data_layout)
    FrameLayout                   mDataLayout;
    FamilyCodeGridView            familyCodeGrid;
    KLFamilyCodeAdapter adapter;

    /**
     * A context that is not an Activity, such as the application context, needs
     * FLAG_ACTIVITY_NEW_TASK before it can start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLFamilyCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_family_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every m-prefixed field used below is assigned by this call, so it must come before them.
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.knowledge_family_code));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                KLFamilyCodeActivity.this.finish();
            }

            @Override
            public void onClose() { }
        });
        // Retry sends the same presenter request as onCreate and pull-to-refresh.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
               presenter.loadFamilyCodes();
            }
        });
        // The recycler and adapter are set up before the first load, so the adapter exists when
        // showFamilyCodes is called.
        initRecycler();
        mEmptyView.showLoading();
        presenter.loadFamilyCodes();
    }

    private void initRecycler() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        familyCodeGrid = new FamilyCodeGridView(this);
        familyCodeGrid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The grid is added as a recycler header, so it scrolls together with the adapter's rows.
        mRecycler.addHeaderView(familyCodeGrid);
        mRecycler.setLoadMoreListener(this);
        adapter = new KLFamilyCodeAdapter();
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // This only stops the pull-to-refresh spinner. The empty layout's loading state is cleared
        // by showFamilyCodes or replaced by showMessage.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadFamilyCodes();
    }

    @Override
    public void onLoadMore() {
        //不做加载更多
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        //不做点击处理
    }

    @Override
    public void showFamilyCodes(List<KLFamilyCode> codes) {
        // The empty layout is hidden first and the data layout shown, so the list appears even
        // after an earlier no-network state.
        mEmptyView.hide();
        mDataLayout.setVisibility(View.VISIBLE);
        // Reports the visibility change to the GrowingIO analytics SDK, after the view has been
        // made visible.
        VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
        adapter.setCodes(codes);
    }

    @Override
    public void showMessage(String msg) {
        // msg is ignored: any reported message shows the no-network state, whatever its text.
        mEmptyView.showNoNet();
    }

    @OnClick({R.id.upward})
    public void onBtnClick(View v){
        switch (v.getId()){
            case R.id.upward:
                // Position 0 in the recycler is the grid header added in initRecycler, so the list
                // scrolls back to its very top.
                mRecycler.smoothScrollToPosition(0);
                break;
            default:break;
        }
    }

    @Override
    protected FamilyCodePresenter createPresenter() {
        // The presenter receives this activity as its FamilyCodeView.
        return new FamilyCodePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy runs the base class teardown.
        presenter.release();
        super.onDestroy();
    }

}
