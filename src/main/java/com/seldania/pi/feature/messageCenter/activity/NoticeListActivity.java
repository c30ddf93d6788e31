/*
 * Shows a paged, pull-to-refresh notice list with three kinds of rows. Each batch from the
 * presenter is converted item by item into message, comment or activity entities, chosen by
 * module_id, and added to the items list that the MultiAdapter renders; the adapter is then told
 * to redraw. A module id of "empty" loads the general notice list, and any other id loads notices
 * for that keyword. A shared loading flag allows one request at a time. Failures and empty results
 * go to the full-screen empty view when no rows exist, and to the list footer otherwise. Back
 * posts NoticeListClosedEvent before finishing.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.event.NoticeListClosedEvent;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.messageCenter.bean.NoticeActivityEntity;
import com.seldania.pi.feature.messageCenter.bean.NoticeCommentEntity;
import com.seldania.pi.feature.messageCenter.bean.NoticeMessageEntity;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.feature.messageCenter.viewholder.NoticeActivityHolder;
import com.seldania.pi.feature.messageCenter.viewholder.NoticeCommentHolder;
import com.seldania.pi.feature.messageCenter.viewholder.NoticeMessageHolder;
import com.seldania.pi.presenter.NoticeSystemPresenter;
import com.seldania.pi.view.NoticeListView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, the refresh and load-more listener and the header's back
 * callback, so all of these feed into the methods below.
 */
