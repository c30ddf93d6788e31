/*
 * Shows the full result of one four-option tarot divination whose id arrives in the arguments
 * under key_data. onViewCreated binds views, registers for events, wires the card, buy and retry
 * callbacks, shows loading and calls loadRecord. A successful load hides the empty layout and
 * hands the record to showRecord, which fills the result view and stores the record for the buy
 * button. It then fetches related report links for the recommendations. A NameHolder event
 * carrying the same id reloads the record and hides the buy area.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TM4_1_DetailFragment extends BaseFragment {

    @Bind(R.id.tarot_view)
    TM4_1_ResultView mTarotMultiView;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Set in onAttach, then replaced by the view's context in onViewCreated. Used to start
     * activities from callbacks.
     */
    Context context;

    /**
     * Null until the first successful load. The buy callback reads it, so it relies on showRecord
     * having run.
     */
    TarotMultiRecodeEntity record;

    String tarotId;

    /**
     * Requests the links for the report and drops any whose id equals reportId itself, leaving
     * only other reports to recommend. An empty or null list shows nothing.
     */
    private void loadReportLinks(final String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                if (reportLinkEntities != null && reportLinkEntities.size() > 0) {
                    for (int i = 0; i < reportLinkEntities.size(); i++) {
                        if (TextUtils.equals(reportLinkEntities.get(i).getId(), reportId)) {
                            reportLinkEntities.remove(i);
                            // Stepping back after a remove keeps the next element, which has
                            // shifted into index i, from being skipped.
                            i--;
                        }
                    }
                    mTarotMultiView.showRecommendations(reportId,
                            TarotUtils.toTarotLabelDetails(reportLinkEntities));
                }
            }
        });
    }

    /**
     * Each call is a fresh request, and its subscription is added to the fragment's disposables. A
     * failure or a null result shows the no-network state; a non-null result shows the record.
     */
    private void loadRecord(String tarotId) {
        TarotApi.getMultiRecord(tarotId, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showNoNet();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(TarotMultiRecodeEntity result) {
                if (result != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                    showRecord(result);
                    // Links are requested only after the record arrives, because the report id
                    // comes from it.
                    loadReportLinks(result.getGoods_report_id());
                } else {
                    mEmptyLayout.showNoNet();
                }
            }
        });
    }

    /**
     * Stores the id under key_data, the key that onViewCreated reads back.
     */
    public static TM4_1_DetailFragment newInstance(String tarotId) {
        TM4_1_DetailFragment fragment = new TM4_1_DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", tarotId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tm_detail;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder postName) {
        // Only an event whose name matches this fragment's id triggers a reload. The null check
        // skips events that arrive before the views are bound.
        if (mTarotMultiView != null && tarotId.equals(postName.name)) {
            loadRecord(postName.name);
            // Buying is disabled and hidden before the reload returns. showRecord then sets buying
            // enabled again from the new status.
            mTarotMultiView.setBuyEnabled(false);
            mTarotMultiView.hideBuyLayout();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so events reach the fragment between
        // those two points.
        EventBusHelper.register(this);
        tarotId = getArguments().getString("key_data");

        // The buy area starts hidden. showRecord only sets whether buying is enabled.
        mTarotMultiView.hideBuyLayout();
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard tarotCard, String cardName) {
                // The explanation receives the card's own representation and title as its labels,
                // unlike the list row, which derives them from the card index.
                ExplainActivity.startWithName(context, tarotCard, tarotCard.getRepresentation(),
                        tarotCard.getCard_title(), cardName);
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Builds the purchase request from the loaded record, with report type tlms and
                // multi type 4. The title adds the same suffix the list row uses.
                UserSimpleReportDataEntity data = new UserSimpleReportDataEntity();
                data.setReportId(record.getGoods_report_id());
                data.setReportName(record.getGoods_report_name());
                data.setReportType("tlms");
                data.setTarot_divination_id(tarotId);
                data.setReportTitle(record.getGoods_report_name() + "（四选一）");
                data.setMulti_type(4);
                PurchaseReportActivity.start(context, data);
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(tarotId);
            }
        });

        // Loading is shown before the first request. A retry calls loadRecord without showing it
        // again.
        mEmptyLayout.showLoading();
        loadRecord(tarotId);
    }

    public void showRecord(TarotMultiRecodeEntity record) {
        this.record = record;

        // Status 1 enables buying; any other value disables it.
        mTarotMultiView.setBuyEnabled(record.getStatus() == 1);
        mTarotMultiView.setNameList(record.getTarot_relevant_info().getName_list());

        List<TarotCardEntity> tarotCards = record.getTarot_divination_card_model_list();
        // Cards are passed with 1-based positions, so the first card in the list is shown at
        // position 1.
        for (int i = 0; i < tarotCards.size(); i++) {
            mTarotMultiView.showCard(tarotCards.get(i), i + 1);
        }
        // setData receives the record after all cards and names are set.
        mTarotMultiView.setData(record);
    }

}
