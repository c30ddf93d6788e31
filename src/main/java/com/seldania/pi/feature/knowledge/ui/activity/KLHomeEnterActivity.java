/*
 * Shows a knowledge home screen: a list with a header grid of code categories and tabs, then
 * articles, plus a bottom bar whose content depends on the tab and on the presenter's isUnlocked
 * result. onCreate binds views, registers for events, builds the list and calls onRefresh, which
 * asks the presenter for home info, unlock status and articles. Results come back through the
 * CodeLeadingView callbacks (showLeadingCodes, showArticles, setHasMore, showMessage,
 * hideLoading). tabType is shared state: only showArticles sets it, and the click handlers read it
 * to choose between opening content directly and opening the buy guide. Event bus messages reload
 * the unlock status or update an article's approval count.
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
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.event.CountedName;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.feature.knowledge.bean.KLArticleInfo;
import com.seldania.pi.feature.knowledge.bean.KLCodeLeadingInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLHomeEnterAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLHomeEnterGridAdapter;
import com.seldania.pi.feature.knowledge.ui.custom.HomeEnterGridView;
import com.seldania.pi.knowledge.presenter.KnowledgeHomePresenter;
import com.seldania.pi.knowledge.view.CodeLeadingView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.ClickUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块首页入口
 */

public class KLHomeEnterActivity extends RxBaseActivity<CodeLeadingView, KnowledgeHomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        SwipeItemClickListener, CodeLeadingView {

    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;

    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.bottom_btn_layout)
    FrameLayout mBottomBtnLayout;

    @Bind(R.id.btn_to_purchase)
    ImageView mBtnToPurchase;
    @Bind(R.id.tv_check_more)
    TextView mTvCheckMore;

    @Bind(R.id.check_all_baike_layout)
    FrameLayout mCheckAllBaiKeLayout;
    @Bind(R.id.btn_go_write)
    ImageView mBtnGoWrite;

    /**
     * Pixel height of the bottom bar, and the matching list bottom padding, when
     * updateBottomButton gets false.
     */
    @BindDimen(R.dimen.dp_52)
    int dp52;

    /**
     * Pixel height and padding used when updateBottomButton gets true.
     */
    @BindDimen(R.dimen.dp_70)
    int dp70;

    /**
     * Header view built in setupViews; it stays null until then, which showLeadingCodes guards
     * against.
     */
    HomeEnterGridView gridView;
    KLHomeEnterAdapter adapter;

    /**
     * Current tab, starting at 0, so the first onRefresh asks for 5 articles of tab 0; only
     * showArticles changes it.
     */
    int tabType = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, KLHomeEnterActivity.class);
        // A context that is not an Activity has no task to launch into, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kl_activity_enter_list;
    }

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter(this);
    }


    /**
     * Uses the bound view fields, so it must run after ButterKnife.bind, as onCreate does.
     */
    private void setupViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        ((SimpleItemAnimator)mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        gridView = new HomeEnterGridView(getBaseContext(),
                new KLHomeEnterGridAdapter.CodeClickListener() {
            @Override
            public void onMoreClick() {
                // Tab 1 opens the search list on tab 1; tab 0 opens the buy guide when isUnlocked
                // is true and otherwise the search list on tab 0; any other tab does nothing.
                if (presenter == null)
                    return;
                if (tabType==1) {
                    KLSearchListActivity.startWithTab(getBaseContext(), 1);
                } else if (tabType ==0){
                    if (presenter.isUnlocked()) {
                        KLBuyGuideActivity.start(getBaseContext(), presenter.getGoodsReportInfo());
                    } else {
                        KLSearchListActivity.startWithTab(getBaseContext(), tabType);
                    }
                }
            }

            @Override
            public void onTypeClick(int tab) {
                // tabType is not changed here; it updates once the presenter calls showArticles.
                // The count argument matches onRefresh, so tab 1 asks for 1 article and any other
                // tab for 5.
                showLoading();
                presenter.loadArticles(tab, tab == 1 ? 1 : 5);
            }

            /**
             * 代码分类点击
             */
            @Override
            public void onCodeClick(KLCodeLeadingInfo item) {
                if (presenter == null)
                    return;
                // When isUnlocked is true, every category tap is sent to the buy guide instead of
                // the category screen.
                if (presenter.isUnlocked()) {
                    KLBuyGuideActivity.start(KLHomeEnterActivity.this, presenter.getGoodsReportInfo());
                    return;
                }

                // Ids 1 to 8 each open one category screen; any other id does nothing.
                switch (item.getId()) {
                    case 1:
                        KLMainCodeActivity.start(activity);
                        break;
                    case 2:
                        KLUnionCodeActivity.start(activity);
                        break;
                    case 3:
                        KLInnerCodeActivity.start(activity);
                        break;
                    case 4:
                        KLSubconsciousCodeActivity.start(activity);
                        break;
                    case 5:
                        KLOutCodeActivity.start(activity);
                        break;
                    case 6:
                        KLOldCodeActivity.start(activity);
                        break;
                    case 7:
                        KLFamilyCodeActivity.start(activity);
                        break;
                    case 8:
                        KLMarriageCodeActivity.start(activity);
                        break;

                }
            }
        });
        // RecyclerView.LayoutParams are used because the grid is placed inside the recycler as a
        // header; it fills the width and wraps its height.
        gridView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mRecycler.addHeaderView(gridView);

        mRecycler.setLoadMoreListener(this);

        adapter = new KLHomeEnterAdapter();
        adapter.setListener(new KLHomeEnterAdapter.ArticleActionListener() {
            @Override
            public void onArticleClick(String articleId) {
                // Articles on tab 1 always open directly; on other tabs they first pass the
                // isUnlocked check.
                if (tabType == 1) {
                    KLArticleActivity.startArticle(KLHomeEnterActivity.this, articleId, false);
                } else {
                    if (presenter.isUnlocked()) {
                        KLBuyGuideActivity.start(KLHomeEnterActivity.this, presenter.getGoodsReportInfo());
                        return;
                    }
                    KLArticleActivity.startArticle(KLHomeEnterActivity.this, articleId, false);
                }
            }

            @Override
            public void onApprovalClick(KLArticleInfo item, int tag) {
                if (presenter == null)
                    return;
                if (presenter.isUnlocked() && tabType == 0) {
                    KLBuyGuideActivity.start(KLHomeEnterActivity.this, presenter.getGoodsReportInfo());
                    return;
                }
                // A status of 1 sends 2, otherwise 1; for example, an item with status 1 gives
                // submitFeedback(id, 2). The adapter is toggled right away, without waiting for
                // the request to finish.
                boolean isCancel = item.getApproval_status()==1;
                presenter.submitFeedback(item.getId(),isCancel?2:1);
                adapter.toggleApproval(item);
            }
        });

        mRecycler.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the two onReceiveMessage methods are the
        // subscribers.
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);

        mNavHeader.setTitle(getString(R.string.kl_common));
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {
            }
        });
        // A retry shows the empty view's loading state, then reruns the full refresh.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });

        setupViews();
        // The first load goes through onRefresh, the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before unregistering from events and before the base class
        // tears down.
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * The content of any NameHolder event is ignored; it only triggers a fresh unlock-status
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder messageInfo) {
        presenter.loadUnlockStatus();
    }

    @Override
    public void onRefresh() {
        // Three separate requests; with tabType 0 the last one is loadArticles(0, 5), and with
        // tabType 1 it is loadArticles(1, 1).
        presenter.loadHomeInfo();
        presenter.loadUnlockStatus();
        if(tabType==1){
            presenter.loadArticles(tabType, 1);
        } else {
            presenter.loadArticles(tabType, 5);
        }
    }

    /**
     * Row taps are not acted on here; articles are opened through the adapter's
     * ArticleActionListener.
     */
    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Nothing is loaded here, so the list holds only what loadArticles returns.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void showLeadingCodes(List<KLCodeLeadingInfo> codes) {
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        if (gridView != null) {
            gridView.setCodeLeadingInfos(codes);
        }
    }

    @Override
    public void showArticles(List<KLArticleInfo> results, int type) {
        // Only place tabType changes, so later clicks act on the tab the presenter last reported.
        this.tabType = type;
        gridView.setTabSelected(type);

        // Tab 1 shows the write button and the view-all layout and hides the bottom bar; other
        // tabs show the bar and call updateBottomButton, which sets the same two visibilities
        // again and also resizes the bar and the padding.
        if(type==1){
            mBtnToPurchase.setVisibility(View.GONE);
            mBtnGoWrite.setVisibility(View.VISIBLE);
            mCheckAllBaiKeLayout.setVisibility(View.VISIBLE);
            mBottomBtnLayout.setVisibility(View.GONE);
        }else{
            mBtnGoWrite.setVisibility(View.GONE);
            mCheckAllBaiKeLayout.setVisibility(View.GONE);
            mBottomBtnLayout.setVisibility(View.VISIBLE);
            if(presenter.isUnlocked()){
                mBtnToPurchase.setVisibility(View.VISIBLE);
                mTvCheckMore.setVisibility(View.GONE);
            } else {
                mBtnToPurchase.setVisibility(View.GONE);
                mTvCheckMore.setVisibility(View.VISIBLE);
            }
            updateBottomButton(presenter.isUnlocked());
        }
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);

        adapter.setArticles(results);
    }

    @Override
    public void setHasMore(boolean has) {
        // Only tab 0 reacts; has then drives the bottom bar in place of isUnlocked, so whichever
        // of this and showArticles runs last decides the bar's state.
        if (tabType==0){
            updateBottomButton(has);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every message switches the empty view to its no-network state; the text itself is not
        // shown.
        mEmptyView.showNoNet();
    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh spinner and the loading indicator started by showLoading.
        mRefreshLayout.setRefreshing(false);
        dismissLoading();
    }


    /**
     * true shows the purchase image, disables the bar itself and makes it dp70 high; false shows
     * the check-more text, enables the bar, paints it white and makes it dp52 high. The list's
     * bottom padding equals the bar height so the last rows can scroll clear of it. The white
     * background is not reset in the true branch.
     */
    public void updateBottomButton(boolean unlock) {
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) mBottomBtnLayout.getLayoutParams();
        if (unlock) {
            mTvCheckMore.setVisibility(View.GONE);
            mBtnToPurchase.setVisibility(View.VISIBLE);
            mBottomBtnLayout.setEnabled(false);
            params.height = dp70;
            mRecycler.setPadding(0, 0, 0, dp70);
        } else {
            mTvCheckMore.setVisibility(View.VISIBLE);
            mBtnToPurchase.setVisibility(View.GONE);
            mBottomBtnLayout.setEnabled(true);
            mBottomBtnLayout.setBackgroundColor(Color.WHITE);
            params.height = dp52;
            mRecycler.setPadding(0, 0, 0, dp52);
        }
        // Setting the params again is what applies the changed height.
        mBottomBtnLayout.setLayoutParams(params);
        mBottomBtnLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_to_purchase, R.id.bottom_btn_layout,R.id.check_all_baike_layout, R.id.btn_go_write})
    public void onBtnClick(View view) {
        // Fast repeated clicks are dropped here as well as by the binder's debouncing listener.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_to_purchase:
                // Without a presenter or goods report info there is nothing to pass to the buy
                // guide, so the click is ignored.
                if (presenter == null || presenter.getGoodsReportInfo() == null)
                    return;
                KLBuyGuideActivity.start(this, presenter.getGoodsReportInfo());
                break;
            case R.id.bottom_button_layout:
                KLSearchListActivity.startWithTab(getBaseContext(), 0);
                break;
            case R.id.check_all_bai_ke_layout:
                KLSearchListActivity.startWithTab(getBaseContext(), 1);
                break;
            case R.id.btn_go_write:
                KLBaiKePublishActivity.start(getBaseContext());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CountedName countedName){
        // Updates only when the event carries a non-empty name and the adapter has been created.
        if (countedName!=null && !TextUtils.isEmpty(countedName.name) && adapter!=null){
            adapter.updateApproval(countedName.name,countedName.count);
        }
    }
}
