/*
 * Runs a two-option tarot reading screen. Tapping start loads or reshuffles the deck, and
 * releasing the shuffle hands off to a selection view whose callbacks submit the chosen cards as a
 * record, show each placed card in the result view and fade that view in. The report and option
 * names come from the fragment arguments, and onViewCreated binds views, registers for events and
 * wires callbacks in that order. Each network observer adds its Disposable so that onDestroy can
 * dispose them together. A later NameHolder event carrying the saved divination id reloads the
 * record, and onResume then scrolls the result to the top.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.DivinationCardModel;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotMultiRecodeEntity;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.data.model.tarot.TarotYearRecordAddParams;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TM2_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {

    @Bind(R.id.tarot_shuffle) TYShuffleView mTarotShuffleView;
    @Bind(R.id.tarot_tips) TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.tarot_selection) TM2_1_SelectionView mTarotSelectionView;
    @Bind(R.id.tarot_multi_view) TM2_1_ResultView mTarotMultiView;
    @Bind(R.id.btn_start) TarotAnimButton mBtnStart;
    @Bind(R.id.empty_view) EmptyLayout mEmptyView;
    @Bind(R.id.container_layout) RelativeLayout mContainerLayout;

    /**
     * Read from the "key_data" argument. Its id picks the tips text and goes into the submitted
     * record and the report links, and its name tags each analytics event.
     */
    TarotYearFortune fortune;
    /**
     * Option names from "key_name_list". buildTipsHtml reads indices 0 and 1, so at least two
     * entries are expected. The same names go to the selection and result views and into the
     * submitted record.
     */
    String[] nameList;
    /**
     * Stops onBtnClick from starting a second load or shuffle while one is pending. resetState and
     * startShuffle set it back to false.
     */
    boolean shuffling;
    Context context;

    /**
     * Divination id returned by submitRecord. onReceiveMessage acts only on events whose name
     * equals it, and the buy flow passes it on.
     */
    String divinationId;
    /**
     * -1 means the status bar height has not been measured yet.
     */
    int statusBarHeight = -1;
    /**
     * Set when a matching event reloads the record. The next onResume consumes it to scroll to the
     * top once.
     */
    boolean pendingRefresh;

    String reportId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_multi_shuffle;
    }

    /**
     * Shared end state for load completion and load failure: clears the shuffle guard and
     * dismisses the loading indicator.
     */
    private void resetState() {
        shuffling = false;
        dismissLoading();
    }

    /**
     * Must run after ButterKnife.bind, because every listener set here dereferences the bound view
     * fields.
     */
    private void bindListeners() {
        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onReset() {
                // Turns the selection view's chosen cards into a record request. Each card
                // contributes only its type, card id and direction, in selection order, and the
                // request also carries the report id, multi type 2 and the option names.
                final TarotYearRecordAddParams recordAddParams = new TarotYearRecordAddParams();
                recordAddParams.setGoods_report_id(fortune.getId());
                final List<TarotCardEntity> selectionCards = mTarotSelectionView.getSelectionTarotCards();
                List<DivinationCardModel> modelList = new ArrayList<>();
                for (TarotCardEntity card : selectionCards) {
                    DivinationCardModel cardModel = new DivinationCardModel();
                    cardModel.setType(card.getType());
                    cardModel.setCard_id(card.getCard_id());
                    cardModel.setDirection(card.getDirection());
                    modelList.add(cardModel);
                }
                recordAddParams.setTarot_divination_card_model_list(modelList);

                recordAddParams.setMulti_type(2);
                recordAddParams.setName_list(Arrays.asList(nameList));

                submitRecord(recordAddParams);
            }

            @Override
            public List<PointF> getCardPoints() {
                return null;
            }

            @Override
            public int getCardCount() {
                // Measured once, then cached
                if (statusBarHeight == -1) {
                    statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public void onCardPlaced(TarotCardEntity entity, int type) {
                mTarotMultiView.showCard(entity, type);
            }

            @Override
            public void onLayoutChanged() {
                // Fades the result view from transparent to opaque over 1500 ms. The view is made
                // visible right after the animation starts, and the selection view's open images
                // are hidden only when the fade ends, so the two overlap while it runs.
                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setDuration(1500);
                fadeIn.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTarotSelectionView.hideOpenImages();
                    }
                });
                mTarotMultiView.startAnimation(fadeIn);
                mTarotMultiView.setVisibility(View.VISIBLE);
            }
        });
        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // When the shuffle gesture is released, the shuffle view is taken out of layout
                // and the selection view is shown in its place.
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });
        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Builds the purchase payload from the fortune plus the divination id saved by
                // onSelectComplete, which is still null if no record has come back yet. The title
                // is the report name with a fixed suffix appended.
                UserSimpleReportDataEntity dataEntity = new UserSimpleReportDataEntity();
                dataEntity.setReportId(fortune.getId());
                dataEntity.setReportName(fortune.getReport_name());
                dataEntity.setReportType(fortune.getReport_type());
                dataEntity.setTarot_divination_id(divinationId);
                dataEntity.setReportTitle(fortune.getReport_name() + "（二选一）");
                dataEntity.setMulti_type(2);
                PurchaseReportActivity.start(context, dataEntity);
            }
        });
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String title) {
                // Opens the explanation screen for a tapped card, passing the card, its
                // representation, its title and the caption supplied by the result view.
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(),title);
            }
        });
        mEmptyView.setOnRetryListener(this);
    }

    private void onLoadError(String msg) {
        resetState();
    }

    /**
     * Builds the tips HTML keyed by the report id. Each of the three known ids gets a prompt with
     * nameList[0] and nameList[1] inserted as coloured font spans. Any other id returns an empty
     * string, which leaves the tips blank.
     */
    private String buildTipsHtml(String id){
        StringBuffer html=new StringBuffer();
        switch (id){
            case "tlms003":
                html.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>").append(nameList[0]).append("</font>")
                        .append("、<font color='#50E3C2'>").append(nameList[1]).append("</font>")
                        .append("<br>这两个项目，我选择哪个会更好？”");
                break;
            case "tlms002":
                html.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“我想知道选择<font color='#50E3C2'>").append(nameList[0]).append("</font>")
                        .append("工作好<br>")
                        .append("还是选择<font color='#50E3C2'>").append(nameList[1]).append("</font>")
                        .append("工作好”");
                break;
            case "tlms001":
                html.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“和<font color='#50E3C2'>").append(nameList[0]).append("</font>")
                        .append("交往好<br>")
                        .append("还是和<font color='#50E3C2'>").append(nameList[1]).append("</font>")
                        .append("交往好”");
                break;
            default:
                return "";
        }
        return html.toString();
    }

    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> entities) {
                // A null or empty response leaves the result view unchanged.
                if (entities == null || entities.size() <= 0) return;
                // Removes every link whose id equals the current report, so a report is never
                // recommended to itself. The i-- after remove re-checks the element that shifted
                // into slot i: with ids [A, R, R, B] and reportId R, both R entries go and [A, B]
                // remains.
                for (int i = 0; i < entities.size(); i++) {
                    if (TextUtils.equals(entities.get(i).getId(), reportId)) {
                        entities.remove(i);
                        i--;
                    }
                }
                mTarotMultiView.showMoreRecommend(reportId, TarotUtils.toTarotLabelDetails(entities));
            }
        });
    }

    public void loadCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<SimpleTarotCard> tarotCards) {
                // A null or empty list neither fills the deck nor starts the shuffle. onComplete
                // then clears the guard so start can be tapped again.
                if (tarotCards != null && tarotCards.size() > 0) {
                    TarotDeck.getInstance().setCards(tarotCards);
                    startShuffle();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onLoadError only resets the guard and the loading state, so the user can retry
                // by tapping start.
                onLoadError(e.getMessage());
            }

            @Override
            public void onComplete() {
                resetState();
            }
        });
    }

    public void startShuffle() {
        // Reshuffles the shared TarotDeck singleton, then stretches the shuffle view to fill its
        // parent before hiding the start button and tips and starting the animation.
        TarotDeck.getInstance().shuffleDeck();

        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(lp);

        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        mTarotShuffleView.startShuffle();
        shuffling = false;
        ArrayMap<String, String> map = new ArrayMap<>();
        // The report name is read from fortune here, so fortune must be non-null by the time
        // shuffling starts.
        map.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", map);
    }

    public void onSelectComplete(String divinationId) {
        // A null id from the server is ignored, and any earlier id is kept.
        if (divinationId == null) return;
        this.divinationId = divinationId;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", map);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is required to implement DismissCallback
        DismissCallback dismissCallback = (DismissCallback) activity;
    }

    @OnClick(R.id.btn_start)
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Fast repeat taps and offline taps (which post OfflineEvent instead) are rejected
                // before the guard is touched, so a rejected tap never leaves shuffling set.
                if (ClickUtil.isFastDoubleClick()) return;
                if (!DeviceUtil.Network.isAvailableNetwork(App.getContext())) {
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }

                if (shuffling) return;
                shuffling = true;
                // Cards are fetched from the server only when the shared deck is empty; otherwise
                // the deck already held is shuffled directly.
                if (TarotDeck.getInstance().isEmpty()) {
                    loadCards();
                } else {
                    startShuffle();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending requests from calling back into views after destruction,
        // and unregistering stops further NameHolder events.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        // Runs on the main thread and acts only while the result view is bound and the event names
        // this fragment's own divination. It reloads the record, turns off the scroll-triggered
        // buy layout, hides it, and leaves the scroll to onResume.
        if (mTarotMultiView != null && divinationId != null && divinationId.equals(message.name)) {
            loadMultiRecord(message.name);
            mTarotMultiView.setShowBuyLayoutOnScroll(false);
            mTarotMultiView.hideBuyLayout();
            pendingRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag set by onReceiveMessage, so the scroll to top happens once, when the
        // fragment returns to the foreground.
        if (pendingRefresh) {
            if (mTarotMultiView != null) {
                mTarotMultiView.scrollToTop();
            }
            pendingRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        bindListeners();
        // These keys come from newInstance. nameList is passed to Arrays.asList, so the name array
        // must be present.
        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");
        mTarotSelectionView.setOptionNameList(nameList);
        mTarotMultiView.setNameList(Arrays.asList(nameList));
        if (fortune != null) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }

        mTarotMultiView.setShowBuyLayoutOnScroll(true);
        // Without a fortune but with a report id, the loading state is shown and the container
        // hidden. Otherwise the container is shown with tips built from the fortune id.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            mTarotShuffleTipsView.setTips(Html.fromHtml(buildTipsHtml(fortune.getId())));
        }
        // Asks the shared deck to load its cards early. onBtnClick later checks isEmpty to choose
        // between fetching and shuffling.
        TarotDeck.getInstance().loadCards();
    }

    @Override
    public void onRetry() {
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the fortune and option names under the keys onViewCreated reads back.
     */
    public static TM2_1_ShuffleFragment newInstance(TarotYearFortune fortune, String[] nameList){
        TM2_1_ShuffleFragment fragment = new TM2_1_ShuffleFragment();
        Bundle b = new Bundle();
        b.putParcelable("key_data", fortune);
        b.putStringArray("key_name_list",nameList);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Fetches the saved record for a divination id, shows it, then loads recommendations that
     * exclude its report. Errors are ignored and leave the view as it was.
     */
    public void loadMultiRecord(String divinationId) {
        TarotApi.getMultiRecord(divinationId, new NObserver<TarotMultiRecodeEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity tarotMultiRecodeEntity) {
                if (tarotMultiRecodeEntity != null){
                    showRecord(tarotMultiRecodeEntity);
                    loadReportLinks(tarotMultiRecodeEntity.getGoods_report_id());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void showRecord(TarotMultiRecodeEntity tarotYearRecordEntity) {
        mTarotMultiView.setData(tarotYearRecordEntity);
    }

    public void submitRecord(TarotYearRecordAddParams recordAddParams) {
        // Serialises the request with fastjson. A non-null response saves the divination id and
        // tracks completion, then loads recommendations when the fortune id is non-empty.
        TarotApi.addMultiSelectRecord(JSON.toJSONString(recordAddParams), new NObserver<TarotYearRecordEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotYearRecordEntity tarotYearRecordEntity) {
                if (tarotYearRecordEntity != null) {
                    onSelectComplete(tarotYearRecordEntity.getTarot_divination_id());
                    if (fortune != null && !TextUtils.isEmpty(fortune.getId())) {
                        loadReportLinks(fortune.getId());
                    }
                }
            }
        });
    }
}
