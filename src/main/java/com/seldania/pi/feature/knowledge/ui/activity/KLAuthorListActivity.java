/*
 * Shows a paged list of author collection articles with pull-to-refresh and load-more, opened
 * through start. onCreate binds the views, adds an AuthorHeaderView and a LoadMoreView to the
 * SwipeMenuRecyclerView, and then calls onRefresh. Refresh and load-more both go through
 * loadArticles and share the page counter. A refresh puts the first three articles in the header
 * and the rest in AuthorListAdapter, while later pages are appended to the adapter. The header
 * reports picks back through onKeyValue, which calls requestRelation to record a match and open
 * its result screen.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.klclassify.KeyValueListener;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.knowledge.ui.adapter.AuthorListAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.AuthorHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class KLAuthorListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, KeyValueListener {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    @BindDimen(R.dimen.dp44)
    int dp44;

    /**
     * Index of the next page to request: a refresh resets it to 0, and it rises by one only after
     * a response with a non-null list, so a failed request asks for the same page again next time.
     */
    int page;
    int pageSize = 10;
    AuthorHeaderView headerView;
    AuthorListAdapter adapter;

    /**
     * clean marks a refresh that restarts at page 0 and replaces both header and list; otherwise
     * the response is appended as the next page.
     */
    private void loadArticles(boolean clean) {
        if (clean) page = 0;
        KnowledgeApi.getAuthorCollection(page, pageSize, new NObserver<KLList<KLArticleInfo>>() {
            @Override
            public void onNext(KLList<KLArticleInfo> klList) {
                if (klList != null && klList.getList() != null) {
                    List<KLArticleInfo> list = klList.getList();
                    if (clean) {
                        int size = list.size();
                        // The first three articles feed the header, with null for any that are
                        // missing; a page of 2 gives a1, a2 and a null a3.
                        KLArticleInfo a1 = size > 0 ? list.get(0) : null;
                        KLArticleInfo a2 = size > 1 ? list.get(1) : null;
                        KLArticleInfo a3 = size > 2 ? list.get(2) : null;
                        headerView.setArticles(a1, a2, a3);

                        // The adapter gets everything after the first three: 10 items give
                        // subList(3, 10), seven articles; 2 items give subList(2, 2), an empty
                        // list, because Math.min keeps the start within range.
                        List<KLArticleInfo> adapterList = list.subList(Math.min(3, size), size);
                        adapter.setArticles(adapterList);
                        // An empty first page shows the no-data state and hides the list;
                        // otherwise the empty layout is hidden and the list shown, which also
                        // clears an earlier no-network state.
                        if (size <= 0) {
                            mEmptyLayout.showNoData(R.mipmap.icon_empty_person, getString(R.string.home_kl_article_empty));
                            mRecyclerView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
                        } else {
                            mEmptyLayout.hide();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
                        }
                        // A first page is never marked as the end, even with fewer than 10 items;
                        // only load-more pages check their size.
                        mRecyclerView.loadMoreFinish(false, true);
                    } else {
                        adapter.appendArticles(klList.getList());
                        // A load-more page with fewer than 10 items is taken as the last:
                        // load-more is finished with no more data, and the footer shows the
                        // no-more text as type 2.
                        if (klList.getList().size() < 10) {
                            // 加载到底
                            mRecyclerView.loadMoreFinish(true, false);
                            mRecyclerView.loadMoreError(2, getString(R.string.no_more));
                        } else {
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                    }
                    page++;
                }
            }

            @Override
            public void onError(Throwable t) {
                // The spinner is stopped here because onComplete does not follow onError. A failed
                // refresh shows the no-network state and hides the list; a failed load-more keeps
                // the list and shows the retry text as type 1 in the footer.
                mRefreshLayout.setRefreshing(false);
                if (clean) {
                    mEmptyLayout.showNoNet();
                    mRecyclerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.GONE);
                } else {
                    mRecyclerView.loadMoreError(1, getString(R.string.load_retry));
                }
            }

            @Override
            public void onComplete() {
                // Stops the spinner after a successful response, as onNext leaves it running.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadArticles(false);
    }

    @Override
    public void onRefresh() {
        loadArticles(true);
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
     * Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KLAuthorListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onKeyValue(String key, String value) {
        // Called by the header view, which receives this activity as its listener in onCreate. The
        // key is sent as the target uid and the value as the code, with no remark; requestRelation
        // dismisses this loading in onError or onComplete.
        showLoading();
        requestRelation(key, value, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call, so it must come before any use of the nav,
        // empty layout or list below.
        ButterKnife.bind(this);

        applyImmersion(true);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        mHeaderNav.setTitle("作者集");
        mHeaderNav.setDarkTheme();
        mHeaderNav.setNavBackground(Color.parseColor("#7A96F2"));
        mHeaderNav.hidePiButtons();
        // The nav starts fully transparent and is faded in by the scroll listener below.
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {
                // do nothing
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry from the empty state shows loading and runs a full refresh from page 0.
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                onRefresh();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化下拉刷新控件
        mRefreshLayout.setOnRefreshListener(this);

        // 初始化头部
        headerView = new AuthorHeaderView(this);
        headerView.setAuthorListener(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        mRecyclerView.addHeaderView(headerView);

        // 初始化脚部
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                // Footer retry repeats the load-more for the current page, which the failed
                // request did not advance.
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);

        // Top padding of status bar height plus dp44 keeps the first row clear of the status bar
        // and the 44dp nav area.
        int android_status = ScreenUtil.getStatusBarHeight(this) + dp44;
        mRecyclerView.setPadding(0, android_status, 0, 0);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nav opacity grows with scroll distance: the pixel offset is converted to dp,
                // multiplied by 5 and capped at 255. For example, 20dp scrolled gives alpha 100,
                // and 51dp or more gives 255.
                int scrollY = mRecyclerView.computeVerticalScrollOffset();
                scrollY = ScreenUtil.px2dip(activity, scrollY) * 5;
                int alpha = scrollY > 255 ? 255 : scrollY;
                mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });

        // 初始化滚动控件
        adapter = new AuthorListAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // The first load starts here; the empty layout shows loading until loadArticles replaces
        // it with data, no-data or no-network.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_authoer_list;
    }

    /**
     * Records a match between the signed-in user and targetUid with the fixed arguments 6 and 4. A
     * non-null result is passed as JSON to RelationMatchResult2Activity, and its message is shown
     * as a centered toast when it is not empty; a null result opens nothing.
     */
    public void requestRelation(String targetUid, String code, String remark) {
        UserApi.addMatchHistory(
                UserSession.getInstance().getSelf().getUid(),
                targetUid, 6, 4, code, remark, new NObserver<MatchHistoryItemEntity>() {
                    @Override
                    public void onNext(MatchHistoryItemEntity matchHistoryItemEntity) {
                        if (matchHistoryItemEntity != null) {
                            RelationMatchResult2Activity.start(activity, JSON.toJSONString(matchHistoryItemEntity),
                                    "relation", 4);
                            if (matchHistoryItemEntity != null && !TextUtils.isEmpty(matchHistoryItemEntity.getMessage())) {
                                ToastUtil.showCenter(App.getInstance(), matchHistoryItemEntity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
