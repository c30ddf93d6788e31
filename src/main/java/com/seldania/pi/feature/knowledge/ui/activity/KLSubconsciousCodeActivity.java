/*
 * Screen that lists subconscious codes under a grid header in a pull-to-refresh list, driven by
 * SubconsciousCodePresenter through the SubconsciousCodeView callbacks. onCreate binds the views,
 * sets up the back button and retry path, builds the list, then shows the loading state and asks
 * the presenter to load. The callbacks below switch between the empty layout and the data layout
 * and stop the refresh spinner. These three views are the state the callbacks share.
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
import com.seldania.pi.feature.knowledge.bean.KLSubconsciousCode;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSubconsciousCodeAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.SubconsciousCodeGridView;
import com.seldania.pi.knowledge.presenter.SubconsciousCodePresenter;
import com.seldania.pi.knowledge.view.SubconsciousCodeView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class KLSubconsciousCodeActivity extends RxBaseActivity<SubconsciousCodeView, SubconsciousCodePresenter> implements
    SwipeRefreshLayout.OnRefreshListener,
    SwipeMenuRecyclerView.LoadMoreListener,
    SwipeItemClickListener, SubconsciousCodeView {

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

  SubconsciousCodeGridView subconsciousGridView;

  KLSubconsciousCodeAdapter subconsciousAdapter;

  /**
   * A context that is not an activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is added;
   * without it, starting from an application context fails.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, KLSubconsciousCodeActivity.class);
    if (!(context instanceof Activity)) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Must run after ButterKnife.bind, because it dereferences the bound recycler and refresh
   * layout. It also turns off item change animations, and that cast relies on the recycler keeping
   * its default animator.
   */
  private void initViews() {
    mRefreshLayout.setOnRefreshListener(this);
    mRecycler.setSwipeItemClickListener(this);
    mRecycler.setLayoutManager(new LinearLayoutManager(this));

    ((SimpleItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

    subconsciousGridView = new SubconsciousCodeGridView(this);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the grid spans the full width and takes its
    // own height.
    subconsciousGridView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

    // As a header view, the grid scrolls with the list above the adapter's rows.
    mRecycler.addHeaderView(subconsciousGridView);
    mRecycler.setLoadMoreListener(this);

    subconsciousAdapter = new KLSubconsciousCodeAdapter();
    mRecycler.setAdapter(subconsciousAdapter);
  }

  @Override
  public void hideLoading() {
    // Only the pull-to-refresh spinner is stopped here; the empty layout's loading state is
    // cleared by showSubconsciousCodes.
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showSubconsciousCodes(List<KLSubconsciousCode> codes) {
    // Hides the empty layout and reveals the data layout before filling the adapter, so a
    // successful retry returns to the list.
    mEmptyView.hide();
    mDataLayout.setVisibility(View.VISIBLE);
    // Passes the same visibility change on to VdsAgent.
    VdsAgent.onSetViewVisibility(mDataLayout, View.VISIBLE);
    subconsciousAdapter.setCodes(codes);
  }

  @Override
  public void showMessage(String msg) {
    // Any message puts the empty layout into its no-network state. From there the retry listener
    // set in onCreate reloads.
    mEmptyView.showNoNet();
  }

  @OnClick(R.id.btnScrollToTop)
  public void onBtnClick(View view) {
    // Only the scroll-to-top id is matched, the one view this handler is bound to.
    switch (view.getId()) {
      case R.id.btnScrollToTop:
        // Position 0 is the grid header added in initViews, so the list scrolls back to the very
        // top.
        mRecycler.smoothScrollToPosition(0);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Every bound field is null until this call, so it has to precede all the field use below.
    ButterKnife.bind(this);
    setStatusBarHeight(mTopView);
    mNavHeader.setTitle(getString(R.string.subconscious_code_title));
    mNavHeader.setListener(new BackCallback() {
      @Override
      public void onClose() {
      }

      @Override
      public void onBack() {
        finish();
      }
    });
    // Retry shows the loading state again before reloading, the same sequence as the first load at
    // the end of onCreate.
    mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
      @Override
      public void onRetry() {
        mEmptyView.showLoading();
        presenter.loadSubconsciousCodes();
      }
    });
    // initViews runs before the first load, so the adapter exists by the time codes arrive.
    initViews();
    mEmptyView.showLoading();
    presenter.loadSubconsciousCodes();
  }

  @Override
  protected int getLayoutId() {
    // KLUnionCodeActivity uses the same layout, so both screens depend on the same view ids.
    return R.layout.activity_kl_union_sales_code;
  }

  @Override
  protected void onDestroy() {
    // The view is detached from the presenter before the activity is torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected SubconsciousCodePresenter createPresenter() {
    return new SubconsciousCodePresenter(this);
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh reload skips the empty layout's loading state; the spinner keeps turning
    // until hideLoading.
    presenter.loadSubconsciousCodes();
  }

  @Override
  public void onLoadMore() {
  }

  @Override
  public void onItemClick(View itemView, int adapterPosition) {
  }
}
