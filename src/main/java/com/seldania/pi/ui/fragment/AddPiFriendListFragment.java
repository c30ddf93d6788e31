/*
 * Shows the user's friends in a swipeable list with pull-to-refresh, paging and a master-code jump
 * bar. Tapping a friend either opens the decode screen or hands that friend back to the calling
 * activity. The dataFrom value stored by newInstance chooses the mode, and onViewCreated binds the
 * views, registers for EventBus and starts the first refresh. The presenter is built with this
 * fragment as its view and supplies the team lists. loadTeamsByType rebuilds the adapter rows from
 * those lists in the order selectedType names. EventBus events add or update friends and change
 * the order, and most presenter changes are followed by a TeamList post.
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
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.PageCallback;
import com.seldania.pi.event.FriendHolder;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.NoteHolder;
import com.seldania.pi.common.event.SelfInfoUpdated;
import com.seldania.pi.event.TeamList;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.presenter.FriendListPresenter;
import com.seldania.pi.view.MatchHistoryView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.adapter.MemberAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.custom.PaiMasterCodeSwitchLayout;
import com.seldania.pi.ui.widget.NoSnapScroller;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, the refresh and load-more listener, the row click listener and
 * the jump bar's page callback.
 */
public class AddPiFriendListFragment extends RxBaseFragment<MatchHistoryView, FriendListPresenter> implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener,
        PageCallback,MatchHistoryView {

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyView;
    @Bind(R.id.master_code_switch_layout)
    PaiMasterCodeSwitchLayout mMasterCodeSwitchLayout;
    MemberAdapter adapter;
    Context context;
    /**
     * Starts at 102 but onViewCreated overwrites it from the arguments. 102 opens DecodeActivity
     * on tap. Other modes return the picked friend, with extra checks in 107, 108 and 109. In 106
     * the self row is dropped.
     */
    int dataFrom = 102;
    LinearLayoutManager layoutManager;
    /**
     * A value of "2" selects getTeamsForward, "3" selects the grouped list with the jump bar, and
     * any other value selects getTeamsReversed; NoteHolder events change it.
     */
    String selectedType = "1";

    private void initViews() {
        // The jump bar reports its selection back through onPageChanged.
        mMasterCodeSwitchLayout.setListener(this);

        adapter = new MemberAdapter(getActivity(), getChildFragmentManager(), new FriendCallback() {
            @Override
            public void onSearch(String id) {
                // This callback deletes the friend with the given id behind the loading dialog;
                // showMatchError holds the matching local removal.
                showLoading();
                presenter.deleteFriend(id);
            }

            @Override
            public void onFriendSelected(FriendEntity entity, int sourceType) {
                SelfEntity selfEntity = UserSession.getInstance().getSelf();
                // Profile editing opens only for the user's own entry reached with sourceType 0;
                // every other case opens the friend editor in the current mode.
                if (TextUtils.equals(entity.getId(), selfEntity.getUid()) && (sourceType == 0)) {
                    EditProfileActivity.startWithFrom(context, dataFrom);
                } else {
                    EditPiFriendActivity.start(activity, entity, 1, dataFrom, false, false);
                }
            }
        });

        // initViews runs after dataFrom is read from the arguments, so the adapter gets the
        // caller's mode here.
        adapter.setMode(dataFrom);

        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.divider), 2, 2, -1));
        mRefreshLayout.setOnRefreshListener(this);// 下拉刷新。
        mRecyclerView.setSwipeItemClickListener(this);// Item的单击监听。

        // 设置加载更多的样式。
        final LoadMoreView loadMoreView = new LoadMoreView(context);
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                // A footer retry shows its loading state and asks for the next page by the same
                // path as a scroll-triggered load.
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);// 设置加载更多View。
        mRecyclerView.setLoadMoreListener(this);// 加载更多的监听。
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("", "" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the jump bar in step with the list. At the top it refreshes; otherwise the
                // first visible row's master code is selected, except for the self row or a
                // position with no team.
                int first_position = layoutManager.findFirstVisibleItemPosition();
                if (first_position == 0) {
                    mMasterCodeSwitchLayout.refresh();
                } else {
                    Team team = adapter.getTeam(first_position);
                    if (team != null && team.viewType != Team.TYPE_SELF) {
                        mMasterCodeSwitchLayout.setMasterCodeSelectedPosition(team.masterCode);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public static AddPiFriendListFragment newInstance(int dataFrom) {
        AddPiFriendListFragment fragment = new AddPiFriendListFragment();
        Bundle bundle = new Bundle();
        // Putting the mode in the arguments lets it outlive fragment recreation; onViewCreated
        // reads it back without a null check, so the fragment must be created here.
        bundle.putInt("key_data_from", dataFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadTeamsByType(String selectedType) {
        List<Team> teams = null;
        if (selectedType.equals("2")) {
            teams = presenter.getTeamsForward(true);
            // 去掉自己
            teams = removeSelfFromList(teams);
            adapter.setTeams(teams, selectedType);
            mMasterCodeSwitchLayout.setVisibility(View.GONE);
        } else if (selectedType.equals("3")) {
            // Mode 106 passes false and every other mode passes true.
            teams = presenter.buildTeamList(dataFrom == 106 ? false : true);
            adapter.setTeams(teams, selectedType);
            mMasterCodeSwitchLayout.setMasterCodeData(presenter.getGroupIndexes());
            mMasterCodeSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            teams = presenter.getTeamsReversed(true);
            // 去掉自己
            teams = removeSelfFromList(teams);
            adapter.setTeams(teams, selectedType);
            mMasterCodeSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        // Stops both the loading dialog and the pull-to-refresh spinner, since a load can start
        // from either.
        dismissLoading();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMatchLoading() {
        // Runs when friends are available: it broadcasts the current teams, rebuilds the rows,
        // ends the load-more state and brings the list back over the empty view.
        EventBusHelper.post(new TeamList(1, presenter.getTeams()));
        loadTeamsByType(selectedType);

        mRecyclerView.loadMoreFinish(true, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    @Override
    public void showMatchEmpty() {
        // With no rows, the full-screen empty view is shown. Otherwise only the footer reports
        // that there is no more data, and the loaded rows stay visible.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.icon_empty, getString(R.string.no_friend));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_more_data));
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every message is handled as a failed load: loading stops and updateEmptyState decides
        // how the failure is shown.
        hideLoading();
        updateEmptyState();
    }

    public void updateEmptyState() {
        // An empty adapter gets the no-network page and the list is hidden. If rows are already
        // shown, only the footer shows the network error, so a failed page does not clear the
        // list.
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);

        } else {
            mRecyclerView.loadMoreError(1, getString(R.string.net_error));
        }
    }

    @Override
    public void showMatchError(String id) {
        // Handles a finished delete. The master code is read while the row still exists. If the
        // presenter has no friend left under that code, the group row is removed too, and then the
        // group list and the jump bar are rebuilt.
        int masterCode = adapter.getMasterCodeById(id);
        adapter.removeById(id);
        presenter.removeFriend(id, 3);
        EventBusHelper.post(new TeamList(1, presenter.getTeams()));
        if (!presenter.hasMasterCode(masterCode)) {
            adapter.removeByMasterCode(masterCode);
        }
        presenter.buildTeamList(true);
        mMasterCodeSwitchLayout.setMasterCodeData(presenter.getGroupIndexes());
        ToastUtil.show(context, R.string.delete_success);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onViewCreated. The presenter is released before the base
        // class tears down.
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_grow_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        Team team = adapter.getTeam(position);
        // Taps on empty positions and on group header rows do nothing.
        if(team == null){
            return ;
        }
        if(team.viewType == Team.TYPE_GROUP){
            return;
        }
        FriendEntity test = team.entity;
        // In 107 and 108, a friend already marked for that choice cannot be picked again. In 109,
        // a friend with no time zone or birth time goes to the matching edit screen instead of
        // being picked.
        if (dataFrom == 107) {
            // 选择幸运颜色
            if (test.isLuckyColorStatusSelected()) {
                ToastUtil.showCenter(context, R.string.tip_already_selected);
                return;
            }
        } else if (dataFrom == 108) {
            // 选择宜居宜系
            if (test.isRunningNoteStatusSelected()) {
                ToastUtil.showCenter(context, R.string.tip_already_selected);
                return;
            }
        } else if (dataFrom == 109) {
            // 没有时区或出生时间时提示填写
            if (TextUtils.isEmpty(test.getTime_zone()) || TextUtils.isEmpty(test.getBorn_time())) {
                // 进入编辑页
                if (test.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                    EditProfileActivity.startWithFrom(context, dataFrom);
                } else {
                    EditPiFriendActivity.start(context, test, 1, dataFrom, true, false);
                }
                return;
            }
        }

        // isThird is true only when getOrigin() returns 2; it is passed on to DecodeActivity.
        boolean isThird = test.getOrigin() == 2 ? true : false;

        // Item点击，进入查看排盘页面。
        
        if (dataFrom != 102) {
            // Every mode except 102 acts as a picker. The friend is posted as a FriendRef and
            // returned under key_data with result code 101, and the host activity finishes. In 102
            // the decode screen opens, with a null id for the user's own entry.
            EventBusHelper.post(new FriendRef(test));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_data", test);
            intent.putExtras(bundle);
            getActivity().setResult(101, intent);
            getActivity().finish();
        }else {
            if (TextUtils.equals(test.getId(), UserSession.getInstance().getSelf().getUid())){
                DecodeActivity.startWithFriend(context, null, isThird);
            }else {
                DecodeActivity.startWithFriend(context, test.getId(), isThird);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Differs from onRefresh only in the first argument, false here and true there.
        presenter.loadFriends(false,true,1);
    }

    // 处理添加朋友请求
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FriendHolder holder) {
        if(holder.getFriend() == null){
            return;
        }

        // Adds the friend, broadcasts the teams and rebuilds the rows in the current order; the
        // index is looked up only after the rebuild, so it points at the new row.
        presenter.addFriend(holder.getFriend());
        EventBusHelper.post(new TeamList(1, presenter.getTeams()));
        loadTeamsByType(selectedType);

        int position = adapter.indexOfId(holder.getFriend().getId());

        smoothScrollToPosition(position);
    }

    @Override
    protected FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadFriends(true,true,1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: context and the bound views must exist before initViews, and dataFrom
        // must be read before it so the adapter and click handlers see the caller's mode.
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        dataFrom = getArguments().getInt("key_data_from");
        initViews();
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });


        // The first load runs as a pull-to-refresh would, with the empty view in its loading state
        // until a presenter callback replaces it.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    public void showMatchHistory(MatchHistoryItemEntity data) {
        // The result is serialized to JSON with fastjson and passed to the next screen as a
        // string.
        RelationMatchResult2Activity.start(context, JSON.toJSONString(data), "relation", 1);
    }

    private List<Team> removeSelfFromList(List<Team> teams) {
        // The first row is dropped only in mode 106, and only when it is the user's own entry. The
        // list is changed in place and returned, and null or empty lists pass through unchanged.
        if (dataFrom == 106 && teams != null && teams.size() > 0
                && teams.get(0).entity.getId().equals(UserSession.getInstance().getSelf().getUid())) {
            teams.remove(0);
        }
        return teams;
    }

    @Override
    public void onPageChanged(int positon) {
        // The jump bar's value is treated as a master code, not a list position.
        int first_position = findPositionByMasterCode(positon);
        smoothScrollToPosition(first_position);
    }

    /**
     * Returns the index of the first group header with that code, or 0 when none matches, so the
     * list scrolls to the top. For example, rows [self, group 3, child, group 5] with code 5 give
     * 3.
     */
    private int findPositionByMasterCode(int masterCode) {
        List<Team> teams = adapter.getTeams();
        for (int index = 0; index < teams.size(); index++) {
            Team team = teams.get(index);
            if (team.viewType == Team.TYPE_GROUP && team.masterCode == masterCode) {
                return index;
            }
        }
        return 0;
    }


    // 通知朋友信息更新了
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FriendIndex data) {
        // Only index 1 with a friend is handled. The presenter is updated, and the row is added or
        // replaced as a child under the friend's master code without a full rebuild.
        if (data.getIndex() == 1 && data.getFriend() != null) {
            presenter.updateFriend(data.getFriend());
            EventBusHelper.post(new TeamList(1, presenter.getTeams()));
            adapter.addOrReplace(new Team(Team.TYPE_CHILD, null, data.getFriend().getMaster_code(), data.getFriend()));
        }
    }

    // 自己信息更新了。
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(SelfInfoUpdated event) {
        // Nothing happens while the presenter has no self entry; otherwise the self row is
        // refreshed in place.
        if (presenter.getSelfFriend() == null) {
            return;
        }
        adapter.addOrReplace(new Team(Team.TYPE_SELF, null, presenter.getSelfFriend().getMaster_code(), presenter.getSelfFriend()));
    }

    private void smoothScrollToPosition(int position) {
        // Scrolls through the layout manager, so initViews must have created layoutManager before
        // any event or page change arrives.
        RecyclerView.SmoothScroller smoothScroller = new NoSnapScroller(context);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    // 收到选择评价标准的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(NoteHolder holder) {
        // The new value also governs later rebuilds after adds, and the list returns to the top
        // after the reorder.
        selectedType = holder.note;
        loadTeamsByType(selectedType);
        smoothScrollToPosition(0);
    }

}
