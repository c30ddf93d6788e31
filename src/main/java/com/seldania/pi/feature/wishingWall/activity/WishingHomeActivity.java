/*
 * Shows a paged, pull-to-refresh list of wishes with a notice marquee in a list header and a wish
 * count in the nav title. onCreate binds views, wires the nav bar, header, load-more footer,
 * scroll-driven nav fading and adapter, then calls onRefresh, which starts three independent
 * requests: the first page of wishes, the count and the notices. pageIndex holds the paging state
 * and changes only when a non-empty page arrives. Empty or failed pages go to onLoadEmpty or
 * onLoadFailed, which choose between the full-screen empty layout and a footer message depending
 * on whether the adapter has items. Tapping a wish lights it and, on success, re-fetches that wish
 * to update its row; every request's Disposable is collected and released in onDestroy.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.adapter.WishingHomeAdapter;
import com.seldania.pi.feature.wishingWall.view.WishingHomeHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: WishingHomeActivity
 **/
public class WishingHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * These view fields are filled by the generated ViewBinder when ButterKnife.bind runs and are
     * set to null again on unbind.
     */
    @Bind(R.id.header_nav_layout)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Pixel height added to the status-bar height to pad the list's top, so the first row starts
     * below the nav bar.
     */
    @BindDimen(R.dimen.dp_44)
    int dp44;

    WishingHomeHeaderView headerView;
    Context context;
    WishingHomeAdapter adapter;
    /**
     * Next zero-based page to request on load more; 0 before any page has arrived.
     */
    int pageIndex = 0;

    /**
     * NEW_TASK lets a non-activity context, such as a service or application context, start this
     * screen.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, WishingHomeActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before every use of mHeaderNav and the other bound fields below, or
        // they would still be null.
        ButterKnife.bind(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        context = this;
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        // The nav starts fully transparent; the scroll listener raises the alpha as the list
        // scrolls.
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {

            }
        });

        // Retry from the empty layout switches it back to loading and reruns the full refresh, not
        // only the wish list.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                onRefresh();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.setOnRefreshListener(this);
        headerView = new WishingHomeHeaderView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(lp);
        mRecyclerView.addHeaderView(headerView);

        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setMessageTextColor(Color.parseColor("#FFFFFF"));
        // Footer retry shows its loading state and asks again for the current pageIndex, so the
        // page that failed is requested once more.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);
        // For example, a 24 px status bar plus a dp44 of 132 px gives 156 px of top padding.
        int top = ScreenUtil.getStatusBarHeight(this) + dp44;
        mRecyclerView.setPadding(0, top, 0, 0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = mRecyclerView.computeVerticalScrollOffset();
                // The scroll offset is turned into dp so the fade speed does not depend on screen
                // density.
                int dpOffset = ScreenUtil.px2dip(activity, verticalOffset);
                // Alpha rises by 5 per dp scrolled and is capped at 255, so the nav is fully
                // opaque from 51 dp on; at 30 dp it is 150, and at 60 dp 300 is clamped to 255.
                int alpha = 5 * dpOffset;
                if (alpha > 255) alpha = 255;
                mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });
        // The click shows a loading dialog here; lightWish's callbacks are responsible for
        // dismissing it.
        mRecyclerView.setAdapter(adapter = new WishingHomeAdapter(new WishingHomeAdapter.WishingClickListener() {
            @Override
            public void onWishClick(String wishId) {
                showLoading();
                lightWish(wishId);
            }
        }));
        // The empty layout shows its loading state until the first page arrives or fails.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wishing_home;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    @Override
    public void onLoadMore() {
        loadWishes(false);
    }

    @Override
    public void onRefresh() {
        // The three requests run independently and can finish in any order, each updating only its
        // own part of the screen.
        loadWishes(true);
        loadWishCount();
        loadNotices();
    }

    /**
     * pageIndex is zero-based and counts pages already shown. A refresh asks for index 0 and resets
     * it to 0 once that page arrives. With
     * page_size 10, index 2 asks for items 20 to 29.
     */
    private void loadWishes(final boolean refresh) {
        // Because pageIndex is reset only inside onNext, an empty or failed refresh leaves the old
        // pageIndex in place.
        final int index = refresh ? 0 : pageIndex;
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("type", String.valueOf(0));
        param.put("status", String.valueOf(1));
        param.put("sex", "0");
        param.put("index", String.valueOf(index));
        // Each page holds at most 10 wishes, filtered by the fixed type, status and sex values
        // above.
        param.put("page_size", String.valueOf(10));
        WishingWallApi.getWishes(param, new NObserver<MMList<WishingEntity>>() {
            @Override
            public void onNext(MMList<WishingEntity> wishingMMList) {
                if (wishingMMList != null && wishingMMList.getList() != null && wishingMMList.getList().size() > 0) {
                    if (refresh) {
                        pageIndex = 0;
                        adapter.addAll(wishingMMList.getList());
                    } else {
                        adapter.appendWishings(wishingMMList.getList());
                    }
                    // After a refresh this leaves pageIndex at 1, so the next load more asks for
                    // index 1, the second page.
                    pageIndex++;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
                    mEmptyLayout.hide();
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    onLoadEmpty();
                }
                // The spinner is also stopped in onComplete and onError, which covers runs that
                // finish without delivering a value.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadFailed();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    private void onLoadEmpty() {
        // With no rows yet, an empty dataset is set and the list is shown instead of the empty
        // layout; with rows, the footer shows the load-empty text with type 2.
        if (adapter.getItemCount() <= 0) {
            adapter.addAll(new ArrayList<WishingEntity>());
            mRecyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
            mEmptyLayout.hide();
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.mm_load_empty));
        }
    }

    /**
     * This is the same split as onLoadEmpty, but with no items the no-network view replaces the
     * loading view, and otherwise the footer shows the load-error text, whose retry calls
     * onLoadMore again.
     */
    private void onLoadFailed() {
        if (adapter.getItemCount() <= 0) {
            adapter.addAll(new ArrayList<WishingEntity>());
            mEmptyLayout.showNoNet();
        } else {
            mRecyclerView.loadMoreFinish(true, true);
            mRecyclerView.loadMoreError(1, getString(R.string.mm_load_error));
        }
    }

    /**
     * The count request uses status 0 while the wish list uses status 1, so the title number is
     * not the list's length.
     */
    private void loadWishCount() {
        ArrayMap<String, Integer> param = new ArrayMap<>();
        param.put("type", 0);
        param.put("status", 0);
        WishingWallApi.countWishes(param, new NObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer value) {
                // The count is wrapped in a font tag so it is colored differently from the rest of
                // the title.
                mHeaderNav.setTitle("已许下 <font color='#FFE250'>" + value + "</font> 个心愿");
            }
        });
    }

    private void loadNotices() {
        WishingWallApi.getRotation(0, new NObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<String> value) {
                // The view can respond after the header is gone, so a missing header ends the
                // callback.
                if(headerView == null){
                    return;
                }
                // A null or empty list hides the marquee instead of showing stale or blank
                // notices.
                if(value != null && value.size() > 0){
                    headerView.setNoticeList(value);
                    headerView.setMarqueeHidden(false);
                }else{
                    headerView.setMarqueeHidden(true);
                }
            }
        });
    }

    /**
     * Lights one wish; only code 200 triggers a fresh fetch of that wish to update its row. When
     * data is present its view_message is shown whatever the code, and otherwise any top-level msg
     * is shown. dismissLoading is called from onNext, onComplete and onError, so it may run more
     * than once for one request.
     */
    private void lightWish(final String wishId) {
        WishingWallApi.lightWish(wishId, new NObserver<RxRespEntity<WishLightRespEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> wishLightRespEntityRxRespEntity) {
                if (wishLightRespEntityRxRespEntity != null && wishLightRespEntityRxRespEntity.data != null) {
                    if (wishLightRespEntityRxRespEntity.data.getCode() == 200) {
                        WishingWallApi.getWish(wishId, new NObserver<WishingEntity>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addDisposable(disposable);
                            }

                            @Override
                            public void onNext(WishingEntity wishingEntity) {
                                if (wishingEntity != null && adapter != null) {
                                    adapter.updateWishing(wishingEntity);
                                }
                            }
                        });
                    }
                    ToastUtil.showCenter(context, wishLightRespEntityRxRespEntity.data.getView_message());
                } else if (wishLightRespEntityRxRespEntity != null && !TextUtils.isEmpty(wishLightRespEntityRxRespEntity.msg)) {
                    ToastUtil.showCenter(context, wishLightRespEntityRxRespEntity.msg);
                }
                dismissLoading();
            }
        });
    }

    /**
     * One handler serves both buttons: btn_wishing opens the wish-choosing screen and
     * btn_wish_help opens the wished list with 0.
     */
    @OnClick({R.id.btn_wish_help, R.id.btn_wishing})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wishing:
                WishingPublicChooseActivity.start(context);
                break;
            case R.id.btn_wish_help:
                MyWishedListActivity.start(context,0);
                break;
        }
    }
}
