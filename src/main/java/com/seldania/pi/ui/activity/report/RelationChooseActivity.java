/*
 * Runs a screen with a header that holds a left and a right person and a list of past matches
 * below it. onCreate binds the views and builds the list and its header, then asks the presenter
 * for the famous list and the first history page. The presenter answers through the MatchListView
 * callbacks. The adapter's display mode, 1 or 2, records which history source the list shows, and
 * load-more, retry and change events read it to pick the presenter call. Header actions, EventBus
 * events and a share dialog flow all lead back into the same presenter.
 */
package com.seldania.pi.ui.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.core.event.SelfInfoChangedEvent;
import com.seldania.pi.event.FriendRef;
import com.seldania.pi.event.FriendIndex;
import com.seldania.pi.core.event.MatchRecordChangedEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.StepCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.MatchListView;
import com.seldania.pi.presenter.MatchHistoryPresenter;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.ui.activity.FamousSearchActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.activity.MatchHistoryActivity;
import com.seldania.pi.ui.adapter.RGLineTopAdapter;
import com.seldania.pi.ui.custom.GRLoadMoreView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.guide.NewbieGuide;
import com.seldania.pi.util.guide.core.Controller;
import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnHighlightDrewListener;
import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;
import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.pi.util.guide.model.HighLight;
import com.seldania.pi.util.guide.model.HighlightOptions;
import com.seldania.pi.widget.RelationChooseHeader;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelationChooseActivity extends RxBaseActivity<MatchListView, MatchHistoryPresenter> implements MatchListView, SwipeMenuRecyclerView.LoadMoreListener {
    /**
     * Set to this activity in onCreate before setupList runs, because setupList builds the
     * load-more footer with it and its listeners use it.
     */
    Context context;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.layout_header)
    RelativeLayout mHeaderLayout;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    /**
     * Created in setupList, so callbacks that can run outside it check it for null.
     */
    RelationChooseHeader header;

    /**
     * The list callbacks set its display mode, 1 or 2. The mode is read to choose which presenter
     * call reloads or extends the list.
     */
    RGLineTopAdapter adapter;

    /**
     * 分享框
     */
    CommonShareDialog shareDialog;
    /**
     * Rebuilt in showShareInfo each time the share dialog is prepared.
     */
    ShareEntity shareEntity;

    /**
     * NEW_TASK lets callers pass a Context that is not an Activity, which Android requires for
     * startActivity from such a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RelationChooseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setupList() {
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int headerHeight = ScreenUtil.dip2px(this, 54);
        // The top padding is the status bar plus 54 dp, so the first row starts below the header
        // bar. For example, a 48 px status bar plus 54 dp at density 2 (108 px) gives 156 px.
        mRecyclerView.setPadding(0, statusBarHeight + headerHeight, 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // header background fades in with the vertical scroll offset
                int scrollOffset = mRecyclerView.computeVerticalScrollOffset();
                // The offset is converted to dp and multiplied by 10. So 20 dp of scroll gives
                // alpha 200, and from about 26 dp the value of 260 is clamped to 255, fully
                // opaque.
                int alpha = 10 * ScreenUtil.px2dip(activity, scrollOffset);
                if (alpha > 255) alpha = 255;
                mHeaderLayout.getBackground().setAlpha(alpha);
            }
        });

        header = new RelationChooseHeader(this);
        header.setListener(new OnActionListener() {
            @Override
            public void onSearch(String code) {
                showLoading();
                presenter.loadMatchDetail(code);
            }

            @Override
            public void onSubmit(String uid) {
                // Comparing with the session user's uid chooses between decoding for oneself and
                // decoding for the chosen friend.
                if (TextUtils.equals(UserSession.getInstance().getSelf().getUid(), uid)) {
                    DecodeActivity.start(context);
                } else {
                    // 不是自己
                    DecodeActivity.startWithFriend(context, uid, false);
                }
            }

            @Override
            public void onClear() {
                FamousSearchActivity.startFromNav(context, -1);
            }
        });
        header.setBtnListener(new StepCallback() {
            @Override
            public void onStart() {
                String downloadQR = Preference.getInstance().getString(Preference.Item.PREF_DOWNLOAD_QR);
                // The share flow goes on only when a download QR value has been stored. Otherwise
                // the press does nothing and shows no loading indicator.
                if (TextUtils.isEmpty(downloadQR)) {
                    return;
                }
                showLoading();
                presenter.loadIdentity();
            }

            @Override
            public void onStep(int step) {
                showLoading();
                // Step 1001 reloads through loadMoreMatchHistory, the call used in display mode 2.
                // Any other step reloads through loadMatchHistoryList. Both pass true, like the
                // other reloads.
                if (step == 1001) {
                    presenter.loadMoreMatchHistory(true);
                } else {
                    presenter.loadMatchHistoryList(true);
                }
            }

            @Override
            public void onFinish(String uid, String nickname, int step) {
                // Starts the relation request for the chosen person with the header's step; see
                // requestRelation.
                requestRelation(uid, nickname, step);
            }
        });
        // The header needs RecyclerView layout params, full width and wrapped height, to sit as
        // the list's header row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        mRecyclerView.addHeaderView(header);

        GRLoadMoreView loadMoreView = new GRLoadMoreView(context);
        loadMoreView.setOnRetryListener(new GRLoadMoreView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Puts the footer back into its loading state before asking for the next page
                // again.
                loadMoreView.onLoading();
                onLoadMore();
            }
        });
        mRecyclerView.addFooterView(loadMoreView);
        // The same view serves as footer and load-more view. Load-more requests reach this
        // activity in onLoadMore.
        mRecyclerView.setLoadMoreView(loadMoreView);
        mRecyclerView.setLoadMoreListener(this);

        adapter = new RGLineTopAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
    }

    /**
     * display guide view
     */
    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
            @Override
            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                // Draws a white 3 dp ring around the highlighted view, with a radius of half its
                // width plus 10 px. A 100 px wide avatar gets a 60 px ring.
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(ScreenUtil.dip2px(context, 3));
                canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint);
            }
        }).build();

        // The guide highlights header's left avatar, so it can only run after setupList has
        // created header.
        NewbieGuide.with(this).setLabel("relation_choose").setShowCounts(1).alwaysShow(false).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
            }
        }).addGuidePage(GuidePage.newInstance().addHighLightWithOptions(header.getLeftAvatarView(), HighLight.Shape.CIRCLE, options).setEverywhereCancelable(true).setLayoutRes(R.layout.view_guide_simple, R.id.iv_jump).setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
            }
        }).setEverywhereCancelable(false)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any code below touches mTopView, mHeaderLayout or
        // mRecyclerView.
        ButterKnife.bind(this);
        context = this;
        setStatusBarHeight(mTopView);

        // Registered before the list exists, which is why the event handlers check header and
        // adapter for null.
        EventBusHelper.register(this);

        // The header bar starts fully transparent, and the scroll listener raises its alpha.
        mHeaderLayout.getBackground().setAlpha(0x00);

        setupList();

        // Both requests come after setupList because their callbacks write into the header and the
        // adapter.
        presenter.loadFamousList();
        presenter.loadMatchHistoryList(true);


        showGuide();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching handlers while the presenter is being
        // released.
        EventBusHelper.unregister(this);
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected MatchHistoryPresenter createPresenter() {
        return new MatchHistoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allmatch_list;
    }

    /*
     *  该处大部分来自 mvp 的回调
     */


    /**
     * show famous position
     */
    @Override
    public void showFamousMatches(List<FamousBaseInfo> data) {
        // The header only exists after setupList, so a result that arrives earlier is dropped.
        if (null != header) header.setData(data);
    }

    @Override
    public void showMessage(String msg) {
        // Any message ends the loading indicator, makes sure the list is visible and shows the
        // load-more error text with code 1.
        dismissLoading();
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        mRecyclerView.loadMoreError(1, getString(R.string.item_load_more_error));
    }

    @Override
    public void appendMatchList(ArrayList<MatchHistoryItemEntity> items) {
        if (null != adapter) {
            // header is non-null here because setupList creates it before adapter.
            header.showMatchRank();
            // Mode 1 makes onLoadMore and the change handlers call loadMatchHistoryList next, and
            // replaceItems drops the previous rows.
            adapter.setDisplayMode(1);
            adapter.replaceItems(items);
        }

    }

    @Override
    public void showMatchListRefreshed(ArrayList<MatchHistoryItemEntity> items) {
        if (null != adapter) {
            header.showFamousRank();
            // Mode 2 switches the follow-up calls to loadMoreMatchHistory, and the header shows
            // the famous ranking.
            adapter.setDisplayMode(2);
            adapter.replaceItems(items);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @OnClick(R.id.layout_back)
    public void onBack() {
        finish();
    }

    @Override
    public void onLoadMore() {
        if (null != adapter) {
            // Extends the list by passing false where the reloads pass true. Mode 2 goes to
            // loadMoreMatchHistory and any other mode to loadMatchHistoryList. The footer's retry
            // also comes here.
            if (adapter.getDisplayMode() == 2) {
                presenter.loadMoreMatchHistory(false);
            } else {
                presenter.loadMatchHistoryList(false);

            }
        }
    }

    @OnClick(R.id.tv_allmatchlist)
    public void toRecordList() {
        MatchHistoryActivity.start(this);
    }

    @Override
    public void showMatchDetail(MatchHistoryItemEntity item) {
        // The item travels to the result screen as a fastjson string. Here the last argument is 3,
        // while showMatchItem passes 1.
        RelationMatchResult2Activity.start(this, JSON.toJSONString(item), "relation", 3);
    }

    @Override
    public void showMatchList(ArrayList<MatchHistoryItemEntity> list) {
        if (null != adapter) {
            // Appends rather than replaces, and sets mode 2 so that further pages come from
            // loadMoreMatchHistory.
            adapter.setDisplayMode(2);
            adapter.addItems(list);
        }
    }

    @Override
    public void hideMatchLoading() {
        // The list is marked finished and shows the code 2 error text only when rows are already
        // present. An empty list is left as it is.
        if (adapter.getItemCount() > 0) {
            mRecyclerView.loadMoreFinish(true, false);
            mRecyclerView.loadMoreError(2, getString(R.string.items_loading_more_error));
        }
    }

    @Override
    public void showMatchListEmpty() {
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void showMatchItem(MatchHistoryItemEntity item) {
        // After the result screen opens, the list reloads from the source of its current mode.
        RelationMatchResult2Activity.start(this, JSON.toJSONString(item), "relation", 1);
        if (null != adapter) {
            if (adapter.getDisplayMode() == 2) {
                presenter.loadMoreMatchHistory(true);
            } else {
                presenter.loadMatchHistoryList(true);
            }
        }
    }


    /**
     * event bus msg
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(FriendIndex event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the header can be updated
        // directly.
        if (header != null) {
            header.updateFriendInfo(event.getFriend());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(MatchRecordChangedEvent event) {
        // A changed match record reloads the list from the source of the current mode, as
        // showMatchItem does.
        if (null != adapter) {
            if (adapter.getDisplayMode() == 2) {
                presenter.loadMoreMatchHistory(true);
            } else {
                presenter.loadMatchHistoryList(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SelfInfoChangedEvent event) {
        if (header != null) {
            // Rebuilds the header's own-person entry from the session user and marks it with
            // origin 1.
            SelfEntity self = UserSession.getInstance().getSelf();
            FriendEntity friendEntity = new FriendEntity();
            friendEntity.setAvatar(self.getAvatar());
            friendEntity.setId(self.getUid());
            friendEntity.setSex(self.getSex());
            friendEntity.setMaster_code(self.getMaster_code());
            friendEntity.setOrigin(1);
            header.updateFriendInfo(friendEntity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectResult(FriendRef event) {
        FriendEntity friend = event.getFriend();
        if (header != null) {
            // Choose type 1 puts the selected friend in the left slot, and any other value puts it
            // in the right slot.
            if (header.getChooseType() == 1) {
                header.setLeftFromFriend(friend);
            } else {
                header.setRightFriend(friend);
            }
        }
    }


    @Override
    public void showMatchListMore(ArrayList<MatchHistoryItemEntity> list) {
        if (null != adapter) {
            // Appends rather than replaces, and sets mode 1 so that further pages come from
            // loadMatchHistoryList.
            adapter.setDisplayMode(1);
            adapter.addItems(list);
        }
    }

    /**
     * 分享相关
     */

    private void requestRelation(String uid, String nickname, int step) {
        // The loading indicator comes up first. Then 4 is passed together with the header's step
        // to loadMatchHistory.
        showLoading();
        presenter.loadMatchHistory(uid, nickname, 4, step);
    }

    @Override
    public void showIdentity(MyIdentityEntity entity) {
        Bundle bundle = new Bundle();
        // Share type 9 and the identity entity reach the dialog as arguments. The dialog is shown
        // later in showShareInfo, which relies on shareDialog being set here.
        bundle.putInt("share_type", 9);
        bundle.putParcelable("identity_entity", entity);
        shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);
        presenter.loadShareInfo();
    }

    @Override
    public void showShareInfo(ShareInfoEntity info) {
        // A dialog that is already added is not shown a second time.
        if (shareDialog.isAdded()) {
            return;
        }

        shareEntity = new ShareEntity();
        shareEntity.setShareInfo(info);
        // The wb share type is text, and every other channel set here uses SHARE_TYPE_MULTI.
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_TEXT);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // The toast uses the application context, so it does not depend on this activity
                // still being shown.
                ToastUtil.show(App.getInstance(), R.string.share_success);
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
            }
        });
        // The loading indicator started in the header's onStart ends only once the dialog is
        // shown.
        shareDialog.show(getSupportFragmentManager(), "share");
        dismissLoading();
    }
}
