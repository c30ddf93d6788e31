/*
 * Shows a list of out-code models supplied by OutCodePresenter, with pull-to-refresh, a grid
 * header above the rows and an empty layout for the loading and no-network states. onCreate binds
 * the views, sets up the header and retry, builds the list in initViews, shows the loading state
 * and asks the presenter to load. The presenter answers through the OutCodeView callbacks
 * showOutCodes, hideLoading and showMessage. The first load, the retry button and pull-to-refresh
 * all go through the same loadOutCodes call.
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

import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLOutCodeModel;
import com.seldania.pi.feature.knowledge.ui.adapter.KLOutCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.OutCodeGridView;
import com.seldania.pi.knowledge.presenter.OutCodePresenter;
import com.seldania.pi.knowledge.view.OutCodeView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLOutCodeActivity extends RxBaseActivity<OutCodeView,OutCodePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,SwipeMenuRecyclerView.LoadMoreListener,SwipeItemClickListener
        ,OutCodeView{


    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.data_layout)
    FrameLayout mDataLayout;

    OutCodeGridView outCodeGridView;
    KLOutCodeAdapter adapter;

    /**
     * A Context that is not an Activity has no task to start into, so Android requires
     * FLAG_ACTIVITY_NEW_TASK in that case; from an Activity the new screen joins the caller's
     * task.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,KLOutCodeActivity.class);
        if(! (context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected OutCodePresenter createPresenter() {
        return new OutCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kl_out_code_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any use of the annotated fields below, since until then they
        // are null.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.kl_out_code_title));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }
            @Override
            public void onClose() {

            }
        });

        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadOutCodes();
            }
        });

        // initViews has to run before loadOutCodes, so the adapter already exists when
        // showOutCodes is called back.
        initViews();
        mEmptyView.showLoading();
        presenter.loadOutCodes();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown, so it is given the chance to stop
        // delivering results to this view as it goes away.
        presenter.release();
        super.onDestroy();
    }

    @OnClick(R.id.btn_go_top)
    public void onBtnClick(View v){
        // The listener is bound only to btn_go_top, so this check passes on every call.
        int id = v.getId();
        if (id == R.id.btn_go_top) {
            mRecycler.smoothScrollToPosition(0);
        }
    }
    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator)mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        outCodeGridView=new OutCodeGridView(this);
        outCodeGridView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The grid goes in as a header view, so it scrolls with the rows instead of staying fixed
        // above them.
        mRecycler.addHeaderView(outCodeGridView);
        mRecycler.setLoadMoreListener(this);
        adapter=new KLOutCodeAdapter();
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.loadOutCodes();
    }

    /**
     * Row taps and load-more are registered as listeners in initViews but do nothing yet.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Only the pull-to-refresh spinner is stopped here; the empty layout's loading state is
     * cleared by showOutCodes or replaced by showMessage.
     */
    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * The message text is ignored, and every reported problem shows the no-network state, whose
     * retry reloads.
     */
    @Override
    public void showMessage(String msg) {
        mEmptyView.showNoNet();
    }

    /**
     * Hides the empty layout, makes the data area visible and passes the list to the adapter
     * unchanged, including when it is empty.
     */
    @Override
    public void showOutCodes(List<KLOutCodeModel> characters) {
        mEmptyView.hide();
        mDataLayout.setVisibility(View.VISIBLE);
        adapter.setModels(characters);
    }
}
