/*
 * Shows the lucky-color page for one friend id, or for the user when the id is empty.
 * onViewCreated binds views, registers for events, reads the id, wires listeners and calls
 * onRefresh. onRefresh loads the calendar dates first when the header has none, and those then
 * chain into loadLuckyColorData for the header's current date. A data load fills the header, the
 * tag chooser and the adapter, and outside review it also fetches recommendation links. The tag
 * chooser's update request posts a LabelledCount event, which onReceiveMessage handles here and in
 * other subscribers. Every request subscription goes through addDisposable, and onDestroy releases
 * them.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.seldania.pi.R;
import com.seldania.pi.api.LuckyColorApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.LuckyColorDate;
import com.seldania.pi.data.model.LuckyColorItem;
import com.seldania.pi.data.model.LuckyColorMainEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.event.LabelledCount;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onRefresh is also called directly by the empty-view retry and at the end of onViewCreated, not
 * only through the refresh-listener interface.
 */
public class LuckyColorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.center_recycler_view)
    AutoHeightRecyclerView mCenterRecycler;
    @Bind(R.id.header_layout)
    LuckColorHeaderView mHeaderView;
    @Bind(R.id.more_recommend_layout)
    TarotMoreRecommendLayout mMoreRecommendLayout;
    @Bind(R.id.choose_tag_popup_window)
    LuckyColorTagChooseView mLuckyColorTagChooseView;
    @BindDimen(R.dimen.dp_44)
    int dp44;
    /**
     * Created in onViewCreated before the first onRefresh, so it exists by the time
     * loadLuckyColorData's onNext calls addAll.
     */
    LuckyColorAdapter adapter;
    /**
     * Holds the argument id, or "" when that id equals the user's own uid. It is passed to every
     * API call and compared against event labels.
     */
    String friendId;
    Context context;

    /**
     * A null or empty date list goes through onError and shows the no-net state. On success,
     * setCalendarNavData must run before getCurrentDate, because the date passed to
     * loadLuckyColorData comes from the navigation data just set.
     */
    private void loadCalendarDates() {
        LuckyColorApi.getLuckyColorDates(new NObserver<List<LuckyColorDate>>() {
            @Override
            public void onNext(List<LuckyColorDate> dates) {
                if (dates == null || dates.size() <= 0) {
                    onError(new Exception());
                    return;
                }
                mHeaderView.setCalendarNavData(dates);
                loadLuckyColorData(friendId, mHeaderView.getCurrentDate());

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onError(Throwable e) {
                mScrollView.setVisibility(View.GONE);
                mEmptyView.showNoNet();
                dismissLoading();
            }
        });
    }

    //推荐的测试
    private void loadRecommendations(final String currentTestKey) {
        // Removes every link whose id equals the key before showing the rest. After each remove, i
        // is stepped back so the element that shifted into slot i is still checked. Example: ids
        // [tdlc, a, tdlc] go through remove at 0, i back to 0 (a), i=1 (tdlc) removed, and end as
        // [a].
        ReportApi2.getReportLinks(currentTestKey, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onNext(List<ReportLinkEntity> obj1) {
                if(obj1!=null && obj1.size()>0){
                    //数据中可能会包含他本身的测试，所以，请把本身去除
                    for(int i=0;i<obj1.size();i++){
                        if(TextUtils.equals(obj1.get(i).getId(),currentTestKey)){
                            obj1.remove(i);
                            i--;
                        }
                    }
                    if(mMoreRecommendLayout !=null){
                        // The same fixed key is passed as the layout's label and as the request
                        // key.
                        mMoreRecommendLayout.setRecommendData("tdlc",TarotUtils.toTarotLabelDetails(obj1));
                        mMoreRecommendLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onSubscribe(Disposable obj) {
                addDisposable(obj);
            }
        });
    }

    /**
     * Stores the id under "key_friend_id", the key onViewCreated reads back. A fragment built
     * another way would have no arguments there.
     */
    public static LuckyColorFragment newInstance(String friendId) {
        LuckyColorFragment fragment = new LuckyColorFragment();
        Bundle args = new Bundle();
        args.putString("key_friend_id", friendId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Matches each addDisposable call in the request observers, and the unregister below
        // matches the register in onViewCreated.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lucky_color;
    }

    /**
     * Runs on the main thread. A null event, or an event with an empty label, is ignored. A label
     * equal to friendId applies its count as the tag type, and any other label resets both views
     * to 0. Example: with friendId "u1", event ("u1", 2) sets type 2 and ("u2", 3) sets type 0.
     * Because the self page uses an empty friendId, events never match it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LabelledCount entity) {
        if (entity != null && !TextUtils.isEmpty(entity.label)) {
            if (entity.label.equals(friendId)) {
                mHeaderView.setHomeTagType(entity.count);
                mLuckyColorTagChooseView.setTagTypeAndHide(entity.count);
            } else {
                mHeaderView.setHomeTagType(0);
                mLuckyColorTagChooseView.setTagTypeAndHide(0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before any field below is used, and registration comes before any
        // request can post or receive events.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        context = view.getContext();
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });

        // If the id equals the signed-in user's uid, it is blanked, so the self page and an
        // explicit empty id behave the same.
        friendId = getArguments().getString("key_friend_id");
        //如果是自己的话
        if (!TextUtils.isEmpty(friendId) && friendId.equals(UserSession.getInstance().getSelf().getUid()))
            friendId = "";

        // With both scroll directions refused, the recycler never scrolls itself and leaves
        // scrolling to the surrounding ScrollView.
        mCenterRecycler.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        RecyclerView.ItemAnimator itemAnimator = mCenterRecycler.getItemAnimator();
        // 去除闪烁
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        //header listener
        mHeaderView.setNavListener(new DateNavAdapter.NavListener() {
            @Override
            public void onDateSelected(LuckyColorDate date) {
                showLoading();
                // Shows loading first, because the data load dismisses it in onNext, onError or
                // onComplete.
                loadLuckyColorData(friendId, date.full_data);
            }

            @Override
            public void onHomeLabelClick() {
                int[] inWindowLocation = mHeaderView.getTagInWindowLocation();
                // The chooser is placed from the tag's window location together with the status
                // bar height taken from the activity.
                mLuckyColorTagChooseView.showAt(inWindowLocation, ImmersionBar.getStatusBarHeight(getActivity()));
            }
        });

        //头像的click即可
        mHeaderView.setQuickAvatarListener(new ProgressCallback() {
            @Override
            public void onProgress(String uid, int avatarResId) {

                // Loading is shown when the request subscribes and is dismissed on next, error or
                // complete. dismissLoading may therefore run twice for one request.
                PopViewUtil.jumpToPage(activity, uid, avatarResId, new NObserver<FriendEntity>() {
                    @Override
                    public void onNext(FriendEntity obj1) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable obj) {
                        showLoading();
                        addDisposable(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
            }
        });

        //打标签
        mLuckyColorTagChooseView.setTagListener(new LuckyColorTagChooseView.TagListener() {
            @Override
            public void onTagSelected(final int tagType) {

                showLoading();

                // Loading shown above is dismissed only in onError or onComplete. onNext updates
                // the views only for a non-null result.
                LuckyColorApi.updateCommonUseFriend(friendId, tagType, new NObserver<String>() {
                    @Override
                    public void onNext(String obj1) {

                        if (obj1 != null) {
                            // This post also reaches this fragment's own onReceiveMessage, where
                            // the label equals friendId, so the same tagType is applied again
                            // there.
                            EventBusHelper.post(new LabelledCount(friendId, tagType));
                            mHeaderView.setHomeTagType(tagType);
                            mLuckyColorTagChooseView.setTagTypeAndHide(tagType);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable obj) {
                        addDisposable(obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

            }
        });

        adapter = new LuckyColorAdapter();
        mCenterRecycler.setAdapter(adapter);

        // The first load runs only after the adapter and every listener are in place.
        mEmptyView.showLoading();
        onRefresh();
    }

    //刷新操作
    @Override
    public void onRefresh() {
        // When dates are already loaded, only the current date's data is refetched. Otherwise the
        // date fetch runs first and chains into the data load.
        if (!mHeaderView.isCalendarNavEmpty())
            loadLuckyColorData(friendId, mHeaderView.getCurrentDate());
        else
            loadCalendarDates();
    }


    /**
     * The friendId parameter shadows the field. Callers pass the field, so both hold the same
     * value.
     */
    private void loadLuckyColorData(String friendId, String date) {
        LuckyColorApi.getLuckyColorMain(friendId, date, new NObserver<LuckyColorMainEntity>() {
            @Override
            public void onNext(LuckyColorMainEntity obj1) {
                if (obj1 != null) {
                    mHeaderView.bindEntity(obj1, friendId);
                    mLuckyColorTagChooseView.setData(obj1);
                    // A null or empty recommendation list is replaced by an empty ArrayList, so
                    // addAll never receives null.
                    if(obj1.getRecommend()!=null && obj1.getRecommend().size()>0){
                        adapter.addAll(obj1.getRecommend());
                    } else {
                        adapter.addAll(new ArrayList<LuckyColorItem>());
                    }

                    mScrollView.setVisibility(View.VISIBLE);
                    mEmptyView.hide();
                } else {
                    mScrollView.setVisibility(View.GONE);
                    mEmptyView.showNoNet();
                }

                //推荐的测试数据
                if(!InReviewChecker.getInstance().checkInReview()){
                    loadRecommendations("tdlc");
                }

                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable obj) {
                addDisposable(obj);
            }

            @Override
            public void onError(Throwable e) {
                mScrollView.setVisibility(View.GONE);
                mEmptyView.showNoNet();
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }


}
