/*
 * Shows the user's own wishes as a paged list that can be pulled to refresh, extended by
 * scrolling, filtered by category and status, and trimmed by deleting entries. queryParams is the
 * shared request state: the launch status and later option picks write into it, and loadWishes
 * adds the index and page size before each fetch. A refresh asks for index 0 and bumps
 * requestGeneration so that replies to older requests are dropped, while a load-more asks for
 * pageIndex. onCreate binds the views before it touches them and ends with the first refresh,
 * which also fetches the wish count for the header.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.wishingWall.WishOptionBean;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.core.event.WishListChangedEvent;
import com.seldania.pi.feature.wishingWall.adapter.MyWishingAdapter;
import com.seldania.pi.feature.wishingWall.adapter.OptionAdapter;
import com.seldania.pi.feature.wishingWall.view.WishedOptionHeaderView;
import com.seldania.pi.feature.wishingWall.view.WishedOptionPopView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.feature.style.callback.WishOptionsCallback;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的愿望
 */
public class MyWishedListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        OptionAdapter.OptionSelectListener,
        WishOptionsCallback {

    @Bind(R.id.mHeaderNav) ReportNavLayout mHeaderNav;
    @Bind(R.id.mRefreshLayout) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.mRecyclerView) SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.mEmptyLayout) EmptyLayout mEmptyLayout;
    @Bind(R.id.mHeaderView) WishedOptionHeaderView mHeaderView;
    @Bind(R.id.mOptionPopView) WishedOptionPopView mOptionPopView;
    @Bind(R.id.mViewCloseOption) View mViewCloseOption;
    @BindDimen(R.dimen.wdp44) int dp44;
    /**
     * Created in onCreate before the first request is sent, so the list callbacks use it without a
     * null check.
     */
    MyWishingAdapter adapter;
    Context context;

    /**
     * Index of the next page to request. It goes back to 0 when a refresh's reply arrives and only
     * advances when a non-empty page arrives. After two loaded pages it is 2, so the next
     * load-more asks for index 2.
     */
    int pageIndex = 0;
    /**
     * Bumped on every refresh so replies to requests made before it can be told apart.
     */
    int requestGeneration = 0;
    /**
     * Holds status, type, index and page_size as strings. Entries stay between requests, so a
     * filter picked once applies to every later refresh and load-more.
     */
    ArrayMap queryParams = new ArrayMap();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wishing_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because the bound views stay unset until bind runs and the
        // lines below use them.
        ButterKnife.bind(this);
        // Matched by unregister in onDestroy. While registered, WishListChangedEvent posts reach
        // onReceiveMessage.
        EventBusHelper.register(this);
        applyImmersion(false);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        context = this;
        mHeaderNav.setTitle("我的许愿");
        mHeaderNav.setPiListButton(R.drawable.icon_navbar_pilist, Color.parseColor("#FFFFFF"), "祝福");
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onPiListClicked() {
                MySendBlessingActivity.start(context);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                onRefresh();
            }
        });
        // The status defaults to 0 when the extra is absent. Only 1 and 2 preselect a header
        // option; any other value just goes into the query.
        int wishStatus = getIntent().getIntExtra("key_wish_status", 0);
        queryParams.put("status", String.valueOf(wishStatus));
        if (wishStatus == 1) {
            WishOptionBean bean = new WishOptionBean(wishStatus, "未还愿", false);
            mHeaderView.showSelectedOption(false, bean);
        } else if (wishStatus == 2) {
            WishOptionBean bean = new WishOptionBean(wishStatus, "已还愿", false);
            mHeaderView.showSelectedOption(false, bean);
        }

        mHeaderView.setOnOptionListener(this);
        mOptionPopView.setOptionListener(this);
        // Retry repeats the load-more with pageIndex unchanged, so the page that failed is
        // requested again.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyWishingAdapter(getSupportFragmentManager(), new MyWishingAdapter.MyWishingActionListener() {
            @Override
            public void onWishAction(String id) {
            }

            // The row is removed only when the server answers with a non-null string, so a delete
            // that fails leaves the row in the list.
            @Override
            public void onWishDelete(final String id) {
                showLoading();
                WishingWallApi.deleteWish(id, new NObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String o) {
                        dismissLoading();
                        if (o != null) {
                            if (adapter != null) {
                                adapter.removeWishing(id);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
        queryParams.put("type", String.valueOf(0));
        // The loading state stays until the first reply hides it or replaces it with the no-data
        // or no-network view.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    @OnClick({R.id.btn_wishing, R.id.btn_wishing_wall, R.id.mViewCloseOption})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wishing:
                WishingPublicChooseActivity.start(context);
                break;
            case R.id.btn_wishing_wall:
                WishingHomeActivity.start(context);
                break;
            case R.id.mViewCloseOption:
                onReset();
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an activity.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, MyWishedListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_wish_status", status);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
        EventBusHelper.unregister(this);
    }

    /**
     * isRefresh decides both the index that is sent and how the reply is applied: a refresh sends
     * 0 and passes the page to addAll, while a load-more sends pageIndex and passes the page to
     * appendWishings.
     */
    private void loadWishes(final boolean isRefresh) {
        if (isRefresh) {
            requestGeneration++;
        }
        // The generation is captured when the request is sent. A load-more does not bump it, so
        // its reply is dropped if a refresh starts before that reply arrives.
        final int generation = requestGeneration;
        queryParams.put("index", String.valueOf(isRefresh ? 0 : pageIndex));
        queryParams.put("page_size", String.valueOf(10));
        WishingWallApi.getMyWishes(queryParams, new NObserver<MMList<WishingEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MMList<WishingEntity> o) {
                // A newer refresh has started, so this reply belongs to a list that is no longer
                // shown.
                if (generation != requestGeneration) {
                    return;
                }
                if (o != null && o.getList() != null && o.getList().size() > 0) {
                    if (isRefresh) {
                        pageIndex = 0;
                        adapter.addAll(o.getList());
                    } else {
                        adapter.appendWishings(o.getList());
                    }
                    // The counter is increased after the reset, so a refresh leaves pageIndex at 1
                    // and the next load-more asks for index 1.
                    pageIndex++;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyLayout.hide();
                    mRecyclerView.loadMoreFinish(false, true);
                } else {
                    handleEmptyList(isRefresh);
                }
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs even for an outdated error; only the screen updates below
                // are skipped.
                super.onError(e);
                if (generation != requestGeneration) {
                    return;
                }
                showErrorState();
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }

            // Completion is not checked against the generation, so it always stops the spinner and
            // the loading dialog.
            @Override
            public void onComplete() {
                super.onComplete();
                mRefreshLayout.setRefreshing(false);
                dismissLoading();
            }
        });
    }

    /**
     * A refresh that brings no data clears the adapter and shows the no-data view. An empty
     * load-more only marks the end of the list in the footer, and pageIndex stays where it was.
     */
    private void handleEmptyList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 0;
            adapter.addAll(new ArrayList<WishingEntity>());
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.showNoData(R.drawable.empty_illu, getString(R.string.no_wishing_tips));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more_wishing));
        }
    }

    /**
     * Only onNext is overridden, so if the count request fails the header keeps its previous
     * count.
     */
    private void loadWishingCount() {
        WishingWallApi.countMyWishes(new NObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Integer o) {
                if (mHeaderView != null) {
                    mHeaderView.setWishingCount(o);
                }
            }
        });
    }

    /**
     * With no items loaded, the whole list gives way to the no-network view. Otherwise the loaded
     * items stay and only the footer reports the failure, which its retry can repeat.
     */
    private void showErrorState() {
        if (adapter.getItemCount() <= 0) {
            mEmptyLayout.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreFinish(true, true);
            mRecyclerView.loadMoreError(1, getString(R.string.load_data_fail));
        }
    }

    @Override
    public void onLoadMore() {
        loadWishes(false);
    }

    /**
     * Delivered on the main thread; any posted change reloads the list from index 0 and fetches
     * the count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(WishListChangedEvent message) {
        onRefresh();
    }

    /**
     * Called by the swipe gesture, by the empty-layout retry, by the event above and by onCreate
     * for the first load.
     */
    @Override
    public void onRefresh() {
        loadWishes(true);
        loadWishingCount();
    }

    /**
     * isCategory decides which key bean.type is stored under, type or status, so picking one kind
     * of option keeps the other filter. The reload is a refresh, but the count is not fetched
     * again.
     */
    @Override
    public void onOptionSelected(boolean isCategory, WishOptionBean bean) {
        if (isCategory) {
            queryParams.put("type", String.valueOf(bean.type));
        } else {
            queryParams.put("status", String.valueOf(bean.type));
        }
        mHeaderView.showSelectedOption(isCategory, bean);
        mOptionPopView.setVisibility(View.GONE);
        mViewCloseOption.setVisibility(View.GONE);
        showLoading();
        loadWishes(true);
    }

    /**
     * The options open the popup and its close overlay. This differs from onOptionsRefreshed only
     * in passing false instead of true to showOptions.
     */
    @Override
    public void onOptionsLoaded(List<WishOptionBean> list) {
        if (mOptionPopView != null) {
            mOptionPopView.showOptions(false, list);
            mOptionPopView.setVisibility(View.VISIBLE);
            mViewCloseOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the selected look of both header options but leaves queryParams alone, so the current
     * filters still apply.
     */
    @Override
    public void onReset() {
        if (mOptionPopView != null) {
            mOptionPopView.setVisibility(View.GONE);
            mViewCloseOption.setVisibility(View.GONE);
        }
        mHeaderView.setCategoryOptionSelect(false);
        mHeaderView.setStatusOptionSelect(false);
    }

    @Override
    public void onOptionsRefreshed(List<WishOptionBean> list) {
        if (mOptionPopView != null) {
            mOptionPopView.showOptions(true, list);
            mOptionPopView.setVisibility(View.VISIBLE);
            mViewCloseOption.setVisibility(View.VISIBLE);
        }
    }
}
