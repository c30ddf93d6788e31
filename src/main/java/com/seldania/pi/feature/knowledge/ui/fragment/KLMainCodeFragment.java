/*
 * Displays the detail page for one numbered code as a single scrolling list made of stacked
 * section adapters, with the data supplied by MainCodePresenter. onViewCreated reads the code
 * number from the arguments, builds the sections in display order and starts the first load;
 * pull-to-refresh and retry repeat the same request. The presenter answers through the
 * MainCodeDetailView methods: showMainCodeDetail hands each section its part of the result,
 * showMessage shows the no-network state only if no data has arrived yet, and hideLoading stops
 * the refresh spinner.
 */
package com.seldania.pi.feature.knowledge.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;
import com.seldania.pi.feature.knowledge.bean.KLMasterCodeDetail;
import com.seldania.pi.feature.knowledge.ui.adapter.FooterAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.HeaderAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeAdvanceAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeDetailAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeEmotionAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeHeaderAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeThreeAdapter;
import com.seldania.pi.feature.knowledge.ui.adapter.KLMainCodeTitleAdapter;
import com.seldania.pi.knowledge.presenter.MainCodePresenter;
import com.seldania.pi.knowledge.view.MainCodeDetailView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KLMainCodeFragment extends RxBaseFragment<MainCodeDetailView, MainCodePresenter> implements SwipeRefreshLayout.OnRefreshListener, MainCodeDetailView {

    Context context;

    /**
     * The code number from the key_code argument; every load request and the advice title use it.
     */
    int codeId;


    DelegateAdapter delegateAdapter;

    VirtualLayoutManager layoutManager;

    KLMainCodeHeaderAdapter headerAdapter;

    KLMainCodeAdvanceAdapter advanceAdapter;

    KLMainCodeThreeAdapter threeAdapter;

    KLMainCodeDetailAdapter detailAdapter;

    KLMainCodeEmotionAdapter emotionAdapter;

    FooterAdapter blankAdapter;

    /**
     * A second detail-style section, filled in showMainCodeDetail with two entries built from the
     * overview and remember texts.
     */
    KLMainCodeDetailAdapter noteAdapter;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.layout_empty)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;


    /**
     * The code travels in the arguments bundle so it survives fragment re-creation; onViewCreated
     * reads it back.
     */
    public static KLMainCodeFragment newInstance(int code) {
        KLMainCodeFragment fragment = new KLMainCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        // Only show the error page when nothing has been loaded yet
        if (detail == null) {
            // The message text itself is not displayed; after a successful load, errors leave the
            // current content on screen.
            mEmptyLayout.showNoNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    /**
     * Left empty because the first request is issued at the end of onViewCreated instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        presenter.loadMainCodeDetail(codeId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Arguments must exist, as set by newInstance, or getArguments returns null here; a
        // missing key yields code 0.
        codeId = bundle.getInt("key_code");

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                presenter.loadMainCodeDetail(codeId);
            }
        });

        mRefreshLayout.setOnRefreshListener(this);

        layoutManager = new VirtualLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        // Sections are appended in display order, and the order of this list is the order on
        // screen.
        List<DelegateAdapter.Adapter> adapterItemList = new LinkedList<>();
        headerAdapter = new KLMainCodeHeaderAdapter(new LinearLayoutHelper());
        adapterItemList.add(headerAdapter);

        advanceAdapter = new KLMainCodeAdvanceAdapter(new LinearLayoutHelper());
        adapterItemList.add(advanceAdapter);

        threeAdapter = new KLMainCodeThreeAdapter(new LinearLayoutHelper());
        adapterItemList.add(threeAdapter);

        KLMainCodeTitleAdapter mainCodeDetailAdapter = new KLMainCodeTitleAdapter(new LinearLayoutHelper(), "密 码 详 解");

        adapterItemList.add(mainCodeDetailAdapter);

        // 14dp converted to pixels, for example 42 at a density of 3; it is used for the left, top
        // and bottom insets, with no right inset.
        int padding = ScreenUtils.dp2px(context, 14);
        LinearLayoutHelper spacing = new LinearLayoutHelper();
        spacing.setBgColor(Color.parseColor("#131530"));
        spacing.setPadding(padding, padding, 0, padding);

        // The detail section gets its own padded dark-background helper, and a second helper is
        // built for the note section, because each layout helper is bound to the item range of a
        // single adapter.
        detailAdapter = new KLMainCodeDetailAdapter(spacing, Color.parseColor("#81D3FF"));
        adapterItemList.add(detailAdapter);

        blankAdapter = new FooterAdapter(new LinearLayoutHelper());
        adapterItemList.add(blankAdapter);

        emotionAdapter = new KLMainCodeEmotionAdapter(new LinearLayoutHelper());
        adapterItemList.add(emotionAdapter);

        // The title embeds the code number, so codeId 7 puts 7 between the spaced characters.
        String title = "给 体 " + codeId + " 号 人 的 建 议";
        KLMainCodeTitleAdapter titleAdapter = new KLMainCodeTitleAdapter(new LinearLayoutHelper(), title);

        adapterItemList.add(titleAdapter);

        LinearLayoutHelper spacing2 = new LinearLayoutHelper();
        spacing2.setBgColor(Color.parseColor("#131530"));
        spacing2.setPadding(padding, padding, 0, padding);

        noteAdapter = new KLMainCodeDetailAdapter(spacing2, Color.parseColor("#A96CFC"));
        adapterItemList.add(noteAdapter);

        HeaderAdapter footer = new HeaderAdapter(new LinearLayoutHelper());
        adapterItemList.add(footer);

        // Registering this list replaces any sections the delegate adapter held before.
        delegateAdapter.setAdapters(adapterItemList);

        // The loading state is shown before the request so the user sees progress until
        // showMainCodeDetail or showMessage responds.
        mEmptyLayout.showLoadFailIcon();
        mEmptyLayout.showLoading();
        presenter.loadMainCodeDetail(codeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kl_main_code;
    }

    @Override
    protected MainCodePresenter createPresenter() {
        return new MainCodePresenter(this);
    }

    KLMainCodeDetail detail;

    @Override
    public void showMainCodeDetail(KLMainCodeDetail detail) {
        // Stored so that showMessage can tell whether any data has already been shown.
        this.detail = detail;
        mEmptyLayout.hide();
        // The list is made visible explicitly, and the change is also reported to VdsAgent.
        mRecyclerView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
        headerAdapter.setDetail(detail);
        advanceAdapter.setDetail(detail);
        threeAdapter.setDetail(detail);
        detailAdapter.setDetails(detail.getCorpus_master_code_detail_list());
        emotionAdapter.setEmotion(detail.getEmotion());
        // Detail entries come straight from the result's list, while the note section gets a
        // two-item list built here, one entry from getOverview and one from getRemember, each with
        // its fixed heading.
        List<KLMasterCodeDetail> list = new ArrayList<>();
        list.add(new KLMasterCodeDetail("忠告", detail.getOverview()));
        list.add(new KLMasterCodeDetail("切记", detail.getRemember()));
        noteAdapter.setDetails(list);
    }
}
