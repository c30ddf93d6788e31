/*
 * Shows a horizontal strip of 78 face-down tarot cards and lets the user pick three of them into
 * fixed slots, then flips the picks and raises them. init inflates the layout, binds the views and
 * computes the centre and spacing. It then builds the cards, giving each a tag, a left margin and
 * a scroll strip in mCardRanges; the scroll listener uses those strips to label the card under the
 * screen centre. A click fills the first empty slot: mIvTranslate flies from the card to the slot
 * through moveToTarget, a card is drawn for the tag, a TarotCardEntity is recorded and the
 * listener is called, and further clicks are blocked until the flight ends. After the third
 * flight, the three slots flip with revealCard, slide up with translateUp, and the picking views
 * fade away.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.feature.tarotyear.callback.CardLayoutCallback;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotCardEntity;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotDeck;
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
 * The layout is inflated into this view itself, so every constructor goes through init, which
 * builds all content.
 */
public class Sample3_1_SelectionView extends FrameLayout {

    @Bind(R.id.container)
    FrameLayout mCardContainer;
    /**
     * Pans the card container horizontally. setSlide(false) is called when a flight starts and
     * setSlide(true) when it ends.
     */
    @Bind(me.kareluo.ui.R.id.scrollView)
    SlideScrollView mScrollView;

    /**
     * For each slot, the open image gets the drawn card's face and is the flight's target. The
     * hide image is shown once the flight lands and is flipped away at reveal, the border gets a
     * new background, and the card label is removed once the slot is filled.
     */
    @Bind(R.id.iv_open_1)
    ImageView mFirstOpenImage;
    @Bind(R.id.iv_hide_1)
    ImageView mFirstHideImage;
    @Bind(R.id.image_border_1)
    ImageView mFirstImageBorder;
    @Bind(R.id.ll_card_label_1)
    LinearLayout mFirstCardLabel;
    @Bind(R.id.tv_option_name_1)
    TextView mTvFirstOptionName;

    @Bind(R.id.iv_open_2)
    ImageView mSecondOpenImage;
    @Bind(R.id.iv_hide_2)
    ImageView mSecondHideImage;
    @Bind(R.id.image_border_2)
    ImageView mSecondImageBorder;
    @Bind(R.id.ll_card_label_2)
    LinearLayout mSecondCardLabel;
    @Bind(R.id.tv_option_name_2)
    TextView mTvSecondOptionName;

    @Bind(R.id.iv_open_3)
    ImageView mThirdOpenImage;
    @Bind(R.id.iv_hide_3)
    ImageView mThirdHideImage;
    @Bind(R.id.image_border_3)
    ImageView mThirdImageBorder;
    @Bind(R.id.ll_card_label_3)
    LinearLayout mThirdCardLabel;
    @Bind(R.id.tv_option_name_3)
    TextView mTvThirdOptionName;

    @Bind(R.id.tv_selection)
    TextView mTvSelection;
    /**
     * A single flying image reused for every pick. It is placed over the clicked card, animated to
     * the slot and hidden when the flight ends, so clicks stay blocked while it flies.
     */
    @Bind(R.id.iv_translate)
    ImageView mIvTranslate;

