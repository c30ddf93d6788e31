/*
 * Shows one category of the user's coupons, chosen by the coupon_type argument, in a
 * swipe-refreshable list, with an EmptyLayout in its place while loading, when empty or on
 * failure. Loading is lazy: onViewCreated and setUserVisibleHint each set a flag, and the one that
 * finds the other already set starts the first request through the private loadData. loadData asks
 * MyCouponPresenter for type couponType + 1. The presenter answers through the MyCouponView
 * callbacks, which switch between the list and EmptyLayout and stop the refresh spinner.
 * Pull-to-refresh, a retry tap and a NameHolder event (type 1 only) reload.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.presenter.MyCouponPresenter;
import com.seldania.pi.view.MyCouponView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.MyCouponInvalidAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.util.CouponDivider;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponInvalidFragment extends RxBaseFragment<MyCouponView,MyCouponPresenter> implements MyCouponView, SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Bind(R.id.invalid_coupon_list)
    SwipeMenuRecyclerView invalidCouponList;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    Context context;

    /**
     * Stays 0 until onViewCreated reads it from the arguments; it selects the adapter's mode and,
     * plus one, the type sent to the presenter.
     */
    int couponType;

    MyCouponInvalidAdapter adapter;


    /**
     * These flags gate the lazy first load: viewCreated is set at the end of onViewCreated,
     * visibleToUser mirrors the last setUserVisibleHint, and dataRequested is set by every
     * loadData call so setUserVisibleHint does not repeat it.
     */
    boolean viewCreated =false;
    boolean visibleToUser =false;
    boolean dataRequested=false;
    /**
     * The type travels in the arguments bundle under "coupon_type", so it is restored with the
     * fragment; onViewCreated reads it back.
     */
    public static MyCouponInvalidFragment newInstance(int couponType){
        MyCouponInvalidFragment fragment = new MyCouponInvalidFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("coupon_type",couponType);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the LoadMoreView and the divider size in onViewCreated.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon_invalid;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Ends the EventBus subscription that onViewCreated opened.
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread and reloads without the loading layout, but only in an instance
     * showing coupon type 1; other instances ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder){
        if (couponType ==1){
            loadData(true);
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every later step uses the bound views.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        // Requires a fragment made by newInstance; a bare constructor leaves getArguments() null.
        couponType = getArguments().getInt("coupon_type");
        refreshLayout.setOnRefreshListener(this);
        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadData(false);
            }
        });

        // One LoadMoreView serves as both the list footer and its load-more indicator; its retry
        // shows the loading state, then calls onLoadMore.
        final LoadMoreView loadMoreView = new LoadMoreView(context);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });

        adapter = new MyCouponInvalidAdapter(couponType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        invalidCouponList.setLayoutManager(layoutManager);
        invalidCouponList.setAdapter(adapter);
        // CouponDivider gets 20 dp converted to pixels for this screen.
        invalidCouponList.addItemDecoration(new CouponDivider(ScreenUtils.dp2px(context,20)));
        invalidCouponList.addFooterView(loadMoreView);
        invalidCouponList.setLoadMoreView(loadMoreView);
        invalidCouponList.setLoadMoreListener(this);
        // Set only after the list and adapter are ready, so setUserVisibleHint cannot start a load
        // earlier.
        viewCreated = true;
        // Covers a fragment that was made visible before its view existed.
        if (visibleToUser) {
            loadData(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Loads at most once this way: once the view exists, while visible, and only if no request
        // has gone out yet.
        if (viewCreated && visibleToUser && !dataRequested) {
            loadData(false);
        }

    }

    @Override
    public void showMyCoupons(List<MyCouponEntity> coupons) {
        emptyLayout.setVisibility(View.GONE);
        invalidCouponList.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        adapter.setCoupons(coupons);
        // The whole list arrives in one response, so load-more is marked finished with no more
        // data, and the footer shows the all-loaded text.
        invalidCouponList.loadMoreFinish(false,false);
        invalidCouponList.loadMoreError(2, getString(R.string.all_loaded));
    }

    @Override
    public void showCouponEmpty() {
        invalidCouponList.setVisibility(View.GONE);
        emptyLayout.showNoData(R.drawable.img_nodata_coupon,getString(R.string.emptycoupon));
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        invalidCouponList.setVisibility(View.GONE);
        // Any message from the presenter counts as a failure: the list hides and the no-network
        // view shows, while the message text itself is not displayed.
        dismissLoading();
        emptyLayout.showNoNet();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * With isReFresh false, the loading state of EmptyLayout covers the list; with true, the
     * refresh spinner is the only feedback. The type sent is couponType + 1, so coupon_type 1
     * requests type 2.
     */
    private void loadData(boolean isReFresh) {
        if (!isReFresh){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showLoading();
        }
        presenter.loadMyCoupons(couponType+1);
        dataRequested = true;
    }
}
