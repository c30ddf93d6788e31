/*
 * Shows the detail of one three-option tarot reading, identified by the id passed to newInstance.
 * onViewCreated wires the result view's card and buy callbacks, shows a loading state and calls
 * loadRecord. A successful response goes to bindRecord, and then loadReportLinks fills in related
 * reports. A NameHolder event whose name equals the reading's id reloads it and resets the result
 * view to locked with the buy layout hidden. Network subscriptions go to addDisposable, and the
 * event bus registration made in onViewCreated is undone in onDestroy.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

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
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Sample3_1_DetailFragment extends BaseFragment {
    String tarotDivinationId;
    Context context;
    @Bind(R.id.mTarotMultiView)
    Sample3_1_ResultView mTarotMultiView;
    @Bind(R.id.mEmptyLayout)
    EmptyLayout mEmptyLayout;

    /**
     * Last record given to bindRecord; the buy callback reads its report id and name from here, so
     * bindRecord must have run first.
     */
    TarotMultiRecodeEntity detailEntity;

    /**
     * Loads reports linked to reportId, drops the entry for that same report, and passes the rest
     * to the result view as recommendations.
     */
    private void loadReportLinks(final String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                // A null or empty list leaves the recommendations untouched.
                if (reportLinkEntities == null || reportLinkEntities.size() <= 0) {
                    return;
                }
                for (int i = 0; i < reportLinkEntities.size(); i++) {
                    ReportLinkEntity entity = reportLinkEntities.get(i);
                    if (TextUtils.equals(entity.getId(), reportId)) {
                        // After a removal, i is stepped back so the element that moved into slot i
                        // is checked too. For example, with ids [r, r, x] and reportId r, both r
                        // entries are removed and [x] remains.
                        reportLinkEntities.remove(i);
                        i--;
                    }
                }
                mTarotMultiView.setMoreRecommend(reportId, TarotUtils.toTarotLabelDetails(reportLinkEntities));

            }
        });
    }


    /**
     * On a non-null record the empty layout is hidden and the result view shown before binding. A
     * null record or an error shows the no-network state, and the retry listener then calls this
     * again.
     */
    private void loadRecord(String tarotDivinationId) {
        TarotApi.getMultiRecord(tarotDivinationId, new NObserver<TarotMultiRecodeEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity entity) {
                if (entity != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                    bindRecord(entity);
                    loadReportLinks(entity.getGoods_report_id());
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

    public static Sample3_1_DetailFragment newInstance(String tarotDivinationId) {

        Bundle args = new Bundle();
        // The id travels in the arguments under "key_data", which onViewCreated reads back.
        args.putString("key_data", tarotDivinationId);
        Sample3_1_DetailFragment fragment = new Sample3_1_DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This activity context is replaced by the view's context in onViewCreated.
        this.context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so the fragment stops receiving
        // NameHolder events once destroyed.
        EventBusHelper.unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder event) {
        if (mTarotMultiView != null) {
            // Only events for this reading act. The result view is locked at once, and bindRecord
            // sets the lock again from the record's status when the reload succeeds.
            if (tarotDivinationId.equals(event.name)) {
                loadRecord(event.name);
                mTarotMultiView.setUnlocked(false);
                mTarotMultiView.hideBuyLayout();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sample3_1_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        tarotDivinationId = getArguments().getString("key_data");

        mTarotMultiView.hideBuyLayout();

        // Passes the card's own representation and title, with the option name, on to
        // ExplainActivity.
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String name) {
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), name);
            }
        });

        // Builds the purchase request from detailEntity with report type "tlms" and multi type 3,
        // and gives the title the same （三选一） suffix as the list row.
        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                //购买
                UserSimpleReportDataEntity reportDataEntity = new UserSimpleReportDataEntity();
                reportDataEntity.setReportId(detailEntity.getGoods_report_id());
                reportDataEntity.setReportName(detailEntity.getGoods_report_name());
                reportDataEntity.setReportType("tlms");

                reportDataEntity.setTarot_divination_id(tarotDivinationId);
                reportDataEntity.setReportTitle(detailEntity.getGoods_report_name() + "（三选一）");
                reportDataEntity.setMulti_type(3);
                PurchaseReportActivity.start(context, reportDataEntity);
            }
        });
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(tarotDivinationId);
            }
        });
        // Loading stays visible until loadRecord either hides the empty layout or switches it to
        // the no-network state.
        mEmptyLayout.showLoading();
        loadRecord(tarotDivinationId);

    }

    /**
     * Status 1 means unlocked. Cards are shown at 1-based positions, so a list of three goes to
     * positions 1, 2 and 3 before setData receives the whole record.
     */
    public void bindRecord(TarotMultiRecodeEntity detail) {
        this.detailEntity = detail;
        mTarotMultiView.setUnlocked(detail.getStatus() == 1);
        mTarotMultiView.setNameList(detail.getTarot_relevant_info().getName_list());
        List<TarotCardEntity> cardEntities = detail.getTarot_divination_card_model_list();
        for (int i = 0; i < cardEntities.size(); i++) {
            mTarotMultiView.showCard(cardEntities.get(i), i + 1);
        }
        mTarotMultiView.setData(detail);
    }
}
