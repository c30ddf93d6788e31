/*
 * Shows one three-choice tarot reading inside a result view. onViewCreated reads the reading id
 * from the arguments, wires the card, buy and retry callbacks, shows the loading state and calls
 * loadRecord. A successful load shows the view, passes the record to showRecord, and then
 * loadReportLinks fetches recommended reports for that record's report id. An event carrying the
 * same id reloads the record and hides the buy section. recordEntity holds the last loaded record,
 * and the buy callback reads it.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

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

public class TM3_1_DetailFragment extends BaseFragment {


    /**
     * Set in onAttach, then set again from the created view.
     */
    Context context;

    @Bind(R.id.tarot_multi_view)
    TM3_1_ResultView mTarotMultiView;
    /**
     * Reading id read from the "key_data" argument. It is used to load the record, to build
     * purchase data and to filter incoming events.
     */
    String tarotId;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    /**
     * Set only by showRecord. The buy callback reads it, so a purchase needs a record that has
     * already loaded.
     */
    TarotMultiRecodeEntity recordEntity;

    /**
     * 获取推荐报告
     */
    private void loadReportLinks(String reportId) {
        // The subscription goes to addDisposable, and only onSubscribe and onNext are overridden
        // here.
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> entities) {
                // A null or empty list leaves the recommendation section unchanged.
                if (entities == null || entities.size() <= 0) {
                    return;
                }
                // 推荐列表中去掉当前报告
                for (int i = 0; i < entities.size(); i++) {
                    if (TextUtils.equals(entities.get(i).getId(),reportId)) {
                        entities.remove(i);
                        i--;
                    }
                }
                // The remaining entries are converted through TarotUtils and shown together with
                // the current report id.
                mTarotMultiView.showRecommend(reportId, TarotUtils.toTarotLabelDetails(entities));
            }
        });
    }


    /**
     * 获取记录
     */
    private void loadRecord(String id) {
        TarotApi.getMultiRecord(id, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity entity) {
                // A null record gets the same no-network state as a failed request.
                if (entity != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    // The visibility change is also reported to the analytics agent.
                    VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                    showRecord(entity);
                    // Recommendations are requested only after a record arrives, because they need
                    // its goods report id.
                    loadReportLinks(entity.getGoods_report_id());
                } else {
                    mEmptyLayout.showNoNet();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the no-network state. Its retry action calls loadRecord again
                // with tarotId.
                mEmptyLayout.showNoNet();
            }

            @Override
            public void onComplete() {
            }

        });
    }

    /**
     * The id is stored under "key_data", which onViewCreated reads back. This is the way to pass
     * the reading id in.
     */
    public static TM3_1_DetailFragment newInstance(String id) {
        TM3_1_DetailFragment fragment = new TM3_1_DetailFragment();
        Bundle args = new Bundle();
        args.putString("key_data", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tm3_1_result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so events stop once the fragment is
        // destroyed.
        EventBusHelper.unregister(this);
    }

    /**
     * Runs on the main thread so it can update views. Only an event whose name equals this
     * fragment's id reloads the record; it also turns off scroll-to-buy and hides the buy layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        if (mTarotMultiView != null && tarotId.equals(message.name)) {
            loadRecord(message.name);
            mTarotMultiView.setScrollBuyEnabled(false);
            mTarotMultiView.hideBuyLayout();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        // Registration happens after binding, so an event handled from here on finds the views
        // already assigned.
        EventBusHelper.register(this);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with
        // arguments such as those from newInstance.
        tarotId = bundle.getString("key_data");
        mTarotMultiView.hideBuyLayout();
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String name) {
                // A tapped card opens its explanation using the card's own representation and
                // title as labels, along with the name the view provides.
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), name);
            }
        });
        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Purchase data comes from the last loaded record: type "tlms", multi type 3 and
                // the same three-choice title suffix as the list row.
                UserSimpleReportDataEntity data = new UserSimpleReportDataEntity();
                data.setReportId(recordEntity.getGoods_report_id());
                data.setReportName(recordEntity.getGoods_report_name());
                data.setReportType("tlms");
                data.setTarot_divination_id(tarotId);
                data.setReportTitle(recordEntity.getGoods_report_name() + "（三选一）");
                data.setMulti_type(3);
                PurchaseReportActivity.start(context, data);
            }
        });
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(tarotId);
            }
        });
        // The loading state stays until loadRecord either hides the empty layout or switches to
        // the no-network state.
        mEmptyLayout.showLoading();
        loadRecord(tarotId);
    }

    /**
     * Scroll-to-buy is enabled only when status is 1. The record's relevant info is read without a
     * null check. Cards are shown at 1-based positions, so list index 0 goes to position 1.
     * setData then receives the whole record after every card has been shown.
     */
    public void showRecord(TarotMultiRecodeEntity entity) {
        recordEntity = entity;
        mTarotMultiView.setScrollBuyEnabled(entity.getStatus() == 1);
        mTarotMultiView.setNameList(entity.getTarot_relevant_info().getName_list());
        List<TarotCardEntity> tarotCards = entity.getTarot_divination_card_model_list();
        for (int i = 0; i < tarotCards.size(); i++) {
            mTarotMultiView.showCard(tarotCards.get(i), i + 1);
        }
        mTarotMultiView.setData(entity);
    }
}
