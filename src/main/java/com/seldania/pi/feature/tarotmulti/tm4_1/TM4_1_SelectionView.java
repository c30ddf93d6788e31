/*
 * Shows a horizontally scrolling row of 78 face-down cards and lets the user fill nine fixed slots
 * by tapping cards one at a time. init inflates the layout, builds the row and records each card's
 * pixel range; the scroll listener uses those ranges to show the number of the card under the
 * screen centre. Each accepted tap claims the next free slot, in order one to nine, and draws the
 * card at that row position from TarotDeck. It then records a TarotCardEntity and reports it to
 * the CardLayoutCallback while the shared mIvTranslate image flies to the slot. Taps are blocked
 * until each flight ends, and when the ninth flight ends all nine slots flip over together, float
 * upward and lose their titles.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.AnimatorEndListener;
import com.seldania.pi.ui.activity.tarot.SlideScrollView;
import com.seldania.pi.ui.activity.tarot.TarotIndexPair;
import com.seldania.pi.util.BezierEvaluator;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All selection state lives in fields, and no method here resets the slot flags, clickedPositions
 * or selectionCards, so one instance covers one nine-card selection.
 */
public class TM4_1_SelectionView extends FrameLayout {
    /**
     * Bound fields are package-private because the binder in the same package assigns them
     * directly. Making one of them private would break that assignment.
     */
    @Bind(R.id.tv_selection)
    TextView mTvSelection;

    @Bind(R.id.container)
    FrameLayout mCardContainer;

    /**
     * This field is bound with an id from another module's R class, unlike the rest.
     */
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;

    /**
     * Each of the nine slots has an open image, a title, a hide image, a border and a label. The
     * click handler, its end listeners and the final reveal switch the visibility of these views.
     */
    @Bind(R.id.first_open_image)
    ImageView mFirstOpenImage;
    @Bind(R.id.tv_first_title)
    TextView mTvFirstTitle;
    @Bind(R.id.first_hide_image)
    ImageView mFirstHideImage;
    @Bind(R.id.first_image_border)
    ImageView mFirstImageBorder;
    @Bind(R.id.first_card_label)
    LinearLayout mFirstCardLabel;

    @Bind(R.id.second_open_image)
    ImageView mSecondOpenImage;
    @Bind(R.id.tv_second_title)
    TextView mTvSecondTitle;
    @Bind(R.id.second_hide_image)
    ImageView mSecondHideImage;
    @Bind(R.id.second_image_border)
    ImageView mSecondImageBorder;
    @Bind(R.id.second_card_label)
    LinearLayout mSecondCardLabel;

