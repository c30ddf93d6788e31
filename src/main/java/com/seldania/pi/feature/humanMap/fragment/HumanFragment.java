/*
 * Fetches a titled list through HumanDesignApi.getGateOrPassageWay for a friend id and a type. It
 * shows the result by switching between two recycler views: one holds a header, the items and a
 * footer, the other only an EmptyLayout panel for loading and errors. onViewCreated builds both
 * lists and reads the arguments but sends no request. loadData starts a request, and its observer
 * decides which list stays visible.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.HumanDesignApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.humanMap.adapter.HumanExplainAdapter;
import com.seldania.pi.feature.humanMap.bean.GateOrPassageWayData;
import com.seldania.pi.feature.humanMap.view.HumanGateHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

public class HumanFragment extends BaseFragment {
    @BindDimen(R.dimen.dp_25)
    int dp25;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_130)
    int dp130;

    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    @Bind(R.id.recycler_view_empty)
    SwipeMenuRecyclerView mEmptyRecyclerView;

    /**
     * Shown only after a usable response whose list is null or empty. Its text depends on type.
     */
    TextView footerView;

    /**
     * friendId and type come from the arguments and are overwritten by each loadData call. The
     * retry listener reuses them.
     */
    String friendId;
    String type;
    Context context;
    HumanExplainAdapter explainAdapter;
    EmptyLayout emptyLayout;

    LinearLayoutManager layoutManager;

    HumanGateHeaderView gateHeaderView;

    public static HumanFragment newInstance(String friendId, String type) {
        HumanFragment fragment = new HumanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_friend_id", friendId);
        bundle.putString("key_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs after 200 ms on a Handler bound to the calling thread's Looper, so it must be called
     * from a thread that has one. Both calls move to position 0, and the second uses offset 0 to
     * align the top of the header.
     */
    public void scrollToTop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 200);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        setupEmptyLayout();
        explainAdapter = new HumanExplainAdapter();
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(explainAdapter);
        gateHeaderView = new HumanGateHeaderView(context);
        mRecyclerView.addHeaderView(gateHeaderView);
        friendId = getArguments().getString("key_friend_id");
        type = getArguments().getString("key_type");
        // The footer is built after type is read, because its text depends on type.
        initFooterView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_human;
    }

    private void initFooterView() {
        footerView = new TextView(context);
        // A type of "1" picks the first message and any other non-empty type picks the second. An
        // empty or null type leaves the footer with no text.
        if (!TextUtils.isEmpty(type)) {
            footerView.setText(type.equals("1") ? "没有启动的闸门" : "没有启动的通道");
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        footerView.setPadding(0, dp25, 0, dp25);
        footerView.setTextSize(15);
        footerView.getPaint().setFakeBoldText(true);
        footerView.setTextColor(Color.parseColor("#21364C"));
        footerView.setGravity(Gravity.CENTER);
        mRecyclerView.addFooterView(footerView);
    }

    private void setupEmptyLayout() {
        mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyLayout = new EmptyLayout(context);
        // The panel is as tall as the screen minus dp130. For example, a 1920-pixel screen with
        // dp130 at 390 px gives 1530 px.
        int height = ScreenUtil.getScreenHeight(context) - dp130;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        emptyLayout.setLayoutParams(params);
        // Retry shows the panel in its loading state, hides the data list and repeats the request
        // with the stored friendId and type.
        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyRecyclerView.setVisibility(View.VISIBLE);
                emptyLayout.showLoading();
                mRecyclerView.setVisibility(View.GONE);
                loadData(friendId, type);
            }
        });
        mEmptyRecyclerView.addHeaderView(emptyLayout);
        // Placeholder adapter so the empty list can show its header
        mEmptyRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView childView1 = new TextView(parent.getContext());
                RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(childView1) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
    }

    private void showEmptyState() {
        // Does nothing until onViewCreated has created the panel and the list is bound.
        if (emptyLayout == null || mRecyclerView == null) {
            return;
        }
        // A failed, null or empty response shows the no-network panel, and the old items and
        // header text are cleared as well.
        emptyLayout.showNoNet();
        mEmptyRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        if (explainAdapter != null) {
            explainAdapter.clear();
            gateHeaderView.setTitleAndContent("", "");
        }
    }

    private void showLoadingState() {
        if (emptyLayout == null || mRecyclerView == null) {
            return;
        }
        // Unlike showEmptyState, this leaves the data list's visibility alone; loadData hides it
        // right after.
        emptyLayout.showLoading();
        mEmptyRecyclerView.setVisibility(View.VISIBLE);
        if (explainAdapter != null && gateHeaderView != null) {
            explainAdapter.clear();
            gateHeaderView.setTitleAndContent("", "");
        }
    }

    /**
     * Stores the arguments for later retries, switches to the loading panel, then starts the
     * request. Only the observer's callbacks switch back to the data list or on to the error
     * panel.
     */
    public void loadData(String friendId, String type) {
        this.friendId = friendId;
        this.type = type;
        showLoadingState();
        mEmptyRecyclerView.setVisibility(View.VISIBLE);
        emptyLayout.showLoading();
        mRecyclerView.setVisibility(View.GONE);
        HumanDesignApi.getGateOrPassageWay(friendId, type, new NObserver<GateOrPassageWayData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(GateOrPassageWayData data) {
                // A null response, or an adapter not yet created, is handled like an error.
                if (data == null || explainAdapter == null) {
                    showEmptyState();
                    return;
                }
                // A response counts as empty only when its title is empty and its list is null. A
                // title with an empty list still fills the header.
                if (TextUtils.isEmpty(data.getTitle()) && data.getList() == null) {
                    showEmptyState();
                    return;
                }
                gateHeaderView.setTitleAndContent(data.getTitle(), data.getDescription());
                // A non-empty list replaces the old items and hides the footer. A null or empty
                // list clears the items and shows the footer's message instead.
                if (data.getList() != null && data.getList().size() > 0) {
                    explainAdapter.setData(data.getList());
                    footerView.setVisibility(View.GONE);
                } else {
                    explainAdapter.clear();
                    footerView.setVisibility(View.VISIBLE);
                }
                mEmptyRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request ends in the same no-network panel as an empty
                // response, and its retry repeats the request.
                showEmptyState();
            }
        });
    }
}
