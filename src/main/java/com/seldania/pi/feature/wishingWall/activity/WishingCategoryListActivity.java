/*
 * Shows a scrolling list of wishes for one category type passed in the starting intent, under a
 * header with tag labels, a wish count and a rotating notice list. A refresh loads the first page
 * and reloads the header data. Reaching the list end loads the next page with the same query map.
 * The filter dialog rewrites that map before reloading page zero. The shared queryParams map and
 * pageIndex carry state between these calls, so filter choices persist across paging and
 * pull-to-refresh. Tapping a wish lights it and, on success, refetches it to update its row.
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
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.feature.style.callback.WishFilterListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.wishingWall.WishFilterParams;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.data.model.wishingWall.WishingTagLabelEntity;
import com.seldania.pi.feature.wishingWall.adapter.WishingHomeAdapter;
import com.seldania.pi.feature.wishingWall.dialog.WishingFilterDialog;
import com.seldania.pi.feature.wishingWall.view.WishingCategoryHeaderView;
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
 * Acts as its own pull-to-refresh and load-more listener, so both gestures end in onRefresh or
 * onLoadMore below.
 */
public class WishingCategoryListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.wishing_wall_category_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.wishing_wall_category_list)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.wishing_wall_category_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.wishing_wall_category_empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Added to the status bar height to pad the top of the list under the navigation bar.
     */
    @BindDimen(R.dimen.dp_44)
    int dp44;

    /**
     * Built in onCreate and added as the list's header; the request callbacks fill it with labels,
     * count and notices.
     */
    WishingCategoryHeaderView headerView;

    int type;
    Context context;
    WishingHomeAdapter adapter;
    /**
     * Request parameters shared by every page load. onCreate seeds type, status and sex, the
     * filter callback adds or removes keys, and loadWishings overwrites index and page_size on
     * each call.
     */
    ArrayMap queryParams;
    /**
     * Index of the next page to request. It is reset to 0 on refresh and advanced only after a
     * non-empty page arrives, so an empty or failed page is asked for again on the next load more.
     */
    int pageIndex = 0;
    /**
     * Last filter the user applied, null until the first time; passed back into the dialog so it
     * reopens with the previous choices.
     */
    WishFilterParams filterParams;

    {
        // Instance initializer, so the map exists before onCreate writes into it.
        queryParams = new ArrayMap();
    }

    /**
     * Both buttons share this handler. The publish chooser opens with the current category type,
     * while the user's own list always opens with 0.
     */
    @OnClick({R.id.btn_wishing, R.id.btn_my_wishing})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wishing:
                WishingPublicChooseActivity.startWithType(context, type);
                break;
            case R.id.btn_my_wishing:
                MyWishedListActivity.start(context, 0);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_wishing_categroy_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyImmersion(false);
        // Binding must come before any use of mHeaderNav or the other bound fields in the lines
        // below.
        ButterKnife.bind(this);
        setStatusBarHeight(mHeaderNav.getStatusBarView());

        this.context = this;
        this.type = getIntent().getIntExtra("key_type", 0);
        String title = WishStyleHelper.getLabel(this.type);
        mHeaderNav.setTitle(title);
        mHeaderNav.setPiListButton(R.drawable.pi_ic_filter, Color.parseColor("#FFFFFF"), "筛选");
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        // The bar starts fully transparent; the scroll listener below raises its alpha as the list
        // moves.
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                // 弹出筛选框
                WishingFilterDialog dialog = WishingFilterDialog.newInstance(filterParams, headerView.getCountStr());
                dialog.setFilterListener(new WishFilterListener() {
                    @Override
                    public void onFilterApplied(WishFilterParams data) {
                        // Storing data lets the next dialog open with these values. Master codes
                        // are sent only when at least one is chosen, otherwise the old key is
                        // removed, while status and sex are always overwritten.
                        filterParams = data;
                        if (data.getMasterCodeList() != null && data.getMasterCodeList().size() > 0) {
                            queryParams.put("master_code_list", data.getMasterCodeList());
                        } else {
                            if (queryParams.containsKey("master_code_list")) {
                                queryParams.remove("master_code_list");
                            }
                        }
                        queryParams.put("status", String.valueOf(filterParams.getWishStatus()));
                        queryParams.put("sex", filterParams.getGender() + "");

                        // A minimum of 0 or less, or a maximum of 120 or more, means no bound, so
                        // the key is dropped. Other ages go through mapAgeToCode, e.g. a maximum
                        // of 40 is sent as 25.
                        if (data.getMinAge() <= 0) {
                            if (queryParams.containsKey("min_age"))
                                queryParams.remove("min_age");
                        } else {
                            queryParams.put("min_age", mapAgeToCode(data.getMinAge()));
                        }
                        if (data.getMaxAge() >= 120) {
                            if (queryParams.containsKey("max_age"))
                                queryParams.remove("max_age");
                        } else {
                            queryParams.put("max_age", mapAgeToCode(data.getMaxAge()));
                        }

                        // Only the list is reloaded from page zero; the header's tags, count and
                        // notices are left as they were.
                        showLoading();
                        loadWishings(true);
                    }
                });
                dialog.show(getSupportFragmentManager(), "wishing_filter_dlg");
            }

            @Override
            public void onBackClick() {
                WishingCategoryListActivity.this.finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Retry shows the loading state and runs a full refresh, including the header requests.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                onRefresh();
            }
        });
        headerView = new WishingCategoryHeaderView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the list width and
        // takes its own height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        headerView.setLayoutParams(params);
        mRecyclerView.addHeaderView(headerView);
        headerView.setTopViewStyle(type);
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setMessageTextColor(Color.parseColor("#FFFFFF"));
        // A failed page can be retried from the footer. It switches to loading and asks for the
        // same pageIndex, since that index was not advanced on failure.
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
        // The navigation bar overlays the list, so the list is padded by the status bar plus the
        // bar height to start below it.
        int top = ScreenUtil.getStatusBarHeight(this) + dp44;
        mRecyclerView.setPadding(0, top, 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter = new WishingHomeAdapter(new WishingHomeAdapter.WishingClickListener() {
            @Override
            public void onWishClick(String wishId) {
                // Shows a loading indicator that the light-wish callbacks dismiss.
                showLoading();
                loadWishDetail(wishId);
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Total vertical scroll in pixels is turned into dp, scaled by 5 and capped at
                // 255. An offset of 30 dp gives alpha 150, and any offset from 51 dp on gives a
                // fully opaque bar.
                int height = mRecyclerView.computeVerticalScrollOffset();
                // 随滚动距离渐显导航栏背景
                int alpha = ScreenUtil.px2dip(activity, height);
                alpha = alpha * 5;
                alpha = alpha > 255 ? 255 : alpha;
                mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });
        // Defaults set before the first refresh. type stays fixed for the life of the screen,
        // while status and sex may later be replaced by the filter.
        queryParams.put("type", String.valueOf(type));
        queryParams.put("status", String.valueOf(0));
        queryParams.put("sex", "0");
        mEmptyLayout.showLoading();
        onRefresh();
    }

    /**
     * 将筛选年龄转换为请求参数中的年龄值
     */
    private int mapAgeToCode(int age) {
        // Maps the dialog's age stops to request values: 20 to 22, 40 to 25, 60 to 30, 80 to 35,
        // and both 100 and 120 to 40. Any other age, such as 0 or 30, falls through to 18.
        if (age == 20) return 22;
        else if (age == 40) return 25;
        else if (age == 60) return 30;
        else if (age == 80) return 35;
        else if (age == 100) return 40;
        else if (age == 120) return 40;
        else return 18;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request subscriptions collected through addDisposable in the callbacks
        // below.
        disposeSubscriptions();
    }

    @Override
    public void onLoadMore() {
        loadWishings(false);
    }

    /**
     * Starts four separate requests; each updates its own part of the screen when it returns.
     */
    @Override
    public void onRefresh() {
        loadWishings(true);
        loadTagLabels(this.type);
        loadWishCount(this.type);
        loadNotices(this.type);
    }

    /**
     * 加载心愿列表
     */
    private void loadWishings(final boolean isRefresh) {
        // A refresh restarts at page 0, while a load more reuses the current pageIndex. Both send
        // a fixed page size of 10 along with whatever filter keys are in queryParams.
        if (isRefresh) this.pageIndex = 0;
        queryParams.put("index", String.valueOf(pageIndex));
        queryParams.put("page_size", String.valueOf(10));

        WishingWallApi.getWishesRaw(queryParams, new NObserver<RxRespEntity<MMList<WishingEntity>>>() {
            @Override
            public void onNext(RxRespEntity<MMList<WishingEntity>> response) {
                // A page counts as loaded only when the response, its data and a non-empty list
                // are all present; anything else is handled as empty.
                if (response != null && response.data != null && response.data.getList() != null && response.data.getList().size() > 0) {
                    // A refresh hands the page to addAll and a load more to appendWishings.
                    // pageIndex then moves on, e.g. from 0 to 1 after the first page.
                    if (isRefresh) adapter.addAll(response.data.getList());
                    else adapter.appendWishings(response.data.getList());
                    pageIndex++;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Reports the visibility change to VdsAgent alongside the actual setVisibility
                    // call.
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
                    mEmptyLayout.hide();
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    onLoadEmpty(isRefresh);
                }
                // The spinner and loading dialog are cleared here and again in onComplete and
                // onError, so whichever callback comes last still leaves them hidden.
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadError(isRefresh);
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 加载为空
     */
    private void onLoadEmpty(boolean isRefresh) {
        // On refresh, an empty result passes an empty list to addAll and hides the empty layout.
        // On load more, it marks the footer with the no-more message.
        if (isRefresh) {
            adapter.addAll(new ArrayList<WishingEntity>());
            mEmptyLayout.hide();
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.pi_no_more));
        }
    }

    /**
     * 加载异常
     */
    private void onLoadError(boolean isRefresh) {
        // A failed refresh passes an empty list to addAll and shows the no-network state, whose
        // retry runs onRefresh. A failed load more marks the footer with the load-failed message
        // so its retry can ask again.
        if (isRefresh) {
            adapter.addAll(new ArrayList<WishingEntity>());
            mEmptyLayout.showNoNet();
        } else {
            mRecyclerView.loadMoreFinish(true, true);
            mRecyclerView.loadMoreError(1, getString(R.string.pi_more_fail));
        }
    }

    /**
     * 心愿点亮
     */
    private void loadWishDetail(final String wishId) {

        WishingWallApi.lightWish(wishId, new NObserver<RxRespEntity<WishLightRespEntity>>() {
            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> response) {
                // The wish is refetched and its row updated only when the light result code is
                // 200. The server's view message is toasted whenever data is present, whatever the
                // code; the top-level msg is toasted only when data is missing and msg is
                // non-empty.
                if (response != null) {
                    if (response.data != null) {
                        if (response.data.getCode() == 200) {
                            // The nested request registers its own Disposable, so onDestroy
                            // releases it too.
                            WishingWallApi.getWish(wishId, new NObserver<WishingEntity>() {
                                @Override
                                public void onNext(WishingEntity entity) {
                                    if (entity != null) {
                                        if (adapter != null) {
                                            adapter.updateWishing(entity);
                                        }
                                    }
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    addDisposable(disposable);
                                }
                            });
                        }
                        ToastUtil.showCenter(context, response.data.getView_message());
                    } else if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtil.showCenter(context, response.msg);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    /**
     * 加载心愿个数
     */
    private void loadWishCount(int category) {
        // The count uses its own map with only type and status 0, so it ignores the filters held
        // in queryParams.
        ArrayMap params = new ArrayMap();
        params.put("type", String.valueOf(category));
        params.put("status", 0);
        WishingWallApi.countWishes(params, new NObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (headerView != null) {
                    headerView.setWishingCount(integer);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    private void loadTagLabels(int category) {

        WishingWallApi.getTagLabel(category, new NObserver<WishingTagLabelEntity>() {
            @Override
            public void onNext(WishingTagLabelEntity entity) {
                if (entity != null) {
                    // headerView is created in onCreate before the first onRefresh, so it is set
                    // by the time this callback runs.
                    headerView.setData(entity);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    private void loadNotices(int category) {

        WishingWallApi.getRotation(category, new NObserver<List<String>>() {
            @Override
            public void onNext(List<String> stringList) {
                if (headerView == null) {
                    return;
                }
                // A non-empty list replaces the notices and shows the marquee; a null or empty
                // list hides it.
                if (stringList != null && stringList.size() > 0) {
                    headerView.setNoticeList(stringList);
                    headerView.setMarqueeHidden(false);
                } else {
                    headerView.setMarqueeHidden(true);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    /**
     * Puts the category type under key_type, which onCreate reads back with 0 as the default. The
     * NEW_TASK flag lets callers start this screen from a context that is not an activity.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WishingCategoryListActivity.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        intent.putExtra("key_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
