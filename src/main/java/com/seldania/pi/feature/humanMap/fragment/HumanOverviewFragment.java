/*
 * Shows one person's gate list in a swipe-menu RecyclerView. onViewCreated must run first: it
 * binds views, attaches the adapter and layout manager, reads the friend id and builds an
 * EmptyLayout sized to most of the screen. loadData then shows that layout as a list footer in its
 * loading state and fetches the gates through HumanDesignApi. On success it fills the adapter and
 * removes the footer; otherwise it leaves the footer in its no-network state, whose retry action
 * calls loadData again.
 */
package com.seldania.pi.feature.humanMap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.HumanDesignApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.humanMap.adapter.HumanOverviewAdapter;
import com.seldania.pi.feature.humanMap.bean.GateData;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HumanOverviewFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    HumanOverviewAdapter adapter;

    LinearLayoutManager layoutManager;
    String friendId;
    @BindDimen(R.dimen.dp130) int dp130;

    /**
     * Stores the id under "key_friend_id"; onViewCreated reads it back from the same key, so both
     * must change together.
     */
    public static HumanOverviewFragment newInstance(String friendId) {
        HumanOverviewFragment fragment = new HumanOverviewFragment();
        Bundle args = new Bundle();
        args.putString("key_friend_id",friendId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_human_overview;
    }

    /**
     * Waits 200 ms on the calling thread's Handler before scrolling, then also calls
     * scrollToPositionWithOffset(0, 0) so the top edge of item 0 sits flush with the top of the
     * list. The Handler constructor needs a thread with a Looper, such as the main thread.
     */
    public void scrollToTop() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, 200);

    }

    EmptyLayout emptyLayout;
    /**
     * Requires onViewCreated to have run, because mRecyclerView, emptyLayout and adapter are used
     * here without null checks. The footer count check stops repeated calls, such as retries, from
     * adding the empty layout twice.
     */
    public void loadData(String friend_id) {
        this.friendId = friend_id;
        showLoadingState();
        // The empty layout is shown as a full-height footer while loading
        if(mRecyclerView.getFooterItemCount()<=0){
            mRecyclerView.addFooterView(emptyLayout);
        }
        emptyLayout.showLoading();
        HumanDesignApi.getGates(friend_id,new NObserver<List<GateData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<GateData> value) {
                // A null or empty list counts as a failure: the footer stays attached and switches
                // to the no-network state.
                if(value!=null && value.size()>0){
                    adapter.setData(value);
                    if(mRecyclerView.getFooterItemCount()>0){
                        emptyLayout.hide();
                        mRecyclerView.removeFooterView(emptyLayout);
                    }
                }else{
                    showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError();
            }
        });
    }
    /**
     * Clears the adapter so gates from an earlier load don't show above the no-network footer; the
     * null checks make this a no-op before onViewCreated.
     */
    private void showError() {
        if (emptyLayout != null && mRecyclerView != null) {
            emptyLayout.showNoNet();
            if (adapter != null) adapter.clear();
        }
    }

    private void showLoadingState() {
        if (emptyLayout != null && mRecyclerView != null) {
            emptyLayout.showLoading();
            if (adapter != null) adapter.clear();
        }
    }

    Context context;
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this,view);
        adapter = new HumanOverviewAdapter();
        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        friendId = getArguments().getString("key_friend_id");

        emptyLayout = new EmptyLayout(context);
        // Example: on a 1920 px screen with dp130 resolving to 390 px, the footer is 1530 px tall.
        int height = ScreenUtil.getScreenHeight(context)-dp130;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,height);
        emptyLayout.setLayoutParams(layoutParams);
        emptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // loadData shows loading again through showLoadingState and the footer path.
                emptyLayout.showLoading();
                loadData(friendId);
            }
        });

    }

}
