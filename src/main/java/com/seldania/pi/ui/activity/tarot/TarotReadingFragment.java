/*
 * Runs the card-drawing part of a tarot reading. onViewCreated reads the divination and the
 * optional input model from the arguments and fills in the shuffle tips and title. The start
 * button shuffles the shared TarotDeck, or asks the presenter to load cards when the deck is
 * empty. The shuffle view's refresh listener then reveals the selection view. When selection
 * finishes, a TarotRecordEntity is saved through the presenter. The TarotRecordView callback
 * showTarotRecord enriches the saved record and hands it to the host activity. isShuffling blocks
 * repeat starts until it is cleared in showTarotRecordEmpty or hideLoading.
 */
package com.seldania.pi.ui.activity.tarot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.event.OfflineEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotQuestionDivination;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.net.R;
import com.seldania.pi.presenter.TarotRecordPresenter;
import com.seldania.pi.view.TarotRecordView;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.device.DeviceUtil;

public class TarotReadingFragment extends
        RxBaseFragment<TarotRecordView, TarotRecordPresenter> implements TarotRecordView,
        TarotCardActionListener {

    @Bind(R.id.tarot_shuffle_view) TarotShuffleView mTarotShuffleView;
    @Bind(R.id.tarot_selection_view) TarotSelectionView mTarotSelectionView;
    @Bind(R.id.btn_start) FrameLayout mBtnStart;
    @Bind(R.id.tarot_shuffle_tips) TYShuffleTipsView mTarotShuffleTips;

    /**
     * Read from key_data in onViewCreated and used for the report id, name, type and copywriting,
     * so it must be present by then.
     */
    TarotQuestionDivination divination;
    /**
     * The host activity, set in onAttach and told about the divination id and the finished
     * reading.
     */
    TarotReadingCallback host;
    /**
     * Set in onBtnClick before a shuffle starts; cleared at the end of showTarotRecordEmpty and in
     * hideLoading so a later tap can start again.
     */
    boolean isShuffling;
    /**
     * Taken from the saved record in showTarotRecord and used by buildReportEntity.
     */
    String tarotDivinationId;
    Context context;
    InputNameModel inputModel;

    /**
     * Uses the argument keys that onViewCreated reads back; the model may be null.
     */
    public static TarotReadingFragment newInstance(TarotQuestionDivination data,
            InputNameModel model) {
        TarotReadingFragment fragment = new TarotReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putParcelable("key_input_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected TarotRecordPresenter createPresenter() {
        return new TarotRecordPresenter(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_tarot_reading;
    }

    @Override protected void loadData() {

    }

    /**
     * TarotRecordView callback that starts the shuffle. It reshuffles the shared deck, hides the
     * card descriptions, and lets the shuffle view fill its parent with the tips and start button
     * gone. It then starts the animation and logs an analytics event with the report name.
     */
    @Override public synchronized void showTarotRecordEmpty() {

        TarotDeck.getInstance().shuffleDeck();
        mTarotSelectionView.hideDescriptions();
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mTarotShuffleView.getLayoutParams();
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        mTarotShuffleView.setLayoutParams(layoutParams);
        mTarotShuffleTips.setVisibility(View.GONE);
        mBtnStart.setVisibility(View.GONE);

        mTarotShuffleView.startShuffle();

        // Cleared right after the animation starts, so the guard only covers the span between a
        // tap and this point.
        isShuffling = false;

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", divination.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_shuffle_card_start", params);
    }

    /**
     * Tells the host the divination id first and passes the report price to the selection view. It
     * then fills the record locally with the report id, name and current card selection before
     * handing it on.
     */
    @Override
    public void showTarotRecord(TarotRecordEntity tarotRecordEntity) {
        tarotDivinationId = tarotRecordEntity.getTarot_divination_id();
        host.onGoodsSelected(tarotDivinationId);
        mTarotSelectionView.onDeltaPrice(tarotDivinationId, tarotRecordEntity.getReport_price());

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("report_name", divination.getReport_name());
        AnalyticsHelper.trackEventWithParams("tarot_select_complete", params);

        tarotRecordEntity.setGoods_report_id(this.divination.getId());
        tarotRecordEntity.setGoods_report_name(this.divination.getReport_name());
        tarotRecordEntity.setTarot_divination_card_model_list(
                mTarotSelectionView.getSelectionTarotCards());

        host.onReadingStarted(tarotDivinationId, buildReportEntity(),
                tarotRecordEntity, inputModel);
    }

    /**
     * Depends on tarotDivinationId, which showTarotRecord sets before calling this.
     */
    private UserSimpleReportDataEntity buildReportEntity() {
        UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
        entity.setReportId(divination.getId());
        entity.setReportName(divination.getReport_name());
        entity.setReportType(divination.getReport_type());
        entity.setTarot_divination_id(tarotDivinationId);
        // The title is always the reading-title string, whichever title the activity chose.
        entity.setReportTitle(getString(R.string.tarot_reading_title));
        return entity;
    }

    /**
     * Only clears the busy flag and the loading indicator, through hideLoading.
     */
    @Override public void showMessage(String message) {
        hideLoading();
    }

    @Override public void hideLoading() {
        isShuffling = false;
        dismissLoading();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement TarotReadingCallback.
        host = (TarotReadingCallback) activity;
    }

    @Override public void onViewCreated(View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for opening ExplainActivity from the card callbacks.
        context = view.getContext();
        ButterKnife.bind(this, view);
        mTarotSelectionView.setTarotSelectionListener(this);
        divination = getArguments().getParcelable("key_data");
        inputModel = getArguments().getParcelable("key_input_model");
        // With a named input model, the tip is built from the fixed prompt in grey, a line break,
        // an opening quote, the first label, the name in cyan, the second label and a closing
        // quote.
        if (null != inputModel && !TextUtils.isEmpty(inputModel.getName())) {
            String firstString = "<font color='#B3B7D0'>摒弃杂念，默念</font><br>“";
            String keyword = "<font color='#00D7DD'>" + inputModel.getName() + "</font>";
            String lastString = inputModel.getSecondLabel();
            String describe = firstString + inputModel.getFirstLabel();
            describe = describe + keyword + lastString + "”";
            mTarotShuffleTips.setTips(Html.fromHtml(describe));
        } else {
            // Without a named model, the report's own copywriting is used; it must be non-null
            // here.
            String copyRight = divination.getReport_copywriting();
            if(SessionManager.getInstance().isHuawei()){
                // Removes one fixed substring only when the SessionManager flag is set.
                copyRight = copyRight.replace("运势","");
            }
            // Colours the fixed prompt phrase and turns line breaks into <br>. \r\n is replaced
            // before \n so that "a\r\nb" becomes "a<br>b" with no stray \r.
            copyRight = copyRight.replace("摒弃杂念，默念", "<font color='#B3B7D0'>摒弃杂念，默念</font>")
                    .replace("\r\n", "<br>")
                    .replace("\n", "<br>");

            mTarotShuffleTips.setTips(Html.fromHtml(copyRight));
        }
        mTarotSelectionView.setTitle(divination.getReport_name(), inputModel);

        // When the shuffle animation reports completion, the shuffle view is hidden and the
        // selection view takes its place.
        mTarotShuffleView.setOnShuffleListener(new TarotRefreshListener() {
            @Override public void onRefresh() {
                mTarotShuffleView.setVisibility(View.GONE);
                mTarotSelectionView.show();
            }
        });
        // Starts loading the shared deck now. If it is still empty at tap time, onBtnClick falls
        // back to presenter.loadTarotCards.
        TarotDeck.getInstance().loadCards();
    }

    @OnClick({ R.id.btn_start }) public void onBtnClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_start:

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // With no network, only an OfflineEvent is posted and nothing starts.
                if (!DeviceUtil.Network.isAvailableNetwork(App.getInstance())) {
                    EventBusHelper.post(new OfflineEvent());
                    return;
                }

                // A second tap that arrives before showTarotRecordEmpty has run finds isShuffling
                // true and does nothing.
                if (!isShuffling) {
                    isShuffling = true;
                    // shuffle right away when the deck is ready, otherwise load the cards first
                    if (!TarotDeck.getInstance().isEmpty()) {
                        showTarotRecordEmpty();
                    } else {
                        presenter.loadTarotCards();
                    }
                }
                break;
        }
    }

    /**
     * Releases the presenter before the fragment itself is torn down.
     */
    @Override public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Each of the three card callbacks ignores fast repeat taps and opens ExplainActivity with its
     * own heading and label pair.
     */
    @Override public void onCardExplain(SimpleTarotCard tarotCard) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        ExplainActivity.start(context, tarotCard, "事情的发展趋势", "发 展");
    }

    @Override public void onCardDetail(SimpleTarotCard tarotCard) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        ExplainActivity.start(context, tarotCard, "针对此事的建议", "建 议");
    }

    @Override public void onCardSelected(SimpleTarotCard tarotCard) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        ExplainActivity.start(context, tarotCard, "阻碍的因素", "阻 碍");
    }

    /**
     * Builds a record from the report id and the selected cards, adding the name only when an
     * input model exists, and saves it through the presenter.
     */
    @Override public void onSelectionFinished() {
        TarotRecordEntity tarotRecordEntity = new TarotRecordEntity();
        tarotRecordEntity.setGoods_report_id(divination.getId());
        tarotRecordEntity.setTarot_divination_card_model_list(
                mTarotSelectionView.getSelectionTarotCards());
        if(null != inputModel){
            tarotRecordEntity.setName(inputModel.getName());
        }
        presenter.saveTarotRecord(tarotRecordEntity);
    }
}
