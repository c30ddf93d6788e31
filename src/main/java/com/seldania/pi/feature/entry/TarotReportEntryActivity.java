/*
 * Lists the report items of one category under a header built in code. The category id arrives as
 * an intent extra written by start. onCreate binds the views, sets the title, builds the list and
 * header, and then starts the first load through onRefresh. Pull-to-refresh and the empty-layout
 * retry use the same path. A non-empty result fills the adapter. An empty or failed result shows
 * the no-network state only while the adapter holds no items. Subscriptions are disposed in
 * onDestroy.
 */
package com.seldania.pi.feature.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TarotReportEntryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.top_view) View mTopView;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_layout) EmptyLayout mEmptyLayout;
    @Bind(R.id.recycler_view) SwipeMenuRecyclerView mRecyclerView;

    Context mContext;
    TarotListAdapter mAdapter;
    String mCategoryId;

    /**
     * The category id is stored under key_category_id, which onCreate reads back.
     */
    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, TarotReportEntryActivity.class);

        // An Application context has no task, so NEW_TASK is needed to launch from it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putString("key_category_id", categoryId);
        intent.putExtras(bundle);
        // setFlags replaces the flag set, so NEW_TASK is set for every caller, not only
        // Application contexts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void loadLabels(String categoryId) {
        TarotApi.getCategoryCommodities(categoryId, new NObserver<List<TarotLabelDetail>>() {
            @Override
            public void onNext(List<TarotLabelDetail> tarotLabels) {
                // Only a non-empty result with a ready adapter fills the list and hides the empty
                // layout.
                if (tarotLabels != null && tarotLabels.size() > 0 && mAdapter != null) {
                    mAdapter.addAll(tarotLabels);
                    mEmptyLayout.hide();
                    mRecyclerView.setVisibility(View.VISIBLE);
                    return;
                }
                // Existing items stay visible when a refresh returns nothing. The no-network state
                // appears only while the list is empty. The spinner stops later in onComplete.
                if (mRefreshLayout != null && mAdapter.getItemCount() <= 0) {
                    mEmptyLayout.showNoNet();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRefreshLayout != null && mAdapter.getItemCount() <= 0) {
                    mEmptyLayout.showNoNet();
                }
                // Called directly because RxJava never calls onComplete after onError, and the
                // spinner must still stop.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    private void initRecyclerView() {
        // The list is built here rather than in XML: a full-width FrameLayout header holding a
        // horizontally centred TextView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout headerView = new FrameLayout(mContext);
        headerView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.gravity = Gravity.CENTER_HORIZONTAL;

        TextView headerHintText = new TextView(mContext);
        Drawable drawable= App.getInstance().getResources().getDrawable(R.drawable.ic_tarot_report_entry_drawable);
        // Bounds must be set by hand, because setCompoundDrawables draws at the drawable's own
        // bounds. Here they are its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The same drawable instance is used on the left and right of the text.
        headerHintText.setCompoundDrawables(drawable, null, drawable, null);
        headerHintText.setCompoundDrawablePadding(ScreenUtil.dip2px(mContext, 10f));
        headerHintText.setPadding(0, ScreenUtil.dip2px(mContext, 22f), 0, 0);
        headerHintText.setText("适用报告");
        headerHintText.setTextColor(Color.parseColor("#FFFFFF"));
        headerHintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        headerHintText.setGravity(Gravity.CENTER);
        headerHintText.setLayoutParams(tvParams);
        headerView.addView(headerHintText);
        // The header is added before setAdapter.
        mRecyclerView.addHeaderView(headerView);

        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setAdapter(mAdapter = new TarotListAdapter());
    }

    @OnClick(R.id.btn_back)
    public void onBtnClick(View view) {
        // Taps that ClickUtil reports as a fast double click are ignored. Otherwise finish runs
        // only when the view id is R.id.ib_back.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarot_report_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setStatusBarHeight and the other calls that use bound views.
        ButterKnife.bind(this);

        setStatusBarHeight(mTopView);
        applyImmersion(false);

        mContext = this;

        // The title resource depends on a SessionManager flag.
        if (SessionManager.getInstance().isHuawei()) {
            mTvTitle.setText(R.string.tarot_report_entry_title_hw);
        } else {
            mTvTitle.setText(R.string.tarot_report_entry_title);
        }

        initRecyclerView();
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.showLoading();
                onRefresh();
            }
        });

        // Read before the first onRefresh, which passes it to the category request.
        mCategoryId = getIntent().getStringExtra("key_category_id");

        mEmptyLayout.showLoading();
        // The first load goes through onRefresh, the same path as pull-to-refresh and retry.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so pending responses do not reach views of a destroyed activity.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadLabels(mCategoryId);
    }
}
