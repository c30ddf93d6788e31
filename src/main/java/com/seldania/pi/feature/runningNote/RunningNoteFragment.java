/*
 * Shows a paged list of notes for one friend, or for the signed-in user when no friend argument
 * was given. A header chooses the query type, the star filter and the title size, and the bottom
 * bar switches between normal mode and a multi-select delete mode. onViewCreated builds the
 * header, footer and adapter, then starts the first onRefresh. Every list request goes through
 * loadNotes, which shares queryType, offset and pageIndex with refresh, load-more, the header
 * callbacks and the EventBus handlers. Messages keyed by the friend id reload, patch or remove
 * items so that edits made elsewhere appear here. Request Disposables are collected with
 * addDisposable and disposed in onDestroy.
 */
package com.seldania.pi.feature.runningNote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.ChronicleApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.NameCount;
import com.seldania.pi.event.TitledItem;
import com.seldania.pi.event.SwitchHolder;
import com.seldania.pi.event.StringPair;
import com.seldania.pi.event.NoteItemHolder;
import com.seldania.pi.event.SourceHolder;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.note.NoteItemInfo;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.feature.runningNote.adapter.NoteItemAdapter;
import com.seldania.pi.feature.runningNote.dialog.RunningNoteDateChooseDialog;
import com.seldania.pi.feature.runningNote.view.NoteHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningNoteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener,
        SwipeMenuRecyclerView.LoadMoreListener {
    @Bind(R.id.emptyview)
    EmptyLayout mEmptyView;
    @Bind(R.id.swipe_refresh_note)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_menu_note)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.ll_bottom_select_note)
    LinearLayout mLlSelect;
    @Bind(R.id.ll_bottom_editable_note)
    LinearLayout mLlEditable;
    NoteItemAdapter adapter;
    NoteHeaderView headerView;
    FriendEntity friend;
    Context context;
    /**
     * Either 1 or 2. The year tab and onRefresh (when the header's selected type is 1) set 1; the
     * running-year tab, NameCount and any other header type set 2.
     */
    int queryType = 1;
    /**
     * Passed to getChronicleList as its parameter argument. It is zeroed by refresh and tab
     * switches and set to event.count by NameCount; load-more and star changes reuse the current
     * value.
     */
    int offset;
    /**
     * Next page to request. It is reset to 0 when loadNotes gets reset=true and incremented after
     * each non-empty page, so a value of 0 in a callback means the response belongs to the first
     * page.
     */
    int pageIndex = 0;
    /**
     * True while in multi-select delete mode; onItemClick ignores taps while it is set.
     */
    boolean editable;

    /**
     * The friend travels in the arguments under "key_friend"; onViewCreated reads it back and
     * falls back to the current user when it is null.
     */
    public static RunningNoteFragment newInstance(FriendEntity friendEntity) {
        RunningNoteFragment notesFragment = new RunningNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_friend", friendEntity);
        notesFragment.setArguments(bundle);
        return notesFragment;
    }

    /**
     * Sends the checked ids to the server. Only a non-empty response string removes them locally,
     * leaves edit mode and shows the success toast; otherwise the list is left as it was.
     */
    private void deleteNotes(final List<String> selections) {
        ChronicleApi.deleteChronicles(selections,
                new NObserver<String>() {
                    @Override
                    public void onNext(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            if (adapter != null) {
                                adapter.removeItems(selections);
                                setEditMode(false);
                                ToastUtil.showCenter(context, "删除成功");
                                // Checks for an empty list 500 ms later and re-checks the view
                                // fields, since they may no longer be set when the Runnable runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter.getItemCount() <= 0) {
                                            if (mEmptyView != null && mRecyclerView != null) {
                                                mEmptyView.showNoData(R.drawable.ic_nothing2, getString(R.string.no_running_notes));
                                                mEmptyView.setVisibility(View.VISIBLE);
                                                VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
                                            }
                                        }
                                    }
                                }, 500);

                            }
                        }
                        // dismissLoading is also called from onComplete and onError, so the
                        // loading indicator is cleared whichever terminal callback arrives.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets disposeSubscriptions in onDestroy cancel
                        // a request that is still running.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Fetches a count for the given id and shows it in the header; the headerView null check
     * guards a response that arrives late.
     */
    private void loadYearNum(String name) {
        ChronicleApi.getFleetingTime(name, new NObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if (headerView != null) {
                    headerView.setRunningYearNum(integer);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Add opens a date picker, edit and cancel toggle multi-select mode, and delete confirms and
     * removes the checked notes.
     */
    @OnClick({R.id.iv_new_add_note, R.id.tv_edit_note, R.id.tv_cancel_note, R.id.tv_del_note})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_new_add_note:
                RunningNoteDateChooseDialog dlg = RunningNoteDateChooseDialog.newInstance();
                dlg.setListener(new RunningNoteDateChooseDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // The chosen date and the friend's id open the edit screen; friend has
                        // been set by the time any button can be clicked, because onViewCreated
                        // assigns it.
                        RunningNoteEditActivity.start(context, friend.getId(), date);
                    }
                });
                dlg.show(getChildFragmentManager(), "note_date_dlg");
                break;
            case R.id.tv_edit_note:
                setEditMode(true);
                break;
            case R.id.tv_cancel_note:
                setEditMode(false);
                break;
            case R.id.tv_del_note:
                // An empty list shows a toast. Otherwise, when getCheckedIds returns null or an
                // empty list, a toast is shown and the method returns without opening a dialog.
                if (adapter.getItemCount() <= 0) {
                    ToastUtil.showCenter(context, "没有可删除的选项");

                } else {
                    final List<String> selections = adapter.getCheckedIds();
                    if (null == selections || selections.size() <= 0) {
                        ToastUtil.showCenter(context, "至少选择一个");
                        return;
                    }
                    AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                    builder.setMessage("确认删除吗？");
                    builder.setOpenText("删除");
                    builder.setCancelText("取消");
                    // The confirmation dialog starts deletion from its onError hook, after showing
                    // the loading indicator; selections is final so the callback can capture it.
                    builder.setCallback(new SimpleCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onError() {
                            showLoading();
                            deleteNotes(selections);
                        }
                    });
                    builder.show(getChildFragmentManager());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed and the EventBus subscription is removed before the base
        // class tears down.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Checks run in order: fast double tap, missing adapter, then edit mode. Any of them
        // cancels opening the detail screen.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (editable) {
            return;
        }
        if (adapter.getItems() != null) {
            // position indexes getItems() directly and is passed unchanged to get.
            NoteItemInfo item = adapter.getItems().get(position);
            RunningNoteDetailActivity.launch(context, friend.getId(), item.date, item.id);
        }
    }

    @Override
    public void onLoadMore() {
        // reset is false, so pageIndex carries on from the last loaded page with the current
        // queryType, offset and star filter.
        loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), false);
    }

    /**
     * A SourceHolder whose source equals the friend id reloads the first page. offset and
     * queryType are kept as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SourceHolder event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.source)) {
                if (null != friend) {
                    if (!TextUtils.isEmpty(friend.getId())) {
                        if (event.source.equals(friend.getId())) {
                            loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: header type 2 gives queryType 2 and offset 0. The year count and page 0 are then
     * requested, and loadNotes resets pageIndex to 0.
     */
    @Override
    public void onRefresh() {
        if (headerView.getSelectedType() == 1) {
            queryType = 1;
        } else {
            queryType = 2;
        }
        offset = 0;

        loadYearNum(friend.getId());
        loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusHelper.register(this);
        // Binding must come before any use of the @Bind fields below, such as mEmptyView.
        ButterKnife.bind(this, view);
        context = view.getContext();

        // A retry from the empty view shows its loading state and repeats the full refresh.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });

        friend = getArguments().getParcelable("key_friend");

        // The header callbacks share the fragment's query fields. Tab clicks reset offset and
        // reload from page 0, and a star change keeps queryType and offset.
        headerView = new NoteHeaderView(getContext());
        headerView.setCallbacks(new NoteHeaderView.OnHeaderActionListener() {
            @Override
            public void onRunningYearClick() {
                offset = 0;
                queryType = 2;
                showLoading();
                loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), true);
            }

            @Override
            public void onYearClick() {
                offset = 0;
                queryType = 1;
                showLoading();
                loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), true);
            }

            @Override
            public void onBigTextClick() {
                adapter.setBigTitleMode(true);
            }

            @Override
            public void onSmallTextClick() {
                adapter.setBigTitleMode(false);
            }

            @Override
            public void onStarChanged(boolean isStarred) {
                showLoading();
                loadNotes(friend.getId(), queryType, offset, isStarred, true);
            }
        }, new ProgressCallback() {

            @Override
            public void onProgress(String id, int codeSwitch) {
                // activity is inherited from BaseFragment. Loading is shown when the request
                // subscribes and dismissed on any terminal callback.
                PopViewUtil.jumpToPage(activity, id, codeSwitch, new NObserver<FriendEntity>() {
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(FriendEntity friendEntity) {
                        dismissLoading();

                    }
                });
            }
        });
        // RecyclerView.LayoutParams are used because the header is added as an item view of the
        // recycler view.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no friend argument, a FriendEntity is built from the signed-in user's session data,
        // so friend.getId() is set from here on.
        if (null == friend) {
            friend = new FriendEntity();
            friend.setId(UserSession.getInstance().getSelf().getUid());
            friend.setSex(UserSession.getInstance().getSelf().getSex());
            friend.setAvatar(UserSession.getInstance().getSelf().getAvatar());
            friend.setName(UserSession.getInstance().getNickname());
            friend.setMaster_code(UserSession.getInstance().getSelf().getMaster_code());
            friend.setBirthday(UserSession.getInstance().getSelf().getBirthday());
        }
        // Runs after the fallback so the header always receives a non-null friend.
        headerView.setUserData(friend);
        mRecyclerView.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        final LoadMoreView loadMoreView = new LoadMoreView(getContext());
        // A footer retry puts the footer back into its loading state and repeats the load-more
        // request.
        loadMoreView.setOnRetryListener(new LoadMoreView.RetryListener() {
            @Override
            public void onRetry() {
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        // The view is both added as a footer and registered as the load-more view, so
        // loadMoreFinish and loadMoreError in loadNotes update it.
        mRecyclerView.addFooterView(loadMoreView);
        mRecyclerView.setLoadMoreView(loadMoreView);

        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setSwipeItemClickListener(this);

        adapter = new NoteItemAdapter();
        mRecyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty view shows a loading state until the first onRefresh response hides it or
        // replaces it.
        mEmptyView.showLoading();
        onRefresh();
    }

    /**
     * The EventBus message carries the inverse flag: entering edit mode posts false. The two
     * bottom bars swap visibility, and each VdsAgent call mirrors a setVisibility call just before
     * it.
     */
    private void setEditMode(boolean isEditMode) {
        editable = isEditMode;
        EventBusHelper.post(new SwitchHolder(!isEditMode));
        headerView.setEditable(editable);
        mLlSelect.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLlSelect, isEditMode ? View.GONE : View.VISIBLE);
        mLlEditable.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(mLlEditable, isEditMode ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.setCheckMode(isEditMode);
        }
    }

    /**
     * Runs only when event.title equals the friend id and event.content is non-empty.
     * event.content is passed to updateNote together with the item's title, content and date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NoteItemHolder event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.title)) {
                if (null != friend) {
                    if (!TextUtils.isEmpty(friend.getId())) {
                        if (event.title.equals(friend.getId())) {
                            if (!TextUtils.isEmpty(event.content)) {
                                if (adapter != null) {
                                    adapter.updateNote(event.content, event.item.title, event.item.content, event.item.date);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires non-empty title and subtitle and a non-empty friend id, without comparing title to
     * that id. It then passes subtitle and index to updateStar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TitledItem event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.title)) {
                if (!TextUtils.isEmpty(friend.getId())) {
                    if (!TextUtils.isEmpty(event.subtitle)) {
                        if (adapter != null) {
                            adapter.updateStar(event.subtitle, event.index);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_running_notes;
    }

    /**
     * With reset=true, pageIndex goes to 0 before the request, so every callback below treats the
     * response as the first page.
     */
    private void loadNotes(String name, int type, int parameter, boolean starred, final boolean reset) {
        if (reset) {
            pageIndex = 0;
        }
        ChronicleApi.getChronicleList(name, type, parameter, starred, pageIndex, new NObserver<KLList<NoteItemInfo>>() {
            @Override
            public void onNext(KLList<NoteItemInfo> data) {
                dismissLoading();
                mRefreshLayout.setRefreshing(false);
                // A null or empty first page shows the no-notes state and clears the adapter. An
                // empty later page ends load-more with no more data and code 2.
                if (data == null || data.getList() == null || data.getList().size() <= 0) {
                    if (pageIndex == 0) {
                        mEmptyView.showNoData(R.drawable.ic_nothing2, getString(R.string.no_running_notes));
                        adapter.clearItems();
                    } else {
                        mRecyclerView.loadMoreFinish(true, false);
                        mRecyclerView.loadMoreError(2, getString(R.string.no_more_data_pull_to_refresh));
                    }
                } else {
                    // On a reset load the header tab is re-selected to match queryType, so a tab
                    // change made through code or EventBus is reflected in the header.
                    if (reset) {
                        if (queryType == 1) {
                            headerView.selectYearType();
                        } else {
                            headerView.selectRunningYearType();
                        }
                    }
                    // Page 0 goes through addAll and later pages through appendItems. pageIndex is
                    // only advanced when the page had items.
                    if (pageIndex == 0) {
                        adapter.addAll(data.getList());
                    } else {
                        adapter.appendItems(data.getList());
                    }
                    pageIndex++;
                    // a page with fewer than 10 items is treated as the last one
                    boolean hasMore = !(data.getList().size() < 10);
                    // Example: a first page of 10 items moves pageIndex from 0 to 1 with hasMore
                    // true; a next page of 7 is appended, pageIndex becomes 2 and hasMore is
                    // false.
                    mRecyclerView.loadMoreFinish(false, hasMore);
                    mEmptyView.hide();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
                }
            }

            @Override
            public void onComplete() {
                if (headerView != null) {
                    // Syncs the header's star toggle with the filter value that this request
                    // actually used.
                    headerView.setStarSelected(starred);
                }
                dismissLoading();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // A failed first page shows the no-network state and clears the list. A failed
                // later page keeps the list and reports error code 1 on the footer, with its
                // retry.
                if (pageIndex == 0) {
                    mEmptyView.showNoNet();
                    adapter.clearItems();
                } else {
                    mRecyclerView.loadMoreFinish(true, true);
                    mRecyclerView.loadMoreError(1, getString(R.string.no_net));
                }
                dismissLoading();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * event.first must equal the friend id; event.second is passed to removeNote. If that empties
     * the list, the no-notes state is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(StringPair event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.first)) {
                if (null != friend) {
                    if (!TextUtils.isEmpty(friend.getId())) {
                        if (event.first.equals(friend.getId())) {
                            if (!TextUtils.isEmpty(event.second)) {
                                if (adapter != null) {
                                    adapter.removeNote(event.second);
                                    if (adapter.getItemCount() <= 0) {
                                        mEmptyView.showNoData(R.drawable.ic_nothing2, getString(R.string.no_running_notes));
                                        mEmptyView.setVisibility(View.VISIBLE);
                                        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameCount event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.name)) {
                if (null != friend) {
                    if (!TextUtils.isEmpty(friend.getId())) {
                        if (event.name.equals(friend.getId())) {
                            // The event's count becomes the offset, with queryType 2, and the
                            // first page is reloaded under the current star filter.
                            offset = event.count;
                            queryType = 2;
                            showLoading();
                            loadNotes(friend.getId(), queryType, offset, headerView.isStarSelected(), true);
                        }
                    }
                }
            }
        }
    }
}
