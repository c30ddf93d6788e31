/*
 * Shows a monthly ranking: a header with a total and a list of years, of which only the current
 * year is expanded. Creating the view binds the views, adds the header, sets the adapter and calls
 * onRefresh. onRefresh and every pull-to-refresh request the list with type 2 and hand the years
 * to the adapter. No per-month request is made and no month selection is set.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.famous.bean.AHList;
import com.seldania.pi.feature.famous.ui.adapter.AchievementMonthItemAdapter;
import com.seldania.pi.feature.famous.ui.view.AchmtHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;

public class AchievementsMonthRankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    AchievementMonthItemAdapter itemAdapter;
    AchmtHeaderView headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievements_rank;
    }

    public static AchievementsMonthRankFragment newInstance() {
        AchievementsMonthRankFragment fragment = new AchievementsMonthRankFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mRefreshLayout.setOnRefreshListener(this);

        headerView = new AchmtHeaderView(getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        mRecyclerView.addHeaderView(headerView);

        itemAdapter = new AchievementMonthItemAdapter();
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading state stays until the first response or error replaces it with the list or
        // the no-data state.
        mEmptyLayout.showLoading();

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Type 2 matches the value given to setRankInfo below; month -1 is passed on to the
        // request unchanged.
        loadRank(2,-1);
    }

    private void loadRank(int type,int month) {
        FamousApi.getAHList(type,month,new NObserver<AHList>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AHList ahList) {
                // A null response shows the no-data state. Otherwise the empty layout is hidden
                // even when year_list is null or empty, and in that case the adapter keeps its
                // previous items.
                if (ahList!=null) {
                    if (headerView!=null) {
                        headerView.setRankInfo(2,ahList.total);
                    }
                    if (ahList.year_list!=null && ahList.year_list.size()>0) {
                        // Expansion follows the device clock and overrides any flags from the
                        // server. With the clock in 2024, the entry whose value is 2024 is
                        // expanded and every other entry is collapsed.
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        for (int i = 0; i < ahList.year_list.size(); i++) {
                            boolean isCurExpend = ahList.year_list.get(i).date_int_value == year;   //当前年份默认展开
                            ahList.year_list.get(i).isExpend = isCurExpend;
                        }
                        // The adapter receives the response's own year objects with the flags just
                        // set.
                        itemAdapter.setItems(ahList.year_list);
                    }
                    mEmptyLayout.hide();
                } else {
                    mEmptyLayout.setType(EmptyLayout.Type.NODATA);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is also stopped here, because onComplete does not follow onError.
                mEmptyLayout.setType(EmptyLayout.Type.NODATA);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

}
