/*
 * Drives a three-option tarot draw: a start tap shuffles the shared deck, fetching all cards first
 * when it is empty; releasing the shuffle view shows the selection view, placed cards are mirrored
 * into the result view, and a selection reset submits the chosen cards as a record. The divination
 * id that comes back is kept for the buy button and for matching NameHolder events that reload the
 * record. Network subscriptions go through addDisposable and are disposed in onDestroy along with
 * the EventBus unregistration, and the shuffling flag keeps one start in flight at a time.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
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
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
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

public class Sample3_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {
    @Bind(R.id.tarot_shuffle_view)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.tarot_shuffle_tips_view)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.tarot_selection_view)
    Sample3_1_SelectionView mTarotSelectionView;
    @Bind(R.id.tarot_multi_view)
    Sample3_1_ResultView mTarotMultiView;
    @Bind(R.id.btn_start)
    TarotAnimButton mBtnStart;

    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.container_layout)
    RelativeLayout mContainerLayout;

    /**
     * Packs the fortune and option names under the keys onViewCreated reads back; key_report_id is
     * never set here, so a fragment built this way reads a null reportId.
     */
    public static Sample3_1_ShuffleFragment newInstance(TarotYearFortune data, String[] nameList) {
        Sample3_1_ShuffleFragment fragment = new Sample3_1_ShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", data);
        args.putStringArray("key_name_list", nameList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * -1 marks the height as not yet looked up; getCardCount replaces it on its first call.
     */
    int statusBarHeight = -1;

    TarotYearFortune fortune;

    /**
     * Must run after ButterKnife.bind, because every listener is attached to a bound view and
     * refers to other bound views.
     */
    private void bindListeners() {
        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onLayoutChanged() {
                // Fades the result view in from transparent to opaque over 1500 ms; the selection
                // view's open images are hidden only when the fade ends, so both are visible
                // during the fade.
                AlphaAnimation show = new AlphaAnimation(0f,1f);
                show.setDuration(1500);
                show.setAnimationListener(new Animation.AnimationListener() {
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

                mTarotMultiView.startAnimation(show);
                mTarotMultiView.setVisibility(View.VISIBLE);
                // Each VdsAgent.onSetViewVisibility call in this class repeats the preceding
                // visibility change to the GrowingIO agent.
                VdsAgent.onSetViewVisibility(mTarotMultiView, View.VISIBLE);

            }

            // Returns the status bar height, looked up once and cached.
            @Override
            public int getCardCount() {
                if (statusBarHeight == -1) {
                    statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public List<PointF> getCardPoints() {
                return null;
            }

            @Override
            public void onCardPlaced(TarotCardEntity card, int index) {
                // Each card placed in the selection view is shown in the result view at the same
                // index.
                mTarotMultiView.showCard(card, index);
            }

            @Override
            public void onReset() {

                // When the selection resets, each selected card becomes a DivinationCardModel
                // carrying its type, id and direction, and the list is sent with the fortune id,
                // multi type 3 and the option names, all of which onViewCreated loads from the
                // arguments.
                TarotYearRecordAddParams params = new TarotYearRecordAddParams();
                params.setGoods_report_id(fortune.getId());
                List<DivinationCardModel> list = new ArrayList<>();
                List<TarotCardEntity> cards = mTarotSelectionView.getSelectionTarotCards();
                for (TarotCardEntity card : cards) {
                    DivinationCardModel model = new DivinationCardModel();
                    model.setType(card.getType());
                    model.setCard_id(card.getCard_id());
                    model.setDirection(card.getDirection());
                    list.add(model);
                }
                params.setTarot_divination_card_model_list(list);
                params.setMulti_type(3);
                params.setName_list(Arrays.asList(nameList));
                submitRecord(params);

            }
        });
        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // Moves the screen from shuffling to picking: the shuffle view is removed from
                // layout and the selection view is shown.
                mTarotShuffleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTarotShuffleView, View.GONE);
                mTarotSelectionView.show();
            }
        });
        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                // Builds the purchase request from the loaded fortune plus tarotDivinationId,
                // which stays null until submitRecord gets an id back; the title is the report
                // name with a fixed suffix.
                UserSimpleReportDataEntity reportData = new UserSimpleReportDataEntity();
                reportData.setReportId(fortune.getId());
                reportData.setReportName(fortune.getReport_name());
                reportData.setReportType(fortune.getReport_type());
                reportData.setTarot_divination_id(tarotDivinationId);
                reportData.setReportTitle(fortune.getReport_name() + "（三选一）");
                reportData.setMulti_type(3);
                PurchaseReportActivity.start(context, reportData);
            }
        });

        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String from) {
                // Opens the explanation screen for the tapped card, passing its representation and
                // title along with the caller's from tag.
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), from);
            }
        });
        mEmptyView.setOnRetryListener(this);
    }

    /**
     * Set by a start tap and cleared once the shuffle starts or the card fetch finishes or fails,
     * so taps made while a fetch is pending do nothing.
     */
    boolean shuffling;
    Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement DismissCallback; any other activity
        // throws ClassCastException at attach time.
        DismissCallback dismissCallback = (DismissCallback) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tarot_fragment_shuffle_xl;
    }

    @OnClick(R.id.btn_start)
    public void onBtnClick(View view) {
        switch (view.getId()) {

            case R.id.btn_start:

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Without a network, an OfflineEvent is posted and the method returns before
                // shuffling is set, so the next tap is checked again.
                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }
                // Example: on the first tap the deck is empty, so shuffling becomes true and
                // loadTarotCards runs; a second tap during that request finds shuffling true and
                // is ignored.
                if (!shuffling) {
                    shuffling = true;
                    if (!TarotDeck.getInstance().isEmpty()) {
                        startShuffle();
                    } else {
                        loadTarotCards();
                    }

                }

                break;
        }

    }

    private void resetShuffleState() {
        shuffling = false;
        dismissLoading();
    }

    public void startShuffle() {

        // The shared deck is reordered before the animation, and the shuffle view is stretched to
        // full height with the button and tips hidden so it fills the container.
        TarotDeck.getInstance().shuffleDeck();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(params);

        mBtnStart.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTarotShuffleTipsView, View.GONE);
        mTarotShuffleView.startShuffle();

        // Cleared as soon as the animation starts; further taps cannot reach onBtnClick because
        // the button is already gone.
        shuffling = false;
        ArrayMap<String, String> extras = new ArrayMap<>();
        extras.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", extras);

    }

    String[] nameList;


    @Override
    public void onDestroy() {
        // Disposes every request registered through addDisposable before unregistering from
        // EventBus, pairing with the registration in onViewCreated.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    String reportId;


    /**
     * Set when an event triggers a record reload; onResume consumes it once to scroll the result
     * view to the top.
     */
    boolean needsRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder message) {
        // A null result view means the views are not bound, so the event is dropped.
        if (null == mTarotMultiView) {
            return;
        }
        // Only an event naming the current divination id counts: the record is fetched again, the
        // result view is locked and its buy layout hidden.
        if (null != tarotDivinationId && tarotDivinationId.equals(message.name)) {

            loadRecord(message.name);
            mTarotMultiView.setUnlocked(false);
            mTarotMultiView.hideBuyLayout();
            needsRefresh = true;
        }
    }

    String tarotDivinationId;

    @Override
    public void onResume() {
        super.onResume();
        // Example: the event arrives while another screen is in front, so needsRefresh becomes
        // true; on return the result view scrolls to the top once and the flag resets.
        if (needsRefresh) {
            if (null != mTarotMultiView) {
                mTarotMultiView.scrollToTop();
            }
            needsRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.context = view.getContext();
        // Views are bound before EventBus registration and listener setup, and the arguments are
        // then read into the fields those listeners use later.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        bindListeners();

        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");
        mTarotSelectionView.setOptionNameList(nameList);
        mTarotMultiView.setNameList(Arrays.asList(nameList));
        if (null != fortune) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }
        mTarotMultiView.setUnlocked(true);
        // With no fortune but a report id, only the loading state is shown; otherwise the content
        // is shown and the tips are built from the fortune id.
        if (null == fortune && !TextUtils.isEmpty(reportId)) {

            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mContainerLayout, View.VISIBLE);
            mTarotShuffleTipsView.setTips(Html.fromHtml(buildTipsText(fortune.getId())));
        }

        // Starts the deck loading on either branch; onBtnClick later checks whether the deck is
        // empty to choose between shuffling and fetching all cards.
        TarotDeck.getInstance().loadCards();


    }

    @Override
    public void onRetry() {
        // Swaps the content for the loading state in the empty layout; no request starts here.
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mContainerLayout, View.GONE);
    }

    public void loadRecord(final String divinationId) {
        // A non-null record fills the result view and then triggers loading recommendations for
        // its goods report id; completion and errors are ignored.
        TarotApi.getMultiRecord(divinationId, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onNext(TarotMultiRecodeEntity result) {
                if (null != result) {
                    showRecord(result);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }


    public void showRecord(TarotMultiRecodeEntity record) {
        mTarotMultiView.setData(record);
        loadReportLinks(record.getGoods_report_id());
    }

    public void submitRecord(TarotYearRecordAddParams params) {
        // The params are sent as a fastjson string; a non-null result stores the divination id
        // and, when the fortune has an id, loads recommendations for it.
        TarotApi.addMultiSelectRecord(JSON.toJSONString(params), new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onNext(TarotYearRecordEntity result) {
                if (null != result) {
                    onSelectionComplete(result.getTarot_divination_id());
                    if (null != fortune && !TextUtils.isEmpty(fortune.getId())) {
                        loadReportLinks(fortune.getId());
                    }


                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    public void onSelectionComplete(String tarot_divination_id) {
        // A null id leaves the previous tarotDivinationId in place and tracks nothing.
        if (tarot_divination_id == null) {
            return;
        }
        this.tarotDivinationId = tarot_divination_id;
        ArrayMap<String, String> extras = new ArrayMap<>();
        extras.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", extras);
    }


    public void loadTarotCards() {
        // Only a non-empty list fills the deck and starts the shuffle; onComplete and onError both
        // clear shuffling and call dismissLoading, so the button works again after any outcome.
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
            @Override
            public void onNext(List<SimpleTarotCard> result) {
                if (null != result && result.size() > 0) {
                    TarotDeck.getInstance().setCards(result);
                    startShuffle();
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onComplete() {
                resetShuffleState();
            }

            @Override
            public void onError(Throwable t) {
                onLoadError(t.getMessage());
            }
        });
    }

    private void onLoadError(String msg) {

        // The message is unused; only the shuffle state is reset.
        resetShuffleState();
    }


    /**
     * Returns HTML for Html.fromHtml: a grey prompt line, then the first three option names in a
     * highlight colour, then a fixed closing sentence chosen by id. These ids need at least three
     * names in nameList, and any other id yields an empty string; tlms002 puts all three names in
     * one coloured span, while the other ids wrap each name separately.
     */
    private String buildTipsText(String id) {
        StringBuffer buffer = new StringBuffer();
        switch (id) {
            case "tlms001":
                buffer.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")

                        .append("<font color='#50E3C2'>" + nameList[0] + "</font>").append("、")
                        .append("<font color='#50E3C2'>" + nameList[1] + "</font>")
                        .append("、")
                        .append("<font color='#50E3C2'>" + nameList[2] + "</font>")
                        .append("<br>").append("这三个人，跟谁交往会更好”");
                return buffer.toString();
            case "tlms002":
                buffer.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")

                        .append("<font color='#50E3C2'>" + nameList[0] + "、").append(nameList[1] + "、").append(nameList[2] + "</font>")
                        .append("<br>").append("这三份工作，我选择哪个会更好”");
                return buffer.toString();
            case "tlms003":
                buffer.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("<font color='#50E3C2'>" + nameList[0] + "</font>").append("、")

                        .append("<font color='#50E3C2'>" + nameList[1] + "</font>")
                        .append("、")
                        .append("<font color='#50E3C2'>" + nameList[2] + "</font>")
                        .append("<br>").append("这三个项目，我选择哪个会更好”");
                return buffer.toString();
            default:
                return "";
        }

    }

    /**
     * 获取本期运势其他个案推荐
     **/
    private void loadReportLinks(final String report_id) {
        // Drops the report itself from the recommendations. Example: with entries [A, R, B] and R
        // equal to report_id, R is removed at i=1 and i falls back to 0, so the loop's increment
        // lands on B at index 1 instead of skipping it. A null or empty result leaves the view
        // unchanged.
        ReportApi2.getReportLinks(report_id, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onNext(List<ReportLinkEntity> result) {
                if (null == result || result.size() <= 0) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    ReportLinkEntity data = result.get(i);

                    if (TextUtils.equals(data.getId(), report_id)) {
                        result.remove(i);
                        i--;
                    }
                }
                mTarotMultiView.setMoreRecommend(report_id, TarotUtils.toTarotLabelDetails(result));

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
