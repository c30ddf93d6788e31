/*
 * Shows one tarot card's detail panel: the card image and name label, a score, a keyword, and a
 * description that is either visible or covered by blur and lock images. Construction inflates the
 * layout and binds the views. XML construction also reads the TarotCardDetail attributes and
 * applies them to the divider lines and text colours. A caller registers a PriceCardCallback and
 * calls setData; the card and price info stored there are what the two click handlers later pass
 * to that callback.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.feature.tarotyear.callback.PriceCardCallback;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.data.model.tarot.TarotYearResultEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

/**
 * 卡牌信息区域
 */
public class TYCardDetailView extends FrameLayout {
	@Bind(R.id.mLayoutTopLine)
	FrameLayout mLayoutTopLine;

	@Bind(R.id.mLayoutBottomLine)
	FrameLayout mLayoutBottomLine;

	@Bind(R.id.mDTvTagTitle)
	TextView mDTvTagTitle;

	@Bind(R.id.mDIvTagLeftLine)
	ImageView mDIvTagLeftLine;

	@Bind(R.id.mDIvTagRightLine)
	ImageView mDIvTagRightLine;

	@Bind(R.id.mDIvCard)
	ImageView mDIvCard;

	@Bind(R.id.mDTvCardTag)
	TextView mDTvCardTag;

	@Bind(R.id.mTvDLuck)
	TextView mTvDLuck;

	@Bind(R.id.mDTvLuckValue)
	TextView mDTvLuckValue;

	@Bind(R.id.mDTvKeywordValue)
	TextView mDTvKeywordValue;

	@Bind(R.id.mDTvDes)
	TextView mDTvDes;

	@Bind(R.id.mDBlurView)
	ImageView mDBlurView;

	@Bind(R.id.mDLockView)
	ImageView mDLockView;

	/**
	 * 上横线是否可见
	 */
	boolean topLineVisible;

	/**
	 * 下横线是否可见
	 */
	boolean bottomLineVisible;

	/**
	 * 横线图片资源
	 */
	int lineResId;

	/**
	 * 关键词颜色
	 */
	int keywordColor;

	/**
	 * 标题颜色
	 */
	int titleColor;

	/**
	 * context
	 */
	Context context;

	/**
	 * 卡牌
	 */
	SimpleTarotCard card;

	/**
	 * 解锁当前卡牌的信息
	 */
	DeltaPriceEntity deltaPrice;

	/**
	 * 卡牌点击相关事件监听
	 */
	PriceCardCallback listener;

	/**
	 * Unlike the other constructors, this one skips readAttributes and applyStyle, so the lines,
	 * line images and colours keep whatever the inflated layout sets.
	 */
	public TYCardDetailView(@NonNull Context context) {
		super(context, null);
		initView(context);
	}

	public TYCardDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
		readAttributes(attrs);
		applyStyle();
	}

	public TYCardDetailView(@NonNull Context context, @Nullable AttributeSet attrs,
							int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
		readAttributes(attrs);
		applyStyle();
	}


	/**
	 * 初始化视图
	 *
	 * @param context context
	 */
	private void initView(Context context) {
		this.context = context;
		inflate(context, R.layout.view_ty_card_detail, this);
		ButterKnife.bind(this);

		// The luck label reads one of two texts depending on a SessionManager flag, chosen once at
		// inflation.
		if (SessionManager.getInstance().isHuawei()) {
			mTvDLuck.setText("得分：");
		} else {
			mTvDLuck.setText("运势分：");
		}
		mDIvCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				// card stays null until setData runs, so taps before that reach no callback.
				if (listener != null && card != null) {
					listener.onCardChosen(card);
				}
			}
		});

		mDLockView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				if (listener != null && card != null) {
					// Passes the card type together with the price info stored by setData, which
					// is whatever delta the caller gave, null included.
					listener.onPriceChanged(card.getType(), deltaPrice);
				}
			}
		});
	}

	/**
	 * 更新卡牌图像和标签
	 */
	private void setTarotCard(SimpleTarotCard card) {
		String cardUrl = card.getUrl();
		ImageLoadUtil.displayTarotCardImage(context, cardUrl, this.mDIvCard);
		// Any direction other than 2 resets the rotation to 0, which matters when setData is
		// called again on the same view with a new card. The tag shows the name on one line and
		// the position label on the next.
		if (card.getDirection() == 2) {
			// 逆位时将卡牌旋转180度
			mDIvCard.setRotation(180);
			mDTvCardTag.setText(card.getName() + "\n逆位");
		} else {
			mDIvCard.setRotation(0);
			mDTvCardTag.setText(card.getName() + "\n正位");
		}
	}

	public void setTagTitle(String title) {
		String showTitle = title;
		// Only this one title string is swapped for a different display label; every other title
		// is shown as given.
		if (title.equals("财运")) {
			showTitle = "财富";
		}

		mDTvTagTitle.setText(showTitle);
	}

	public void setTarotCardDetailListener(PriceCardCallback listener) {
		this.listener = listener;
	}

	/**
	 * 读取左右Tag属性区域
	 */
	private void readAttributes(AttributeSet attributeSet) {
		// Uses the context field, so initView must run first. The numeric indices are positions in
		// the TarotCardDetail styleable array, so reordering that array's attributes changes which
		// value each field gets.
		TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.TarotCardDetail);
		this.topLineVisible = ta.getBoolean(2, false);
		this.bottomLineVisible = ta.getBoolean(1, false);
		this.lineResId = ta.getResourceId(3, -1);

		// titleColor & keywordColor
		this.titleColor = ta.getColor(4, 0x33ccff);
		this.keywordColor = ta.getColor(0, 0x33ccff);
		ta.recycle();
	}

	private void applyStyle() {

		mLayoutTopLine.setVisibility(topLineVisible ? VISIBLE : GONE);
		mLayoutBottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);

		// 左右线
		if (lineResId != -1) {
			mDIvTagLeftLine.setImageResource(lineResId);
			mDIvTagRightLine.setImageResource(lineResId);
		}

		mDTvTagTitle.setTextColor(titleColor);
		mDTvKeywordValue.setTextColor(keywordColor);
	}

	/**
	 * 设置卡牌本身的信息
	 *
	 * @param card       card
	 * @param resultData 计算结果
	 * @param delta      解锁当前卡牌的信息
	 */
	public void setData(SimpleTarotCard card, TarotYearResultEntity resultData, DeltaPriceEntity delta) {
		this.card = card;
		this.deltaPrice = delta;
		setTarotCard(card);
		// A score of 85, for example, shows as "85分".
		mDTvLuckValue.setText(resultData.getScore() + "分");
		this.mDTvKeywordValue.setText(resultData.getKey());
		// A lock value of 0 means unlocked: the description shows after a coloured label rendered
		// from HTML, and the blur and lock images are hidden. Any other value hides the
		// description, which keeps its old text, and shows the blur and lock; tapping the lock
		// goes to onPriceChanged.
		if (resultData.getLock() == 0) {
			this.mDTvDes.setText(Html.fromHtml("<font color='#A5E8E3'>运势详情：</font>" + resultData.getDes()));
			this.mDTvDes.setVisibility(View.VISIBLE);
			this.mDBlurView.setVisibility(View.GONE);
			this.mDLockView.setVisibility(View.GONE);
		} else {
			this.mDTvDes.setVisibility(View.GONE);
			this.mDBlurView.setVisibility(View.VISIBLE);
			this.mDLockView.setVisibility(View.VISIBLE);
		}
	}
}
