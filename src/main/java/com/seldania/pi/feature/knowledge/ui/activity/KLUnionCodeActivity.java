/*
 * Screen that lists union codes under a grid header in a pull-to-refresh list, driven by
 * UnionCodePresenter through the UnionCodeView callbacks. onCreate binds the views and resources,
 * sets up the back button and retry path, builds the list, then shows the loading state and asks
 * the presenter to load. The callbacks below switch between the empty layout and the data layout
 * and stop the refresh spinner.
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
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.knowledge.bean.KLUnionCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLUnionCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.UnionCodeGridView;
import com.seldania.pi.knowledge.presenter.UnionCodePresenter;
import com.seldania.pi.knowledge.view.UnionCodeView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLUnionCodeActivity extends RxBaseActivity<UnionCodeView, UnionCodePresenter> implements
    SwipeRefreshLayout.OnRefreshListener,
    SwipeMenuRecyclerView.LoadMoreListener,
    SwipeItemClickListener, UnionCodeView {

  @Bind(R.id.top_view)
  View mTopView;

  @Bind(R.id.nav_header)
  HeaderLayout mNavHeader;

  @Bind(R.id.view_empty)
  EmptyLayout mEmptyView;

  @Bind(R.id.recycler)
  SwipeMenuRecyclerView mRecycler;

  @Bind(R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;

  @Bind(R.id.dataLayout)
  FrameLayout mDataLayout;

  UnionCodeGridView unionGridView;

  KLUnionCodeAdapter unionAdapter;

  /**
   * Pixel sizes filled in by the binder during ButterKnife.bind; both stay zero before that call.
   */
  @BindDimen(R.dimen.dp_52)
  int dp52;
  @BindDimen(R.dimen.dp_70)
  int dp70;

  /**
   * A non-activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added; without it,
   * starting from an application context fails.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, KLUnionCodeActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Needs the bound views, so it runs after ButterKnife.bind. It also turns off change animations,
   * and that cast relies on the recycler keeping its default animator.
   */
  private void initViews() {
    mRefreshLayout.setOnRefreshListener(this);
    mRecycler.setSwipeItemClickListener(this);
    mRecycler.setLayoutManager(new LinearLayoutManager(this));

    ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

    unionGridView = new UnionCodeGridView(this);
    // -1 and -2 mean MATCH_PARENT and WRAP_CONTENT: the header is full width and sizes its own
    // height.
    unionGridView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

    // As a header view, the grid sits above the adapter's rows and scrolls with them.
    mRecycler.addHeaderView(unionGridView);
    mRecycler.setLoadMoreListener(this);

    unionAdapter = new KLUnionCodeAdapter();
    mRecycler.setAdapter(unionAdapter);
  }

  @Override
  public void hideLoading() {
    // Stops the pull-to-refresh spinner only; the empty layout leaves its loading state when codes
    // are shown.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showUnionCodes(List<KLUnionCode> codes) {
    // Hides the empty layout and reveals the data layout before filling the adapter, so a
    // successful retry returns to the list.
    mEmptyView.hide();
    mDataLayout.setVisibility(View.VISIBLE);
    // Passes the same visibility change on to VdsAgent.
    VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
    unionAdapter.setCodes(codes);
  }

  @Override
  public void showMessage(String msg) {
    // Any message switches the empty layout to its no-network state, from which the retry listener
    // reloads.
    mEmptyView.showNoNet();
  }

  @OnClick(R.id.btnScrollToTop)
  public void onBtnClick(View view) {
    switch (view.getId()) {
      case R.id.btnScrollToTop:
        // Position 0 is the grid header, so this scrolls to the very top.
        mRecycler.smoothScrollToPosition(0);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Until this call the bound view fields are null and dp52 and dp70 are zero.
    ButterKnife.bind(this);
    setStatusBarHeight(mTopView);
    mNavHeader.setTitle(getString(R.string.union_code_title));
    mNavHeader.setListener(new BackCallback() {
      @Override
      public void onClose() {
      }

      @Override
      public void onBack() {
        finish();
      }
    });
    // Retry shows the loading state before reloading, the same sequence as the first load below.
    mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
      @Override
      public void onRetry() {
        mEmptyView.showLoading();
        presenter.loadUnionCodes();
      }
    });
    // The adapter has to exist before the first load delivers codes to showUnionCodes.
    initViews();
    mEmptyView.showLoading();
    presenter.loadUnionCodes();
  }

  @Override
  protected int getLayoutId() {
    // The layout is shared with KLSubconsciousCodeActivity, so both screens rely on the same view
    // ids.
    return R.layout.activity_kl_union_sales_code;
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected UnionCodePresenter createPresenter() {
    return new UnionCodePresenter(this);
  }

  @Override
  public void onRefresh() {
    // A refresh reload skips the empty layout's loading state; hideLoading stops the spinner
    // afterwards.
    presenter.loadUnionCodes();
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onItemClick(View itemView, int adapterPosition) {
  }
}
