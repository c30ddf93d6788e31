/*
 * Loads the list of online psychological tests for one request type and shows it in a
 * swipe-refreshable recycler. onViewCreated binds the views, reads the type from the arguments,
 * builds the adapter over items and starts the first load. Pull-to-refresh and the empty layout's
 * retry both run loadData again. loadData's observer replaces items on each non-empty response and
 * switches between the list, a no-data view and a no-network view. Tapping a row opens that test's
 * description screen and logs an analytics event.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;
import com.seldania.pi.feature.hearttest.activity.HeartTestQuestionDescActivity;
import com.seldania.pi.feature.hearttest.viewholder.HeartItemHolder;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线心理测试项目列表页面
 */

public class HeartTestListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , SwipeItemClickListener {
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecycler;

    /**
     * Created in onViewCreated together with items; loadData and onItemClick assume both exist.
     */
    MultiAdapter adapter;
    /**
     * Raw list handed to adapter.set; it holds the HeartQuestionInfo elements that onItemClick
     * casts back.
     */
    List items;

    /**
     * Stays -1 until onViewCreated replaces it with the "key_req_type" argument written by
     * newInstance.
     */
    int requestType = -1;


    private void loadData() {
        PsychologyTestApi.getTestQuestions(requestType, new NObserver<List<HeartQuestionInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request with the base class so disposeSubscriptions in onDestroy
                // cancels it.
                addDisposable(d);
            }

            @Override
            public void onNext(List<HeartQuestionInfo> response) {
                mRefreshLayout.setRefreshing(false);
                // A null response counts as a failed load, so the list is hidden whatever it held
                // before.
                if (response == null) {
                    mRecycler.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
                    mEmptyView.showNoNet();
                    mRefreshLayout.setRefreshing(false); //加载失败则刷新为原状态
                } else {
                    // Replacing the contents rather than appending keeps a refresh from
                    // duplicating rows.
                    if (response.size() > 0) {//有数据
                        items.clear();
                        items.addAll(response);
                        adapter.notifyDataSetChanged();
                        mEmptyView.hide();
                        mRecycler.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mRecycler, View.VISIBLE);
                    } else {
                        items.clear(); //清空数据
                        adapter.notifyDataSetChanged();

                        mRecycler.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mRecycler, View.GONE);
                        mEmptyView.showNoData(R.drawable.img_nocontent, getString(R.string.text_recycler_no_data));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike a null response, an error keeps rows from an earlier load on screen. It
                // shows the no-network view only when there is nothing to show.
                if (items.size() <= 0) {
                    mEmptyView.showNoNet();
                }
                // Each callback path stops the refresh spinner, so a pull gesture ends whether the
                // load succeeds or fails.
                mRefreshLayout.setRefreshing(false);


            }
        });


    }

    public static HeartTestListFragment newInstance(int requestType) {
        HeartTestListFragment fragment = new HeartTestListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_req_type", requestType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_test_list;
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (ClickUtil.isFastDoubleClick()) return;
        HeartQuestionInfo heartQuestionInfo = (HeartQuestionInfo) items.get(position);
        // Rows without a goods id are ignored, because the description screen is started by that
        // id.
        if (heartQuestionInfo != null && !TextUtils.isEmpty(heartQuestionInfo.getGoods_id())) {
            HeartTestQuestionDescActivity.startWithGoodsId(getContext(), heartQuestionInfo.getGoods_id());

            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("report_name", heartQuestionInfo.getName());
            AnalyticsHelper.trackEventWithParams("report_psychological_item_click", arrayMap);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getInt yields 0 when the key is absent, so a fragment not built through newInstance
        // requests type 0.
        requestType = getArguments().getInt("key_req_type");

        //重试 列表项点击 下拉刷新
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry switches the empty layout to its loading state before reloading, matching
                // the showLoading call for the first load.
                mEmptyView.setType(EmptyLayout.Type.LOADING);
                loadData();

            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRecycler.setSwipeItemClickListener(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        View footEmpty = new View(getContext());
        // Adds a blank footer 10 dp high, converted to pixels, below the last row.
        footEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 10)));
        mRecycler.addFooterView(footEmpty);
        adapter = new MultiAdapter();
        items = new ArrayList<>();

        adapter.register(new HeartItemHolder());
        // The adapter and items are set up before loadData runs, because its callbacks clear and
        // fill items and notify adapter.
        adapter.set(items);
        mRecycler.setAdapter(adapter);
        //开启首次数据加载动画
        mEmptyView.showLoading();
        loadData();
    }

    @Override
    public void onRefresh() {
        // Reloads the same request type; the observer resets the spinner.
        loadData();
    }

}
