/*
 * Runs a four-option tarot reading screen. Pressing start shuffles the shared deck, loading the
 * cards first when the deck is empty; releasing the shuffle view hands over to the selection view,
 * and the chosen cards are posted as a record whose returned id drives the result and purchase
 * views. The option names and the fortune arrive as fragment arguments and fill both the tips text
 * and the result view. Network subscriptions are collected with addDisposable and disposed in
 * onDestroy. A NameHolder event matching the current record id reloads the record and hides the
 * buy area, with a scroll-to-top deferred to onResume.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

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

public class TM4_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {


    /* 洗牌按钮 */
    @Bind(R.id.btn_start)
    TarotAnimButton mBtnStart;
    /* 洗牌布局 */
    @Bind(R.id.tarotShuffleView)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.tarotShuffleTips)
    TYShuffleTipsView mTarotShuffleTipsView;
    /* 卡牌选择布局 */
    @Bind(R.id.tarotSelectionView)
    TM4_1_SelectionView mTarotSelectionView;
    /* 卡牌显示布局 */
    @Bind(R.id.tarotMultiView)
    TM4_1_ResultView mTarotMultiView;

    @Bind(R.id.emptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.containerLayout)
    RelativeLayout mContainerLayout;

    /* 是否在洗牌中 */
    boolean busy;
    Context context;
    /* 标记是否需要刷新数据 */
    boolean pendingRefresh;
    /* 年运 */
    TarotYearFortune fortune;
    /* 顺序排列的名字 */
    String[] names;
    /* 年运ID */
    String reportId;
    /* 记录ID */
    String divinationId;
    /* 状态栏高度 */
    int statusBarHeight = -1;

    /**
     * Called from both onComplete and onError of the card load, so the start button becomes usable
     * again however the request ends.
     */
    private void resetLoading() {
        busy = false;
        dismissLoading();
    }

    private void initListeners() {
        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onReset() {
                // Builds the record request from the currently selected cards, copying each card's
                // type, id and direction in selection order. It adds multi_type 4 and the option
                // names in their original order, then posts the request through submitRecord.
                TarotYearRecordAddParams param = new TarotYearRecordAddParams();
                param.setGoods_report_id(fortune.getId());
                List<DivinationCardModel> tarotDivinationCardModelList = new ArrayList<>();
                for (TarotCardEntity card : mTarotSelectionView.getSelectionTarotCards()) {
                    DivinationCardModel divinationCardModel = new DivinationCardModel();
                    divinationCardModel.setType(card.getType());
                    divinationCardModel.setCard_id(card.getCard_id());
                    divinationCardModel.setDirection(card.getDirection());
                    tarotDivinationCardModelList.add(divinationCardModel);
                }
                param.setTarot_divination_card_model_list(tarotDivinationCardModelList);
                param.setMulti_type(4);
                // Arrays.asList returns a fixed-size list backed by the names array, not a
                // separate copy.
                param.setName_list(Arrays.asList(names));
                submitRecord(param);
            }

            @Override
            public int getCardCount() {
                if (statusBarHeight == -1) {
                    statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public void onLayoutChanged() {
                // Fades the result view in over 1500 ms. The selection view's opened-card images
                // are hidden only when the fade ends, so the two views overlap during the
                // transition.
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(1500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTarotSelectionView.hideOpenImages();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                mTarotMultiView.startAnimation(animation);
                mTarotMultiView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCardPlaced(TarotCardEntity card, int position) {
                // Forwards each placed card with its slot index, so the result view fills the
                // matching position.
                mTarotMultiView.showCard(card, position);
            }

            @Override
            public List<PointF> getCardPoints() {
                return null;
            }
        });

        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // Releasing the shuffle gesture swaps the shuffle view out for the selection view.
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Builds the purchase request from the fortune plus the divination id returned by
                // submitRecord. The title appends a fixed suffix to the report name, and
                // multi_type 4 matches the value used in onReset.
                UserSimpleReportDataEntity userSimpleReportDataEntity =
                        new UserSimpleReportDataEntity();
                userSimpleReportDataEntity.setReportId(fortune.getId());
                userSimpleReportDataEntity.setReportName(fortune.getReport_name());
                userSimpleReportDataEntity.setReportType(fortune.getReport_type());
                userSimpleReportDataEntity.setTarot_divination_id(divinationId);
                userSimpleReportDataEntity.setReportTitle(fortune.getReport_name() + "（四选一）");
                userSimpleReportDataEntity.setMulti_type(4);
                PurchaseReportActivity.start(context, userSimpleReportDataEntity);
            }
        });
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String action) {
                // Opens the explanation screen with the card's representation and title, passing
                // through the action string that the result view reported.
                ExplainActivity.startWithName(context, card, card.getRepresentation(),
                        card.getCard_title(), action);
            }
        });

        // Routes the empty layout's retry action to onRetry in this fragment.
        mEmptyView.setOnRetryListener(this);
    }

    private void onLoadError(String msg) {
        resetLoading();
    }

    /**
     * Produces markup for Html.fromHtml: a grey lead line, then the four names in a highlight
     * color, then a closing question chosen by the code. The first code colors each name
     * separately, while the other two color the whole joined list in one span. Any other code
     * returns an empty string.
     */
    private String buildTipsHtml(String tarotType) {
        StringBuffer sb = new StringBuffer();
        // A String switch calls hashCode on its argument, so a null tarotType throws
        // NullPointerException instead of reaching default.
        switch (tarotType) {
            case "tlms001":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>")
                        .append(names[0]).append("</font>、<font color='#50E3C2'>")
                        .append(names[1]).append("</font>、<font color='#50E3C2'>")
                        .append(names[2]).append("</font>、<font color='#50E3C2'>")
                        .append(names[3]).append("</font><br>这四个人，跟谁交往会更好”")
                        .toString();
            case "tlms002":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>")
                        .append(names[0]).append("、").append(names[1]).append("、")
                        .append(names[2]).append("、").append(names[3])
                        .append("</font><br>这四份工作，我选择哪个会更好”")
                        .toString();
            case "tlms003":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>")
                        .append(names[0]).append("、").append(names[1]).append("、")
                        .append(names[2]).append("、").append(names[3])
                        .append("</font><br>这四个项目，我选择哪个会更好”")
                        .toString();
            default:
                return "";
        }
    }

    /**
     * Fetches related report links, removes any whose id equals the given report, and shows the
     * rest as recommendations. A null or empty response leaves the view unchanged. The parameter
     * shadows the reportId field.
     */
    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> links) {
                if (links == null || links.size() <= 0) return;
                // The decrement after a removal re-checks the slot that the next element shifted
                // into. For example, with ids [A, X, X, B] and reportId X, removing index 1 moves
                // the second X there, the re-check removes it too, and [A, B] is left.
                for (int i = 0; i < links.size(); i++) {
                    if (TextUtils.equals(links.get(i).getId(), reportId)) {
                        links.remove(i);
                        i--;
                    }
                }
                mTarotMultiView.showRecommendations(reportId, TarotUtils.toTarotLabelDetails(links));
            }
        });
    }

    /**
     * Stores a non-empty card list in the shared deck and starts the shuffle at once. An empty
     * list stores nothing, and only onComplete clears busy.
     */
    public void loadTarotCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<SimpleTarotCard> cards) {
                if (cards != null && cards.size() > 0) {
                    TarotDeck.getInstance().setCards(cards);
                    startShuffle();
                }
            }

            @Override
            public void onError(Throwable t) {
                onLoadError(t.getMessage());
            }

            @Override
            public void onComplete() {
                resetLoading();
            }
        });
    }

    /**
     * Shuffles the shared deck, stretches the shuffle view to full height, hides the button and
     * tips, and starts the shuffle animation. It then clears busy and logs an event carrying the
     * report name, so fortune must already be set.
     */
    public void startShuffle(){
        TarotDeck.getInstance().shuffleDeck();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                mTarotShuffleView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(layoutParams);
        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        mTarotShuffleView.startShuffle();
        busy = false;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start",
                map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_multi_shuffle;
    }

    /**
     * A null id is ignored, which keeps any previously stored id and skips the analytics event.
     */
    public void onDivinationSelected(String divinationId) {
        if (divinationId == null) return;
        this.divinationId = divinationId;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete",
                map);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DismissCallback callback = (DismissCallback) activity;
    }

    /**
     * Checks run in order: double-click filter, then network availability (posting OfflineEvent
     * when offline), then the busy guard. With cards already in the deck the shuffle starts
     * immediately; otherwise they are fetched first.
     */
    @OnClick({R.id.btn_start})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (ClickUtil.isFastDoubleClick()) return;
                //判断网络
                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    //网络未连接
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }
                if (!busy) {
                    busy = true;
                    if (!TarotDeck.getInstance().isEmpty()) {
                        startShuffle();
                    } else {
                        loadTarotCards();
                    }
                }
                break;
        }
    }

    /**
     * Disposing the subscriptions before unregistering stops pending network callbacks from
     * touching views after destruction.
     */
    @Override
    public void onDestroy() {
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Events arriving after the views are unbound are dropped, and
     * only a name equal to the current divination id triggers a reload, hides the buy area and
     * schedules the scroll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        if (this.mTarotMultiView == null) return;
        if (this.divinationId != null && this.divinationId.equals(nameHolder.name)) {
            loadRecord(nameHolder.name);
            mTarotMultiView.setBuyEnabled(false);
            mTarotMultiView.hideBuyLayout();
            pendingRefresh = true;
        }
    }

    /**
     * Scrolls the result view to the top once after an event-triggered reload, then clears the
     * flag so later resumes keep their scroll position.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            if (mTarotMultiView != null) {
                mTarotMultiView.scrollToTop();
            }
            pendingRefresh = false;
        }
    }

    /**
     * Views are bound before initListeners because the listeners are set on those views. The
     * listener bodies read fortune and names only when they fire, so reading the arguments
     * afterwards is fine. names must be non-null for Arrays.asList.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        initListeners();
        this.fortune = getArguments().getParcelable("key_data");
        names = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");
        mTarotSelectionView.setOptionNameList(names);
        mTarotMultiView.setNameList(Arrays.asList(names));
        if (fortune != null) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }
        mTarotMultiView.setBuyEnabled(true);
        // With no fortune but a report id, the screen shows the loading state. Otherwise it
        // reveals the container and builds the tips from the fortune's id.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            mTarotShuffleTipsView.setTips(Html.fromHtml(buildTipsHtml(fortune.getId())));
        }
        // 预加载Deck
        TarotDeck.getInstance().loadCards();
    }

    /**
     * Shows the loading indicator and hides the content container; nothing else is requested here.
     */
    @Override
    public void onRetry() {
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }

    /**
     * Packs the fortune and names under the same keys that onViewCreated reads back.
     */
    public static TM4_1_ShuffleFragment newInstance(TarotYearFortune fortune,
                                                    String[] names) {
        TM4_1_ShuffleFragment fragment = new TM4_1_ShuffleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", fortune);
        bundle.putStringArray("key_name_list", names);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the fetched record when it is non-null; the error and completion callbacks do nothing.
     */
    public void loadRecord(String rid) {
        TarotApi.getMultiRecord(rid, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity tarotRecordEntity) {
                if (tarotRecordEntity != null) {
                    showRecord(tarotRecordEntity);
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

    /**
     * Sets the record on the result view, then loads recommendations for the record's own goods
     * report id.
     */
    public void showRecord(TarotMultiRecodeEntity tarotRecordEntity) {
        mTarotMultiView.setData(tarotRecordEntity);
        loadReportLinks(tarotRecordEntity.getGoods_report_id());
    }

    /**
     * Serializes the params to JSON with fastjson. A non-null response stores its divination id,
     * then loads recommendations only when the fortune has a non-empty id.
     */
    public void submitRecord(TarotYearRecordAddParams params) {
        TarotApi.addMultiSelectRecord(JSON.toJSONString(params),
                new NObserver<TarotYearRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TarotYearRecordEntity recordEntity) {
                        if (recordEntity != null) {
                            onDivinationSelected(recordEntity.getTarot_divination_id());
                            if (fortune != null && !TextUtils.isEmpty(fortune.getId()))
                            loadReportLinks(fortune.getId());
                        }
                    }
                });
    }
}
