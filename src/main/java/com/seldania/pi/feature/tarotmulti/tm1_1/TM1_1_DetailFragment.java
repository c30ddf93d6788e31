/*
 * A fragment that shows a single 1-to-1 tarot record identified by a divination id. onViewCreated
 * reads the id from the arguments, wires the result view's card and buy callbacks and the retry
 * action, shows the loading state and calls loadRecord. When a record arrives, the result view is
 * revealed and filled by showRecord, which also stores the record for the buy callback, and then
 * loadReportLinks fetches recommendations for the record's report. A NameHolder event carrying the
 * same id reloads the record and unlocks the view; the fragment registers on the event bus in
 * onViewCreated and unregisters in onDestroy.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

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
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TM1_1_DetailFragment extends BaseFragment {
    /**
     * Set in onAttach and set again from the view in onViewCreated.
     */
    Context context;

    @Bind(R.id.tarot_multi_view)
    TM1_1_ResultView mTarotMultiView;


    /**
     * Read from the "key_data" argument in onViewCreated; it is compared against event names and
     * passed to every load.
     */
    String divinationId;

    /**
     * Stored by showRecord; the buy callback reads its report id and report name.
     */
    TarotRecordEntity record;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Loads recommendation links for a report and passes them to the result view with the current
     * report filtered out.
     */
    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base fragment's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportDatas) {
                // A null or empty response leaves the recommendations untouched.
                if (reportDatas == null || reportDatas.size() <= 0) return;

                // Drop the current report from the recommendation list
                for (int i = 0; i < reportDatas.size(); i++) {
                    if (TextUtils.equals(reportDatas.get(i).getId(), reportId)) {
                        reportDatas.remove(i);
                        // Steps back so the element that moved into slot i is checked too; for [A,
                        // cur, cur, B] both cur entries are removed, giving [A, B].
                        i--;
                    }
                }
                // The filtered links are converted by TarotUtils before the view gets them,
                // together with the current report id.
                mTarotMultiView.setRecommendData(reportId, TarotUtils.toTarotLabelDetails(reportDatas));

            }
        });
    }


    /**
     * Fetches the record for a divination id and switches between the record view and the empty
     * layout's states.
     */
    private void loadRecord(String divinationId) {
        TarotApi.getRecord(divinationId, new NObserver<TarotRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotRecordEntity info) {
                // A null record is handled like a failed request and shows the no-network state,
                // whose retry calls loadRecord again.
                if (info != null) {
                    mEmptyLayout.hide();
                    mTarotMultiView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);
                    showRecord(info);
                    // The links load only after the record arrives, because the report id comes
                    // from the record.
                    loadReportLinks(info.getGoods_report_id());
                } else {
                    mEmptyLayout.showNoNet();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the no-network state; the retry listener set in onViewCreated
                // starts loadRecord again.
                mEmptyLayout.showNoNet();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tm_1_1_detail;
    }

    /**
     * Stores the id under "key_data", the key onViewCreated reads it back from.
     */
    public static TM1_1_DetailFragment newInstance(String divinationId) {
        TM1_1_DetailFragment fragment = new TM1_1_DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", divinationId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated.
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder srcEvent) {
        // Only an event whose name equals this fragment's divination id triggers a reload; the
        // null check skips events that arrive when the view field isn't set.
        if (mTarotMultiView != null && divinationId.equals(srcEvent.name)) {
            loadRecord(srcEvent.name);
            // The view is unlocked at once rather than waiting for the reload to return a status.
            mTarotMultiView.setLocked(false);
            mTarotMultiView.showAfterLock();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        // Registered before the first load, so a matching event can already refresh the record.
        EventBusHelper.register(this);
        divinationId = getArguments().getString("key_data");

        // Called before any data is loaded, and called again when a matching event unlocks the
        // view.
        mTarotMultiView.showAfterLock();
        mTarotMultiView.setOnCardListener(new CardActionCallback() {

            @Override
            public void onCardAction(SimpleTarotCard card, String nameFrom) {
                ExplainActivity.start(context, card, null, null);
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Builds the purchase request from the stored record, with a fixed "tarot" type
                // and this fragment's divination id.
                UserSimpleReportDataEntity purchaseInfo = new UserSimpleReportDataEntity();
                purchaseInfo.setReportId(record.getGoods_report_id());
                purchaseInfo.setReportName(record.getGoods_report_name());
                purchaseInfo.setReportType("tarot");
                purchaseInfo.setTarot_divination_id(divinationId);
                purchaseInfo.setReportTitle(getString(R.string.btn_one_vs_one));

                PurchaseReportActivity.start(context, purchaseInfo);
            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord(divinationId);
            }
        });
        // The loading state stays until loadRecord's onNext or onError replaces it.
        mEmptyLayout.showLoading();
        loadRecord(divinationId);
    }

    /**
     * Pushes one record into the result view: lock state, optional price, title, each card and
     * then the whole record.
     */
    public void showRecord(TarotRecordEntity info) {
        record = info;
        // Status 1 locks the view; any other status unlocks it.
        mTarotMultiView.setLocked(info.getStatus() == 1);
        if (info.getReport_price() != null) {
            mTarotMultiView.setPrice(info.getReport_price().getPrice());
        }
        if (info.getTarot_relevant_info() != null) {
            String name = info.getTarot_relevant_info().getName();

            // The name is wrapped in a font tag with a fixed colour to mark it inside the
            // question.
            String highlightName = "<font color='#50E3C2'>" + name + "</font>";

            String question = info.getInner_question();
            // Every occurrence of the name is replaced; for name "Ann" and question "Will Ann
            // call?" the title becomes "Will <font color='#50E3C2'>Ann</font> call?". An empty
            // name keeps the question as it is, and a null question gives a null title, which is
            // skipped.
            String title = TextUtils.isEmpty(name) || question == null
                    ? question : question.replace(name, highlightName);

            if (title != null) {
                mTarotMultiView.setTarotTitle(title);
            }
        } else if (!TextUtils.isEmpty(info.getInner_question())) {
            mTarotMultiView.setTarotTitle(info.getInner_question());
        }


        List<TarotCardEntity> cards = info.getTarot_divination_card_model_list();
        // Card positions passed to the view start at 1, and a null list shows no cards.
        for (int i = 0; cards != null && i < cards.size(); i++) {
            mTarotMultiView.showCard(cards.get(i), i + 1);
        }

        mTarotMultiView.setData(info);
    }
}
