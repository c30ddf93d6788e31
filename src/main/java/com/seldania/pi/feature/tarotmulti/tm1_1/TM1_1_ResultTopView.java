/*
 * A FrameLayout that inflates the card layout into itself and shows one drawn card's image and
 * name. Each of the three constructors runs initView, which keeps the context and binds the two
 * child views. showCard acts only for position 1: loadCardImage loads the image and sets its
 * rotation and its upright or reversed name. If a listener was set beforehand, showCard also
 * attaches a click that overwrites the card's title and representation with a fixed label and
 * passes the card to the listener.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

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
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class TM1_1_ResultTopView extends FrameLayout {
    Context context;

    /**
     * Must be set before showCard, because showCard attaches the click listener only when this is
     * non-null.
     */
    CardActionCallback cardListener;

    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.tv_card_name)
    TextView mTvCardName;


    public TM1_1_ResultTopView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates straight into this view, so the bound children sit inside this layout.
        View rootView = inflate(context, R.layout.view_tarot_multi_card, this);
        ButterKnife.bind(this, rootView);
    }

    public void setOnCardListener(CardActionCallback callback) {
        this.cardListener = callback;
    }


    public TM1_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);

    }

    public TM1_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void showCard(TarotCardEntity card, int position) {
        // Any position other than 1 is ignored.
        if (position == 1) {
            loadCardImage(card, mFirstOpenImage);
            if (cardListener != null) {
                mFirstOpenImage.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Each click writes the same fixed label into the card's representation
                        // and title before the card is passed on with a fixed source name.
                        card.getSimple_tarot_card().setRepresentation("状况@");
                        card.getSimple_tarot_card().setCard_title("状况@");
                        cardListener.onCardAction(card.getSimple_tarot_card(), "本人");
                    }
                });
            }
        }
    }

    private void loadCardImage(TarotCardEntity card, ImageView ivCardImage) {
        String url = card.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, ivCardImage);
        // Direction 2 rotates the image 180 degrees and adds the reversed suffix to the name; any
        // other value resets rotation to 0 and adds the upright suffix. The name always goes to
        // mTvCardName, whichever image view is passed in.
        if (card.getDirection() == 2) {
            ivCardImage.setRotation(180);
            mTvCardName.setText(card.getSimple_tarot_card().getName() + "•逆位");
        } else {
            ivCardImage.setRotation(0);
            mTvCardName.setText(card.getSimple_tarot_card().getName() + "•正位");
        }
    }

}
