/*
 * Runs a two-option tarot reading. It shows a prompt built from two names. On the start button it
 * loads the deck if needed, shuffles, and lets the user place cards. It submits the picks as a
 * record and shows the result view with links to other reports. fortune and nameList come from the
 * arguments and are used by every callback. searchId is set once the server accepts the record and
 * is matched against NameHolder events to reload that record. Network subscriptions are collected
 * through addDisposable and disposed in onDestroy.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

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
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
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

public class Simple2_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {


    @Bind(R.id.mTarotShuffleView)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.mTarotShuffleTipsView)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.mTarotSelectionView)
    Sample2_1_SelectionView mTarotSelectionView;
    @Bind(R.id.mTarotMultiView)
    Sample2_1_ResultView mTarotMultiView;
    @Bind(R.id.mBtnStart)
    TarotAnimButton mBtnStart;
    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mContainerLayout)
    RelativeLayout mContainerLayout;
    /**
     * The report this reading belongs to, read from the "key_data" argument; its id is the goods
     * report id sent with the record and selects the prompt text.
     */
    TarotYearFortune fortune;
    /**
     * The option names; buildTipsText reads indexes 0 and 1, so it needs at least two entries for
     * the three known prompt ids.
     */
    String[] nameList;
    /**
     * Set by the first accepted start click and cleared by resetShuffle; while it is true, further
     * start clicks do nothing.
     */
    boolean shuffling;

    /**
     * Set when an event triggers a record reload and consumed by the next onResume, which scrolls
     * the result view to the top once.
     */
    boolean needsRefresh;

    /**
     * Null until submitRecord's response arrives; purchases and NameHolder matching both depend on
     * it.
     */
    String searchId; //record id
    String reportId;

    /**
     * -1 means the status bar height has not been read yet; the first read stores the ScreenUtil
     * value here for reuse.
     */
    int statusBarHeight = -1;

    Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.x__fragment_tarot_year_day_reading_draw;
    }

    /**
     * Lets the start button begin again and hides the loading indicator; runs when the card load
     * completes or fails.
     */
    private void resetShuffle() {
        shuffling = false;
        dismissLoading();
    }

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views. fortune and
     * nameList are only read inside the callbacks, so reading the arguments afterwards is enough.
     */
    private void bindListeners() {

        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onReset() {
                // Copies each selected card's type, id and direction into a DivinationCardModel in
                // selection order. multi_type 2 tags the record as the two-choice kind, matching
                // the purchase entity below.
                TarotYearRecordAddParams params = new TarotYearRecordAddParams();
                params.setGoods_report_id(fortune.getId());
                List<DivinationCardModel> dataList = new ArrayList<>();
                for (TarotCardEntity slot : mTarotSelectionView.getSelectionTarotCards()) {
                    DivinationCardModel model = new DivinationCardModel();
                    model.setType(slot.getType());
                    model.setCard_id(slot.getCard_id());
                    model.setDirection(slot.getDirection());
                    dataList.add(model);
                }

                params.setTarot_divination_card_model_list(dataList);
                params.setMulti_type(2);
                params.setName_list(Arrays.asList(nameList));
                submitRecord(params);
            }

            @Override
            public List<PointF> getCardPoints() {
                return null;
            }

            @Override
            public int getCardCount() {
                return statusBarHeight == -1 ? statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity())
                        : statusBarHeight;
            }

            @Override
            public void onLayoutChanged() {
                // Fades the result view in over 1.5 seconds; the selection view's open images are
                // hidden only when the fade ends, so the result already covers them.
                AlphaAnimation animation = new AlphaAnimation(0F, 1F);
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
            public void onCardPlaced(TarotCardEntity cardEntity, int index) {
                // Each placed card is forwarded with its slot index so the result view fills the
                // matching position.
                mTarotMultiView.setCardData(cardEntity, index);
            }
        });

        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // Once the shuffle is released, the shuffle view leaves the layout and the
                // selection view takes its place.
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                entity.setReportId(fortune.getId());
                entity.setReportName(fortune.getReport_name());
                entity.setReportType(fortune.getReport_type());
                // searchId is still null if no record has been submitted yet; the title appends
                // the two-choice suffix to the report name.
                entity.setTarot_divination_id(searchId);
                entity.setReportTitle(fortune.getReport_name() + "（二选一）");
                entity.setMulti_type(2);
                PurchaseReportActivity.start(context, entity);
            }
        });

        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard simpleTarotCard, String name) {
                // Opens the card explanation with the card, its representation, its title and the
                // option name the card was drawn for.
                ExplainActivity.startWithName(context, simpleTarotCard, simpleTarotCard.getRepresentation(), simpleTarotCard.getCard_title(), name);
            }
        });
        mEmptyView.setOnRetryListener(this);
    }

    private void onLoadError(String errorMsg) {
        resetShuffle();
    }

    /**
     * Builds HTML with both names inserted unescaped in highlighted font tags. An id outside the
     * three cases yields an empty string and so an empty prompt. For example, "tlms002" with names
     * A and B gives one line ending in A and a second line ending in B.
     */
    private String buildTipsText(String id) {
        StringBuffer tips = new StringBuffer();
        switch (id) {
            case "tlms001":
                //选择交往对象
                tips.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“和<font color='#50E3C2'>").append(nameList[0]).append("</font>交往好<br>")
                        .append("还是和<font color='#50E3C2'>").append(nameList[1]).append("</font>交往好”");
                break;
            case "tlms002":
                //选择工作
                tips.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“我想知道选择<font color='#50E3C2'>").append(nameList[0]).append("</font>工作好<br>")
                        .append("还是选择<font color='#50E3C2'>").append(nameList[1]).append("</font>工作好”");
                break;
            case "tlms003":
                //选择项目
                tips.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>").append(nameList[0]).append("</font>").append("、<font color='#50E3C2'>")
                        .append(nameList[1]).append("</font><br>这两个项目，我选择哪个会更好？”");
                break;
            default:
                break;
        }

        return tips.toString();
    }

    /**
     * The parameter shadows the reportId field. Related links whose id equals this report are
     * dropped, and the rest are handed to the result view.
     */
    private void loadReportLinks(String reportId) {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> data) {
                // A null or empty response leaves the current recommendations untouched.
                if (data != null && data.size() > 0) {

                    // After a removal, i is stepped back so the element shifted into slot i is
                    // checked too. For example, with [r, r, x] and id r, both r entries go and [x]
                    // remains.
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.equals(data.get(i).getId(), reportId)) {
                            data.remove(i);
                            i--;
                        }
                    }

                    mTarotMultiView.setRecommendData(reportId, TarotUtils.toTarotLabelDetails(data));
                }
            }
        });

    }

    /**
     * A non-empty deck is stored in the TarotDeck singleton before shuffling, so later start
     * clicks skip the fetch. An empty list leaves the deck as it was, and both completion and
     * error run resetShuffle.
     */
    public void loadCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<SimpleTarotCard> tarotCards) {
                if (tarotCards != null && tarotCards.size() > 0) {
                    TarotDeck.getInstance().setCards(tarotCards);
                    startShuffle();
                }
            }

            @Override
            public void onError(Throwable e) {
                onLoadError(e.getMessage());
            }

            @Override
            public void onComplete() {
                resetShuffle();
            }
        });
    }


    public void startShuffle() {
        // Shuffles the shared deck before the animation starts, so the cards dealt afterwards
        // follow the new order.
        TarotDeck.getInstance().shuffleDeck();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        // -1 is MATCH_PARENT, which stretches the shuffle view over the whole container while the
        // button and prompt are hidden.
        params.height = -1;
        mTarotShuffleView.setLayoutParams(params);

        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);

        mTarotShuffleView.startShuffle();
        shuffling = false;

        ArrayMap<String, String> param = new ArrayMap<>();
        // Logs the shuffle start with the report name; this reads fortune, so fortune must be set.
        param.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", param);
    }


    public void onSelectComplete(String tarot_divination_id) {
        // A response without a divination id leaves the earlier searchId in place and logs
        // nothing.
        if (tarot_divination_id == null) {
            return;
        }
        this.searchId = tarot_divination_id;

        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", param);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DismissCallback callback = (DismissCallback) activity;
    }

    @OnClick(R.id.mBtnStart)
    public void onBtnClick(View view) {
        // The checks run in order: fast double click, then network, then the shuffling guard. A
        // deck already held by the singleton is reused; otherwise it is fetched first.
        switch (view.getId()) {
            case R.id.mBtnStart:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Without a network, an OfflineEvent is posted and neither loading nor
                // shuffling starts.
                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }

                if (!shuffling) {
                    shuffling = true;
                    if (!TarotDeck.getInstance().isEmpty()) {
                        startShuffle();
                    } else {
                        loadCards();
                    }
                }
                break;
        }
    }

    /**
     * Disposing first stops pending network callbacks from reaching views being torn down;
     * unregistering pairs with the register call in onViewCreated.
     */
    @Override
    public void onDestroy() {
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {
        if (mTarotMultiView != null) {
            if (searchId != null && searchId.equals(holder.name)) {
                loadRecord(holder.name);
                mTarotMultiView.setScrollReady(false);
                mTarotMultiView.hideBuyLayout();
                needsRefresh = true;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            if (mTarotMultiView != null) {
                mTarotMultiView.scrollToTop();
            }
            needsRefresh = false;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters here: the views are bound before EventBus registration and listener
        // setup. The arguments are read next. newInstance stores no "key_report_id", so a fragment
        // made through it always takes the else branch below.
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        bindListeners();

        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");
        mTarotSelectionView.setOptionNameList(nameList);
        mTarotMultiView.setNameList(Arrays.asList(nameList));
        if (fortune != null) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }
        mTarotMultiView.setScrollReady(true);

        // With no fortune but a report id, the loading state is shown and the content is hidden.
        // Otherwise the content is shown with the prompt for the fortune's id.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            mTarotShuffleTipsView.setTips(Html.fromHtml(buildTipsText(fortune.getId())));
        }

        // Asks the deck singleton to load cards ahead of the first start click.
        TarotDeck.getInstance().loadCards();
    }

    @Override
    public void onRetry() {
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the fortune and the names under the keys onViewCreated reads.
     */
    public static Simple2_1_ShuffleFragment newInstance(TarotYearFortune fortune, String[] nameList) {
        Simple2_1_ShuffleFragment fragment = new Simple2_1_ShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", fortune);
        args.putStringArray("key_name_list", nameList);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shows the saved record for the given divination id and loads links for its goods report id.
     * Errors and completion are ignored, so a failed reload leaves the current result in place.
     */
    public void loadRecord(final String divinationId) {
        TarotApi.getMultiRecord(divinationId, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity data) {
                if (data != null) {
                    showResult(data);
                    loadReportLinks(data.getGoods_report_id());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void showResult(TarotMultiRecodeEntity entity) {
        mTarotMultiView.setData(entity);
    }

    public void submitRecord(TarotYearRecordAddParams params) {
        // The params are serialized with fastjson and posted. A non-null response records the
        // divination id, then loads report links when fortune has a non-empty id.
        TarotApi.addMultiSelectRecord(JSON.toJSONString(params), new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotYearRecordEntity data) {
                if (data != null) {
                    onSelectComplete(data.getTarot_divination_id());
                    if (fortune != null && !TextUtils.isEmpty(fortune.getId())) {
                        loadReportLinks(fortune.getId());
                    }
                }
            }
        });
    }
}
