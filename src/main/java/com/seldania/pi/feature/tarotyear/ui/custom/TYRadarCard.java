/*
 * Shows one radar tag: a name label, a score with a percent sign, a keyword title, and a tarot
 * card image that sits above or below the tag. Construction inflates the layout and binds the
 * views. XML construction then reads the TarotRadarCard attributes and applies backgrounds, title
 * colour and the vertical order of card and tag. Callers fill the view through setTagData and
 * setTarotCardImage, register a CardPickCallback for image taps, and can read the card area's
 * screen position.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.feature.tarotyear.callback.CardPickCallback;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.StrokeTextView;
import com.seldania.utils.ClickUtil;

public class TYRadarCard extends FrameLayout {

	@Bind(R.id.mLayoutTag)
	LinearLayout mLayoutTag;

	@Bind(R.id.mLayoutKeyWord)
	LinearLayout mLayoutKeyWord;

	@Bind(R.id.mTvTagKeyword)
	TextView mTvTagKeyword;

	@Bind(R.id.mTvTagPercent)
	StrokeTextView mTvTagPercent;

	@Bind(R.id.mTvTagTitle)
	TextView mTvTagTitle;

	@Bind(R.id.mIvTagCard)
	ImageView mIvTagCard;

	@Bind(R.id.mLayoutTagView)
	FrameLayout mLayoutTagView;


	/**
	 * context
	 */
	Context context;

	boolean tagViewBelowTag;

	/**
	 * -1 marks each of these three values as unset, and applyAttributes only applies a value that
	 * differs from it.
	 */
	int keywordBgResId = -1;

	int percentBgResId = -1;

	int titleColor = -1;

	private CardPickCallback cardListener;

	SimpleTarotCard tarotCard;

	/**
	 * This constructor skips readAttributes and applyAttributes, so the layout's own backgrounds,
	 * colour and order stay in place.
	 */
	public TYRadarCard(@NonNull Context context) {
		super(context, null);
		initView(context);
	}

	public TYRadarCard(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
		readAttributes(attrs);
		applyAttributes();
	}

	public TYRadarCard(@NonNull Context context, @Nullable AttributeSet attrs,
					   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
		readAttributes(attrs);
		applyAttributes();
	}

	private void applyAttributes() {
		if (keywordBgResId != -1) {
			mLayoutKeyWord.setBackgroundResource(keywordBgResId);
		}
		if (percentBgResId != -1) {
			mTvTagPercent.setBackgroundResource(percentBgResId);
		}
		// As a colour int, -1 is opaque white, so a white title colour is treated the same as a
		// missing attribute.
		if (titleColor != -1) {
			mTvTagTitle.setTextColor(titleColor);
		}

		// 根据属性决定卡牌图片位于标签的下方还是上方
		if (tagViewBelowTag) {
			// Both branches cast to RelativeLayout params, so both views' parent in the layout
			// must be a RelativeLayout. Only one BELOW rule is added, placing either the card area
			// under the tag or the tag under the card area.
			RelativeLayout.LayoutParams tagViewLP = (RelativeLayout.LayoutParams) mLayoutTagView.getLayoutParams();
			tagViewLP.addRule(RelativeLayout.BELOW, R.id.mLayoutTag);
			mLayoutTagView.setLayoutParams(tagViewLP);
		} else {
			RelativeLayout.LayoutParams tagLP = (RelativeLayout.LayoutParams) mLayoutTag.getLayoutParams();
			tagLP.addRule(RelativeLayout.BELOW, R.id.mLayoutTagView);
			mLayoutTag.setLayoutParams(tagLP);
		}
	}

	/**
	 * Returns the card area's top-left corner in screen coordinates, as floats.
	 */
	public PointF getCardWindowPoint() {
		int[] loc = new int[2];
		mLayoutTagView.getLocationOnScreen(loc);
		return new PointF(loc[0], loc[1]);
	}

	public void setCardClickListener(CardPickCallback listener) {
		this.cardListener = listener;
	}

	public void setTarotCardImage(SimpleTarotCard card) {
		tarotCard = card;
		String cardUrl = card.getUrl();
		ImageLoadUtil.displayTarotCardImage(context, cardUrl, mIvTagCard);

		// Direction 2 turns the image upside down; every other value resets the rotation to 0, so
		// a reused view drops an earlier rotation.
		mIvTagCard.setRotation(card.getDirection() == 2 ? 180 : 0);
	}

	/**
	 * 初始化视图
	 *
	 * @param context context
	 */
	private void initView(Context context) {
		this.context = context;
		inflate(context, R.layout.view_ty_radar_card, this);
		ButterKnife.bind(this);

		mIvTagCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cardListener == null) {
					return;
				}

				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				// Passes whatever tarotCard holds, which is null until setTarotCardImage has run.
				cardListener.onCardPicked(tarotCard);
			}
		});
	}

	/**
	 * 读取tag属性区域
	 */
	private void readAttributes(AttributeSet attributeSet) {
		TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TarotRadarCard);
		// Passing the current fields as defaults keeps -1 when an attribute is absent. context
		// must already be set by initView.
		this.keywordBgResId = ta.getResourceId(0, keywordBgResId);
		this.percentBgResId = ta.getResourceId(2, percentBgResId);

		this.titleColor = ta.getColor(3, titleColor);

		this.tagViewBelowTag = ta.getBoolean(1, false);
		ta.recycle();
	}

	/**
	 * Makes the card area and the image visible, and re-enables the image so its taps reach the
	 * callback again.
	 */
	public void showTagView() {
		mLayoutTagView.setVisibility(View.VISIBLE);
		mIvTagCard.setVisibility(View.VISIBLE);
		mIvTagCard.setEnabled(true);
		mIvTagCard.setClickable(true);
	}

	public void setTagData(String name, TarotYearResultEntity resultValue) {

		// When a SessionManager flag is set, one specific name is swapped for another display
		// label; in every other case the name is shown unchanged.
		if (SessionManager.getInstance().isHuawei()) {
			if (name.equals("财运")) {
				mTvTagKeyword.setText("财富");
			} else {
				mTvTagKeyword.setText(name);
			}
		} else {
			mTvTagKeyword.setText(name);
		}

		// A score of 72 shows as "72%", whereas the detail view suffixes the same score with "分".
		mTvTagPercent.setText(resultValue.getScore() + "%");
		mTvTagTitle.setText(resultValue.getKey());
	}
}
