/*
 * Points store screen. A JiFenHeader, holding the tabs, the flash-exchange area and the visibility
 * switches, sits above one recycler list. The list shows either point coupons or recommendations,
 * depending on the selected tab. Selecting an item or a header entry shows the loading indicator,
 * fetches the balance in confirmExchange, lets ExchangeCheckObserver open a dialog, and on
 * confirmation calls exchangeCoupon. Every request registers its subscription with addDisposable,
 * and onDestroy releases them all. The header, the adapter and the empty-state footer are shared
 * by all callbacks, so setupViews and the creation of emptyLayout must come before any load.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.jifenstore.ExchangeResult;
import com.seldania.pi.data.model.jifenstore.JiFenInfo;
import com.seldania.pi.feature.jifen.ui.custom.JiFenHeader;
import com.seldania.pi.feature.jifen.ui.model.JiFenPointCouponInfo;
import com.seldania.pi.feature.jifen.ui.model.PointTabNew;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.jifen.adapter.JifenAdapter;
import com.seldania.pi.jifen.callback.ItemActionListener;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.IntegralActivity;
import com.seldania.pi.ui.activity.MyCouponActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JiFenActivity extends BaseActivity implements ReportNavLayout.NavActionListener {
    JifenAdapter adapter;
    JiFenHeader header;
    /**
     * Set in onCreate. ExchangeCheckObserver and IntegralRedirectCallback read it for toasts and
     * navigation.
     */
    Context context;
    /**
     * Both paging values are passed as they are to each list fetch. No shown code changes them.
     */
    int pageOffset = 0;
    int pageLimit = 100;
    /**
     * Empty-state view that goes in as the recycler's footer. Before adding it, the code checks
     * the footer count so it is never added twice.
     */
    EmptyLayout emptyLayout;
    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * Opens the screen without key_position, so onCreate falls back to 0 and shows the coupon tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JiFenActivity.class);
        // 如果除了Activity以外还有其它地方调用startActivity需要加上这段代码
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task, otherwise the
            // platform rejects the start.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Refreshes the header's flash-exchange data. It is called at creation, when a countdown ends
     * and after a header exchange.
     */
    private void loadFlashExchange() {
        JiFenApi.fetchJiFenInfo(new NObserver<JiFenInfo>() {
            @Override
            public void onNext(JiFenInfo info) {
                // The header check guards against a reply arriving before setupViews has built the
                // header.
                if (info != null && header != null) {
                    header.updateData(info.getFlash_exchange(), info.getFlash_exchange_waiting());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Loads the coupon tab. Each coupon is wrapped in a RecommendList whose view type chooses the
     * adapter layout.
     */
    private void loadCoupons() {
        JiFenApi.fetchCouponList(pageOffset, pageLimit, new NObserver<KLList<JiFenPointCouponInfo>>() {
            @Override
            public void onNext(KLList<JiFenPointCouponInfo> value) {
                if (value != null && value.getList() != null && value.getList().size() > 0) {
                    // A non-empty reply removes the empty-state footer, which an earlier empty
                    // reply or error may have added.
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        mRecyclerView.removeFooterView(emptyLayout);
                    }
                    List<RecommendList> recommendLists = new ArrayList<>();
                    for (int i = 0; i < value.getList().size(); i++) {
                        JiFenPointCouponInfo info = value.getList().get(i);
                        RecommendList l = new RecommendList();

                        // Type 1 maps to view type 2 and type 2 maps to view type 3. Any other
                        // type leaves the view type unset.
                        if(info.type == 1){
                            l.setViewType(2);
                        } else if(info.type == 2){
                            l.setViewType(3);
                        }
                        l.setCouponInfo(info);
                        recommendLists.add(l);
                    }
                    adapter.addAll(recommendLists);
                } else {
                    // An empty or null reply clears the list and shows the no-data footer. onNext
                    // does not dismiss loading, so onComplete has to do it.
                    adapter.clearItems();
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        //nothing!
                    } else {
                        mRecyclerView.addFooterView(emptyLayout);
                    }
                    emptyLayout.showNoData(R.drawable.ic_empty_shopping, getString(R.string.text_no_context));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors show the same empty state as an empty reply, and dismiss loading here
                // because onComplete will not follow.
                if (mRecyclerView.getFooterItemCount() == 0) {
                    mRecyclerView.addFooterView(emptyLayout);
                }
                adapter.clearItems();
                emptyLayout.showNoData(R.drawable.ic_empty_shopping, getString(R.string.text_no_context));
                dismissLoading();
            }
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Loads the recommendation tab, with the same empty and error handling as loadCoupons.
     */
    private void loadRecommendations() {
        JiFenApi.fetchRecommendList(pageOffset, pageLimit, new NObserver<KLList<RecommendList>>() {
            @Override
            public void onNext(KLList<RecommendList> value) {
                if (value != null && value.getList() != null && value.getList().size() > 0) {
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        mRecyclerView.removeFooterView(emptyLayout);
                    }
                    for (int i = 0; i < value.getList().size(); i++) {
                        // Every recommendation is given view type 1, which keeps it apart from
                        // coupon rows, which use types 2 and 3.
                        value.getList().get(i).setViewType(1);
                    }
                    adapter.addAll(value.getList());
                } else {
                    adapter.clearItems();
                    if (mRecyclerView.getFooterItemCount() > 0) {
                        //nothing!
                    } else {
                        mRecyclerView.addFooterView(emptyLayout);
                    }
                    emptyLayout.showNoData(R.drawable.ic_empty_shopping, getString(R.string.text_no_context));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRecyclerView.getFooterItemCount() == 0) {
                    mRecyclerView.addFooterView(emptyLayout);
                }
                adapter.clearItems();
                emptyLayout.showNoData(R.drawable.ic_empty_shopping, getString(R.string.text_no_context));
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Builds the header and the adapter that every load and exchange path relies on, so it must
     * run before any request.
     */
    private void setupViews() {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        header = new JiFenHeader(JiFenActivity.this);
        // Header exchanges pass refreshList true, so the flash-exchange data is reloaded after the
        // attempt. List items pass false.
        header.setListener(new ItemActionListener() {
            @Override
            public void onItemAction(String id, int quota) {
                showLoading();
                confirmExchange(true, quota, id);
            }
        });

        header.setJiFenHeaderListener(new JiFenHeader.JiFenHeaderListener() {
            @Override
            public void onCountdownFinished() {
                loadFlashExchange();
            }

            // Index 0 is the coupon tab and any other index is the recommendation tab. Each switch
            // shows loading, which the list load then dismisses.
            @Override
            public void onTabSelected(int index) {
                if(index == 0){
                    showLoading();
                    loadCoupons();
                }else{
                    showLoading();
                    loadRecommendations();
                }
            }
        });

        // Gives the nav full width and a height that wraps its content inside the
        // ConstraintLayout.
        mHeaderNav.setLayoutParams(params);
        mRecyclerView.addHeaderView(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new JifenAdapter(new ItemSelectListener() {
            @Override
            public void onItemSelect(String id, int quota) {
                showLoading();
                confirmExchange(false, quota, id);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The scroll offset in pixels becomes dips times ten, capped at 255. For example,
                // 12 dp gives alpha 120 and 30 dp gives 300, which is clamped to 255, so the nav
                // turns fully opaque after about 26 dp.
                int h = mRecyclerView.computeVerticalScrollOffset();
                h = ScreenUtil.px2dip(activity, h) * 10;
                if (h > 255) h = 255;

                mHeaderNav.setNavBackgroundAlpha(h);
            }
        });
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @OnClick({R.id.btn_flash_coupon, R.id.btn_item_exchange_records})
    public void onBtnClick(View v) {
        // Both buttons share this handler. One opens the user's coupons and the other opens the
        // points screen.
        switch (v.getId()) {
            case R.id.btn_flash_coupon:
                MyCouponActivity.start(JiFenActivity.this);
                break;
            case R.id.btn_item_exchange_records:
                IntegralActivity.start(JiFenActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before mHeaderNav is touched below and before setupViews adds the
        // recycler header.
        ButterKnife.bind(this);
        context = JiFenActivity.this;
        mHeaderNav.setNavBackground(Color.parseColor("#622DDF"));
        setStatusBarHeight(mHeaderNav.getStatusBarView());
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setTitle("商城");
        mHeaderNav.setListener(this);

        setupViews();
        // Created after setupViews but before any load, because the load callbacks add it as a
        // footer.
        emptyLayout = new EmptyLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        emptyLayout.setLayoutParams(params);

        Intent intent = getIntent();
        // Position 0 selects the left tab and loads coupons, and any other value loads
        // recommendations. For example, startWithPosition(ctx, 1) opens on recommendations.
        int position = intent.getIntExtra("key_position", 0);
        // A single loading indicator covers the initial list load. The flash-exchange and
        // tab-visibility requests run without it.
        showLoading();
        if(position == 0){
            header.selectLeftTab();
            loadCoupons();
        }else{
            header.selectRightTab();
            loadRecommendations();
        }
        loadFlashExchange();

        loadPointTabs();
    }

    private void loadPointTabs(){
        // Each header section is shown only when its flag equals 1. Any other value hides it, and
        // a null reply changes nothing.
        CouponApi.getPointTabNew(new NObserver<PointTabNew>() {
            @Override
            public void onNext(PointTabNew ptn) {
                if(ptn != null){
                    header.setPointJiFenVisible(ptn.points_exchange_is_view == 1);
                    header.setPointCouponVisible(ptn.coupon_package_is_view == 1);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions that each observer registered through addDisposable in
        // onSubscribe.
        disposeSubscriptions();
    }

    /**
     * 兑换
     *
     */
    void exchangeCoupon(String exchangeId, final boolean refreshList) {
        // Sends the exchange for one item. A non-empty server message is shown as a toast,
        // otherwise a default success toast. With refreshList set, flash-exchange data is reloaded
        // on both success and error.
        JiFenApi.exchangePoints(exchangeId, new NObserver<ExchangeResult>() {
            @Override
            public void onNext(ExchangeResult value) {
                if (refreshList) {
                    loadFlashExchange();
                }
                if (value != null && !TextUtils.isEmpty(value.getMessage())) {
                    ToastUtil.showCenter(JiFenActivity.this, value.getMessage());
                } else {
                    ToastUtil.showCenter(JiFenActivity.this, "兑换成功");
                }
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                if (refreshList) {
                    loadFlashExchange();
                }
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 数量检查
     *
     * @param exchangeId
     */
    private void confirmExchange(final boolean refreshList, final int requiredPoints, final String exchangeId) {
        // Fetches the current balance, which ExchangeCheckObserver compares with requiredPoints
        // before any exchange is sent. Note that the constructor takes its arguments in a
        // different order from this method's parameters.
        JiFenApi.fetchCount(new ExchangeCheckObserver(this, requiredPoints, exchangeId, refreshList));
    }

    /**
     * Required by NavActionListener and left empty, so this nav action does nothing on this
     * screen.
     */
    @Override
    public void onPiListClicked() {

    }

    /**
     * Passes the tab index in key_position: 0 opens coupons and any other value opens
     * recommendations.
     */
    public static void startWithPosition(Context context, int position) {
        Intent intent = new Intent(context, JiFenActivity.class);
        // 如果除了Activity以外还有其它地方调用startActivity需要加上这段代码
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Layout inflated for this screen. It must contain every view id bound by the ViewBinder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.ui_activity_jifen;
    }
}
