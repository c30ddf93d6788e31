/*
 * Shows a tarot list screen in two stages. It first loads the sub-tags of the label passed in the
 * arguments into a five-column grid, then loads item details for one label into a swipe list. The
 * first tag is selected and loaded automatically. With no tags, or if the tag request fails,
 * details for the argument label are loaded instead. Pull-to-refresh and the empty-view retry both
 * call onRefresh, which reloads details for the last requested label but not the tags. Every
 * subscription goes to addDisposable, and onDestroy disposes them.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.TarotLabel;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TarotListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recycler_tags)
    AutoHeightRecyclerView mTagRecyclerView;
    @Bind(R.id.recycler)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;

    Context mContext;
    TarotListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    TagItemAdapter mTagAdapter;
    /**
     * Label id from the arguments. It is used to fetch tags and as the fallback for details.
     */
    String mLabelId;
    String mCategoryId;
    /**
     * Last label passed to loadDetails. It stays null until the first details request, so a
     * refresh before then sends null.
     */
    String mSelectedLabelId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_list;
    }

    private void initTarotList() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(this);

        // The adapter is assigned inline. loadDetails callbacks treat a null mAdapter as not yet
        // initialised.
        mRecyclerView.setAdapter(mAdapter = new TarotListAdapter());
    }

    private void initTagList() {
        // Tags are laid out five per row. The decoration draws dividers in the divider colour with
        // 9dp and 6dp spacing.
        mTagRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mTagRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.invite_record_divider),
                ScreenUtils.dp2px(getContext(), 9),
                ScreenUtils.dp2px(getContext(), 6),
                -1
        ));
        // Selecting a tag loads details for that tag only. A null label is ignored.
        mTagAdapter = new TagItemAdapter(new TagItemAdapter.OnTagSelectListener() {
            @Override
            public void onTagSelected(TarotLabel label) {
                if (label == null) {
                    return;
                }
                loadDetails(label.getId(), mCategoryId);
            }
        });
        mTagRecyclerView.setAdapter(mTagAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initTarotList and initTagList, which use the bound views.
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        initTarotList();
        initTagList();
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
        // The "{}" fallback is used only when the arguments carry no label_id. It is passed on
        // unchanged to the tag request.
        mLabelId = getArguments().getString("label_id", "{}");
        mCategoryId = getArguments().getString("category_id");
        // The loading state stays until a details or error callback replaces it.
        mEmptyView.showLoading();
        loadTags(mLabelId);
    }

    /**
     * The bundle keys here must match the ones read in onViewCreated.
     */
    public static TarotListFragment newInstance(String id, String categoryId) {
        TarotListFragment fragment = new TarotListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("label_id", id);
        arguments.putString("category_id", categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void loadDetails(String labelId, String categoryId) {
        // Recorded before the request so onRefresh repeats this label even if the request fails.
        mSelectedLabelId = labelId;
        TarotApi.getLabelCommodities(labelId, categoryId, new NObserver<List<TarotLabelDetail>>() {
            @Override
            public void onNext(List<TarotLabelDetail> labels) {
                if (mAdapter == null) {
                    return;
                }
                // On a null or empty result, the adapter still gets an empty list. The no-data
                // layout is then shown in place of the recycler.
                if (labels == null || labels.size() <= 0) {
                    mAdapter.addAll(new ArrayList<TarotLabelDetail>());
                    mEmptyView.showNoData(R.drawable.img_tarot_list_empty, getString(R.string.list_empty_no_data));
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }

                mAdapter.addAll(labels);

                mEmptyView.hide();
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // mEmptyView is null-checked here, unlike in onNext.
                if (mAdapter == null || mEmptyView == null) {
                    return;
                }
                mEmptyView.showNoNet();
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // The spinner is stopped here as well, because RxJava ends a stream with either
                // onError or onComplete, never both.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                // Stops the pull-to-refresh spinner after a successful load.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the base fragment so disposeSubscriptions in onDestroy cancels
                // it.
                addDisposable(d);
            }
        });
    }

    public void loadTags(String labelId) {
        // Hidden during the request and shown only when tags arrive.
        mTagRecyclerView.setVisibility(View.GONE);
        TarotApi.getLabels(labelId, new NObserver<List<TarotLabel>>() {
            @Override
            public void onNext(List<TarotLabel> labels) {
                if (labels != null && labels.size() > 0) {
                    mTagRecyclerView.setVisibility(View.VISIBLE);
                    if (mTagAdapter != null) {
                        // The first tag is marked selected before the adapter receives the list,
                        // so the highlighted tag matches the details loaded below.
                        labels.get(0).setSelected(true);
                        mTagAdapter.addAll(labels);
                    }
                    // The first tag's details load even when mTagAdapter is null.
                    loadDetails(labels.get(0).getId(), mCategoryId);
                } else {
                    // No sub-tags: load the label passed in the arguments
                    loadDetails(mLabelId, mCategoryId);
                    mTagRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed tag request falls back to the argument label, the same as an empty tag
                // list.
                loadDetails(mLabelId, mCategoryId);
                mTagRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposed before super so a late response does not reach a fragment that has left its
        // activity (getString in onNext would throw).
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The empty-view retry also comes here, so a retry reloads details only and never repeats
        // the tag request.
        loadDetails(mSelectedLabelId, mCategoryId);
    }
}
