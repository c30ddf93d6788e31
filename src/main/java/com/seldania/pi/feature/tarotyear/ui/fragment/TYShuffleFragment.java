/*
 * Drives a tarot reading screen: it shows a fortune passed in its arguments or fetches one by
 * report id, then lets the user shuffle, pick cards and see them on a radar view. Clicks and view
 * callbacks go to a presenter, whose results come back through TarotYearView methods such as
 * showCardsSynced, showYearFortune and showYearRecord. On release the shuffle view gives way to
 * the selection view, and placed cards are forwarded to the radar. host.onDismiss runs only once
 * both the record has arrived and the radar fade-in has ended. Purchase and share actions build
 * entities from the current fortune and record and open other screens.
 */
package com.seldania.pi.feature.tarotyear.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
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

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.DoneCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.core.event.DivinationUpdateEvent;
import com.seldania.pi.core.event.NetworkUnavailableEvent;
import com.seldania.pi.core.event.TarotShareEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.DivinationCardModel;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.data.model.tarot.TarotYearRecordAddParams;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;
import com.seldania.pi.feature.tarotyear.callback.ActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.feature.tarotyear.callback.CardPriceCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.ReleaseCallback;
import com.seldania.pi.feature.tarotyear.presenter.TarotYearPresenter;
import com.seldania.pi.feature.tarotyear.ui.custom.TYRadarView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYSelectionView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.feature.tarotyear.ui.custom.TarotBuyChooseDialog;
import com.seldania.pi.feature.tarotyear.util.DivinationCardHelper;
import com.seldania.pi.feature.tarotyear.view.TarotYearView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.device.DeviceUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TYShuffleFragment extends RxBaseFragment<TarotYearView, TarotYearPresenter> implements TarotYearView, CardLayoutCallback, ReleaseCallback, CardPriceCallback, EmptyLayout.RetryListener {
    @Bind(R.id.tarot_year_shuffle)
    TYShuffleView mTarotShuffleView;
    @Bind(R.id.tarot_shuffle_tips)
    TYShuffleTipsView mTarotShuffleTipsView;
    @Bind(R.id.tarot_selection)
    TYSelectionView mTarotSelectionView;
    @Bind(R.id.tarot_year_radar)
    TYRadarView mTarotYearRadarView;
    @Bind(R.id.tarot_shuffle_btn_start)
    TarotAnimButton mBtnStart;
    @Bind(R.id.empty)
    EmptyLayout mEmptyView;

    @Bind(R.id.tarot_layout)
    RelativeLayout mContainerLayout;

    /**
     * Set from the arguments or by showYearFortune; onReset returns early while it is still null.
     */
    TarotYearFortune fortune;
    Context context;
    /**
     * Set by showYearRecord and replaced by showRecordUpdated; the purchase paths and the
     * update-event handler read its divination id and results.
     */
    TarotYearRecordEntity divinationRecord;
    /**
     * Optional. When it is present and no fortune was passed, onViewCreated fetches the fortune
     * with it, and it takes precedence over the fortune's id on the radar view.
     */
    String reportId;
    /**
     * The attaching activity, cast in onAttach; its onDismiss is called once the reading has
     * finished.
     */
    DismissCallback host;
    /**
     * animationDone and recordLoaded together gate host.onDismiss: whichever comes second, the end
     * of the radar fade-in or showYearRecord, makes the call, so the record may arrive before or
     * after the animation.
     */
    boolean animationDone;
    boolean recordLoaded;
    int statusBarHeight = -1;

    /**
     * Must run after ButterKnife.bind, because the view fields are null until then; the fragment
     * is the listener for all four views.
     */
    private void bindListeners() {
        mTarotSelectionView.setTarotSelectionListener(this);
        mTarotShuffleView.setOnShuffleListener(this);
        mTarotYearRadarView.setListener(this);
        mEmptyView.setOnRetryListener(this);
    }

    /**
     * The fortune is stored under key_data and read back in onViewCreated.
     */
    public static TYShuffleFragment newInstance(TarotYearFortune fortune) {
        TYShuffleFragment fragment = new TYShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", fortune);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * With a report id and a null fortune, onViewCreated fetches the fortune by that id instead of
     * showing the layout straight away.
     */
    public static TYShuffleFragment newInstanceWithReportId(TarotYearFortune fortune, String reportId) {
        TYShuffleFragment fragment = new TYShuffleFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_data", fortune);
        args.putString("key_report_id", reportId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ty_shuffle;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = view.getContext();
        ButterKnife.bind(this, view);

        EventBusHelper.register(this);

        bindListeners();
        fortune = getArguments().getParcelable("key_data");
        reportId = getArguments().getString("key_report_id");
        // Only a missing fortune together with a non-empty report id triggers the fetch; every
        // other case, including both being absent, shows the container immediately.
        if (fortune == null && !TextUtils.isEmpty(reportId)) {
            onRetry();
        } else {
            mEmptyView.hide();
            mContainerLayout.setVisibility(View.VISIBLE);
            if (fortune != null) {
                String tips = fortune.getReport_copywriting();
                if (!TextUtils.isEmpty(tips)) {
                    // When isHuawei is true, a fixed word is removed from the copy before
                    // formatting.
                    if (SessionManager.getInstance().isHuawei()) {
                        tips = tips.replace("运势", "");
                    }
                    // A fixed phrase is wrapped in a colour tag and line breaks become br tags,
                    // because Html.fromHtml treats raw newlines as plain whitespace.
                    tips = tips
                            .replace("\u6452\u5f03\u6742\u5ff5\uff0c\u9ed8\u5ff5", "<font color='#B3B7D0'>\u6452\u5f03\u6742\u5ff5\uff0c\u9ed8\u5ff5</font>")
                            .replace("\r\n", "<br>")
                            .replace("\n", "<br>");

                    mTarotShuffleTipsView.setTips(Html.fromHtml(tips));
                }
            }
        }

        // Cards are loaded up front so that a later start click can shuffle at once when the deck
        // is already filled.
        TarotDeck.getInstance().loadCards();

        if (fortune != null) {
            mTarotYearRadarView.setReportId(fortune.getId());
        }
        // A non-empty report id is applied after the fortune's id, so it wins when both exist.
        if (!TextUtils.isEmpty(reportId)) {
            mTarotYearRadarView.setReportId(reportId);
        }
    }

    @Override
    protected TarotYearPresenter createPresenter() {
        return new TarotYearPresenter(this);
    }

    @Override
    public void hideLoading() {
        // Clearing the flag lets the user start again after a sync has failed or finished.
        shuffleStarted = false;
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; only the loading state ends.
        hideLoading();
    }

    @Override
    public void showEmptyFortune() {
        // The retry control in this state calls onRetry, which bindListeners registered as the
        // retry listener.
        mEmptyView.showNetError(R.drawable.img_after_purchase_empty);
    }

    /**
     * Set when a start request goes out and cleared in showCardsSynced and hideLoading, so a
     * repeated request is ignored while the deck is still syncing.
     */
    boolean shuffleStarted;

    @OnClick(R.id.tarot_shuffle_btn_start)
    public void onBtnClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_start:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new NetworkUnavailableEvent());
                } else {
                    if (!shuffleStarted) {
                        shuffleStarted = true;

                        // load cards
                        if (!TarotDeck.getInstance().isEmpty()) {
                            showCardsSynced();
                        } else {
                            presenter.syncTarotCards();
                        }
                    }
                }
                break;

        }
    }

    @Override
    public synchronized void showCardsSynced() {
        TarotDeck.getInstance().shuffleDeck();

        // The shuffle view is stretched to the full container height for the animation, and the
        // start button and tips are hidden.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(lp);

        mBtnStart.setVisibility(View.GONE);
        mTarotShuffleTipsView.setVisibility(View.GONE);

        mTarotShuffleView.startShuffle();
        // Reset here so another start is possible after this shuffle.
        shuffleStarted = false;

        // The event is tracked only when a fortune with a non-empty report name exists.
        if (fortune != null && !TextUtils.isEmpty(fortune.getReport_name())) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("report_name", fortune.getReport_name());
            AnalyticsHelper.trackEventWithParams("tarot_year_shuffle_card_start", params);
        }
    }

    @Override
    public void onRetry() {
        // Shows the loading state in the empty layout and hides the content until showYearFortune
        // makes it visible again.
        mEmptyView.showLoading();
        mContainerLayout.setVisibility(View.GONE);
        presenter.loadYearFortune(reportId);
    }

    @Override
    public void onBuyLockedCards() {
        UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId(fortune.getId());
        entity.setReportName(fortune.getReport_name());
        entity.setReportType(fortune.getReport_type());
        entity.setTarot_divination_id(divinationRecord.getTarot_divination_id());

        int count = 0;
        List<DivinationCardModel> list = new ArrayList<>();
        // Results and cards are paired by index, so the card list must be at least as long as the
        // result list. Each result with lock 1 gets status 2 and is counted; any other lock value
        // gets status 1. For example, locks 1, 0, 1 give statuses 2, 1, 2 and a count of 2.
        for (int i = 0; i < divinationRecord.getDivination_result().size(); ++i) {
            TarotYearResultEntity result = divinationRecord.getDivination_result().get(i);
            SimpleTarotCard card = divinationRecord.getCards().get(i);
            DivinationCardModel model = new DivinationCardModel();
            model.setType(card.getType());
            model.setCard_id(card.getName());
            model.setDirection(card.getDirection());

            if (result.getLock() == 1) {
                model.setStatus(2);
                ++count;
            } else {
                model.setStatus(1);
            }

            list.add(model);
        }

        entity.setBuyCardCount(count);
        // Card type -1 goes with buying every locked card, while openPurchaseReport passes a
        // single position with a count of 1.
        entity.setCardType(-1);
        entity.setReportTitle(getString(SessionManager.getInstance().isHuawei() ? R.string.ty_report_title_hw : R.string.ty_report_title));
        // Two fixed report ids each pick a string resource, with separate resources when isHuawei
        // is true; any other report gets its name followed by the count as a suffix.
        if (fortune.getId().equals("tlny004")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.ty_year_card_des_hw), count + ""));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.ty_year_card_des), count + ""));
            }
        } else if (fortune.getId().equals("tlny003")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.ty_monthly_card_des_hw), count + ""));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.ty_monthly_card_des), count + ""));
            }
        } else {
            entity.setCardTypeDes(String.format(fortune.getReport_name() + "（%s条）", count + ""));
        }
        // The card models sent come from the selection view's current cards.
        entity.setTyCardModels(DivinationCardHelper.fromEntities(mTarotSelectionView.getSelectionTarotCards()));
        PurchaseReportActivity.start(context, entity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the activity does not implement DismissCallback.
        host = (DismissCallback) activity;
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onViewCreated.
        presenter.destroy();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TarotShareEvent shareEvent) {
        // Quick repeated events are dropped so the share dialog does not open twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        onNextStep();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(DivinationUpdateEvent updateEvent) {
        // Only an update for the record shown here triggers a reload.
        if (divinationRecord.getTarot_divination_id().equals(updateEvent.divinationId)) {
            presenter.loadRecordForUpdate(updateEvent.divinationId);
        }
    }

    @Override
    public void showRecordUpdated(TarotYearRecordEntity record) {
        divinationRecord = record;
        mTarotYearRadarView.setData(record);
    }

    @Override
    public void onCardPlaced(TarotCardEntity c, int position) {
        // The placed card's image goes to the radar slot with the same position index.
        mTarotYearRadarView.setCardImage(c.getSimple_tarot_card(), position);
    }

    @Override
    public void onRelease() {
        mTarotShuffleView.setVisibility(View.GONE);
        mTarotSelectionView.show();
    }

    @Override
    public void showYearFortune(TarotYearFortune fortune) {
        this.fortune = fortune;

        // Unlike onViewCreated, this path adds a br after the highlighted phrase, leaves newlines
        // as they are and skips the isHuawei word removal.
        String tips = fortune.getReport_copywriting();
        if (!TextUtils.isEmpty(tips)) {
            tips = tips.replace("\u6452\u5f03\u6742\u5ff5\uff0c\u9ed8\u5ff5", "<font color='#B3B7D0'>\u6452\u5f03\u6742\u5ff5\uff0c\u9ed8\u5ff5</font><br>");
            mTarotShuffleTipsView.setTips(Html.fromHtml(tips));
        }

        mEmptyView.hide();
        mContainerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showYearRecord(TarotYearRecordEntity record) {
        // A null record is ignored and leaves recordLoaded false, so the end of the animation
        // alone cannot trigger onDismiss.
        if (record == null) {
            return;
        }

        // The flag is set before the check, so an animation that ends later also sees it.
        recordLoaded = true;
        if (animationDone) {
            host.onDismiss();
        }

        divinationRecord = record;
        mTarotYearRadarView.setData(record);

        // The linked reports are filtered against this record's goods report id, which is why
        // divinationRecord is assigned first.
        loadLinkedReports(fortune.getId());

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", fortune.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_year_select_complete", params);
    }

    @Override
    public void onLayoutChanged() {
        // The radar appears, its card details follow one second later through a Handler on the
        // calling thread's looper, and the radar fades in over 1.5 seconds.
        mTarotYearRadarView.showRadar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTarotYearRadarView.showCardDetails();
            }
        }, 1000);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(1500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the fade-in ends, the open images are hidden and animationDone is set; if
                // the record is already loaded, the host is dismissed here.
                mTarotSelectionView.hideOpenImages();
                animationDone = true;
                if (recordLoaded) {
                    host.onDismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mTarotYearRadarView.startAnimation(animation);
        mTarotYearRadarView.setVisibility(View.VISIBLE);
    }

    @Override
    public List<PointF> getCardPoints() {
        return mTarotYearRadarView.getCardsPoints();
    }

    @Override
    public void onCardSelected(SimpleTarotCard c) {
        // Tapping a card opens its explanation with the card's representation and title.
        ExplainActivity.start(context, c, c.getRepresentation(), c.getCard_title());
    }

    @Override
    public int getCardCount() {
        // 首次调用时计算并缓存
        if (statusBarHeight == -1) {
            statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
        }
        return statusBarHeight;
    }

    @Override
    public void onPriceSelected(DeltaPriceEntity byPrice, int position) {
        // With at most one locked card there is no choice to make, so the single purchase opens
        // directly; otherwise a dialog offers buying every locked card or only the one at
        // position.
        if (DivinationCardHelper.countLockedCards(divinationRecord.getDivination_result()) <= 1) {
            openPurchaseReport(position);
            return;
        }

        // Copied to a final local so the anonymous callback can use it.
        final int cardType = position;
        // onStart leads to the buy-all flow and onStop to the single-card purchase.
        TarotBuyChooseDialog.showDialog(getChildFragmentManager(), DivinationCardHelper.countLockedCards(divinationRecord.getDivination_result()), position, byPrice, new ActionCallback() {
            @Override
            public void onStart() {
                onBuyLockedCards();
            }

            @Override
            public void onStop() {
                openPurchaseReport(cardType);
            }
        });
    }

    /**
     * Builds a purchase for one card at cardType: the description uses getResultTitle for that
     * position, the count is 1, and the selected card models are marked with that type.
     */
    private void openPurchaseReport(int cardType) {
        UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId(fortune.getId());
        entity.setReportName(fortune.getReport_name());
        entity.setReportType(fortune.getReport_type());
        entity.setTarot_divination_id(divinationRecord.getTarot_divination_id());
        entity.setReportTitle(getString(SessionManager.getInstance().isHuawei() ? R.string.ty_report_title_hw : R.string.ty_report_title));
        if (fortune.getId().equals("tlny004")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.ty_year_card_des_hw), DivinationCardHelper.getResultTitle(cardType) + ""));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.ty_year_card_des), DivinationCardHelper.getResultTitle(cardType) + ""));
            }
        } else if (fortune.getId().equals("tlny003")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.ty_monthly_card_des_hw), DivinationCardHelper.getResultTitle(cardType) + ""));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.ty_monthly_card_des), DivinationCardHelper.getResultTitle(cardType) + ""));
            }
        } else {
            entity.setCardTypeDes(String.format(fortune.getReport_name() + "（%s条）", DivinationCardHelper.getResultTitle(cardType) + ""));
        }
        entity.setBuyCardCount(1);
        entity.setCardType(cardType);
        entity.setTyCardModels(DivinationCardHelper.markSelectedType(cardType, DivinationCardHelper.fromEntities(mTarotSelectionView.getSelectionTarotCards())));
        PurchaseReportActivity.start(context, entity);
    }

    /**
     * Nothing is saved without a fortune, because the record needs its id as goods_report_id. The
     * card id comes from getCard_id here, while onBuyLockedCards uses getName.
     */
    @Override
    public void onReset() {
        if (fortune == null) {
            return;
        }

        TarotYearRecordAddParams params = new TarotYearRecordAddParams();
        params.setGoods_report_id(fortune.getId());

        List<DivinationCardModel> list = new ArrayList<>();
        // One model per selected card, in the order the selection view returns them.
        for (TarotCardEntity card : mTarotSelectionView.getSelectionTarotCards()) {
            DivinationCardModel model = new DivinationCardModel();
            model.setType(card.getType());
            model.setCard_id(card.getCard_id());
            model.setDirection(card.getDirection());
            list.add(model);
        }
        params.setTarot_divination_card_model_list(list);

        presenter.addYearRecord(params);
    }

    private void loadLinkedReports(String reportCode) {
        // The subscription is handed to addDisposable from the base fragment.
        ReportApi2.getReportLinks(reportCode, new NObserver<List<ReportLinkEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> result) {
                // A null or empty result adds no labels.
                if (result != null && result.size() > 0) {
                    // A first entry of type tlny is dropped before the remaining entries are
                    // filtered.
                    if (TextUtils.equals(result.get(0).getReport_type(), "tlny")) {
                        result.remove(0);
                    }
                    // 去掉当前报告
                    for (int i = 0; i < result.size(); ++i) {
                        if (TextUtils.equals(result.get(i).getId(), divinationRecord.getGoods_report_id())) {
                            result.remove(i);
                        }
                    }
                    mTarotYearRadarView.addLabels(TarotUtils.toTarotLabelDetails(result));
                }
            }

        });
    }

    @Override
    public void onNextStep() {
        // The QR code is shown before the dialog so that screenshots taken for sharing or saving
        // include it; each share outcome hides it again.
        mTarotYearRadarView.showQrCode();

        CommonShareDialog dialog = new CommonShareDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("share_type", 12);
        dialog.setArguments(arguments);

        ShareEntity shareEntity = new ShareEntity();
        // All five platforms get the same share type value.
        shareEntity.setWbShareType(1001);
        shareEntity.setWxShareType(1001);
        shareEntity.setWxCircleShareType(1001);
        shareEntity.setQqShareType(1001);
        shareEntity.setQzoneShareType(1001);
        dialog.setShareEntity(shareEntity);

        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                ShareEntity entity = new ShareEntity();
                // The image is captured when a share target is chosen, not when the dialog opens.
                entity.setImgBitmap(ScreenUtil.shotView(mTarotYearRadarView.getScreenshotShareView()));

                return entity;
            }

            @Override
            public void onError() {
                mTarotYearRadarView.hideQrCode();
            }

            @Override
            public void cancel() {
                mTarotYearRadarView.hideQrCode();
            }

            @Override
            public void success() {
                ToastUtil.show(App.getInstance(), R.string.share_done);
                mTarotYearRadarView.hideQrCode();
            }
        });

        dialog.setSaveCallback(new DoneCallback() {
            @Override
            public void onDone() {
                // The view field is nulled by unbind, so a save tapped after that point does
                // nothing.
                if (mTarotYearRadarView == null) {
                    return;
                }

                Bitmap bitmap = ScreenUtil.shotView(mTarotYearRadarView.getScreenshotShareView());
                BitmapUtil.saveToGallery(App.getInstance(), bitmap, App.getInstance().getString(R.string.screenshot_gallery_title), App.getInstance().getString(R.string.screenshot_gallery_desc));
            }
        });

        dialog.show(getChildFragmentManager(), "ty_share");
    }
}
