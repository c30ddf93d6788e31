/*
 * Lists celebrity teams in a paged, swipe-to-refresh list and lets the user pick one, with
 * behaviour chosen by the dataFrom mode from the arguments. Each load goes through
 * presenter.loadCelebrities with the current page, keyword, categoryFilter and sortOrder. EventBus
 * holders change the page, category or sort and reload, and the presenter answers through
 * showPaiTeams, appendPaiTeams, setPaiLoading or showMessage. The master-code switch bar and the
 * list follow each other: scrolling selects the visible team's master code, and picking a code in
 * onPageChanged smooth-scrolls to that code's group row.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.PageCallback;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.event.BodyHolder;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.KeyHolder;
import com.seldania.pi.event.UrlHolder;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.feature.famous.ui.activity.AddFamousActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.presenter.FamousPresenter;
import com.seldania.pi.view.PaiFriendView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.adapter.FamousAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.PaiMasterCodeSwitchLayout;
import com.seldania.pi.ui.widget.NoSnapScroller;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamousListFragment extends RxBaseFragment<PaiFriendView, FamousPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener,
        SwipeItemClickListener, PageCallback, PaiFriendView {
    @Bind(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.view_master_code_switch)
    PaiMasterCodeSwitchLayout mMasterCodeSwitchLayout;
    @Bind(R.id.iv_famous_add)
    ImageView mIvFamousAdd;
    LinearLayoutManager layoutManager;
    Context context;
    FamousAdapter adapter;
    /**
     * Mode read from the key_data_from argument; 102 holds only until onViewCreated reads it, and
     * onItemClick branches on 102, 107, 108 and 109.
     */
    int dataFrom = 102;
    /**
     * Page sent with every load; replaced by KeyHolder events and read by appendPaiTeams for its
     * page-1 handling.
     */
    int page = 1;
    int categoryFilter = 0;
    int sortOrder = 0;
    String keyword;
    /**
     * Needs bound views and context. The LoadMoreView is both the footer and the load-more
     * indicator, and its retry re-enters onLoadMore.
     */
    private void initViews() {
        mIvFamousAdd.setVisibility(View.VISIBLE);
        mMasterCodeSwitchLayout.setListener(this);
        adapter = new FamousAdapter();
        adapter.setMode(dataFrom);
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.white), 2, 2, -1));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        final LoadMoreView loadMoreView = new LoadMoreView(context);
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
        // At the very top the switch bar refreshes. Otherwise the first visible team that is not
        // TYPE_SELF selects its masterCode, and a row for which getTeam returns null changes
        // nothing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstVisibleItemPosition();

                if (firstPosition == 0) {
                    mMasterCodeSwitchLayout.refresh();
                    return;
                }

                Team team = adapter.getTeam(firstPosition);
                if (team != null) {
                    if (team.viewType != Team.TYPE_SELF) {
                        mMasterCodeSwitchLayout.setMasterCodeSelectedPosition(team.masterCode);
                    }
                }



            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the adapter index of the first TYPE_GROUP row whose masterCode equals code, or 0
     * when none matches, which scrolls to the top; e.g. rows [self, group 3, member, group 5] with
     * code 5 give 3.
     */
    private int findMasterCodePosition(int code) {
        List<Team> teams = adapter.getTeams();

        for (int i = 0; i < teams.size(); i++) {
            Team t = teams.get(i);
            if (t.viewType == Team.TYPE_GROUP) {
                if (t.masterCode == code) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static FamousListFragment newInstance(int dataFrom) {
        FamousListFragment f = new FamousListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_data_from",dataFrom);
        f.setArguments(bundle);
        return f;
    }


    /**
     * Scrolls through the layout manager with a NoSnapScroller, so the move is animated rather
     * than a jump.
     */
    private void smoothScrollToMaster(int position) {
        RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(context);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Appends the teams, tells the list that data arrived and more may follow, then swaps the
     * empty view for the list.
     */
    @Override
    public void showPaiTeams(List<Team> teams) {
        adapter.appendTeams(teams);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void appendPaiTeams(List<Team> teams) {
        // The first page replaces the rows for every sort order; see appendTeamsToAdapter.
        appendTeamsToAdapter(page,teams);
        // A full page of 20 or more teams keeps load-more on; e.g. 20 rows leave it on, 12 rows
        // end paging.
        mRecyclerView.loadMoreFinish(false, teams.size() >= 20);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void setPaiLoading(boolean isRefresh) {
        if (isRefresh) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.showNoData(R.drawable.ic_no_data,getString(R.string.empty_pai_friend));
        }else {
            mRecyclerView.loadMoreFinish(true,false);
            mRecyclerView.loadMoreError(2,getString(R.string.click_retry_to_load_more));
        }
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        checkEmpty();
    }

    public void checkEmpty() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.error));
        }
    }

    @OnClick(R.id.iv_famous_add)
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_famous_add) {
            AddFamousActivity.start(context);
        }

    }

    @Override
    protected FamousPresenter createPresenter() {
        return new FamousPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this,view);
        EventBusHelper.register(this);
        // Must run before initViews, which hands the mode to the adapter; a missing key reads as
        // 0.
        dataFrom = getArguments().getInt("key_data_from");
        initViews();
        // Retry on the empty view shows its spinner and reloads with the current filters through
        // onRefresh.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        // The first load goes through onRefresh, so it is a refresh-type request for the current
        // page.
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering here means no holder event can start another load once the presenter is
        // released.
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Null rows and group header rows are ignored; only member rows act.
        Team team = adapter.getTeam(adapterPosition);
        if (team == null) return;
        if (team.viewType == Team.TYPE_GROUP) return;

        FriendEntity entity = team.entity;
        // In modes 107 and 108, a friend already in the selected state is refused with a centred
        // toast.
        if (dataFrom == 107 && entity.isLuckyColorStatusSelected()) {
            ToastUtil.showCenter(context, R.string.current_status_cannot_selected);
            return;
        }
        if (dataFrom == 108 && entity.isRunningNoteStatusSelected()) {
            ToastUtil.showCenter(context, R.string.current_status_cannot_selected);
            return;
        }

        // Mode 109 fetches the full friend by id first and hands the subscription to
        // addDisposable. The edit screen opens only for a result with a non-empty id, and the
        // loading dialog is dismissed on an empty result, an error or completion.
        if (dataFrom == 109) {
            showLoading();
            NObserver<FriendEntity> observer = new NObserver<FriendEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(FriendEntity s) {
                    if (s == null || TextUtils.isEmpty(s.getId())) {
                        dismissLoading();
                        return;
                    }
                    EditPiFriendActivity.start(context, s, 3,
                            dataFrom, true, false);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            };
            ReportApi2.getFriend(entity.getId(), observer);
        } else {
            // Other modes set origin 3. Any mode but 102 posts a FriendRef, returns the friend
            // under key_data with result code 101 and closes the activity, while 102 opens
            // DecodeActivity for the friend's id.
            entity.setOrigin(3);
            if (dataFrom != 102) {
                EventBusHelper.post(new FriendRef(entity));
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_data", entity);
                data.putExtras(bundle);
                getActivity().setResult(101, data);
                getActivity().finish();
            } else {
                DecodeActivity.startWithFriend(context, entity.getId(), false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Next-page requests pass false as the first argument, unlike the refresh paths, and use
        // the current page value.
        presenter.loadCelebrities(false,page,keyword,categoryFilter,sortOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(KeyHolder holder) {
        // Integer.valueOf throws NumberFormatException for a non-numeric key; a valid page is
        // loaded as a refresh with a loading dialog.
        page = Integer.valueOf(holder.key);
        showLoading();
        presenter.loadCelebrities(true,page,keyword,categoryFilter,sortOrder);
    }

    @Override
    public void onRefresh() {
        presenter.loadCelebrities(true,page,keyword,categoryFilter,sortOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(UrlHolder holder) {
        // Same pattern for the category: the holder's url text is parsed as an integer and a
        // refresh is issued.
        categoryFilter = Integer.valueOf(holder.url);
        showLoading();
        presenter.loadCelebrities(true,page,keyword,categoryFilter,sortOrder);
    }

    private void appendTeamsToAdapter(int paramPage, List<Team> teams) {
        // Adds rows without clearing the adapter; on page 1 it also hides the master-code switch
        // bar.
        adapter.addAll(teams);
        if (paramPage == 1) {
            mMasterCodeSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaiMatch(MatchHistoryItemEntity model) {
        model.getRecord_info();

        // The whole match model is serialized to a JSON string with fastjson and passed along with
        // "relation" and 3.
        RelationMatchResult2Activity.start(context, JSON.toJSONString(model), "relation", 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(BodyHolder holder) {
        // The sort order comes from the holder's body text, parsed like the page and the category.
        sortOrder = Integer.valueOf(holder.body);
        showLoading();
        presenter.loadCelebrities(true,page,keyword,categoryFilter,sortOrder);
    }

    @Override
    public void onPageChanged(int pageSelected) {
        // The value received is a master code, turned into a row index before scrolling.
        pageSelected = findMasterCodePosition(pageSelected);
        smoothScrollToMaster(pageSelected);
    }
}
