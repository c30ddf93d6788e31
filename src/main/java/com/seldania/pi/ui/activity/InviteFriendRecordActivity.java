/*
 * Shows a paged list of invite records, with pull-to-refresh and a load-more footer. onCreate
 * wires the views, sets up the recycler view and its footer, then starts the first request through
 * loadFirstPage. onRefresh and onLoadMore both reuse loadRecords and check the shared loading
 * flag, so only one of them starts a request while another is pending. Each response either adds a
 * page to the adapter and advances pageIndex, or goes to empty or failure handling. That handling
 * picks between the full-screen EmptyLayout and the footer, depending on whether the adapter
 * already holds items.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.data.model.coupon.CouponList;
import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.adapter.InviteFriendRecordAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class InviteFriendRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;
    @Bind(R.id.tv_invite_count)
    TextView mTvInviteCount;
    @Bind(R.id.top_view)
    View mTopView;
    InviteFriendRecordAdapter adapter;
    /**
     * True while a refresh or load-more request is pending; onComplete clears it, and onError
     * calls onComplete, so either ending resets it.
     */
    boolean loading;
    /**
     * Zero-based page index sent with the next request. It goes up by one after each non-empty
     * page, and onRefresh resets it to 0.
     */
    int pageIndex;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen; the attached bundle
     * carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendRecordActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * One observer serves the first load, refresh and load-more; only the current pageIndex tells
     * the requests apart.
     */
    private void loadRecords() {
        CouponApi.getCouponList(pageIndex, new NObserver<CouponList>() {
            @Override
            public void onNext(CouponList couponList) {
                if(couponList == null){
                    return;
                }
                // On a non-empty page the count label shows invited_total in bold, coloured HTML
                // and the rows go to the adapter. For example, after page 0 loads, pageIndex
                // becomes 1, so the next load-more asks for page 1.
                if (couponList.getList() != null && couponList.getList().size() > 0) {
                    mTvInviteCount.setText(Html.fromHtml("您已邀请成功<strong><font color='#FFA983'>" + couponList.getInvited_total() + "</font></strong>人"));
                    mTvInviteCount.setVisibility(View.VISIBLE);
                    if (pageIndex == 0) {
                        appendRecords(couponList.getList());
                    } else {
                        setRecords(couponList.getList());
                    }
                    pageIndex ++;
                } else {
                    // A null list or an empty one is treated as the end of the data, and pageIndex
                    // does not move.
                    showEmptyState();
                }
            }

            @Override
            public void onComplete() {
                loading = false;
                dismissLoading();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // onComplete runs first so the loading flag, the loading dialog and the refresh
                // spinner are all reset; otherwise later refresh and load-more calls would return
                // early on the still-set flag.
                onComplete();
                showLoadFailure();
            }
        });
    }

    private void loadFirstPage() {
        // Shows the EmptyLayout's loading state for the first request; the loading flag is not set
        // on this path.
        mEmptyView.showLoading();
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // A swipe that arrives while a request is pending is dropped here; the spinner it started
        // is stopped in the pending request's onComplete.
        if (loading) {
            return;
        }
        loading = true;
        pageIndex = 0;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        loadRecords();
    }

    public void setRecords(List<CouponRecordInfo> records) {
        adapter.appendItems(records);
        // loadMoreFinish(false, true) tells the recycler view that the data is not empty and more
        // may follow, so scrolling to the end can trigger onLoadMore again.
        mRecyclerView.loadMoreFinish(false, true);
        mLlContainer.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    public void appendRecords(List<CouponRecordInfo> records) {
        adapter.addAll(records);

        mRecyclerView.loadMoreFinish(false, true);
        mLlContainer.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    public void showEmptyState() {
        // With no items at all, the whole screen shows the no-data image. Otherwise the footer
        // marks the end of the list; for example, an empty page 2 after two full pages leaves
        // those rows visible with a no-more message.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.img_invite_friend_record_empty, getString(R.string.list_empty_no_data));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.load_more_no_more));
        }
    }

    public void showLoadFailure() {
        // A failure before any items hides the content container and shows the no-network state.
        // With items, the footer shows a retry message, and tapping it goes through the retry
        // listener set up in onCreate.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mLlContainer.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.load_more_error_retry));
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend_record;
    }

    @OnClick(R.id.ll_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        mTvTitle.setText(getString(R.string.title_invite_record));
        context = InviteFriendRecordActivity.this;
        mRefreshLayout.setOnRefreshListener(this);

        // The footer also acts as the retry control: onRetry puts it back into its loading state
        // and calls onLoadMore, which still respects the loading flag.
        LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        // 設置加載更多的View。
        mRecyclerView.setLoadMoreView(loadMoreView);
        // 設置加載更多的監聽。
        mRecyclerView.setLoadMoreListener(this);


        adapter = new InviteFriendRecordAdapter();
        // The divider takes its colour from a resource and a 10 dp height, converted to pixels for
        // this screen's density.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.invite_record_divider), 0, ScreenUtils.dp2px(this, 10),
                -1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        // This must come after setAdapter, because the empty and failure handlers read
        // adapter.getItemCount().
        loadFirstPage();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }
}
