/*
 * Shows one author's page: an AuthorMainPageHeaderView filled from an author info request, and a
 * paged article list in KlAuthorMainPageAdapter with pull-to-refresh, load-more and approval
 * toggling. start passes the author uid under "key_uid". onCreate sets up the views, reads that
 * uid and calls onRefresh, which loads the author info and the first article page. loadArticles
 * shares the page counter between refresh and load-more, and it switches the list height through
 * setListHeight for empty or failed results. The header reports picks through onKeyValue, which
 * records a match in requestRelation and opens its result screen.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.seldania.pi.feature.knowledge.ui.adapter.KLHomeEnterAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KlAuthorMainPageAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.AuthorMainPageHeaderView;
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

public class KLAuthorMainPageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, KeyValueListener {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @BindDimen(R.dimen.dp44)
    int dp44;

    String uid;
    /**
     * Next page to request: a refresh resets it to 0, and it rises only after a response with a
     * non-null list.
     */
    int page;
    int pageSize = 10;
    LoadMoreView footerView;
    KlAuthorMainPageAdapter adapter;
    AuthorMainPageHeaderView headerView;

    /**
     * clean marks a refresh from page 0 that replaces the articles; otherwise the page is
     * appended.
     */
    private void loadArticles(boolean clean) {
        if (clean) page = 0;
        KnowledgeApi.getAuthorArticles(uid, page, pageSize, new NObserver<KLList<KLArticleInfo>>() {
            @Override
            public void onNext(KLList<KLArticleInfo> klList) {
                if (klList != null && klList.getList() != null) {
                    List<KLArticleInfo> list = klList.getList();
                    if (clean) {
                        // An empty first page clears the articles and sets the list height to
                        // wrap_content. A non-empty one replaces the articles and sets match_parent.
                        if (list.size() <= 0) {
                            adapter.setArticles(list);
                            setListHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
                        } else {
                            adapter.setArticles(list);
                            setListHeight(RecyclerView.LayoutParams.MATCH_PARENT);
                            // Only a non-empty first page re-enables load-more, and a first page
                            // is never treated as the last even when short; an empty first page
                            // leaves load-more as it was.
                            mRecyclerView.loadMoreFinish(false, true);
                        }
                    } else {
                        adapter.addArticles(klList.getList());
                        setListHeight(RecyclerView.LayoutParams.MATCH_PARENT);
                        // A load-more page with fewer than 10 items ends paging: load-more is
                        // finished with no more data, and the footer shows the no-more text as
                        // type 2.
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
                // refresh shrinks the list to wrap_content, as an empty first page does; a failed
                // load-more keeps match_parent and shows the retry text as type 1.
                mRefreshLayout.setRefreshing(false);
                if (clean) {
                    setListHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
                } else {
                    setListHeight(RecyclerView.LayoutParams.MATCH_PARENT);
                    mRecyclerView.loadMoreError(1, getString(R.string.load_retry));
                }
            }

            @Override
            public void onComplete() {
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * The cast requires the list's parent to be a LinearLayout; any other parent type would throw
     * ClassCastException. Setting the params again is what makes the new height take effect.
     */
    private void setListHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.height = height;
        mRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Fills the header with the author info; a null result or an error leaves the header as it
     * was.
     */
    private void loadAuthorInfo() {
        KnowledgeApi.getAuthorInfo(uid, new NObserver<KLArticleInfo>() {
            @Override
            public void onNext(KLArticleInfo info) {
                if (info == null) return;
                headerView.setData(info);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Sends status to approveOrCollect with the fixed value 1; the response is not checked.
     */
    public void recordView(String articleId, int status) {
        KnowledgeApi.approveOrCollect(articleId, 1, status, new NObserver<String>() {
            @Override
            public void onNext(String str) {
                // do nothing
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadArticles(false);
    }

    @Override
    public void onRefresh() {
        loadAuthorInfo();
        loadArticles(true);
    }

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, KLAuthorMainPageActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The uid travels under the same "key_uid" key that onCreate reads.
        intent.putExtra("key_uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onKeyValue(String key, String value) {
        showLoading();
        requestRelation(key, value, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        applyImmersion(false);

        setStatusBarHeight(mHeaderNav.getStatusBarView());
        mHeaderNav.setTitle("作者主页");
        mHeaderNav.setNavBackground(Color.parseColor("#3F3164"));
        mHeaderNav.hidePiButtons();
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

        // The empty layout gets its no-data state once here; nothing in this class hides or
        // changes it later, and only the list height is switched afterwards.
        mEmptyLayout.showNoData(R.mipmap.icon_empty_person, getString(R.string.home_kl_article_empty));
        setListHeight(RecyclerView.LayoutParams.MATCH_PARENT);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化下拉刷新控件
        mRefreshLayout.setOnRefreshListener(this);

        // 初始化头部
        headerView = new AuthorMainPageHeaderView(this);
        headerView.setAuthorListener(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        mRecyclerView.addHeaderView(headerView);

        // 初始化脚部
        footerView = new LoadMoreView(this);
        footerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        footerView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                // Footer retry asks again for the current page, which the failed request did not
                // advance.
                footerView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(footerView);
        mRecyclerView.setLoadMoreView(footerView);
        mRecyclerView.setLoadMoreListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nav opacity follows scroll: the pixel offset is turned into dp, multiplied by 5
                // and capped at 255, so 30dp gives alpha 150 and 51dp or more gives 255.
                int scrollY = mRecyclerView.computeVerticalScrollOffset();
                scrollY = ScreenUtil.px2dip(activity, scrollY) * 5;
                int alpha = scrollY > 255 ? 255 : scrollY;
                mHeaderNav.setNavBackgroundAlpha(alpha);
            }
        });

        // 初始化滚动控件
        adapter = new KlAuthorMainPageAdapter();
        adapter.setListener(new KLHomeEnterAdapter.ArticleActionListener() {
            @Override
            public void onArticleClick(String articleId) {
                KLArticleActivity.startArticle(activity, articleId, false);
            }

            @Override
            public void onApprovalClick(KLArticleInfo article, int position) {
                // 修改状态
                boolean status = (article.getApproval_status() == 1);
                recordView(article.getId(), status ? 2 : 1);
                adapter.toggleApproval(article);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Must be read before onRefresh below, because both requests send uid; it is null when the
        // extra is absent.
        uid = getIntent().getStringExtra("key_uid");

        // First load: the header info and page 0 of the articles.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kl_auther_main_page;
    }

    /**
     * Records a match between the signed-in user and targetUid with the fixed arguments 6 and 4. A
     * non-null result opens RelationMatchResult2Activity with the result as JSON, and its message
     * is shown as a centered toast when it is not empty.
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