    @Bind(R.id.third_open_image)
    ImageView mThirdOpenImage;
    @Bind(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @Bind(R.id.third_hide_image)
    ImageView mThirdHideImage;
    @Bind(R.id.third_image_border)
    ImageView mThirdImageBorder;
    @Bind(R.id.third_card_label)
    LinearLayout mThirdCardLabel;

    @Bind(R.id.fourth_open_image)
    ImageView mFourthOpenImage;
    @Bind(R.id.tv_fourth_title)
    TextView mTvFourthTitle;
    @Bind(R.id.fourth_hide_image)
    ImageView mFourthHideImage;
    @Bind(R.id.fourth_image_border)
    ImageView mFourthImageBorder;
    @Bind(R.id.fourth_card_label)
    LinearLayout mFourthCardLabel;

    @Bind(R.id.fifth_open_image)
    ImageView mFifthOpenImage;
    @Bind(R.id.tv_fifth_title)
    TextView mTvFifthTitle;
    @Bind(R.id.fifth_hide_image)
    ImageView mFifthHideImage;
    @Bind(R.id.fifth_image_border)
    ImageView mFifthImageBorder;
    @Bind(R.id.fifth_card_label)
    LinearLayout mFifthCardLabel;

    @Bind(R.id.sixth_open_image)
    ImageView mSixthOpenImage;
    @Bind(R.id.tv_sixth_title)
    TextView mTvSixthTitle;
    @Bind(R.id.sixth_hide_image)
    ImageView mSixthHideImage;
    @Bind(R.id.sixth_image_border)
    ImageView mSixthImageBorder;
    @Bind(R.id.sixth_card_label)
    LinearLayout mSixthCardLabel;
    /**
     * Slots six to nine also carry an option-name line, which setOptionNameList fills and
     * hideTitles hides.
     */
    @Bind(R.id.tv_sixth_option_name)
    TextView mTvSixthOptionName;

    @Bind(R.id.seventh_open_image)
    ImageView mSeventhOpenImage;
    @Bind(R.id.tv_seventh_title)
    TextView mTvSeventhTitle;
    @Bind(R.id.seventh_hide_image)
    ImageView mSeventhHideImage;
    @Bind(R.id.seventh_image_border)
    ImageView mSeventhImageBorder;
    @Bind(R.id.seventh_card_label)
    LinearLayout mSeventhCardLabel;
    @Bind(R.id.tv_seventh_option_name)
    TextView mTvSeventhOptionName;

    /**
     * The eighth slot's fields are spelled Eight, to match their ids.
     */
    @Bind(R.id.eight_open_image)
    ImageView mEightOpenImage;
    @Bind(R.id.tv_eight_title)
    TextView mTvEightTitle;
    @Bind(R.id.eight_hide_image)
    ImageView mEightHideImage;
    @Bind(R.id.eight_image_border)
    ImageView mEightImageBorder;
    @Bind(R.id.eight_card_label)
    LinearLayout mEightCardLabel;
    @Bind(R.id.tv_eight_option_name)
    TextView mTvEightOptionName;

    @Bind(R.id.ninth_open_image)
    ImageView mNinthOpenImage;
    @Bind(R.id.tv_ninth_title)
    TextView mTvNinthTitle;
    @Bind(R.id.ninth_hide_image)
    ImageView mNinthHideImage;
    @Bind(R.id.ninth_image_border)
    ImageView mNinthImageBorder;
    @Bind(R.id.ninth_card_label)
    LinearLayout mNinthCardLabel;
    @Bind(R.id.tv_ninth_option_name)
    TextView mTvNinthOptionName;

    /**
     * One moving image serves every flight. The click handler places it over the tapped card, and
     * flyToCard then moves and shrinks it.
     */
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;
    @Bind(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;
    /**
     * This is half the screen width in pixels, set in init. The scroll listener uses it as the
     * centre line, and updatePadding uses it for the right padding.
     */
    int halfScreenWidth = 0;
    /**
     * This is the horizontal step in pixels between adjacent card backs, 30dp converted in init.
     * It is also the width of each card's hit range and the scroll distance per card in
     * scrollToCard.
     */
    int cardWidth;
    /**
     * updatePadding computes this left padding of the card row so that card 0 is centred at scroll
     * 0. The card loop adds it to every item range, so it must be set before that loop runs.
     */
    int paddingStart;
    /**
     * This flag is cleared when a tap is accepted and set again only in a flight's end listener,
     * so at most one card is ever in flight.
     */
    boolean clickEnabled = true;
    /**
     * For each card, index holds its left pixel edge and count its exclusive right edge, in row
     * coordinates. The entries are in the same order as the card views.
     */
    List<TarotIndexPair> itemRanges = new ArrayList<>();
    /**
     * Entities are held in the order their slots were filled, which is slot order because slots
     * are taken strictly from one to nine.
     */
    List<TarotCardEntity> selectionCards = new ArrayList<>();
    Context context;
    /**
     * This callback must be set through setTarotSelectionListener before any tap, because the
     * click handler and the reveal call it without a null check.
     */
    CardLayoutCallback listener;

    /**
     * All three constructors end in init, so every instance inflates its own layout and builds its
     * own card row.
     */
    public TM4_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TM4_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public TM4_1_SelectionView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    /**
     * GONE removes the open images from layout as well as hiding them. Within this class, only
     * flipCard makes them visible again.
     */
    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
        mThirdOpenImage.setVisibility(View.GONE);
        mFourthOpenImage.setVisibility(View.GONE);
        mFifthOpenImage.setVisibility(View.GONE);
        mSixthOpenImage.setVisibility(View.GONE);
        mSeventhOpenImage.setVisibility(View.GONE);
        mEightOpenImage.setVisibility(View.GONE);
        mNinthOpenImage.setVisibility(View.GONE);
    }

    /**
     * The image is loaded from the card's URL and turned upside down when getDirection() returns
     * 2. Any other direction leaves the view's current rotation untouched.
     */
    private void loadCardImage(SimpleTarotCard card, ImageView imageView) {
        String url = card.getUrl();
        ImageLoadUtil.displayTarotCardImage(context, url, imageView);
        if (card.getDirection() == 2) {
            imageView.setRotation(180);
        }
    }

    /**
     * The scroll is posted to the scroll view's queue, so it happens after the current call
     * returns. The offset is (position - 1) * cardWidth with position 1-based. Because
     * paddingStart centres card 0 at scroll 0, position 39 scrolls 38 card widths and puts the
     * 39th card under the screen centre.
     */
    public void scrollToCard(final int position) {
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollTo((position - 1) * cardWidth, mScrollView.getScrollY());
            }
        });
    }

    /**
     * floatUp moves the view up by 92dp over one second at constant speed. The translation starts
     * from 0, so a view that is already offset jumps back to 0 before rising.
     */
    private void floatUp(View view) {
        ObjectAnimator dropDownAnimator = ObjectAnimator.ofFloat(view, "translationY", 0,
                -ScreenUtil.dip2px(context, 92));
        dropDownAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(dropDownAnimator);
        set.start();
    }

    /**
     * scaleView scales both axes together from 1 to the given factor over one second, around the
     * view's pivot. Each call restarts from 1, whatever the view's current scale.
     */
    private void scaleView(View view, float scale) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1,
                scale);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1,
                scale);
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1000);
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.start();
    }

    /**
     * Each flag is set as soon as its slot is claimed, before the flight ends. The click handler
     * takes the first slot whose flag is still false, and once all nine are true every further tap
     * is ignored.
     */
    boolean firstOpened;
    boolean secondOpened;
    boolean thirdOpened;
    boolean fourthOpened;
    boolean fifthOpened;
    boolean sixthOpened;
    boolean seventhOpened;
    boolean eighthOpened;
    boolean ninthOpened;

    /**
     * These fields hold the card drawn for each slot. The same object is also stored inside that
     * slot's entity in selectionCards.
     */
    SimpleTarotCard firstCard;
    SimpleTarotCard secondCard;
    SimpleTarotCard thirdCard;
    SimpleTarotCard fourthCard;
    SimpleTarotCard fifthCard;
    SimpleTarotCard sixthCard;
    SimpleTarotCard seventhCard;
    SimpleTarotCard eighthCard;
    SimpleTarotCard ninthCard;

    /**
     * This map is used as a set of tapped row positions. Only its keys are checked, so each row
     * card can be taken once.
     */
    ArrayMap<Integer, Boolean> clickedPositions = new ArrayMap<>();

    /**
     * This returns the live list rather than a copy. Callers see slots filled later, and any
     * change they make alters this view's own record.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return selectionCards;
    }

    /**
     * optionNames must hold at least four entries, and entries 0 to 3 go to slots six to nine in
     * that order. Each name is wrapped in a fixed prefix and a font colour tag, then parsed by
     * Html.fromHtml. The name therefore shows in that colour, and any markup inside a name is
     * interpreted as well.
     */
    public void setOptionNameList(String[] optionNames) {
        String firstOptionName = optionNames[0];
        String secondOptionName = optionNames[1];
        String thirdOptionName = optionNames[2];
        String fifthOptionName = optionNames[3];

        firstOptionName = "选<font color='#00D7DD'>" + firstOptionName + "</font>";
        secondOptionName = "选<font color='#00D7DD'>" + secondOptionName + "</font>";
        thirdOptionName = "选<font color='#00D7DD'>" + thirdOptionName + "</font>";
        fifthOptionName = "选<font color='#00D7DD'>" + fifthOptionName + "</font>";


        mTvSixthOptionName.setText(Html.fromHtml(firstOptionName));
        mTvSeventhOptionName.setText(Html.fromHtml(secondOptionName));
        mTvEightOptionName.setText(Html.fromHtml(thirdOptionName));
        mTvNinthOptionName.setText(Html.fromHtml(fifthOptionName));
    }

    /**
     * hideTitles fades the top layout over one second and hides every title, border and option
     * name at once, without animation. The view animation starts before the visibility change: an
     * invisible view is still drawn while its view animation runs, so the fade plays out and the
     * layout then stays invisible. Open images, hide images and labels are left as they are.
     */
    private void hideTitles() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        mTopLayout.startAnimation(alphaAnimation);
        mTopLayout.setVisibility(View.INVISIBLE);
        mTvFirstTitle.setVisibility(INVISIBLE);
        mFirstImageBorder.setVisibility(INVISIBLE);

        mTvSecondTitle.setVisibility(INVISIBLE);
        mSecondImageBorder.setVisibility(INVISIBLE);

        mTvThirdTitle.setVisibility(INVISIBLE);
        mThirdImageBorder.setVisibility(INVISIBLE);

        mTvFourthTitle.setVisibility(INVISIBLE);
        mFourthImageBorder.setVisibility(INVISIBLE);

        mTvFifthTitle.setVisibility(INVISIBLE);
        mFifthImageBorder.setVisibility(INVISIBLE);

        mTvSixthTitle.setVisibility(INVISIBLE);
        mSixthImageBorder.setVisibility(INVISIBLE);
        mTvSixthOptionName.setVisibility(INVISIBLE);

        mTvSeventhTitle.setVisibility(INVISIBLE);
        mSeventhImageBorder.setVisibility(INVISIBLE);
        mTvSeventhOptionName.setVisibility(INVISIBLE);

        mTvEightTitle.setVisibility(INVISIBLE);
        mEightImageBorder.setVisibility(INVISIBLE);
        mTvEightOptionName.setVisibility(INVISIBLE);

        mTvNinthTitle.setVisibility(INVISIBLE);
        mNinthImageBorder.setVisibility(INVISIBLE);
        mTvNinthOptionName.setVisibility(INVISIBLE);
    }

    /**
     * The listener maps the scroll offset to the card under the screen centre, where rightX is
     * that centre in row coordinates. Take a 1080px screen and a 90px cardWidth: paddingStart is
     * 495, card 0 covers [495, 585) and card 1 covers [585, 675). At scrollX 100, rightX is 640,
     * so the label shows i + 1 = 2. If no range contains rightX, the label keeps its previous
     * text.
     */
    private void setupScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int rightX = halfScreenWidth + scrollX;
                for (int i = 0; i < itemRanges.size(); i++) {
                    TarotIndexPair pair = itemRanges.get(i);
                    if (rightX >= pair.index && rightX < pair.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        break;
                    }
                }
            }
        });
    }

    /**
     * show makes the view visible and centres the 39th card. The scroll is posted, so it happens
     * after show returns.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        scrollToCard(39);
    }

    public void setTarotSelectionListener(CardLayoutCallback listener) {
        this.listener = listener;
    }

    /**
     * paddingStart is half the screen less half a card, which puts card 0's centre on the screen
     * centre at scroll 0. paddingEnd is half the screen less 35dp and extends how far the row can
     * scroll past its last card. Calling this again after init changes the padding but not the
     * item ranges already recorded.
     */
    public void updatePadding() {
        int paddingEnd = halfScreenWidth - ScreenUtil.dip2px(context, 35);
        paddingStart = ScreenUtil.getScreenWidth(context) / 2 - cardWidth / 2;
        mCardContainer.setPadding(paddingStart, 0, paddingEnd, 0);
    }

    /**
     * The order of steps matters here. context, halfScreenWidth and cardWidth feed updatePadding,
     * and updatePadding must run before the card loop because each item range adds paddingStart.
     */
    private void init(final Context context) {
        this.context = context;
        halfScreenWidth = ScreenUtil.getScreenWidth(context) / 2;
        cardWidth = ScreenUtil.dip2px(this.context, 30);
        // The layout is inflated with this as its parent, so its views become children of this
        // FrameLayout and binding reads them from root.
        View root = inflate(context, R.layout.layout_tm_4_1_selection_view, this);
        ButterKnife.bind(this, root);

        setupScrollListener();
        updatePadding();

        // A SessionManager flag chooses which of two tip string resources is shown.
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.tip_select_card_three_item_name);
        } else {
            mTvContentTip.setText(R.string.tip_select_card_three);
        }

        // Clearing the list keeps itemRanges index i aligned with card view i.
        itemRanges.clear();
        // The loop builds the 78 card backs and tags each with its row index i. The click handler
        // reads the tag back as position and passes it to TarotDeck.drawCard.
        for (int i = 0; i < 78; i++) {
            final View card = inflate(context, R.layout.layout_selection_card, null);
            card.setTag(i);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guards run in order: a fast double tap, a flight still running, all nine
                    // slots filled, and a row position already taken. Only a tap that passes all
                    // four changes any state.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!clickEnabled) {
                        return;
                    }
                    if (firstOpened && secondOpened && thirdOpened && fourthOpened && fifthOpened && sixthOpened && seventhOpened && eighthOpened && ninthOpened) {
                        return;
                    }
                    // position is the row index taken from the tag, from 0 to 77.
                    int position = (int) v.getTag();
                    if (clickedPositions.containsKey(position)) return;
                    // The position is recorded before the animation starts, so the same card
                    // cannot be taken again after clicks are re-enabled.
                    clickedPositions.put(position, true);
                    // Clicks and sliding stay off until the current flight's end listener turns
                    // them back on.
                    clickEnabled = false;
                    mScrollView.setSlide(false);
                    // getLocationOnScreen gives absolute coordinates. Subtracting the screen
                    // position of the moving image's parent converts them into that parent's
                    // space, which setX and setY expect. For example, a card at screen (300, 900)
                    // under a parent at (0, 200) puts the image at (300, 700).
                    int[] location = new int[2];
                    card.getLocationOnScreen(location);
                    // The tapped card back is hidden and made inert but stays in the row, so the
                    // other cards keep their positions and hit ranges.
                    card.setVisibility(View.INVISIBLE);
                    card.setClickable(false);
                    card.setEnabled(false);
                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    mIvTranslate.setX(location[0] - parentLocation[0]);
                    mIvTranslate.setY(location[1] - parentLocation[1]);
                    mIvTranslate.setAlpha(1f);
                    // Visibility has to be restored on every tap because each flight's end
                    // listener sets the moving image to GONE.
                    mIvTranslate.setVisibility(VISIBLE);
                    // Exactly one branch runs per accepted tap: the one for the first slot whose
                    // flag is false. The flag is set at once, while the draw, entity and callback
                    // below finish before the flight does.
                    if (!firstOpened) {
                        firstOpened = true;
                        // This end listener runs after the one-second flight. It re-enables taps
                        // and sliding, hides the moving image, shows the slot's hide image and
                        // title, removes its label and replaces its border background.
                        flyToCard(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstCardLabel.setVisibility(View.GONE);
                                mTvFirstTitle.setVisibility(VISIBLE);
                                mFirstImageBorder.setBackgroundResource(R.drawable.kuang_3);

                            }
                        });
                        // This draws the card for the tapped row position. Its picture is loaded
                        // into the still-hidden open image while the flight is running.
                        firstCard = TarotDeck.getInstance().drawCard(position);
                        firstCard.setCard_title("状况");
                        firstCard.setRepresentation("状况");
                        firstCard.setType(10);
                        // Inside the handler, card here names the new entity and shadows the
                        // tapped view used above. The entity's type is the slot number, 1 here,
                        // while the drawn card gets type 10. Slots one to five share one
                        // representation string and slots six to nine share another.
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(firstCard.getName());
                        card.setDirection(firstCard.getDirection());
                        card.setSimple_tarot_card(firstCard);
                        card.setType(1);
                        card.setRepresentation("状况");
                        card.setSimple_tarot_card(firstCard);
                        selectionCards.add(card);
                        loadCardImage(firstCard, mFirstOpenImage);
                        // The callback learns of the slot immediately, before the flight ends, and
                        // receives the slot number as its second argument.
                        listener.onCardPlaced(card, 1);
                    } else if (!secondOpened) {
                        secondOpened = true;
                        flyToCard(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mSecondHideImage.setVisibility(View.VISIBLE);
                                mSecondCardLabel.setVisibility(View.GONE);
                                mTvSecondTitle.setVisibility(VISIBLE);
                                mSecondImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        secondCard = TarotDeck.getInstance().drawCard(position);
                        secondCard.setCard_title("状况");
                        secondCard.setRepresentation("状况");
                        secondCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(secondCard.getName());
                        card.setDirection(secondCard.getDirection());
                        card.setSimple_tarot_card(secondCard);
                        card.setType(2);
                        card.setRepresentation("状况");
                        card.setSimple_tarot_card(secondCard);
                        selectionCards.add(card);
                        loadCardImage(secondCard, mSecondOpenImage);
                        // Each later branch repeats these steps with its own slot number, which
                        // becomes both the entity type and the second argument of onCardPlaced.
                        listener.onCardPlaced(card, 2);
                    } else if (!thirdOpened) {
                        thirdOpened = true;
                        flyToCard(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mThirdHideImage.setVisibility(View.VISIBLE);
                                mThirdCardLabel.setVisibility(View.GONE);
                                mTvThirdTitle.setVisibility(VISIBLE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        thirdCard = TarotDeck.getInstance().drawCard(position);
                        thirdCard.setCard_title("状况");
                        thirdCard.setRepresentation("状况");
                        thirdCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(thirdCard.getName());
                        card.setDirection(thirdCard.getDirection());
                        card.setSimple_tarot_card(thirdCard);
                        card.setType(3);
                        card.setRepresentation("状况");
                        card.setSimple_tarot_card(thirdCard);
                        selectionCards.add(card);
                        loadCardImage(thirdCard, mThirdOpenImage);
                        listener.onCardPlaced(card, 3);
                    } else if (!fourthOpened) {
                        fourthOpened = true;
                        flyToCard(mIvTranslate, mFourthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFourthHideImage.setVisibility(View.VISIBLE);
                                mFourthCardLabel.setVisibility(View.GONE);
                                mTvFourthTitle.setVisibility(VISIBLE);
                                mFourthImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        fourthCard = TarotDeck.getInstance().drawCard(position);
                        fourthCard.setCard_title("状况");
                        fourthCard.setRepresentation("状况");
                        fourthCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(fourthCard.getName());
                        card.setDirection(fourthCard.getDirection());
                        card.setSimple_tarot_card(fourthCard);
                        card.setType(4);
                        card.setRepresentation("状况");
                        card.setSimple_tarot_card(fourthCard);
                        selectionCards.add(card);
                        loadCardImage(fourthCard, mFourthOpenImage);
                        listener.onCardPlaced(card, 4);
                    } else if (!fifthOpened) {
                        fifthOpened = true;
                        flyToCard(mIvTranslate, mFifthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFifthHideImage.setVisibility(View.VISIBLE);
                                mFifthCardLabel.setVisibility(View.GONE);
                                mTvFifthTitle.setVisibility(VISIBLE);
                                mFifthImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        fifthCard = TarotDeck.getInstance().drawCard(position);
                        fifthCard.setCard_title("状况");
                        fifthCard.setRepresentation("状况");
                        fifthCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(fifthCard.getName());
                        card.setDirection(fifthCard.getDirection());
                        card.setSimple_tarot_card(fifthCard);
                        card.setType(5);
                        card.setRepresentation("状况");
                        card.setSimple_tarot_card(fifthCard);
                        selectionCards.add(card);
                        loadCardImage(fifthCard, mFifthOpenImage);
                        listener.onCardPlaced(card, 5);
                    } else if (!sixthOpened) {
                        // From slot six on, the card title and both representations switch to the
                        // second string, while the steps stay the same.
                        sixthOpened = true;
                        flyToCard(mIvTranslate, mSixthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mSixthHideImage.setVisibility(View.VISIBLE);
                                mSixthCardLabel.setVisibility(View.GONE);
                                mTvSixthTitle.setVisibility(VISIBLE);
                                mSixthImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        sixthCard = TarotDeck.getInstance().drawCard(position);
                        sixthCard.setCard_title("影响");
                        sixthCard.setRepresentation("影响");
                        sixthCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(sixthCard.getName());
                        card.setDirection(sixthCard.getDirection());
                        card.setSimple_tarot_card(sixthCard);
                        card.setType(6);
                        card.setRepresentation("影响");
                        card.setSimple_tarot_card(sixthCard);
                        selectionCards.add(card);
                        loadCardImage(sixthCard, mSixthOpenImage);
                        listener.onCardPlaced(card, 6);
                    } else if (!seventhOpened) {
                        seventhOpened = true;
                        flyToCard(mIvTranslate, mSeventhOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mSeventhHideImage.setVisibility(View.VISIBLE);
                                mSeventhCardLabel.setVisibility(View.GONE);

                                mTvSeventhTitle.setVisibility(VISIBLE);
                                mSeventhImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        seventhCard = TarotDeck.getInstance().drawCard(position);
                        seventhCard.setCard_title("影响");
                        seventhCard.setRepresentation("影响");
                        seventhCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(seventhCard.getName());
                        card.setDirection(seventhCard.getDirection());
                        card.setSimple_tarot_card(seventhCard);
                        card.setType(7);
                        card.setRepresentation("影响");
                        card.setSimple_tarot_card(seventhCard);
                        selectionCards.add(card);
                        loadCardImage(seventhCard, mSeventhOpenImage);
                        // The seventh slot reports slot number 7, and its position in
                        // selectionCards matches that number minus one.
                        listener.onCardPlaced(card, 7);
                    } else if (!eighthOpened) {
                        eighthOpened = true;
                        flyToCard(mIvTranslate, mEightOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mEightHideImage.setVisibility(View.VISIBLE);
                                mEightCardLabel.setVisibility(View.GONE);

                                mTvEightTitle.setVisibility(VISIBLE);
                                mEightImageBorder.setBackgroundResource(R.drawable.kuang_3);
                            }
                        });
                        eighthCard = TarotDeck.getInstance().drawCard(position);
                        eighthCard.setCard_title("影响");
                        eighthCard.setRepresentation("影响");
                        eighthCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(eighthCard.getName());
                        card.setDirection(eighthCard.getDirection());
                        card.setSimple_tarot_card(eighthCard);
                        card.setType(8);
                        card.setRepresentation("影响");
                        card.setSimple_tarot_card(eighthCard);
                        selectionCards.add(card);
                        loadCardImage(eighthCard, mEightOpenImage);
                        listener.onCardPlaced(card, 8);
                    } else if (!ninthOpened) {
                        ninthOpened = true;
                        flyToCard(mIvTranslate, mNinthOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                clickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mNinthHideImage.setVisibility(View.VISIBLE);
                                mNinthCardLabel.setVisibility(View.GONE);

                                mTvNinthTitle.setVisibility(VISIBLE);
                                mNinthImageBorder.setBackgroundResource(R.drawable.kuang_3);

                                // onReset is called before any flip starts. All nine flips start
                                // in the same pass; the first eight receive the shared
                                // flipListener, and only the ninth flip's end triggers the
                                // float-up, onLayoutChanged and hideTitles.
                                listener.onReset();
                                flipCard(mFirstHideImage, mFirstOpenImage, flipListener);
                                flipCard(mSecondHideImage, mSecondOpenImage, flipListener);
                                flipCard(mThirdHideImage, mThirdOpenImage, flipListener);
                                flipCard(mFourthHideImage, mFourthOpenImage, flipListener);

                                flipCard(mFifthHideImage, mFifthOpenImage, flipListener);
                                flipCard(mSixthHideImage, mSixthOpenImage, flipListener);
                                flipCard(mSeventhHideImage, mSeventhOpenImage, flipListener);
                                flipCard(mEightHideImage, mEightOpenImage, flipListener);
                                flipCard(mNinthHideImage, mNinthOpenImage, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // This runs once, when the ninth slot's flip-in set ends.
                                        // All nine open images rise 92dp together over one second,
                                        // the callback is told the layout changed, and the titles
                                        // fade out.
                                        floatUp(mFirstOpenImage);
                                        floatUp(mSecondOpenImage);
                                        floatUp(mThirdOpenImage);
                                        floatUp(mFourthOpenImage);
                                        floatUp(mFifthOpenImage);
                                        floatUp(mSixthOpenImage);
                                        floatUp(mSeventhOpenImage);
                                        floatUp(mEightOpenImage);
                                        floatUp(mNinthOpenImage);
                                        listener.onLayoutChanged();
                                        hideTitles();
                                    }
                                });
                            }
                        });
                        // Like the other draws, this one finishes before the flight ends, so
                        // selectionCards already holds all nine entities when the reveal begins.
                        ninthCard = TarotDeck.getInstance().drawCard(position);
                        ninthCard.setCard_title("影响");
                        ninthCard.setRepresentation("影响");
                        ninthCard.setType(10);
                        TarotCardEntity card = new TarotCardEntity();
                        card.setCard_id(ninthCard.getName());
                        card.setDirection(ninthCard.getDirection());
                        card.setSimple_tarot_card(ninthCard);
                        card.setType(9);
                        card.setRepresentation("影响");
                        card.setSimple_tarot_card(ninthCard);
                        selectionCards.add(card);
                        loadCardImage(ninthCard, mNinthOpenImage);
                        listener.onCardPlaced(card, 9);
                    }
                }
            });
            // leftMargin places each card back cardWidth further right than the previous one.
            // wrap_content lets a card back be wider than that step, in which case later cards are
            // drawn over earlier ones.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = i * cardWidth;
            card.setLayoutParams(params);
            mCardContainer.addView(card);
            TarotIndexPair range = new TarotIndexPair();
            // The range mirrors the card's left edge in row coordinates, paddingStart plus its
            // margin, and spans one cardWidth. With paddingStart 495 and cardWidth 90, card 3
            // covers [765, 855).
            range.index = paddingStart + params.leftMargin;
            range.count = paddingStart + params.leftMargin + cardWidth;
            itemRanges.add(range);
        }

        // The open images start disabled. flipCard later makes them visible without enabling them.
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
        mFourthOpenImage.setEnabled(false);
        mFifthOpenImage.setEnabled(false);
        mSixthOpenImage.setEnabled(false);
        mSeventhOpenImage.setEnabled(false);
        mEightOpenImage.setEnabled(false);
        mNinthOpenImage.setEnabled(false);
    }

    /**
     * flyToCard shrinks the moving view to 63% while carrying it along the BezierEvaluator path
     * from its current X/Y to the target's X/Y. Both animations last one second, so size and
     * position arrive together. endListener is attached only to the position animator.
     */
    private void flyToCard(final View from, final View to, AnimatorEndListener endListener) {
        scaleView(from, 0.63f);
        BezierEvaluator evaluator = new BezierEvaluator();
        // The start point is read once, from where the click handler has just placed the view.
        // to.getX() and to.getY() are relative to the target's own parent.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(from.getX(), from.getY()), new PointF(to.getX(), to.getY()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                PointF point = (PointF) animation.getAnimatedValue();
                // Scaling is centred on the view by default, so the visible top-left of the
                // shrunken image is offset from X by (width - width * 0.63) / 2. Subtracting that
                // offset keeps the visible corner on the path. For a 100px-wide view the offset is
                // 18.5px, so a path point at x 400 sets X to 381.5.
                from.setX(point.x - (float) (from.getWidth() - from.getWidth() * 0.63) / 2);
                from.setY(point.y - (float) (from.getHeight() - from.getHeight() * 0.63) / 2);
            }
        });
        animator.setDuration(1000);
        animator.addListener(endListener);
        animator.start();
    }

    /**
     * This shared end listener is given to the first eight flips of the reveal.
     */
    AnimatorEndListener flipListener = new AnimatorEndListener() {

    };
    // 翻转动画
    private void flipCard(final View hideView, final View openView, AnimatorEndListener endListener) {
        // The open view is made visible first so that it can rotate in. flip_out is applied to the
        // hide view and flip_in to the open view, and both sets start together. Fresh animator
        // sets are inflated on every call, so several slots can flip at once without sharing
        // animators. endListener fires when the flip-in set ends.
        openView.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet1 = (AnimatorSet) AnimatorInflater
                .loadAnimator(context, R.anim.flip_out);
        final AnimatorSet animatorSet2 = (AnimatorSet) AnimatorInflater
                .loadAnimator(context, R.anim.flip_in);
        animatorSet1.setTarget(hideView);
        animatorSet2.setTarget(openView);
        animatorSet2.addListener(endListener);
        animatorSet1.start();
        animatorSet2.start();
    }
}
