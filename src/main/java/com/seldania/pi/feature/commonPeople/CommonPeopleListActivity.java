/*
 * Shows and edits one of two common-people lists, chosen by commonType from the launching intent.
 * The user can long-press drag to reorder, tap a row to select it, add an entry from a friend
 * picker, and delete an entry after confirming. Adds and deletes go to the server through
 * LuckyColorApi and change the adapter only on success. They then post a FriendListResult (type 1)
 * or FriendPage event with the list and selected index, coded 3 for an add, 2 for a delete and 1
 * for an order sync. Every request subscription is collected and disposed in onDestroy.
 */
package com.seldania.pi.feature.commonPeople;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.LuckyColorApi;
import com.seldania.pi.event.FriendPage;
import com.seldania.pi.event.ShowRunningNoteGuideEvent;
import com.seldania.pi.event.FriendListResult;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

public class CommonPeopleListActivity extends BaseActivity implements ReportNavLayout.NavActionListener {

    @Bind(R.id.header_nav) ReportNavLayout mHeaderNav;
    @Bind(R.id.empty_view) EmptyLayout mEmptyView;
    @Bind(R.id.recycler) SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.recycler_container_layout) FrameLayout mRecyclerContainerLayout;

    Context context;
    /**
     * Read from the intent with a default of 1. A value of 1 selects FriendListResult events and
     * picker request code 107; any other value selects FriendPage events and request code 108.
     */
    int commonType = 1;
    CommonPeopleAdapter adapter;
    /**
     * Set by every drag callback, even one whose positions are equal; it decides whether leaving
     * the screen must sync the order first.
     */
    boolean orderChanged;

    @Override protected int getLayoutId() {
        return R.layout.activity_common_people_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the mHeaderNav calls below.
        ButterKnife.bind(this);
        context = this;
        applyImmersion(true);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        setupHeaderNav();
        mHeaderNav.setTitle(getString(R.string.title_common_people));
        mHeaderNav.setDarkTheme();
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#EAC97A"));
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            // The retry shows the spinner again and reloads; loadFriends' callbacks then replace
            // that state with the list, the no-data view or the no-net view.
            @Override public void onRetry() {
                mEmptyView.showLoading();
                CommonPeopleListActivity.this.onRefresh();
            }
        });
        // Defaults to 1 when the launcher passed no type.
        commonType = getIntent().getIntExtra("key_common_type", 1);
        mRecycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            // A tap marks that row selected and syncs the current order at once, which finishes
            // the screen whether the sync succeeds or fails.
            @Override public void onItemClick(View itemView, final int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                showLoading();
                syncOrder(adapter.getFriendIds());
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        (( SimpleItemAnimator ) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(activity, R.color.invite_record_divider),
                0, ScreenUtil.dip2px(context, 10), Color.WHITE));
        mRecycler.setLongPressDragEnabled(true);
        mRecycler.setOnItemMoveListener(new OnItemMoveListener() {
            @Override public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                orderChanged = true;
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Equal positions mean no move, so false is returned and the adapter is left
                // unchanged.
                if (fromPosition == toPosition) {
                    return false;
                }
                // Keeps the adapter list in step with the visual order, so getFriendIds later
                // reflects the drag. For example, moving index 0 to 2 in [A,B,C] gives [B,C,A].
                // selectedPosition is not adjusted.
                adapter.moveItem(fromPosition, toPosition);
                return true;
            }

            // Swipe-dismiss is not handled; the body is empty.
            @Override public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        // The adapter field is assigned within this call, before any click can reach the listener
        // that reads it.
        mRecycler.setAdapter(adapter = new CommonPeopleAdapter(new CommonPeopleAdapter.OnDeleteListener() {
            @Override public void onDelete(final int position, final FriendEntity entity) {
                // At least one entry must remain, so with one row left the delete is refused
                // before the dialog opens.
                if (adapter.getItemCount() <= 1) {
                    ToastUtil.showCenter(context, "至少保留1个常用人");
                    return;
                }
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("确认删除吗？");
                builder.setOpenText("删除");
                builder.setCancelText("取消");
                builder.setCallback(new SimpleCallback() {
                    @Override public void onStart() {
                        super.onStart();
                    }

                    // The delete request is sent from this onError callback of the dialog; onStart
                    // only calls the parent.
                    @Override public void onError() {
                        showLoading();
                        // position is the index looked up with indexOf when the delete button was
                        // tapped.
                        deleteFriend(position, entity);
                    }
                });
                builder.show(getSupportFragmentManager());
            }
        }));
        // The selected index comes from the launcher and defaults to 0; it is set before the first
        // load so that the first bind shows it.
        int position = getIntent().getIntExtra("key_click_position", 0);
        adapter.setSelectedPosition(position);
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default finish does not run and onBackClick
        // decides when the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Success and failure both end in finishAndNotify, so every call closes the screen; only
     * success posts the order event.
     */
    private void syncOrder(List<String> ids) {
        LuckyColorApi.sortCommonUseFriends(ids, commonType, new NObserver<String>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(String s) {
                if (adapter != null) {
                    // The event carries the adapter's live list and the current selected index,
                    // with code 1.
                    if (commonType == 1) {
                        EventBusHelper.post(new FriendListResult(1, adapter.getFriends(), adapter.getSelectedPosition()));
                    } else {
                        EventBusHelper.post(new FriendPage(1, adapter.getFriends(), adapter.getSelectedPosition()));
                    }
                }
                finishAndNotify();
            }

            @Override public void onError(Throwable e) {
                ToastUtil.showCenter(context, "数据同步失败");
                finishAndNotify();
            }
        });
    }

    /**
     * For type 2, ShowRunningNoteGuideEvent is posted only when more than one entry remains.
     */
    private void finishAndNotify() {
        // Type 1 never posts the guide event.
        if (commonType == 2) {
            if (adapter != null && adapter.getItemCount() > 1) {
                EventBusHelper.post(new ShowRunningNoteGuideEvent());
            }
        }
        finish();
    }

    @Override public void onBackClick() {
        // With no adapter yet, back is ignored and the screen stays open.
        if (adapter == null) {
            return;
        }
        // Without a drag the screen finishes at once; otherwise the order is synced and
        // finishAndNotify runs from the sync's callback.
        if (!orderChanged) {
            finishAndNotify();
            return;
        }
        showLoading();
        syncOrder(adapter.getFriendIds());
    }

    @OnClick(R.id.btn_add_people) public void onBtnClick(View btn) {
        if (btn.getId() == R.id.btn_add_people) {
            // The client allows 11 entries at most; with 11 rows the picker does not open.
            if (adapter.getItemCount() >= 11) {
                ToastUtil.showCenter(context, "最多可添加11人");
                return;
            }
            if (commonType == 1) {
                MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 107);
            } else {
                MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 108);
            }
        }
    }

    /**
     * Any result that carries data is processed, whatever its requestCode or resultCode; only the
     * friend stored under key_data is read.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        FriendEntity friend = data.getParcelableExtra("key_data");
        if (friend == null || TextUtils.isEmpty(friend.getId())) {
            return;
        }
        // An id already in the list is rejected before any request is sent.
        if (adapter.containsFriendId(friend.getId())) {
            ToastUtil.showCenter(context, "不能重复添加");
            return;
        }
        // The loading indicator is dismissed in both of addFriend's callbacks.
        showLoading();
        addFriend(friend);
    }

    private void setupHeaderNav() {
        mHeaderNav.setListener(this);
    }

    public void onRefresh() {
        loadFriends();
    }

    @Override public void onPiListClicked() {

    }

    public static void start(Context context, int commonType, int pos) {
        Intent intent = new Intent(context, CommonPeopleListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_common_type", commonType);
        bundle.putInt("key_click_position", pos);
        intent.putExtras(bundle);
        // The NEW_TASK flag lets callers start the screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void loadFriends() {
        LuckyColorApi.getCommonUseFriends(commonType, new NObserver<MyFriendEntity>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(MyFriendEntity myFriendBean) {
                // A non-empty list replaces the adapter content; a null response, a missing list
                // or an empty list shows the no-data state instead.
                if (myFriendBean != null && myFriendBean.list != null && myFriendBean.list.size() > 0) {
                    adapter.addAll(myFriendBean.list);
                    mEmptyView.hide();
                    mRecyclerContainerLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecyclerContainerLayout, View.VISIBLE);
                } else {
                    mEmptyView.showNoData(R.drawable.img_invite_friend_record_empty, getString(R.string.list_empty_no_data));
                    mRecyclerContainerLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRecyclerContainerLayout, View.GONE);
                }
            }

            @Override public void onError(Throwable e) {
                // A failed load shows the no-network state, whose retry listener calls onRefresh
                // again.
                mEmptyView.showNoNet();
                mRecyclerContainerLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mRecyclerContainerLayout, View.GONE);
            }
        });
    }

    private void addFriend(final FriendEntity entity) {
        LuckyColorApi.addCommonUseFriend(entity.getId(), commonType, new NObserver<String>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(String s) {
                // A null response counts as no change: the list stays as it was, but the loading
                // indicator is still dismissed.
                if (s != null && adapter != null) {
                    adapter.addFriend(entity);
                    mEmptyView.hide();
                    mRecyclerContainerLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecyclerContainerLayout, View.VISIBLE);
                    if (commonType == 1) {
                        // The event carries the live list and the unchanged selected index, with
                        // code 3.
                        EventBusHelper.post(new FriendListResult(3, adapter.getFriends(), adapter.getSelectedPosition()));
                    } else {
                        EventBusHelper.post(new FriendPage(3, adapter.getFriends(), adapter.getSelectedPosition()));
                    }
                    ToastUtil.showCenter(context, "添加成功");
                }
                dismissLoading();
            }

            @Override public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    private void deleteFriend(final int position, final FriendEntity entity) {
        LuckyColorApi.deleteCommonUseFriend(entity.getId(), commonType, new NObserver<String>() {
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override public void onNext(String s) {
                if (s != null && adapter != null) {
                    adapter.removeFriend(entity);
                    // The selection follows its entry, shifting down when an earlier row is
                    // deleted. If the deleted row was the selected one, it falls back to 0.
                    int newPosition = adapter.getSelectedPosition();
                    if (position == adapter.getSelectedPosition()) {
                        adapter.setSelectedPosition(0);
                        adapter.notifyDataSetChanged();
                        newPosition = 0;
                    } else if (position < newPosition) {
                        newPosition--;
                        adapter.setSelectedPosition(newPosition);
                        adapter.notifyDataSetChanged();
                    }
                    if (commonType == 1) {
                        // The event carries the selection after the adjustment, with code 2.
                        EventBusHelper.post(new FriendListResult(2, adapter.getFriends(), newPosition));
                    } else {
                        EventBusHelper.post(new FriendPage(2, adapter.getFriends(), newPosition));
                    }
                    ToastUtil.showCenter(context, "删除成功");
                    // Once the last entry is gone, the empty view is made visible again in its
                    // no-data state and the list container is hidden.
                    if (adapter.getFriends().size() <= 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mEmptyView, View.VISIBLE);
                        mEmptyView.showNoData(R.drawable.img_invite_friend_record_empty, getString(R.string.list_empty_no_data));
                        mRecyclerContainerLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mRecyclerContainerLayout, View.GONE);
                    }
                }
                dismissLoading();
            }

            @Override public void onError(Throwable e) {
                // A failed delete leaves the list and selection untouched and only dismisses the
                // loading indicator.
                dismissLoading();
            }
        });
    }
}
