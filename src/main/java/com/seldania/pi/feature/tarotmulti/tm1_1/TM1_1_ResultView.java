/*
 * Shows a single-card tarot result. The view inflates its layout, binds the annotated fields and
 * looks up the card image, label and reading text by id. The host then fills the view through
 * setters. showCard forwards every card to the top view, but only the card at position 1 is kept
 * and drawn locally. setData writes the reading text, and setLocked shows either the locked panel
 * or the unlocked panel. A tap on the buy button reaches the buy callback. A tap on the card image
 * relabels the kept card and passes it to the card callback.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.feature.tarotyear.callback.SimpleCallback;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.TarotAnimButton2;
import com.seldania.pi.ui.custom.tarot.TarotMoreRecommendLayout;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class TM1_1_ResultView extends FrameLayout {

    /**
     * Kept so that bindCard can pass it to the image loader.
     */
    Context context;

    @Bind(R.id.res_id_tarot_result_top)
    TM1_1_ResultTopView mTMResultTopView;
    @Bind(R.id.res_id_tarot_result)
    CustomScrollView mTarotScrollView;
    @Bind(R.id.res_id_tarot_result_buy_layout)
    TarotAnimButton2 mBuyLayout;
    @Bind(R.id.res_id_tarot_result_more)
    TarotMoreRecommendLayout mMoreRecommendLayout;

    @Bind(R.id.res_id_points_locked)
    LinearLayout mBeforeLockLayout;
    @Bind(R.id.res_id_points_unlocked)
    LinearLayout mAfterLockLayout;
    @Bind(R.id.res_id_tarot_title)
    TextView mTvTarotTitle;
    @Bind(R.id.res_id_click_tarot_tip)
    TextView mTvClickTarotTip;

    /**
     * These views are looked up in findViews rather than bound by annotation. They display only
     * the card held in currentCard.
     */
    ImageView cardImage;
    TextView cardLabel;
    TextView contentText;

    /**
     * setLocked writes this flag, but no code here reads it.
     */
    boolean locked;
    /**
     * Null until showCard receives position 1, and card-image taps are ignored while it is null.
     */
    TarotCardEntity currentCard;

    /**
     * Both callbacks stay null until their setters are called. Only the buy click checks for null
     * before calling its callback.
     */
    SimpleCallback buyClickListener;
    CardActionCallback cardListener;


    public TM1_1_ResultView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TM1_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TM1_1_ResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Must run before ButterKnife.bind and findViews, because both look up children of this
        // layout.
        inflate(context, R.layout.tarot_mutilcard_result, this);

        ButterKnife.bind(this);

        findViews();

        // A session flag picks which of two string resources the tap hint shows.
        mTvClickTarotTip.setText(SessionManager.getInstance().isHuawei() ? R.string.cli_label : R.string.cli_des);
        mBuyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The VdsAgent calls report clicks and visibility changes to the GrowingIO SDK.
                // The view's own logic does not depend on them.
                VdsAgent.onClick(this, v);
                if (buyClickListener != null)
                    buyClickListener.onDone();
            }
        });
    }

    private void findViews() {
        cardImage = (ImageView) findViewById(R.id.res_tarotcardflip_0);
        cardLabel = (TextView) findViewById(R.id.res_tarotcardflip_label_0);
        contentText = (TextView) findViewById(R.id.res_tarotcardflip_text_0);

        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The single card stands for the querent's own situation
                if (currentCard != null && !ClickUtil.isFastDoubleClick()) {
                    // This changes the object that showCard also handed to the top view, so the
                    // new representation and title stay on that object.
                    currentCard.getSimple_tarot_card().setRepresentation("状况");
                    currentCard.getSimple_tarot_card().setCard_title("状况");
                    cardListener.onCardAction(currentCard.getSimple_tarot_card(), "本人");
                }
            }
        });

    }


    public void showBeforeLock() {
        // After unbind has cleared the fields, this check makes the call a no-op. Both layouts are
        // bound and cleared together, so checking one is enough.
        if (mBeforeLockLayout == null) {
            return;
        }
        mBeforeLockLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBeforeLockLayout, View.VISIBLE);
        // Only one of the two panels is visible at a time. GONE also removes the hidden panel from
        // layout.
        mAfterLockLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mAfterLockLayout, GONE);
    }


    public void showAfterLock() {
        if (mBeforeLockLayout == null) {
            return;
        }
        mBeforeLockLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBeforeLockLayout, GONE);
        mAfterLockLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mAfterLockLayout, View.VISIBLE);
    }


    public void showTopView() {
        if (mTMResultTopView != null) {
            mTMResultTopView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTMResultTopView, VISIBLE);
        }
    }


    public void showCard(TarotCardEntity tarotCardEntity, int cardPos) {
        // Every position goes to the top view, and this call is not null-guarded like showTopView.
        mTMResultTopView.showCard(tarotCardEntity, cardPos);
        mTMResultTopView.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mTMResultTopView, VISIBLE);
        // Only position 1 is copied into the local widgets. For example, showCard(card, 2) updates
        // only the top view and leaves currentCard as it was.
        if (cardPos == 1){
            currentCard = tarotCardEntity;
            bindCard(tarotCardEntity, cardImage, cardLabel);
        }
    }

    private void bindCard(TarotCardEntity tarotCardEntity, ImageView cardImage, TextView cardLabel) {
        String cardImageUrl = tarotCardEntity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, cardImageUrl, cardImage);
        // Direction 2 rotates the image by 180 and adds the "逆位" suffix, so card id 5 becomes "5·
        // 逆位". Any other value resets the rotation to 0, which stops a reused view from staying
        // flipped.
        if (tarotCardEntity.getDirection() == 2) {
            cardImage.setRotation(180);
            cardLabel.setText(tarotCardEntity.getCard_id() + "· 逆位");
        } else {
            cardImage.setRotation(0);
            cardLabel.setText(tarotCardEntity.getCard_id() + "· 正位");
        }
    }


    public void setData(TarotRecordEntity tarotRecordEntity) {
        if (tarotRecordEntity != null && tarotRecordEntity.getContent() != null) {
            // The prefix "解读：" is three characters long, so the span from 0 to 3 colours only the
            // prefix, using the text's default link colour. A null record or null content leaves
            // the old text in place.
            SpannableStringBuilder spanStr = new SpannableStringBuilder("解读：" + tarotRecordEntity.getContent());
            spanStr.setSpan(new ForegroundColorSpan(contentText.getLinkTextColors().getDefaultColor()), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            contentText.setText(spanStr);
        }
    }

    /************************************************ setter *********************************************************/


    public void setOnBuyClickListener(SimpleCallback listener) {
        this.buyClickListener = listener;
    }

    public void setOnCardListener(CardActionCallback mCardActionCallback) {
        this.cardListener = mCardActionCallback;
        // The same callback also goes to the top view, so taps on either view reach one handler.
        mTMResultTopView.setOnCardListener(mCardActionCallback);
    }


    public void setPrice(double price) {
        if (mBuyLayout == null) {
            return;
        }
        mBuyLayout.setPrice(price);
    }

    /**
     * true shows the locked panel and false shows the unlocked panel.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            showBeforeLock();
        } else {
            showAfterLock();
        }
    }

    public void setTarotTitle(String title) {
        // A null or empty title keeps the current text. Any other title is parsed as HTML, so tags
        // in it become styling.
        if (mTvTarotTitle != null && !TextUtils.isEmpty(title)) {
            mTvTarotTitle.setText(Html.fromHtml(title));
        }
    }

    /**
     * 推荐的数据
     */
    public void setRecommendData(String reportId, List<TarotLabelDetail> recommendList) {
        // Passed through unchanged once the layout is bound.
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(reportId, recommendList);
        }
    }
}
