/*
 * Shows the detail of one two-choice tarot reading, named by the id passed to newInstance.
 * onViewCreated binds the views, registers for events, wires the card, buy and retry handlers and
 * starts loadRecord. A loaded record goes to showRecord, which fills the result view, and
 * loadReportLinks then fetches related reports for it. EmptyLayout covers the screen while loading
 * and after a failure, and a NameHolder event carrying the same id reloads the record.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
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

public class Sample2_1_DetailFragment extends BaseFragment {

    @Bind(R.id.tarot_multi_view)
    Sample2_1_ResultView mTarotMultiView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    Context context;
    /**
     * Set only by showRecord. The buy click handler builds its purchase entity from it, so it
     * stays null until a record has loaded.
     */
    TarotMultiRecodeEntity recordEntity;

    String tarotId;

    /**
     * The id is stored in the arguments under "key_data", and onViewCreated reads it back into
     * tarotId. Arguments survive the fragment being recreated.
     */
    public static Sample2_1_DetailFragment newInstance(String tarot_divination_id) {
        Sample2_1_DetailFragment fragment = new Sample2_1_DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_data", tarot_divination_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarotmulti_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        if (mTarotMultiView != null && tarotId.equals(nameHolder.name)) {
            loadRecord(nameHolder.name);
            mTarotMultiView.setScrollReady(false);
            mTarotMultiView.hideBuyLayout();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        tarotId = getArguments().getString("key_data");
        mTarotMultiView.hideBuyLayout();
        mTarotMultiView.setOnCardListener((card, title) ->
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), title));

        // Sends the record's report id and name, the fixed report type, the reading id and the
        // suffixed title to the purchase screen as multi_type 2.
        mTarotMultiView.setOnBuyClickListener(() -> {
            UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
            entity.setReportId(recordEntity.getGoods_report_id());
            entity.setReportName(recordEntity.getGoods_report_name());
            entity.setReportType("tlms");
            // 占卜结果id
            entity.setTarot_divination_id(tarotId);
            // report_title
            entity.setReportTitle(recordEntity.getGoods_report_name() + "（二选一）");
            // 二选一 传递multi_type
            entity.setMulti_type(2);

            PurchaseReportActivity.start(context, entity);
        });
        // Retry repeats the record request for the same id. The loading state is shown only here,
        // before the first request.
        mEmptyLayout.setOnRetryListener(() -> loadRecord(tarotId));
        mEmptyLayout.showLoading();
        loadRecord(tarotId);
    }

    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                if (reportLinkEntities == null || reportLinkEntities.size() <= 0) {
                    return;
                }
                // Removes every link whose id equals the current report, so it does not recommend
                // itself. The i-- steps back after each removal because the next item has moved
                // into slot i. For [A, R, R, B] with R current, i=1 removes R, i returns to 1 and
                // removes the second R, leaving [A, B].
                for (int i = 0; i < reportLinkEntities.size(); i++) {
                    if (TextUtils.equals(reportLinkEntities.get(i).getId(), reportId)) {
                        reportLinkEntities.remove(i);
                        i--;
                    }
                }

                mTarotMultiView.setRecommendData(reportId, TarotUtils.toTarotLabelDetails(reportLinkEntities));
            }
        });
    }

    private void loadRecord(String record_id) {
        TarotApi.getMultiRecord(record_id, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity recodeEntity) {
                // A null body and a failed request both end in the no-network state, from which
                // retry reloads.
                if (recodeEntity != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    showRecord(recodeEntity);
                    // Related reports are fetched only after a record arrives, since their id
                    // comes from it.
                    loadReportLinks(recodeEntity.getGoods_report_id());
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

    public void showRecord(TarotMultiRecodeEntity recordEntity) {
        this.recordEntity = recordEntity;
        // A status of 1 makes the view scroll-ready. Cards are passed with a 1-based index, so the
        // first card is 1. The relevant info must be present, because its name list is read
        // without a check.
        mTarotMultiView.setScrollReady(recordEntity.getStatus() == 1);
        mTarotMultiView.setNameList(recordEntity.getTarot_relevant_info().getName_list());
        List<TarotCardEntity> tarot_divination_card_model_list = recordEntity.getTarot_divination_card_model_list();
        for (int index = 0; index < tarot_divination_card_model_list.size(); index++) {
            mTarotMultiView.setCardData(tarot_divination_card_model_list.get(index), index + 1);
        }

        mTarotMultiView.setData(recordEntity);
    }
}
