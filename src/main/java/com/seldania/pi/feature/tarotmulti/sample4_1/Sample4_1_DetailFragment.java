/*
 * Shows the detail of one four-option multi tarot divination whose id arrives through the fragment
 * arguments. onViewCreated binds views, registers for events, wires the card, buy and retry
 * callbacks, shows a loading state and requests the record. A successful response is bound into
 * the result view and then triggers a request for related report links used as recommendations. A
 * matching NameHolder event reloads the record and hides the buy area. The detail and divinationId
 * fields are shared by these callbacks.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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

public class Sample4_1_DetailFragment extends BaseFragment {

    @Bind(R.id.tarot_multi_view)
    Sample4_1_ResultView mTarotMultiView;

    @Bind(R.id.layout_empty)
    EmptyLayout mEmptyLayout;

    /**
     * Set in onAttach and then replaced with the view's context in onViewCreated.
     */
    Context context;

    /**
     * Null until the first non-null record is bound; the buy callback reads it.
     */
    TarotMultiRecodeEntity detail;

    String divinationId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample4_detail;
    }

    /**
     * The id is stored under "key_data", the key onViewCreated reads it back from.
     */
    public static Sample4_1_DetailFragment newInstance(String divinationId) {
        Sample4_1_DetailFragment fragment = new Sample4_1_DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", divinationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread. It acts only when the views are bound and the event's name equals
     * this fragment's divination id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {

        if (mTarotMultiView != null && divinationId.equals(holder.name)) {
            loadRecord(holder.name);
            // After the reload is requested, the buy area is disabled and hidden.
            mTarotMultiView.setBuyVisibilityEnabled(false);
            mTarotMultiView.hideBuyLayout();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        divinationId = getArguments().getString("key_data");

        // The buy area starts hidden; bindRecord decides later whether it may show, based on
        // status.
        mTarotMultiView.hideBuyLayout();
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String optionLabel) {
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), optionLabel);
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                UserSimpleReportDataEntity reportData = new UserSimpleReportDataEntity();
                // The purchase request is built from the loaded record, with report type "tlms",
                // multi type 4 and the four-option suffix on the title.
                reportData.setReportId(detail.getGoods_report_id());
                reportData.setReportName(detail.getGoods_report_name());
                reportData.setReportType("tlms");
                reportData.setTarot_divination_id(divinationId);
                reportData.setReportTitle(detail.getGoods_report_name() + "（四选一）");
                reportData.setMulti_type(4);

                PurchaseReportActivity.start(context, reportData);
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(divinationId);
            }
        });
        // The loading state stays until the record response or the error handler replaces it.
        mEmptyLayout.showLoading();
        loadRecord(divinationId);

    }

    private void loadReportLinks(final String reportId) {
        ReportApi2.getReportLinks(reportId,
                new NObserver<List<ReportLinkEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the base fragment through addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                        if (reportLinkEntities != null && reportLinkEntities.size() > 0) {

                            // Entries whose id equals reportId are removed, and i is stepped back
                            // so the element that shifts into the freed slot is checked too; for
                            // [A, X, X, B] with reportId X, both X entries go and [A, B] remains.
                            for (int i = 0; i < reportLinkEntities.size(); i++) {
                                if (TextUtils.equals(reportLinkEntities.get(i).getId(), reportId)) {
                                    reportLinkEntities.remove(i);
                                    i--;
                                }
                            }
                            // The emptiness check runs before filtering, so the list passed on can
                            // be empty when every entry matched reportId.
                            mTarotMultiView.setRecommendData(reportId, TarotUtils.toTarotLabelDetails(reportLinkEntities));
                        }
                    }
                });
    }


    private void loadRecord(String recordId) {
        TarotApi.getMultiRecord(recordId,
                new NObserver<TarotMultiRecodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(TarotMultiRecodeEntity tarotMultiRecodeEntity) {
                        // A null record shows the no-network state instead of the result view.
                        if (tarotMultiRecodeEntity != null) {
                            mEmptyLayout.hide();
                            mTarotMultiView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                            bindRecord(tarotMultiRecodeEntity);
                            // Links are requested only after the record is bound, using its report
                            // id.
                            loadReportLinks(tarotMultiRecodeEntity.getGoods_report_id());
                        } else {
                            mEmptyLayout.showNoNet();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the no-network state appears, and its retry listener requests
                        // the same id again.
                        mEmptyLayout.showNoNet();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Stores the record in detail first, because the buy callback reads it. Buying is enabled only
     * for status 1; the option names are set before the cards, and the whole record goes to
     * setData last.
     */
    public void bindRecord(TarotMultiRecodeEntity entity) {
        detail = entity;

        mTarotMultiView.setBuyVisibilityEnabled(detail.getStatus() == 1);
        mTarotMultiView.setNameList(entity.getTarot_relevant_info().getName_list());
        List<TarotCardEntity> cardList = entity.getTarot_divination_card_model_list();
        for (int i = 0; i < cardList.size(); i++) {
            // Card positions passed to the view are 1-based, so the first card is shown as 1.
            mTarotMultiView.showCard(cardList.get(i), i + 1);
        }

        mTarotMultiView.setData(entity);
    }

}
