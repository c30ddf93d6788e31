/*
 * Runs the three-option tarot pick. The start button reuses or fetches the shared deck and starts
 * the shuffle, releasing the shuffle reveals the selection view, and a finished selection is
 * posted as a record whose returned divination id is stored in divinationId. The result view shows
 * placed cards, recommended report links and a buy button that opens purchase with that id. A
 * NameHolder event carrying that id reloads the saved record and hides the buy area, and
 * needsRefresh makes the next onResume scroll to the top. Each request registers its disposable so
 * that onDestroy can dispose it.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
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
import com.seldania.pi.core.event.NoNetworkEvent;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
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

public class TM3_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {

    @Bind(R.id.tarot_ty_shuffle_view)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.tarot_ty_shuffle_tips_view)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.tarot_tm3_1_selection_view)
    TM3_1_SelectionView mTarotSelectionView;
    @Bind(R.id.tarot_ty_result_view)
    TM3_1_ResultView mTarotMultiView;
    @Bind(R.id.tarot_ty_shuffle_start_btn)
    TarotAnimButton mBtnStart;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.container_layout)
    RelativeLayout mContainerLayout;


    /**
     * Option names from the arguments. The tip builder and the submitted record read them, and the
     * three known tip ids index entries 0 to 2.
     */
    String[] nameList;
    /**
     * Divination id returned by submitRecord. The buy flow passes it on, and onReceiveMessage
     * compares incoming names with it.
     */
    String divinationId;
    String reportId;
    /**
     * Taken from the view in onViewCreated and used to start the explain and purchase activities.
     */
    Context context;

    /**
     * Report read from the key_data argument. Its id becomes the goods_report_id of the submitted
     * record and selects the tip text.
     */
    TarotYearFortune fortune;

    /**
     * 状态栏高度
     */
    int statusBarHeight = -1;

    /**
     * 占卜的控制
     */
    boolean isLoading;

    /**
     * Set when a matching NameHolder event reloads the record; onResume acts on it once and then
     * clears it.
     */
    boolean needsRefresh;

    /**
     * Clears the loading gate that onBtnClick sets so the next tap can start again; it runs when a
     * card request completes or fails.
     */
    private void resetState() {
        isLoading = false;
        dismissLoading();
    }

    /**
     * Wires the custom views to each other and to the fragment. Every listener is attached to a
     * bound field, so onViewCreated calls this only after ButterKnife.bind.
     */
    private void bindListeners() {


        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onReset() {
                // Builds the record from the cards currently in the selection view, copying the
                // type, card id and direction of each. The record is tagged as multi type 3 and
                // carries the option names, and the server's reply drives onDivinationSelected.
                TarotYearRecordAddParams params = new TarotYearRecordAddParams();
                params.setGoods_report_id(fortune.getId());
                List<DivinationCardModel> list = new ArrayList<>();


                List<TarotCardEntity> entities = mTarotSelectionView.getSelectionTarotCards();

                for (TarotCardEntity entity : entities) {
                    DivinationCardModel model = new DivinationCardModel();
                    model.setType(entity.getType());
                    model.setCard_id(entity.getCard_id());
                    model.setDirection(entity.getDirection());
                    list.add(model);
                }


                params.setTarot_divination_card_model_list(list);


                params.setMulti_type(3);
                // Arrays.asList wraps nameList as a fixed-size list view instead of copying it.
                params.setName_list(Arrays.asList(nameList));

                submitRecord(params);
            }

            @Override
            public int getCardCount() {
                // Returns the status bar height, measured on the first call and cached; -1 marks
                // it as not yet measured.
                if (statusBarHeight == -1) {
                    statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public void onLayoutChanged() {
                // Fades the result view in from transparent to opaque over 1500 ms. The selection
                // view's open images are hidden only when the fade ends, so they stay on screen
                // while the result appears.
                AlphaAnimation alpha = new AlphaAnimation(0, 1f);
                alpha.setDuration(1500);

                alpha.setAnimationListener(new Animation.AnimationListener() {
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
                mTarotMultiView.startAnimation(alpha);
                mTarotMultiView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCardPlaced(TarotCardEntity info, int position) {
                // Each placed card is mirrored into the result view at the same position index.
                mTarotMultiView.showCard(info, position);
            }


            @Override
            public List<PointF> getCardPoints() {
                return null;
            }
        });


        // 洗牌的释放事件
        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // Releasing the shuffle hands over to the selection step: the shuffle view leaves
                // the layout and the selection view is shown.
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Packs the report and the current divinationId for the purchase screen. The title
                // adds a fixed suffix to the report name, and multi type 3 matches the submitted
                // record.
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                entity.setReportId(fortune.getId());
                entity.setReportName(fortune.getReport_name());
                entity.setReportType(fortune.getReport_type());
                entity.setTarot_divination_id(divinationId);
                entity.setReportTitle(fortune.getReport_name() + "（三选一）");
                entity.setMulti_type(3);

                PurchaseReportActivity.start(context, entity);
            }
        });

        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard entity, String actionBtnTitle) {
                // Opens the explanation screen for a tapped card, passing its representation, its
                // title and the caller's action label.
                ExplainActivity.startWithName(context, entity, entity.getRepresentation(), entity.getCard_title(), actionBtnTitle);
            }
        });
        // The fragment handles retry taps on the empty layout itself, through onRetry.
        mEmptyView.setOnRetryListener(this);


    }


    private void handleError(String msg) {
        resetState();
    }

    /**
     * Returns the HTML tip for the three known report ids: a grey lead line, the three option
     * names in a highlight colour, and a closing question that differs per id. The first id
     * colours each name separately, while the other two colour the joined names as one span. Any
     * other id gives an empty string. Each known id needs nameList to hold at least three entries,
     * otherwise the indexing throws.
     */
    private String buildTipHtml(String id) {
        StringBuffer sb = new StringBuffer();
        switch (id) {
            case "tlms001":
                String ta = "<font color='#50E3C2'>" + nameList[0] + "</font>、<font color='#50E3C2'>" + nameList[1] + "</font>、<font color='#50E3C2'>" + nameList[2] + "</font>";
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append(ta + "<br>")
                        .append("这三个人，跟谁交往会更好”")
                        .toString()
                        ;

            case "tlms002":
                String p = "<font color='#50E3C2'>" + nameList[0] + "、" + nameList[1] + "、" + nameList[2] + "</font>";
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append(p + "<br>")
                        .append("这三份工作，我选择哪个会更好”")
                        .toString()
                        ;

            case "tlms003":
                String q = "<font color='#50E3C2'>" + nameList[0] + "、" + nameList[1] + "、" + nameList[2] + "</font>";
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append(q + "<br>")
                        .append("这三个项目，我选择哪个会更好？”")
                        .toString()
                        ;
        }
        return "";
    }


    /**
     * Fetches links to related reports and shows them as recommendations in the result view,
     * leaving out the report being viewed. A null or empty reply shows nothing.
     */
    private void loadReportLinks(final String report_id) {

        ReportApi2.getReportLinks(report_id, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<ReportLinkEntity> list) {
                if (list == null || list.size() <= 0) {
                    return;
                }
                //清除本报告
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(list.get(i).getId(), report_id)) {
                        list.remove(i);
                        i--;
                    }
                }

                mTarotMultiView.showRecommend(report_id, TarotUtils.toTarotLabelDetails(list));
            }
        });
    }


    /**
     * Fetches the full card list into the shared deck and shuffles once it arrives. An empty reply
     * leaves the deck alone and starts no shuffle, and both completion and an error clear the
     * loading gate.
     */
    public void loadCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {


            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(List<SimpleTarotCard> list) {
                if (list != null && list.size() > 0) {
                    TarotDeck.getInstance().setCards(list);
                    startShuffle();
                }
            }

            @Override
            public void onComplete() {
                resetState();
            }

            @Override
            public void onError(Throwable e) {
                handleError(e.getMessage());
            }
        });
    }


    /**
     * 开始洗牌
     */
    public void startShuffle() {
        TarotDeck.getInstance().shuffleDeck();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        // -1 is MATCH_PARENT, so the shuffle view fills its parent's height during the animation.
        layoutParams.height = -1;
        mTarotShuffleView.setLayoutParams(layoutParams);

        // The start button and the tip are hidden so that only the shuffle stays visible.
        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        mTarotShuffleView.startShuffle();

        // The gate is cleared here too, because when the deck already holds cards no request runs
        // that would clear it.
        isLoading = false;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", params);

    }

    /**
     * A null id is ignored, so any earlier divinationId is kept. onReceiveMessage ignores events
     * until this has stored a value.
     */
    public void onDivinationSelected(String id) {
        if (id == null) return;
        this.divinationId = id;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", params);

    }

    @Override
    public void onAttach(Activity activity) {
        // The cast below throws ClassCastException when the host does not implement
        // DismissCallback, so a wrong host fails at attach time.
        super.onAttach(activity);

        // the host activity has to implement DismissCallback
        DismissCallback callback = (DismissCallback) activity;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tarot_multi_select_shuffle_fragment;
    }


    @OnClick(R.id.tarot_ty_shuffle_start_btn)
    public void onBtnClick(View view) {
        // A fast double tap is ignored, and a missing network posts NoNetworkEvent and stops.
        // Otherwise the isLoading gate lets one start through: it shuffles at once when the deck
        // already holds cards and fetches the cards first when the deck is empty.
        switch (view.getId()) {

            case R.id.tarot_ty_shuffle_start_btn:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new NoNetworkEvent());
                    return;
                } else {
                    if (!isLoading) {
                        isLoading = true;
                        if (!TarotDeck.getInstance().isEmpty()) {
                            startShuffle();
                        } else {
                            loadCards();
                        }
                    }
                }
                break;

        }

    }

    @Override
    public void onDestroy() {
        // Disposes pending requests and drops the event bus registration made in onViewCreated.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder msg) {

        // Only a name equal to the current divinationId reacts, so events that arrive before a
        // record is submitted, or that belong to other divinations, are ignored. The null check
        // covers delivery while the views are not bound.
        if (mTarotMultiView != null) {
            if (divinationId != null && divinationId.equals(msg.name)) {
                loadRecord(msg.name);

                // Turns off scroll-triggered buy display and hides the buy layout for the reloaded
                // record.
                mTarotMultiView.setScrollBuyEnabled(false);
                mTarotMultiView.hideBuyLayout();

                needsRefresh = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls only once per matching event, then clears the flag.
        if (needsRefresh) {
            if (mTarotMultiView != null) {
                mTarotMultiView.scrollToTop();
            }
            needsRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Binding has to come before bindListeners and the argument-driven setup below, since all
        // of them use the bound views.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);

        bindListeners();


        // Reads the keys written by newInstance. key_report_id is also read, but newInstance does
        // not put it, so reportId is null for fragments made that way.
        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");

        mTarotSelectionView.setOptionNameList(nameList);
        mTarotMultiView.setNameList(Arrays.asList(nameList));
        if (fortune != null) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }
        // Starts with scroll-triggered buying enabled; onReceiveMessage turns it off.
        mTarotMultiView.setScrollBuyEnabled(true);

        // Without a fortune but with a report id, the screen waits in the loading state through
        // onRetry. Otherwise the container is shown and the tip is built from the fortune's id.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            // 固定的三种类型
            mTarotShuffleTipsView.setTips(Html.fromHtml(buildTipHtml(fortune.getId())));
        }


        TarotDeck.getInstance().loadCards();
    }

    @Override
    public void onRetry() {
        // Retry handler for the empty layout: it shows the layout's loading state and hides the
        // main container.
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }


    /**
     * The bundle keys here must match the ones onViewCreated reads.
     */
    public static TM3_1_ShuffleFragment newInstance(TarotYearFortune fortune, String[] nameList) {
        TM3_1_ShuffleFragment fragment = new TM3_1_ShuffleFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", fortune);

        bundle.putStringArray("key_name_list", nameList);

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches the saved multi-select record for a divination id and shows it when it is non-null;
     * an error leaves the view as it is.
     */
    public void loadRecord(String id) {
        TarotApi.getMultiRecord(id, new NObserver<TarotMultiRecodeEntity>() {
                    @Override
                    public void onNext(TarotMultiRecodeEntity record) {
                        if (record != null) {
                            showRecord(record);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }

        );
    }

    public void showRecord(TarotMultiRecodeEntity entity) {

        // Shows the record, then loads recommendations for the record's own goods report id.
        mTarotMultiView.setData(entity);
        loadReportLinks(entity.getGoods_report_id());
    }


    /**
     * Posts the selection as a fastjson string. A non-null reply stores its divination id through
     * onDivinationSelected and then loads recommendations for the current report; that last step
     * is skipped when the fortune or its id is missing.
     */
    public void submitRecord(TarotYearRecordAddParams params) {

        TarotApi.addMultiSelectRecord(JSON.toJSONString(params), new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(TarotYearRecordEntity result) {
                if (result != null) {

                    onDivinationSelected(result.getTarot_divination_id());

                    if (fortune != null && !TextUtils.isEmpty(fortune.getId())) {
                        loadReportLinks(fortune.getId());
                    }
                }
            }
        });
    }

}
