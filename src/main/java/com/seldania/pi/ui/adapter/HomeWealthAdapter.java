/*
 * Lists wealth reports as rows in a DelegateAdapter section, one row for each HomeReportEntity in
 * reports. setReports copies the given entries into the adapter's own list and rebinds. Each row
 * shows the report name. On tap, it either asks the listener to handle login, or notifies the
 * listener and opens MiniReportActivity with the report's id and name and the from tag fixed at
 * construction.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback.WealthActionCallback;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.HomeReportEntity;
import com.seldania.pi.ui.activity.report.MiniReportActivity;
import com.seldania.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeWealthAdapter extends DelegateAdapter.Adapter {

    LayoutHelper layoutHelper;
    Context context;
    /**
     * Holds only the most recently inflated row.
     */
    View inflatedView;
    /**
     * setReports clears and refills this list instead of keeping the caller's list. Later changes
     * to the caller's list show only after setReports is called again.
     */
    List<HomeReportEntity> reports = new ArrayList<HomeReportEntity>();
    WealthActionCallback listener;
    /**
     * The only constructor overwrites this starting value with its from argument.
     */
    String from = TarotUtils.YEAR_2022;

    public HomeWealthAdapter(LayoutHelper layoutHelper, WealthActionCallback listener,
                             String from) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
        this.from = from;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HomeWealthAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // With a null root, layout attributes such as layout_width on the row's root element are
        // not turned into layout params at inflation.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_home_wealth, null);
        return new HomeWealthAdapter.ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HomeWealthAdapter.ViewHolder) holder, position);
    }

    public void bindHolder(HomeWealthAdapter.ViewHolder holder, int position) {
        // position indexes reports directly; getItemCount returns reports.size(), so it stays in
        // range.
        final HomeReportEntity report = reports.get(position);
        // The hw variant shows different titles for these reports
        if (SessionManager.getInstance().isHuawei()) {
            // setReport_name writes the new name into the entity itself. The changed name then
            // also goes to onReportClick and MiniReportActivity, and later binds compare against
            // it.
            if (report.getReport_name().equals("财运提升"))
                report.setReport_name("财富提升");
            if (report.getReport_name().equals("家庭生财"))
                report.setReport_name("家庭致富");
        }
        holder.mTvName.setText(report.getReport_name());
        // A fresh listener on the whole row at each bind captures this row's report.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(ClickUtil.isFastDoubleClick())
                    return;
                // A logged-out tap only notifies the listener, if one exists; no report is opened.
                if (!UserSession.getInstance().isLoggedIn()) {
                    if (listener != null)
                        listener.onLoginRequired();
                    return;
                }
                // The listener is optional; with a null listener the report still opens.
                if (listener != null)
                    listener.onReportClick(report.getReport_name());
                // Uses the context saved in createHolder. The tag passed last is the from value
                // given at construction.
                MiniReportActivity.start(context, null, report.getId(), null,
                        report.getReport_name(), from);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Clears the list, copies the new entries in, then rebinds every row. Passing null throws
     * NullPointerException from addAll after clear has already emptied the list.
     */
    public void setReports(List<HomeReportEntity> reports) {
        this.reports.clear();
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
