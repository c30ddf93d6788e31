/*
 * A FrameLayout showing two tarot card slots, a situation card and an influence card, each with a
 * title naming the choice, a card image, a name and orientation tag, and explanation text.
 * Construction inflates view_tarot_multi_card_detail into the view and binds the fields, so every
 * public method relies on init having run. showSituation and showInfluence each fill one slot,
 * store the card, and install a click handler that forwards the stored card and name to the
 * CardActionCallback given to setOnCardListener. setExplanations then replaces each slot's blur
 * image with its explanation text, and showTopLine and showBottomLine reveal the divider layouts.
 */
package com.seldania.pi.feature.tarotmulti;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotMultiCardExplanEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

public class TMCardDetailView extends FrameLayout {

    @Bind(R.id.mLayoutTopLine)
    FrameLayout mLayoutTopLine;
    @Bind(R.id.mLayoutBottomLine)
    FrameLayout mLayoutBottomLine;

    @Bind(R.id.mDTvTagTitle)
    TextView mDTvTagTitle;

    @Bind(R.id.mDIvCard)
    ImageView mDIvCard;
    @Bind(R.id.mDTvCardTag)
    TextView mDTvCardTag;
    @Bind(R.id.mDTvDes)
    TextView mDTvDes;
    @Bind(R.id.mDBlurView)
    ImageView mDBlurView;

    @Bind(R.id.mDTvTagTitle2)
    TextView mDTvTagTitle2;


    @Bind(R.id.mDIvCard2)
    ImageView mDIvCard2;
    @Bind(R.id.mDTvCardTag2)
    TextView mDTvCardTag2;
    @Bind(R.id.mDTvDes2)
    TextView mDTvDes2;
    @Bind(R.id.mDBlurView2)
    ImageView mDBlurView2;

    /**
     * Read at click time rather than captured, so setOnCardListener may run before or after the
     * show methods. While it is null, taps do nothing.
     */
    CardActionCallback listener;
    /**
     * Set by showSituation and showInfluence and read by their click handlers, so a card is only
     * reported after its show method has run.
     */
    SimpleTarotCard situationCard;
    SimpleTarotCard influenceCard;
    /**
     * Kept from init for image loading in renderCard.
     */
    Context context;

    public TMCardDetailView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TMCardDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TMCardDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. Inflating with this as root adds the layout's views as
     * children, and ButterKnife.bind must come after that because it looks up those new children.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_tarot_multi_card_detail, this);
        ButterKnife.bind(this);
    }

    public void showSituation(final String name, SimpleTarotCard tarotCardEntity) {
        // For name A the markup is 选择<font color='#00D7DD'>A</font>的状况, so only the name renders
        // in that colour.
        mDTvTagTitle.setText(Html.fromHtml("选择<font color='#00D7DD'>" + name + "</font>的状况"));

        // Mutates the caller's card object: its title and representation both become 状况, and that
        // labelled object is what the listener later receives.
        tarotCardEntity.setCard_title("状况");
        tarotCardEntity.setRepresentation("状况");

        this.situationCard = tarotCardEntity;
        renderCard(tarotCardEntity, mDIvCard, mDTvCardTag);

        // Each call replaces any earlier listener on the image. The name is captured per call,
        // while the card is read from the field.
        mDIvCard.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Drops a tap that ClickUtil judges too close to the previous one.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null && situationCard != null) {
                    listener.onCardAction(situationCard, name);
                }
            }
        });
    }

    /**
     * Same steps as showSituation for the second slot, labelling the card 影响 and storing it in
     * influenceCard.
     */
    public void showInfluence(final String name, SimpleTarotCard tarotCardEntity) {
        mDTvTagTitle2.setText(Html.fromHtml("选择<font color='#00D7DD'>" + name + "</font>的影响"));

        tarotCardEntity.setCard_title("影响");
        tarotCardEntity.setRepresentation("影响");

        this.influenceCard = tarotCardEntity;
        renderCard(tarotCardEntity, mDIvCard2, mDTvCardTag2);

        mDIvCard2.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (listener != null && influenceCard != null) {
                    listener.onCardAction(influenceCard, name);
                }
            }
        });
    }

    public void setOnCardListener(CardActionCallback listener) {
        this.listener = listener;
    }

    /**
     * For a result "X", each slot's text becomes "缩进X" with the first two characters invisible. A
     * null result still renders, as the text "null" after the prefix.
     */
    public void setExplanations(TarotMultiCardExplanEntity explanation1, TarotMultiCardExplanEntity explanation2) {
        //------------------第一张
        mDTvDes.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mDTvDes, VISIBLE);
        mDBlurView.setVisibility(GONE);

        // The transparent two-character prefix acts as an indent
        SpannableStringBuilder span1 = new SpannableStringBuilder("缩进" + explanation1.getResult());
        // 0x00000000 has zero alpha, so the prefix characters take up space but draw nothing.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0x00000000);
        // With INCLUSIVE_EXCLUSIVE, text inserted at index 0 would also be transparent, while text
        // added at index 2 would stay visible.
        span1.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mDTvDes.setText(span1);

        //------------------第二张
        mDTvDes2.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mDTvDes2, VISIBLE);
        mDBlurView2.setVisibility(GONE);

        SpannableStringBuilder span2 = new SpannableStringBuilder("缩进" + explanation2.getResult());
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0x00000000);
        span2.setSpan(colorSpan2, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mDTvDes2.setText(span2);
    }

    /**
     * Direction 2 marks a reversed card: the image turns 180 degrees and the tag shows the name
     * with 逆位 on a second line. Any other value resets rotation to 0 and uses 正位, which matters
     * when a slot is rendered again after showing a reversed card.
     */
    private void renderCard(SimpleTarotCard tarotCardEntity, ImageView imageView, TextView tagTextView) {
        String url = tarotCardEntity.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        if (tarotCardEntity.getDirection() == 2) {
            imageView.setRotation(180);
            tagTextView.setText(tarotCardEntity.getName() + "\n逆位");
        } else {
            imageView.setRotation(0);
            tagTextView.setText(tarotCardEntity.getName() + "\n正位");
        }
    }

    /**
     * Nothing in this view hides the divider lines again. These methods only switch them on from
     * whatever visibility the layout gives them.
     */
    public void showTopLine() {
        mLayoutTopLine.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutTopLine, VISIBLE);
    }

    public void showBottomLine() {
        mLayoutBottomLine.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutBottomLine, VISIBLE);
    }
}
