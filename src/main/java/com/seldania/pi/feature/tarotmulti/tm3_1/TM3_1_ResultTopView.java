/*
 * Shows the top strip of a three-way tarot reading: three option titles and seven card slots. Slot
 * 1 holds the user's own card, slots 2 to 4 a situation card and slots 5 to 7 an influence card
 * for options 0, 1 and 2 in order. The constructor inflates the layout and binds the fields, and
 * setNameList fills the titles from the first three names. setOpenCard loads a card into one slot,
 * turns it upside down when it is reversed and, if a listener is already set, makes the slot
 * clickable. A click relabels the card and passes it to the listener with the slot's option name,
 * read from nameList at click time.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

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

public class TM3_1_ResultTopView  extends FrameLayout {

    Context context;
    /**
     * Set by setOnCardListener. setOpenCard checks it only when it attaches a click handler, so a
     * listener set afterward does not reach slots that are already open.
     */
    CardActionCallback cardListener;
    /**
     * Kept so click handlers can look up option names later; the handlers for slots 2 to 7 read
     * indices 0 to 2 here.
     */
    List<String> nameList;

    @Bind(R.id.tv_fifth_open_title)
    TextView mTvFifthOpenTitle;

    @Bind(R.id.tv_sixth_open_title)
    TextView mTvSixthOpenTitle;

    @Bind(R.id.tv_seventh_open_title)
    TextView mTvSeventhOpenTitle;

    @Bind(R.id.iv_first_open)
    ImageView mFirstOpenImage;

    @Bind(R.id.iv_second_open)
    ImageView mSecondOpenImage;

    @Bind(R.id.iv_third_open)
    ImageView mThirdOpenImage;

    @Bind(R.id.iv_fourth_open)
    ImageView mFourthOpenImage;

    @Bind(R.id.iv_fifth_open)
    ImageView mFifthOpenImage;

    @Bind(R.id.iv_sixth_open)
    ImageView mSixthOpenImage;

    @Bind(R.id.iv_seventh_open)
    ImageView mSeventhOpenImage;


    public TM3_1_ResultTopView(@NonNull Context context) {
        this(context, null);
    }

    public TM3_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TM3_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the root attaches the layout's views as children and returns this, so
        // binding against the returned view finds them.
        View view = FrameLayout.inflate(context, R.layout.layout_tarot_multi_top_view, this);
        ButterKnife.bind(this, view);
    }

    /**
     * nameList must hold at least three names, or get throws IndexOutOfBoundsException. Only the
     * first three are shown.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;

        mTvFifthOpenTitle.setText(Html.fromHtml(wrapTitle(nameList.get(0))));
        mTvSixthOpenTitle.setText(Html.fromHtml(wrapTitle(nameList.get(1))));
        mTvSeventhOpenTitle.setText(Html.fromHtml(wrapTitle(nameList.get(2))));
    }

    /**
     * Builds HTML with a fixed prefix followed by the name in the accent colour. For example, a
     * name X gives 选<font color='#00D7DD'>X</font>, which Html.fromHtml turns into styled text.
     */
    private String wrapTitle(String key) {
        return "选" + "<font color='#00D7DD'>" + key + "</font>";
    }

    public void setOnCardListener(CardActionCallback l) {
        cardListener = l;
    }

    /**
     * index runs from 1 to 7, and any other value does nothing. Each call replaces the slot's
     * image and, when a listener exists, its click handler, so opening the same slot twice keeps
     * only the latest card.
     */
    public void setOpenCard(TarotCardEntity entity, int index) {

        switch (index) {
            // Slot 1 reports a fixed label instead of an option name, so its click works even
            // before setNameList.
            case 1:
                loadCardImage(entity, mFirstOpenImage);

                if (cardListener != null) {
                    mFirstOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label is written into the card object itself before it is handed
                            // over, so the listener sees this slot's label. Any other holder of
                            // the same object also sees the label that was written last.
                            entity.getSimple_tarot_card().setRepresentation("状况@");
                            entity.getSimple_tarot_card().setCard_title("状况@");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), "本人");
                        }
                    });
                }
                break;
            // Slots 2 to 4 are the situation cards for options 0, 1 and 2; nameList must be set by
            // the time they are clicked.
            case 2:
                loadCardImage(entity, mSecondOpenImage);

                if (cardListener != null) {
                    mSecondOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 3:
                loadCardImage(entity, mThirdOpenImage);

                if (cardListener != null) {
                    mThirdOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;
            case 4:
                loadCardImage(entity, mFourthOpenImage);

                if (cardListener != null) {
                    mFourthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(2));
                        }
                    });
                }
                break;
            // Slots 5 to 7 are the influence cards for the same three options, in the same order.
            case 5:
                loadCardImage(entity, mFifthOpenImage);

                if (cardListener != null) {
                    mFifthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
                break;
            case 6:
                loadCardImage(entity, mSixthOpenImage);

                if (cardListener != null) {
                    mSixthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
                break;
            case 7:
                loadCardImage(entity, mSeventhOpenImage);

                if (cardListener != null) {
                    mSeventhOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(),nameList.get(2));
                        }
                    });
                }
                break;
        }
    }

    /**
     * A card with direction 2 is shown upside down by rotating its view 180 degrees. Every other
     * direction shows it upright.
     */
    private void loadCardImage(TarotCardEntity entity, ImageView cardView) {
        String urlStr = entity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, urlStr, cardView);
        // The else branch resets rotation to 0 because a slot that showed a reversed card earlier
        // can be reused for an upright one.
        if (entity.getDirection() == 2) {
            cardView.setRotation(180);
        } else {
            cardView.setRotation(0);
        }
    }
}
