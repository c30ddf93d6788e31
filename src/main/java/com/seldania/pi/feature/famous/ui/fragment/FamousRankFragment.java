/*
 * Shows a ranked list in one recycler view whose content comes from a DelegateAdapter: a top-three
 * section followed by five more sections. The category tag from the arguments is read in
 * onViewCreated before initRecyclerView, and it decides which top-three adapter is built. The
 * presenter's rank list later reaches showRankList, which sends each FamousRankInfo to a section
 * by its category id. Scrolling reports the vertical offset to an optional index listener. A
 * search goes through the presenter and opens a match result screen, and submitted text opens a
 * decode screen.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.famous.callback.OnActionListener;
import com.seldania.pi.famous.callback.OnIndexSelectListener;
import com.seldania.pi.famous.presenter.FamousRankPresenter;
import com.seldania.pi.famous.view.FamousRankView;
import com.seldania.pi.feature.famous.bean.FamousRankInfo;
import com.seldania.pi.feature.famous.ui.adapter.FamousRankAllTop3Adapter;
import com.seldania.pi.feature.famous.ui.adapter.FamousRankOtherAdapter;
import com.seldania.pi.feature.famous.ui.adapter.FamousRankTop3Adapter;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.widget.VerticalRecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * 名人堂Fragment
 */
public class FamousRankFragment extends RxBaseFragment<FamousRankView, FamousRankPresenter> implements
        FamousRankView, OnActionListener {

    @Bind(R.id.swipe_target)
    VerticalRecyclerView mRecyclerView;

    /**
     * Defaults to "1" and is replaced in onViewCreated by the argument value. It must be set
     * before initRecyclerView, because it chooses which top-three adapter is created.
     */
    String categoryTag = "1";
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    /**
     * Only one of top3Adapter and allTop3Adapter is created per instance, depending on
     * categoryTag. The other stays null, which is why showRankList null-checks both.
     */
    FamousRankTop3Adapter top3Adapter;
    FamousRankAllTop3Adapter allTop3Adapter;
    /**
     * These are the sections for category ids 1 to 5. Each adapter is given its number when it is
     * built.
     */
    FamousRankOtherAdapter otherAdapter1;
    FamousRankOtherAdapter otherAdapter2;
    FamousRankOtherAdapter otherAdapter3;
    FamousRankOtherAdapter otherAdapter4;
    FamousRankOtherAdapter otherAdapter5;

    /**
     * Set through setPresenter. While it is null, scroll offsets are not reported to anyone.
     */
    OnIndexSelectListener indexSelectListener;

    /**
     * Needs mRecyclerView already bound and categoryTag already read. The order in which adapters
     * are added to the list is the order they appear on screen: the top-three section first, then
     * sections 1 to 5.
     */
    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置回收池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Allows up to 20 recycled views of view type 0 in the pool attached just above.
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // Tag "3" gets the all-categories top-three adapter. Any other tag, including "1" and "2",
        // gets FamousRankTop3Adapter, which receives the tag.
        if (categoryTag.equals("3")) {
            allTop3Adapter = new FamousRankAllTop3Adapter(new LinearLayoutHelper(), this);
            adapters.add(allTop3Adapter);
        } else {
            top3Adapter = new FamousRankTop3Adapter(categoryTag, new LinearLayoutHelper(), this);
            adapters.add(top3Adapter);
        }
        otherAdapter1 = new FamousRankOtherAdapter(1, new LinearLayoutHelper(), this);
        otherAdapter2 = new FamousRankOtherAdapter(2, new LinearLayoutHelper(), this);
        otherAdapter3 = new FamousRankOtherAdapter(3, new LinearLayoutHelper(), this);
        otherAdapter4 = new FamousRankOtherAdapter(4, new LinearLayoutHelper(), this);
        otherAdapter5 = new FamousRankOtherAdapter(5, new LinearLayoutHelper(), this);
        adapters.add(otherAdapter1);
        adapters.add(otherAdapter2);
        adapters.add(otherAdapter3);
        adapters.add(otherAdapter4);
        adapters.add(otherAdapter5);
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * The tag is stored under "key_category_tag", and onViewCreated reads it back under the same
     * key.
     */
    public static FamousRankFragment newInstance(String tag) {
        FamousRankFragment fragment = new FamousRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_category_tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void setPresenter(OnIndexSelectListener presenter) {
        this.indexSelectListener = presenter;
    }

    @Override
    public void onClear() {
    }

    @Override
    public void showMatchHistory(MatchHistoryItemEntity data) {
        // The entity is serialized to a JSON string with fastjson and passed to the activity. The
        // loading indicator started in onSearch is dismissed afterwards.
        RelationMatchResult2Activity.start(getContext(), JSON.toJSONString(data), "relation", 3);
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        // Only dismisses the loading indicator that onSearch started.
        dismissLoading();
    }

    @Override
    public void onSearch(String text) {
        // Shows loading before the request is made. Either showMatchHistory or showMessage
        // dismisses it.
        showLoading();
        presenter.loadMatchHistory(text);
    }

    @Override
    public void onSubmit(String text) {
        DecodeActivity.startWithFriend(getContext(), text, false);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base class tears the fragment down.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_rank;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run before initRecyclerView, which branches on categoryTag.
        categoryTag = getArguments().getString("key_category_tag");
        initRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reports the offset the layout manager computes for the whole list, not the
                // per-event dy.
                int scrollY = mRecyclerView.computeVerticalScrollOffset();
                if (indexSelectListener != null) {
                    indexSelectListener.onIndexSelected(scrollY);
                }
            }
        });

        // Requests the list once the adapters exist. The result arrives in showRankList.
        presenter.loadRankList(categoryTag);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FamousRankPresenter createPresenter() {
        return new FamousRankPresenter(this);
    }

    @Override
    public void showRankList(List<FamousRankInfo> list) {
        // Assumes initRecyclerView has already run, because the adapters for ids 1 to 5 are used
        // without a null check. Ids other than 0 to 5 are not shown.
        for (int i = 0; i < list.size(); i++) {
            FamousRankInfo info = list.get(i);
            // Category 0 fills the top-three section. Tags "1" and "2" use top3Adapter.setItems,
            // and any other tag uses allTop3Adapter.replaceList.
            if (info.getCategory_id() == 0) {
                switch (categoryTag) {
                    case "1":
                    case "2": {
                        if (top3Adapter != null) {
                            top3Adapter.setItems(info.getList());
                        }
                        break;
                    }
                    default: {
                        if (allTop3Adapter != null) {
                            allTop3Adapter.replaceList(info.getList());
                        }
                        break;
                    }
                }
            } else if (info.getCategory_id() == 1) {
                otherAdapter1.setItems(info.getList());
            } else if (info.getCategory_id() == 2) {
                otherAdapter2.setItems(info.getList());
            } else if (info.getCategory_id() == 3) {
                otherAdapter3.setItems(info.getList());
            } else if (info.getCategory_id() == 4) {
                otherAdapter4.setItems(info.getList());
            } else if (info.getCategory_id() == 5) {
                otherAdapter5.setItems(info.getList());
            } else if (info.getCategory_id() != 6 && info.getCategory_id() != 7) {
                info.getCategory_id();
            }
        }
    }
}
