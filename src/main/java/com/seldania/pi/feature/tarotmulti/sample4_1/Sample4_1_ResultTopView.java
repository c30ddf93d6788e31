/*
 * Shows the top strip of a four-choice tarot result: four titled slots, each with a card image
 * that can be tapped. Construction inflates view_sample_4_1_result_top into this frame and binds
 * the eight fields. setNameList then fills the titles, and bindCard loads a card into one slot
 * and, if a CardActionCallback is already set, wires that slot's tap to it. The name list and the
 * callback are shared state that the tap handlers read later, so setOnCardListener has to come
 * before bindCard, and setNameList before any tap.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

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

public class Sample4_1_ResultTopView extends FrameLayout {

    Context context;

    @Bind(R.id.mTvFirstOpenTitle)
    TextView mTvFirstOpenTitle;
    @Bind(R.id.mFirstOpenImage)
    ImageView mFirstOpenImage;

    @Bind(R.id.mTvSecondOpenTitle)
    TextView mTvSecondOpenTitle;
    @Bind(R.id.mSecondOpenImage)
    ImageView mSecondOpenImage;

    @Bind(R.id.mTvThirdOpenTitle)
    TextView mTvThirdOpenTitle;
    @Bind(R.id.mThirdOpenImage)
    ImageView mThirdOpenImage;

    @Bind(R.id.mTvFourthOpenTitle)
    TextView mTvFourthOpenTitle;
    @Bind(R.id.mFourthOpenImage)
    ImageView mFourthOpenImage;
    /**
     * Read when bindCard runs, not when a tap happens, so setting it after bindCard leaves that
     * slot without a click listener.
     */
    CardActionCallback cardListener;

    /**
     * The same list whose names appear in the titles; each tap handler looks up its slot's name
     * here by index 0 to 3.
     */
    List<String> nameList;

    public Sample4_1_ResultTopView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public Sample4_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public Sample4_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children here, so the
        // ButterKnife.bind call that follows can find the four title ids and four image ids.
        View.inflate(context, R.layout.view_sample_4_1_result_top, this);
        ButterKnife.bind(this, this);
    }

    public void setOnCardListener(CardActionCallback listener) {
        this.cardListener = listener;
    }

    /**
     * Needs at least four names: fewer throw IndexOutOfBoundsException and a null list throws
     * NullPointerException. Names past the fourth are kept in nameList but never shown.
     */
    public void setNameList(List<String> names) {
        this.nameList = names;
        mTvFirstOpenTitle.setText(Html.fromHtml(highlight(names.get(0))));
        mTvSecondOpenTitle.setText(Html.fromHtml(highlight(names.get(1))));
        mTvThirdOpenTitle.setText(Html.fromHtml(highlight(names.get(2))));
        mTvFourthOpenTitle.setText(Html.fromHtml(highlight(names.get(3))));
    }

    /**
     * Puts the name inside a font tag after a fixed prefix, so Html.fromHtml renders only the name
     * in that color. The name goes in as is, so any < or & in it is parsed as HTML.
     */
    private String highlight(String name) {
        return "选<font color='#00D7DD'>" + name
                + "</font>";
    }


    /**
     * 绑定塔罗牌数据
     *
     * @param cardIndex 1/2/3/4
     */
    public void bindCard(TarotCardEntity entity, int cardIndex) {
        // Indexes are 1-based; any value outside 1 to 4 matches no case and leaves every slot
        // unchanged.
        switch (cardIndex) {
            case 1:
                loadCardImage(entity, mFirstOpenImage);
                if (this.cardListener != null) {
                    mFirstOpenImage.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // The card object is changed in place before it is handed on, so both
                            // fields stay "-1" on that shared entity after the first tap.
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            // Index 0 pairs slot 1 with the first name; the other three cases use
                            // 1, 2 and 3 the same way.
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 2:
                loadCardImage(entity, mSecondOpenImage);
                if (this.cardListener != null) {
                    mSecondOpenImage.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;
            case 3:
                loadCardImage(entity, mThirdOpenImage);
                if (this.cardListener != null) {
                    mThirdOpenImage.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(2));
                        }
                    });
                }
                break;

            case 4:
                loadCardImage(entity, mFourthOpenImage);
                if (this.cardListener != null) {
                    mFourthOpenImage.setOnClickListener(new OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(3));
                        }
                    });
                }
                break;
        }
    }

    /**
     * 加载塔罗牌图片，逆位时旋转180度
     */
    private void loadCardImage(TarotCardEntity card, ImageView cardImageView) {
        // Expects getSimple_tarot_card() to be non-null. Its URL is passed to ImageLoadUtil, which
        // loads the image into the given view.
        String url = card.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, cardImageView);
        // Only direction 2 turns the image. Any other value shows it upright.
        if (card.getDirection() == 2) {
            cardImageView.setRotation(180);
        } else {
            // Resetting to 0 matters when the same ImageView was turned by an earlier bind, since
            // rotation stays on the view until it is set again.
            cardImageView.setRotation(0);
        }
    }
}
