/*
 * Compound view that shows one position of a three-card tarot reading: the card image with its
 * orientation, a position label, and the record's text for that position. init inflates
 * item_explain into the frame and binds its views. A caller then picks the position by calling
 * setFirstCard, setSecondCard or setThirdCard with the record. Each setter toggles the top and
 * bottom views and sets the text. When the record has enough cards, it also binds the card at
 * index 0, 1 or 2 and makes that card's image open ExplainActivity.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.List;

public class TarotExplainView extends FrameLayout {

    @Bind(R.id.top_view)
    FrameLayout mTopView;
    @Bind(R.id.bottom_view)
    FrameLayout mBottomView;
    @Bind(R.id.iv_card)
    ImageView mIvCard;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;

    /**
     * Kept for image loading and for starting ExplainActivity from the click handlers.
     */
    Context context;

    public TarotExplainView(@NonNull Context context) {
        // Every constructor ends in init, so the child views are inflated and bound whichever
        // constructor is used.
        super(context, null);
        init(context);
    }

    public TarotExplainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TarotExplainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // inflate with this as the root attaches the layout to the frame and returns the frame
        // itself, which ButterKnife then searches.
        View view = inflate(context, R.layout.item_explain, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Rotation is reset to 0 for upright cards, because the same view may be filled again after it
     * showed a reversed card. The title uses the card id with the orientation suffix; the click
     * handlers pass the nested simple card to ExplainActivity.
     */
    private void setTarotCardInfo(final TarotCardEntity card) {
        ImageLoadUtil.displayTarotCardImage(context, card.getSimple_tarot_card().getUrl(), mIvCard);
        if (card.getDirection() == 2) {
            mIvCard.setRotation(180);
            mTvTitle.setText(card.getCard_id() + "•逆位");
        } else {
            mIvCard.setRotation(0);
            mTvTitle.setText(card.getCard_id() + "•正位");
        }

    }

    /**
     * First position: hides the top view, shows the bottom view and displays the record's develop
     * text.
     */
    public void setFirstCard(TarotRecordEntity data) {
        mTopView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTopView, View.GONE);
        mBottomView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBottomView, View.VISIBLE);
        mTvExplain.setText(data.getDevelop());
        List<TarotCardEntity> cardList = data.getTarot_divination_card_model_list();
        // With an empty list, the text is still set, but the image, title, label and click
        // listener keep whatever they held before.
        if (cardList.size() >= 1) {
            final TarotCardEntity card = cardList.get(0);
            mIvCard.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // No name extra is passed, so ExplainActivity shows the chosen-way text as is
                    // and uses the spaced string as its share title.
                    ExplainActivity.start(context, card.getSimple_tarot_card(), "事情的发展趋势", "发 展");
                }
            });
            setTarotCardInfo(card);
            mTvName.setText("发展");
        }
    }

    /**
     * Middle position: shows both the top and bottom views, uses the hinder text and needs at
     * least two cards.
     */
    public void setSecondCard(TarotRecordEntity data) {
        mTopView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTopView, View.VISIBLE);
        mBottomView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBottomView, View.VISIBLE);
        mTvExplain.setText(data.getHinder());
        List<TarotCardEntity> cardList = data.getTarot_divination_card_model_list();
        if (cardList.size() >= 2) {
            final TarotCardEntity card = cardList.get(1);
            mIvCard.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    ExplainActivity.start(context, card.getSimple_tarot_card(), "阻碍的因素", "阻 碍");
                }
            });
            setTarotCardInfo(card);
            mTvName.setText("阻碍");
        }
    }

    /**
     * Last position: hides the bottom view and uses the suggestion text and the third card.
     */
    public void setThirdCard(TarotRecordEntity data) {
        mTopView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTopView, View.VISIBLE);
        mBottomView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBottomView, View.GONE);
        mTvExplain.setText(data.getSuggestion());
        List<TarotCardEntity> cardList = data.getTarot_divination_card_model_list();
        if (cardList.size() >= 3) {
            final TarotCardEntity card = cardList.get(2);
            mIvCard.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    ExplainActivity.start(context, card.getSimple_tarot_card(), "针对此事的建议", "建 议");
                }
            });
            setTarotCardInfo(card);
            mTvName.setText("建议");
        }
    }
}
