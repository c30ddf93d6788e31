/*
 * Runs a four-option tarot reading. The start button shuffles the shared TarotDeck, fetching the
 * cards from TarotApi first when the deck is empty. The shuffle view hands over to the selection
 * view on release, and each placed card is mirrored into the result view. When the selection view
 * resets, the chosen cards are posted as a record with multi_type 4. The returned divination id
 * then drives the buy flow and the EventBus NameHolder handler, which reloads the record and hides
 * the buy layout. Each network subscription is added to the fragment's disposables, which
 * onDestroy releases along with the EventBus registration.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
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

/**
 * The host activity must implement DismissCallback (see onAttach), and retry taps on the
 * EmptyLayout come back to onRetry.
 */
public class Sample4_1_ShuffleFragment extends BaseFragment implements EmptyLayout.RetryListener{

    @Bind(R.id.shuffle_view)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.tips_view)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.tarot_selection_view)
    Sample4_1_SelectionView mTarotSelectionView;
    @Bind(R.id.tarot_multi_view)
    Sample4_1_ResultView mTarotMultiView;
    @Bind(R.id.btn_start)
    TarotAnimButton mBtnStart;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.container)
    RelativeLayout mContainerLayout;

    /**
     * True from a start tap until the shuffle starts or the card load completes or fails; while it
     * is set, further start taps are ignored.
     */
    boolean loading;
    TarotYearFortune fortune;
    String[] nameList;
    /**
     * -1 means not measured yet; getCardCount fills it in on the first call and reuses it
     * afterwards.
     */
    int statusBarHeight = -1;
    Context context;
    /**
     * Set when a purchased record has been reloaded; the next onResume scrolls the result view to
     * the top once and clears the flag.
     */
    boolean pendingRefresh;
    /**
     * divinationId comes from the submitted record and is compared against NameHolder events;
     * reportId is read from the arguments and only picks the branch in onViewCreated.
     */
    String divinationId,reportId;

    /**
     * Shared end state for card loading, on both completion and failure: it allows a new start tap
     * and hides the loading indicator.
     */
    private void resetState() {
        loading = false;
        dismissLoading();
    }

    private void bindListeners() {

        mTarotSelectionView.setTarotSelectionListener(new CardLayoutCallback() {
            @Override
            public void onReset() {
                // Builds the record from the cards currently in the selection view, copying only
                // each card's type, card id and direction; fortune must be non-null here because
                // its id is read.
                TarotYearRecordAddParams params = new TarotYearRecordAddParams();
                params.setGoods_report_id(fortune.getId());

                List<DivinationCardModel> modelList = new ArrayList<>();

                List<TarotCardEntity> cardEntityList = mTarotSelectionView.getSelectionTarotCards();
                for(TarotCardEntity entity : cardEntityList){
                    DivinationCardModel model = new DivinationCardModel();
                    model.setType(entity.getType());
                    model.setCard_id(entity.getCard_id());
                    model.setDirection(entity.getDirection());
                    modelList.add(model);
                }
                params.setTarot_divination_card_model_list(modelList);
                // 4 marks the four-choice reading, the same value sent with the purchase data.
                params.setMulti_type(4);
                params.setName_list(Arrays.asList(nameList));
                submitRecord(params);
            }

            @Override
            public int getCardCount() {
                // Returns the status bar height in pixels, looked up once and then served from
                // statusBarHeight.
                if (statusBarHeight == -1) {
                    statusBarHeight = ScreenUtil.getStatusBarHeight(Sample4_1_ShuffleFragment.this.getActivity());
                }
                return statusBarHeight;
            }

            @Override
            public List<PointF> getCardPoints() {
                // No card positions are supplied; the method returns null.
                return null;
            }

            @Override
            public void onLayoutChanged() {
                // Fades the result view from transparent to opaque over 1500 ms and hides the
                // selection view's open images only after the fade ends, so both views are visible
                // during the transition.
                Animation animation = new AlphaAnimation(0, 1);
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
            public void onCardPlaced(TarotCardEntity cardInfo, int index) {
                // index is the placement position reported by the selection view and is passed
                // unchanged to the result view.
                mTarotMultiView.showCard(cardInfo, index);
            }
        });

        mTarotShuffleView.setOnShuffleListener(new ReleaseCallback() {
            @Override
            public void onRelease() {
                // Releasing the shuffle hides the shuffle view and reveals the selection view; it
                // does not touch loading or the start button.
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });

        mTarotMultiView.setOnBuyClickListener(new SimpleCallback() {
            @Override
            public void onDone() {
                //点击去购买
                UserSimpleReportDataEntity dataEntity = new UserSimpleReportDataEntity();
                dataEntity.setReportId(fortune.getId());
                dataEntity.setReportName(fortune.getReport_name());
                dataEntity.setReportType(fortune.getReport_type());
                // divinationId stays null until submitRecord returns a record, so a purchase
                // started earlier carries no divination id.
                dataEntity.setTarot_divination_id(divinationId);
                dataEntity.setReportTitle(fortune.getReport_name() + "（四选一）");
                dataEntity.setMulti_type(4);

                // Uses the context captured in onViewCreated.
                PurchaseReportActivity.start(context,dataEntity);
            }
        });
        mTarotMultiView.setOnCardListener(new CardActionCallback() {
            @Override
            public void onCardAction(SimpleTarotCard card, String position) {
                // Opens the card explanation with the card's representation and title, plus the
                // position label supplied by the result view.
                ExplainActivity.startWithName(context, card, card.getRepresentation(), card.getCard_title(), position);
            }
        });

        mEmptyView.setOnRetryListener(this);
    }

    @OnClick(R.id.btn_start)
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // Checks run in this order: a fast double tap is dropped, then with no network an
                // OfflineEvent is posted and nothing else happens.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }
                // Past the guards, loading blocks re-entry. With cards already cached the shuffle
                // starts at once; otherwise the cards are fetched and the shuffle starts in
                // onNext.
                if (!loading) {
                    loading = true;
                    if (!TarotDeck.getInstance().isEmpty()) {
                        startShuffle();
                    } else {
                        loadCards();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarot_shuffle_multi;
    }

    private void onLoadError(String errorMessage) {
        // The message is not shown; only the loading state is cleared so the user can tap start
        // again.
        resetState();
    }

    /**
     * Builds the HTML prompt for a report type code from the first four entries of nameList, so
     * nameList must hold at least four names for these three codes; any other code yields an empty
     * string. tlms001 colours each name separately, while tlms002 and tlms003 colour the joined
     * names as one span.
     */
    private String buildTipsHtml(String type){
        StringBuffer sb = new StringBuffer();

        switch (type){
            case "tlms001":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>").append(nameList[0]).append("</font>、")
                        .append("<font color='#50E3C2'>").append(nameList[1]).append("</font>、")
                        .append("<font color='#50E3C2'>").append(nameList[2]).append("</font>、")
                        .append("<font color='#50E3C2'>").append(nameList[3]).append("</font>")
                        .append("<br>这四个人，跟谁交往会更好”")
                        .toString();

            case "tlms002":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>").append(nameList[0]).append("、")
                        .append(nameList[1]).append("、")
                        .append(nameList[2]).append("、")
                        .append(nameList[3]).append("</font>")
                        .append("<br>这四份工作，我选择哪个会更好”")
                        .toString();
            case "tlms003":
                return sb.append("<font color='#B3B7D0'>摒弃杂念，默念</font><br>")
                        .append("“<font color='#50E3C2'>").append(nameList[0]).append("、")
                        .append(nameList[1]).append("、")
                        .append(nameList[2]).append("、")
                        .append(nameList[3]).append("</font>")
                        .append("<br>这四个项目，我选择哪个会更好”")
                        .toString();
        }
        return "";
    }

    private void loadReportLinks(String id){
        ReportApi2.getReportLinks(id, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Sample4_1_ShuffleFragment.this.addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                // Drops every link whose id equals the current report before passing the rest to
                // the result view; a null or empty response leaves the view's recommendations
                // unchanged.
                if (reportLinkEntities!=null && reportLinkEntities.size()>0){
                    for (int i=0;i<reportLinkEntities.size();i++){
                        ReportLinkEntity entity = reportLinkEntities.get(i);
                        if (TextUtils.equals(entity.getId(),id)){
                            // Stepping i back after a removal keeps the scan from skipping the
                            // element that shifts into slot i. For ids [X, id, id, Y], i=1 removes
                            // the first match and drops back to 0, then i=1 finds the second
                            // match, leaving [X, Y].
                            reportLinkEntities.remove(i);
                            i--;
                        }
                    }
                    mTarotMultiView.setRecommendData(id,TarotUtils.toTarotLabelDetails(reportLinkEntities));
                }
            }
        });
    }

    public void loadCards() {
        TarotApi.getAllCards(new NObserver<List<SimpleTarotCard>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Sample4_1_ShuffleFragment.this.addDisposable(d);
            }

            @Override
            public void onNext(List<SimpleTarotCard> simpleTarotCards) {
                // A null or empty list leaves the deck untouched and no shuffle starts; onComplete
                // still clears loading.
                if (simpleTarotCards != null && simpleTarotCards.size() > 0) {
                    TarotDeck.getInstance().setCards(simpleTarotCards);
                    startShuffle();
                }
            }

            @Override
            public void onError(Throwable e) {
                onLoadError(e.getMessage());
            }

            @Override
            public void onComplete() {
                resetState();
            }
        });
    }

    public void startShuffle() {
        // Shuffles the shared deck before the animation starts; fortune must be set because the
        // analytics event reads its report name.
        TarotDeck.getInstance().shuffleDeck();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        // Stretches the shuffle view to fill its parent for the animation, and hides the start
        // button and tips so they cannot be used mid-shuffle.
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(layoutParams);
        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);
        mTarotShuffleView.startShuffle();
        // Cleared here because, when the cards were already cached, starting the shuffle is what
        // ends the start step.
        loading = false;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", params);
    }

    public void onSelectionComplete(String id) {
        // A null id is ignored, leaving any earlier divinationId in place.
        if (id == null) {
            return;
        }
        divinationId = id;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", params);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // DismissCallback; the result is not kept.
        DismissCallback callback = (DismissCallback) activity;
    }

    @Override
    public void onDestroy(){
        // Releases every subscription registered through addDisposable in the network observers,
        // then undoes the EventBus registration made in onViewCreated.
        this.disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder holder){
        // Guards against events delivered after the views were unbound.
        if (mTarotMultiView==null)  return;
        // Reacts only to the name that matches this fragment's current divination. It reloads the
        // record, turns off and hides the buy option, and marks a scroll to the top for the next
        // resume.
        if (divinationId != null && divinationId.equals(holder.name)){
            loadRecord(holder.name);
            mTarotMultiView.setBuyVisibilityEnabled(false);
            mTarotMultiView.hideBuyLayout();
            pendingRefresh = true;
        }
    }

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

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        context = view.getContext();
        // Views are bound before bindListeners attaches callbacks to them. The callbacks read
        // fortune and nameList only when they fire, so the arguments can be read afterwards.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        bindListeners();

        fortune = getArguments().getParcelable("key_data");
        nameList = getArguments().getStringArray("key_name_list");
        reportId = getArguments().getString("key_report_id");

        // nameList feeds the selection view's options and the result view's labels, and later
        // buildTipsHtml and the submitted record.
        mTarotSelectionView.setOptionNameList(nameList);

        mTarotMultiView.setNameList(Arrays.asList(nameList));
        if (fortune != null) {
            mTarotMultiView.setReportTitle(fortune.getId());
        }
        mTarotMultiView.setBuyVisibilityEnabled(true);

        // With no fortune but a report id, the retry path shows the empty view's loading state.
        // Otherwise the container is shown with tips built from the fortune's id, used as the
        // report type code.
        if (fortune==null && !TextUtils.isEmpty(reportId)){
            onRetry();
        }else{
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            String tipsText = buildTipsHtml(fortune.getId());
            mTarotShuffleTipsView.setTips(Html.fromHtml(tipsText));
        }

        TarotDeck.getInstance().loadCards();
    }

    @Override
    public void onRetry() {
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
    }

    /**
     * Stores the fortune and name list under the keys that onViewCreated reads back.
     */
    public static Sample4_1_ShuffleFragment newInstance(TarotYearFortune fortune, String[] nameList) {
        Sample4_1_ShuffleFragment fragment = new Sample4_1_ShuffleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", fortune);
        bundle.putStringArray("key_name_list",nameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadRecord(String divinationId){
        TarotApi.getMultiRecord(divinationId, new NObserver<TarotMultiRecodeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                Sample4_1_ShuffleFragment.this.addDisposable(d);
            }

            @Override
            public void onNext(TarotMultiRecodeEntity recodeEntity) {
                // A null record is ignored, and onComplete and onError take no action.
                if (recodeEntity!=null){
                    showRecord(recodeEntity);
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

    public void showRecord(TarotMultiRecodeEntity recodeEntity){
        // Fills the result view with the record, then fetches recommendations for its goods report
        // id, which loadReportLinks removes from the list it shows.
        mTarotMultiView.setData(recodeEntity);

        //加载推荐数据
        loadReportLinks(recodeEntity.getGoods_report_id());
    }

    public void submitRecord(TarotYearRecordAddParams params){
        // The params are sent to the server as a fastjson JSON string.
        TarotApi.addMultiSelectRecord(JSON.toJSONString(params), new NObserver<TarotYearRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                Sample4_1_ShuffleFragment.this.addDisposable(d);
            }

            @Override
            public void onNext(TarotYearRecordEntity recordEntity) {
                // On success, stores the new divination id, and loads recommendations for the
                // fortune's id when it is non-empty.
                if (recordEntity!=null){
                    onSelectionComplete(recordEntity.getTarot_divination_id());
                    if (fortune!=null && !TextUtils.isEmpty(fortune.getId())){
                        loadReportLinks(fortune.getId());
                    }
                }
            }
        });
    }
}
