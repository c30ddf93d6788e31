/*
 * Shows the opened cards of a nine-position tarot result and reports taps on them. On construction
 * the view inflates its layout into itself and binds its view fields. setNameList writes four
 * highlighted titles and keeps the names. bindOpenImage loads one card into its position's image,
 * turns it for direction 2 and, when a callback is already set, attaches a click handler. A tap
 * rewrites the card's representation and title before passing the card and a name to the callback,
 * so setOnCardListener must precede bindOpenImage and setNameList must precede any tap on
 * positions 2 to 9.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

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

public class TM4_1_ResultTopView extends FrameLayout {

    /**
     * Title text views exist only for positions six to nine; setNameList fills them with names 0
     * to 3 in that order.
     */
    @Bind(R.id.tv_sixth_open_title)
    TextView mTvSixthOpenTitle;
    @Bind(R.id.tv_seventh_open_title)
    TextView mTvSeventhOpenTitle;
    @Bind(R.id.tv_eight_open_title)
    TextView mTvEightOpenTitle;
    @Bind(R.id.tv_ninth_open_title)
    TextView mTvNinthOpenTitle;
    /**
     * One image per position, 1 to 9; bindOpenImage picks the field from its cardPosition
     * argument.
     */
    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.second_open_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.third_open_image)
    ImageView mThirdOpenImage;
    @Bind(R.id.fourth_open_image)
    ImageView mFourthOpenImage;
    @Bind(R.id.fifth_open_image)
    ImageView mFifthOpenImage;
    @Bind(R.id.sixth_open_image)
    ImageView mSixthOpenImage;
    @Bind(R.id.seventh_open_image)
    ImageView mSeventhOpenImage;
    @Bind(R.id.eight_open_image)
    ImageView mEightOpenImage;
    @Bind(R.id.ninth_open_image)
    ImageView mNinthOpenImage;
    /**
     * Saved in initView for the image loader used in loadCardImage.
     */
    Context context;
    /**
     * Checked for null when bindOpenImage runs: a position bound while it is null gets no click
     * handler, even if a listener is set later. Handlers already attached read this field at tap
     * time, so replacing a non-null listener takes effect for them.
     */
    CardActionCallback cardListener;

    /**
     * Every constructor ends in initView, so the layout and bound fields are ready as soon as the
     * view exists.
     */
    public TM4_1_ResultTopView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public TM4_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public TM4_1_ResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as root attaches the layout's views under this FrameLayout and
        // returns it, so ButterKnife then finds the ids among its children.
        View rootView = FrameLayout.inflate(
                context,
                R.layout.tarot_multi_result_open_card,
                this
        );
        ButterKnife.bind(this, rootView);
    }

    List<String> nameList;
    /**
     * Needs at least four names. Indices 0 to 3 are read here and again by the tap handlers for
     * positions 2 to 9, and a shorter or null list fails with an exception. The list reference
     * itself is stored, so later changes to it show up in taps.
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
        // Html.fromHtml turns the font tag from highlightTitle into styled text, so only the name
        // part is coloured.
        mTvSixthOpenTitle.setText(Html.fromHtml(highlightTitle(nameList.get(0))));
        mTvSeventhOpenTitle.setText(Html.fromHtml(highlightTitle(nameList.get(1))));
        mTvEightOpenTitle.setText(Html.fromHtml(highlightTitle(nameList.get(2))));
        mTvNinthOpenTitle.setText(Html.fromHtml(highlightTitle(nameList.get(3))));
    }

    public void setOnCardListener(CardActionCallback cardListener) {
        this.cardListener = cardListener;
    }

    //将选牌人的名字变颜色
    private String highlightTitle(String title) {
        // For a name X this returns 选<font color='#00D7DD'>X</font>; the name is inserted as
        // given.
        return "选<font color='#00D7DD'>" + title + "</font>";
    }

    /**
     * Positions 1 to 9 select an image, and any other value does nothing. Position 1 sets 状况@ and
     * passes 本人 as the name. Positions 2 to 5 set 状况 and pass names 0 to 3. Positions 6 to 9 set
     * 影响 and pass names 0 to 3. For example, position 7 loads into mSeventhOpenImage, and a tap
     * sends the card with 影响 and nameList.get(1). With a listener set, binding a position again
     * replaces its handler with one for the new entity.
     */
    public void bindOpenImage(final TarotCardEntity entity, int cardPosition) {
        switch (cardPosition) {
            //本人位
            case 1: {
                loadCardImage(entity, mFirstOpenImage);
                // Without a listener the image is still loaded but gets no click handler here.
                if (cardListener != null) {
                    mFirstOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The representation and title are written on the simple card just
                            // before it goes to the callback, so the callback sees 状况@ in both.
                            entity.getSimple_tarot_card().setRepresentation("状况@");
                            entity.getSimple_tarot_card().setCard_title("状况@");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), "本人");
                        }
                    });
                }
            }
            break;
            case 2: {
                loadCardImage(entity, mSecondOpenImage);
                if (cardListener != null) {
                    mSecondOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            // Unlike position 1, this name is read from nameList at tap time. A
                            // tap before setNameList fails, and a later setNameList changes which
                            // name is sent.
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
            }
            break;
            case 3: {
                loadCardImage(entity, mThirdOpenImage);
                if (cardListener != null) {
                    mThirdOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
            }
            break;
            case 4: {
                loadCardImage(entity, mFourthOpenImage);
                if (cardListener != null) {
                    mFourthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(2));
                        }
                    });
                }
            }
            break;
            case 5: {
                loadCardImage(entity, mFifthOpenImage);
                if (cardListener != null) {
                    mFifthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("状况");
                            entity.getSimple_tarot_card().setCard_title("状况");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(3));
                        }
                    });
                }
            }
            break;
            case 6: {
                loadCardImage(entity, mSixthOpenImage);
                if (cardListener != null) {
                    mSixthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Positions 6 to 9 reuse names 0 to 3 in the same order as positions 2
                            // to 5 and differ only in setting 影响 instead of 状况.
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(0));
                        }
                    });
                }
            }
            break;
            case 7: {
                loadCardImage(entity, mSeventhOpenImage);
                if (cardListener != null) {
                    mSeventhOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(1));
                        }
                    });
                }
            }
            break;
            case 8: {
                loadCardImage(entity, mEightOpenImage);
                if (cardListener != null) {
                    mEightOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(2));
                        }
                    });
                }
            }
            break;
            case 9: {
                loadCardImage(entity, mNinthOpenImage);
                if (cardListener != null) {
                    mNinthOpenImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            entity.getSimple_tarot_card().setRepresentation("影响");
                            entity.getSimple_tarot_card().setCard_title("影响");
                            cardListener.onCardAction(entity.getSimple_tarot_card(), nameList.get(3));
                        }
                    });
                }
            }
            break;
        }
    }

    /**
     * The second parameter is whichever position's image is being filled, not only the first.
     */
    private void loadCardImage(TarotCardEntity entity, ImageView firstOpenImage) {
        // The URL comes from the entity's simple card and is loaded with the context saved in
        // initView. The else branch below matters when a position is bound again: without it, a
        // view left at 180 degrees from an earlier direction-2 card would stay turned.
        String url = entity.getSimple_tarot_card().getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, firstOpenImage);
        // Direction 2 turns the image upside down; any other direction shows it upright.
        if (entity.getDirection() == 2)
            firstOpenImage.setRotation(180);
        else
            firstOpenImage.setRotation(0);
    }
}
