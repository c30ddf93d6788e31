/*
 * Shows a screen that lists coupons in two groups, single and combined. onCreate binds the views,
 * sets up the header and a RecyclerView backed by a JifenAdapter, shows the loading state, and
 * requests one page from JiFenApi. The observer turns each JiFenPointCouponInfo into a
 * RecommendList row, inserts group title rows and hands the rows to the adapter. Errors switch the
 * empty layout to its no-network state. Each subscription is handed to the base class, and
 * onDestroy asks it to dispose them.
 */
package com.seldania.pi.feature.jifen.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.jifen.adapter.JifenAdapter;
import com.seldania.pi.jifen.callback.ItemSelectListener;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.jifen.ui.model.GCTitleItem;
import com.seldania.pi.feature.jifen.ui.model.JiFenPointCouponInfo;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;
import com.seldania.pi.feature.knowledge.bean.KLList;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JiFenCouponActivity extends BaseActivity {

    Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    /**
     * Starts this screen from any context. A non-Activity context has no task of its own, so
     * Android requires FLAG_ACTIVITY_NEW_TASK there. The bundle that is added is empty.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, JiFenCouponActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.v_headerNav)
    HeaderLayout mHeaderNav;

    @Bind(R.id.rv_complexGroup)
    RecyclerView mRecyclerView;

    @Bind(R.id.ept_nodata)
    EmptyLayout mEmptyLayout;

    JifenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every line below dereferences the bound views.
        ButterKnife.bind(this);

        this.context = this;
        setStatusBarHeight(mTopView);

        mHeaderNav.setTitle("优惠券套餐");
        mHeaderNav.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });

        initRecyclerView();

        // The empty layout covers the list until onNext or onError replaces the loading state.
        mEmptyLayout.showLoading();
        loadCoupons();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new JifenAdapter(new ItemSelectListener() {
            @Override
            public void onItemSelect(String id, int coupont_type) {

            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    /**
     * Only one request is made, for page 0 with up to 100 coupons; nothing here advances
     * pageIndex.
     */
    int pageIndex = 0;
    int pageSize = 100;

    private void loadCoupons() {
        JiFenApi.fetchCouponList(pageIndex, pageSize, new NObserver<KLList<JiFenPointCouponInfo>>() {
            @Override
            public void onNext(KLList<JiFenPointCouponInfo> jiFenPointCouponInfoKLList) {
                // Only a null response or a null list counts as no data. An empty list passes this
                // check, hides the empty layout and adds no rows.
                if (jiFenPointCouponInfoKLList == null
                        || jiFenPointCouponInfoKLList.getList() == null) {

                    mEmptyLayout.showNoData(R.drawable.bg_empty_content, App.getInstance().getString(R.string.error_view_item_load_tips));
                    return;
                }
                mEmptyLayout.hide();
                mRecyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);

                List<RecommendList> dataLists = new ArrayList<>();
                for (int i = 0; i < jiFenPointCouponInfoKLList.getList().size(); i++) {
                    JiFenPointCouponInfo item = jiFenPointCouponInfoKLList.getList().get(i);
                    // Coupon type 1 maps to view type 2 and type 2 maps to view type 3. For any
                    // other type, this loop sets no view type.
                    RecommendList goldenList = new RecommendList();
                    // view type 2: single coupon, 3: combined coupon
                    if (item.type == 1) {
                        goldenList.setViewType(2);
                    } else if (item.type == 2) {
                        goldenList.setViewType(3);
                    }

                    goldenList.setCouponInfo(item);
                    dataLists.add(goldenList);
                }

                insertGroupTitles(dataLists);

                adapter.addAll(dataLists);
            }

            // Inserts a title item (view type 4) before the single and the combined coupon groups
            private void insertGroupTitles(List<RecommendList> datas) {
                // This assumes single coupons come before combined ones. For view types [2, 2, 3]:
                // at i=0 a single title goes to index 0, giving [4, 2, 2, 3]. The loop then
                // reaches the 3 at index 3, inserts a combined title there to give [4, 2, 2, 4,
                // 3], and returns. If the first row is 3, only the combined title is added; if no
                // row is 3, only the single title is added.
                for (int i = 0; i < datas.size(); i++) {
                    int type = datas.get(i).getViewType();
                    if (i == 0 && type == 2) {
                        RecommendList item = new RecommendList();
                        item.setViewType(4);
                        item.setTitleItem(new GCTitleItem("单品套餐", R.drawable.icon_jifenproduct));
                        datas.add(0, item);
                    } else if (i == 0 && type == 3) {
                        RecommendList item = new RecommendList();
                        item.setViewType(4);
                        item.setTitleItem(new GCTitleItem("组合套餐", R.drawable.icon_jifengroup));
                        datas.add(0, item);
                        return;
                    } else if (i != 0 && type == 3){
                        RecommendList item = new RecommendList();
                        item.setViewType(4);
                        item.setTitleItem(new GCTitleItem("组合套餐", R.drawable.icon_jifengroup));
                        datas.add(i,item);
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                // Any error, not only a network failure, shows the no-network state. Under the
                // RxJava contract onComplete does not follow onError, so dismissLoading does not
                // run on this path.
                mEmptyLayout.showNoNet();
            }

            @Override
            public void onComplete() {
                JiFenCouponActivity.this.dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Handing the disposable to the base class lets the request be disposed when
                // onDestroy runs.
                JiFenCouponActivity.this.addDisposable(disposable);
            }
        });
    }
}
