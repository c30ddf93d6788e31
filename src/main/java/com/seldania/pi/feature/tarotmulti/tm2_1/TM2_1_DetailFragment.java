/*
 * Shows the detail of one divination record. The fragment is created with the record's ID, fetches
 * the record through TarotApi and hands its cards, names and data to TM2_1_ResultView. It then
 * fetches related report links to show as recommendations. An empty layout covers the loading and
 * failure states and retries the same fetch. A NameHolder event carrying the same ID reloads the
 * record and hides the buy layout, and the buy callback builds a purchase request from the record
 * kept by showRecord.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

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

public class TM2_1_DetailFragment extends BaseFragment {


    @Bind(R.id.tarot_multi_view)
    TM2_1_ResultView mTarotMultiView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Set on attach and reset from the view in onViewCreated. It is used to start activities from
     * the callbacks.
     */
    Context context;

    /**
     * The ID is stored under "key_data" in the arguments, and onViewCreated reads it back into
     * dataId.
     */
    public static TM2_1_DetailFragment newInstance(String content) {
        TM2_1_DetailFragment fragment = new TM2_1_DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_data", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_multi_2_1;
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

    /**
     * Runs on the main thread. The null check skips events that arrive before the views are bound,
     * and only an ID equal to dataId triggers a reload. Buy-on-scroll is switched off and the buy
     * layout hidden straight away, while the reloaded record arrives later through onNext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        if (mTarotMultiView != null && dataId.equals(nameHolder.name)) {

            loadRecord(nameHolder.name);
            mTarotMultiView.setShowBuyLayoutOnScroll(false);
            mTarotMultiView.hideBuyLayout();
        }
    }

    /**
     * dataId is the divination ID from the arguments. detailData holds the last record shown and
     * stays null until the first fetch that returns a record.
     */
    String dataId;
    TarotMultiRecodeEntity detailData;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = view.getContext();
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        dataId = getArguments().getString("key_data");
        mTarotMultiView.hideBuyLayout();
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard mCard, String name) {
                // The explain screen takes its title and label from the card's own representation
                // and card_title, unlike the list row, which derives them from the card's index.
                ExplainActivity.startWithName(context, mCard, mCard.getRepresentation(), mCard.getCard_title(), name);
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // The purchase request uses report type "tlms", multi_type 2 and the same title
                // suffix as the list row. It reads detailData, which is set only once a record has
                // been shown.
                UserSimpleReportDataEntity reportDataEntity = new UserSimpleReportDataEntity();
                reportDataEntity.setReportId(detailData.getGoods_report_id());
                reportDataEntity.setReportName(detailData.getGoods_report_name());
                reportDataEntity.setReportType("tlms");
                reportDataEntity.setTarot_divination_id(dataId);
                reportDataEntity.setReportTitle(detailData.getGoods_report_name() + "（二选一）");
                reportDataEntity.setMulti_type(2);
                PurchaseReportActivity.start(context, reportDataEntity);
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(dataId);
            }
        });
        // Loading shows before the first fetch, and onNext or onError replaces it with the result
        // or the no-network state. Retry repeats the same fetch with dataId.
        mEmptyLayout.showLoading();


        loadRecord(dataId);
    }


    private void loadRecord(final String dataId) {
        TarotApi.getMultiRecord(dataId, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity detailEntity) {
                // A null record is handled like a network failure and shows the retry state.
                // Otherwise the result view is made visible and filled, and the recommendations
                // fetch starts for the record's goods report ID.
                if (detailEntity != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                    showRecord(detailEntity);
                    loadReportLinks(detailEntity.getGoods_report_id());
                } else {
                    mEmptyLayout.showNoNet();
                }

            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showNoNet();
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Shows recommendations only when the returned list is non-empty, after removing the entry
     * whose ID equals goodsId.
     */
    private void loadReportLinks(final String goodsId) {
        ReportApi2.getReportLinks(goodsId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> entityList) {
                if (entityList != null && entityList.size() > 0) {
                    // Drop the current report from its own recommendations
                    for (int i = 0; i < entityList.size(); i++) {
                        if (TextUtils.equals(entityList.get(i).getId(), goodsId)) {
                            entityList.remove(i);
                            i--;
                        }
                    }
                    // The list may be empty after filtering and is still passed on to the view.
                    mTarotMultiView.showMoreRecommend(goodsId, TarotUtils.toTarotLabelDetails(entityList));
                }
            }
        });
    }

    /**
     * Stores the record for the buy callback and enables buy-on-scroll only for status 1. It then
     * passes the name list, then each card with a 1-based slot (list index 0 goes to slot 1), and
     * finally the whole record through setData. The relevant info and the card list must be
     * non-null here, because neither is checked.
     */
    public void showRecord(TarotMultiRecodeEntity detailEntity) {


        this.detailData = detailEntity;

        mTarotMultiView.setShowBuyLayoutOnScroll(detailEntity.getStatus() == 1);
        mTarotMultiView.setNameList(detailEntity.getTarot_relevant_info().getName_list());
        List<TarotCardEntity> cardList = detailEntity.getTarot_divination_card_model_list();
        for (int i = 0; i < cardList.size(); i++) {
            mTarotMultiView.showCard(cardList.get(i), i + 1);
        }

        mTarotMultiView.setData(detailEntity);
    }
}
