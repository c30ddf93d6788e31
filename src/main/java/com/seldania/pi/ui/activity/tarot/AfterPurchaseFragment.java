/*
 * Renders a tarot record with three explain views and lists related reports under it. newInstance
 * packs a report id and a source code into the arguments. onViewCreated binds the views, builds
 * the list, reads the id and calls loadData, which picks one of two endpoints by the source code.
 * A received record is drawn by showRecord and starts loadReportLinks, which fills the optional
 * year entry and the related list. A failure shows an error state whose retry runs loadData again,
 * and every subscription here is handed to addDisposable.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.entry.TarotListAdapter;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.widget.DisallowInterceptRecyclerView;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import me.kareluo.ui.R;

public class AfterPurchaseFragment extends BaseFragment {
    @Bind(R.id.emptyLayout)
    EmptyLayout mEmptyView;
    @Bind(R.id.firstExplainView)
    TarotExplainView mFirstExplainView;
    @Bind(R.id.secondExplainView)
    TarotExplainView mSecondExplainView;
    @Bind(R.id.thirdExplainView)
    TarotExplainView mThirdExplainView;
    @Bind(R.id.recycler)
    DisallowInterceptRecyclerView mRecycler;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.tv_tarot_title)
    TextView mTvTarotTitle;
    @Bind(R.id.tarot_btn_year)
    FrameLayout mTarotYearEntry;
    @Bind(R.id.tv_year_entry_tag)
    TextView mTvYearEntryTag;
    @Bind(R.id.tv_year_entry_num)
    TextView mTvYearEntryNum;
    /**
     * Holds the related-report rows. It is created in initRecycler, which onViewCreated runs
     * before the first loadData.
     */
    TarotListAdapter adapter;
    String reportId;
    /**
     * Id of the report on screen, set by showRecord and used to drop that report from the related
     * list.
     */
    String currentReportId;
    Context context;
    /**
     * Id of the linked "tlny" report, set only when the first link has that type, and passed to
     * the year activity on click.
     */
    String yearReportId;


    /**
     * from chooses the endpoint in loadData: 100 loads through getRecord and 101 through
     * getPurchasedRecord.
     */
    public static AfterPurchaseFragment newInstance(String reportId, int from) {
        AfterPurchaseFragment fragment = new AfterPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", reportId);
        bundle.putInt("key_from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecycler() {
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty and is filled only by loadReportLinks.
        adapter = new TarotListAdapter();
        mRecycler.setAdapter(adapter);
    }

    private void loadData() {
        mEmptyView.showLoading();
        // A missing key_from defaults to 100. Any value other than 100 or 101 starts no request
        // and leaves the loading state shown.
        int from = getArguments().getInt("key_from", 100);
        if (from == 100) {
            loadRecord(reportId);
        } else if (from == 101)
            loadPurchasedRecord(reportId);
    }

    /**
     * A non-null record first starts the related-links request with its goods report id and is
     * then rendered. A null record or an error shows the error state with the empty-purchase
     * image, and its retry calls loadData.
     */
    private void loadRecord(String reportId) {
        TarotApi.getRecord(reportId, new NObserver<TarotRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotRecordEntity tarotRecordEntity) {
                if (tarotRecordEntity != null) {
                    loadReportLinks(tarotRecordEntity.getGoods_report_id());
                    showRecord(tarotRecordEntity);
                } else
                    mEmptyView.showNetError(R.drawable.img_after_purchase_empty);
            }

            @Override
            public void onError(Throwable e) {
                mEmptyView.showNetError(R.drawable.img_after_purchase_empty);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Handled the same way as loadRecord; only the endpoint differs.
     */
    private void loadPurchasedRecord(String reportId) {
        TarotApi.getPurchasedRecord(reportId, new NObserver<TarotRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotRecordEntity tarotRecordEntity) {
                if (tarotRecordEntity != null) {
                    loadReportLinks(tarotRecordEntity.getGoods_report_id());
                    showRecord(tarotRecordEntity);
                } else
                    mEmptyView.showNetError(R.drawable.img_after_purchase_empty);
            }

            @Override
            public void onError(Throwable e) {
                mEmptyView.showNetError(R.drawable.img_after_purchase_empty);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                // A null or empty list leaves both the year entry and the related list unchanged.
                if (reportLinkEntities == null || reportLinkEntities.size() <= 0)
                    return;
                // Only the first entry is checked for type "tlny". When it matches, it feeds the
                // year button instead of the list and is removed, so it is not listed twice.
                if(reportLinkEntities.get(0).getReport_type().equals("tlny")){
                    yearReportId = reportLinkEntities.get(0).getId();
                    mTvYearEntryTag.setText(reportLinkEntities.get(0).getCard_label());
                    // For a purchase number of 1200 this builds 已有<font
                    // color='#FFFFFF'>1200</font>人测过, so only the count renders white.
                    mTvYearEntryNum.setText(Html.fromHtml("已有<font color='#FFFFFF'>" + reportLinkEntities.get(0).getPurchase_number() + "</font>人测过"));
                    mTarotYearEntry.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTarotYearEntry, View.VISIBLE);
                    reportLinkEntities.remove(0);
                }
                for (int i = 0; i < reportLinkEntities.size(); i++) {
                    // Drops the report already on screen, as stored in currentReportId by
                    // showRecord. The i-- makes the loop re-check the same index, because the next
                    // entry shifts into the removed slot.
                    if (TextUtils.equals(reportLinkEntities.get(i).getId(), currentReportId)) {
                        reportLinkEntities.remove(i);
                        i--;
                    }
                }
                adapter.addAll(TarotUtils.toTarotLabelDetails(reportLinkEntities));
            }
        });
    }

    @OnClick(R.id.tarot_btn_year)
    public void onTarotYearBtnClick() {
        // Rapid repeat taps are ignored. yearReportId is whatever the links response stored, or
        // null if no "tlny" link arrived.
        if (ClickUtil.isFastDoubleClick()) return;
        TarotYearActivity.launchWithReportId(context,null,yearReportId, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_purchase;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is stored before initRecycler, which needs it for the layout manager.
        context = view.getContext();
        // Binding must come before initRecycler and the retry listener, which both use the bound
        // fields.
        ButterKnife.bind(this, view);
        initRecycler();
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
        // reportId is read before loadData, which passes it to whichever endpoint is chosen.
        reportId = getArguments().getString("key_data");
        loadData();
    }

    private void highlightTitle(String title, String highlightText) {
        mTvTarotTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        mTvTarotTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTvTarotTitle.setMaxLines(2);
        // String.replace wraps every occurrence, even inside other words. For example, "Does he
        // call" with highlight "he" becomes "Does <font color='#00D7DD'>he</font> call".
        title = title.replace(highlightText, "<font color='#00D7DD'>" + highlightText + "</font>");
        mTvTarotTitle.setText(Html.fromHtml(title));
    }

    private void showRecord(TarotRecordEntity record) {
        currentReportId = record.getGoods_report_id();
        mScrollView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mScrollView, View.VISIBLE);
        mEmptyView.hide();
        // The plain report name is used when there is no inner question or no relevant-info name
        // to highlight; otherwise the question is shown with that name highlighted.
        if (TextUtils.isEmpty(record.getInner_question()) || record.getTarot_relevant_info() == null || TextUtils.isEmpty(record.getTarot_relevant_info().getName())) {
            String name = record.getGoods_report_name();
            if (name.endsWith("?") || name.endsWith("？"))
                name = name.substring(0, name.length() - 1);
            mTvTarotTitle.setText(name);
        } else {
            highlightTitle(record.getInner_question(), record.getTarot_relevant_info().getName());
        }
        // Each of the three explain views receives the whole record through its own setter.
        mFirstExplainView.setFirstCard(record);
        mSecondExplainView.setSecondCard(record);
        mThirdExplainView.setThirdCard(record);
    }
}
