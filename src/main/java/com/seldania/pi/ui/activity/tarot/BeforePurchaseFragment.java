/*
 * Shows a tarot reading before the full report is bought: the three drawn cards with upright or
 * reversed labels, a question title with one part coloured, an optional guide list, and a purchase
 * bar. onViewCreated reads the fragment arguments. If a record with cards was passed in, it
 * renders that record at once; otherwise it fetches the record by the key_data string while
 * EmptyLayout shows loading, error and retry states. Once a record is shown, loadGuide requests
 * the guide for its report id and fills the list. Every network subscription is registered through
 * addDisposable and released in onDestroy.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.ReportApi;
import com.seldania.pi.api.TarotApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.feature.report.DoublePerson.entity.DoubleReportLeaderGuide;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.util.glide.ImageLoadUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeforePurchaseFragment extends BaseFragment {

    @Bind(R.id.iv_first_card)
    ImageView mFirstOpenImage;

    @Bind(R.id.iv_second_card)
    ImageView mSecondOpenImage;

    @Bind(R.id.iv_third_card)
    ImageView mThirdOpenImage;

    @Bind(R.id.tv_first_card)
    TextView mTvDeFirst;

    @Bind(R.id.tv_second_card)
    TextView mTvDeSecond;

    @Bind(R.id.tv_third_card)
    TextView mTvDeThird;

    @Bind(R.id.tv_tarot_title)
    TextView mTvTarotTitle;
    @Bind(R.id.sc_tarot_info_view)
    ScrollView mTarotInfoView;
    @Bind(R.id.fl_bottom_purchase_layout)
    FrameLayout mBuyLayout;
    @Bind(R.id.empty_pages)
    EmptyLayout mEmptyView;
    @Bind(R.id.ll_know_layout)
    LinearLayout mLayoutYouKnow;
    @Bind(R.id.ll_list_view_lay)
    LinearLayout mYouKnowListLayout;
    @Bind(R.id.tv_know_lest_title)
    TextView mUnlockYouKnowTitle;
    @Bind(R.id.tv_card_explain_tip)
    TextView mTvCardExplainTip;
    /**
     * Purchase payload from the arguments; when it is null, the buy branch of onBtnClick builds
     * one from tarotRecord instead.
     */
    UserSimpleReportDataEntity purchaseData;
    /**
     * Filled from the arguments and replaced by showRecord; the click handlers read it without a
     * null check.
     */
    TarotRecordEntity tarotRecord;
    Context context;
    /**
     * Record id handed to TarotApi.getRecord, both on the first fetch and on every retry.
     */
    String data;
    InputNameModel inputModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarotcard_before_purchase;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The context is taken from the view and reused later for image loading, inflation and
        // starting activities.
        context = view.getContext();
        // Binding must come before the listener and text setup below, because those calls use the
        // bound fields.
        ButterKnife.bind(this, view);

        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadRecord();
            }
        });
        // getArguments is dereferenced directly. Both factories set a bundle, but
        // newInstanceWithData stores only key_data, so the three parcelable lookups return null in
        // that case.
        inputModel = getArguments().getParcelable("key_input_model");
        mTvCardExplainTip.setText(SessionManager.getInstance().isHuawei() ? R.string.appstore_cardexplain : R.string.cardexplain);
        data = getArguments().getString("key_data");
        purchaseData = getArguments().getParcelable("key_purchase_data");
        tarotRecord = getArguments().getParcelable("key_record_entity_data");
        // A passed-in record is used only if it carries at least one card. A record with an empty
        // card list is fetched again by data, the same as having no record at all.
        if (tarotRecord != null && tarotRecord.getTarot_divination_card_model_list() != null && tarotRecord.getTarot_divination_card_model_list().size() > 0) {
            showRecord(tarotRecord);
            loadGuide(tarotRecord.getGoods_report_id());
        } else {
            loadRecord();
        }
    }

    /**
     * Shared by the first load and the retry listener: it switches EmptyLayout to loading, then
     * fetches with the same data string.
     */
    private void loadRecord() {
        mEmptyView.showLoading();
        fetchRecord(data);
    }

    /**
     * Reveals the content and the purchase bar and hides the empty layout, then stores entity so
     * the click handlers see the shown record. The title comes from the first source available, in
     * this order: the record's inner question with the relevant-info name coloured; then the input
     * model's first label, name and second label with the name coloured; then the plain report
     * name.
     */
    private void showRecord(TarotRecordEntity entity) {
        mTarotInfoView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTarotInfoView, View.VISIBLE);
        mBuyLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBuyLayout, View.VISIBLE);
        mEmptyView.hide();
        tarotRecord = entity;
        if (!TextUtils.isEmpty(entity.getInner_question()) && entity.getTarot_relevant_info() != null && !TextUtils.isEmpty(entity.getTarot_relevant_info().getName())) {
            highlightTitle(entity.getInner_question(), entity.getTarot_relevant_info().getName());
        } else {
            if (inputModel != null && !TextUtils.isEmpty(inputModel.getName())) {
                // Example: first label "Is ", name "Ann", second label " my match" gives "Is Ann
                // my match" with "Ann" coloured.
                highlightTitle(inputModel.getFirstLabel() + inputModel.getName() + inputModel.getSecondLabel(), inputModel.getName());
            } else {
                // Drop a trailing ASCII or full-width question mark from the report name
                String goodsReportName = entity.getGoods_report_name();
                // The report name must be non-null here, since endsWith is called on it directly.
                if (goodsReportName.endsWith("?") || goodsReportName.endsWith("？")) {
                    goodsReportName = goodsReportName.substring(0, goodsReportName.length() - 1);
                }
                mTvTarotTitle.setText(goodsReportName);
            }
        }
        showCards(entity.getTarot_divination_card_model_list());
    }

    /**
     * Index 0 fills the first slot and index 1 the second; every index from 2 up writes the third
     * slot. With four cards, the fourth therefore ends up in the third slot.
     */
    private void showCards(List<TarotCardEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            TarotCardEntity tarotCardEntity = list.get(i);
            if (i == 0) {
                showCard(tarotCardEntity, mFirstOpenImage, mTvDeFirst);
            } else if (i == 1) {
                showCard(tarotCardEntity, mSecondOpenImage, mTvDeSecond);
            } else {
                showCard(tarotCardEntity, mThirdOpenImage, mTvDeThird);
            }
        }
    }

    /**
     * Only a guide with at least one three_aspect_des entry changes the screen. Clearing the list
     * before adding keeps items from piling up when a record is loaded more than once.
     */
    private void loadGuide(String reportId) {
        ReportApi.getDoubleReportLeaderGuide(reportId, new NObserver<DoubleReportLeaderGuide>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DoubleReportLeaderGuide guide) {
                if (guide != null) {
                    if (guide.three_aspect_des != null && guide.three_aspect_des.size() > 0) {
                        mUnlockYouKnowTitle.setText(guide.unlock_prompt);
                        mYouKnowListLayout.removeAllViews();
                        for (int i = 0; i < guide.three_aspect_des.size(); i++) {
                            List<String> strings = guide.three_aspect_des.get(i);
                            // Visibility is set inside the loop, so the section stays hidden when
                            // there are no entries.
                            mLayoutYouKnow.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mLayoutYouKnow, View.VISIBLE);
                            // Each entry becomes one inflated item, and its index selects the
                            // title colour in createGuideItem.
                            mYouKnowListLayout.addView(createGuideItem(strings, i));
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Pending network calls are disposed first, so their callbacks no longer touch this
        // fragment's views.
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id. Each card case opens ExplainActivity for its card with
     * a fixed heading and label, but only when the list is long enough; for example, the third
     * case needs at least three cards.
     */
    @OnClick({R.id.fl_bottom_purchase_layout, R.id.iv_first_card, R.id.iv_second_card, R.id.iv_third_card})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.buy_layout: {
                // When no purchase payload was supplied, a tarot-type entity is built from
                // tarotRecord, so tarotRecord must already be set.
                if (purchaseData == null) {
                    UserSimpleReportDataEntity entity = new UserSimpleReportDataEntity();
                    entity.setReportId(tarotRecord.getGoods_report_id());
                    entity.setReportName(tarotRecord.getGoods_report_name());
                    entity.setReportType("tarot");
                    entity.setTarot_divination_id(tarotRecord.getTarot_divination_id());
                    entity.setReportTitle(getString(R.string.divination_report));
                    PurchaseReportActivity.start(context, entity);
                } else {
                    PurchaseReportActivity.start(context, purchaseData);
                }
                break;
            }
            case R.id.first_open_image: {
                if (tarotRecord.getTarot_divination_card_model_list() != null && tarotRecord.getTarot_divination_card_model_list().size() >= 1) {
                    ExplainActivity.start(context, tarotRecord.getTarot_divination_card_model_list().get(0).getSimple_tarot_card(), "事情的发展趋势", "发 展");
                }
                break;
            }
            case R.id.second_open_image: {
                if (tarotRecord.getTarot_divination_card_model_list() != null && tarotRecord.getTarot_divination_card_model_list().size() >= 2) {
                    ExplainActivity.start(context, tarotRecord.getTarot_divination_card_model_list().get(1).getSimple_tarot_card(), "阻碍的因素", "阻 碍");
                }
                break;
            }
            case R.id.third_open_image: {
                if (tarotRecord.getTarot_divination_card_model_list() != null && tarotRecord.getTarot_divination_card_model_list().size() >= 3) {
                    ExplainActivity.start(context, tarotRecord.getTarot_divination_card_model_list().get(2).getSimple_tarot_card(), "针对此事的建议", "建 议");
                }
                break;
            }
        }
    }

    /**
     * A successful non-null result follows the same path as a passed-in record: show it, then load
     * its guide. A null result and an error both show the network error with the reload image, and
     * the retry listener then calls loadRecord.
     */
    private void fetchRecord(String id) {
        TarotApi.getRecord(id, new NObserver<TarotRecordEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TarotRecordEntity entity) {
                if (entity != null) {
                    showRecord(entity);
                    loadGuide(entity.getGoods_report_id());
                } else {
                    mEmptyView.showNetError(R.drawable.ic_empty_report_reload);
                }
            }

            @Override
            public void onError(Throwable e) {
                mEmptyView.showNetError(R.drawable.ic_empty_report_reload);
            }

            // Completion needs no action, since onNext or onError has already updated the screen.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * With only key_data stored, a fragment made here always fetches its record on creation.
     */
    public static BeforePurchaseFragment newInstanceWithData(String data) {
        BeforePurchaseFragment instance = new BeforePurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", data);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Any of the parcelables may be null. A null or cardless record makes the fragment fetch by
     * data, and a null entity makes the buy click build its own payload.
     */
    public static BeforePurchaseFragment newInstance(String data, UserSimpleReportDataEntity entity, TarotRecordEntity tarotRecordEntity, InputNameModel inputNameModel) {
        BeforePurchaseFragment instance = new BeforePurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_data", data);
        bundle.putParcelable("key_purchase_data", entity);
        bundle.putParcelable("key_record_entity_data", tarotRecordEntity);
        bundle.putParcelable("key_input_model", inputNameModel);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Loads the card face from its URL into the given slot, then labels it as the card id, a
     * bullet and an orientation word.
     */
    private void showCard(TarotCardEntity cardEntity, ImageView imageView, TextView textView) {
        String url = cardEntity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        // Direction 2 means the card was drawn reversed
        if (cardEntity.getDirection() == 2) {
            // Rotation is applied only in the reversed case; the upright branch leaves the view's
            // current rotation as it is.
            imageView.setRotation(180);
            textView.setText(cardEntity.getCard_id() + "•" + "逆位");
        } else {
            textView.setText(cardEntity.getCard_id() + "•" + "正位");
        }
    }

    /**
     * Styles the title at 14dp, white, with at most two lines. String.replace wraps every literal
     * occurrence of highlightStr in a font tag, and Html.fromHtml renders the result. Example:
     * title "Will Ann call" with highlight "Ann" becomes "Will <font color='#00D7DD'>Ann</font>
     * call", so only "Ann" is coloured.
     */
    private void highlightTitle(String title, String highlightStr) {
        mTvTarotTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvTarotTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTvTarotTitle.setMaxLines(2);
        String finalStr = title.replace(highlightStr, "<font color='#00D7DD'>" + highlightStr + "</font>");
        mTvTarotTitle.setText(Html.fromHtml(finalStr));
    }

    private View createGuideItem(List<String> strings, int position) {
        // Inflated without a parent, so the item gets its layout parameters only when addView
        // attaches it to the list.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tarot_two_person_report_guide, null);
        TextView tvContentTitle = itemView.findViewById(R.id.tv_know_item_title);
        TextView tvContent1 = itemView.findViewById(R.id.tv_know_item_content_1);
        TextView tvContent2 = itemView.findViewById(R.id.tv_know_item_content_2);
        TextView tvContent3 = itemView.findViewById(R.id.tv_know_item_content_3);
        // Only positions 0, 1 and 2 get their own background and title colour; later positions
        // keep the layout defaults.
        if (position == 0) {
            tvContentTitle.setBackgroundResource(R.drawable.shape_06_know_layout);
            tvContentTitle.setTextColor(Color.parseColor("#5F84F6"));
        } else if (position == 1) {
            tvContentTitle.setBackgroundResource(R.drawable.shape_07_know_layout);
            tvContentTitle.setTextColor(Color.parseColor("#BC8E46"));
        } else if (position == 2) {
            tvContentTitle.setBackgroundResource(R.drawable.shape_05_know_layout);
            tvContentTitle.setTextColor(Color.parseColor("#A978E4"));
        }
        // Index 0 is the item title with ASCII and full-width colons removed, so "Career:" shows
        // as "Career". Indexes 1 to 3 fill the three content lines, missing entries leave those
        // views as inflated, and entries past index 3 are ignored.
        if (strings.size() > 0) {
            tvContentTitle.setText(strings.get(0).replaceAll(":", "").replaceAll("：", ""));
        }
        if (strings.size() > 1) {
            tvContent1.setText(strings.get(1));
        }
        if (strings.size() > 2) {
            tvContent2.setText(strings.get(2));
        }
        if (strings.size() > 3) {
            tvContent3.setText(strings.get(3));
        }
        return itemView;
    }
}
