/*
 * Shows the three options and their drawn cards at the top of the result screen. setNameList
 * writes the option titles and keeps the names. bindCard loads the card for slot 1, 2 or 3 and,
 * when a CardActionCallback is set, makes that image tappable. A tap hands the card and the same
 * slot's option name to the callback, so setOnCardListener must run before bindCard for a listener
 * to be attached, and setNameList must run before the first tap.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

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
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.List;

public class Sample3_1_ResultTopView extends FrameLayout {
    Context context;
    /**
     * Names kept from setNameList; the click handlers read them at tap time by slot index 0 to 2.
     */
    List<String> nameList;
    @Bind(R.id.tv_first_option)
    TextView mTvFirstOpenTitle;
    @Bind(R.id.iv_first_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.tv_second_option)
    TextView mTvSecondOpenTitle;
    @Bind(R.id.iv_second_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.tv_third_option)
    TextView mTvThirdOpenTitle;
    @Bind(R.id.iv_third_image)
    ImageView mThirdOpenImage;

    /**
     * Every constructor calls init, which inflates the layout into this FrameLayout and binds the
     * fields, so they are set once construction ends.
     */
    private void init(Context context) {
        this.context = context;
        View contentView = FrameLayout.inflate(context, R.layout.view_sample3_1_result_top, this);
        ButterKnife.bind(this, contentView);
    }

    /**
     * Reads names 0 to 2, so the list needs at least three entries. For example, ["A","B","C"]
     * makes the second title "选B" with B coloured.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        mTvFirstOpenTitle.setText(Html.fromHtml(formatOption(nameList.get(0))));
        mTvSecondOpenTitle.setText(Html.fromHtml(formatOption(nameList.get(1))));
        mTvThirdOpenTitle.setText(Html.fromHtml(formatOption(nameList.get(2))));
    }

    CardActionCallback cardListener;

    public void setOnCardListener(CardActionCallback listener) {
        this.cardListener = listener;
    }

    public Sample3_1_ResultTopView(@NonNull Context context) {
        super(context, (AttributeSet) null);
        init(context);
    }

    public Sample3_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    /**
     * Wraps the option in a font tag so that Html.fromHtml colours only the name while "选" stays
     * plain.
     */
    private String formatOption(String option) {
        return "选<font color='#00D7DD'>" + option + "</font>";
    }

    public Sample3_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * i is 1-based: 1, 2 and 3 select the first, second and third image, and any other value does
     * nothing. A listener is attached only if cardListener is already set when this runs.
     */
    public void bindCard(final TarotCardEntity entity, int i) {
        switch (i) {
            case 1:
                loadCardImage(entity, mFirstOpenImage);
                if (cardListener != null) {
                    mFirstOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Both fields are set to "-1" on the card just before it is handed
                            // over, so the listener receives them with that value.
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 2:
                loadCardImage(entity, mSecondOpenImage);
                if (cardListener != null) {
                    mSecondOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;
            case 3:
                loadCardImage(entity, mThirdOpenImage);
                if (cardListener != null) {
                    mThirdOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("-1");
                            entity.getSimple_tarot_card().setCard_title("-1");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(2));
                        }
                    });
                }
                break;
        }

    }

    /**
     * Rotation is read from the card entity, not the simple card. Direction 2 sets 180°, and other
     * values set 0.
     */
    private void loadCardImage(TarotCardEntity entity, ImageView imageView) {
        String url = entity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        if (entity.getDirection() == 2) {
            imageView.setRotation(180);
        } else {
            imageView.setRotation(0);
        }
    }

}
