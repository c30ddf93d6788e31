/*
 * Shows the user's bought reports in four RecyclerViews, one per year group, with pull-to-refresh,
 * an empty state and long-press removal. Once filled, each list holds a year header at index 0
 * followed by BoughtReportEntity rows, and each adapter is registered with a header holder and a
 * row holder. Loading goes through presenter.loadFortuneReports(2). It starts on view creation,
 * from either refresh layout, on retry and on a NameHolder event. The view callbacks implemented
 * here fill, trim or empty the four lists. The init methods must run after binding and before any
 * load, because those callbacks write to the lists and adapters they create.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.adapter.mutil.MultiAdapter;
import com.seldania.pi.R;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.view.BoughtReportListView;
import com.seldania.pi.presenter.FortuneReportPresenter;
import com.seldania.pi.data.model.BoughtReportEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.ui.viewholder.DecodeReportHolder;
import com.seldania.pi.ui.viewholder.DecodeReportTopHolder;
import com.seldania.pi.widget.DisallowInterceptRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckDecodeReportFragment extends RxBaseFragment<BoughtReportListView, FortuneReportPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BoughtReportListView {

    /**
     * Taken from the view in onViewCreated; used for the four layout managers.
     */
    Context context;
    @Bind(R.id.mRecyclerView2019)
    DisallowInterceptRecyclerView mRecyclerView2019;
    @Bind(R.id.mRecyclerView2020)
    DisallowInterceptRecyclerView mRecyclerView2020;
    @Bind(R.id.mRecyclerView2021)
    DisallowInterceptRecyclerView mRecyclerView2021;
    @Bind(R.id.mRecyclerView2022)
    DisallowInterceptRecyclerView mRecyclerView2022;
    @Bind(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mEmptyRefreshLayout)
    SwipeRefreshLayout mEmptyRefreshLayout;
    /**
     * One adapter per year list, each wired to the list of the same year.
     */
    MultiAdapter adapter2019;
    MultiAdapter adapter2020;
    MultiAdapter adapter2021;
    MultiAdapter adapter2022;

    @Override
    protected FortuneReportPresenter createPresenter() {
        return new FortuneReportPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decode;
    }

    /**
     * True while a refresh started by onRefresh is in flight; hideLoading clears it.
     */
    boolean isLoading;
    /**
     * Raw lists because they mix the year header object with BoughtReportEntity rows;
     * removeUserFromList skips String and other non-entity items.
     */
    List list2019, list2020, list2021, list2022;

    private void initRecyclerView2019() {
        list2019 = new ArrayList<>();
        mRecyclerView2019.setLayoutManager(new LinearLayoutManager(context));
        adapter2019 = new MultiAdapter();
        adapter2019.register(new DecodeReportTopHolder());
        // The row holder gets the year constant and a callback; the other three init methods
        // repeat this pattern with their own list and adapter.
        adapter2019.register(new DecodeReportHolder(TarotUtils.YEAR_2019, new DecodeReportHolder.ReportCallback() {
            @Override
            public void onExpandClicked(int position, BoughtReportEntity report) {
                // Flips isExpend, writes the entity back at position and redraws only that row.
                // The position is used as an index into list2019, whose index 0 is the year header
                // once data has loaded.
                if (!report.isExpend) {
                    report.isExpend = true;
                } else {
                    report.isExpend = false;
                }
                list2019.set(position, report);
                adapter2019.notifyItemChanged(position);
            }

            @Override
            public void onItemLongPressed(View view, String type, BoughtReportEntity.ReportUserInfo user) {
                // A long press in any of the four lists goes through the same dialog.
                showDeleteDialog(view, type, user);
            }
        }));
        adapter2019.set(list2019);
        mRecyclerView2019.setAdapter(adapter2019);
    }

    private void initRecyclerView2021() {
        list2021 = new ArrayList<>();
        mRecyclerView2021.setLayoutManager(new LinearLayoutManager(context));
        adapter2021 = new MultiAdapter();
        adapter2021.register(new DecodeReportTopHolder());
        adapter2021.register(new DecodeReportHolder(TarotUtils.YEAR_2021, new DecodeReportHolder.ReportCallback() {
            @Override
            public void onExpandClicked(int position, BoughtReportEntity report) {
                if (!report.isExpend) {
                    report.isExpend = true;
                } else {
                    report.isExpend = false;
                }
                list2021.set(position, report);
                adapter2021.notifyItemChanged(position);
            }

            @Override
            public void onItemLongPressed(View view, String type, BoughtReportEntity.ReportUserInfo user) {
                showDeleteDialog(view, type, user);
            }
        }));
        adapter2021.set(list2021);
        mRecyclerView2021.setAdapter(adapter2021);
    }

    private void initRecyclerView2022() {
        list2022 = new ArrayList<>();
        mRecyclerView2022.setLayoutManager(new LinearLayoutManager(context));
        adapter2022 = new MultiAdapter();
        adapter2022.register(new DecodeReportTopHolder());
        adapter2022.register(new DecodeReportHolder(TarotUtils.YEAR_2022, new DecodeReportHolder.ReportCallback() {
            @Override
            public void onExpandClicked(int position, BoughtReportEntity report) {
                if (!report.isExpend) {
                    report.isExpend = true;
                } else {
                    report.isExpend = false;
                }
                list2022.set(position, report);
                adapter2022.notifyItemChanged(position);
            }

            @Override
            public void onItemLongPressed(View view, String type, BoughtReportEntity.ReportUserInfo user) {
                showDeleteDialog(view, type, user);
            }
        }));
        adapter2022.set(list2022);
        mRecyclerView2022.setAdapter(adapter2022);
    }

    private void initRecyclerView2020() {
        list2020 = new ArrayList<>();
        mRecyclerView2020.setLayoutManager(new LinearLayoutManager(context));
        adapter2020 = new MultiAdapter();
        adapter2020.register(new DecodeReportTopHolder());
        adapter2020.register(new DecodeReportHolder(TarotUtils.YEAR_2020, new DecodeReportHolder.ReportCallback() {
            @Override
            public void onExpandClicked(int position, BoughtReportEntity bought) {
                if (!bought.isExpend) {
                    bought.isExpend = true;
                } else {
                    bought.isExpend = false;
                }
                list2020.set(position, bought);
                adapter2020.notifyItemChanged(position);
            }

            @Override
            public void onItemLongPressed(View view, String type, BoughtReportEntity.ReportUserInfo user) {
                showDeleteDialog(view, type, user);
            }
        }));
        adapter2020.set(list2020);
        mRecyclerView2020.setAdapter(adapter2020);
    }

    public static LuckDecodeReportFragment newInstance() {
        LuckDecodeReportFragment fragment = new LuckDecodeReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty; the first load starts in onViewCreated instead.
     */
    @Override
    protected void loadData() {
    }

    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(this);
        mEmptyRefreshLayout.setOnRefreshListener(this);
        // Retry shows the loading state inside the empty view and then goes through onRefresh, so
        // the isLoading guard applies to it too.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyView.showLoading();
                LuckDecodeReportFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void hideLoading() {
        // Resetting isLoading here lets onRefresh run again; both spinners are stopped because
        // either layout may have started the refresh.
        dismissLoading();
        isLoading = false;
        mRefreshLayout.setRefreshing(false);
        mEmptyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyReports() {
        // Only sets the no-data state of the empty view; it does not change which refresh layout
        // is visible.
        mEmptyView.showNoData(R.drawable.ic_mulu, getString(R.string.bought_report_empty));
    }

    @Override
    public void showMessage(String msg) {
        // Checks the empty state before hiding the loading state.
        updateEmptyState();
        hideLoading();
    }

    public void updateEmptyState() {
        // Switches to the empty layout only when all four adapters report no items; if any list
        // still has rows, the previous content stays visible.
        if ((adapter2019.getItemCount() <= 0) && (adapter2020.getItemCount() <= 0)
                && (adapter2021.getItemCount() <= 0) && (adapter2022.getItemCount() <= 0)) {
            mEmptyView.showNoNet();
            mRefreshLayout.setVisibility(View.GONE);
            // Each visibility change is also reported to VdsAgent, right after the direct
            // setVisibility call.
            VdsAgent.onSetViewVisibility(mRefreshLayout, View.GONE);
            mEmptyRefreshLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mEmptyRefreshLayout, View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter, the event subscription and the disposables before the base class
        // teardown.
        presenter.destroy();
        EventBusHelper.unregister(this);
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; reloads the same data as onRefresh without checking or setting
     * isLoading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(NameHolder holder) {
        presenter.loadFortuneReports(2);
    }

    @Override
    public void onRefresh() {
        // Ignores pulls until the previous refresh has reached hideLoading, so refresh requests
        // run one at a time.
        if (isLoading) return;
        isLoading = true;
        presenter.loadFortuneReports(2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        // Registers for NameHolder events before the first load; onDestroy unregisters.
        EventBusHelper.register(this);
        // Lists and adapters must exist before setListeners and the first load, since the refresh
        // and result callbacks write to them.
        initRecyclerView2019();
        initRecyclerView2020();
        initRecyclerView2021();
        initRecyclerView2022();
        setListeners();
        // Covers the first load; hideLoading dismisses it.
        showLoading();
        presenter.loadFortuneReports(2);
    }

    @Override
    public void showReportGroups(List<BoughtReportEntity> list_dingli, List<BoughtReportEntity> list_gongxiang,
                                 List<BoughtReportEntity> list_dujia, List<BoughtReportEntity> list_guanxi_cuoguan) {
        // list_dingli fills the 2019 list, list_gongxiang the 2020 list, list_dujia the 2021 list
        // and list_guanxi_cuoguan the 2022 list. An empty group leaves the previous content of its
        // list untouched. Only list_dingli is checked for null; the other three are dereferenced
        // directly and must be non-null.
        if (list_dingli != null && list_dingli.size() > 0) {
            // Marks the group's last entity with isLastItem. For example, three entities e0, e1
            // and e2 give list2019 = [YEAR_2019, e0, e1, e2], with e2 marked as last.
            BoughtReportEntity item = list_dingli.get(list_dingli.size() - 1);
            item.isLastItem = true;
            list_dingli.set(list_dingli.size() - 1, item);
            list2019.clear();
            list2019.add(TarotUtils.YEAR_2019);
            list2019.addAll(list_dingli);
            adapter2019.notifyDataSetChanged();
        }
        if (list_gongxiang.size() > 0) {
            BoughtReportEntity item = list_gongxiang.get(list_gongxiang.size() - 1);
            item.isLastItem = true;
            list_gongxiang.set(list_gongxiang.size() - 1, item);
            list2020.clear();
            list2020.add(TarotUtils.YEAR_2020);
            list2020.addAll(list_gongxiang);
            adapter2020.notifyDataSetChanged();
        }
        if (list_dujia.size() > 0) {
            BoughtReportEntity item = list_dujia.get(list_dujia.size() - 1);
            item.isLastItem = true;
            list_dujia.set(list_dujia.size() - 1, item);
            list2021.clear();
            list2021.add(TarotUtils.YEAR_2021);
            list2021.addAll(list_dujia);
            adapter2021.notifyDataSetChanged();
        }
        if (list_guanxi_cuoguan.size() > 0) {
            BoughtReportEntity item = list_guanxi_cuoguan.get(list_guanxi_cuoguan.size() - 1);
            item.isLastItem = true;
            list_guanxi_cuoguan.set(list_guanxi_cuoguan.size() - 1, item);
            list2022.clear();
            list2022.add(TarotUtils.YEAR_2022);
            list2022.addAll(list_guanxi_cuoguan);
            adapter2022.notifyDataSetChanged();
        }
        // Always switches to the main refresh layout and hides the empty view, even when all four
        // groups were empty.
        mRefreshLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRefreshLayout, View.VISIBLE);
        mEmptyRefreshLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mEmptyRefreshLayout, View.GONE);
        mEmptyView.hide();
    }

    @Override
    public void showReportUser(String reportType, BoughtReportEntity.ReportUserInfo user) {
        // Searches all four lists; each call removes at most one matching entry.
        removeUserFromList(list2019, adapter2019, user, reportType);
        removeUserFromList(list2020, adapter2020, user, reportType);
        removeUserFromList(list2021, adapter2021, user, reportType);
        removeUserFromList(list2022, adapter2022, user, reportType);
    }

    /**
     * Finds entities whose report_type equals reportType and removes the first info_list entry
     * with the same id as user. It returns right after the removal, which ends both loops at once.
     * Continuing the for-each over info_list after a remove could throw
     * ConcurrentModificationException. Year headers and other non-entity items are skipped.
     */
    private void removeUserFromList(List list, MultiAdapter adapter, BoughtReportEntity.ReportUserInfo user, String reportType) {
        for (Object item : list) {
            if (item instanceof String) continue;
            if (!(item instanceof BoughtReportEntity)) continue;
            BoughtReportEntity entity = (BoughtReportEntity) item;
            if (!entity.report_type.equals(reportType)) continue;
            for (BoughtReportEntity.ReportUserInfo info : entity.info_list) {
                if (info.id.equals(user.id)) {
                    entity.info_list.remove(info);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    private void showDeleteDialog(View view, String type, BoughtReportEntity.ReportUserInfo user) {
        // Marks the pressed row as selected while the dialog is open; both dialog callbacks clear
        // it again.
        view.setSelected(true);
        AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
        builder.setTitleRes(R.string.tips);
        builder.setCenterContentText("删除报告后将无法在已购报告中查看\n是否确认删除？");
        builder.setOpenTextRes(R.string.delete);
        builder.setCancelTextRes(R.string.cancel);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setListener(new SimpleCallback() {
            @Override
            public void onStart() {
                view.setSelected(false);
            }

            @Override
            public void onError() {
                view.setSelected(false);
                // The onError callback is the one that sends purchaseReport(type, user) to the
                // presenter; onStart only clears the selection.
                presenter.purchaseReport(type, user);
            }
        });
        // Shown through the child fragment manager, so the dialog is attached to this fragment.
        builder.show(getChildFragmentManager());
    }
}