    @Bind(R.id.mTopLayout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;

    /**
     * Set by updateCardContainerPadding to half the screen width minus half a spacing, so card 0's
     * strip is centred on the screen centre at scroll 0.
     */
    int mStartOffset; //偏移量
    /**
     * Half the screen width in px. Adding the horizontal scroll to it gives the content x under
     * the middle of the screen.
     */
    int mScreenCenter = 0;
    /**
     * 30 dp converted to px. It is both the step between cards' left margins and the width of each
     * card's strip.
     */
    int mCardSpacing;//间隔
    /**
     * Cleared when a flight starts and set again by that flight's end listener.
     */
    boolean mClickEnabled = true;
    Context mContext;
    CardLayoutCallback mListener;
    /**
     * Slot flags, set strictly in the order first, second, third. Once all three are true, every
     * click is ignored, and nothing in this class resets them.
     */
    boolean mFirstOpened;
    boolean mSecondOpened;
    boolean mThirdOpened;
    /**
     * Entry i is the half-open range [index, count) of content x for the card with tag i; the two
     * fields serve as start and end, not as an index and a count.
     */
    List<TarotIndexPair> mCardRanges = new ArrayList<>();//管理所有牌的位置
    /**
     * Entities in click order, one per filled slot, so at most three.
     */
    List<TarotCardEntity> mSelectedCards = new ArrayList<>();
    /**
     * Tags already picked. Entries are never removed, so each card can be picked only once.
     */
    ArrayMap<Integer, Boolean> mClickedPositions = new ArrayMap<>();
    SimpleTarotCard mFirstCard;
    SimpleTarotCard mSecondCard;
    SimpleTarotCard mThirdCard;
    /**
     * An empty end listener, used for the first two reveal flips, whose end needs no action.
     */
    AnimatorEndListener mNoOpListener = new AnimatorEndListener() {
    };

    /**
     * The one-argument form passes null attributes. init must finish before any other method is
     * used, since it creates and binds every view.
     */
    public Sample3_1_SelectionView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    public Sample3_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public Sample3_1_SelectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * GONE takes the three slot faces out of layout, not only out of sight.
     */
    public void hideOpenImages() {
        mFirstOpenImage.setVisibility(View.GONE);
        mSecondOpenImage.setVisibility(View.GONE);
        mThirdOpenImage.setVisibility(View.GONE);
    }

    /**
     * Runs once, after the third slot's flip ends. It starts a 1000 ms fade on the top layout,
     * then marks that layout and each slot's option name and border invisible.
     */
    private void hideSelectionViews() {
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        mTopLayout.startAnimation(alphaAnimation);
        mTopLayout.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTopLayout, View.INVISIBLE);
        mTvFirstOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvFirstOptionName, View.INVISIBLE);
        mFirstImageBorder.setVisibility(View.INVISIBLE);
        mTvSecondOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvSecondOptionName, View.INVISIBLE);
        mSecondImageBorder.setVisibility(View.INVISIBLE);
        mTvThirdOptionName.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvThirdOptionName, View.INVISIBLE);
        mThirdImageBorder.setVisibility(View.INVISIBLE);
    }

    private void setupScrollListener() {
        mScrollView.setScrollChangedListener(new SlideScrollView.ScrollChangedListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // Example with a 1080 px screen and 90 px spacing: at l = 0 the value 540 falls in
                // strip 0, [495, 585), and the label reads 第1张. If no strip matches, the label
                // keeps its previous text.
                int centerScrolledValue = mScreenCenter + l;
                for (int i = 0; i < mCardRanges.size(); i++) {
                    TarotIndexPair pair = mCardRanges.get(i);
                    if (centerScrolledValue >= pair.index && centerScrolledValue < pair.count) {
                        mTvSelection.setText("第" + (i + 1) + "张");
                        return;
                    }
                }
            }
        });
    }

    /**
     * The scroll is posted rather than done in this call, and position 39 centres the 39th card,
     * so the label reads 第39张.
     */
    public void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        scrollToCard(39);
    }

    /**
     * Returns the internal list, not a copy. It grows by one entity per pick, in click order.
     */
    public List<TarotCardEntity> getSelectionTarotCards() {
        return mSelectedCards;
    }

    /**
     * nameList needs at least three entries, or an ArrayIndexOutOfBoundsException is thrown; any
     * extra entries are ignored. Each name is wrapped after 选 in a coloured font tag and parsed by
     * Html.fromHtml, so markup inside a name is rendered rather than shown as text.
     */
    public void setOptionNameList(String[] nameList) {
        String firstOptionName = nameList[0];
        String secondOptionName = nameList[1];
        String thirdOptionName = nameList[2];
        firstOptionName = "选<font color='#00D7DD'>" + firstOptionName + "</font>";
        secondOptionName = "选<font color='#00D7DD'>" + secondOptionName + "</font>";
        thirdOptionName = "选<font color='#00D7DD'>" + thirdOptionName + "</font>";
        mTvFirstOptionName.setText(Html.fromHtml(firstOptionName));
        mTvSecondOptionName.setText(Html.fromHtml(secondOptionName));
        mTvThirdOptionName.setText(Html.fromHtml(thirdOptionName));
    }

    public void setTarotSelectionListener(CardLayoutCallback listener) {
        mListener = listener;
    }

    /**
     * Example with a 1080 px screen at density 3 (spacing 90 px, 35 dp = 105 px): the right
     * padding is 540 - 105 = 435, and the left padding and mStartOffset are 540 - 45 = 495. The
     * strips in mCardRanges are computed in init from the mStartOffset of that moment, so a later
     * call does not move them.
     */
    public void updateCardContainerPadding() {
        int rightPadding = mScreenCenter - ScreenUtil.dip2px(mContext, 35f);
        // 左边距使首张牌居中显示
        int leftPadding = mStartOffset = ScreenUtil.getScreenWidth(mContext) / 2 - mCardSpacing / 2;
        mCardContainer.setPadding(leftPadding, 0, rightPadding, 0);
    }

    private void init(Context context) {
        mContext = context;

        // The centre and the spacing must be set before updateCardContainerPadding and the card
        // loop, which both read them.
        mScreenCenter = ScreenUtil.getScreenWidth(context) / 2;
        mCardSpacing = ScreenUtil.dip2px(mContext, 30f);//间隔
        FrameLayout.inflate(context, R.layout.layout_sample3_1_selection, this);

        // Binding has to follow inflation, since the fields are looked up in the inflated
        // hierarchy.
        ButterKnife.bind(this, this);
        setupScrollListener();
        // Must run before the card loop, which builds each strip from mStartOffset.
        updateCardContainerPadding();
        if (SessionManager.getInstance().isHuawei()) {
            mTvContentTip.setText(R.string.content_tip_4_huawei);
        } else {
            mTvContentTip.setText(R.string.content_tip_4);
        }
        // Starts with an empty list, so entry i lines up with tag i.
        mCardRanges.clear();
        for (int i = 0; i < 78; i++) {
            final View cardView = inflate(context, R.layout.sample3_1_card_layout_item, null);
            // The tag is the loop index, 0 to 77. A click passes it to TarotDeck.drawCard and
            // records it in mClickedPositions.
            cardView.setTag(i);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The guards run in order: a fast double tap, a flight in progress, all slots
                    // filled, and a card already picked. Any of them ends the click with no
                    // change.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!mClickEnabled) {
                        return;
                    }
                    if (mFirstOpened && mSecondOpened && mThirdOpened) {
                        return;
                    }

                    int tag = (int) view.getTag();
                    if (mClickedPositions.containsKey(tag)) {
                        return;
                    }
                    // Recorded before any animation starts, so another click on this card is
                    // rejected even while its flight runs.
                    mClickedPositions.put(tag, true);

                    // Blocks the other cards and pauses scrolling until this flight's end listener
                    // restores both.
                    mClickEnabled = false;
                    //list 暂停滚动
                    mScrollView.setSlide(false);

                    int[] location = new int[2];
                    cardView.getLocationOnScreen(location);
                    // The clicked card is hidden and disabled for good, and mIvTranslate takes its
                    // place.
                    cardView.setVisibility(INVISIBLE);
                    VdsAgent.onSetViewVisibility(cardView, INVISIBLE);
                    cardView.setClickable(false);
                    cardView.setEnabled(false);
                    int[] parentLocation = new int[2];
                    ((View) mIvTranslate.getParent()).getLocationOnScreen(parentLocation);
                    // Subtracting the parent's screen position turns the card's screen position
                    // into coordinates within mIvTranslate's parent, so the image sits exactly
                    // over the card. Example: a card at (400, 900) with the parent at (0, 200)
                    // gives x 400 and y 700.
                    mIvTranslate.setX(location[0] - parentLocation[0]);
                    mIvTranslate.setY(location[1] - parentLocation[1]);
                    mIvTranslate.setAlpha(1f);
                    mIvTranslate.setVisibility(VISIBLE);
                    // The first unfilled slot wins, so slots fill first, second, third whichever
                    // card is clicked.
                    if (!mFirstOpened) {
                        mFirstOpened = true;
                        moveToTarget(mIvTranslate, mFirstOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mScrollView.setSlide(true);
                                mClickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mFirstHideImage.setVisibility(View.VISIBLE);
                                mFirstCardLabel.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(mFirstCardLabel, View.GONE);
                                mFirstImageBorder.setBackgroundResource(R.drawable.border_selection_card_option_name);
                            }
                        });
                        //显示第一张卡
                        mFirstCard = TarotDeck.getInstance().drawCard(tag);
                        // Every drawn card gets the fixed title and representation 状况 and type 10,
                        // while the entity's type carries the slot number, 1 to 3.
                        mFirstCard.setCard_title("状况");
                        mFirstCard.setRepresentation("状况");
                        mFirstCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(mFirstCard.getName());
                        entity.setDirection(mFirstCard.getDirection());
                        entity.setSimple_tarot_card(mFirstCard);
                        entity.setType(1);
                        entity.setRepresentation("状况");
                        entity.setSimple_tarot_card(mFirstCard);
                        mSelectedCards.add(entity);
                        loadCardImage(mFirstCard, mFirstOpenImage);
                        // Called while the flight is still running. If no listener was set, this
                        // throws a NullPointerException after the slot flag and the entity have
                        // already been recorded.
                        mListener.onCardPlaced(entity, 1);

                    } else if (!mSecondOpened) {
                        mSecondOpened = true;

                        moveToTarget(mIvTranslate, mSecondOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                //list 恢复滚动
                                mScrollView.setSlide(true);
                                mClickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mSecondHideImage.setVisibility(View.VISIBLE);
                                mSecondCardLabel.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(mSecondCardLabel, View.GONE);
                                mSecondImageBorder.setBackgroundResource(R.drawable.border_selection_card_option_name);
                            }
                        });

                        //显示第二张卡
                        mSecondCard = TarotDeck.getInstance().drawCard(tag);
                        mSecondCard.setCard_title("状况");
                        mSecondCard.setRepresentation("状况");
                        mSecondCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(mSecondCard.getName());
                        entity.setDirection(mSecondCard.getDirection());
                        entity.setSimple_tarot_card(mSecondCard);
                        entity.setType(2);
                        entity.setRepresentation("状况");
                        entity.setSimple_tarot_card(mSecondCard);
                        mSelectedCards.add(entity);

                        loadCardImage(mSecondCard, mSecondOpenImage);
                        mListener.onCardPlaced(entity, 2);
                    } else if (!mThirdOpened) {
                        mThirdOpened = true;

                        moveToTarget(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                //list 恢复滚动
                                mScrollView.setSlide(true);
                                mClickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mThirdHideImage.setVisibility(View.VISIBLE);
                                mThirdCardLabel.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(mThirdCardLabel, View.GONE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.border_selection_card_option_name);
                            }
                        });

                        // When this flight ends, the slots are revealed. The listener gets
                        // onReset, all three hide images flip to their open images at once, and
                        // only the third flip's end starts the rise of the three faces,
                        // onLayoutChanged and the fade of the picking views.
                        moveToTarget(mIvTranslate, mThirdOpenImage, new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                //list 恢复滚动
                                mScrollView.setSlide(true);
                                mClickEnabled = true;
                                mIvTranslate.setVisibility(View.GONE);
                                mThirdHideImage.setVisibility(View.VISIBLE);
                                mThirdCardLabel.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(mThirdCardLabel, View.GONE);
                                mThirdImageBorder.setBackgroundResource(R.drawable.border_selection_card_option_name);

                                mListener.onReset();
                                revealCard(mFirstHideImage, mFirstOpenImage, mNoOpListener);
                                revealCard(mSecondHideImage, mSecondOpenImage, mNoOpListener);
                                revealCard(mThirdHideImage, mThirdOpenImage, new AnimatorEndListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        // The three rises start together and each lasts 1000 ms,
                                        // the same time as the fade that hideSelectionViews
                                        // starts.
                                        translateUp(mFirstOpenImage);
                                        translateUp(mSecondOpenImage);
                                        translateUp(mThirdOpenImage);
                                        mListener.onLayoutChanged();
                                        hideSelectionViews();
                                    }
                                });
                            }
                        });

                        //显示第三张卡
                        mThirdCard = TarotDeck.getInstance().drawCard(tag);
                        mThirdCard.setCard_title("状况");
                        mThirdCard.setRepresentation("状况");
                        mThirdCard.setType(10);

                        TarotCardEntity entity = new TarotCardEntity();
                        entity.setCard_id(mThirdCard.getName());
                        entity.setDirection(mThirdCard.getDirection());
                        entity.setSimple_tarot_card(mThirdCard);
                        entity.setType(3);
                        entity.setRepresentation("状况");
                        entity.setSimple_tarot_card(mThirdCard);
                        mSelectedCards.add(entity);

                        loadCardImage(mThirdCard, mThirdOpenImage);
                        mListener.onCardPlaced(entity, 3);
                    }
                }
            });

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = mCardSpacing * i;

            cardView.setLayoutParams(layoutParams);
            mCardContainer.addView(cardView);

            TarotIndexPair pair = new TarotIndexPair();
            pair.index = mStartOffset + layoutParams.leftMargin;
            pair.count = mStartOffset + layoutParams.leftMargin + mCardSpacing;
            mCardRanges.add(pair);

        }
        mFirstOpenImage.setEnabled(false);
        mSecondOpenImage.setEnabled(false);
        mThirdOpenImage.setEnabled(false);
    }

    /**
     * 移动 Card
     * 用贝塞尔曲线动画实现移动，同时缩小
     */
    private void moveToTarget(final View src, final View dest, final AnimatorEndListener listener) {

        // The shrink runs as its own 1000 ms animation alongside the 1000 ms path, so both finish
        // together, and it scales about the view's centre.
        scaleView(src, 0.63f);

        // Interpolates the view's top-left from where it stands to dest's current x and y through
        // BezierEvaluator.
        final ValueAnimator bezierValueAnimator = ValueAnimator.ofObject(new BezierEvaluator(),
                new PointF(src.getX(), src.getY()),
                new PointF(dest.getX(), dest.getY()));
        bezierValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Scaling about the centre moves the visible edge inward by (w - 0.63w) / 2, and
                // subtracting that keeps the visible corner on the path. Example: width 200 gives
                // (200 - 126) / 2 = 37. The offset uses the final scale on every frame, so the
                // corner meets the point exactly only at the end.
                src.setX(pointF.x - (float) (src.getWidth() - src.getWidth() * 0.63) / 2.0f);
                src.setY(pointF.y - (float) (src.getHeight() - src.getHeight() * 0.63) / 2.0f);
            }
        });
        bezierValueAnimator.setDuration(1000);
        // The caller's listener fires when the path ends, which is where clicks and scrolling are
        // restored.
        bezierValueAnimator.addListener(listener);
        bezierValueAnimator.start();
    }

    private void translateUp(View view) {
        // Rises by 92 dp in px, starting from a translation of 0, over 1000 ms; the set's duration
        // overrides the animator's own duration.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", 0f, -ScreenUtil.dip2px(mContext, 92f));
        translateY.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.setDuration(1000);
        as.playTogether(translateY);
        as.start();
    }

    private void scaleView(View view, float targetScaleValue) {
        // Always starts from scale 1, whatever the view's current scale.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, targetScaleValue);
        scaleX.setInterpolator(new LinearInterpolator());
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, targetScaleValue);
        scaleY.setInterpolator(new LinearInterpolator());
        AnimatorSet as = new AnimatorSet();
        as.setDuration(1000);
        as.playTogether(scaleX, scaleY);
        as.start();
    }

    private void revealCard(final View oFront, final View oBack, AnimatorEndListener endListener) {
        // oFront is flipped out and oBack flipped in. oBack is made visible first so its entering
        // flip can be seen, both sets start together, and only the entering flip reports to
        // endListener.
        oBack.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(oBack, VISIBLE);
        AnimatorSet anim0 = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.animate_flip_start);
        AnimatorSet anim1 = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.animate_flip_end);
        anim0.setTarget(oFront);
        anim1.setTarget(oBack);
        anim1.addListener(endListener);
        anim0.start();
        anim1.start();
    }

    private void loadCardImage(SimpleTarotCard card, ImageView imageView) {
        String url = card.getUrl();
        ImageLoadUtil.displayTarotCardImage(mContext, url, imageView);
        // Any direction other than 2 leaves the image's rotation as it was.
        if (card.getDirection() == 2) { // 2 是逆位
            imageView.setRotation(180);
        }
    }

    public void scrollToCard(final int position) {
        // Posts the scroll to the scroll view's message queue instead of scrolling in this call.
        // position counts from 1, so position 1 gives scroll 0 and centres the first card, and the
        // vertical scroll is kept.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                // One spacing per card past the first. Example: position 39 with 90 px spacing
                // scrolls to 3420 px, putting tag 38's strip [3915, 4005) under centre 3960.
                int offset = (position ) * mCardSpacing - mCardSpacing;
                mScrollView.scrollTo(offset, mScrollView.getScrollY());
            }
        });

    }
}