public class NoticeListActivity extends RxBaseActivity<NoticeListView, NoticeSystemPresenter>
        implements NoticeListView,
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        BackCallback {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.stll_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    /**
     * Renders items through the three holders registered in initRecyclerView; rows change by
     * editing items and then calling notifyDataSetChanged.
     */
    MultiAdapter adapter;
    /**
     * Raw list of NoticeMessageEntity, NoticeCommentEntity and NoticeActivityEntity objects, in
     * display order.
     */
    List items;
    /**
     * Set by onRefresh and onLoadMore and cleared only in hideLoading; while it is true, a second
     * request is ignored.
     */
    boolean loading;

    /**
     * Compared with TextUtils.equals, so a missing extra (null) matches neither "empty" nor "20"
     * and takes the keyword path.
     */
    String moduleId;
    String title;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting this screen from a context that is not an activity.
     */
    public static void start(Context context, String key_module_id, String key_title) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra("key_module_id", key_module_id);
        intent.putExtra("key_title", key_title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before setStatusBarHeight and setListener, which use the bound fields.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mHlHeader.setListener(this);

        // title must be read before initRecyclerView, which passes it to every holder, and before
        // initData, which shows it.
        moduleId = getIntent().getStringExtra("key_module_id");
        title = getIntent().getStringExtra("key_title");
        initListeners();
        initRecyclerView();
        initData();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry from the empty view shows its spinner and repeats the first-page load,
                // unless a request is already running.
                mEmptyView.showLoading();
                onRefresh();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws dividers between rows in the default divider colour, with both size arguments set
        // to 2.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.colorDividerDefault),
                2, 2, Color.WHITE));

        mRefreshLayout.setOnRefreshListener(this);

        // The footer doubles as the load-more indicator; a retry tap on it shows loading and calls
        // onLoadMore.
        final LoadMoreView loadMoreView = new LoadMoreView(this);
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

        adapter = new MultiAdapter();
        items = new ArrayList();
        // Each row entity type needs a matching registered holder, or MultiAdapter has nothing to
        // render it with.
        adapter.register(new NoticeActivityHolder(title));
        adapter.register(new NoticeMessageHolder(title));
        adapter.register(new NoticeCommentHolder(title));
        adapter.set(items);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化显示数据
     */
    private void initData() {
        mHlHeader.setTitle(title);
        showLoading();
        // The first page is requested through onRefresh, so the loading guard applies to it too.
        onRefresh();
    }

    @Override
    protected NoticeSystemPresenter createPresenter() {
        return new NoticeSystemPresenter(this);
    }

    @Override
    public void onRefresh() {
        if (loading) return;
        loading = true;
        // "empty" means there is no keyword, so the general list is loaded. For example, moduleId
        // "30" calls loadNoticeByKeyword("30", true).
        if (TextUtils.equals("empty",moduleId)) {
            presenter.loadNoticeList(true);
        } else {
            presenter.loadNoticeByKeyword(moduleId, true);
        }
    }

    @Override
    public void onLoadMore() {
        if (loading) return;
        loading = true;
        // Same split as onRefresh, but false asks for the next page instead of the first.
        if (TextUtils.equals("empty",moduleId)) {
            presenter.loadNoticeList(false);
        } else {
            presenter.loadNoticeByKeyword(moduleId, false);
        }
    }

    @Override
    public void showMessage(String message) {
        // A presenter message only ends the loading state; the text is not shown.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        // Clearing the flag is what lets the next refresh or load-more request run.
        loading = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void hideNoticeLoading() {
        // With no rows, a failure hides the list behind the no-network view, whose retry calls
        // onRefresh; otherwise the footer shows a retryable error.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.net_on_exception_retry));
        }
    }

    @Override
    public void showNotices(List<NoticeSystemDetailListEntity.Item> list) {
        // New rows are added after any already in items, because nothing is cleared first.
        convertItems(list);
        adapter.notifyDataSetChanged();
        mRecyclerView.loadMoreFinish(false, true);
        // loadMoreFinish(false, true) reports that data arrived and more pages may follow, so
        // scrolling to the end can call onLoadMore again.
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void appendNotices(List<NoticeSystemDetailListEntity.Item> list) {
        // items is emptied before converting, so after this call the list holds only the new
        // batch.
        items.clear();
        convertItems(list);
        adapter.notifyDataSetChanged();
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void showNoticeEmpty() {
        // No rows at all gives the full-screen no-data view, with its text picked by module "20"
        // or any other module. Once rows exist, the footer shows the no-more text instead.
        if (adapter.getItemCount() <= 0) {
            if (TextUtils.equals("20", moduleId)) {
                mEmptyView.showNoData(R.mipmap.no_content, getString(R.string.none_content_1));
            } else {
                mEmptyView.showNoData(R.mipmap.no_content, getString(R.string.none_content_2));
            }
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more));
        }
    }

    /**
     * module_id must not be null, because a switch on a null string throws NullPointerException.
     * For example, "7" gives a message row, "6" gives a comment row with its reply and wish
     * fields, and "99" falls to the default activity row.
     */
    private void convertItems(List<NoticeSystemDetailListEntity.Item> list) {
        for (int i = 0; i < list.size(); i++) {
            NoticeSystemDetailListEntity.Item item = list.get(i);
            switch (item.module_id){
                case "10":case "30":
                case "50":case "7":

                    // Message rows copy the feedback fields as well as the fields every row
                    // shares.
                    NoticeMessageEntity itemnm = new NoticeMessageEntity();
                    itemnm.content = item.content;
                    itemnm.feedback_content = item.feedback_content;
                    itemnm.feedback_name = item.feedback_name;
                    itemnm.feedback_time = item.feedback_time;

                    itemnm.id = item.id;
                    itemnm.module_id = item.module_id;
                    itemnm.module_type = item.module_type;
                    itemnm.receive_user = item.receive_user;
                    itemnm.pusher_time = item.pusher_time;
                    itemnm.title = item.title;

                    items.add(itemnm);
                    break;
                case "6":

                    // Comment rows carry the reply, article, blessing and wish identifiers that
                    // the comment holder uses.
                    NoticeCommentEntity itemc = new NoticeCommentEntity();
                    itemc.id=item.id;
                    itemc.module_id=item.module_id;
                    itemc.module_type=item.module_type;
                    itemc.title=item.title;
                    itemc.content=item.content;
                    itemc.receive_user=item.receive_user;
                    itemc.pusher_time=item.pusher_time;
                    itemc.parent_comment_id=item.parent_comment_id;
                    itemc.comment_id=item.comment_id;
                    itemc.nickname=item.nickname;
                    itemc.reply_avatar=item.reply_avatar;
                    itemc.type=item.type;
                    itemc.article_id=item.article_id;
                    itemc.reply_nickname=item.reply_nickname;
                    itemc.pattern=item.pattern;
                    itemc.replay_time=item.replay_time;
                    itemc.blessing_record_id=item.blessing_record_id;
                    itemc.reply_user_id=item.reply_user_id;
                    itemc.wish_id=item.wish_id;

                    items.add(itemc);
                    break;

                // "20", "40" and any unlisted module id all become activity rows, which carry a
                // link and a title image.
                case "20":
                case "40":
                default:

                    NoticeActivityEntity itemna = new NoticeActivityEntity();
                    itemna.id = item.id;
                    itemna.link = item.link;
                    itemna.module_id = item.module_id;
                    itemna.module_type = item.module_type;
                    itemna.pusher_time = item.pusher_time;
                    itemna.receive_user = item.receive_user;
                    itemna.title_img_url = item.title_img_url;

                    itemna.title = item.title;

                    items.add(itemna);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBack so the NoticeListClosedEvent is posted before the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            // Returning false after onBack keeps the default back handling from also running.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack() {
        // The event is posted before finish, so it goes out whether the close came from the back
        // key or the header button.
        EventBusHelper.post(new NoticeListClosedEvent());
        finish();
    }

    @Override
    public void onClose() {

    }

    /**
     * The view binder attaches this to the back button through a debouncing click listener.
     */
    @OnClick(R.id.ib_back)
    public void onBackClick() {
        onBack();
    }
}
