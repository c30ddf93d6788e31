/*
 * Shows the two option titles and the two drawn cards at the top of a two-choice result. Each
 * constructor inflates the layout into this view and binds its fields through initView.
 * setNameList writes the titles and keeps the names for card taps. showCard places a card by its
 * 1-based index, and if a listener is already set, a tap reports the card with the option name for
 * that side.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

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

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.callback.CardActionCallback;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.List;

public class Sample2_1_ResultTopView extends FrameLayout {
    @Bind(R.id.tv_left_open_title)
    TextView mTvLeftOpenTitle;
    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;

    @Bind(R.id.tv_right_open_title)
    TextView mTvRightOpenTitle;
    @Bind(R.id.second_open_image)
    ImageView mSecondOpenImage;
    Context context;
    CardActionCallback cardListener;

    List<String> nameList;

    public Sample2_1_ResultTopView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public Sample2_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public Sample2_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs at least two names: index 0 titles the left side and index 1 the right.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;

        mTvLeftOpenTitle.setText(Html.fromHtml(formatOption(nameList.get(0))));
        mTvRightOpenTitle.setText(Html.fromHtml(formatOption(nameList.get(1))));
    }

    public void setOnCardListener(CardActionCallback cardListener) {
        this.cardListener = cardListener;
    }

    /**
     * Wraps the name in a coloured font tag after a fixed prefix, for Html.fromHtml to render.
     */
    private String formatOption(String name) {
        String colorWord = "<font color='#00D7DD'>" + name + "</font>";
        return "选" + colorWord;
    }

    private void initView(Context context) {
        this.context = context;
        View view = FrameLayout.inflate(context, R.layout.item_tarotmulti_result_top, this);
        ButterKnife.bind(this, view);
    }

    private void loadCardImage(TarotCardEntity entity, ImageView imageView) {
        String url = entity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context,
                url, imageView);
        // Direction 2 turns the image upside down, and any other value leaves it upright.
        imageView.setRotation(entity.getDirection() == 2 ? 180 : 0);
    }

    /**
     * Index 1 fills the first image and 2 the second; other values do nothing. setOnCardListener
     * must run first, because a listener set later is not attached. On tap the card's
     * representation and title are overwritten with "-1" before the listener receives the card,
     * and the option name is read from nameList at tap time.
     */
    public void showCard(TarotCardEntity entity, int index) {
        switch (index) {
            case 1:
                loadCardImage(entity, mFirstOpenImage);
                if (cardListener != null) {
                    mFirstOpenImage.setOnClickListener(v -> {
                        entity.getSimple_tarot_card().setRepresentation("-1");
                        entity.getSimple_tarot_card().setCard_title("-1");
                        cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                    });
                }
                break;
            case 2:
                loadCardImage(entity, mSecondOpenImage);
                if (cardListener != null) {
                    mSecondOpenImage.setOnClickListener(v -> {
                        entity.getSimple_tarot_card().setRepresentation("-1");
                        entity.getSimple_tarot_card().setCard_title("-1");
                        cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                    });
                }
                break;
        }
    }

}
