/*
 * Draws the top strip of a two-option tarot result: two option titles and five card slots, each of
 * which can be tapped once a card is shown. The host passes the two option names through
 * setNameList and a callback through setOnCardListener, then calls bindCard once per card with an
 * order from 1 to 5. bindCard loads the image into the matching slot and attaches a click handler
 * only if a callback is already set. On a click, the handler overwrites the card's representation
 * and title and reports it to the callback with a label taken from nameList, so the names must be
 * set before any of cards 2 to 5 is tapped.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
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
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.List;

public class TM2_1_ResultTopView extends FrameLayout {
    @Bind(R.id.tv_left_open_title)
    TextView mTvLeftOpenTitle;
    @Bind(R.id.tv_right_open_title)
    TextView mTvRightOpenTitle;
    @Bind(R.id.iv_first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.iv_second_open_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.iv_third_open_image)
    ImageView mThirdOpenImage;
    @Bind(R.id.iv_fifth_open_image)
    ImageView mFifthOpenImage;
    @Bind(R.id.iv_fourth_open_image)
    ImageView mFourthOpenImage;
    /**
     * Kept from construction because loadCardImage needs it to load images.
     */
    Context context;
    /**
     * Holds the option names: index 0 is the left option and index 1 the right one. Both
     * setNameList and the later click handlers read it.
     */
    List<String> nameList;
    CardActionCallback cardListener;

    public TM2_1_ResultTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View layout = inflate(context, R.layout.view_tm2_1_result_top, this);
        ButterKnife.bind(this, layout);
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        // The list must hold at least two entries: index 0 titles the left side and index 1 the
        // right.
        mTvLeftOpenTitle.setText(Html.fromHtml(formatTitle(nameList.get(0))));
        mTvRightOpenTitle.setText(Html.fromHtml(formatTitle(nameList.get(1))));
    }

    public void setOnCardListener(CardActionCallback cardListener) {
        this.cardListener = cardListener;
    }

    public TM2_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds an HTML snippet for Html.fromHtml. For a title A the result is 选<font
     * color='#00D7DD'>A</font>, so only the name is drawn in the accent colour.
     */
    private String formatTitle(String title) {
        return "选" + "<font color='#00D7DD'>" + title + "</font>";
    }

    public TM2_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order picks the slot: 1 is the self card, reported with the label 本人; 2 and 3 are the
     * situation cards for option 0 and option 1; 4 and 5 are the influence cards for option 0 and
     * option 1. Any other order does nothing. The callback is read at bind time, so a callback set
     * afterwards does not make cards that are already bound clickable.
     */
    public void bindCard(final TarotCardEntity card, int order) {
        switch (order) {
            case 1:
                loadCardImage(card, mFirstOpenImage);
                if (cardListener != null) {
                    mFirstOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Card 1 is relabelled 状况@ before it is passed on, while the other
                            // slots use 状况 or 影响.
                            card.getSimple_tarot_card().setRepresentation("状况@");
                            card.getSimple_tarot_card().setCard_title("状况@");
                            cardListener.onCardAction(card.getSimple_tarot_card(), "本人");
                        }
                    });
                }
                break;
            case 2:
                loadCardImage(card, mSecondOpenImage);
                if (cardListener != null) {
                    mSecondOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            card.getSimple_tarot_card().setRepresentation("状况");
                            card.getSimple_tarot_card().setCard_title("状况");
                            // The label is the first option name, read when the click happens
                            // rather than when the card is bound.
                            cardListener.onCardAction(card.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 3:
                loadCardImage(card, mThirdOpenImage);
                if (cardListener != null) {
                    mThirdOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            card.getSimple_tarot_card().setRepresentation("状况");
                            card.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(card.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;
            case 4:
                loadCardImage(card, mFourthOpenImage);
                if (cardListener != null) {
                    mFourthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            card.getSimple_tarot_card().setRepresentation("影响");
                            card.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(card.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 5:
                loadCardImage(card, mFifthOpenImage);
                if (cardListener != null) {
                    mFifthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            card.getSimple_tarot_card().setRepresentation("影响");
                            card.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(card.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;

        }
    }

    /**
     * Every slot uses this method. It loads the card's image URL and sets the rotation in both
     * branches, so a reused view does not keep the 180 degree turn of an earlier card.
     */
    private void loadCardImage(TarotCardEntity card, ImageView imageView) {
        String url = card.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        // Direction 2 is drawn upside down; other directions are drawn upright.
        if (card.getDirection() == 2) {
            imageView.setRotation(180f);
        } else {
            imageView.setRotation(0f);
        }
    }
}
