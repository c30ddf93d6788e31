/*
 * Shows one coupon list in a swipe-refreshable list with a points-store footer, and lets the user
 * share or favorite a coupon from it. As in the invalid-coupon screen, the first load waits until
 * the view exists and the fragment is visible, then asks CouponDetailPresenter for type 1. The
 * adapter's accept and reject callbacks start presenter requests, and their results come back
 * through CouponShareView. A share-info result opens CommonShareDialog, whose platform choice
 * calls likeCoupon. The lock-status callbacks update single rows in the adapter.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ResultCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.CouponListShownEvent;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.feature.jifen.ui.activity.JiFenCouponActivity;
import com.seldania.pi.presenter.CouponDetailPresenter;
import com.seldania.pi.view.CouponShareView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.adapter.MyCouponNotUsedAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.GoJifenStoreView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponListFragment extends RxBaseFragment<CouponShareView,CouponDetailPresenter> implements CouponShareView, SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.rv_coupon_list)
    SwipeMenuRecyclerView rvCouponList;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Null until onViewCreated, which is why the lock-status callbacks test it before use.
     */
    MyCouponNotUsedAdapter adapter;

    Context context;

    /**
     * These flags gate the lazy first load in the same way: a view that exists, a fragment that is
     * visible, and no earlier request.
     */
    boolean visibleToUser = false;
    boolean viewCreated =false;
    boolean dataRequested=false;

    /**
     * Needs no arguments, because loadData always asks for type 1.
     */
    public static MyCouponListFragment newInstance() {
        return new MyCouponListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Both buttons share this handler, which picks the activity by view id; any other id does
     * nothing.
     */
    @OnClick(value = {R.id.ben_coupon,R.id.ben_jifen})
    public void onBenClick(View v){
        switch (v.getId()){
            case R.id.ben_jifen:
                JiFenActivity.start(getContext());
                break;
            case R.id.ben_coupon:
                JiFenCouponActivity.start(getContext());
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_coupon_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter(this);
    }

    @Override
    public void onDestroy() {
        // presenter is checked for null before release, as in the adapter callbacks.
        if (presenter != null){
            presenter.release();
        }
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads on every NameHolder event with no type check, keeping the current views on screen
     * while the request runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder){
        loadData(true);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        refreshLayout.setOnRefreshListener(this);
        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadData(false);
            }
        });

        // Accept requests share info for that coupon id, and the answer arrives in
        // showCouponShare; reject calls favoriteCoupon. Both show the loading dialog first and do
        // nothing if presenter is null.
        adapter = new MyCouponNotUsedAdapter(new ResultCallback() {

            @Override
            public void onAccept(String id) {
                if (presenter == null){
                    return ;
                }
                showLoading();
                presenter.loadShareInfo(id);
            }


            @Override
            public void onReject(String id) {
                if (presenter == null){
                    return ;
                }
                showLoading();
                presenter.favoriteCoupon(id);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rvCouponList.setLayoutManager(layoutManager);
        rvCouponList.setAdapter(adapter);
        rvCouponList.setLoadMoreListener(this);
        // The footer spans the full width and wraps its height; RecyclerView.LayoutParams are used
        // because it sits inside the list.
        FrameLayout frameLayout = new GoJifenStoreView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        rvCouponList.addFooterView(frameLayout);
        // Set last so that setUserVisibleHint cannot load before the adapter exists.
        viewCreated = true;
        if (visibleToUser) {
            loadData(false);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Only the first time both hold starts a load here; later visibility changes leave the
        // list as it is.
        if (visibleToUser && viewCreated && !dataRequested) {
            loadData(false);
        }
    }


    @Override
    public void showCouponList(List<MyCouponEntity> coupons) {
        rvCouponList.setVisibility(View.VISIBLE);
        // Posts a CouponListShownEvent every time a list is shown, before the views change.
        EventBusHelper.post(new CouponListShownEvent());
        emptyLayout.setVisibility(View.GONE);
        adapter.setCoupons(coupons);
        // The full list comes in one response, so load-more is closed with no more data, and the
        // footer shows the all-loaded text.
        rvCouponList.loadMoreFinish(false,false);
        rvCouponList.loadMoreError(2, getString(R.string.all_loaded));
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showCouponEmpty() {
        rvCouponList.setVisibility(View.GONE);
        emptyLayout.showNoData(R.drawable.img_nodata_coupon,getString(R.string.emptycoupon));
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message is treated as a failure and shows the no-network view in place of
        // the list.
        rvCouponList.setVisibility(View.GONE);
        dismissLoading();
        emptyLayout.showNoNet();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {

    }
    /**
     * With isReFresh false, the empty layout's loading state covers the list; on refresh, only the
     * spinner shows. The type is fixed at 1.
     */
    private void loadData(boolean isReFresh) {
        if (!isReFresh){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.showLoading();
        }
        presenter.loadCoupons(1);
        dataRequested = true;
    }

    @Override
    public void showCouponMessage(String couponId) {
        if (adapter != null && !TextUtils.isEmpty(couponId)){
            adapter.updateLockStatus(couponId,0);
            ToastUtil.showCenter(getContext(),"已取消送券");
        }
    }

    @Override
    public void showCouponShareError(String couponId) {
        // Sets that coupon's lock status to 1; the same null checks apply.
        if (adapter != null && !TextUtils.isEmpty(couponId)) {
            adapter.updateLockStatus(couponId,1);
        }
    }

    @Override
    public void showCouponShare(final String couponId, final ShareInfoEntity shareInfoEntity) {
        // Does nothing when the fragment is not added, since the dialog is shown through the child
        // FragmentManager.
        if (!isAdded()){
            return ;
        }
        dismissLoading();
        CommonShareDialog dialog= new CommonShareDialog();
        Bundle bundle = new Bundle();
        // The dialog reads share_type from its arguments bundle.
        bundle.putInt("share_type",6);
        dialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfoEntity);
        // Every platform gets the same share type, SHARE_TYPE_MULTI.
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        dialog.setShareEntity(shareEntity);
        // Choosing any platform reports the coupon through likeCoupon, before the share's outcome
        // is known; a null presenter or an empty id skips it.
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public void onPlatformSelected(ShareUtil.PlateForm plateForm) {
                super.onPlatformSelected(plateForm);
                if (!(presenter == null || TextUtils.isEmpty(couponId))){
                    presenter.likeCoupon(couponId);
                }
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void success() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError() {

            }
        });
        // Shown through the child FragmentManager under the tag "coupon_share", so the dialog
        // belongs to this fragment.
        dialog.show(getChildFragmentManager(),"coupon_share");
    }
}
