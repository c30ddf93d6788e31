/*
 * A single-card counterpart of TMCardDetailView: it inflates view_card_simple_detail, binds one
 * card slot, and reports taps on the card image to a CardActionCallback. bindCard fills the title,
 * image and orientation tag and installs the click handler. setData then replaces the blur image
 * with the indented explanation, and showTopLine and showBottomLine reveal the dividers. Unlike
 * the two-card view's show methods, bindCard leaves the card's title and representation as given.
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

public class TMCardSimpleDetailView extends FrameLayout {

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

    /**
     * listener and card are read when a tap arrives, so either may be set or replaced after
     * bindCard.
     */
    CardActionCallback listener;
    SimpleTarotCard card;
    Context context;


    public TMCardSimpleDetailView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public TMCardSimpleDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TMCardSimpleDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. Binding must follow inflation because the binder looks up the
     * children just added.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_card_simple_detail, this);
        ButterKnife.bind(this);
    }

    public void showTopLine() {
        mLayoutTopLine.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutTopLine, VISIBLE);
    }

    public void bindCard(final String name, SimpleTarotCard tarotCardEntity) {
        // For name A the markup is 选择<font color='#00D7DD'>A</font>, so only the name is coloured.
        mDTvTagTitle.setText(Html.fromHtml("选择<font color='#00D7DD'>" + name + "</font>"));
        this.card = tarotCardEntity;
        renderCard(tarotCardEntity, mDIvCard, mDTvCardTag);
        // Each bindCard call replaces the previous listener. The name is captured per call, while
        // the card comes from the field.
        mDIvCard.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Ignores a tap that ClickUtil treats as a fast repeat.
                if (ClickUtil.isFastDoubleClick())
                    return;
                if (listener != null && card != null) {
                    listener.onCardAction(card, name);
                }
            }
        });
    }

    /**
     * Hides the blur image and shows the explanation, indented as in the two-card view: result "X"
     * becomes "缩进X" with its first two characters transparent. A null result shows as "null" after
     * the prefix.
     */
    public void setData(TarotMultiCardExplanEntity explanation1) {
        mDTvDes.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mDTvDes, VISIBLE);
        mDBlurView.setVisibility(GONE);

        // The transparent two-character prefix acts as an indent
        SpannableStringBuilder span1 = new SpannableStringBuilder("缩进" + explanation1.getResult());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0x00000000);
        span1.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mDTvDes.setText(span1);
    }

    public void setOnCardListener(CardActionCallback listener) {
        this.listener = listener;
    }

    public void showBottomLine() {
        mLayoutBottomLine.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutBottomLine, VISIBLE);
    }

    /**
     * Same rule as the two-card view: direction 2 gives 180 degrees and 逆位, and anything else
     * gives 0 degrees and 正位. The reset to 0 undoes an earlier reversed rendering.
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
}
