/*
 * Shows and edits the list of common-use friends for one type, held in commonType, which defaults
 * to 1 and is read from the launching Intent. onCreate binds the views, sets up the swipe-menu
 * RecyclerView with long-press drag reordering, creates the adapter with delete and lucky-color
 * callbacks, and loads the list through LuckyColorApi. Adding (picker plus onActivityResult),
 * removing and lucky-color changes each call the API, update the adapter and post an EventBus
 * event whose class depends on commonType. Back syncs the order only after a drag, an item tap
 * always syncs, and every sync ends by finishing. Each subscription goes through addDisposable so
 * that onDestroy can dispose it.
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

import com.seldania.pi.R;
import com.seldania.pi.api.LuckyColorApi;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MyFriendEntity;
import com.seldania.pi.event.FriendPage;
import com.seldania.pi.event.LabelledCount;
import com.seldania.pi.event.FriendListResult;
import com.seldania.pi.event.ShowRunningNoteGuideEvent;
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

public class ColorCommonPeopleListActivity extends BaseActivity implements ReportNavLayout.NavActionListener {
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;
    @Bind(R.id.recycler_container_layout)
    FrameLayout mRecyclerContainerLayout;

    /**
     * Created in onCreate before the first load, so it exists for every later callback.
     */
    ColorCommonPeopleAdapter adapter;
    /**
     * Set by any drag move and never cleared; onBackClick uses it to decide whether the order must
     * be sent before finishing.
     */
    boolean sortChanged;
    Context context;
    /**
     * Selects the picker request code, the event class (FriendListResult for 1, FriendPage
     * otherwise) and whether ShowRunningNoteGuideEvent may be posted (only for 2).
     */
    int commonType = 1;
    /**
     * Row index of the selection, first taken from key_click_position (default 0), reapplied after
     * each load and updated on tap and removal.
     */
    int clickPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_color_common_people_list;
    }

    /**
     * Sends the ids in current adapter order. On success it posts an event with code 1 carrying
     * the friends and the selected index, then finishes. On failure it shows a toast and still
     * finishes, so the activity closes either way.
     */
    private void syncCommonPeople(List<String> ids) {
        LuckyColorApi.sortCommonUseFriends(ids, commonType, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                if (adapter != null) {
                    if (commonType == 1) {
                        EventBusHelper.post(new FriendListResult(1, adapter.getFriends(), adapter.findSelectedIndex()));
                    } else {
                        EventBusHelper.post(new FriendPage(1, adapter.getFriends(), adapter.findSelectedIndex()));
                    }
                }
                finishAndNotify();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenter(context, "数据同步失败");
                finishAndNotify();
            }
        });
    }

    /**
     * ShowRunningNoteGuideEvent is posted only for type 2 with at least two entries: 2 entries post it, 1 does
     * not. finish always follows.
     */
    private void finishAndNotify() {
        if (commonType == 2 && adapter != null && adapter.getItemCount() > 1) {
            EventBusHelper.post(new ShowRunningNoteGuideEvent());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent nothing happens; requestCode and resultCode are not checked, so
        // results for 107 and 108 are handled alike.
        if (data == null) return;
        FriendEntity friend = data.getParcelableExtra("key_data");
        if (friend == null || TextUtils.isEmpty(friend.getId())) {
            return;
        }
        // Duplicate ids are rejected locally with a toast before any request is made.
        if (adapter.containsFriend(friend.getId())) {
            ToastUtil.showCenter(context, "不能重复添加");
            return;
        }
        // The loading shown here is dismissed in both addFriend outcomes.
        showLoading();
        addFriend(friend);
    }

    private void initHeaderNav() {
        mHeaderNav.setListener(this);
    }

    @Override
    public void onBackClick() {
        // Back does nothing until onCreate has created the adapter.
        if (adapter == null) return;
        // Without a drag the order is unchanged, so it finishes with no request; after any drag
        // syncCommonPeople sends the order and then finishes.
        if (!sortChanged) {
            finishAndNotify();
            return;
        }
        showLoading();
        syncCommonPeople(adapter.getFriendIds());
    }

    @Override
    public void onPiListClicked() {
    }

    @OnClick({R.id.btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The check uses the current count: with 10 entries the picker opens, with 11 a
                // toast is shown and nothing else happens.
                if (adapter.getItemCount() >= 11) {
                    ToastUtil.showCenter(context, "最多可添加11人");
                    return;
                }
                // Request code 107 is used for type 1 and 108 otherwise.
                if (commonType == 1) {
                    MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 107);
                } else {
                    MyPaiFriendActivity.startForResult(new WeakReference<Activity>(this), 108);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since the m* view fields are null until ButterKnife fills them.
        ButterKnife.bind(this);
        this.context = this;
        applyImmersion(true);
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        initHeaderNav();
        mHeaderNav.setTitle(getString(R.string.app_color_common_people));
        mHeaderNav.setDarkTheme();
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#EAC97A"));
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        // Read before loadFriends and any API call, all of which pass commonType.
        commonType = getIntent().getIntExtra("key_common_type", 1);
        // recycler view
        mRecycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                // A tap marks the row as selected, redraws, then syncs the whole order, and that
                // sync finishes the activity.
                clickPosition = position;
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                showLoading();
                syncCommonPeople(adapter.getFriendIds());
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecycler.getItemAnimator();
        // With change animations off, notifyDataSetChanged redraws rows in place instead of
        // cross-fading them.
        animator.setSupportsChangeAnimations(false);
        mRecycler.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(activity, R.color.app_light_gray),
                0, ScreenUtil.dip2px(context, 10f), Color.WHITE));
        mRecycler.setLongPressDragEnabled(true);
        mRecycler.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // The flag is set before the equality check, so even a move onto the same position
                // counts as a reorder for onBackClick.
                sortChanged = true;
                int src = srcHolder.getAdapterPosition();
                int target = targetHolder.getAdapterPosition();
                // Returning false for equal positions reports that no move happened; otherwise the
                // adapter moves the item and true confirms it.
                if (src == target) return false;
                adapter.moveItem(src, target);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        adapter = new ColorCommonPeopleAdapter(new ColorCommonPeopleAdapter.SelectionListener() {
            @Override
            public void onItemDeleted(final int position, final FriendEntity friend) {
                // With one entry left, deletion is refused with a toast; with 2 or more the
                // confirm dialog opens.
                if (adapter.getItemCount() <= 1) {
                    ToastUtil.showCenter(context, "至少保留1个常用人");
                    return;
                }
                String msg = "确认删除吗？";
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage(msg);
                builder.setOpenText("删除");
                builder.setCancelText("取消");
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError() {
                        // The removal runs from this callback's onError; onStart only calls the
                        // superclass.
                        showLoading();
                        removeFriend(position, friend);
                    }
                });
                builder.show(getSupportFragmentManager());
            }

            @Override
            public void onLuckyColorSelected(final String userId, final int titleType, final int position) {
                // Loading stays on after success because syncCommonPeople follows and finishes the
                // activity; only a null response, a missing adapter or an error dismisses it here.
                showLoading();
                LuckyColorApi.updateCommonUseFriend(userId, titleType, new NObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (s == null || adapter == null) {
                            dismissLoading();
                            return;
                        }
                        // Updates the local entry, posts LabelledCount with the user and type,
                        // reselects the row, then syncs the order, which finishes the activity.
                        adapter.updateLuckyColorType(userId, titleType);
                        EventBusHelper.post(new LabelledCount(userId, titleType));
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                        syncCommonPeople(adapter.getFriendIds());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
        mRecycler.setAdapter(adapter);
        // The launcher's selection is applied now and again in loadFriends once data arrives.
        clickPosition = getIntent().getIntExtra("key_click_position", 0);
        adapter.setSelectedPosition(clickPosition);
        // The empty view shows loading until the first result hides it or replaces it with the
        // no-data or no-network state.
        mEmptyView.showLoading();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Disposing every subscription added through addDisposable stops pending API callbacks
        // from reaching views after the activity is destroyed.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through onBackClick. Returning false without calling super skips the
            // default back handling, so the activity closes only through finishAndNotify.
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onRefresh() {
        loadFriends();
    }

    public void loadFriends() {
        LuckyColorApi.getCommonUseFriends(commonType, new NObserver<MyFriendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MyFriendEntity myFriendEntity) {
                // A null entity, a null list and an empty list all take the no-data branch; only a
                // non-empty list fills the adapter and reapplies clickPosition.
                if (myFriendEntity != null && myFriendEntity.list != null && myFriendEntity.list.size() > 0) {
                    adapter.addAll(myFriendEntity.list);
                    adapter.setSelectedPosition(clickPosition);
                    mEmptyView.hide();
                    mRecyclerContainerLayout.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.showNoData(R.drawable.no_pi_icon, getString(R.string.app_empty_no_one));
                    mRecyclerContainerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the no-network state; the retry listener set in onCreate shows
                // loading and calls onRefresh again.
                mEmptyView.showNoNet();
                mRecyclerContainerLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stores the type and the initial selection under the keys onCreate reads;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     */
    public static void start(Context context, final int commonType , int clickPosition) {
        Intent starter = new Intent(context, ColorCommonPeopleListActivity.class);
        Bundle b = new Bundle();
        b.putInt("key_common_type", commonType);
        b.putInt("key_click_position", clickPosition);
        starter.putExtras(b);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    private void addFriend(final FriendEntity friend) {
        LuckyColorApi.addCommonUseFriend(friend.getId(), commonType, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // A null response changes nothing, and loading is dismissed below in both cases.
                // On success the event carries code 3.
                if (s != null && adapter != null) {
                    adapter.addFriend(friend);
                    mEmptyView.hide();
                    mRecyclerContainerLayout.setVisibility(View.VISIBLE);
                    if (commonType == 1) {
                        EventBusHelper.post(new FriendListResult(3, adapter.getFriends(), adapter.findSelectedIndex()));
                    } else {
                        EventBusHelper.post(new FriendPage(3, adapter.getFriends(), adapter.findSelectedIndex()));
                    }
                    ToastUtil.showCenter(context, "添加成功");
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    private void removeFriend(final int position, final FriendEntity friend) {
        LuckyColorApi.deleteCommonUseFriend(friend.getId(), commonType, new NObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                if (s != null && adapter != null) {
                    // Both indices are read before removeFriend, which changes positions. For
                    // example, deleting position 2 while 2 is selected resets the selection to 0,
                    // whereas deleting 0 with 2 selected sets clickPosition to whatever
                    // findSelectedIndex reports after the removal.
                    int selectedIndex = adapter.findSelectedIndex();
                    int luckyColorIndex = adapter.findLuckyColorIndex();
                    adapter.removeFriend(friend);
                    // Removing the selected or lucky-color entry moves the selection to the first one
                    if (position == selectedIndex || position == luckyColorIndex) {
                        clickPosition = 0;
                        adapter.setSelectedPosition(0);
                        if (adapter.getFriends() != null && adapter.getFriends().size() > 0) {
                            // The new first entry gets lucky color type 1 locally, and
                            // LabelledCount announces it.
                            adapter.getFriends().get(clickPosition).setLucky_color_title_type(1);
                            String id = adapter.getFriends().get(clickPosition).getId();
                            EventBusHelper.post(new LabelledCount(id,1));
                        }
                    } else {
                        clickPosition = adapter.findSelectedIndex();
                    }
                    // The list is requested again from the server, while the event below is built
                    // from the adapter's contents at this moment, with code 2.
                    loadFriends();
                    if (commonType == 1) {
                        EventBusHelper.post(new FriendListResult(2, adapter.getFriends(), clickPosition));
                    } else {
                        EventBusHelper.post(new FriendPage(2, adapter.getFriends(), clickPosition));
                    }
                    ToastUtil.showCenter(context, "删除成功");
                    // If the removal leaves the list empty, the no-data state is shown and the
                    // recycler container is hidden.
                    if (adapter.getFriends().size() <= 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyView.showNoData(R.drawable.no_pi_icon,getString(R.string.app_empty_no_one));
                        mRecyclerContainerLayout.setVisibility(View.GONE);
                    }
                }
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }
}
