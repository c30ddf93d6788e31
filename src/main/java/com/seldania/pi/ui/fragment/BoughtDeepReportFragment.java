/*
 * Shows the user's bought deep reports as a swipe-to-refresh list in which report users are
 * grouped under a report type. The presenter loads page 1 on creation, on pull-to-refresh, on
 * empty-view retry and on each NameHolder event. It answers through showBoughtReports,
 * showEmptyBoughtReports, showMessage or showReportUser. The reports list is shared with the
 * MultiAdapter, so each change to it is followed by notifyDataSetChanged. The loading flag stops
 * pull-to-refresh from starting a second request until hideLoading clears it.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.presenter.BoughtReportPresenter;
import com.seldania.pi.view.BoughtReportView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.ui.viewholder.BoughtDeepReportHolder;
import com.seldania.pi.widget.DisallowInterceptRecyclerView;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoughtDeepReportFragment extends RxBaseFragment<BoughtReportView, BoughtReportPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SwipeItemClickListener,BoughtReportView {
    MultiAdapter adapter;
    /**
     * Set by onRefresh and cleared by hideLoading; while it is true, further refresh gestures are
     * ignored.
     */
    boolean loading;
    Context context;
    @Bind(R.id.recyclerView)
    DisallowInterceptRecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    /**
     * Backing list handed to the adapter in initViews; it is changed in place and never replaced,
     * so the adapter always sees the same instance.
     */
    List<BoughtReportEntity> reports;
    /**
     * Needs the ButterKnife fields already bound; creates the list and adapter that the presenter
     * callbacks later fill.
     */
    private void initViews() {
        reports = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiAdapter();
        adapter.register(new BoughtDeepReportHolder(reportListener));
        adapter.set(reports);
        mRecyclerView.setAdapter(adapter);
    }
    public static BoughtDeepReportFragment newInstance() {
        BoughtDeepReportFragment f = new BoughtDeepReportFragment();
        f.setArguments(new Bundle());
        return f;
    }
    private void bindListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        // Retry on the empty view shows its spinner and goes through onRefresh, so it obeys the
        // same loading guard.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                onRefresh();
            }
        });
    }



    @Override
    protected BoughtReportPresenter createPresenter() {
        return new BoughtReportPresenter(this);
    }



    /**
     * Row callbacks from BoughtDeepReportHolder: one toggles a report group open or closed, the
     * other asks for confirmation on a long-pressed user.
     */
    BoughtDeepReportHolder.ReportActionListener reportListener = new BoughtDeepReportHolder.ReportActionListener() {
        @Override
        public void onExpandClicked(int position, BoughtReportEntity model) {
            // Flips isExpend and writes the same object back; notifyDataSetChanged rebinds every
            // row so the new state is drawn.
            if (!model.isExpend) {
                model.isExpend = true;

            }else {
                model.isExpend = false;
            }
            reports.set(position,model);
            adapter.notifyDataSetChanged();
            // Only for the last group, the list scrolls so that row sits 70dp (converted to
            // pixels) below the top; with 4 reports, only position 3 does this.
            if (position == reports.size() -1) {
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(position, ScreenUtil.dip2px(context,70));
            }
        }

        @Override
        public void onItemLongPressed(final View view, final String reportType, final BoughtReportEntity.ReportUserInfo model) {
            // Highlights the pressed row; both dialog callbacks below clear the highlight again.
            view.setSelected(true);

            AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
            builder.setTitleRes(R.string.dialog_alert_title);
            builder.setCenterContentText("删除报告后将无法在已购报告中查看\n是否确认删除？");
            builder.setOpenTextRes(R.string.confirm);
            builder.setCancelTextRes(R.string.cancel);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);

            // onStart only clears the highlight, while onError clears it and also calls
            // presenter.purchaseReport with the row's report type and user.
            builder.setListener(new SimpleCallback(){
                @Override
                public void onStart() {
                    view.setSelected(false);
                }

                @Override
                public void onError() {
                    view.setSelected(false);
                    presenter.purchaseReport(reportType, model);
                }
            });
            builder.show(getChildFragmentManager());
        }
    };

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_report_deep_bought;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this,view);
        EventBusHelper.register(this);
        bindListeners();
        initViews();
        showLoading();
        presenter.loadBoughtReports(1);

    }

    @Override
    public void showEmptyBoughtReports() {
        mEmptyView.showNoData(R.drawable.ic_no_data, getString(R.string.no_bought_deep_report));
    }

    @Override
    public void showBoughtReports(List<BoughtReportEntity> models) {
        if (models.size() > 0) {

            BoughtReportEntity entity = models.get(models.size() - 1);
            entity.isLastItem = true;
            models.set(models.size() - 1, entity);

            reports.clear();
            reports.addAll(models);
            adapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Any error ends loading; if the adapter has no rows, the no-network view replaces the
        // list, otherwise the current rows stay.
        checkEmpty();
        hideLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        loading = false;
        mRefreshLayout.setRefreshing(false);
    }

    public void checkEmpty() {
        if (adapter.getItemCount() <= 0) {
            mEmptyView.showNoNet();
            mRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        presenter.destroy();
        EventBusHelper.unregister(this);
        disposeSubscriptions();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(NameHolder holder) {
        presenter.loadBoughtReports(1);
    }

    @Override
    public void onRefresh() {
        // Drops the gesture while a request is in flight; hideLoading resets the flag.
        if (loading) {
            return;
        }
        loading = true;
        presenter.loadBoughtReports(1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    // Removes the deleted user from its report group; drops the whole group when it was the last user.
    @Override
    public void showReportUser(String reportType, BoughtReportEntity.ReportUserInfo report) {
        // Finds the group by report_type, then the user by id. Each removal is followed at once by
        // break outer, so neither for-each loop advances after the list it walks has changed. If
        // no user matches, nothing changes. When the group with a single user was the last one,
        // the no-data view replaces the list.
        outer:
        for (BoughtReportEntity model : reports) {
            if (model.report_type.equals(reportType)) {
                for (BoughtReportEntity.ReportUserInfo user : model.info_list) {
                    if (user.id.equals(report.id)) {
                        if (model.info_list.size() != 1) {
                            model.info_list.remove(user);
                        } else {
                            reports.remove(model);
                            if (reports.isEmpty()) {
                                showEmptyBoughtReports();
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break outer;
                    }
                }
            }
        }
    }
}
