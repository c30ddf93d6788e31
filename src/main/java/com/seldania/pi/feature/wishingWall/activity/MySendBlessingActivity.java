/*
 * Shows the paged list of blessings the user has sent, with pull-to-refresh, load-more paging and
 * a like action on each item. onCreate binds the views, sets up the header, the empty layout, the
 * list footer and a scroll listener, builds the adapter and starts the first refresh. onRefresh
 * and onLoadMore both go through loadBlessings, which fills the adapter or falls back to
 * showErrorState or showEmptyState. A like goes through sendLightWish, which updates the adapter
 * on success and toasts the server's message. Both requests hand their Disposable to
 * addDisposable, and disposeSubscriptions runs in onDestroy.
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

import com.seldania.pi.R;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.adapter.MySendBlessAdapter;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

public class MySendBlessingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.layout_header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.list_sharing)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.layout_empty_content)
    EmptyLayout mEmptyLayout;

    @BindDimen(R.dimen.dp44)
    int dp44;

    /**
     * Starts at 0, and a refresh ignores it because the refresh always requests page 0.
     */
    int mPageIndex = 0;
    /**
     * Set in onCreate and used for navigation and toasts, so it is null before onCreate runs.
     */
    Context mContext;
    MySendBlessAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.wishing_activity_my_send_blessing;
    }

    /**
     * Both buttons share this handler, and the view id picks the screen to open. Any other id does
     * nothing.
     */
    @OnClick({R.id.btn_wishing, R.id.btn_my_wishing})
    public void onBtnClick(View mView) {
        switch (mView.getId()) {
            case R.id.btn_wishing:
                WishingHomeActivity.start(mContext);
                break;
            case R.id.btn_my_wishing:
                MyWishedListActivity.start(mContext, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the first use of mHeaderNav and the other bound fields. It also
        // fills dp44, which paddingTop depends on below.
        ButterKnife.bind(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        mContext = this;
        mHeaderNav.setTitle("我送的祝福");
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        // The header starts fully transparent over the list, and the scroll listener below raises
        // its alpha.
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
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // A retry from the empty layout runs a full refresh, so it requests page 0 rather
                // than the current mPageIndex.
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                onRefresh();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshLayout.setOnRefreshListener(this);
        // The same view serves as the list footer and the load-more indicator. Its retry calls
        // onLoadMore, which requests the current mPageIndex again.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setMessageTextColor(Color.parseColor("#FFFFFF"));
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
        // The padding keeps the first item below the status bar and the dp44 header that overlays
        // the list. For example, a 24px status bar and a 132px dp44 give 156px.
        int paddingTop = ScreenUtil.getStatusBarHeight(this) + dp44;
        mRecyclerView.setPadding(0, paddingTop, 0, 0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Header background fades in with the scroll offset
                int scrolledY = mRecyclerView.computeVerticalScrollOffset();
                int dp = ScreenUtil.px2dip(activity, scrolledY);
                // Each scrolled dp adds 5 to the alpha, so 20 dp gives 100. From 51 dp on, the
                // value reaches or passes 255 and is capped, leaving the header opaque.
                int alpha = dp * 5;
                if (alpha > 255) {
                    alpha = 255;
                }
                mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });


        mAdapter = new MySendBlessAdapter(new MySendBlessAdapter.OnLikeListener() {
            @Override
            public void onLike(String wishId) {
                // The loading indicator shown here is dismissed by sendLightWish in onNext,
                // onError and onComplete.
                showLoading();
                sendLightWish(wishId);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The empty layout keeps showing loading until the first page answers, and then onNext
        // hides it or switches it to the no-data view.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    @Override
    public void onLoadMore() {
        loadBlessings(false);
    }

    @Override
    public void onRefresh() {
        loadBlessings(true);
    }


    /**
     * mPageIndex counts pages, not items, with 10 items per page. A refresh asks for page 0 and
     * resets it to 0 once that page arrives. It only advances after a non-empty page, so a failed
     * or empty load asks for the same page again.
     */
    private void loadBlessings(final boolean isRefresh) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Example: after a refresh and one load-more, mPageIndex is 2, so the next load-more sends
        // index=2 and page_size=10.
        arrayMap.put("index", String.valueOf(isRefresh ? 0 : mPageIndex));
        arrayMap.put("page_size", String.valueOf(10));
        WishingWallApi.getMyBlessings(arrayMap, new NObserver<MMList<WishingEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MMList<WishingEntity> blessingRespEntity) {
                // A null response, a null list and an empty list all go to showEmptyState, on
                // refresh and on load-more alike.
                if (blessingRespEntity != null && blessingRespEntity.getList() != null && blessingRespEntity.getList().size() > 0) {
                    if (isRefresh) {
                        // Only the refresh path resets the index before the increment below, so
                        // after a refresh the next load-more asks for page 1.
                        mPageIndex = 0;
                        mAdapter.addAll(blessingRespEntity.getList());
                    } else {
                        mAdapter.appendAll(blessingRespEntity.getList());
                    }
                    mPageIndex++;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyLayout.hide();
                    // Paging stays open even when this page held fewer than 10 items. A later
                    // empty page ends it through showEmptyState.
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    showEmptyState();
                }
                // The spinner is also stopped in onError and onComplete, so it stops whichever
                // callback ends the request.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorState();
                mRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showErrorState() {
        // With nothing loaded yet, the whole list is swapped for the no-network view. When items
        // are already shown, only the footer reports the error and the loaded items stay visible.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreFinish(true, true);
            mRecyclerView.loadMoreError(1, getString(R.string.text_net_unAvaliable));
        }
    }

    private void showEmptyState() {
        // This follows the same split as showErrorState. An empty adapter gets the no-data view;
        // otherwise the footer says there is no more data and stops load-more.
        if (mAdapter.getItemCount() <= 0) {
            mEmptyLayout.showNoData(R.drawable.no_list_data_icon, getString(R.string.no_more_like_data));
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more_data));
        }
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, MySendBlessingActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen. The
        // extras Bundle is empty.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void sendLightWish(final String wishId) {
        WishingWallApi.lightWish(wishId, new NObserver<RxRespEntity<WishLightRespEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> wishLightRespEntityRxRespEntity) {
                // A null response only dismisses the loading. With data, the server's view message
                // is toasted whatever the code is, and only code 200 marks the item in the
                // adapter, passing true and 30. Without data, msg is toasted when it is not empty.
                if (wishLightRespEntityRxRespEntity != null) {
                    if (wishLightRespEntityRxRespEntity.data != null) {
                        if (wishLightRespEntityRxRespEntity.data.getCode() == 200) {
                            if (mAdapter != null) {
                                mAdapter.updateBlessingState(wishId, true, 30);
                            }
                        }
                        ToastUtil.showCenter(mContext, wishLightRespEntityRxRespEntity.data.getView_message());

                    } else if (!TextUtils.isEmpty(wishLightRespEntityRxRespEntity.msg)) {
                        ToastUtil.showCenter(mContext, wishLightRespEntityRxRespEntity.msg);
                    }

                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onComplete() {
                // On success dismissLoading runs twice, once in onNext and once here, while a
                // failure reaches only onError.
                dismissLoading();
            }
        });
    }
}
