/*
 * Drives one multi-card tarot reading. The start button shuffles the shared TarotDeck, fetching
 * the cards first when the deck is empty. The shuffle view then hands over to the selection view,
 * and a finished selection is posted as a record. The result view then shows the price, the
 * unlocked record and the linked reports. The busy flag keeps starts from overlapping.
 * tarotDivinationId, set from the submit response, gates both the NameHolder event and the buy
 * entry. Network callbacks pass their Disposable to addDisposable, and onDestroy disposes them and
 * unregisters from the event bus.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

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
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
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
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TM1_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener {

    /**
     * With a null fortune and a non-empty reportId, onViewCreated takes the onRetry branch instead
     * of building the prompt.
     */
    public static TM1_1_ShuffleFragment newInstanceWithReportId(TarotYearFortune fortune, String reportId) {
        TM1_1_ShuffleFragment fragment = new TM1_1_ShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", fortune);
        args.putString("key_report_id", reportId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only nameList[0] is ever read. It fills the name slot in the tarot006 and tarot115-1 prompts
     * and the name field of the submitted record.
     */
    public static TM1_1_ShuffleFragment newInstanceWithNames(TarotYearFortune fortune, String[] nameList) {
        TM1_1_ShuffleFragment fragment = new TM1_1_ShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", fortune);
        args.putStringArray("key_name_list", nameList);
        fragment.setArguments(args);
        return fragment;
    }

    Context context;

    @Bind(R.id.mTarotShuffleView)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.mTarotShuffleTipsView)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.mTarotSelectionView)
    TM1_1_SelectionView mTarotSelectionView;
    @Bind(R.id.mTarotMultiView)
    TM1_1_ResultView mTarotMultiView;
    @Bind(R.id.mBtnStart)
    TarotAnimButton mBtnStart;

    @Bind(R.id.mEmptyView)
    EmptyLayout mEmptyView;
    @Bind(R.id.mContainerLayout)
    RelativeLayout mContainerLayout;

    /**
     * -1 means not yet measured. getCardCount fills it on its first call.
     */
    int statusBarHeight = -1;

    /**
     * These three are filled from the arguments in onViewCreated, so the keys must match those
     * written by the two factory methods.
     */
    TarotYearFortune fortune;
    String[] nameList;
    String reportId;

    /**
     * actual id
     */
    String tarotDivinationId;
    /**
     * Holds the record last passed to showRecord.
     */
    TarotRecordEntity record;

    /**
     * Set by a start-button tap. Cleared when the shuffle begins or when the card fetch completes
     * or fails. While it is set, further taps are ignored.
     */
    boolean busy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DismissCallback callback = (DismissCallback) activity;
    }

    @OnClick(R.id.mBtnStart)
    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.mBtnStart) {
            // Drops a second tap that arrives too soon, in addition to the debouncing listener
            // installed by the view binder.
            if (ClickUtil.isFastDoubleClick()) {

                return;
            }
            // Offline, nothing starts and busy stays untouched. An OfflineEvent is posted
            // instead.
            if (DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                if (!busy) {
                    busy = true;
                    // A deck already filled by an earlier fetch is shuffled at once. Otherwise
                    // loadCards fetches the cards and starts the shuffle from its onNext.
                    if (!TarotDeck.getInstance().isEmpty()) {
                        startShuffle();
                    } else {
                        loadCards();
                    }
                }
            } else {
                EventBusHelper.post(new OfflineEvent());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending network callbacks from reaching this fragment after it is
        // destroyed.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder) {
        // tarotDivinationId is null until submitRecord succeeds. Events that arrive before a
        // record exists, or that name another record, are ignored.
        if (mTarotMultiView != null && tarotDivinationId != null && tarotDivinationId.equals(holder.name)) {
            loadRecord(holder.name);
            // The result view was locked in onViewCreated. Unlocking it here lets showAfterLock
            // reveal the content while loadRecord fetches the data asynchronously.
            mTarotMultiView.setLocked(false);
            mTarotMultiView.showAfterLock();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Fields must be bound before bindListeners and the visibility calls below use them.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        bindListeners();
        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");
        // Starts locked. Only a matching NameHolder event unlocks it.
        mTarotMultiView.setLocked(true);
        // Report-id entry without a fortune: the loading state is shown, the container is hidden
        // and no prompt is built.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        }else{
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            // A grey intro line comes first, then a question chosen by fortune id. An id that
            // matches no case leaves only the intro line.
            StringBuffer sb = new StringBuffer();
            sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>");
            switch (fortune.getId()) {
                case "tarot001-1":
                    sb.append("“我近期能脱单吗？”");
                    fortune.setReport_inner_name("我近期能脱单吗？");
                    break;
                case "tarot001-2":

                    sb.append("“为什么我的恋爱迟迟不来？”");
                    fortune.setReport_inner_name("为什么我的恋爱迟迟不来？");
                    break;
                case "tarot001-3":
                    sb.append("“解决「脱单」问题，我还需要注意些什么？”");
                    fortune.setReport_inner_name("解决「脱单」问题，我还需要注意些什么？");
                    break;
                case "tarot006-1":
                    String title1;
                    // A null or empty nameList leaves the font tag empty, so the prompt is shown
                    // with no name.
                    if (nameList != null && nameList.length > 0) {
                        title1 = "“我和<font color='#50E3C2'>" + nameList[0] + "";
                    } else {
                        title1 = "“我和<font color='#50E3C2'>";
                    }
                    title1 += "</font>还会再相爱吗？”";
                    sb.append(title1);
                    // Only the curly quotes are stripped, so the inner name keeps the font markup.
                    // With nameList {"A"} it becomes 我和<font color='#50E3C2'>A</font>还会再相爱吗？
                    fortune.setReport_inner_name(title1.replace("“", "").replace("”", ""));
                    break;
                case "tarot006-2":
                    String title2;
                    if (nameList != null && nameList.length > 0) {
                        title2 = "“<font color='#50E3C2'>" + nameList[0] + "";
                    } else {
                        title2 = "“<font color='#50E3C2'>";
                    }
                    title2 += "</font>为什么不爱我？”";
                    sb.append(title2);
                    fortune.setReport_inner_name(title2.replace("“", "").replace("”", ""));
                    break;
                case "tarot006-3":
                    String title3;
                    if (nameList != null && nameList.length > 0) {
                        title3 = "“我如何才能让<font color='#50E3C2'>" + nameList[0] + "";
                    } else {
                        title3 = "“我如何才能让<font color='#50E3C2'>";
                    }
                    title3 += "</font>回心转意？”";
                    sb.append(title3);
                    fortune.setReport_inner_name(title3.replace("“", "").replace("”", ""));
                    break;
                case "tarot115-1":
                    String title4;
                    if (nameList != null && nameList.length > 0) {
                        title4 = "“我参与的<font color='#50E3C2'>" + nameList[0] + "";
                    } else {
                        title4 = "“我参与的<font color='#50E3C2'>";
                    }
                    title4 += "</font>项目会发展的怎么样？”";
                    sb.append(title4);
                    fortune.setReport_inner_name(title4.replace("“", "").replace("”", ""));
                    break;
            }
            // Html.fromHtml turns the font tags into colored spans for display.
            mTarotShuffleTipsView.setTips(Html.fromHtml(sb.toString()));
        }
        // The shared deck is loaded on every view creation, whichever branch ran.
        TarotDeck.getInstance().loadCards();
    }

    @Override
    public void onRetry() {
        // Also bound as the EmptyLayout retry action in bindListeners.
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // Selection view callbacks: onReset submits the chosen cards, onLayoutChanged fades the
        // result view in and onCardPlaced mirrors each placed card into it.
        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {

            @Override
            public void onReset() {
                if (fortune == null) return;
                // The request carries the fortune id as goods_report_id, the currently selected
                // cards and, when present, the first name.
                TarotRecordEntity request = new TarotRecordEntity();
                request.setGoods_report_id(fortune.getId());
                request.setTarot_divination_card_model_list(mTarotSelectionView.getSelectionTarotCards());
                if (nameList != null && nameList.length > 0) {
                    request.setName(nameList[0]);
                }
                if (mTarotMultiView != null) {
                    // The title is set before submitting, so the result view already shows the
                    // question when the response arrives.
                    mTarotMultiView.setTarotTitle(fortune.getReport_inner_name());
                }
                submitRecord(request);
            }

            @Override
            public int getCardCount() {
                // status bar height, measured once and cached
                if (statusBarHeight == -1) {
                    // Only -1 triggers the measurement, so a measured height of 0 is cached as
                    // well.
                    statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public void onLayoutChanged() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(1500);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mTarotSelectionView.hideOpenImage();
                        mTarotMultiView.showTopView();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The view is made visible right after the fade starts at alpha 0. When the 1500
                // ms fade ends, the selection's open image is hidden and the top view is shown.
                mTarotMultiView.startAnimation(alphaAnimation);
                mTarotMultiView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCardPlaced(TarotCardEntity card, int index) {
                mTarotMultiView.showCard(card, index);
            }

            @Override
            public List<PointF> getCardPoints() {
                return null;
            }
        });
        // Once the shuffle is released, the shuffle view is removed and the selection view is
        // shown, which hands control to the selection callbacks above.
        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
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
                entity.setReportType("tarot");
                // tarotDivinationId is null until a submitted record has been accepted, so a
                // purchase started before then carries no divination id.
                entity.setTarot_divination_id(tarotDivinationId);
                entity.setReportTitle(getString(R.string.yi_tarot));
                PurchaseReportActivity.start(context, entity);
            }
        });
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String label) {
                // Only the card is passed on; the label is not forwarded.
                ExplainActivity.startWithName(context, card, null, null, null);
            }
        });
        mEmptyView.setOnRetryListener(this);
    }

    /**
     * Clears busy so the start button accepts taps again, and hides any loading indicator.
     */
    private void resetShuffle() {
        busy = false;
        dismissLoading();
    }

    private void onShuffleError(String message) {
        resetShuffle();
    }



    private void loadReportLinks(String reportId) {
        // Fetches the reports linked to the given id and passes them to the result view as
        // recommendations.
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> data) {
                // A null or empty list leaves the recommendations unchanged.
                if (data == null || data.size() <= 0)  return;
                //remove self
                for (int index = 0; index<data.size(); index++) {
                    String id = data.get(index).getId();
                    if (TextUtils.equals(id, reportId)) {
                        data.remove(index);
                        // Stepping the index back after a removal revisits the element that
                        // shifted into this slot. For example, ids [X, X, Y] with X matching lose
                        // both X entries and keep Y.
                        index--;
                    }
                }
                // reportId here is the method parameter, the goods report id of the loaded record.
                mTarotMultiView.setRecommendData(reportId,
                        TarotUtils.toTarotLabelDetails(data));
            }

        });
    }

    /**
     * Fetches the full card list into the shared deck. A non-empty result starts the shuffle.
     */
    public void loadCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
            @Override
            public void onSubscribe(Disposable d) {

                addDisposable(d);
            }

            @Override
            public void onComplete() {
                // Completion and error both clear busy, so the button can be used again whether or
                // not cards arrived. On success startShuffle has already cleared it from onNext.
                resetShuffle();
            }

            @Override
            public void onNext(List<SimpleTarotCard> data) {
                // A null or empty list starts nothing, but onComplete still clears busy.
                if (data != null && data.size() > 0) {
                    TarotDeck.getInstance().setCards(data);
                    startShuffle();
                }
            }

            @Override
            public void onError(Throwable e) {
                onShuffleError(e.getMessage());
            }
        });
    }

    public void showRecord(TarotRecordEntity record) {
        this.record = record;
        mTarotMultiView.setData(record);
    }

    public void startShuffle() {
        // The shared deck is shuffled before the animation starts.
        TarotDeck.getInstance().shuffleDeck();
        // The shuffle view's height is switched to MATCH_PARENT in its existing layout params
        // before the shuffle animation runs.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(params);
        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        mTarotShuffleView.startShuffle();
        // busy is cleared as soon as the shuffle starts. The start button is already hidden, so
        // further taps cannot reach onBtnClick.
        busy = false;
        // The analytics event carries the report name, so fortune must be non-null here.
        ArrayMap<String, String> params2 = new ArrayMap<>();
        params2.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", params2);
    }

    public void onSelectComplete(String id) {
        // A null id keeps any earlier tarotDivinationId and sends no analytics event.
        if (id == null) return;
        tarotDivinationId = id;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", params);
    }

    public void submitRecord(TarotRecordEntity record) {
        // The record is serialized to JSON with fastjson before it is posted.
        TarotApi.addRecord(JSON.toJSONString(record),
                new NObserver<TarotRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TarotRecordEntity data) {
                        // A missing response or price counts as failure: a centered toast is shown
                        // and neither the id nor the price is set.
                        if (data == null || data.getReport_price() == null) {
                            ToastUtil.showCenter(context, "添加失败");
                            return;
                        }
                        // Storing the id here is what later lets a matching NameHolder event
                        // unlock the result, and what lets the buy action carry the id.
                        onSelectComplete(data.getTarot_divination_id());
                        mTarotMultiView.setPrice(data.getReport_price().getPrice());
                    }

                });
    }

    public void loadRecord(String id) {
        TarotApi.getRecord(id,
                new NObserver<TarotRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TarotRecordEntity data) {
                        // A returned record is shown in the result view, and its goods report id
                        // then drives the linked-report request. A null record or an error changes
                        // nothing.
                        if (data != null) {
                            showRecord(data);
                            loadReportLinks(data.getGoods_report_id());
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

}
