/*
 * Shows the user's friend list grouped by master code, with a switcher that follows scrolling and
 * jumps to a group when tapped. FriendListPresenter loads friends on refresh and calls back
 * through MatchHistoryView: showMatchLoading fills the adapter through updateListByType,
 * showMatchError removes a deleted friend, and showMatchHistory opens a match result. fromType,
 * read from the arguments, decides what tapping a friend does: mode 102 loads a match, and other
 * modes hand the friend back to the calling activity. The fragment is registered on the event bus
 * from onViewCreated until onDestroy and reacts there to friend edits, profile changes and filter
 * keys.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.event.FriendHolder;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.KeyHolder;
import com.seldania.pi.app.event.SelfProfileChanged;
import com.seldania.pi.event.TeamList;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.callback2.PageCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.paifriend.Team;
import com.seldania.pi.presenter.FriendListPresenter;
import com.seldania.pi.view.MatchHistoryView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.EditPiFriendActivity;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.adapter.MemberMatchAdapter;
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

public class MatchPiFriendListFragment extends RxBaseFragment<MatchHistoryView, FriendListPresenter> implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, SwipeItemClickListener, PageCallback, MatchHistoryView {
    /**
     * Caller mode: 102 runs a match on tap, 107, 108 and 109 add checks before a friend is
     * accepted, and every mode other than 102 returns the friend. Replaced by the 'key_data_from'
     * argument in onViewCreated.
     */
    int fromType = 102;
    Context context;
    @Bind(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    MemberMatchAdapter teamAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Current filter key: '2' and '3' pick other list builds, and any other value picks the
     * reversed list. KeyHolder events change it.
     */
    String filterType = "1";
    @Bind(R.id.paiMasterCodeLayout)
    PaiMasterCodeSwitchLayout mMasterCodeSwitchLayout;

    /**
     * Paging does nothing here, including when the footer's retry calls it.
     */
    @Override
    public void onLoadMore() {
    }

    public static MatchPiFriendListFragment newInstance(int type) {
        MatchPiFriendListFragment fragment = new MatchPiFriendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_data_from", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears both the loading dialog and the pull-to-refresh spinner.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after binding and after fromType is read, because the adapter mode and the callbacks
     * below use fromType.
     */
    private void initRecyclerView() {
        mMasterCodeSwitchLayout.setListener(this);
        // In this adapter onSearch carries the token of a friend to delete: it shows the loading
        // dialog and asks the presenter to delete that friend.
        teamAdapter = new MemberMatchAdapter(getActivity(), getChildFragmentManager(), new FriendCallback() {
            @Override
            public void onSearch(String token) {
                showLoading();
                presenter.deleteFriend(token);
            }

            @Override
            public void onFriendSelected(FriendEntity entity, int pos) {
                // The user's own id only opens the profile editor at position 0; the same id
                // anywhere else, for example at pos 3, opens EditPiFriendActivity like any friend.
                SelfEntity selfEntity = UserSession.getInstance().getSelf();
                // The user's own entry at the top opens the profile editor.
                if (!TextUtils.equals(entity.getId(), selfEntity.getUid()) || pos != 0) {
                    EditPiFriendActivity.start(activity, entity, 2, fromType, false, false);
                } else {
                    EditProfileActivity.startWithFrom(context, fromType);
                }
            }
        });
        teamAdapter.setMode(fromType);
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        // Dividers 2 pixels wide and high in the background colour.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.colorBackground), 2, 2, -1));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setSwipeItemClickListener(this);
        LoadMoreView loadMoreView = new LoadMoreView(context);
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
        // Keep the master-code switcher in sync with the scrolled group.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At position 0 the switcher is refreshed; otherwise the team of the first visible
                // row selects its master code, and the self row is skipped.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition == 0) {
                    mMasterCodeSwitchLayout.refresh();
                    return;
                }
                Team team = teamAdapter.getTeam(firstVisibleItemPosition);
                if (team != null && team.viewType != Team.TYPE_SELF) {
                    mMasterCodeSwitchLayout.setMasterCodeSelectedPosition(team.masterCode);
                }
            }
        });
        mRecyclerView.setAdapter(teamAdapter);
    }

    /**
     * Returns the index of the group header row for mastercode, or 0 when no header matches, so an
     * unknown code scrolls to the top.
     */
    private int findMasterCodePosition(int mastercode) {
        List<Team> items = teamAdapter.getTeams();
        for (int i = 0; i < items.size(); i++) {
            Team team = items.get(i);
            if (team.viewType == Team.TYPE_GROUP && team.masterCode == mastercode) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Rebuilds the adapter rows from presenter data: '2' uses getTeamsForward, '3' uses
     * buildTeamList and shows the switcher with the group indexes, and any other key uses
     * getTeamsReversed. For example key '1' takes the reversed list with the switcher hidden.
     */
    private void updateListByType(String type) {
        if (type.equals("2")) {
            teamAdapter.setTeams(presenter.getTeamsForward(false), type);
            mMasterCodeSwitchLayout.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            teamAdapter.setTeams(presenter.buildTeamList(false), type);
            mMasterCodeSwitchLayout.setMasterCodeData(presenter.getGroupIndexes());
            mMasterCodeSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            teamAdapter.setTeams(presenter.getTeamsReversed(false), type);
            mMasterCodeSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected FriendListPresenter createPresenter() {
        return new FriendListPresenter(this);
    }

    @Override
    public void showMatchHistory(MatchHistoryItemEntity result) {
        result.getRecord_info();
        RelationMatchResult2Activity.start(context, JSON.toJSONString(result), "relation", 2);
    }

    /**
     * After friends load, posts the team list as TeamList with index 2, shows it under the current
     * filter, ends paging and hides the empty view.
     */
    @Override
    public void showMatchLoading() {
        EventBusHelper.post(new TeamList(2, presenter.getTeams()));
        updateListByType(filterType);
        mRecyclerView.loadMoreFinish(true, true);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.hide();
    }

    /**
     * Reacts to a deleted friend id. The master code is read before the row is removed, since the
     * id is no longer in the adapter afterwards. If the presenter has no friend left with that
     * code its group rows go too, and the group indexes are rebuilt for the switcher.
     */
    @Override
    public void showMatchError(String id) {
        int masterCode = teamAdapter.getMasterCodeById(id);
        teamAdapter.removeById(id);
        presenter.removeFriend(id, 3);
        EventBusHelper.post(new TeamList(2, presenter.getTeams()));
        if (!presenter.hasMasterCode(masterCode)) {
            teamAdapter.removeByMasterCode(masterCode);
        }
        presenter.buildTeamList(true);
        mMasterCodeSwitchLayout.setMasterCodeData(presenter.getGroupIndexes());
        ToastUtil.show(context, R.string.opt_delete_success);
    }

    @Override
    public void showMatchEmpty() {
        if (teamAdapter.getItemCount() <= 0) {
            mEmptyView.showNoData(R.drawable.no_pipartners, getString(R.string.no_mingpan_partners));
        } else {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.no_data_now));
        }
    }

    /**
     * Any message counts as a failed load: the spinners stop and updateEmptyState picks the view;
     * the text itself is not shown.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
        updateEmptyState();
    }

    /**
     * The no-network view is shown with the list left visible; with rows present, the footer shows
     * a network error with code 1 instead.
     */
    public void updateEmptyState() {
        if (teamAdapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            return;
        }
        mRecyclerView.loadMoreError(1, getString(R.string.network_error));
    }

    /**
     * Unregisters from the event bus, matching the registration in onViewCreated, before releasing
     * the presenter.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_member;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Group header rows are ignored. Modes 107 and 108 refuse a friend already selected for that
     * use, and mode 109 needs both time zone and birth time, sending the user to complete their
     * own profile or the friend's entry when either is empty. Otherwise, outside mode 102, the
     * friend is posted as FriendRef and returned to the activity with result code 101 under
     * 'key_data'; in mode 102 a match is loaded by origin id and id.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        Team item = teamAdapter.getTeam(position);
        if (item == null) {
            return;
        }
        if (item.viewType != Team.TYPE_GROUP) {
            FriendEntity member = item.entity;
            if (fromType == 107 && member.isLuckyColorStatusSelected()) {
                ToastUtil.showCenter(context, R.string.can_not_input_calculate);
            } else if (fromType == 108 && member.isRunningNoteStatusSelected()) {
                ToastUtil.showCenter(context, R.string.can_not_input_calculate);
            } else if (fromType != 109 || (!TextUtils.isEmpty(member.getTime_zone()) && !TextUtils.isEmpty(member.getBorn_time()))) {
                Intent intent;
                if (fromType != 102) {
                    EventBusHelper.post(new FriendRef(member));
                    intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_data", member);
                    intent.putExtras(bundle);
                    getActivity().setResult(101, intent);
                    getActivity().finish();
                } else {
                    showLoading();
                    presenter.loadMatchDetail(member.getOrigin_id(), member.getId());
                }
            } else if (member.getId().equals(UserSession.getInstance().getSelf().getUid())) {
                // Birth data is missing: let the user complete it first.
                EditProfileActivity.startWithFrom(context, fromType);
            } else {
                EditPiFriendActivity.start(context, member, 2, fromType, true, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FriendHolder event) {
    }

    /**
     * Only updates with index 2 apply: the presenter's copy is updated, a new TeamList is posted
     * and the row is inserted or replaced as a child of its master code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FriendIndex event) {
        if (event.getIndex() == 2 && event.getFriend() != null) {
            presenter.updateFriend(event.getFriend());
            EventBusHelper.post(new TeamList(2, presenter.getTeams()));
            teamAdapter.addOrReplace(new Team(Team.TYPE_CHILD, null, event.getFriend().getMaster_code(), event.getFriend()));
        }
    }

    /**
     * Loads friends with the flags true and false and index 2, the same index this fragment uses
     * in its TeamList events.
     */
    @Override
    public void onRefresh() {
        presenter.loadFriends(true, false, 2);
    }

    /**
     * Binding and reading fromType must come before initRecyclerView, which uses both; the first
     * refresh runs once everything is wired.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        fromType = getArguments().getInt("key_data_from");
        initRecyclerView();
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        onRefresh();
    }

    /**
     * Puts the presenter's current self friend into the self row; when the presenter has none, the
     * list is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(SelfProfileChanged event) {
        if (presenter.getSelfFriend() != null) {
            teamAdapter.addOrReplace(new Team(Team.TYPE_SELF, null, presenter.getSelfFriend().getMaster_code(), presenter.getSelfFriend()));
        }
    }

    /**
     * The switcher reports a master code as page, and the list scrolls to that group's header row.
     */
    @Override
    public void onPageChanged(int page) {
        smoothScrollTo(findMasterCodePosition(page));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(KeyHolder event) {
        filterType = event.key;
        updateListByType(filterType);
        smoothScrollTo(0);
    }

    /**
     * Animates the list to position with a NoSnapScroller started by the layout manager.
     */
    private void smoothScrollTo(int position) {
        RecyclerView.SmoothScroller scroller = new NoSnapScroller(context);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
