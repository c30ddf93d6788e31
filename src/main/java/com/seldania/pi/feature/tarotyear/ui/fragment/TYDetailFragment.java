/*
 * Shows one tarot-year record in a radar view and routes the user's purchase, explanation and
 * share actions from it. newInstance stores a data string and a card type in the arguments, and
 * onViewCreated reads them back. It then binds views, registers for bus events, shows a loading
 * state and asks the presenter to load the record. A loaded record arrives through showYearRecord,
 * which fills the radar view, scrolls to the requested card and fetches related report labels; a
 * failure arrives through showMessage. The radar view's callbacks and the bus events all read the
 * shared yearRecord, so they rely on a record having been shown first.
 */
package com.seldania.pi.feature.tarotyear.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.event.TarotYearShareEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.feature.tarotyear.view.TarotYearRecordView;
import com.seldania.pi.feature.tarotyear.callback.ActionCallback;
import com.seldania.pi.feature.tarotyear.callback.CardPriceCallback;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.presenter.TarotYearRecordPresenter;
import com.seldania.pi.feature.tarotyear.util.DivinationCardHelper;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback2.DoneCallback;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.DivinationCardModel;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotYearRecordEntity;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;
import com.seldania.pi.feature.tarotyear.ui.custom.TYRadarView;
import com.seldania.pi.feature.tarotyear.ui.custom.TarotBuyChooseDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.tarot.ExplainActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TYDetailFragment extends RxBaseFragment<TarotYearRecordView, TarotYearRecordPresenter>
        implements TarotYearRecordView, CardPriceCallback {

    @Bind(R.id.tarot_year_radar_view)
    TYRadarView mTarotYearRadarView;

    @Bind(R.id.empty)
    EmptyLayout mEmptyView;

    /**
     * Set to the activity in onAttach and then replaced by the view's context in onViewCreated.
     * Used as the context for starting the purchase and explanation activities.
     */
    Context context;

    /**
     * Read from the arguments with a default of -1 and passed to scrollToCardDetail once the
     * record is shown.
     */
    int cardType;
    String data;
    boolean viewReady;
    DismissCallback host;
    /**
     * Stays null until showYearRecord runs. The purchase methods dereference it without a check,
     * so they must only be reached after a record has been shown.
     */
    TarotYearRecordEntity yearRecord;

    /**
     * The keys "key_data" and "key_card_type" must match the ones onViewCreated reads back.
     */
    public static TYDetailFragment newInstance(String data, int cardType) {
        final TYDetailFragment fragment = new TYDetailFragment();
        Bundle args = new Bundle();
        args.putString("key_data", data);
        args.putInt("key_card_type", cardType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty because loading starts in onViewCreated, through presenter.loadYearRecord.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Builds a purchase for the single card at pos, with a buy count of 1 and the card type set to
     * pos.
     */
    private void purchaseSingleReport(final int pos) {
        final UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId(yearRecord.getGoods_report_id());
        entity.setReportName(yearRecord.getGoods_report_name());
        entity.setReportType("tlny");
        entity.setTarot_divination_id(yearRecord.getTarot_divination_id());
        entity.setReportTitle(getString(R.string.purchase_tarot_divination));

        // The format template depends on the report id. "tlny004" and "tlny003" each use their own
        // string resource, with a different resource when isHuawei is true. Any other id uses the
        // report name followed by "（%s条）". In every case %s is filled with getResultTitle(pos);
        // for example, a report named N becomes "N（<title for pos>条）".
        entity.setCardTypeDes(String.format(yearRecord.getGoods_report_id().equals("tlny004") ?
                        (SessionManager.getInstance().isHuawei() ? getString(R.string.label_tarot_year_report_amber):
                                getString(R.string.label_tarot_year_report_title_4)) :
                (yearRecord.getGoods_report_id().equals("tlny003") ?
                        (SessionManager.getInstance().isHuawei() ? getString(R.string.label_tarot_monthly_report):
                                getString(R.string.label_tarot_monthly_report_title_3)) :
                yearRecord.getGoods_report_name() + "（%s条）"), DivinationCardHelper.getResultTitle(pos)));
        entity.setBuyCardCount(1);
        entity.setCardType(pos);

        // Converts the record's cards into models and marks the one at pos as selected, so the
        // purchase screen knows which card is being bought.
        entity.setTyCardModels(DivinationCardHelper.markSelectedType(pos, DivinationCardHelper.toDivinationModels(yearRecord.getCards())));


        PurchaseReportActivity.start(context, entity);
    }

    private void loadRelatedReports(String report_id) {
        ReportApi2.getReportLinks(report_id, new NObserver<List<ReportLinkEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription to the fragment's disposables ties this request to the
                // fragment's lifecycle.
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                // A null or empty response adds no labels.
                if (reportLinkEntities != null && reportLinkEntities.size() > 0) {

                    // A first entry of type "tlny" is dropped before the labels are built.
                    if (TextUtils.equals(reportLinkEntities.get(0).getReport_type(), "tlny")) {
                        reportLinkEntities.remove(0);
                    }

                    // Removes any link whose id equals the current record's report id.
                    for (int i = 0; i < reportLinkEntities.size(); i++) {
                        if (TextUtils.equals(reportLinkEntities.get(i).getId(), yearRecord.getGoods_report_id())) {
                            reportLinkEntities.remove(i);
                        }
                    }
                    // Converts the remaining links into label details and adds them to the radar
                    // view.
                    mTarotYearRadarView.addLabels(TarotUtils.toTarotLabelDetails(reportLinkEntities));
                }
            }
        });
    }

    @Override
    public void showYearRecord(TarotYearRecordEntity record) {
        if (record != null && mTarotYearRadarView != null)
            mTarotYearRadarView.setReportId(record.getGoods_report_id());

        // Stored before the view updates so that later purchase callbacks and NameHolder events
        // can use it.
        yearRecord = record;
        mTarotYearRadarView.initCardDetailViews();
        mTarotYearRadarView.showCardDetails();

        mTarotYearRadarView.setData(record);

        mTarotYearRadarView.setCardsImage(record.getCards());

        // Tells the hosting activity to dismiss, then swaps the empty or loading layout for the
        // radar view.
        host.onDismiss();
        mEmptyView.hide();
        mTarotYearRadarView.setVisibility(View.VISIBLE);
        // Reports the visibility change to the VdsAgent tracking SDK, alongside the plain
        // setVisibility call.
        VdsAgent.onSetViewVisibility(mTarotYearRadarView, View.VISIBLE);
        // Scrolls to the card type passed in the arguments, which is -1 when none was given.
        mTarotYearRadarView.scrollToCardDetail(cardType);

        loadRelatedReports(record.getGoods_report_id()); // 相关报告
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String msg) {
        // Ignores msg and always shows the network-error state in the empty layout.
        mEmptyView.showNetError(R.drawable.ic_net_tip_err);
    }

    @Override
    public void onNextStep() {
        // The QR code is shown before the dialog opens so the screenshot taken in getShareEntity
        // includes it. Success, cancel and error each hide it again.
        mTarotYearRadarView.showQrCode();
        CommonShareDialog shareDialog = new CommonShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 12);
        shareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setWbShareType(1001);
        shareEntity.setWxShareType(1001);
        shareEntity.setWxCircleShareType(1001);
        shareEntity.setQqShareType(1001);
        shareEntity.setQzoneShareType(1001);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                ShareEntity shareEntity = new ShareEntity();
                // The screenshot is taken only when a share target asks for the entity, not when
                // the dialog opens.
                shareEntity.setImgBitmap(ScreenUtil.shotView(mTarotYearRadarView.getScreenshotShareView()));
                return shareEntity;
            }

            @Override
            public void success() {
                ToastUtil.show(App.getInstance(), R.string.share_to_center);
                mTarotYearRadarView.hideQrCode();
            }

            @Override
            public void cancel() {
                mTarotYearRadarView.hideQrCode();
            }

            @Override
            public void onError() {
                mTarotYearRadarView.hideQrCode();
            }
        });
        shareDialog.setSaveCallback(new DoneCallback() {
            @Override
            public void onDone() {
                // Returns early when the view field is null, so no screenshot is attempted.
                if (mTarotYearRadarView == null) return;
                Bitmap finalBitmap = ScreenUtil.shotView(mTarotYearRadarView.getScreenshotShareView());
                BitmapUtil.saveToGallery(App.getInstance(), finalBitmap, App.getInstance().getString(R.string.usercenter_saved_img_name),
                        App.getInstance().getString(R.string.usercenter_saved_img_desc));
            }
        });

        shareDialog.show(getChildFragmentManager(), "ty_share");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // The cast throws ClassCastException unless the hosting activity implements
        // DismissCallback. showYearRecord calls host.onDismiss.
        host = (DismissCallback) activity;
    }

    @Override
    public void onDestroy() {
        // Balances the register call in onViewCreated.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TarotYearShareEvent p) {
        // Drops an event that arrives within the fast-double-click window, so a burst of share
        // events opens only one dialog.
        if (ClickUtil.isFastDoubleClick()) return;
        onNextStep();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ty_year_record_detail_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Binding must come before the next lines, which use the bound views.
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        // Makes this fragment the radar view's listener, so card and price taps arrive at
        // onCardSelected, onPriceSelected and onBuyLockedCards.
        mTarotYearRadarView.setListener(this);
        viewReady = true;
        cardType = getArguments().getInt("key_card_type", -1);
        data = getArguments().getString("key_data");
        // The loading state stays until showYearRecord hides it or showMessage replaces it with
        // the error state.
        mEmptyView.showLoading();
        presenter.loadYearRecord(data);
    }

    @Override
    public void onBuyLockedCards() {
        // Builds a purchase covering every locked card in the record.
        final UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId(yearRecord.getGoods_report_id());
        entity.setReportName(yearRecord.getGoods_report_name());
        entity.setReportType("tlny");
        entity.setTarot_divination_id(yearRecord.getTarot_divination_id());
        entity.setReportTitle(getString(R.string.purchase_tarot_divination));

        /**
         * 构造牌面
         */
        List<DivinationCardModel> models = new ArrayList<>();
        int buy_count = 0;
        // Walks divination_result and reads the card at the same index from getCards, so the cards
        // list must be at least as long as the results. A result with lock 1 gives status 2 and is
        // counted; any other lock value gives status 1. For example, locks [1,0,1] give statuses
        // [2,1,2] and a buy_count of 2.
        for (int i = 0; i < yearRecord.getDivination_result().size(); i++) {
            TarotYearResultEntity tarotYearResultEntity = yearRecord.getDivination_result().get(i);
            SimpleTarotCard simpleTarotCard = yearRecord.getCards().get(i);
            DivinationCardModel divinationCardModel = new DivinationCardModel();
            divinationCardModel.setType(simpleTarotCard.getType());
            divinationCardModel.setCard_id(simpleTarotCard.getName());
            divinationCardModel.setDirection(simpleTarotCard.getDirection());

            if (tarotYearResultEntity.getLock() == 1) {
                divinationCardModel.setStatus(2);
                buy_count++;
            } else {
                divinationCardModel.setStatus(1);
            }
            models.add(divinationCardModel);
        }

        entity.setBuyCardCount(buy_count);
        // -1 stands for no single position, unlike purchaseSingleReport, which passes the tapped
        // position.
        entity.setCardType(-1);
        // Overwrites the title set earlier in this method.
        entity.setReportTitle(getString(SessionManager.getInstance().isHuawei() ? R.string.label_tarot_year_report_3: R.string.label_tarot_year_report));
        // Picks the description template by report id, in the same way as purchaseSingleReport,
        // but fills %s with buy_count as a string.
        if (yearRecord.getGoods_report_id().equals("tlny004")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.label_tarot_year_report_amber2), "" + buy_count));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.label_tarot_year_report_title_42), "" + buy_count));
            }
        } else if (yearRecord.getGoods_report_id().equals("tlny003")) {
            if (SessionManager.getInstance().isHuawei()) {
                entity.setCardTypeDes(String.format(getString(R.string.label_tarot_monthly_report2), "" + buy_count));
            } else {
                entity.setCardTypeDes(String.format(getString(R.string.label_tarot_monthly_report_title2), "" + buy_count));
            }
        } else {
            entity.setCardTypeDes(String.format(yearRecord.getGoods_report_name() + "（%s条）", "" + buy_count));
        }

        // The cards are converted without marking a selected position.
        entity.setTyCardModels(DivinationCardHelper.toDivinationModels(yearRecord.getCards()));

        PurchaseReportActivity.start(context, entity);
    }

    @Override
    protected TarotYearRecordPresenter createPresenter() {
        return new TarotYearRecordPresenter(this);
    }

    @Override
    public void onCardSelected(SimpleTarotCard card) {
        // Opens the explanation screen for the tapped card, using its representation and card
        // title.
        ExplainActivity.start(context, card, card.getRepresentation(), card.getCard_title());
    }

    @Override
    public void onPriceSelected(final DeltaPriceEntity entity, final int pos) {
        int count = DivinationCardHelper.countLockedCards(yearRecord.getDivination_result());

        // With zero or one locked card the single purchase opens directly. With more, the dialog
        // offers a choice: onStop buys only this card, and onStart buys all locked cards through
        // onBuyLockedCards.
        if (count <= 1) {
            purchaseSingleReport(pos);
        } else {
            TarotBuyChooseDialog.showDialog(getChildFragmentManager(), DivinationCardHelper.countLockedCards(yearRecord.getDivination_result()),
                    pos, entity, new ActionCallback() {
                        @Override
                        public void onStop() {
                            purchaseSingleReport(pos);
                        }

                        @Override
                        public void onStart() {
                            onBuyLockedCards();
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder h) {
        // Reloads only when the event names this fragment's divination id. Events that arrive
        // before yearRecord is loaded are ignored.
        if (yearRecord != null && yearRecord.getTarot_divination_id().equals(h.name)) {
            presenter.loadYearRecord(h.name);
        }
    }
}
