/*
 * Shows the user's fly-star entries as a paged, pull-to-refresh list with a load-more footer, and
 * lets a long press delete an entry after a confirmation dialog. onCreate binds the views, wires
 * the header, empty view and list, then requests page 0. Refresh and the empty view's retry also
 * restart at page 0, while load-more and the footer's retry request the current page and append.
 * Every request goes through loadData, whose callback drops stale pages, replaces or appends rows,
 * advances page and picks between the more, end, empty and error states. Each subscription is
 * handed to addDisposable and released in onDestroy.
 */
package com.seldania.pi.feature.flystar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.api.FlyStarApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.feature.flystar.bean.FXBaseInfo;
import com.seldania.pi.feature.flystar.viewholder.MyFlyStarItemHolder;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyFlyStarListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind(this) in onCreate; its unbind
     * sets each of them back to null.
     */
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;


    /**
     * Zero-based index of the next page to request. It is reset to 0 for refresh and retry, and it
     * goes up by one only after a non-empty page arrives, so it also equals the number of pages
     * shown.
     */
    int page = 0;
    /**
     * Rows requested per page, passed as the second argument to getGraphPage.
     */
    int pageSize = 10;
    MultiAdapter adapter;
    /**
     * Raw list of FXBaseInfo rows given to the adapter once in initViews. Later loads and deletes
     * change it in place and call notifyDataSetChanged instead of handing the adapter a new list.
     */
    List items;


    public static void start(Context context)
    {
        Intent intent = new Intent(context, MyFlyStarListActivity.class);
        // a non-Activity context needs a new task to start an activity
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    //初始化控件
    private void initViews()
    {
        // onCreate calls this before the first loadData, since loadData's callback writes to items
        // and adapter.
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The footer's retry shows its loading state and repeats onLoadMore, which asks again for
        // the same page because page only moves on success.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener()
        {
            @Override
            public void onRetry()
            {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        adapter = new MultiAdapter();
        items = new ArrayList();
        adapter.register(new MyFlyStarItemHolder(new MyFlyStarItemHolder.ItemLongClickListener()
        {
            @Override
            public void onItemLongClick(final ViewGroup group, final FXBaseInfo info)
            {

                // A long press highlights the row and opens a confirmation dialog bound to that
                // row's FXBaseInfo.
                group.setSelected(true);
                final AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
                builder.setTitleRes(R.string.tip_title).setCanceledOnTouchOutside(false).setCancelable(false)
                        .setCenterContentText("确认删除？");
                builder.setOpenTextRes(R.string.hint_confirm).setCancelTextRes(R.string.text_cancel)
                        .setCancelable(true).setCanceledOnTouchOutside(true)
                        .setListener(new SimpleCallback()
                        {
                            @Override
                            public void onStart()
                            {
                                group.setSelected(false);
                            }

                            @Override
                            public void onError()
                            {
                                group.setSelected(false);

                                // The delete runs from the dialog listener's onError callback. It
                                // clears the highlight, shows the loading overlay and calls
                                // deleteGraph with the row's id.
                                MyFlyStarListActivity.this.showLoading();
                                FlyStarApi.deleteGraph(info.getId(), new NObserver<String>()
                                {
                                    @Override
                                    public void onSubscribe(Disposable d)
                                    {
                                        MyFlyStarListActivity.this.addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(String s)
                                    {
                                        MyFlyStarListActivity.this.dismissLoading();
                                        // Any non-null reply counts as success: each row whose id
                                        // equals the deleted one is removed from items and the
                                        // list is redrawn. A null reply only hides the loading
                                        // overlay.
                                        if (s != null)
                                        {
                                            for (int i = 0; i < MyFlyStarListActivity.this.items.size(); i++)
                                            {
                                                FXBaseInfo bi = (FXBaseInfo) MyFlyStarListActivity.this.items.get(i);
                                                if (bi.getId().equals(info.getId()))
                                                {
                                                    MyFlyStarListActivity.this.items.remove(bi);
                                                    MyFlyStarListActivity.this.adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }

                                    }

                                    @Override
                                    public void onComplete()
                                    {
                                        MyFlyStarListActivity.this.dismissLoading();
                                    }
                                });
                            }
                        });
                builder.show(MyFlyStarListActivity.this.getSupportFragmentManager());
            }
        }));
        adapter.set(items);
        mRecycler.setAdapter(adapter);
    }

    /**
     * With no adapter items, the empty view shows the no-data image and text. Otherwise load-more
     * is marked finished with no more data, and the footer shows the no-more-data message.
     */
    public void showEmptyOrEnd()
    {
        if (adapter.getItemCount() <= 0)
            mEmptyView.showNoData(R.drawable.empty_img_2, getString(R.string.fly_star_list_empty_nodata));
        else
        {
            mRecycler.loadMoreFinish(true, false);
            mRecycler.loadMoreError(2, getString(R.string.hint_no_more_data));
        }
    }

    /**
     * On a failure with an empty adapter, the full-screen no-network state is shown. Otherwise the
     * load-more footer shows a network-error message, so the existing rows stay visible.
     */
    public void showLoadError()
    {
        if (adapter.getItemCount() <= 0)
            mEmptyView.showNoNet();
        else
        {
            mRecycler.loadMoreError(1, getString(R.string.text_net_error));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before every view access below, since it fills the @Bind fields.
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        mNavHeader.setTitle(getString(R.string.my_fly_star_title));
        mNavHeader.setListener(new BackCallback()
        {
            @Override
            public void onBack()
            {
                MyFlyStarListActivity.this.finish();
            }

            @Override
            public void onClose()
            {
            }
        });
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener()
        {
            @Override
            public void onRetry()
            {
                // Restarts from the first page without appending, like onRefresh, but shows the
                // empty view's loading state.
                MyFlyStarListActivity.this.mEmptyView.showLoading();
                MyFlyStarListActivity.this.page = 0;
                MyFlyStarListActivity.this.loadData(page, pageSize, false);
            }
        });
        initViews();

        // The first request shows the empty view's loading state; a non-empty result hides it in
        // loadData's callback.
        mEmptyView.showLoading();

        page = 0;
        loadData(page, pageSize, false);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_my_fly_star_list;
    }

    @Override
    protected void onDestroy()
    {
        // Runs before super.onDestroy() and pairs with the addDisposable call made in each
        // request's onSubscribe.
        disposeSubscriptions();

        super.onDestroy();
    }

    @Override
    public void onLoadMore()
    {
        // Requests the current value of page and appends, because page already points past the
        // last page shown.
        loadData(page, pageSize, true);
    }


    @Override
    public void onRefresh()
    {

        // Restarts from page 0 without appending; the old rows are replaced only when the new
        // first page comes back.
        page = 0;
        loadData(page, pageSize, false);
    }


    /**
     * p is the page asked for, and append tells whether the new rows are added to items or replace
     * them. The callback compares p with the current page to decide whether the reply is still
     * wanted.
     */
    private void loadData(int p, int ps, final boolean append)
    {
        FlyStarApi.getGraphPage(p, ps, new NObserver<KLList<FXBaseInfo>>()
        {

            @Override
            public void onSubscribe(Disposable d)
            {
                MyFlyStarListActivity.this.addDisposable(d);
            }

            @Override
            public void onNext(KLList<FXBaseInfo> klList)
            {
                // The spinner stops before the stale check, so it also stops when the reply is
                // dropped.
                mRefreshLayout.setRefreshing(false);
                // A page asked for before a refresh, or already loaded, is ignored.
                if (p != page)
                    return;
                if (klList != null)
                {
                    if (klList.getList() != null && klList.getList().size() > 0)
                    {
                        mEmptyView.hide();
                        mRecycler.setVisibility(View.VISIBLE);

                        // A failed refresh keeps the old rows.
                        if (!append)
                            items.clear();
                        // Example: with pageSize 10, page 0 and append false, items is cleared and
                        // filled with up to ten rows, then page becomes 1.
                        items.addAll(klList.getList());
                        adapter.notifyDataSetChanged();
                        // page is compared with getTotal() after the increment. If getTotal() is
                        // 3, the reply for p = 2 raises page to 3 and shows the end, while earlier
                        // pages re-enable load-more.
                        if (++page == klList.getTotal())
                            showEmptyOrEnd();
                        else
                            mRecycler.loadMoreFinish(false, true);
                    }
                    else
                    {
                        // An empty page means the end of the data, or an empty list if nothing was
                        // loaded before. An empty first page clears rows from an earlier load.
                        if (!append)
                        {
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // page is not advanced here, so an empty reply leaves page where it was.
                        showEmptyOrEnd();
                    }
                }
                else
                {
                    // A null list object is handled like a network failure.
                    showLoadError();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // page is unchanged on failure, so a retry from the footer asks for the same page
                // again.
                MyFlyStarListActivity.this.showLoadError();
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onItemClick(View itemView, int position)
    {

    }


}
