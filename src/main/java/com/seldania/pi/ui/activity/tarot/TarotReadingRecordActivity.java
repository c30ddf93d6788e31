/*
 * Lists tarot reading records in a swipe-enabled RecyclerView and drives paging, refresh, empty
 * and error states from presenter callbacks. The launching intent's key_data sets dataType, which
 * picks the title, the presenter load call and, through the adapter and delete callbacks, how a
 * record is removed. onRefresh and onLoadMore share the loading flag so that only one request runs
 * at a time. The presenter reports back through the TarotRecordListView methods, and hideLoading
 * clears the flag. Long presses go through ItemLongClickListener, which reaches adapter, presenter
 * and dataType through package-visible fields.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.presenter.TarotRecordPresenter2;
import com.seldania.pi.view.TarotRecordListView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotReadingRecordActivity extends RxBaseActivity<TarotRecordListView, TarotRecordPresenter2>
        implements TarotRecordListView, SwipeMenuRecyclerView.LoadMoreListener {
    @Bind(R.id.top_view)
    View                     mTopView;
    @Bind(R.id.empty_tips)
    EmptyLayout              mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView    mRecycler;
    @Bind(R.id.tv_header_title)
    TextView                 mTvHeaderTitle;
    /**
     * Set to this activity in onCreate before initRecycler, which needs it for the layout manager
     * and the dp conversions.
     */
    Context                  context;
    /**
     * Created in initRecycler and read directly by the long-press and delete callbacks.
     */
    TarotAdapter             adapter;
    /**
     * 100 and 101 are the only values acted on; 100 is also the default when the intent carries no
     * key_data.
     */
    int  dataType = 100;
    /**
     * Set by onRefresh and onLoadMore and cleared only in hideLoading. If the presenter never
     * calls hideLoading after a load, no later refresh or page request starts.
     */
    boolean loading;

    /**
     * Built at field initialisation and holds this activity; it reads adapter only when a long
     * press happens, which is after initRecycler has run.
     */
    private SwipeItemLongClickListener longClickListener = new ItemLongClickListener(this);

    private void initRecycler() {
        mRecycler.setSwipeItemLongClickListener(longClickListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        final LoadMoreView loadMoreView = new LoadMoreView(this);
        loadMoreView.setLoadMoreTextColor(Color.parseColor("#B3B7D0"));
        // Tapping the footer's retry puts it back in the loading state and requests the next page,
        // still subject to the loading guard.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecycler.addFooterView(loadMoreView);
        mRecycler.setLoadMoreView(loadMoreView);
        mRecycler.setLoadMoreListener(this);

        // The DelegateAdapter below is built on this manager, so the recycler must use it as its
        // layout manager.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        mRecycler.setLayoutManager(layoutManager);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecycler.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // One linear section with 14 dp gaps between items and 14 dp above the first item;
        // TarotAdapter is its only sub-adapter and also receives dataType.
        LinearLayoutHelper layoutSpacing = new LinearLayoutHelper();
        layoutSpacing.setDividerHeight(ScreenUtil.dip2px(context, 14));
        layoutSpacing.setMarginTop(ScreenUtil.dip2px(context, 14));
        adapter = new TarotAdapter(layoutSpacing, dataType);
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);

    }

    @Override
    public void hideLoading() {
        // Also ends the load guard, letting the next refresh or page request through.
        dismissLoading();
        loading = false;
    }

    @Override
    public void showTarotRecords(List<TarotRecordEntity> list) {
        // loadMoreFinish(false, true) tells the recycler the result was not empty and more may
        // follow, re-arming load-more at the end of the list.
        adapter.appendAll(list);
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void appendTarotRecords(List<TarotRecordEntity> list) {
        // Unlike showTarotRecords, this also hides the empty layout and makes the list visible.
        adapter.addAll(list);
        mEmptyView.hide();
        mRecycler.setVisibility(View.VISIBLE);
        mRecycler.loadMoreFinish(false, true);
    }

    @Override
    public void showMessage(String msg) {
        // Ends the load, then picks an error state based on how many rows are already shown.
        hideLoading();
        showEmptyOrError();
    }

    public void showEmptyOrError() {
        // With no rows, the full-screen network-error view replaces the list. Otherwise the rows
        // stay and the footer shows the server-error text with code 1, from which the user can
        // retry.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNetError(R.drawable.img_no_data);
        } else {
            mRecycler.loadMoreError(1, getString(R.string.server_error));
        }
    }

    @Override
    public void showTarotRecordsError(int position) {
        // Removes the row at the given position. If that was the last row, the list is hidden,
        // load-more is closed and the no-data view appears, with its text chosen by the
        // SessionManager check.
        adapter.removeAt(position);
        if (adapter.getItemCount() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            mRecycler.loadMoreFinish(true, false);
            String msg;
            if (SessionManager.getInstance().isHuawei()) {
                msg = "暂无天使卡记录";
            } else {
                msg = getString(R.string.tarot_no_readings_found);
            }
            mEmptyView.showNoData(R.drawable.img_no_data, msg);
        }
    }

    @OnClick({R.id.btn_back})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        this.context = this;

        mEmptyView.showLoadFailIcon();
        // Without key_data, dataType stays 100. It must be read before initRecycler, which passes
        // it to TarotAdapter.
        dataType = getIntent().getIntExtra("key_data", 100);
        // Any value other than 100 or 101 leaves the header title unset.
        if (dataType == 100) {
            mTvHeaderTitle.setText(SessionManager.getInstance().isHuawei() ? R.string.huawei_my_tarot_card_readings : R.string.my_tarot_card_readings);
        } else if (dataType == 101) {
            mTvHeaderTitle.setText(SessionManager.getInstance().isHuawei() ? "天使卡已购报告" : getString(R.string.my_purchased_readings));
        }
        initRecycler();
        // Retry from the empty layout shows its loading state and runs a fresh load through
        // onRefresh.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        // The first load starts here; the empty layout shows loading until a presenter callback
        // replaces that state.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops NameHolder events from starting a refresh on a presenter that
        // is being released.
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // A page request made while a refresh or an earlier page is pending is dropped, not
        // queued.
        if (loading) {
            return;
        }
        loading = true;
        if (dataType == 100) {
            // Same presenter calls as onRefresh, but with false in place of true.
            presenter.loadRecordsOfType(false, 0);
        } else if (dataType == 101) {
            presenter.loadRecords(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        onRefresh();
    }

    public void onRefresh() {
        // Same guard as onLoadMore, so a refresh requested mid-load is lost rather than deferred.
        if (loading) {
            return;
        }
        loading = true;
        if (dataType == 100) {
            presenter.loadRecordsOfType(true, 0);
        } else if (dataType == 101) {
            presenter.loadRecords(true);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acivity_tarot_record;
    }

    @Override
    protected TarotRecordPresenter2 createPresenter() {
        return new TarotRecordPresenter2(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity context.
     */
    public static void start(Context context, int dataType) {
        Intent starter = new Intent(context, TarotReadingRecordActivity.class);
        Bundle b = new Bundle();
        b.putInt("key_data", dataType);
        starter.putExtras(b);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void showTarotRecordsEmpty() {
        // With no rows, the no-data view is shown. Otherwise load-more is closed and the footer
        // shows code 2 with the no-more-data text, keeping the existing rows.
        if (adapter.getItemCount() <= 0) {
            String msg;
            if (SessionManager.getInstance().isHuawei()) {
                msg = "暂无天使卡记录";
            } else {
                msg = getString(R.string.tarot_no_readings_found);
            }
            mEmptyView.showNoData(R.drawable.img_no_data, msg);
        } else {
            mRecycler.loadMoreFinish(true, false);
            mRecycler.loadMoreError(2, getString(R.string.no_more_data));
        }
    }
}
