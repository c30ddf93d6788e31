/*
 * Shows search results for one category in a load-more list, backed by a MultiAdapter over
 * dataList. A FamousRequest event whose category tag matches this fragment's number stores the
 * request parameters and asks the presenter for a first page. After that, showRefreshedList
 * replaces the rows and showList appends later pages. showEmpty, showNoMoreData, hideLoadMore and
 * showLoadMore drive the footer and the empty layout. Selecting an item loads its match history
 * and opens a result screen, while typed input opens a decode screen.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.event.FamousRequest;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.famous.callback.OnTextSelectListener;
import com.seldania.pi.famous.presenter.FamousListPresenter;
import com.seldania.pi.famous.view.FamousListView;
import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.famous.bean.FamousRequestParams;
import com.seldania.pi.feature.famous.bean.FamousSearchOtherBean;
import com.seldania.pi.feature.famous.bean.FamousSearchTop3Bean;
import com.seldania.pi.feature.famous.ui.activity.AddFamousActivity;
import com.seldania.pi.feature.famous.ui.viewholder.FamousSearchOtherHolder;
import com.seldania.pi.feature.famous.ui.viewholder.FamousSearchTop3Holder;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.LoadMoreView;
import com.seldania.utils.ClickUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索名人堂成员列表Fragment
 */
public class FamousSearchResultFragment extends RxBaseFragment<FamousListView, FamousListPresenter> implements
        FamousListView, OnTextSelectListener, SwipeMenuRecyclerView.LoadMoreListener {

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptLayout;

    /**
     * Holds FamousSearchTop3Bean and FamousSearchOtherBean rows. It is handed to adapter.set, and
     * the show methods change it before calling notifyDataSetChanged.
     */
    List dataList;
    LinearLayoutManager layoutManager;
    MultiAdapter adapter;
    /**
     * Read from the arguments, defaulting to 0. Only FamousRequest events whose
     * params.category_tag equals this value are handled.
     */
    int categoryNumber;

    /**
     * Null until the first matching FamousRequest arrives. While it is null, onLoadMore does
     * nothing.
     */
    FamousRequestParams requestParams;

    /**
     * Used as the action on the empty state shown by showEmpty. It opens the add screen.
     */
    View.OnClickListener addFamousClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AddFamousActivity.start(activity);
        }
    };

    private void initRecyclerView() {
        dataList = new ArrayList();
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // The same view serves as both the footer and the load-more view. Its retry shows loading
        // and runs onLoadMore again.
        LoadMoreView loadMoreView = new LoadMoreView(getContext());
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
        adapter = new MultiAdapter();
        FamousSearchTop3Holder top3Holder = new FamousSearchTop3Holder(this);
        adapter.register(top3Holder);
        FamousSearchOtherHolder otherHolder = new FamousSearchOtherHolder(this);
        adapter.register(otherHolder);

        adapter.set(dataList);
        mRecyclerView.setAdapter(adapter);

        mEmptLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptLayout.showLoading();
                // Retrying from the empty layout asks for a fresh first page (true) with the
                // stored parameters.
                presenter.loadList(requestParams, true);
            }
        });
    }

    public static FamousSearchResultFragment newInstance(int categoryNumber) {
        FamousSearchResultFragment fragment = new FamousSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_category_number", categoryNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showList(List<FamousBaseInfo> list) {
        if (adapter != null) {
            for (int i = 0; i < list.size(); i++) {
                FamousSearchOtherBean bean = FamousSearchOtherBean.obtain(list.get(i));
                dataList.add(bean);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        // Shows the empty image with an add action, hides the list and stops load-more.
        mEmptLayout.showNoDataWithAction(R.drawable.img_famous_search_result_empty,
                getString(R.string.list_empty_no_data),
                Color.parseColor("#DD572D"),
                addFamousClickListener);
        mRecyclerView.setVisibility(View.GONE);
        // This is the same pair of footer calls as hideLoadMore, but with empty text.
        mRecyclerView.loadMoreFinish(true, false);
        mRecyclerView.loadMoreError(2, "");
    }

    @Override
    public void showMatchHistory(MatchHistoryItemEntity data) {
        RelationMatchResult2Activity.start(getContext(), JSON.toJSONString(data), "relation", 3);
    }

    @Override
    public void showNoMoreData() {
        mRecyclerView.loadMoreError(1, getString(R.string.load_more_error_retry));
    }

    @Override
    public void showRefreshedList(List<FamousBaseInfo> list) {
        if (adapter != null) {
            dataList.clear();
            for (int i = 0; i < list.size(); i++) {
                // A sort value of 3 or less becomes a top-three row and anything higher becomes an
                // "other" row. For example, sorts 1, 2, 3, 4 give three top-three rows and one
                // other row.
                if (list.get(i).getSort() <= 3) {
                    dataList.add(FamousSearchTop3Bean.obtain(list.get(i)));
                } else {
                    dataList.add(FamousSearchOtherBean.obtain(list.get(i)));
                }
            }

            adapter.notifyDataSetChanged();
        }

        // Goes back to the top and makes the list visible again, hiding any empty or no-network
        // state left from an earlier result.
        layoutManager.scrollToPosition(0);
        mEmptLayout.hide();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInput(String text) {
        DecodeActivity.startWithFriend(getContext(), text, false);
    }

    @Override
    public void hideLoadMore() {
        mRecyclerView.loadMoreFinish(true, false);
        mRecyclerView.loadMoreError(2, getString(R.string.load_more_no_more));
    }

    @Override
    public void showLoadMore() {
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }

        // Pairs with the register call in onViewCreated.
        EventBusHelper.unregister(this);

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_search_result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        initRecyclerView();
        // Defaults to 0 when the argument is absent.
        categoryNumber = getArguments().getInt("key_category_number", 0);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FamousListPresenter createPresenter() {
        return new FamousListPresenter(this);
    }

    @Override
    public void onSelected(String text) {
        // Ignores rapid repeated taps. Otherwise it shows loading and requests the match history.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        showLoading();

        presenter.loadMatchHistory(text);
    }

    @Override
    public void showMessage(String msg) {
        // With no rows yet, shows the no-network state. Otherwise the footer switches to the retry
        // message.
        if (dataList.size() <= 0) {
            mEmptLayout.showNoNet();
        } else {
            showNoMoreData();
        }
    }

    @Override
    public void onLoadMore() {
        if (requestParams != null) {
            presenter.loadList(requestParams, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(FamousRequest event) {
        FamousRequestParams params = event.params;
        // Events for other categories are ignored. A matching event replaces the stored parameters
        // and reloads from the first page.
        if (params != null && params.category_tag == categoryNumber) {
            requestParams = params;
            presenter.loadList(requestParams, true);
        }
    }
}
